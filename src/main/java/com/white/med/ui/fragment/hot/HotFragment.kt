/*
 * Shows a paged list of articles of one type, passed through newInstance's arguments, with
 * pull-to-refresh and load-more. initView reads the type, builds the adapter over the shared list
 * and requests page 1. homeIndex then fetches the current page and either replaces or appends to
 * list before notifying the adapter. Refresh resets page to 1, load-more increments it first, and
 * a failure rolls the increment back. Tapping a row opens the article details; tapping the like
 * counter first requires login, then sends a like request, and a successful response flips that
 * row's like state and count in place.
 */
package com.white.med.ui.fragment.hot

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.white.med.R
import com.white.med.base.BaseFragment
import com.white.med.databinding.FragmentHotBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.article_case_details.ArticleCaseDetailsActivity
import com.white.med.ui.activity.login.LoginActivity
import com.white.med.ui.fragment.choice.HomeOtherChildBean
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.isCheckLogin
import com.white.med.widget.SpacesItemDecoration

class HotFragment : BaseFragment<FragmentHotBinding>() {
    /**
     * Star-typed, so only calls that don't depend on the item type are made through it.
     */
    var adapter: BaseQuickAdapter<*, *>? = null
    /**
     * The same instance the adapter reads; rows change only by mutating it and then notifying the
     * adapter.
     */
    var list: MutableList<HomeOtherChildBean.DataBean.ListBean> = mutableListOf()
    /**
     * One-based page number sent with each articleMore request.
     */
    var page = 1
    var type = ""
    override fun getLayoutId(): Int {
        return R.layout.fragment_hot
    }

    companion object {
        fun newInstance(type: String): HotFragment {
            val fragment = HotFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        // A missing argument becomes the string "null", because toString is called on the nullable
        // result.
        type = arguments?.getString("type").toString()
        initAdapter()
        homeIndex()
    }

    override fun event() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request so homeIndex asks for the next page; onFailed
                // undoes it, and the same page is then requested again on the next load-more.
                page++
                homeIndex()
            }
        })
        // These listeners attach only if initAdapter has already set adapter; while it is null the
        // ?. calls do nothing.
        adapter?.setOnItemClickListener { adapter, view, position ->
            ArticleCaseDetailsActivity.start(context, 0, list[position].id)
        }
        adapter?.setOnItemChildClickListener { adapter, view, i ->
            if (isCheckLogin(context!!).not()) {
                LoginActivity.start(context!!)
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.tv_like -> {
                    // listLike flips the state only after the server accepts, from the state the
                    // row holds then.
                    articleLike(list[i].id, i)
                }
            }
        }
    }

    private fun initAdapter() {
        adapter = object : BaseQuickAdapter<HomeOtherChildBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_hot,
            list) {
            override fun convert(helper: BaseViewHolder?, item: HomeOtherChildBean.DataBean.ListBean?) {
                helper?.run {
                    val name: String
                    val head: String
                    // Articles without a group show their publisher, the others their group
                    if (item != null && item.group_id == 0) {
                        // A missing publisher or missing name shows as the text "null".
                        name = item.publisher?.name.toString()
                        head = item.publisher?.avatar_url.toString()
                    } else {
                        name = item?.groups?.name!!
                        head = item.groups?.img_url!!
                    }
                    val imgRes = if (TextUtils.equals(item?.is_like, "0")) {
                        R.drawable.home_zan
                    } else {
                        R.drawable.img_zaned
                    }
                    // Compares with list rather than the adapter's data, which is the same
                    // instance here.
                    setVisible(R.id.line, helper.layoutPosition != list.size - 1)
                        .setText(R.id.tv_title, item?.title)
                        .setText(R.id.tv_details, item?.desc)
                        .setText(R.id.tv_name, name)
                        .setText(R.id.tv_like, item?.likes)
                        .setText(R.id.tv_common, item?.comments)
                        .setText(R.id.tv_look, item?.hits)
                        .addOnClickListener(R.id.tv_like)
                    getView<TextView>(R.id.tv_like)
                        .setCompoundDrawablesWithIntrinsicBounds(imgRes, 0, 0, 0)
                    GlideUtil.getInstance()
                        .setPic(
                            mContext,
                            item!!.img_url,
                            getView(R.id.iv_cover),
                            null
                        )
                    GlideUtil.getInstance()
                        .setHeadPic(
                            mContext,
                            head,
                            getView(R.id.iv_head),
                            null
                        )
                }
            }
        }
        // A vertical linear list with 10dp spacing between rows.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .addItemDecoration(SpacesItemDecoration(UsedUtil.dip2px(context!!, 10F), RecyclerView.VERTICAL))
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    private fun emptyView() {
        // Inflated without a parent, so the XML layout params are dropped; the next line sets
        // full-size params explicitly.
        val emptyView = layoutInflater.inflate(R.layout.empty_layout, null)
        emptyView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // Placeholder text meaning that there is no related content yet.
        emptyView.findViewById<TextView>(R.id.tv).text = "暂无相关内容"
        emptyView.findViewById<ImageView>(R.id.iv).setImageResource(R.drawable.img_empty)
        adapter?.setEmptyView(emptyView)
    }


    fun refresh() {
        page = 1
        homeIndex()
    }

    private fun homeIndex() {
        retrofitApi.articleMore(SPUtils.getToken(context), "1", type, page)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<HomeOtherChildBean>(context) {
                override fun onSuccess(t: HomeOtherChildBean?) {
                    // Does nothing if the fragment's view is gone when the response arrives;
                    // inside the block requireView is known to succeed.
                    view?.findViewById<SmartRefreshLayout>(R.id.srl_refresh)?.let {
                        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishRefresh()
                        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMore()
                        // Page 1 replaces the list and later pages append to it, so a refresh
                        // never shows stale rows.
                        if (page == 1) {
                            list.clear()
                        }
                        // The response must carry data.list; the !! throws if it is null.
                        list.addAll(t?.data?.list!!)
                        // The empty view is installed only when the merged list is empty, for
                        // example when page 1 returns no articles.
                        if (list.size == 0) {
                            emptyView()
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }

                override fun onFailed(t: String?) {
                    super.onFailed(t)
                    view?.findViewById<SmartRefreshLayout>(R.id.srl_refresh)?.finishRefresh()
                    view?.findViewById<SmartRefreshLayout>(R.id.srl_refresh)?.finishLoadMore()
                    // Rolls back the load-more increment; page 1 is left as it is, so the count
                    // never drops below 1.
                    if (page > 1) {
                        page--
                    }
                }
            })
    }

    private fun articleLike(id: String, position: Int) {
        // There is no onFailed override, so a failed like leaves the row unchanged.
        retrofitApi.articleLike(SPUtils.getToken(context), id)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(context) {
                override fun onSuccess(t: BaseData?) {
                    listLike(position)
                }
            })
    }

    // Flips the like state of the item locally and adjusts its like count
    private fun listLike(position: Int) {
        // is_like is flipped first, so the count check below reads the new state: "0" with likes
        // "12" becomes "1" with "13". likes must hold a decimal integer, or toInt throws.
        list[position].is_like = if (stringIsEquals(list[position].is_like, "0")) "1" else "0"
        list[position].likes = if (stringIsEquals(list[position].is_like, "0")) {
            (list[position].likes.toInt() - 1).toString()
        } else {
            (list[position].likes.toInt() + 1).toString()
        }
        // Redraws only this row, which picks up the new icon and count in convert.
        adapter?.notifyItemChanged(position)
    }
}
