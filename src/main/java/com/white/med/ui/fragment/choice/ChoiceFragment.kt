/*
 * Shows a paged, pull-to-refresh list of articles for one category and lets a logged-in user
 * toggle collecting an article. initView reads the category, builds the adapter over the shared
 * mutable list and requests the first page. event wires refresh, load-more and click handlers.
 * homeIndex either replaces or extends list depending on page, while articleCollect calls the
 * server and only then has listCollect flip the local flag and count. The page field is shared by
 * every fetch: refresh resets it to 1, load-more raises it before requesting, and a failed request
 * steps it back.
 */
package com.white.med.ui.fragment.choice

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.white.med.R
import com.white.med.base.BaseFragment
import com.white.med.databinding.FragmentChoiceBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.article_case_details.ArticleCaseDetailsActivity
import com.white.med.ui.activity.login.LoginActivity
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.isCheckLogin
import com.white.med.widget.SpacesItemDecoration

import kotlinx.android.synthetic.main.fragment_choice.*

class ChoiceFragment : BaseFragment<FragmentChoiceBinding>() {
    companion object {
        /**
         * Stores the category under the "type" key, which initView reads back into the type field.
         */
        fun newInstance(type: String): ChoiceFragment {
            val fragment = ChoiceFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    var adapter: BaseQuickAdapter<*, *>? = null
    var type = ""
    var list =
        mutableListOf<HomeOtherChildBean.DataBean.ListBean>()
    var page = 1
    override fun getLayoutId(): Int {
        return R.layout.fragment_choice
    }

    override fun initView() {
        // If the argument is missing, calling toString on the null result makes type the text
        // "null" rather than an empty string.
        type = arguments?.getString("type").toString()
        initAdapter()
        homeIndex()
    }

    override fun event() {
        srl_refresh.setOnLoadMoreListener { }
        srl_refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
                // The refresh spinner is stopped as soon as the request is issued, not when its
                // response arrives.
                refreshLayout.finishRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request, so homeIndex asks for the next page and
                // onFailed can undo the step.
                ++page
                homeIndex()
                refreshLayout.finishLoadMore()
            }
        })
        // The adapter position indexes list directly, so the tapped row's id is taken from the
        // same list the adapter displays.
        adapter?.setOnItemClickListener { adapter, view, position ->
            ArticleCaseDetailsActivity.start(
                context,
                1,
                list[position].id
            )
        }

        // Every child click requires a login first; only tv_like is registered as a clickable
        // child in convert, so it is the only id handled.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (!isCheckLogin(context!!)) {
                LoginActivity.start(context!!)
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.tv_like -> {
                    articleCollect(list[position].is_collect, list[position].id, position)
                }
            }
        }
    }

    private fun initAdapter() {
        adapter = object : BaseQuickAdapter<HomeOtherChildBean.DataBean.ListBean, BaseViewHolder>(
            R.layout.item_choice, list
        ) {
            override fun convert(helper: BaseViewHolder?, item: HomeOtherChildBean.DataBean.ListBean?) {
                helper?.let {
                    val name: String
                    val avatar: String
                    // A group_id of 0 shows the publisher's name and avatar; any other value shows
                    // the group's, e.g. group_id 5 uses groups.name and groups.img_url.
                    if (item != null && item.group_id == 0) {
                        name = item.publisher?.name.toString()
                        avatar = item.publisher?.avatar_url.toString()
                    } else {
                        // For a non-zero group_id, groups and its fields must be non-null or the
                        // !! throws.
                        name = item?.groups?.name!!
                        avatar = item?.groups?.img_url!!
                    }
                    // Only an is_collect of exactly "1" shows the collected icon; any other value,
                    // including null, shows the uncollected one.
                    val resImg =
                        if (!TextUtils.equals(item?.is_collect, "1")) R.drawable.iv_collect else R.drawable.img_collected
                    it.setVisible(
                        R.id.line,
                        it.layoutPosition != list.size - 1
                    )//最后一行无下划线
                        .setText(R.id.tv_title, item?.title)
                        .setText(R.id.tv_details, item?.desc)
                        .setText(R.id.tv_name, name)
                        .setText(R.id.tv_like, item?.collects)
                        .setText(R.id.tv_common, item?.comments)
                        .setText(R.id.tv_look, item?.hits)
                        .addOnClickListener(R.id.tv_like)
                    it.getView<TextView>(R.id.tv_like)
                        .setCompoundDrawablesWithIntrinsicBounds(resImg, 0, 0, 0)
                    GlideUtil.getInstance()
                        .setHeadPic(mContext, avatar, it.getView<ImageView>(R.id.iv_head), null)
                }
            }

        }
        recycler_view.layoutManager = LinearLayoutManager(context)
        // Spacing of 10dp is converted to pixels for the current screen density.
        recycler_view.addItemDecoration(SpacesItemDecoration(UsedUtil.dip2px(context!!, 10f), RecyclerView.VERTICAL))
        recycler_view.adapter = adapter
    }

    /**
     * 设置空视图
     */
    private fun emptyView() {
        // The placeholder is built each time it is needed and replaces any earlier empty view.
        val view = layoutInflater.inflate(R.layout.empty_layout, null)
        // The empty view fills the list area.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val tv = view.findViewById<TextView>(R.id.tv)
        val iv = view.findViewById<ImageView>(R.id.iv)
        iv.setImageResource(R.drawable.img_empty)
        tv.text = "暂无相关内容"
        adapter?.emptyView = view
    }

    /**
     * 刷新
     */
    fun refresh() {
        // Resetting to page 1 makes the next response clear list before adding, so refreshed items
        // replace the old ones.
        page = 1
        homeIndex()
    }

    /**
     * 请求
     */
    private fun homeIndex() {
        retrofitApi.articleMore(SPUtils.getToken(context), "3", type, page)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<HomeOtherChildBean>(context) {
                override fun onSuccess(data: HomeOtherChildBean?) {
                    // Skips the update when the fragment's view is gone by the time the response
                    // arrives.
                    if (srl_refresh != null) {
                        if (page == 1) {
                            list.clear()
                        }
                        // The response's list must be present; a missing list makes the !! throw.
                        list.addAll(data?.data?.list!!)
                        // The placeholder is shown only when the combined list is empty, so an
                        // empty later page keeps the earlier items.
                        if (list.size == 0) emptyView()
                        adapter?.notifyDataSetChanged()
                    }
                }

                override fun onFailed(message: String?) {
                    super.onFailed(message)
                    // A failed load of page 3 sets page back to 2, so the next load-more asks for
                    // page 3 again; page never drops below 1.
                    if (page > 1) page--
                }
            })
    }

    private fun articleCollect(is_collect: String, id: String, position: Int) {
        retrofitApi.articleCollect(SPUtils.getToken(context), id)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(context) {
                override fun onSuccess(data: BaseData?) {
                    // The local toggle runs only after the server accepts the change, using the
                    // is_collect value captured at click time.
                    listCollect(is_collect, position)
                }
            })
    }

    private fun listCollect(is_collect: String, position: Int) {
        // Example: is_collect "1" with collects "5" becomes "0" and "4"; is_collect "0" with "5"
        // becomes "1" and "6". collects must parse as an integer or toInt throws.
        list[position].is_collect = if (stringIsEquals(is_collect, "1")) "0" else "1"
        list[position].collects = if (stringIsEquals(list[position].is_collect, "0")) {
            "${list[position].collects.toInt() - 1}"
        } else {
            "${list[position].collects.toInt() + 1}"
        }
        adapter?.notifyItemChanged(position)
    }
}
