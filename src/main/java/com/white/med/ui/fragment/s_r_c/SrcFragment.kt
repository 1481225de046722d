/*
 * Shows a paged list fetched from one of three endpoints, with row layout, request filter and
 * click target chosen by two integers passed through newInstance. initView reads those arguments,
 * maps type to objType, styles the card, builds the adapter and loads page 1. event then wires
 * pull-to-refresh and load-more, which reset or advance page and call collectList again with the
 * same endpoint. collectList fills the shared list that the adapter was built over, and a like tap
 * goes through articleLike, which either flips the row or removes it. Listeners attach through
 * adapter?., so event only has an effect after initView has built the adapter.
 */
package com.white.med.ui.fragment.s_r_c

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.white.med.R
import com.white.med.base.BaseFragment
import com.white.med.databinding.BaseRefreshCardViewActivityBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.net.Url
import com.white.med.ui.activity.article_case_details.ArticleCaseDetailsActivity
import com.white.med.ui.activity.video_details.VideoDetailsActivity
import com.white.med.ui.fragment.s_r_c.bean.SrcBean
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.widget.SpacesItemDecoration

class SrcFragment : BaseFragment<BaseRefreshCardViewActivityBinding>() {

    /**
     * Picks the endpoint (0, 1 or 2; any other value loads nothing) and, after a like succeeds,
     * decides whether the row is toggled or removed (1 removes).
     */
    var status = 0

    /**
     * Drives objType, card style, row layout and which detail screen a click opens.
     */
    var type = 0

    /**
     * Stays null for a type outside 0 to 2; every use goes through ?., so nothing is shown or
     * wired then.
     */
    var adapter: BaseQuickAdapter<*, *>? = null

    /**
     * One-based page sent with each request: reset to 1 on refresh, raised before load-more and
     * lowered again when a request fails.
     */
    var page = 1

    /**
     * Sent with every list request; it is filled only for type 0 to 2.
     */
    var objType = ""

    /**
     * The adapter is constructed over this same instance, so changing it and then notifying the
     * adapter updates the rows; it is never reassigned.
     */
    var list: MutableList<SrcBean.Data.DataBean> = ArrayList()

    companion object {
        // initView reads the bundle with arguments!!, so the fragment needs these two keys set.
        fun newInstance(
            status: Int,
            type: Int
        ): SrcFragment {
            val fragment = SrcFragment()
            val b = Bundle()
            b.putInt("status", status)
            b.putInt("type", type)
            fragment.arguments = b
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.base_refresh_card_view_activity

    override fun initView() {
        // Throws if the fragment was created without an arguments bundle.
        status = arguments!!.getInt("status")
        type = arguments!!.getInt("type")
        // The mapping is not the identity: type 1 sends "3" and type 2 sends "2".
        when (type) {
            0 -> objType = "1"
            1 -> objType = "3"
            2 -> objType = "2"
            else -> {
            }
        }
        // Uses requireView, so it can only run once the view exists.
        setCardStyle(type)
        // The adapter is built and attached before the first request, so the first reply has
        // something to notify.
        initAdapter()
        when (status) {
            0 -> {
                collectList(Url.collect_list)
            }
            1 -> {
                collectList(Url.like_list)
            }
            2 -> {
                collectList(Url.usersBrowseIndex)
            }
            else -> {
            }
        }
    }

    override fun event() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

                override fun onRefresh(refreshlayout: RefreshLayout) {
                    // With page back at 1, onSuccess clears the list instead of appending to it.
                    page = 1
                    when (status) {
                        0 -> {
                            collectList(Url.collect_list)
                        }
                        1 -> {
                            collectList(Url.like_list)
                        }
                        2 -> {
                            collectList(Url.usersBrowseIndex)
                        }
                        else -> {
                        }
                    }
                }

                override fun onLoadMore(refreshlayout: RefreshLayout) {
                    // Raised before the request; onFailed lowers it again, so a retry asks for the
                    // same page. For example, 2 becomes 3, the request fails, and page returns to
                    // 2.
                    page++
                    when (status) {
                        0 -> {
                            collectList(Url.collect_list)
                        }
                        1 -> {
                            collectList(Url.like_list)
                        }
                        2 -> {
                            collectList(Url.usersBrowseIndex)
                        }
                        else -> {
                        }
                    }
                }
            })
        // position indexes list directly, which works because the adapter's data is that list.
        // Types 0 and 1 open article details with 0 or 1, and every other type opens the video
        // screen.
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (type) {
                    0 -> ArticleCaseDetailsActivity.start(
                        context,
                        0,
                        list[position].articles.id
                    )
                    1 -> ArticleCaseDetailsActivity.start(
                        context,
                        1,
                        list[position].articles.id
                    )
                    else -> VideoDetailsActivity.start(
                        context,
                        list[position].articles.title, list[position].articles.id
                    )
                }
            }
        })
        adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // listLike toggles from the row's state when the reply arrives.
                if (view.id == R.id.tv_like) {
                    // Sends obj_id, while opening a row uses articles.id.
                    articleLike(list[position].obj_id, position)
                }
            }
        })
    }

    private fun initAdapter() {
        // Rows for types 0 and 1 differ only in layout and in that type 1 draws no cover image.
        adapter = when (type) {
            0 -> {
                object : BaseQuickAdapter<SrcBean.Data.DataBean, BaseViewHolder>(R.layout.item_hot, list) {
                    override fun convert(helper: BaseViewHolder?, item: SrcBean.Data.DataBean?) {
                        helper?.let {
                            var byPublisher = false
                            // The publisher's name and avatar are used only when group_id is
                            // present and equals 0. Otherwise the group's are used, and with no
                            // group both stay blank.
                            if (item != null && item.articles != null && item.articles!!.group_id != null &&
                                item.articles!!.group_id!!.toInt() == 0
                            ) {
                                byPublisher = true
                            }
                            val name: String
                            val headUrl: String
                            if (byPublisher) {
                                name = item!!.articles!!.publisher.name
                                headUrl = item.articles!!.publisher.avatar_url
                            } else if (item?.articles?.groups != null) {
                                name = item.articles!!.groups.name
                                headUrl = item.articles!!.groups.img_url
                            } else {
                                name = ""
                                headUrl = ""
                            }
                            // An is_like of "0" shows home_zan; any other value, null included,
                            // shows img_zaned.
                            val like = if (TextUtils.equals(item?.articles?.is_like, "0")) R.drawable.home_zan else R.drawable.img_zaned
                            // Hides the divider on the last row only: with 5 items, the row at
                            // position 4 has no line.
                            helper.setVisible(R.id.line, it.layoutPosition != list.size - 1)
                                .setText(R.id.tv_title, item?.articles?.title)
                                .setText(R.id.tv_details, item?.articles?.desc)
                                .setText(R.id.tv_name, name)
                                .setText(R.id.tv_like, item?.articles?.likes)
                                .setText(R.id.tv_common, item?.articles?.comments)
                                .setText(R.id.tv_look, item?.articles?.hits)
                                .addOnClickListener(R.id.tv_like)
                            helper.getView<TextView>(R.id.tv_like)
                                .setCompoundDrawablesWithIntrinsicBounds(like, 0, 0, 0)
                            GlideUtil.getInstance()
                                .setPic(mContext, item?.img_url, helper.getView<ImageView>(R.id.iv_cover), null)
                            GlideUtil.getInstance()
                                .setHeadPic(mContext, headUrl, helper.getView<ImageView>(R.id.iv_head), null)
                        }

                    }
                }
            }
            1 -> {
                object : BaseQuickAdapter<SrcBean.Data.DataBean, BaseViewHolder>(R.layout.item_choice, list) {
                    override fun convert(helper: BaseViewHolder?, item: SrcBean.Data.DataBean?) {
                        helper?.let {
                            var byPublisher = false
                            if (item != null && item.articles != null && item.articles!!.group_id != null &&
                                item.articles!!.group_id!!.toInt() == 0
                            ) {
                                byPublisher = true
                            }
                            val name: String
                            val headUrl: String
                            if (byPublisher) {
                                name = item!!.articles!!.publisher.name
                                headUrl = item.articles!!.publisher.avatar_url
                            } else if (item?.articles?.groups != null) {
                                name = item.articles!!.groups.name
                                headUrl = item.articles!!.groups.img_url
                            } else {
                                name = ""
                                headUrl = ""
                            }
                            val like = if (TextUtils.equals(item?.articles?.is_like, "0")) R.drawable.home_zan else R.drawable.img_zaned
                            it.setVisible(R.id.line, it.layoutPosition != list.size - 1)
                                .setText(R.id.tv_title, item?.articles?.title)
                                .setText(R.id.tv_details, item?.articles?.desc)
                                .setText(R.id.tv_name, name)
                                .setText(R.id.tv_like, item?.articles?.likes)
                                .setText(R.id.tv_common, item?.articles?.comments)
                                .setText(R.id.tv_look, item?.articles?.hits)
                                .addOnClickListener(R.id.tv_like)
                            helper.getView<TextView>(R.id.tv_like)
                                .setCompoundDrawablesWithIntrinsicBounds(like, 0, 0, 0)
                            GlideUtil.getInstance()
                                .setHeadPic(mContext, headUrl, helper.getView<ImageView>(R.id.iv_head), null)
                        }
                    }
                }
            }
            2 -> {
                object : BaseQuickAdapter<SrcBean.Data.DataBean, BaseViewHolder>(R.layout.item_video, list) {
                    override fun convert(helper: BaseViewHolder?, item: SrcBean.Data.DataBean?) {
                        helper?.let {
                            // Video rows never register tv_like, so the like handler is not
                            // reached for them.
                            helper.setText(R.id.tv_name, item?.articles?.title)
                                .setText(R.id.tv_duration, item?.articles?.extend_info?.video_time)
                                .setText(R.id.look_num, item?.articles?.hits)
                            GlideUtil.getInstance()
                                .setPic(mContext, item?.img_url, helper.getView<ImageView>(R.id.iv_cover), null)
                        }
                    }
                }
            }
            else -> null
        }
        // Adds a 10 dp gap converted to pixels; a second call would stack another decoration.
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .addItemDecoration(SpacesItemDecoration(UsedUtil.dip2px(requireContext(), 10F), RecyclerView.VERTICAL))
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    private fun emptyView() {
        // Inflated with no parent, so its layout params are set here.
        val emptyView = this.layoutInflater.inflate(R.layout.empty_layout, null)
        emptyView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        val tv = emptyView.findViewById<TextView>(R.id.tv)
        emptyView.findViewById<ImageView>(R.id.iv).setImageResource(R.drawable.img_empty)
        tv.text = "暂无相关内容"
        adapter?.emptyView = emptyView
        // Switches to the flat card style whatever the current type is.
        setCardStyle(2)
    }

    private fun collectList(url: String) {
        // Sends the token, chosen endpoint, objType and current page.
        retrofitApi.collect_list(SPUtils.getToken(context), url, objType, page)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<SrcBean>(context) {
                override fun onSuccess(data: SrcBean?) {
                    // The reply can arrive after the view is gone; view?. skips the whole update
                    // then, and requireView inside is reached only while a view exists.
                    view?.findViewById<SmartRefreshLayout>(R.id.srl_refresh)?.let {
                        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishRefresh()
                        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMore()
                        // Page 1 replaces the contents; later pages append to them.
                        if (page == 1) {
                            list.clear()
                        }
                        list.addAll(data?.data?.list!!)
                        // The list is empty here only when page 1 returned nothing.
                        if (list.size == 0) {
                            emptyView()
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }

                override fun onFailed(message: String?) {
                    super.onFailed(message)
                    view?.findViewById<SmartRefreshLayout>(R.id.srl_refresh)?.finishRefresh()
                    view?.findViewById<SmartRefreshLayout>(R.id.srl_refresh)?.finishLoadMore()
                    // Page 1 is never lowered, so it cannot drop below 1.
                    if (page > 1) page--
                }
            })
    }

    private fun articleLike(id: String?, position: Int) {
        retrofitApi.articleLike(SPUtils.getToken(context), id).compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(context) {
                override fun onSuccess(data: BaseData?) {
                    // No failure handler is overridden here, so a failed like leaves the row as it
                    // was.
                    if (status != 1) {
                        listLike(position)
                    } else {
                        removeItem(position)
                    }
                }
            })
    }

    private fun removeItem(position: Int) {
        // Rows after the removed one shift up by one position.
        adapter?.remove(position)
    }

    /**
     * Flips the flag from the row's current value, then moves the count by one in the same
     * direction. For example, is_like "0" with likes "12" becomes "1" and "13". The count must
     * parse as an integer or parseInt throws.
     */
    private fun listLike(position: Int) {
        list[position].articles.is_like = if (stringIsEquals(list[position].articles.is_like, "0")) "1" else "0"

        // Reads the flag after it was flipped: a new "0" means the row was liked before, so the
        // count goes down.
        list[position].articles.likes =
            if (stringIsEquals(list[position].articles.is_like, "0")) {
                (Integer.parseInt(list[position].articles.likes) - 1).toString()
            } else {
                (Integer.parseInt(list[position].articles.likes) + 1).toString()
            }
        // Rebinds only this row, which redraws the count and the icon.
        adapter?.notifyItemChanged(position)
    }

    /**
     * The parameter shadows the field; emptyView passes 2 regardless of the fragment's type. Type
     * 2 gets a flat card with no radius and no elevation, and every other value gets radius 10 and
     * elevation 5 in pixels.
     */
    fun setCardStyle(type: Int) {
        if (type == 2) {
            requireView().findViewById<CardView>(R.id.card_view).apply {
                radius = 0f
                this.cardElevation = 0f
            }
        } else {
            requireView().findViewById<CardView>(R.id.card_view).apply {
                radius = 10f
                this.cardElevation = 5f
            }
        }
    }
}
