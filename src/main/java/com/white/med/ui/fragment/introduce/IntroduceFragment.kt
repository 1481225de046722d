/*
 * Shows the introduction page of one live session and handles the viewer's actions on it. initView
 * reads the group id, sets up the WebView and requests the session details. The response stores
 * the cover URL, doctor id and follow state, then setUI fills the views; for status "4" it also
 * attaches the comment list and loads its first page. Follow, like, collect and appointment each
 * send a request and, on success, flip a local field (follow, isLike/likeNum,
 * notCollected/collects, type) and redraw one view rather than reloading the page. Replies share
 * state through parentId and other_userid, which the comment menu sets and a hidden keyboard
 * clears.
 */
package com.white.med.ui.fragment.introduce

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.white.med.R
import com.white.med.base.BaseFragment
import com.white.med.databinding.FragmentIntroduceBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.article_case_details.bean.CommentBean
import com.white.med.ui.activity.doctor_details.DoctorDetailsActivity
import com.white.med.ui.activity.live.bean.LiveInfo
import com.white.med.ui.activity.live.shareLiveLink
import com.white.med.ui.bean.ReportBean
import com.white.med.ui.fragment.introduce.adapter.CommentFirstAdapter
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.onClick
import com.white.med.util.t
import com.white.med.widget.dialog.CurrencyDialog
import com.white.med.widget.dialog.OCDialog
import com.white.med.widget.dialog.ReportDialog
import com.white.med.widget.dialog.ShareDialog

class IntroduceFragment : BaseFragment<FragmentIntroduceBinding>() {
    var groupId = ""
    private var userId = ""      // 用户id
    private var follow = ""    // 是否关注
    var isLike = false           // 是否点过赞
    var likeNum = ""             // 点赞数
    private var coverUrl = ""    // 分享图片
    var notCollected = false        // 是否未收藏
    var collects = 0             // 收藏数
    /**
     * One-based page index sent to liveCommentList. Refresh resets it to 1, load-more raises it,
     * and a failed load-more steps it back.
     */
    private var page = 1         // 评论页数
    /**
     * Set only in setUI and appointment(): it is "0" for any status other than "2", otherwise the
     * server's appointment value. The submit button reads it on each tap.
     */
    private var type = ""        // 0无按钮 1已预约 2立即预约

    /**
     * Together with other_userid, this selects the comment being replied to. When either is empty
     * at send time, "0" is sent in its place, which posts a top-level comment.
     */
    var parentId: String? = ""    //父类评论id
    var other_userid: String? = "" //被回复人id
    /**
     * The adapter holds this exact list object. liveCommentList clears and fills it in place, so
     * assigning a new list here would leave the adapter showing the old one.
     */
    var list: MutableList<CommentBean.Data.DataBean> = mutableListOf()
    var adapter = CommentFirstAdapter(list, this)

    override fun initView() {
        // If the argument is missing, the null string becomes the text "null", and that text is
        // then sent as the group id.
        groupId = arguments?.getString("group_id").toString()

        initWeb()
        getInfo()
    }

    override fun event() {
        binding.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Page 1 makes liveCommentList clear the list before adding, so a refresh replaces
                // the comments instead of appending them.
                page = 1
                liveCommentList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request. onFailed lowers it again, so a failed
                // load-more asks for the same page next time.
                page++
                liveCommentList()
            }
        })

        binding.tvFollow.onClick { usersCollect(userId) }
        binding.btnSubmit.onClick {
            // Type "1" means the user already booked, so the same button opens sharing. Any other
            // value, including "0" when the button is hidden, sends an appointment.
            if (type.stringIsEquals("1")) {
                shareDialog()
            } else {
                appointment()
            }
        }

        binding.sendLayout.edComment.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // For example, with parentId "" and other_userid "", the values sent are "0" and
                // "0", which posts a top-level comment. After a reply was chosen in initOCDialog,
                // the ids of that comment are sent instead.
                liveComment(
                    groupId,
                    view!!.findViewById<EditText>(R.id.ed_comment).text.toString(),
                    SPUtils.getUser(context).id,
                    SPUtils.getUser(context).nickname,
                    if (parentId.stringIsEmpty()) "0" else parentId!!,
                    if (other_userid.stringIsEmpty()) "0" else other_userid!!
                )
            }
            // Returning false leaves the action unconsumed, so the editor's own handling of the
            // send key still runs.
            false
        })

        // Runs after every layout pass. It treats the height of the root view below the visible
        // frame's bottom as the keyboard. For example, with a root of 2000 px and r.bottom 1200,
        // that is 800 > 500, so the keyboard counts as shown.
        binding.cLayout.viewTreeObserver.addOnGlobalLayoutListener {
            //当前界面可视区域
            val r = Rect()
            binding.cLayout.getWindowVisibleDisplayFrame(r)
            //键盘的高度
            val keyboardHeight = view!!.findViewById<ConstraintLayout>(R.id.c_layout).rootView.height - r.bottom
            if (keyboardHeight > view!!.findViewById<ConstraintLayout>(R.id.c_layout).rootView.height / 4) {
                //不可视区域高度大于根布局高度的1/4，则键盘显示
                Log.v("hjb", "不可视区域高度大于100，则键盘显示")
            } else {
                //键盘隐藏
                Log.v("hjb", "不可视区域高度小于100，则键盘隐藏")

                // When the keyboard is hidden the layout scrolls back to the top. If the input is
                // also empty, the reply target is dropped, so the next send is a top-level
                // comment.
                binding.cLayout.scrollTo(0, 0)
                if (binding.sendLayout.edComment.text.toString().stringIsEmpty()) {
                    parentId = ""
                    other_userid = ""
                }
            }
        }

        // 收藏
        binding.sendLayout.tvCollect.onClick { collectionLive() }
        // 分享
        binding.sendLayout.tvShare.onClick { shareDialog() }
        // 点赞
        binding.tvZan.onClick { likeLive(if (isLike) "2" else "1") }
        // 跳转医生详情
        binding.ivHead.onClick { DoctorDetailsActivity.start(context, userId, false) }
    }

    private fun getInfo() {
        retrofitApi.liveInfo(SPUtils.getToken(context), groupId)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<LiveInfo>(context) {
                override fun onSuccess(result: LiveInfo?) {
                    // This throws if the response or its data is null, so setUI is never reached
                    // with partial data. A response after the view is gone is dropped.
                    if (view == null) return
                    val data = result?.data!!
                    // These three fields are saved before setUI because later code reads them:
                    // sharing falls back to a logo when coverUrl is empty, the follow button and
                    // head image use userId, and usersCollect toggles follow.
                    coverUrl = data.img_url
                    userId = data.user_id
                    follow = data.follow
                    setUI(data)
                }
            })
    }

    private fun setUI(bean: LiveInfo.Data) {
        // 标题
        binding.tvTitle.text = bean.live_title
        // 参与人数
        binding.tvMembers.text = "${bean.person}人参与"
        // 时间
        binding.liveTime.text = "${bean.duration}分钟"

        // Status "2" shows the countdown and the number of appointments. has_time.toLong() throws
        // on text that is not a whole number.
        if (bean.status.stringIsEquals("2")) {
            binding.tvCountDown.startTime(bean.has_time.toLong())
            binding.tvUserMembers.text = bean.appointment_num
            binding.countDownLayout.visibility = View.VISIBLE
        } else {
            binding.countDownLayout.visibility = View.GONE
        }

        // 头像
        GlideUtil.getInstance().setHeadPic(context, bean.doctor_url, binding.ivHead, null)
        // 昵称
        binding.tvNick.text = bean.realname
        view!!.findViewById<TextView>(R.id.tv_depart).text = bean.hospital + " " + bean.sub_department_name

        // 关注
        binding.tvFollow.t(
            if (bean.follow.stringIsEquals("2")) "关注" else "已关注",
            if (bean.follow.stringIsEquals("2")) R.drawable.bg_white_stroke_blue_corner5 else
                R.drawable.bg_grey_9_stroke_corner5,
            if (bean.follow.stringIsEquals("2")) R.color.blue_4b9cfa else R.color.g_9
        )
        // The follow button is hidden when the logged-in user is this doctor, so nobody sees a
        // button to follow themselves.
        binding.tvFollow.visibility = if (SPUtils.getUser(context).id.stringIsEquals(bean.user_id)) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // 内容
        binding.webView.loadDataWithBaseURL(
            null,
            UsedUtil.getHtmlDataBlack(bean.introduce),
            "text/html",
            "utf-8",
            null
        )
        binding.webTitle.visibility = if (bean.introduce.stringIsEmpty()) View.GONE else View.VISIBLE
        binding.webView.visibility = if (bean.introduce.stringIsEmpty()) View.GONE else View.VISIBLE

        // 预约
        type = if (bean.status.stringIsEquals("2")) bean.appointment else "0"
        // Values other than "0", "1" and "2" match no branch and leave the button as the layout
        // set it.
        when (type) {
            "0" -> { //0无按钮
                view!!.findViewById<TextView>(R.id.btn_submit).visibility = View.GONE
            }
            "1" -> { // 1已预约 -> 分享好友
                val btnSubmit = view!!.findViewById<TextView>(R.id.btn_submit)
                btnSubmit.visibility = View.VISIBLE
                btnSubmit.text = "已预约，分享好友"
            }
            "2" -> { // 2立即预约
                val btnSubmit = view!!.findViewById<TextView>(R.id.btn_submit)
                btnSubmit.visibility = View.VISIBLE
                btnSubmit.text = "立即预约"
            }
        }

        // 点赞数
        binding.tvZan.t(bean.like_num)
        likeNum = bean.like_num
        // Like "2" means not liked, and any other value counts as liked. The like button is shown
        // only for status "4".
        isLike = !bean.like.stringIsEquals("2")
        binding.tvZan.setCompoundDrawablesWithIntrinsicBounds(
            if (bean.like.stringIsEquals("2")) R.drawable.home_zan else R.drawable.img_zaned,
            0, 0, 0
        )
        binding.tvZan.visibility = if (bean.status.stringIsEquals("4")) View.VISIBLE else View.GONE

        // 评论
        if (bean.status.stringIsEquals("4")) {
            binding.commentLayout.visibility = View.VISIBLE

            // The comment adapter is attached only on the status "4" path. Before that, and for
            // other statuses, a refresh or load-more fills the unattached one declared above.
            adapter = CommentFirstAdapter(list, this)
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = adapter
            // Item taps open the menu with type 0 and childPosition -1, which marks a top-level
            // comment; the child index is then never read.
            adapter.setOnItemClickListener { _, view, position ->
                initOCDialog(position, -1, list[position].user_id.toString(), 0)
            }

            //互动
            binding.sendLayout.tvComment.text = bean.talk_num
            binding.commentAllNum.text = bean.talk_num
            // collection "2" means the live is not yet in the user's collection, shown with the
            // iv_collect icon. collects.toInt() throws on non-numeric text.
            notCollected = bean.collection.stringIsEquals("2")
            collects = bean.collection_num.toInt()
            binding.sendLayout.tvCollect.text = bean.collection_num
            binding.sendLayout.tvCollect.setCompoundDrawablesWithIntrinsicBounds(
                if (notCollected) R.drawable.iv_collect else
                    R.drawable.img_collected, 0, 0, 0
            )
            binding.sendLayout.tvShare.text = bean.forward_num
            binding.sendLayout.root.visibility = View.VISIBLE

            // This is the first comment load. page holds whatever value it has at this point,
            // which starts at 1.
            liveCommentList()
        } else {
            binding.commentLayout.visibility = View.GONE
            binding.sendLayout.root.visibility = View.GONE
        }
    }

    private fun initWeb() {
        //缩放操作
        binding.webView.settings.loadWithOverviewMode = true //支持内容重新布局
        binding.webView.settings.useWideViewPort = true  //设定支持viewport

        //其他细节操作
        binding.webView.settings.javaScriptEnabled = true;
        binding.webView.settings.domStorageEnabled = true;
        binding.webView.settings.databaseEnabled = true

        //缓存数据
        binding.webView.settings.setAppCacheEnabled(true) //开启H5(APPCache)缓存功能
        binding.webView.settings.allowFileAccess = true //设置允许访问文件数据
        binding.webView.settings.setAppCacheMaxSize(8 * 1024 * 1024L)
        // The cache path comes from the activity's cache directory and is null when the fragment
        // has no activity.
        binding.webView.settings.setAppCachePath(activity?.cacheDir?.absolutePath)

        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // passing it to another app.
        binding.webView.webViewClient = object : WebViewClient() {}
    }

    // 关注
    private fun usersCollect(id: String) {
        retrofitApi.usersCollect(SPUtils.getToken(context), id)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(context) {
                override fun onSuccess(result: BaseData?) {
                    // Flips the local state after the server accepts: "1" becomes "2", and any
                    // other value becomes "1". The button is then restyled with the same rules
                    // setUI uses.
                    follow = if (follow.stringIsEquals("1")) "2" else "1"
                    binding.tvFollow.t(
                        if (follow.stringIsEquals("2")) "关注" else "已关注",
                        if (follow.stringIsEquals("2")) R.drawable.bg_white_stroke_blue_corner5 else
                            R.drawable.bg_grey_9_stroke_corner5,
                        if (follow.stringIsEquals("2")) R.color.blue_4b9cfa else R.color.g_9
                    )
                }
            })
    }

    // 点赞
    private fun likeLive(likeType: String) {
        retrofitApi.likeLive(SPUtils.getToken(context), groupId, likeType)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(context) {
                override fun onSuccess(result: BaseData?) {
                    // likeType "1" likes and "2" unlikes, as chosen in the tvZan click. For
                    // example, liking with likeNum "12" gives "13". toInt throws on text that is
                    // not a number.
                    isLike = likeType.stringIsEquals("1")
                    likeNum = if (isLike) (likeNum.toInt() + 1).toString() else (likeNum.toInt() - 1).toString()
                    binding.tvZan.t(likeNum)
                    binding.tvZan.setCompoundDrawablesWithIntrinsicBounds(
                        if (!isLike) R.drawable.home_zan else R.drawable.img_zaned,
                        0, 0, 0
                    )
                }
            })
    }

    /**
     * Always sends "1". On success the button text and type change locally, so the next tap opens
     * the share dialog.
     */
    private fun appointment() {
        retrofitApi.appointment(SPUtils.getToken(context), groupId, "1")
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(context) {
                override fun onSuccess(result: BaseData?) {
                    binding.btnSubmit.text = "已预约，分享好友"
                    type = "1"
                }
            })
    }

    private fun shareDialog() {
        // The dialog passed to the listener is force-unwrapped and later cast to ShareDialog in
        // liveForward.
        ShareDialog(context!!).share(object : ShareDialog.Listener {
            override fun onShareListener(dialog: Dialog?, type: Int) {
                liveForward(dialog!!, type)
            }
        }).show()
    }

    private fun liveForward(dialog: Dialog, types: Int) {
        retrofitApi.liveForward(SPUtils.getToken(context), groupId)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(context) {
                override fun onSuccess(result: BaseData?) {
                    // The forward is recorded first. Only on success is the cover loaded and the
                    // share started, so a failed request shares nothing.
                    toBitmap(context, dialog as ShareDialog, types)
                }
            })
    }

    fun toBitmap(context: Context?, dialog: ShareDialog, types: Int) {
        // An empty coverUrl falls back to the bundled share_logo. The bitmap goes to the dialog
        // once the load finishes, and onLoadCleared does nothing.
        Glide.with(context!!).asBitmap().load(if (coverUrl.stringIsEmpty()) R.mipmap.share_logo else coverUrl)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    dialog.onPublic(resource, types)
                }
            })
    }

    /** Shares this live room's link as the live-room screens do. */
    private fun ShareDialog.onPublic(bitmap: Bitmap?, types: Int) =
        shareLiveLink(context, this, types, groupId, binding.tvTitle.text.toString(), binding.tvNick.text.toString(), bitmap)

    // 评论
    private fun liveCommentList() {
        retrofitApi.liveCommentList(SPUtils.getToken(context), groupId, page)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<CommentBean>(context) {
                override fun onSuccess(result: CommentBean?) {
                    // Both finish calls run on every success, so whichever of the refresh or
                    // load-more indicators is active stops.
                    binding.srlRefresh.finishRefresh()
                    binding.srlRefresh.finishLoadMore()
                    binding.sendLayout.tvComment.text = result?.data?.count
                    binding.commentAllNum.text = result?.data?.count

                    if (page == 1) {
                        list.clear()
                    }

                    // A response without a list throws here, after the count and the indicators
                    // have already been updated.
                    list.addAll(result?.data?.list!!)
                    // The empty view is set only when the merged list has no items.
                    // notifyDataSetChanged then redraws every row.
                    if (list.size == 0) {
                        val outView: View = layoutInflater.inflate(R.layout.empty_layout, null)
                        outView.layoutParams =
                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        val tvHint = outView.findViewById<TextView>(R.id.tv)
                        val ivEmpty = outView.findViewById<ImageView>(R.id.iv)
                        ivEmpty.setImageResource(R.drawable.img_empty)
                        tvHint.text = "暂无相关内容"
                        adapter.setEmptyView(outView)
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onFailed(msg: String?) {
                    super.onFailed(msg)
                    binding.srlRefresh.finishRefresh()
                    binding.srlRefresh.finishLoadMore()
                    // For example, a failed load of page 3 sets page back to 2, so the next
                    // load-more asks for 3 again. A failed page 1 leaves page unchanged.
                    if (page > 1) page--
                }
            })
    }

    // 发表评论
    private fun liveComment(
        obj_id: String,
        content: String,
        user_id: String,
        name: String,
        parent_id: String,
        other_userid: String
    ) {
        retrofitApi.liveComment(
            SPUtils.getToken(context),
            obj_id,
            content,
            user_id,
            name,
            parent_id,
            other_userid
        )
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(context) {
                override fun onSuccess(result: BaseData?) {
                    // Reloads the comments with the current page value. If the view is already
                    // gone, the elvis return exits before the keyboard call and before the input
                    // is cleared.
                    liveCommentList()
                    UsedUtil.InputMethodManager(context, view?.findViewById<EditText>(R.id.ed_comment) ?: return, 1)
                    binding.sendLayout.edComment.t("")
                }
            })
    }

    fun initOCDialog(position: Int, childPosition: Int, id: String, type: Int) {
        var menus = mutableListOf<String>()
        menus.add("回复")
        menus.add("复制")
        // The third item depends on ownership: 删除 for the user's own comment, 举报 for anyone
        // else's. Branch 2 below repeats the same test so the action matches the label.
        menus.add(if (id.stringIsEquals(SPUtils.getUser(context).id)) "删除" else "举报")
        OCDialog(context!!).oc(menus, object : OCDialog.Listener {
            override fun onListener(dialog: Dialog?, index: Int?) {
                when (index) {
                    0 -> {
                        // Type 0 targets the top-level comment at position; any other type targets
                        // its child at childPosition. The ids set here are sent by the editor's
                        // send action.
                        parentId = if (type == 0) list[position].id.toString() else
                            list[position].child_list[childPosition].id
                        other_userid = if (type == 0) list[position].user_id.toString() else
                            list[position].child_list[childPosition].user_id.toString()
                        showInput()
                        dialog?.dismiss()
                    }
                    1 -> {
                        UsedUtil.getCopy(context, list[position].content)
                        dialog?.dismiss()
                    }
                    2 -> {
                        if (id.stringIsEquals(SPUtils.getUser(context).id)) {// 自己的
                            initCurrencyDialog(if (type == 0) list[position].id.toString() else
                                list[position].child_list[childPosition].id)
                        } else {
                            initReportDialog(if (type == 0) list[position].id.toString() else
                                list[position].child_list[childPosition].id)
                        }
                        dialog?.dismiss()
                    }
                }
            }
        }
        ).show()
    }

    // 显示软键盘
    fun showInput() {
        // Waits 100 ms on a background thread, then focuses the editor and opens the keyboard on
        // the UI thread. If the fragment has no activity, requireActivity throws and the catch
        // logs it.
        object : Thread() {
            override fun run() {
                try {
                    sleep(100)
                    requireActivity().runOnUiThread {
                        val edComment = binding.sendLayout.edComment
                        edComment.requestFocus()
                        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(edComment, 0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    private fun initCurrencyDialog(id: String) {
        // The comment is deleted only after the user confirms. The dialog is dismissed right after
        // the request starts, without waiting for its result.
        CurrencyDialog.Builder().setContext(context)
            .setContent("是否确认要删除该评论？")
            .setTvRight("确认")
            .setSureListener { dialog ->
                commentDel(id)
                dialog.dismiss()
            }
            .build().show()
    }

    private fun commentDel(id: String) {
        retrofitApi.commentDel(SPUtils.getToken(context), id)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(context) {
                override fun onSuccess(result: BaseData?) {
                    toast("删除成功")
                }
            })
    }

    private fun initReportDialog(id: String) {
        // Six reasons, all unselected. The local list hides the fragment's comment list within
        // this method.
        var list = mutableListOf<ReportBean>()
        var bean = ReportBean()
        bean.isSelect = false
        bean.str = "广告内容"
        list.add(bean)

        bean = ReportBean()
        bean.isSelect = false
        bean.str = "不友善内容"
        list.add(bean)

        bean = ReportBean()
        bean.isSelect = false
        bean.str = "造谣，伪科学"
        list.add(bean)

        bean = ReportBean()
        bean.isSelect = false
        bean.str = "违法违规"
        list.add(bean)

        bean = ReportBean()
        bean.isSelect = false
        bean.str = "色情低俗"
        list.add(bean)

        bean = ReportBean()
        bean.isSelect = false
        bean.str = "其他"
        list.add(bean)

        ReportDialog(context!!).report(list, object : ReportDialog.Listener {
            override fun onListener(dialog: Dialog?) {
                // 拼接选中的举报原因
                val content = list.filter { it.isSelect }.joinToString(",") { it.str }
                report(id, content)
                dialog?.dismiss()
            }
        })
            .show()
    }

    fun report(id: String, content: String) {
        // Sends the comment id, the fixed value "2", the joined reasons and this session's group
        // id.
        retrofitApi.report(SPUtils.getToken(context), id, "2", content, groupId)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(context) {
                override fun onSuccess(result: BaseData?) {
                    toast("举报成功")
                }
            })
    }

    // 收藏
    private fun collectionLive() {
        // The request code follows the pre-toggle state: "1" (collect) while not collected, "2"
        // otherwise.
        retrofitApi.collectionLive(SPUtils.getToken(context), groupId, if (notCollected) "1" else "2")
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(context) {
                override fun onSuccess(result: BaseData?) {
                    notCollected = !notCollected
                    // notCollected has already been flipped here, so true means the item was just
                    // removed and the count drops. For example, 5 collected with notCollected
                    // false sends "2", flips to true and shows 4.
                    collects = if (notCollected) collects - 1 else collects + 1
                    // The count is shown from the local counter after the toggle, not from a
                    // server reply.
                    binding.sendLayout.tvCollect.t("$collects")
                    binding.sendLayout.tvCollect.setCompoundDrawablesWithIntrinsicBounds(
                        if (notCollected) R.drawable.iv_collect else R.drawable.img_collected,
                        0, 0, 0
                    )
                }
            })
    }

    companion object {
        /**
         * Stores the group id under "group_id", the key initView reads.
         */
        fun newInstance(groupId: String) =
            IntroduceFragment().apply {
                arguments = Bundle().apply {
                    putString("group_id", groupId)
                }
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_introduce
    }
}
