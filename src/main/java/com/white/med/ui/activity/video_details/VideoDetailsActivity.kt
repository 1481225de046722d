/*
 * Shows one video item's detail screen: the item id from the intent drives a detail request, a
 * JzvdStd player and a paged comment list. initView reads the extras, builds the adapter and calls
 * getData; a successful detail goes through initVideo, which fills the like, collect, comment and
 * share counters and then calls commentIndex. Pull-to-refresh restarts from getData with page 1,
 * while load-more only advances page and calls commentIndex. The fields parentId and other_userid
 * are shared state: the comment menu's reply option sets them, the send action reads them, and a
 * keyboard-hidden layout pass clears them when the input is empty.
 */
package com.white.med.ui.activity.video_details

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityVideoDetailsBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.article_case_details.bean.ArticleCaseDetailsBean
import com.white.med.ui.activity.article_case_details.bean.CommentBean
import com.white.med.ui.activity.login.LoginActivity
import com.white.med.ui.adapter.CommentFirstAdapter
import com.white.med.ui.bean.ReportBean
import com.white.med.util.Constants
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.WxShareUtils
import com.white.med.util.isCheckLogin
import com.white.med.util.onClick
import com.white.med.util.t
import com.white.med.widget.dialog.CurrencyDialog
import com.white.med.widget.dialog.OCDialog
import com.white.med.widget.dialog.ReportDialog
import com.white.med.widget.dialog.ShareDialog

import org.jetbrains.anko.startActivity

/**
 * 视频详情
 */
class VideoDetailsActivity : BaseActivity<ActivityVideoDetailsBinding>() {
    companion object {
        /**
         * Puts the title and id under the keys "title" and "id", which initView reads back; a null
         * context starts nothing.
         */
        fun start(context: Context?, title: String, id: String) {
            context?.let { it.startActivity<VideoDetailsActivity>("title" to title, "id" to id) }
        }
    }

    /**
     * Intent title, shown both in tv_title and, after the detail loads, in tv_name.
     */
    private lateinit var title: String

    /**
     * Wraps the same list instance held in list, so changing list and then calling
     * notifyDataSetChanged is how the view updates.
     */
    lateinit var adapter: CommentFirstAdapter
    /**
     * First-level comments of every page loaded so far; cleared only when page 1 is reloaded.
     */
    var list: MutableList<CommentBean.Data.DataBean> = mutableListOf()
    var id: String? = ""
    var userId: String? = ""
    var name: String? = ""
    /**
     * Id of the comment being replied to; when empty, the send action submits "0" instead.
     */
    var parentId: String? = ""
    /**
     * Local like count, updated without a server round trip after each like toggle.
     */
    var likes = 0
    /**
     * Compared only against "0"; any other value, null included, counts as liked when choosing the
     * icon.
     */
    var isLike: String? = "" // (0否，1是)
    var collects: Int = 0//收藏数量
    var isCollect: Int = 0  // (0否，1是)
    /**
     * coverUrl, titleText and desc are cached from the detail so toBitmap can build a share later.
     */
    var coverUrl: String = ""
    var titleText: String = ""
    var desc: String = ""
    /**
     * Author id of the comment being replied to; kept and cleared together with parentId.
     */
    var other_userid: String? = ""
    /**
     * One-based comment page; raised before load-more and rolled back by commentIndex if that load
     * fails.
     */
    var page: Int = 1

    override fun initView() {
        // A string template is used, so a missing extra becomes the text "null" rather than a null
        // title.
        title = "${intent.getStringExtra("title")}"
        id = intent.getStringExtra("id")

        findViewById<TextView>(R.id.tv_title).t(title)

        // initAdapter runs before getData so the adapter already exists when commentIndex's
        // callback notifies it.
        initAdapter()
        getData()
    }

    override fun events() {
        findViewById<ImageView>(R.id.iv_back).onClick {
            finish()
        }

        // Refresh reloads the detail and then comments through initVideo; load-more skips the
        // detail and fetches only the next comment page.
        findViewById<SmartRefreshLayout>(R.id.srl_refresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                commentIndex()
            }
        })

        binding.jzVideo.setPlayCallback { }

        // Detects the soft keyboard on every layout pass by comparing the root view height with
        // the bottom of the visible window frame.
        findViewById<ConstraintLayout>(R.id.c_layout)
                .viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val r = Rect()
                        findViewById<ConstraintLayout>(R.id.c_layout).getWindowVisibleDisplayFrame(r)
                        val screenHeight: Int = findViewById<ConstraintLayout>(R.id.c_layout).rootView.height
                        // For example, root height 2000 and visible bottom 1200 give 800, above
                        // 100, so the keyboard counts as shown; a bottom of 1990 gives 10 and
                        // counts as hidden.
                        val heightDifference = screenHeight - r.bottom

                        //大于100算是软键盘撑出的高度
                        if (heightDifference > 100) {
                            //软件盘显示
                            Log.v("hjb", "不可视区域高度大于100，则键盘显示")
                        } else {
                            //隐藏
                            Log.v("hjb", "不可视区域高度小于100，则键盘隐藏")
                            // When the keyboard hides, the layout scrolls back to the top. If
                            // nothing was typed, the reply target is dropped, so the next send is
                            // top-level.
                            findViewById<ConstraintLayout>(R.id.c_layout).scrollTo(0, 0)
                            if (stringIsEmpty(findViewById<EditText>(R.id.ed_comment).text.toString())) {
                                parentId = ""
                                other_userid = ""
                            }
                        }
                    }
                })

        // Only IME_ACTION_SEND is handled; returning true consumes the action, and false leaves it
        // to the system.
        findViewById<EditText>(R.id.ed_comment).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (!isCheckLogin(this)) {
                    LoginActivity.start(this)
                    return@setOnEditorActionListener false
                }

                // Author id and nickname come from the stored user at the moment of sending, after
                // the login check above.
                userId = SPUtils.getUser(this).id
                name = SPUtils.getUser(this).nickname
                // id!!, userId!! and name!! require the intent id and stored user fields to be
                // non-null. Empty reply fields are sent as "0".
                commentSave(
                        id!!,
                        findViewById<EditText>(R.id.ed_comment).text.toString(),
                        userId!!,
                        name!!, if (stringIsEmpty(parentId)) {
                    "0"
                } else {
                    parentId!!
                }, if (stringIsEmpty(other_userid)) {
                    "0"
                } else {
                    other_userid!!
                }
                )
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Tapping a first-level comment opens the menu with type 0; childPosition is -1 because
        // type 0 never reads it.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (!isCheckLogin(this)) {
                LoginActivity.start(this)
                return@setOnItemClickListener
            }
            // Passes the comment author's id so the menu can offer delete for the user's own
            // comment and report otherwise.
            initOCDialog(position, -1, list.get(position).user_id.toString(), 0)
        }

        findViewById<TextView>(R.id.tv_zan).onClick {
            if (!isCheckLogin(this)) {
                LoginActivity.start(this)
                return@onClick
            }
            // Passes the current state so the success handler can flip from it.
            articleLike(isLike!!)
        }

        findViewById<TextView>(R.id.tv_collect).onClick {
            if (!isCheckLogin(this)) {
                LoginActivity.start(this)
                return@onClick
            }
            // Converted to text to match articleCollect, which compares it with "0".
            articleCollect(isCollect.toString())
        }

        findViewById<TextView>(R.id.tv_share).onClick {
            if (!isCheckLogin(this)) {
                LoginActivity.start(this)
                return@onClick
            }
            shareDialog()
        }
    }


    private fun getData() {
        // Sends the stored token and this item's id; onSuccess forces data?.data!!, so a response
        // without data throws there.
        retrofitApi.articleDetail(SPUtils.getToken(this), id)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<ArticleCaseDetailsBean>(this) {
                    override fun onSuccess(data: ArticleCaseDetailsBean?) {
                        initVideo(data?.data!!)
                    }

                    override fun onFailed(msg: String?) {
                        super.onFailed(msg)
                        // No comment load follows a failed detail, so the refresh ends here.
                        findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishRefresh()
                    }
                })
    }

    fun initVideo(data: ArticleCaseDetailsBean.Data) {
        // The player is set up with the detail's video URL and an empty title.
        findViewById<JzvdStd>(R.id.jz_video).setUp(data.extend_info.video_url, "")
        // PROGRESS_DRAG_RATE is set through the Jzvd class, so the value applies to every player,
        // not just this one.
        Jzvd.PROGRESS_DRAG_RATE = 2.0f  //设置滑动速度
        titleText = data.title
        desc = data.desc
        coverUrl = data.img_url
        Glide.with(this).load(data.img_url).into(findViewById<JzvdStd>(R.id.jz_video).posterImageView)
        findViewById<TextView>(R.id.tv_name).t(title)
        isLike = data.is_like
        // toInt throws NumberFormatException if likes is not a whole number; the same holds for
        // collects below.
        likes = data.likes.toInt()
        findViewById<TextView>(R.id.tv_zan).also {
            it.t(data.likes)
            // "0" selects the unliked icon; any other value selects the liked one.
            it.setCompoundDrawablesWithIntrinsicBounds(if (stringIsEquals(isLike, "0")) R.drawable.home_zan else R.drawable.img_zaned, 0, 0, 0)
        }

        isCollect = data.is_collect
        findViewById<TextView>(R.id.tv_collect).also {
            collects = data.collects.toInt()
            it.t(data.collects)
            // isCollect 0 shows the plain collect icon, any other value the collected one.
            it.setCompoundDrawablesWithIntrinsicBounds(if (stringIsEquals(isCollect.toString(), "0")) R.drawable.iv_collect else R.drawable.img_collected, 0, 0, 0)
        }

        // Null comment and share counts are shown as "0".
        findViewById<TextView>(R.id.tv_comment).t(data.comments ?: "0")

        findViewById<TextView>(R.id.tv_share).t(data.forwarding ?: "0")

        // Comments load only after the detail succeeds, so a failed detail leaves the list as it
        // was.
        commentIndex()
    }

    private fun initAdapter() {
        adapter = CommentFirstAdapter(2, list)
        findViewById<RecyclerView>(R.id.rv_comment).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_comment).adapter = adapter
        // Binds the still-empty list; rows appear once commentIndex fills it and notifies again.
        adapter.notifyDataSetChanged()
    }

    /**
     * The id parameter is the tapped comment's author id. type 0 addresses list[position]; any
     * other type addresses list[position].child_list[childPosition].
     */
    fun initOCDialog(position: Int, childPosition: Int, id: String, type: Int) {
        val options = mutableListOf<String>().also {
            it.add("回复")
            it.add("复制")
            // The third option depends on ownership, and the handler below repeats the same check,
            // so index 2 does what its label says.
            it.add(if (stringIsEquals(id, SPUtils.getUser(this).id)) "删除" else "举报")
        }

        OCDialog(this)
                .oc(options, object : OCDialog.Listener {
                    override fun onListener(dialog: Dialog?, i: Int?) {
                        when (i) {
                            0 -> {
                                // Reply stores the target comment and its author, then opens the
                                // keyboard; the send action picks both up.
                                parentId = if (type == 0) {
                                    // 一级点赞或者回复
                                    list.get(position).id.toString()
                                } else {
                                    //二级点赞或者回复
                                    list.get(position).child_list.get(childPosition).id
                                }

                                other_userid = if (type == 0) {
                                    // 一级点赞或者回复
                                    list.get(position).user_id.toString()
                                } else {
                                    //二级点赞或者回复
                                    list.get(position).child_list.get(childPosition).user_id.toString()
                                }

                                showInput()

                            }

                            1 -> {
                                // Copies the text of the chosen comment, first-level or child,
                                // through UsedUtil.getCopy.
                                UsedUtil.getCopy(this@VideoDetailsActivity, if (type == 0) list.get(position).content
                                        else list.get(position).child_list.get(childPosition).content)
                            }

                            2 -> {
                                // Own comment: confirm, then delete. Someone else's comment: pick
                                // a report reason.
                                if (stringIsEquals(id, SPUtils.getUser(this@VideoDetailsActivity).id)) {
                                    //删除
                                    initCurrencyDialog(if (type == 0) {
                                        // 一级点赞或者回复
                                        list.get(position).id.toString()
                                    } else {
                                        //二级点赞或者回复
                                        list.get(position).child_list.get(childPosition).id
                                    })
                                } else {
                                    //举报
                                    initReportDialog(if (type == 0) {
                                        // 一级点赞或者回复
                                        list.get(position).id.toString()
                                    } else {
                                        //二级点赞或者回复
                                        list.get(position).child_list.get(childPosition).id
                                    })
                                }
                            }
                        }
                        // The menu closes after any choice, including an index none of the
                        // branches handles.
                        dialog?.dismiss()
                    }

                }).show()
    }


    /**
     * The 100 ms wait runs on a background thread so the UI is not blocked; the keyboard request
     * itself is posted back with runOnUiThread. Mode 0 here and mode 1 in commentSave match the
     * existing show and hide notes.
     */
    fun showInput() {
        var thread = object : Thread() {
            override fun run() {
                try {
                    sleep(100L)
                    this@VideoDetailsActivity.runOnUiThread {
                        //弹出软键盘
                        UsedUtil.InputMethodManager(this@VideoDetailsActivity, findViewById<EditText>(R.id.ed_comment), 0);
                    }
                } catch (e: Exception) {
                    // An interrupted sleep is only printed, and then the keyboard is not shown.
                    e.printStackTrace()
                }
            }
        }
        thread.start()
    }

    private fun initReportDialog(content_id: String) {
        // Six fixed reasons, all unselected; the text of the tapped one becomes the report
        // description.
        var reportList = mutableListOf<ReportBean>()
        var reportBean: ReportBean = ReportBean()
        reportBean.isSelect = false
        reportBean.str = "广告内容"
        reportList.add(reportBean);

        var reportBean1: ReportBean = ReportBean()
        reportBean1.isSelect = false
        reportBean1.str = "不友善内容"
        reportList.add(reportBean1);

        var reportBean2: ReportBean = ReportBean()
        reportBean2.isSelect = false
        reportBean2.str = "造谣，伪科学"
        reportList.add(reportBean2);

        var reportBean3: ReportBean = ReportBean()
        reportBean3.isSelect = false
        reportBean3.str = "违法违规"
        reportList.add(reportBean3);

        var reportBean4: ReportBean = ReportBean()
        reportBean4.isSelect = false
        reportBean4.str = "色情低俗"
        reportList.add(reportBean4);

        var reportBean5: ReportBean = ReportBean()
        reportBean5.isSelect = false
        reportBean5.str = "其他"
        reportList.add(reportBean5);

        ReportDialog(this)
                .report(reportList, object : ReportDialog.Listener {
                    override fun onListener(dialog: Dialog?, position: Int) {
                        // The dialog hands back only a position, which indexes this same
                        // reportList to get the reason text.
                        Log.d("isSelect", "${reportList.get(position).str}: ${position}")

                        report(content_id, reportList.get(position).str)
                        dialog?.dismiss()
                    }

                }).show()

    }

    fun report(id: String, description: String) {
        // Sends the comment id, the fixed value "2", the reason text and this.id; the parameter id
        // shadows the activity's item id, so this.id is needed here.
        retrofitApi.report(SPUtils.getToken(this), id, "2", description, this.id)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<BaseData>(this) {
                    override fun onSuccess(data: BaseData?) {
                        toast("举报成功")
                    }
                })

    }

    /**
     * commentDel runs only from the confirm button; dismissing the dialog another way deletes
     * nothing.
     */
    private fun initCurrencyDialog(id: String) {
        CurrencyDialog.Builder()
                .setContext(this)
                .setContent("是否确认要删除该评论？")
                .setTvRight("确认")
                .setSureListener { dialog ->
                    commentDel(id)
                    dialog.dismiss()
                }
                .build().show()
    }

    private fun commentDel(id: String) {
        retrofitApi.commentDel(SPUtils.getToken(this), id)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<BaseData>(this) {
                    override fun onSuccess(data: BaseData?) {
                        toast("删除成功")
                        // After a delete, comments reload from page 1.
                        page = 1
                        commentIndex()
                    }

                })
    }

    /**
     * Handles refresh, load-more, post-delete and post-send loads alike, ending both the refresh
     * and load-more indicators in each case.
     */
    fun commentIndex() {
        retrofitApi.commentIndex(SPUtils.getToken(this), id, page)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<CommentBean>(this) {
                    override fun onSuccess(data: CommentBean?) {
                        findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMore()
                        // Page 1 replaces the list; later pages append to it.
                        if (page == 1) {
                            list.clear()
                        }
                        // list!! throws if the response has no comment list.
                        list.addAll(data?.data?.list!!);

                        // The empty view is set only when the combined list is empty, so an empty
                        // later page leaves earlier rows in place.
                        if (list.size == 0) {
                            var emptyView: View = layoutInflater.inflate(R.layout.empty_layout, null)
                            emptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            var tv: TextView = emptyView.findViewById(R.id.tv)
                            var iv: ImageView = emptyView.findViewById(R.id.iv)
                            iv.setImageResource(R.drawable.img_empty)
                            tv.text = "暂无相关内容"
                            adapter.setEmptyView(emptyView)
                        }
                        adapter.notifyDataSetChanged()
                    }

                    override fun onFailed(msg: String?) {
                        super.onFailed(msg)
                        findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMore()
                        // Undoes the increment made by load-more. For example, if page 3 fails,
                        // page returns to 2 and the next load-more asks for 3 again. Page 1 is
                        // never lowered.
                        if (page > 1) {
                            page = page.minus(1)
                        }
                    }

                })
    }

    /**
     * The parameters parentId and other_userid shadow the fields of the same name and hold the
     * "0"-substituted values.
     */
    private fun commentSave(objId: String, content: String, userId: String, name: String, parentId: String, other_userid: String) {
        retrofitApi.commentSave(SPUtils.getToken(this), objId, content, userId, name, parentId, other_userid)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<BaseData>(this) {
                    override fun onSuccess(data: BaseData?) {
                        // Reloads from the first page so the new comment shows up.
                        page = 1
                        commentIndex()
                        //隐藏软键盘
                        UsedUtil.InputMethodManager(
                                this@VideoDetailsActivity,
                                findViewById<EditText>(R.id.ed_comment), 1
                        );
                        // Clearing the input lets the next keyboard-hidden layout pass reset the
                        // reply target fields.
                        findViewById<EditText>(R.id.ed_comment).t("")
                    }
                })
    }

    /**
     * One endpoint toggles the like. The reply body is not read: on success the state flips from
     * the like value passed in.
     */
    private fun articleLike(like: String) {
        retrofitApi.articleLike(SPUtils.getToken(this), id)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<BaseData>(this) {
                    override fun onSuccess(data: BaseData?) {
                        isLike = if (stringIsEquals(like, "0")) {
                            "1"
                        } else {
                            "0"
                        }
                        // For example, with like "0" and 5 likes, isLike becomes "1" and the count
                        // 6; with like "1", it becomes "0" and 4.
                        likes = if (stringIsEquals(isLike, "0")) {
                            likes.minus(1)
                        } else {
                            likes.plus(1)
                        }
                        findViewById<TextView>(R.id.tv_zan).also {
                            it.t(likes.toString())
                            it.setCompoundDrawablesWithIntrinsicBounds(if (stringIsEquals(isLike, "0")) R.drawable.home_zan else R.drawable.img_zaned, 0, 0, 0)
                        }
                    }
                })
    }

    /**
     * Same toggle pattern as articleLike, but with an integer flag.
     */
    private fun articleCollect(is_collect: String) {
        retrofitApi.articleCollect(SPUtils.getToken(this), id)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<BaseData>(this) {
                    override fun onSuccess(data: BaseData?) {
                        isCollect = if (stringIsEquals(is_collect, "0")) {
                            1
                        } else {
                            0
                        }
                        // For example, with is_collect "0" and 3 collects, isCollect becomes 1 and
                        // the count 4.
                        collects = if (stringIsEquals(isCollect.toString(), "0")) {
                            collects.minus(1)
                        } else {
                            collects.plus(1)
                        }
                        findViewById<TextView>(R.id.tv_collect).also {
                            it.t(collects.toString())
                            it.setCompoundDrawablesWithIntrinsicBounds(if (isCollect == 0) R.drawable.iv_collect else R.drawable.img_collected, 0, 0, 0)
                        }
                    }

                })
    }

    /**
     * Records a share on the server first; only on success does it build and send the share.
     */
    private fun articleForwarding(dialog: Dialog?, i: Int) {
        retrofitApi.articleForwarding(SPUtils.getToken(this), id)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<BaseData>(this) {
                    override fun onSuccess(data: BaseData?) {
                        // Raises the shown share count by parsing the text of tv_share; the text
                        // must be a whole number or toInt throws.
                        findViewById<TextView>(R.id.tv_share).text = (findViewById<TextView>(R.id.tv_share).text.toString().toInt() + 1).toString()
                        // The cast needs the dialog that shareDialog passed in, which is a
                        // ShareDialog.
                        toBitmap(this@VideoDetailsActivity, dialog as ShareDialog, i)
                    }
                })
    }

    private fun shareDialog() {
        ShareDialog(this)
                .share(object : ShareDialog.Listener {
                    override fun onShareListener(dialog: Dialog?, i: Int) {
                        // i is the share channel picked in the dialog, passed unchanged to
                        // articleForwarding and then to toBitmap.
                        articleForwarding(dialog, i)
                    }
                }).show()
    }

    /**
     * Loads coverUrl as a bitmap. Success shares with that image and failure shares without one; i
     * == 2 copies the link instead of sharing. context!! requires a non-null context.
     */
    fun toBitmap(context: Context?, dialog: ShareDialog, i: Int) {
        var bp: Bitmap? = null
        Glide.with(context!!).asBitmap().load(coverUrl).into(object : SimpleTarget<Bitmap?>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                bp = resource
                // The link adds this item's id and type=2 to Constants.SHARE_URL; the failure
                // branch builds the same link.
                val url: String = Constants.SHARE_URL + "id=" + id + "&type=2"
                if (i != 2) {//非复制
                    WxShareUtils.shareWeb(this@VideoDetailsActivity, i, url, titleText, desc, bp)
                } else {
                    UsedUtil.getCopy(this@VideoDetailsActivity, url)
                }
                // Both branches close the share dialog whether the cover loaded or not.
                dialog.dismiss();
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                val url: String = Constants.SHARE_URL + "id=" + id + "&type=2"
                if (i != 2) {//非复制
                    WxShareUtils.shareWeb(this@VideoDetailsActivity, i, url, titleText, desc, null)
                } else {
                    UsedUtil.getCopy(this@VideoDetailsActivity, url)
                }
                dialog.dismiss();
            }
        })

    }

    override fun onBackPressed() {
        // The activity handles back in the normal way only when Jzvd.backPress returns false.
        if (!Jzvd.backPress()) {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // Every Jzvd player is released whenever the screen is paused.
        Jzvd.releaseAllVideos()
    }

    override fun getLayoutId() = R.layout.activity_video_details

    override fun getScreenMode() = 0
}
