/*
 * Shows a paged, pull-to-refresh list of items from retrofitApi.articleSp in one of three row
 * layouts chosen by the "type" argument, and queries either by a keyword read from the hosting
 * SpActivity's title view or by the stored user's id, depending on "status". initView reads the
 * arguments, maps type to objType, styles the card, builds the adapter and sends the first
 * request, and event wires refresh, load-more and the click listeners. Every request shares the
 * mutable page and list: page 1 replaces the list, later pages append to it, and a failed request
 * moves page back. Like taps call articleLike and, once it succeeds, flip the cached flag and
 * count locally.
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
import com.white.med.ui.activity.article_case_details.ArticleCaseDetailsActivity
import com.white.med.ui.activity.s_r_c.SpActivity
import com.white.med.ui.activity.video_details.VideoDetailsActivity
import com.white.med.ui.fragment.s_r_c.bean.SpBean
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.widget.SpacesItemDecoration

class SpFragment : BaseFragment<BaseRefreshCardViewActivityBinding>() {
    /**
     * Built by initAdapter and null until then; event uses safe calls, so its click listeners are
     * only attached if initView has already run.
     */
    var adapter: BaseQuickAdapter<*, *>? = null
    /**
     * 0 queries by the activity's title keyword and is the only value that reacts to like taps; 1
     * queries by the logged-in user's id; any other value sends no request.
     */
    var status = 0
    /**
     * Request filter derived from type: 0 gives "1", 1 gives "3", 2 gives "2"; any other type
     * leaves it empty.
     */
    var objType = ""
    var type = 0
    /**
     * This same list object is passed to whichever adapter initAdapter builds, and click positions
     * index into it directly.
     */
    var list: MutableList<SpBean.Data.DataBean> = ArrayList()
    /**
     * Starts at 1; onRefresh resets it, onLoadMore raises it before requesting, and onFailed
     * lowers it again when above 1.
     */
    var page = 1
    override fun getLayoutId(): Int {
        return R.layout.base_refresh_card_view_activity
    }

    override fun initView() {
        // Both values must be in the arguments bundle, as newInstance puts them there; without a
        // bundle the !! throws.
        status = arguments!!.getInt("status")
        type = arguments!!.getInt("type")
        when (type) {
            0 -> objType = "1"
            1 -> objType = "3"
            2 -> objType = "2"
        }
        // setCardStyle and initAdapter both call requireView, so initView only works once the
        // fragment's view exists.
        setCardStyle(type)
        initAdapter()
        when (status) {
            // The cast and !! require the host activity to be an SpActivity with a tv_title view;
            // its current text becomes the search keyword.
            0 -> articleSp(
                "",
                (activity as SpActivity?)!!.findViewById<TextView>(R.id.tv_title).text.toString()
            )
            1 -> articleSp(SPUtils.getUser(context).id, "")
        }
    }

    override fun event() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Going back to page 1 makes onSuccess clear the list before adding the fresh
                    // results.
                    page = 1
                    when (status) {
                        0 -> articleSp(
                            "",
                            (activity as SpActivity?)!!.findViewById<TextView>(R.id.tv_title).text.toString()
                        )
                        1 -> articleSp(SPUtils.getUser(context).id, "")
                    }
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page is raised before the request so articleSp sends the next page
                    // number; a failure undoes the step.
                    page++
                    when (status) {
                        0 -> articleSp(
                            "",
                            (activity as SpActivity?)!!.findViewById<TextView>(R.id.tv_title).text.toString()
                        )
                        1 -> articleSp(SPUtils.getUser(context).id, "")
                    }
                }
            })
        // Type 0 opens article details in mode 0, type 1 in mode 1, and any other type opens video
        // details with the row's title and id.
        adapter?.setOnItemClickListener { adapter, view, position ->
            when (type) {
                0 -> ArticleCaseDetailsActivity.start(context, 0, list[position].id.toString())
                1 -> ArticleCaseDetailsActivity.start(context, 1, list[position].id.toString())
                else -> VideoDetailsActivity.start(context, list[position].title, list[position].id.toString())
            }
        }

        // Only tv_like is registered as a child click, and only in the type 0 and 1 rows, so type
        // 2 rows never reach this listener.
        adapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (status == 0) {
                if (view.id == R.id.tv_like) {
                    articleLike(list[position].is_like, list[position].id, position)
                }
            }
        }
    }

    /**
     * Types 0 and 1 bind rows the same way and differ only in layout and in type 0 also loading a
     * cover image; type 2 uses a simpler video row.
     */
    private fun initAdapter() {
        when (type) {
            0 -> {
                adapter = object : BaseQuickAdapter<SpBean.Data.DataBean, BaseViewHolder>(R.layout.item_hot, list) {
                    override fun convert(helper: BaseViewHolder?, item: SpBean.Data.DataBean?) {
                        if (null != helper) {
                            var name = ""
                            var head_url = ""
                            // A group_id of 0 takes name and avatar from the publisher, any other
                            // value from groups; a null item skips both branches, leaving them
                            // blank.
                            if (null != item && item.group_id == 0) {

                                if (null != item.publisher) {
                                    name = item.publisher.name
                                    head_url = item.publisher.avatar_url

                                }
                            } else {
                                if (null != item && null != item.groups) {

                                    name = item.groups.name
                                    head_url = item.groups.img_url
                                }
                            }
                            var likeIcon = R.drawable.home_zan
                            // Only "0" shows the plain icon; any other value, null included, shows
                            // the liked icon.
                            if (TextUtils.equals(item?.is_like, "0")) {
                                likeIcon = R.drawable.home_zan
                            } else {
                                likeIcon = R.drawable.img_zaned
                            }

                            // Hides the divider on the last row: with 5 items, position 4 gets no
                            // line.
                            helper.setVisible(
                                R.id.line,
                                helper.layoutPosition != list.size - 1
                            )
                                .setText(R.id.tv_title, item?.title)
                                .setText(R.id.tv_details, item?.desc)
                                .setText(R.id.tv_name, name)
                                .setText(R.id.tv_like, item?.likes)
                                .setText(R.id.tv_common, item?.comments)
                                .setText(R.id.tv_look, item?.hits)
                                .addOnClickListener(R.id.tv_like)
                            // The icon goes on the left of the count text and is set on every
                            // bind, because recycled views keep the previous row's drawable.
                            helper.getView<TextView>(R.id.tv_like)
                                .setCompoundDrawablesWithIntrinsicBounds(likeIcon, 0, 0, 0)



                            GlideUtil.getInstance()
                                .setPic(mContext, item?.img_url, helper.getView(R.id.iv_cover), null)

                            GlideUtil.getInstance()
                                .setHeadPic(mContext, head_url, helper.getView(R.id.iv_head), null)

                        }

                    }
                }

            }
            1 -> {
                adapter = object : BaseQuickAdapter<SpBean.Data.DataBean, BaseViewHolder>(R.layout.item_choice, list) {
                    override fun convert(helper: BaseViewHolder?, item: SpBean.Data.DataBean?) {
                        if (null != helper) {
                            var name = ""
                            var head_url = ""
                            if (null != item && item.group_id == 0) {

                                if (null != item.publisher) {
                                    name = item.publisher.name
                                    head_url = item.publisher.avatar_url

                                }
                            } else {
                                if (null != item && null != item.groups) {

                                    name = item.groups.name
                                    head_url = item.groups.img_url
                                }
                            }
                            var likeIcon = R.drawable.home_zan
                            // Same rule as the type 0 row: only "0" counts as not liked.
                            if (TextUtils.equals(item?.is_like, "0")) {
                                likeIcon = R.drawable.home_zan
                            } else {
                                likeIcon = R.drawable.img_zaned
                            }

                            helper.setVisible(
                                R.id.line,
                                helper.layoutPosition != list.size - 1
                            )
                                .setText(R.id.tv_title, item?.title)
                                .setText(R.id.tv_details, item?.desc)
                                .setText(R.id.tv_name, name)
                                .setText(R.id.tv_like, item?.likes)
                                .setText(R.id.tv_common, item?.comments)
                                .setText(R.id.tv_look, item?.hits)
                                .addOnClickListener(R.id.tv_like)
                            helper.getView<TextView>(R.id.tv_like)
                                .setCompoundDrawablesWithIntrinsicBounds(likeIcon, 0, 0, 0)

                            GlideUtil.getInstance()
                                .setHeadPic(mContext, head_url, helper.getView(R.id.iv_head), null)

                        }

                    }
                }

            }
            2 -> {
                adapter = object : BaseQuickAdapter<SpBean.Data.DataBean, BaseViewHolder>(R.layout.item_video, list) {
                    override fun convert(helper: BaseViewHolder?, item: SpBean.Data.DataBean?) {
                        if (null != helper) {
                            // Video rows show title, duration from extend_info and hit count, with
                            // a cover image but no avatar or like control.
                            helper.setText(R.id.tv_name, item?.title)
                                .setText(R.id.tv_duration, item?.extend_info?.video_time)
                                .setText(R.id.look_num, item?.hits)
                            GlideUtil.getInstance()
                                .setPic(mContext, item?.img_url, helper.getView(R.id.iv_cover), null)

                        }

                    }
                }

            }


        }
        val manager = LinearLayoutManager(context)
        // 10dp of spacing converted to pixels for the item decoration.
        val space = UsedUtil.dip2px(context!!, 10F)
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .addItemDecoration(SpacesItemDecoration(space, RecyclerView.VERTICAL))

        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    private fun emptyView() {
        // Inflated without a parent, so layout params are set by hand to fill the list area.
        val emptyView = layoutInflater.inflate(R.layout.empty_layout, null)
        emptyView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val tv = emptyView.findViewById<TextView>(R.id.tv)
        val iv = emptyView.findViewById<ImageView>(R.id.iv)
        iv.setImageResource(R.drawable.img_empty)
        tv.text = "暂无相关内容"
        adapter?.emptyView = emptyView
        setCardStyle(2)
    }

    private fun articleSp(user_id: String, keyword: String) {
        // Sends the token, user id, keyword, objType and the current page; exactly one of user id
        // and keyword is empty, depending on status.
        retrofitApi.articleSp(SPUtils.getToken(context), user_id, keyword, objType, page)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<SpBean>(context) {
                override fun onSuccess(data: SpBean?) {
                    // If the view is already gone when the response arrives, the result is dropped
                    // and the list stays unchanged.
                    if (null != view?.findViewById<SmartRefreshLayout>(R.id.srl_refresh)) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishRefresh()
                        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMore()
                        // Page 1 replaces the contents; later pages are appended after the rows
                        // already shown.
                        if (page == 1) {
                            list.clear()
                        }
                        list.addAll(data?.data?.list!!)
                        // The empty view is attached only when the combined list is empty. It also
                        // flattens the card through setCardStyle(2), whatever the fragment type.
                        if (list.size == 0) {
                            emptyView()
                        }
                        // Redraws the whole list, since appending and clearing both change many
                        // rows.
                        adapter?.notifyDataSetChanged()

                    }
                }

                override fun onFailed(error: String?) {
                    super.onFailed(error)
                    view?.findViewById<SmartRefreshLayout>(R.id.srl_refresh)?.finishRefresh()
                    view?.findViewById<SmartRefreshLayout>(R.id.srl_refresh)?.finishLoadMore()
                    // Rolls back the step taken in onLoadMore: a failed load of page 3 leaves page
                    // at 2, so the next load-more asks for 3 again, while page 1 stays at 1.
                    if (page > 1) {
                        page--
                    }
                }
            })
    }

    /**
     * The local like state only changes after the server call succeeds, using the is_like value
     * captured when the row was tapped.
     */
    private fun articleLike(is_like: String, id: String, position: Int) {
        retrofitApi.articleLike(SPUtils.getToken(context), id).compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData?>(context) {
                override fun onSuccess(data: BaseData?) {
                    listLike(is_like, position)
                }
            })
    }

    private fun listLike(is_like: String, position: Int) {
        // The flag flips between "1" and "0" based on the tapped value, and the count then moves
        // one step with the new flag: becoming "0" turns "12" into "11", becoming "1" turns "12"
        // into "13".
        list[position].is_like = if (stringIsEquals(is_like, "0")) "1" else "0"
        list[position].likes = if (stringIsEquals(list[position].is_like, "0")) {
            (list[position].likes.toInt() - 1).toString()
        } else {
            (list[position].likes.toInt() + 1).toString()
        }
        // Only the tapped row rebinds, which refreshes its icon and count.
        adapter?.notifyItemChanged(position)
    }

    // Flat card for 2, raised card otherwise
    fun setCardStyle(type: Int) {
        if (type == 2) {
            requireView().findViewById<CardView>(R.id.card_view).radius = 0f
            requireView().findViewById<CardView>(R.id.card_view).cardElevation = 0f
        } else {
            // The 10f radius and 5f elevation go straight to CardView as pixel values, not
            // converted from dp like the list spacing.
            requireView().findViewById<CardView>(R.id.card_view).radius = 10f
            requireView().findViewById<CardView>(R.id.card_view).cardElevation = 5f
        }
    }

    companion object {
        /**
         * Packs status and type into the arguments bundle that initView reads back with !!.
         */
        fun newInstance(status: Int, type: Int): SpFragment {
            val arguments = Bundle()
            val fragment = SpFragment()
            arguments.putInt("status", status)
            arguments.putInt("type", type)
            fragment.arguments = arguments
            return fragment
        }
    }
}
