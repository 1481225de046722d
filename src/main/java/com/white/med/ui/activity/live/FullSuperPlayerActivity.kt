/*
 * Plays a live room's video full screen and lets the viewer like the room, follow its host and
 * share it. initView reads the room id and requests the room info. On success, initVideo starts
 * playback, fills the header and counters, and stores the host id, cover URL and follow state that
 * later clicks read. Like, follow and forward each call the API and change the local counter or
 * icon only in their success callback. Sharing runs from the dialog to the forward count, then the
 * bitmap load, then a share or a copied link, and the dialog is dismissed only at that last step.
 */
package com.white.med.ui.activity.live

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.TextView

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityFullSuperPlayerBinding
import com.white.med.live_room.util.TCFrequeControl
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.doctor_details.DoctorDetailsActivity
import com.white.med.ui.activity.live.bean.LiveInfo
import com.white.med.util.Constants
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.WxShareUtils
import com.white.med.util.onClick
import com.white.med.widget.dialog.ShareDialog

import org.jetbrains.anko.startActivity

/**
 * 全屏直播间
 */
class FullSuperPlayerActivity : BaseActivity<ActivityFullSuperPlayerBinding>() {
    private val tag = FullSuperPlayerActivity::class.java.simpleName
    /**
     * Room id from the "group_id" extra; it is sent with the info, like and forward requests and
     * appended to the share link.
     */
    var groupId = ""
    private var mLikeFrequeControl: TCFrequeControl? = null
    private var coverUrl = ""
    /**
     * Follow state as the server's string: "1" selects the followed icon, and usersCollect flips
     * it between "1" and "2".
     */
    var isFollow = ""
    private var userId = ""
    /**
     * Counters are seeded from the info response and raised by one after each successful like or
     * forward; they are never re-fetched.
     */
    var likeNum = 0
    var shareNum = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_full_super_player
    }

    override fun getScreenMode(): Int {
        return 0
    }

    override fun initView() {
        // A missing extra yields the text "null" through toString(), and that text is then sent as
        // the room id.
        groupId = intent.getStringExtra("group_id").toString()
        getInfo()
    }

    override fun events() {
        binding.ivBack.onClick { finish() }
        //播放进度
        binding.jzVideo.setPlayCallback { Log.d("jzvd_position", it.toString()) }
        //点赞动画和请求
        binding.heartLayout.onClick {
            binding.heartLayout.addFavor()
            // The control is created on the first tap and then reused, so its state carries across
            // taps. The heart animation above runs on every tap, but the like request is sent only
            // when canTrigger() returns true.
            if (mLikeFrequeControl == null) {
                mLikeFrequeControl = TCFrequeControl()
                mLikeFrequeControl!!.init(2, 1)
            }
            if (mLikeFrequeControl!!.canTrigger()) {
                likeLive("1")
            }
        }
        //分享
        binding.btnShare.onClick { shareDialog() }
        //关注
        binding.btnFollow.onClick { usersCollect(userId, isFollow) }
        //点击头像进入用户详情
        binding.ivHead.onClick {
            DoctorDetailsActivity.start(this@FullSuperPlayerActivity, userId, false)
        }
    }

    /**
     * 直播间信息
     */
    private fun getInfo() {
        retrofitApi.liveInfo(SPUtils.getToken(this), groupId)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<LiveInfo>(this@FullSuperPlayerActivity) {
                    override fun onSuccess(data: LiveInfo?) {
                        initVideo(data?.data!!)
                    }
                })
    }

    /**
     * Runs only after a successful getInfo, so until then userId, coverUrl, isFollow and the
     * counters keep their initial empty or zero values.
     */
    private fun initVideo(data: LiveInfo.Data) {
        userId = data.user_id
        // The share thumbnail; until this runs the share falls back to the logo.
        coverUrl = data.img_url

        //视频画面显示方式
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP)
        //设置播放地址
        binding.jzVideo.startDirectly(this, findViewById<JzvdStd>(R.id.jzVideo), data.back_url, "", data.img_url)
        //头像
        GlideUtil.getInstance().setPic(this, data.doctor_url, binding.ivHead, null)
        binding.tvName.text = data.realname
        binding.tvTitle.text = data.live_title
        binding.btnFollow.setImageResource(if (stringIsEquals(data.follow, "1")) R.drawable.live_followed else R.drawable.live_follow)
        binding.tvZanNum.text = data.like_num
        binding.tvShareNum.text = data.forward_num
        isFollow = data.follow
        // parseInt needs a plain integer string; "12" gives 12, while a non-numeric count throws
        // NumberFormatException.
        likeNum = Integer.parseInt(data.like_num)
        shareNum = Integer.parseInt(data.forward_num)

        Log.d("$tag" + "_duration", binding.jzVideo.duration.toString())
    }

    /**
     * 关注
     */
    private fun usersCollect(userId: String, follow: String) {
        retrofitApi.usersCollect(SPUtils.getToken(this), userId)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<BaseData>(this@FullSuperPlayerActivity) {
                    override fun onSuccess(data: BaseData?) {
                        // The new value comes from the state passed in at click time. For example,
                        // follow "1" becomes "2" and shows live_follow, and any other value
                        // becomes "1" and shows live_followed.
                        isFollow = if (stringIsEquals(follow, "1")) "2" else "1"
                        binding.btnFollow.setImageResource(if (stringIsEquals(isFollow, "1")) R.drawable.live_followed else R.drawable.live_follow)
                    }
                })
    }

    /**
     * 点赞
     */
    private fun likeLive(type: String) {
        retrofitApi.likeLive(SPUtils.getToken(this), groupId, type)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<BaseData>(this@FullSuperPlayerActivity) {
                    override fun onSuccess(data: BaseData?) {
                        // Prefix increment updates the field before display; with likeNum 5 the
                        // label shows "6" and the field keeps 6.
                        binding.tvZanNum.text = (++likeNum).toString()
                    }
                })
    }

    /**
     * 分享弹窗
     */
    private fun shareDialog() {
        ShareDialog(this)
                .share(object : ShareDialog.Listener {
                    override fun onShareListener(dialog: Dialog?, type: Int) {
                        // The dialog is handed on so that toBitmap can dismiss it after the share
                        // or copy finishes.
                        liveForward(dialog!!, type)
                    }
                })
                .show()
    }

    /**
     * 转发统计
     */
    private fun liveForward(dialog: Dialog, type: Int) {
        retrofitApi.liveForward(SPUtils.getToken(this), groupId)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<BaseData>(this@FullSuperPlayerActivity) {
                    override fun onSuccess(data: BaseData?) {
                        binding.tvShareNum.text = (++shareNum).toString()
                        // Loading the bitmap and sharing wait for the forward count to succeed, so
                        // if that request fails the dialog stays open and nothing is shared.
                        toBitmap(this@FullSuperPlayerActivity, dialog as ShareDialog, type)
                    }
                })
    }

    //获取分享用的图片
    fun toBitmap(context: Context?, dialog: ShareDialog, type: Int) {
        var bp: Bitmap? = null
        // Glide loads the cover, or the share_logo resource when coverUrl is empty, and the
        // callback below fires on the main thread.
        Glide.with(context!!)
                .asBitmap()
                .load(if (!stringIsEmpty(coverUrl)) coverUrl else R.mipmap.share_logo)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        bp = resource
                        // The link is SHARE_LIVE_URL followed by "roomId=" and the room id;
                        // groupId "42" ends the link with "roomId=42".
                        val linkUrl = Constants.SHARE_LIVE_URL + "roomId=" + groupId
                        // Type 2 copies the link instead of sharing. Every other type calls
                        // shareWeb with the tv_title and tv_nick texts and the loaded bitmap as
                        // the thumbnail.
                        if (type != 2) {
                            WxShareUtils.shareWeb(context, type, linkUrl, findViewById<TextView>(R.id.tv_title).text.toString(), findViewById<TextView>(R.id.tv_nick).text.toString(), bp)
                        } else {
                            UsedUtil.getCopy(context, linkUrl)
                        }
                        dialog.dismiss()
                    }

                    // On a failed load the same branch runs with a null thumbnail, so sharing or
                    // copying still happens and the dialog is still dismissed.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        val linkUrl = Constants.SHARE_LIVE_URL + "roomId=" + groupId
                        if (type != 2) {
                            WxShareUtils.shareWeb(context, type, linkUrl, findViewById<TextView>(R.id.tv_title).text.toString(), findViewById<TextView>(R.id.tv_nick).text.toString(), null)
                        } else {
                            UsedUtil.getCopy(context, linkUrl)
                        }
                        dialog.dismiss()
                    }
                })
    }

    companion object {
        /**
         * Sends the room id under "group_id", the key initView reads.
         */
        fun start(context: Context, groupId: String) {
            context.startActivity<FullSuperPlayerActivity>("group_id" to groupId)
        }
    }
}
