/*
 * Shows one article or case in detail, chosen by the "status" and "id" intent extras: the body in
 * a WebView, a publisher header, like, collect, follow and share counters, and a paged comment
 * list. initView reads the extras, requests the detail and builds the comment adapter, and events
 * wires every click to a request. initUI stores the detail fields that later handlers read
 * (isLike, isCollect, isConcern, followId, publisherType, userType, titleText, desc, coverUrl) and
 * then loads the comment list. The reply target lives in parentId and other_userid: initOCDialog
 * sets them, the send action posts them through commentSave, and the keyboard listener clears them
 * when the keyboard hides with an empty input. Each request goes through RxUtil.compose and is
 * handed to an observer that is given this activity.
 */
package com.white.med.ui.activity.article_case_details

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityArticleCaseDetailsBinding
import com.white.med.net.RxUtil
import com.white.med.ui.activity.article_case_details.bean.ArticleCaseDetailsBean
import com.white.med.ui.activity.article_case_details.bean.CommentBean
import com.white.med.ui.activity.doctor_details.DoctorDetailsActivity
import com.white.med.ui.activity.factory_details.FactoryDetailsActivity
import com.white.med.ui.activity.login.LoginActivity
import com.white.med.ui.adapter.CommentFirstAdapter
import com.white.med.ui.bean.ReportBean
import com.white.med.util.Constants
import com.white.med.util.GlideUtil
import com.white.med.util.GlobalUtils
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.UsedUtil.getCopy
import com.white.med.util.UsedUtil.getHtmlDataBlack
import com.white.med.util.UsedUtil.getStrTime
import com.white.med.util.isCheckLogin
import com.white.med.util.onClick
import com.white.med.util.t
import com.white.med.widget.dialog.CurrencyDialog
import com.white.med.widget.dialog.OCDialog
import com.white.med.widget.dialog.ReportDialog
import com.white.med.widget.dialog.ShareDialog
import kotlinx.android.synthetic.main.base_title_layout.*
import kotlinx.android.synthetic.main.activity_article_case_details.*
import org.jetbrains.anko.startActivity

/**
 *文章和案例列表  详情页面
 */
class ArticleCaseDetailsActivity : BaseActivity<ActivityArticleCaseDetailsBinding>() {
    /**
     * Assigned in initAdapter. events registers an item click listener on it, so initView must run
     * before events, or the access throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: CommentFirstAdapter
    /**
     * The same list instance is handed to CommentFirstAdapter, and initOCDialog reads it by
     * position, so adapter positions and indexes into this list must line up.
     */
    var list: MutableList<CommentBean.Data.DataBean> = ArrayList()
    /**
     * 0 shows the article title; any other value shows the case title. Nothing else here reads it.
     */
    var status = 0
    /**
     * The article or case id from the intent; used by every request and in the share link.
     */
    var id: String? = ""
    var userId: String? = ""
    var name: String? = ""
    /**
     * The reply target. Empty means a top-level comment, and commentSave then gets "0" for both
     * values.
     */
    var parentId: String? = ""
    var other_userid: String? = ""
    /**
     * Filled from the detail. A value of "0" picks the not-liked drawable, and any other value
     * picks the liked one.
     */
    var isLike: String? = ""
    var titleText = ""
    var desc = ""
    var coverUrl = ""
    /**
     * 1-based comment page. Load-more increments it and refresh resets it to 1.
     */
    var page = 1
    var collects = 0
    var isCollect = 0
    var isConcern = 0
    var likes = 0
    /**
     * Holds the publisher's user_id when the detail has group_id 0, and the group_id otherwise. It
     * is the target for the profile and follow actions.
     */
    var followId = 0
    var publisherType = 0//0专家 1科室集团
    var userType = 0//1是专家0是自媒体
    override fun getLayoutId(): Int = R.layout.activity_article_case_details
    override fun getScreenMode(): Int = 0
    override fun initView() {
        // If the extra is missing it defaults to 0, which shows the article title.
        status = intent.getIntExtra("status", 0)
        id = intent.getStringExtra("id")
        if (status == 0) {
            tv_title.t("文章详情")
        } else {
            tv_title.t("病例详情")
        }
        getData()
        initAdapter()
    }

    override fun events() {
        iv_back.onClick {
            finish()
        }
        srl_refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is incremented before the request, so pulls ask for pages 2, 3 and so
                // on.
                page += 1
                commentIndex()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh reloads the whole detail. initUI then calls commentIndex again with page
                // 1.
                page = 1
                getData()
            }
        })
        //查看主页
        iv_head.onClick {
            // For a personal publisher, the id is compared with the stored user's id, or with an
            // empty string when no user is stored. A match opens the profile through the overload
            // that takes true.
            if (publisherType == 0) {
                if ((followId.toString()).stringIsEquals(if (SPUtils.getUser(this@ArticleCaseDetailsActivity) != null) SPUtils.getUser(
                        this@ArticleCaseDetailsActivity
                    ).id else "")
                ) {
                    DoctorDetailsActivity.start(this@ArticleCaseDetailsActivity, followId.toString(), true)
                } else {
                    DoctorDetailsActivity.start(this@ArticleCaseDetailsActivity, followId.toString(), userType.toString())
                }
            } else {
                FactoryDetailsActivity.start(this@ArticleCaseDetailsActivity, followId.toString())
            }
        }
        //点击关注
        tv_follow.onClick {
            if (publisherType == 0) {
                // The type sent is userType + 1, so userType 0 sends "1" and userType 1 sends "2".
                usersCollect(followId.toString(), isConcern, (userType + 1).toString())
            } else {
                departmentCollect(followId.toString(), isConcern)
            }
        }
        //点赞
        tv_zan.onClick {
            // isLike starts as an empty string and is overwritten by the detail's is_like. The !!
            // throws if that value is null.
            articleLike(isLike!!)
        }
        //评论
        ed_comment.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME send action posts a comment. Other actions return false so the
                // editor handles them normally.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (!this@ArticleCaseDetailsActivity.isCheckLogin()) {
                        LoginActivity.start(this@ArticleCaseDetailsActivity)
                        return false
                    }
                    // The user id and nickname are read fresh on each send, after the login check
                    // passes.
                    userId = SPUtils.getUser(this@ArticleCaseDetailsActivity).id
                    name = SPUtils.getUser(this@ArticleCaseDetailsActivity).nickname
                    // Empty reply fields become "0", which marks the comment as top-level.
                    commentSave(
                        id!!, ed_comment.text.toString(), userId!!, name!!,
                        if (parentId.stringIsEmpty()) "0" else parentId!!,
                        if (other_userid.stringIsEmpty()) "0" else other_userid!!
                    )
                    return true
                }
                return false
            }
        })
        //输入框高度监听
        c_layout.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            //获取当前界面可视部分
            c_layout.getWindowVisibleDisplayFrame(r)
            //获取屏幕的高度
            val screenHeight: Int = c_layout.rootView.height
            //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
            val heightDifference = screenHeight - r.bottom
            if (heightDifference > 100) {
                Log.v("hjb", "不可视区域高度大于100，则键盘显示")
            } else {
                Log.v("hjb", "不可视区域高度小于100，则键盘隐藏")
                // On hide the layout scrolls back. The reply target is cleared only when the input
                // is empty, so an unfinished reply keeps its target.
                c_layout.scrollTo(0, 0)
                if (ed_comment.text.toString().stringIsEmpty()) {
                    parentId = ""
                    other_userid = ""
                }
            }
        }
        //评论回复
        adapter.setOnItemClickListener { adapter, view, position ->
            if (!this.isCheckLogin()) {
                LoginActivity.start(this)
                return@setOnItemClickListener
            }
            // Top-level comment: type 0 makes initOCDialog read list[position], and the -1 child
            // index is not used.
            initOCDialog(position, -1, (list[position].user_id).toString(), 0)
        }
        //收藏
        tv_collect.onClick {
            if (!this@ArticleCaseDetailsActivity.isCheckLogin()) {
                LoginActivity.start(this@ArticleCaseDetailsActivity)
                return@onClick
            }
            // The current flag is passed so ArticleCollectObserver is given the state before the
            // toggle.
            articleCollect(isCollect.toString())
        }
        //转发
        tv_share.onClick {
            if (!this@ArticleCaseDetailsActivity.isCheckLogin()) {
                LoginActivity.start(this@ArticleCaseDetailsActivity)
                return@onClick
            }
            shareDialog()
        }
    }

    private fun initAdapter() {
        adapter = CommentFirstAdapter(1, list)
        rv_comment.layoutManager = LinearLayoutManager(this)
        rv_comment.adapter = adapter
    }

    private fun getData() {
        // The result goes to ArticleDetailObserver, which is given this activity.
        retrofitApi.articleDetail(SPUtils.getToken(this), id)
            .compose(RxUtil.compose())
            .subscribe(ArticleDetailObserver(this@ArticleCaseDetailsActivity))
    }

    /**
     * Copies the detail into the views and into the fields the click handlers use, then requests
     * the first comment page.
     */
    internal fun initUI(detailsBean: ArticleCaseDetailsBean.Data) {
        title_name.t(detailsBean.title)
        titleText = detailsBean.title
        desc = detailsBean.desc
        department_name.t(detailsBean.department_name ?: "")
        tv_time.t(getStrTime(detailsBean.published_at, "yyyy-MM-dd"))
        isLike = detailsBean.is_like
        // toInt throws NumberFormatException if likes is not numeric; the same holds for
        // is_concern and collects below.
        likes = detailsBean.likes.toInt()
        tv_zan.t(detailsBean.likes)
        tv_zan.setCompoundDrawablesWithIntrinsicBounds(
            if ((isLike).stringIsEquals("0")) R.drawable.home_zan else R.drawable.img_zaned,
            0, 0, 0
        )
        coverUrl = detailsBean.img_url
        userType = detailsBean.user_type
        // group_id 0 means a personal publisher (publisherType 0). Any other value means a group
        // publisher (publisherType 1), and the group's own id becomes followId.
        if (detailsBean.group_id == 0) {
            publisherType = 0
            followId = detailsBean.user_id.toInt()
            user_name.t(detailsBean.publisher.name ?: "")
            GlideUtil.getInstance().setHeadPic(
                this@ArticleCaseDetailsActivity, detailsBean.publisher.avatar_url,
                iv_head, null
            )
            // A non-zero userType shows hospital, department and professional name joined with no
            // separator. userType 0 shows nothing.
            tv_position.t(
                if (userType != 0)
                    detailsBean.extend_users.hospital +
                            detailsBean.extend_users.department_name +
                            detailsBean.extend_users.professional_name
                else ""
            )
        } else {
            publisherType = 1
            followId = detailsBean.group_id
            user_name.t(detailsBean.groups.name ?: "")
            GlideUtil.getInstance().setHeadPic(
                this@ArticleCaseDetailsActivity, detailsBean.groups.img_url,
                iv_head, null
            )
            tv_position.t(detailsBean.groups?.sub_department_name)
        }
        isConcern = detailsBean.is_concern.toInt()
        tv_follow.t(if ((detailsBean.is_concern).stringIsEquals("0")) "关注" else "已关注")
        if (SPUtils.getUser(this@ArticleCaseDetailsActivity) != null)
            // Hides the follow button when the publisher is the logged-in user. With no stored
            // user this is skipped, and the button keeps its layout visibility.
            tv_follow.visibility = if ((detailsBean.user_id).stringIsEquals(SPUtils.getUser(this@ArticleCaseDetailsActivity).id)) View.GONE else View.VISIBLE
        // A non-empty pdf_url is loaded as a PDF with type 1. Otherwise the HTML content is loaded
        // with type 0.
        initWeb(if (detailsBean.pdf_url.stringIsEmpty()) detailsBean.content else detailsBean.pdf_url, if (!detailsBean.pdf_url.stringIsEmpty()) 1 else 0)
        tv_comment.t(detailsBean.comments ?: "0")
        isCollect = detailsBean.is_collect
        collects = detailsBean.collects.toInt()
        tv_collect.t(detailsBean.collects)
        tv_collect.setCompoundDrawablesWithIntrinsicBounds(
            if ((isCollect.toString()).stringIsEquals("0")) R.drawable.iv_collect else R.drawable.img_collected,
            0, 0, 0
        )
        tv_share.t(detailsBean.forwarding ?: "0")
        // Comments are requested only after the detail has been applied, both on first load and on
        // refresh.
        commentIndex()
    }

    /**
     * Configures the WebView, then loads either an HTML string or the bundled PDF viewer.
     */
    private fun initWeb(content: String, type: Int) {
        web_view.settings.loadWithOverviewMode = true
        web_view.settings.useWideViewPort = true
        //JS启用
        web_view.settings.javaScriptEnabled = true
        //DOM Storage
        web_view.settings.domStorageEnabled = true
        //启用数据库
        web_view.settings.databaseEnabled = true
        //开启bebview缓存机制
        web_view.settings.setAppCacheEnabled(true)
        //不允许访问本地文件（assets 中的页面仍可加载）
        web_view.settings.allowFileAccess = false
        // 最多可以缓存多少字节的应用缓存数据
        web_view.settings.setAppCacheMaxSize(8 * 1024 * 1024L)
        //是否可以访问文件
        web_view.settings.setAllowFileAccessFromFileURLs(false)
        web_view.settings.setAllowUniversalAccessFromFileURLs(true)
        //设置内置的缩放控件
        web_view.settings.setSupportZoom(true)
        web_view.settings.setBuiltInZoomControls(true)
        web_view.settings.setDisplayZoomControls(true)
        // The app cache is stored under the app's cache directory.
        val appCachePath = cacheDir.absolutePath
        web_view.settings.setAppCachePath(appCachePath)
        web_view.webViewClient=ArticleWebViewClient()
        // Type 0 wraps the content with getHtmlDataBlack and loads it with a null base URL. Type 1
        // appends the PDF URL as the query string of the asset pdf.html.
        if (type == 0) {
            web_view.loadDataWithBaseURL(
                null, getHtmlDataBlack(content),
                "text/html", "utf-8", null
            )
        } else {
            web_view.loadUrl("file:///android_asset/pdf.html?$content")
        }
        // An empty content string hides the WebView, whichever type was loaded.
        web_view.visibility = if (content.stringIsEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * 点击列表展示弹窗
     */
    fun initOCDialog(position: Int, childPosition: Int, id: String, type: Int) {
        // Three options: reply, copy, and a third that is delete when id matches the current user
        // and report otherwise. Index 2 therefore means one or the other.
        val list = mutableListOf<String>()
        list.add("回复")
        list.add("复制")
        // SPUtils.getUser is read without a null check; the callers in this activity check login
        // first.
        list.add(if (id.stringIsEquals(SPUtils.getUser(this).id)) "删除" else "举报")
        OCDialog(this).oc(list, object : OCDialog.Listener {
            override fun onListener(dialog: Dialog?, i: Int?) {
                if (i != null && i == 0) {
                    // type 0 targets the top-level comment at position. Any other type targets
                    // child_list[childPosition] of that comment.
                    parentId = if (type == 0) this@ArticleCaseDetailsActivity.list[position].id.toString()
                    else this@ArticleCaseDetailsActivity.list[position].child_list[childPosition].id
                    other_userid = if (type == 0) this@ArticleCaseDetailsActivity.list[position].user_id.toString()
                    else this@ArticleCaseDetailsActivity.list[position].child_list[childPosition].user_id.toString()
                    // showInput is called before dismiss. Its 100 ms delay lets the dismiss run
                    // before the keyboard is requested.
                    showInput()
                    if (dialog != null) dialog.dismiss()
                } else if (i != null && i == 1) {
                    getCopy(
                        this@ArticleCaseDetailsActivity,
                        if (type == 0) this@ArticleCaseDetailsActivity.list[position].content
                        else this@ArticleCaseDetailsActivity.list[position].child_list[childPosition].content
                    )
                    if (dialog != null) dialog.dismiss()
                } else if (i != null && i == 2) {
                    // Uses the same check as the menu label, so index 2 deletes only the user's
                    // own comments.
                    if (id.stringIsEquals(SPUtils.getUser(this@ArticleCaseDetailsActivity).id)) {
                        initCurrencyDialog(if (type == 0) this@ArticleCaseDetailsActivity.list[position].id.toString() else this@ArticleCaseDetailsActivity.list[position].child_list[childPosition].id)
                    } else {
                        initReportDialog(if (type == 0) this@ArticleCaseDetailsActivity.list[position].id.toString() else this@ArticleCaseDetailsActivity.list[position].child_list[childPosition].id)
                    }
                    if (dialog != null) dialog.dismiss()
                }
            }
        }).show()
    }
    fun showInput() {
        // Waits 100 ms on a plain background thread, then posts the keyboard request for
        // ed_comment to the UI thread.
        object : Thread() {
            override fun run() {
                try {
                    Thread.sleep(100)
                    runOnUiThread {
                        UsedUtil.InputMethodManager(
                            this@ArticleCaseDetailsActivity,
                            ed_comment,
                            0
                        );
                    }
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }
        }.start()
    }

    /**
     * 评论举报
     */
    private fun initReportDialog(commentId: String) {
        // Six fixed reasons, each starting unselected. The dialog reports back the chosen reason
        // as a string.
        var list = ArrayList<ReportBean>()
        var reportBean = ReportBean()
        reportBean.isSelect = false
        reportBean.str = "广告内容"
        list.add(reportBean)
        reportBean = ReportBean()
        reportBean.isSelect = false
        reportBean.str = "不友善内容"
        list.add(reportBean)
        reportBean = ReportBean()
        reportBean.isSelect = false
        reportBean.str = "造谣，伪科学"
        list.add(reportBean)
        reportBean = ReportBean()
        reportBean.isSelect = false
        reportBean.str = "违法违规"
        list.add(reportBean)
        reportBean = ReportBean()
        reportBean.isSelect = false
        reportBean.str = "色情低俗"
        list.add(reportBean)
        reportBean = ReportBean()
        reportBean.isSelect = false
        reportBean.str = "其他"
        list.add(reportBean)
        var dialog = ReportDialog(this).report(list, object : ReportDialog.Listener {
            override fun onReportListener(dialog: Dialog?, position: String?) {
                // An empty selection returns early and leaves the dialog open.
                if (position.stringIsEmpty()) return
                report(commentId, position!!)
                dialog?.dismiss()
            }
        })
        dialog.show()
    }

    internal fun report(commentId: String, reportContent: String) {
        // Sends the comment id, a fixed type argument, the reason and this activity's id.
        retrofitApi.report(SPUtils.getToken(this), commentId, "2", reportContent, id)
            .compose(RxUtil.compose())
            .subscribe(CommentReportObserver(this@ArticleCaseDetailsActivity))
    }

    private fun initCurrencyDialog(commentId: String) {
        CurrencyDialog.Builder()
            .setContext(this)
            .setContent("是否确认要删除该评论？")
            .setTvRight("确认")
            .setSureListener({
                // Deletes first, then closes the confirm dialog. The result goes to
                // CommentDelObserver.
                commentDel(commentId)
                it.dismiss()
            })
            .build()
            .show()
    }

    //评论删除
    private fun commentDel(commentId: String) {
        retrofitApi.commentDel(SPUtils.getToken(this), commentId).compose(RxUtil.compose())
            .subscribe(CommentDelObserver(this@ArticleCaseDetailsActivity))
    }

    /**
     * 评论列表
     */
    internal fun commentIndex() {
        // Requests the page currently held in page. Both refresh and load-more set page before
        // calling this.
        retrofitApi.commentIndex(
            SPUtils.getToken(this),
            this@ArticleCaseDetailsActivity.id,
            page
        )
            .compose(RxUtil.compose())
            .subscribe(CommentIndexObserver(this@ArticleCaseDetailsActivity))
    }

    /**
     * 评论保存
     */
    private fun commentSave(
        id: String, content: String, userId: String, name: String, parent_id: String,
        re_user_id: String
    ) {
        retrofitApi.commentSave(
            SPUtils.getToken(this),
            id, content, userId, name, parent_id, re_user_id
        )
            .compose(RxUtil.compose())
            .subscribe(CommentSaveObserver(this@ArticleCaseDetailsActivity))
    }

    /**
     * 专家关注
     */
    private fun usersCollect(targetId: String, is_concern: Int, userType: String) {
        // Only the target and the type are sent. is_concern goes to the observer alone.
        retrofitApi.usersCollect(SPUtils.getToken(this), targetId, userType)
            .compose(RxUtil.compose())
            .subscribe(UsersCollectObserver(this@ArticleCaseDetailsActivity, is_concern))
    }

    /**
     * 集团关注
     */
    private fun groupCollect(targetId: String, is_concern: Int) {
        retrofitApi.groupCollect(SPUtils.getToken(this), targetId)
            .compose(RxUtil.compose())
            .subscribe(GroupCollectObserver(this@ArticleCaseDetailsActivity, is_concern))

    }
    /**
     * 科室关注
     */
    private fun departmentCollect(targetId: String, is_collect: Int) {
        // Sends is_collect + 1, so 0 becomes "1" and 1 becomes "2". The original value also goes
        // to the observer.
        retrofitApi.departmentCollect(SPUtils.getToken(this), targetId,(is_collect+1).toString())
            .compose(RxUtil.compose())
            .subscribe(DepartmentCollectObserver(this@ArticleCaseDetailsActivity, is_collect))

    }
    /**
     * 文章点赞
     */
    private fun articleLike(like: String) {
        // Only the article id is sent. The current like flag goes to ArticleLikeObserver.
        retrofitApi.articleLike(SPUtils.getToken(this), id).compose(RxUtil.compose())
            .subscribe(ArticleLikeObserver(this@ArticleCaseDetailsActivity, like))

    }

    /**
     * 文章收藏/取消收藏
     */
    private fun articleCollect(is_collect: String) {
        retrofitApi.articleCollect(SPUtils.getToken(this), id).compose(RxUtil.compose())
            .subscribe(ArticleCollectObserver(this@ArticleCaseDetailsActivity, is_collect))
    }

    /**
     * 文章分享
     */
    private fun shareDialog() {
        // The chosen position and the dialog are passed on. dialog!! throws if the callback gives
        // null.
        var dialog = ShareDialog(this).share(object : ShareDialog.Listener {
            override fun onShareListener(dialog: Dialog?, position: Int) {
                articleForwarding(dialog!!, position)
            }
        })
        dialog.show()
    }

    /**
     * 文章转发数量
     */
    private fun articleForwarding(dialog: Dialog, position: Int) {
        // Requests the forwarding count with the dialog and position, so the observer holds what
        // it needs to continue the share.
        retrofitApi.articleForwarding(SPUtils.getToken(this), this@ArticleCaseDetailsActivity.id)
            .compose(RxUtil.compose())
            .subscribe(ArticleForwardingObserver(this@ArticleCaseDetailsActivity, dialog, position))
    }
    /**
     * Loads the cover, or the share_logo resource when coverUrl is empty, as a bitmap, then builds
     * a web share card. mContext!! throws on null.
     */
    fun toBitmap(mContext: Context?, dialog: ShareDialog, position: Int) {
        Glide.with(mContext!!).asBitmap().load(if (!coverUrl.stringIsEmpty()) coverUrl else R.mipmap.share_logo).into(
            object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    UMImage.setThumbSize(UMImage.THUMB_SIZE)
                    //网页
                    val web = UMWeb("${Constants.SHARE_URL}id=$id")
                    val umImage = UMImage(mContext, resource)
                    web.setThumb(umImage)
                    web.title = titleText
                    web.description = desc
                    // Position 0 shares to WeChat, 1 to WeChat Moments, and 2 copies the link. Any
                    // other position shares to QZone.
                    when (position) {
                        1 -> {
                            ShareAction(this@ArticleCaseDetailsActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(GlobalUtils.shareListener).withMedia(web)
                                .share()
                            dialog.dismiss()
                        }
                        0 -> {
                            ShareAction(this@ArticleCaseDetailsActivity).setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(GlobalUtils.shareListener).withMedia(web)
                                .share()
                            dialog.dismiss()
                        }
                        2 -> {
                            // Copying the link still waits for the bitmap load, because it runs
                            // inside onResourceReady.
                            getCopy(this@ArticleCaseDetailsActivity, "${Constants.SHARE_URL}id=$id")
                            dialog.dismiss()
                        }
                        else -> {
                            ShareAction(this@ArticleCaseDetailsActivity).setPlatform(SHARE_MEDIA.QZONE)
                                .setCallback(GlobalUtils.shareListener).withMedia(web)
                                .share()
                            dialog.dismiss()
                        }
                    }
                }
            })
    }
    companion object {
        /**
         * status 0 opens an article and any other value opens a case. id is passed as given.
         */
        fun start(context: Context?, status: Int, id: String) {
            context?.startActivity<ArticleCaseDetailsActivity>(
                "status" to status,
                "id" to id
            )
        }
    }
}
