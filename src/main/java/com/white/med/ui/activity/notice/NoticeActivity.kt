/*
 * Shows one of three notice lists in a single RecyclerView with pull-to-refresh and load-more:
 * likes received, comments received, or new followers, picked by the "status" intent extra.
 * initView reads status, sets the title, builds only the matching adapter and loads the first
 * page. events wires refresh and load-more to the same loader, which resets or advances the shared
 * page counter. Each loader replaces or appends rows, shows an empty view when nothing is left,
 * and rolls back the page on failure. Comment rows open dialogs for reply, open post, report and
 * delete; follow rows flip their follow flag once the server confirms.
 */
package com.white.med.ui.activity.notice

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityNoticeBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.article_case_details.ArticleCaseDetailsActivity
import com.white.med.ui.activity.doctor_details.DoctorDetailsActivity
import com.white.med.ui.activity.notice.adapter.NewFollowAdapter
import com.white.med.ui.activity.notice.adapter.ReceivedCommentAdapter
import com.white.med.ui.activity.notice.adapter.ZCAdapter
import com.white.med.ui.activity.notice.bean.CommentBean
import com.white.med.ui.activity.notice.bean.LikeBean
import com.white.med.ui.activity.notice.bean.NoticeFollowBean
import com.white.med.ui.bean.ReportBean
import com.white.med.util.SPUtils
import com.white.med.util.onClick
import com.white.med.util.t
import com.white.med.util.UsedUtil
import com.white.med.widget.dialog.CommentDialog
import com.white.med.widget.dialog.CurrencyDialog
import com.white.med.widget.dialog.OCDialog
import com.white.med.widget.dialog.ReportDialog
import kotlinx.android.synthetic.main.base_title_layout.*
import kotlinx.android.synthetic.main.activity_notice.*
import org.jetbrains.anko.startActivity

class NoticeActivity : BaseActivity<ActivityNoticeBinding>() {
    /**
     * Selects the list shown. Only 0, 1 and 2 lead to any setup; any other value leaves the title
     * unset, builds no adapter, and the refresh listener then calls no loader.
     */
    var status = 0
    /**
     * One-based page counter shared by all three loaders. Load-more raises it before the request
     * and a failed request lowers it again, so it stays on the last page that loaded.
     */
    var page = 1
    /**
     * Row data for the likes list. The loaders mutate this list and then call notifyDataSetChanged
     * on zAdapter, which was built from it.
     */
    private val zList = ArrayList<LikeBean.Data.DataBean>()
    private val fList = ArrayList<NoticeFollowBean.Data.DataBean>()
    private val cList = ArrayList<CommentBean.Data.DataBean>()
    /**
     * Only the adapter that matches status is ever assigned; reading either of the other two
     * throws UninitializedPropertyAccessException.
     */
    lateinit var zAdapter: ZCAdapter
    lateinit var fAdapter: NewFollowAdapter
    lateinit var cAdapter: ReceivedCommentAdapter
    /**
     * Kept in a field so that the menu's own listener can dismiss it after handling a choice.
     */
    var ocDialog: OCDialog? = null
    private var reportDialog: ReportDialog? = null

    override fun initView() {
        // With no extra the default is 0, so the likes list is shown.
        status = intent.getIntExtra("status", 0)
        when (status) {
            0 -> {
                tv_title.t("收到的赞")
                initZAdapter()
                whoLike()
            }
            1 -> {
                tv_title.t("收到的评论")
                initCAdapter()
                whoComment()
            }
            2 -> {
                tv_title.t("新增关注")
                initFAdapter()
                whoCollect()
            }
        }
    }

    override fun events() {
        iv_back.onClick { finish() }
        srl_refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request. If the request fails, onFailed lowers it
                // again.
                page++
                when (status) {
                    0 -> whoLike()
                    1 -> whoComment()
                    2 -> whoCollect()
                }
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Setting page to 1 makes the loader clear the list before adding rows, so a
                // refresh replaces the list instead of appending to it.
                page = 1
                when (status) {
                    0 -> whoLike()
                    1 -> whoComment()
                    2 -> whoCollect()
                }
            }
        })
    }

    private fun initZAdapter() {
        zAdapter = ZCAdapter(zList)
        zAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_head)
                // Only the avatar reacts. The second argument is the constant "2" here, while
                // follow rows pass the row's own user_type.
                DoctorDetailsActivity.start(this, zList[position].user_id.toString(), "2")
        }
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = zAdapter
    }

    private fun initFAdapter() {
        fAdapter = NewFollowAdapter(fList)
        fAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_btn) {
                // The is_collect value read at click time is passed on. onCollected flips it
                // only after the server confirms the request.
                usersCollect(fList[position].user_id.toString(), position, fList[position].is_collect.toString())
            } else {
                // Any child click other than the follow button opens the profile, using the row's
                // own user_type.
                DoctorDetailsActivity.start(this, fList[position].user_id.toString(), fList[position].user_type.toString())
            }
        }
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = fAdapter
    }

    private fun initCAdapter() {
        cAdapter = ReceivedCommentAdapter(cList)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = cAdapter
        // Child clicks handle reply and avatar directly. A click on the rest of the row goes to
        // the menu dialog set below.
        cAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_reply) {
                initCommentDialog(position)
            } else if (view.id == R.id.iv_head) {
                DoctorDetailsActivity.start(this, cList[position].user_id.toString(), "2")
            }
        }
        cAdapter.setOnItemClickListener { adapter, view, position ->
            initOCDialog(position)
        }
    }

    private fun initCommentDialog(position: Int) {
        CommentDialog(this).comment("发表评论", object : CommentDialog.Listener {
            override fun onSendListener(dialog: Dialog?, content: String?, editText: EditText) {
                // The reply carries the current user's id and nickname from SPUtils, the clicked
                // comment's id as parent, its author as the other user and obj_id as the post. The
                // dialog closes right away, before the server answers.
                commentSave(editText, cList[position].obj_id.toString(), content!!, SPUtils.getUser(this@NoticeActivity).id, SPUtils.getUser(this@NoticeActivity).nickname, cList[position].id.toString(), cList[position].user_id.toString())
                dialog?.dismiss()
            }
        }).show()
    }

    private fun initOCDialog(position: Int) {
            // The menu order matters: onListener maps index 0 to reply, 1 to open post, 2 to
            // report and 3 to delete.
            val list = ArrayList<String>()
            list.add("回复评论")
            list.add("查看帖子")
            list.add("举报")
            list.add("删除")
            ocDialog = OCDialog(this).oc(list, object : OCDialog.Listener {
                override fun onListener(dialog: Dialog?, position1: Int?) {
                    // position is the comment row that opened the menu, and position1 is the
                    // chosen menu entry. A null choice only dismisses the menu.
                    if (position1 != null) {
                        when (position1) {
                            0 -> {
                                initCommentDialog(position)
                            }
                            1 -> {
                                // Maps obj_type to the detail screen's type: 1 gives 0, 3 gives 1,
                                // and any other value gives 2. For example, obj_type 3 opens
                                // ArticleCaseDetailsActivity with type 1.
                                var type = 2
                                if (cList[position].obj_type == 1)
                                    type = 0
                                else if (cList[position].obj_type == 3)
                                    type = 1
                                ArticleCaseDetailsActivity.start(this@NoticeActivity, type, cList[position].obj_id.toString())
                            }
                            2 -> {
                                initReportDialog(position)
                            }
                            3 -> {
                                initCurrencyDialog(position)
                            }
                        }
                    }
                    // Runs for every choice, so the menu closes even while a follow-up dialog
                    // opens.
                    ocDialog?.dismiss()
                }
            })
        ocDialog?.show()
    }

    private fun initCurrencyDialog(position: Int) {
        CurrencyDialog.Builder()
                .setContext(this)
                .setContent("是否确认要删除该评论？")
                .setTvRight("确认")
                .setSureListener { dialog ->
                    commentDel(cList[position].id.toString(), position)
                    dialog.dismiss()
                }.build().show()
    }

    private fun initReportDialog(position:Int) {
        //0： 广告内容； 1:不友善内容； 2:谣言，伪科学； 3： 违法违规； 4：色情低俗； 5：其他
        val list = ArrayList<ReportBean>()
        val bean = ReportBean()
        bean.isSelect = false
        bean.str = "广告内容"
        list.add(bean)
        val bean1 = ReportBean()
        bean1.isSelect = false
        bean1.str = "不友善内容"
        list.add(bean1)
        val bean2 = ReportBean()
        bean2.isSelect = false
        bean2.str = "造谣，伪科学"
        list.add(bean2)
        val bean3 = ReportBean()
        bean3.isSelect = false
        bean3.str = "违法违规"
        list.add(bean3)
        val bean4 = ReportBean()
        bean4.isSelect = false
        bean4.str = "色情低俗"
        list.add(bean4)
        val bean5 = ReportBean()
        bean5.isSelect = false
        bean5.str = "其他"
        list.add(bean5)
            // The ReportDialog listener gets the index of the chosen reason. The request sends
            // that entry's text, not the index.
            reportDialog = ReportDialog(this).report(list, object : ReportDialog.Listener {
                override fun onListener(dialog: Dialog?, position1: Int) {
                    Log.d("isSelect", list[position1].str + ": " + position1)
                    // Sends the comment id, the reason text and the id of the article the comment
                    // belongs to.
                    report(cList[position].id.toString(), list[position1].str, cList[position].articles.id.toString())
                    dialog?.dismiss()
                }
            })
        reportDialog?.show()
    }

    private fun emptyView() {
        // A new empty layout is inflated on each call and set on the adapter that matches status,
        // which is the only one built.
        val inflate = layoutInflater.inflate(R.layout.empty_layout, null)
        inflate.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val tv = inflate.findViewById<TextView>(R.id.tv)
        val iv = inflate.findViewById<ImageView>(R.id.iv)
        iv.setImageResource(R.drawable.img_empty)
        tv.text = "暂无相关内容"
        when (status) {
            0 -> zAdapter.emptyView = inflate
            1 -> cAdapter.emptyView = inflate
            2 -> fAdapter.emptyView = inflate
        }
    }

    private fun whoLike() {
        retrofitApi.whoLike(SPUtils.getToken(this), page)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<LikeBean>(this) {

                    override fun onSuccess(data: LikeBean?) {
                        // The null check skips all UI and list updates if the refresh view is gone
                        // by the time the response arrives.
                        if (srl_refresh != null) {
                            srl_refresh.finishRefresh()
                            srl_refresh.finishLoadMore()
                            // Page 1 replaces the rows and later pages append. For example,
                            // refreshing while on page 3 resets page to 1, clears the list and
                            // adds only the first page.
                            if (page == 1)
                                zList.clear()
                            // The response must carry a non-null list; the double-bang throws if
                            // data or its list is null.
                            zList.addAll(data?.data?.list!!)
                            // The empty view is set only when the whole list is empty, so an empty
                            // later page keeps the rows already shown.
                            if (zList.size == 0) {
                                emptyView()
                            }
                            zAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onFailed(msg: String?) {
                        super.onFailed(msg)
                        srl_refresh.finishRefresh()
                        srl_refresh.finishLoadMore()
                        // The page is lowered only above 1, so it never drops below 1. For
                        // example, a failed move from page 2 to page 3 leaves page at 2.
                        if (page > 1)
                            page--
                    }
                })
    }

    private fun whoComment() {
        // Same flow as whoLike, applied to the received-comments list and its adapter.
        retrofitApi.whoComment(SPUtils.getToken(this), page)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<CommentBean>(this) {

                    override fun onSuccess(data: CommentBean?) {
                        if (srl_refresh != null) {
                            srl_refresh.finishRefresh()
                            srl_refresh.finishLoadMore()
                            if (page == 1)
                                cList.clear()
                            // Page 1 replaces cList and later pages append to it. This list also
                            // supplies the comment ids that the reply, report and delete actions
                            // use by row index.
                            cList.addAll(data?.data?.list!!)
                            if (cList.size == 0) {
                                emptyView()
                            }
                            cAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onFailed(msg: String?) {
                        super.onFailed(msg)
                        srl_refresh.finishRefresh()
                        srl_refresh.finishLoadMore()
                        if (page > 1)
                            page--
                    }
                })
    }

    private fun whoCollect() {
        // Same flow as whoLike, applied to the new-followers list and its adapter.
        retrofitApi.whoCollect(SPUtils.getToken(this), page)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<NoticeFollowBean>(this) {
                    override fun onSuccess(data: NoticeFollowBean?) {
                        if (srl_refresh != null) {
                            srl_refresh.finishRefresh()
                            srl_refresh.finishLoadMore()
                            if (page == 1)
                                fList.clear()
                            // Page 1 replaces fList and later pages append to it. The follow
                            // toggle later indexes into this list by row position.
                            fList.addAll(data?.data?.list!!)
                            if (fList.size == 0) {
                                emptyView()
                            }
                            fAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onFailed(msg: String?) {
                        super.onFailed(msg)
                        srl_refresh.finishRefresh()
                        srl_refresh.finishLoadMore()
                        if (page > 1)
                            page--
                    }
                })
    }

    private fun usersCollect(user_id: String, position: Int, isCollect: String) {
        // There is no onFailed override here, so a failed request leaves the row's follow flag
        // unchanged.
        retrofitApi.usersCollect(SPUtils.getToken(this), user_id)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<BaseData>(this) {
                    override fun onSuccess(data: BaseData?) {
                        onCollected(position, isCollect)
                    }
                })
    }

    private fun onCollected(position: Int, isCollect: String) {
        // isCollect is the string form of is_collect read at click time. "0" becomes 1, and any
        // other value becomes 0. Only that row is redrawn.
        if (isCollect == "0") {
            fList[position].is_collect = 1
        } else {
            fList[position].is_collect = 0
        }
        fAdapter.notifyItemChanged(position)
    }

    private fun commentSave(editText: EditText, obj_id: String, content: String, user_id: String, name: String, p_id: String, other_userid: String) {
        retrofitApi.commentSave(SPUtils.getToken(this), obj_id, content, user_id, name, p_id, other_userid, "1")
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<BaseData>(this) {
                    override fun onSuccess(data: BaseData?) {
                        // Runs only after the server accepts the comment. The list is not
                        // reloaded, so the new reply does not appear until a refresh.
                        UsedUtil.InputMethodManager(this@NoticeActivity, editText, 1)
                    }
                })
    }

    private fun report(comment_id: String, report_content: String, article_id: String) {
        // The comment id goes in as the object being reported, along with the reason text and the
        // article id.
        retrofitApi.report(SPUtils.getToken(this), comment_id, "2", report_content, article_id)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<BaseData>(this) {
                    override fun onSuccess(data: BaseData?) {
                        toast("举报成功")
                    }
                })
    }

    private fun commentDel(comment_id: String, position: Int) {
        retrofitApi.commentDel(SPUtils.getToken(this), comment_id)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<BaseData>(this) {
                    override fun onSuccess(data: BaseData?) {
                        // Shows the server's message, then removes the row at the index captured
                        // when the menu was opened.
                        toast(data?.msg)
                        cAdapter.remove(position)
                    }
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_notice
    }

    override fun getScreenMode(): Int {
        return 0
    }

    companion object {
        fun start(context: Context?, status:Int) {
            // The status value travels as the "status" extra that initView reads. A null context
            // starts nothing because of the safe call.
            context?.startActivity<NoticeActivity>("status" to status)
        }
    }
}
