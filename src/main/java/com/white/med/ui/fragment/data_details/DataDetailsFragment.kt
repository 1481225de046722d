/*
 * Shows one owner's paged list of documents or articles, chosen by a status (0, 1 or 2) and a type
 * read from the fragment arguments. Status picks the row layout and the request category: 0 sends
 * "1", 1 sends "3" and 2 sends "2". Type 0 loads through docIndex and any other type through
 * articleGroup. Each response goes into the shared list the adapter renders, and page 1 clears
 * that list first; load-more raises page and a failure lowers it again. Tapping a row opens a
 * detail screen chosen by status, and tapping the like label sends a like request, then flips that
 * row's like state and count locally.
 */
package com.white.med.ui.fragment.data_details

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
import com.white.med.databinding.BaseRefreshActivityBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.article_case_details.ArticleCaseDetailsActivity
import com.white.med.ui.activity.video_details.VideoDetailsActivity
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.widget.SpacesItemDecoration

/**
 * Expects its arguments to have been set, as newInstance does, because initView reads them with
 * !!.
 */
class DataDetailsFragment : BaseFragment<BaseRefreshActivityBinding>() {

    /**
     * Set by initAdapter only for status 0, 1 or 2; for any other status it stays null and every
     * adapter?. call below does nothing.
     */
    var adapter: BaseQuickAdapter<*, *>? = null
    /**
     * Filled from the "status" argument; 0, 1 or 2 selects the row layout, the request category
     * and the click target.
     */
    var status = 0
    /**
     * Filled from the "type" argument; 0 routes requests to docIndex, any other value to
     * articleGroup.
     */
    var type = 0
    /**
     * Sent as the owner id with every list request; read from the "id" argument.
     */
    var ownerId: String? = ""
    /**
     * 1-based page for the next request: load-more raises it before loading, refresh resets it to
     * 1, and a failure on a later page lowers it again.
     */
    var page = 1

    companion object {
        /**
         * Stores the values under the keys initView reads back; note that the parameters come as
         * type first, then status.
         */
        fun newInstance(type: Int, status: Int, id: String) = DataDetailsFragment().apply {
            arguments = Bundle().apply {
                putInt("status", status)
                putInt("type", type)
                putString("id", id)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.base_refresh_activity
    }

    /**
     * The adapter is built over this same instance, so the requests change it in place and then
     * notify the adapter instead of replacing it.
     */
    var list: MutableList<DocDetailBean.Data.ListBean> = ArrayList()
    override fun initView() {
        // The pull-to-refresh gesture is switched off, so the layout only offers load-more; page 1
        // reloads come through refresh().
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).setEnableRefresh(false)
        arguments!!.let {
            status = it.getInt("status")
            type = it.getInt("type")
            ownerId = it.getString("id")
        }
        // The adapter must exist before the first request, because the success callbacks notify it
        // and emptyView gives it its empty view.
        initAdapter()
        // First load, with page still 1. Mapping example: status 1 with type 0 calls
        // docIndex("3").
        when (status) {
            0 -> {
                if (type == 0){
                    docIndex("1")
                }else{
                    articleGroup("1")
                }
            }
            1 -> {
                if (type == 0){
                    docIndex("3")
                }else{
                    articleGroup("3")
                }
            }
            2 -> {
                if (type == 0){
                    docIndex("2")
                }else{
                    articleGroup("2")
                }
            }
        }
    }

    override fun event() {
        // The screen opened depends only on status. Status 0 and 1 open the article/case screen
        // with that status and the row's id; any other status opens the video screen with the
        // row's title and id.
        adapter?.setOnItemClickListener { adapter, view, position ->
            when (status) {
                0 -> {
                    ArticleCaseDetailsActivity.start(context, 0, list[position].id)
                }
                1 -> {
                    ArticleCaseDetailsActivity.start(context, 1, list[position].id)
                }
                else -> {
                    VideoDetailsActivity.start(context,list[position].title,list[position].id)
                }

            }
        }

        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view!!.id == R.id.tv_like) {
                articleLike(list[position].is_like,list[position].id,position)
            }
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request; if the request fails, the failure handler lowers it
                // so the same page is asked for next time.
                page++
                when (status) {
                    0 -> {
                        if (type == 0){
                            docIndex("1")
                        }else{
                            articleGroup("1")
                        }
                    }
                    1 -> {
                        if (type == 0){
                            docIndex("3")
                        }else{
                            articleGroup("3")
                        }
                    }
                    2 -> {
                        if (type == 0){
                            docIndex("2")
                        }else{
                            articleGroup("2")
                        }
                    }
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh is disabled in initView. If a refresh still fires, it reloads
                // from page 1 with the same mapping, and page 1 clears the list in the success
                // handler.
                page = 1
                when (status) {
                    0 -> {
                        if (type == 0){
                            docIndex("1")
                        }else{
                            articleGroup("1")
                        }
                    }
                    1 -> {
                        if (type == 0){
                            docIndex("3")
                        }else{
                            articleGroup("3")
                        }
                    }
                    2 -> {
                        if (type == 0){
                            docIndex("2")
                        }else{
                            articleGroup("2")
                        }
                    }
                }
            }
        })
    }

    /**
     * Builds one of three adapters over the shared list according to status, then attaches it to
     * the RecyclerView with a vertical layout and spacing.
     */
    private fun initAdapter() {
        when (status) {
            0 -> {
                adapter = object : BaseQuickAdapter<DocDetailBean.Data.ListBean,BaseViewHolder>(R.layout.item_hot,
                    list) {

                    override fun convert( helper: BaseViewHolder?, item: DocDetailBean.Data.ListBean?
                    ) {

                        if (helper != null) {
                            var name: String? = ""
                            var cover: String? = ""
                            // A group_id of 0 shows the row under its publisher (name and avatar);
                            // any other value shows it under its group (name and image). A null
                            // item fails the == 0 test, finds no groups and leaves both strings
                            // empty.
                            if (item?.group_id == 0){
                                item?.publisher?.let {
                                    name = it.name
                                    cover = it.avatar_url
                                }
                            }else{
                                item?.groups?.let {
                                    name = it.name
                                    cover = it.img_url
                                }
                            }
                            // is_like "0" means not liked and shows home_zan; any other value,
                            // null included, shows img_zaned.
                            val likeIcon = if (TextUtils.equals(
                                    item?.is_like,
                                    "0"
                                )
                            ) R.drawable.home_zan else R.drawable.img_zaned
                            // Registering tv_like here is what routes taps to the child click
                            // listener in event(). The divider is hidden only on the last row:
                            // with 5 rows, position 4 hides it.
                            helper.addOnClickListener(R.id.tv_like)
                                .setVisible(
                                    R.id.line, helper.layoutPosition != list.size - 1
                                )
                                .setText(R.id.tv_title, item?.title)
                                .setText(R.id.tv_details, item?.desc)
                                .setText(R.id.tv_name, name)
                                .setText(R.id.tv_like, item?.likes)
                                .setText(R.id.tv_common, item?.comments)
                                .setText(R.id.tv_look, item?.hits)
                            val textView: TextView = helper.getView(R.id.tv_like)
                            // Puts the icon as the left compound drawable, so it sits beside the
                            // like count text.
                            textView.setCompoundDrawablesWithIntrinsicBounds(
                                likeIcon,
                                0,
                                0,
                                0
                            )
                            GlideUtil.getInstance().setPic(mContext,item?.img_url,helper.getView(R.id.iv_cover),null)
                            GlideUtil.getInstance().setHeadPic(mContext,cover,
                                helper.getView(R.id.iv_head), null)
                        }
                    }
                }
            }
            // Binds rows the same way as status 0 but loads no cover image; only the head picture
            // is set.
            1 -> {
                adapter = object : BaseQuickAdapter<DocDetailBean.Data.ListBean, BaseViewHolder>(
                    R.layout.item_choice,
                    list
                ) {

                    override fun convert(
                        helper: BaseViewHolder?,
                        item: DocDetailBean.Data.ListBean?
                    ) {
                        if (helper != null) {
                            var name: String? = ""
                            var cover: String? = ""
                            if (item?.group_id == 0){
                                item?.publisher?.let {
                                    name = it.name
                                    cover = it.avatar_url
                                }
                            }else{
                                item?.groups?.let {
                                    name = it.name
                                    cover = it.img_url
                                }
                            }

                            val likeIcon = if (TextUtils.equals(
                                    item?.is_like,
                                    "0"
                                )
                            ) R.drawable.home_zan else R.drawable.img_zaned
                            helper.addOnClickListener(R.id.tv_like)
                                .setVisible(
                                    R.id.line, helper.layoutPosition != list.size - 1
                                )
                                .setText(R.id.tv_title, item?.title)
                                .setText(R.id.tv_details, item?.desc)
                                .setText(R.id.tv_name, name)
                                .setText(R.id.tv_like, item?.likes)
                                .setText(R.id.tv_common, item?.comments)
                                .setText(R.id.tv_look, item?.hits)

                            val textView: TextView = helper.getView(R.id.tv_like)
                            textView.setCompoundDrawablesWithIntrinsicBounds(
                                likeIcon,
                                0,
                                0,
                                0
                            )
                            GlideUtil.getInstance().setHeadPic(mContext,cover,
                                helper.getView(R.id.iv_head), null)
                        }
                    }
                }
            }
            // Video rows show the title, the view count and the duration from extend_info. They
            // register no like label, so the child click listener never fires for them.
            2 -> {
                adapter =
                    object : BaseQuickAdapter<DocDetailBean.Data.ListBean, BaseViewHolder>(R.layout.item_video,list) {
                        override fun convert(
                            helper: BaseViewHolder?,
                            item: DocDetailBean.Data.ListBean?
                        ) {
                            if (helper != null) {
                                helper.setText(R.id.tv_name,item?.title)
                                    .setText(R.id.look_num,item?.hits)
                                    .setText(R.id.tv_duration,item?.extend_info?.video_time)
                            }
                            GlideUtil.getInstance()
                                .setPic(mContext,item?.img_url,helper?.getView(R.id.iv_cover),null)
                        }
                    }
            }
        }

        // The gap between rows is 10dp, converted to pixels.
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .addItemDecoration(SpacesItemDecoration(UsedUtil.dip2px(requireContext(), 10f), RecyclerView.VERTICAL))
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // On the first call the list is still empty; rows appear when a request succeeds.
        adapter?.notifyDataSetChanged()
    }

    /**
     * objType is the category string chosen from status; the token, the owner id and the current
     * page are sent with it.
     */
    private fun docIndex(objType: String) {
        retrofitApi.docIndex(SPUtils.getToken(context),ownerId,objType,page)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<DocDetailBean>(context) {
                override fun onSuccess(t: DocDetailBean?) {
                    // Ignores the result once the fragment's view is gone, because the lines below
                    // need requireView.
                    if (view?.findViewById<SmartRefreshLayout>(R.id.srl_refresh) == null) return
                    requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMore()
                    // Page 1 replaces the rows and later pages append. Example: 10 rows are loaded
                    // and page 2 returns 10 more, so the list holds 20.
                    if (page == 1) list.clear()
                    list.addAll(t?.data?.list!!)
                    // The empty view is set only when nothing is loaded at all; later pages only
                    // append, so the list can't become empty from them.
                    if (list.size == 0){
                        emptyView()
                    }
                    adapter?.notifyDataSetChanged()
                }

                // This stops the load-more spinner on failure too, or it would keep spinning, and
                // steps the page back so the next load-more asks for the same page again.
                override fun onFailed(reason: String?) {
                    super.onFailed(reason)
                    view?.findViewById<SmartRefreshLayout>(R.id.srl_refresh)?.finishLoadMore()
                    if (page > 1) page--
                }
            })
    }

    /**
     * Same as docIndex apart from the endpoint; success and failure are handled the same way.
     */
    private fun articleGroup(objType: String) {
        retrofitApi.articleGroup(SPUtils.getToken(context),ownerId,objType,page)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<DocDetailBean>(context){
                override fun onSuccess(t: DocDetailBean?) {
                    if (view?.findViewById<SmartRefreshLayout>(R.id.srl_refresh) == null) return
                    requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMore()
                    if (page == 1) list.clear()
                    list.addAll(t?.data?.list!!)
                    if (list.size == 0){
                        emptyView()
                    }
                    adapter?.notifyDataSetChanged()
                }

                override fun onFailed(reason: String?) {
                    super.onFailed(reason)
                    view?.findViewById<SmartRefreshLayout>(R.id.srl_refresh)?.finishLoadMore()
                    if (page > 1) page--
                }
            })
    }

    /**
     * Builds a full-size placeholder with an icon and a "no related content" message and passes it
     * to the adapter as its empty view.
     */
    private fun emptyView() {
        val headView = layoutInflater.inflate(R.layout.empty_layout, null)
        headView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val tv = headView.findViewById<TextView>(R.id.tv)
        val iv = headView.findViewById<ImageView>(R.id.iv)
        iv.setImageResource(R.drawable.img_empty)
        tv.text = "暂无相关内容"
        adapter?.setEmptyView(headView)
    }

    /**
     * Public reload from page 1 for callers outside the fragment. It takes position and type as
     * arguments instead of reading the status and type fields, with the same mapping: position 2
     * with type 1 calls articleGroup("2"). The adapter layout and the click targets still follow
     * the stored status.
     */
    fun refresh(position: Int,type:Int) {
            page = 1
            when (position) {
                0 -> {
                    if (type == 0){
                        docIndex("1")
                    }else{
                        articleGroup("1")
                    }
                }
                1 -> {
                    if (type == 0){
                        docIndex("3")
                    }else{
                        articleGroup("3")
                    }
                }
                2 -> {
                    if (type == 0){
                        docIndex("2")
                    }else{
                        articleGroup("2")
                    }
                }
            }
    }

    /**
     * Only a successful request triggers the local toggle; on failure, is_like and likes stay as
     * they were.
     */
    private fun articleLike(isLike :String,id : String,position: Int) {
        retrofitApi.articleLike(SPUtils.getToken(context),id)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(context){
                override fun onSuccess(t: BaseData?) {
                    listLike(isLike, position)

                }
            })
    }

    private fun listLike(isLike :String,position :Int) {
        // Flips the state captured at click time. Example: isLike "0" with likes "5" becomes
        // is_like "1" with likes "6", and a second tap gives "0" and "5" again.
        list[position].is_like = if (stringIsEquals(isLike,"0")) "1" else "0"
        // The count follows the new state: it goes down by one when the state became "0" and up by
        // one otherwise. likes must hold a decimal integer string for the parse to succeed.
        list[position].likes =  if (stringIsEquals(list[position].is_like,"0")) (list[position].likes.toInt() - 1).toString() else (Integer.parseInt(list[position].likes) + 1).toString()
        // Rebinds only this row, which updates both the icon and the count.
        adapter?.notifyItemChanged(position)
    }

}
