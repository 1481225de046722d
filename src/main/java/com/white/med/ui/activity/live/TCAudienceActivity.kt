package com.white.med.ui.activity.live

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityTCAudienceBinding
import com.white.med.live_room.MLVBLiveRoom
import com.white.med.live_room.ui.FinishDetailAudienceDialogFragment
import com.white.med.live_room.util.TCFrequeControl
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.doctor_details.DoctorDetailsActivity
import com.white.med.ui.activity.live.bean.LiveInfo
import com.white.med.ui.activity.live.bean.StopLiveBean
import com.white.med.util.Constants
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.WxShareUtils
import com.white.med.util.live.TCUserMgr
import com.white.med.util.onClick
import io.reactivex.Observable
import com.white.med.widget.dialog.CommentDialog
import com.white.med.widget.dialog.LiveInfoDialog
import com.white.med.widget.dialog.ShareDialog
import org.jetbrains.anko.startActivity

/**
 * Shares a live room's link: position 2 copies it, others go to WeChat with the cover as thumbnail
 * (share_logo when there is none or it fails to load). The dialog closes either way.
 */
internal fun shareLive(context: Context, dialog: Dialog?, position: Int, streamName: String, cover: String?, title: String?, desc: String?) {
    val url = Constants.SHARE_LIVE_URL + "roomId=" + streamName
    fun done(bitmap: Bitmap?) {
        if (position == 2) UsedUtil.getCopy(context, url) else WxShareUtils.shareWeb(context, position, url, title, desc, bitmap)
        dialog?.dismiss()
    }
    Glide.with(context).asBitmap().load(if (cover.isNullOrEmpty()) R.mipmap.share_logo else cover)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = done(resource)
            override fun onLoadFailed(errorDrawable: Drawable?) = done(null)
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
}

/** Live-room calls whose answer changes nothing on screen; the server's message is only logged. */
internal fun Observable<BaseData>.record(context: Context, tag: String) {
    compose(RxUtil.compose()).subscribe(object : BaseSubscribe<BaseData>(context) {
        override fun onSuccess(bean: BaseData?) {
            Log.d(tag, bean?.msg ?: "")
        }
    })
}

/**
 * A phone-broadcast live room, watched: the anchor's stream, the room's chat, hearts and viewers
 * through MLVBLiveRoom; when the anchor ends it, FinishDetailAudienceDialogFragment sums it up.
 */
class TCAudienceActivity : BaseActivity<ActivityTCAudienceBinding>(), MLVBLiveRoom.IMLVBLiveRoomListener {

    companion object {
        fun start(context: Context?, data: LiveInfo.Data?) {
            context?.startActivity<TCAudienceActivity>("live_info" to data)
        }
    }

    private lateinit var data: LiveInfo.Data
    private lateinit var liveRoom: MLVBLiveRoom
    private val msgList = ArrayList<String>()
    private lateinit var msgAdapter: ArrayAdapter<String>
    /** Viewers' ids and avatars, in order of entry. */
    private val audience = ArrayList<Pair<String, String>>()
    private lateinit var avatarAdapter: BaseQuickAdapter<Pair<String, String>, BaseViewHolder>
    private val likeControl = TCFrequeControl().apply { init(2, 1) }
    private var memberCount = 0
    private var inRoom = false
    private var finished = false

    override fun getLayoutId(): Int = R.layout.activity_t_c_audience

    override fun getScreenMode(): Int = 0

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val info = intent.getSerializableExtra("live_info") as LiveInfo.Data?
        if (info == null) {
            toast("直播间不存在")
            finish()
            return
        }
        data = info
        listOf<View>(binding.audienceBtnLinkmic, binding.audienceBtnSwitchCam, binding.record, binding.retryRecord,
            binding.closeRecord, binding.btnLog, binding.beautyPanel).forEach { it.visibility = View.GONE }
        GlideUtil.getInstance().setPic(this, data.img_url, binding.audienceBackground, null)
        GlideUtil.getInstance().setHeadPic(this, data.doctor_url, binding.layoutLivePusherInfo.anchorIvHeadIcon, null)
        binding.layoutLivePusherInfo.anchorTvBroadcastingTime.text = data.realname
        setFollow()
        memberCount = data.see_num.toIntOrNull() ?: 0
        binding.tvUserNum.text = "${memberCount}人"

        msgAdapter = ArrayAdapter(this, R.layout.listview_msg_item, R.id.sendcontext, msgList)
        binding.imMsgListview.adapter = msgAdapter
        avatarAdapter = object : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_user_avatar, audience) {
            override fun convert(helper: BaseViewHolder?, item: Pair<String, String>?) {
                GlideUtil.getInstance().setHeadPic(mContext, item?.second, helper?.getView<ImageView>(R.id.iv_avatar), null)
            }
        }
        binding.anchorRvAvatar.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.anchorRvAvatar.adapter = avatarAdapter

        liveRoom = MLVBLiveRoom.sharedInstance(this)
        liveRoom.setListener(this)
        liveRoom.enterRoom(data.streamName, data.play_url, binding.anchorVideoView, object : MLVBLiveRoom.Callback {
            override fun onSuccess() {
                inRoom = true
                seePerson("1")
            }

            override fun onError(code: Int, msg: String?) {
                toast(msg)
            }
        })
    }

    override fun events() {
        if (!::data.isInitialized) return
        binding.btnBack.onClick { exit() }
        binding.btnMessageInput.onClick {
            CommentDialog(this).comment("和大家说点什么吧", object : CommentDialog.Listener {
                override fun onSendListener(dialog: Dialog?, comment: String?, editText: EditText) {
                    if (stringIsEmpty(comment?.trim())) return toast("不能发送空消息")
                    sendText(comment!!)
                    dialog?.dismiss()
                }
            }).show()
        }
        binding.btnLike.onClick {
            binding.heartLayout.addFavor()
            if (likeControl.canTrigger()) {
                liveRoom.sendRoomCustomMsg(MLVBLiveRoom.CMD_LIKE, "", null)
                likeLive()
            }
        }
        binding.btnShare.onClick {
            ShareDialog(this).share { dialog, pos -> liveForward(dialog, pos) }.show()
        }
        binding.layoutLivePusherInfo.btnFollow.onClick { usersCollect(null) }
        binding.layoutLivePusherInfo.anchorIvHeadIcon.onClick {
            LiveInfoDialog(this).liveInfo(data.user_id, data.doctor_url, data.realname, data.concern, data.fans, data.follow,
                object : LiveInfoDialog.Listener {
                    override fun onToHomePage(dialog: LiveInfoDialog, id: String) {
                        dialog.dismiss()
                        DoctorDetailsActivity.start(this@TCAudienceActivity, id, false)
                    }

                    override fun onFollow(dialog: LiveInfoDialog, id: String, follow: String) {
                        usersCollect(dialog)
                    }
                }).show()
        }
    }

    override fun onBackPressed() {
        exit()
    }

    override fun onDestroy() {
        if (::liveRoom.isInitialized) {
            liveRoom.setListener(null)
            if (inRoom) liveRoom.exitRoom(null)
        }
        super.onDestroy()
    }

    private fun setFollow() {
        binding.layoutLivePusherInfo.btnFollow.setImageResource(if (stringIsEquals(data.follow, "1")) R.drawable.live_followed else R.drawable.live_follow)
    }

    private fun addMsg(text: String) {
        msgList.add(text)
        msgAdapter.notifyDataSetChanged()
        binding.imMsgListview.setSelection(msgList.size - 1)
    }

    private fun sendText(text: String) {
        liveRoom.sendRoomTextMsg(text, object : MLVBLiveRoom.Callback {
            override fun onSuccess() {
                addMsg(TCUserMgr.getInstance().nickname + "：" + text)
                bulletChat(text)
            }

            override fun onError(code: Int, msg: String?) {
                toast(msg)
            }
        })
    }

    /** Leaves the room (viewer count down first), then closes. */
    private fun exit() {
        if (!::data.isInitialized) return finish()
        if (inRoom) seePerson("2")
        inRoom = false
        liveRoom.exitRoom(object : MLVBLiveRoom.Callback {
            override fun onSuccess() = finish()
            override fun onError(code: Int, msg: String?) = finish()
        })
    }

    override fun onRecvRoomTextMsg(userId: String?, userName: String?, userAvatar: String?, message: String?) {
        addMsg("$userName：$message")
    }

    override fun onRecvRoomCustomMsg(userId: String?, userName: String?, userAvatar: String?, cmd: String?, message: String?) {
        if (cmd == MLVBLiveRoom.CMD_LIKE) binding.heartLayout.addFavor()
    }

    override fun onAudienceEnter(userId: String?, userName: String?, userAvatar: String?) {
        memberCount++
        binding.tvUserNum.text = "${memberCount}人"
        audience.add(0, (userId ?: "") to (userAvatar ?: ""))
        avatarAdapter.notifyDataSetChanged()
        addMsg("$userName 进入直播间")
    }

    override fun onAudienceExit(userId: String?, userName: String?) {
        if (memberCount > 0) memberCount--
        binding.tvUserNum.text = "${memberCount}人"
        audience.removeAll { it.first == userId }
        avatarAdapter.notifyDataSetChanged()
    }

    /**
     * The anchor ended the live: leave the room and show the summary from Live/api/stopinfo.
     */
    override fun onRoomDestroy(roomId: String?) {
        if (finished) return
        finished = true
        if (inRoom) seePerson("2")
        inRoom = false
        liveRoom.exitRoom(null)
        retrofitApi.stopInfo(SPUtils.getToken(this), data.streamName)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<StopLiveBean>(this) {
                override fun onSuccess(bean: StopLiveBean?) {
                    val stop = bean?.data ?: return finish()
                    val args = Bundle()
                    args.putString("name", data.realname)
                    args.putString("head_url", data.doctor_url)
                    args.putString("time", stop.live_time)
                    args.putString("heartCount", stop.like_num)
                    args.putString("totalMemberCount", stop.see_num)
                    args.putString("follow", data.follow)
                    args.putString("id", data.user_id)
                    val dialog = FinishDetailAudienceDialogFragment()
                    dialog.arguments = args
                    dialog.show(fragmentManager, "finish_detail")
                }

                override fun onFailed(s: String?) {
                    super.onFailed(s)
                    finish()
                }
            })
    }

    private fun seePerson(type: String) = retrofitApi.seePerson(SPUtils.getToken(this), data.streamName, type).record(this, "live_seePerson")

    private fun likeLive() = retrofitApi.likeLive(SPUtils.getToken(this), data.streamName, "1").record(this, "live_like")

    private fun bulletChat(text: String) = retrofitApi.bulletChat(SPUtils.getToken(this), text, data.streamName).record(this, "live_bulletChat")

    /** Follows or unfollows the anchor; the label, fans count and the info dialog follow along. */
    private fun usersCollect(dialog: LiveInfoDialog?) {
        retrofitApi.usersCollect(SPUtils.getToken(this), data.user_id)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(this) {
                override fun onSuccess(bean: BaseData?) {
                    val fans = data.fans.toIntOrNull() ?: 0
                    if (stringIsEquals(data.follow, "1")) {
                        data.follow = "2"
                        data.fans = (fans - 1).coerceAtLeast(0).toString()
                    } else {
                        data.follow = "1"
                        data.fans = (fans + 1).toString()
                    }
                    setFollow()
                    dialog?.initView(data.user_id, data.doctor_url, data.realname, data.concern, data.fans, data.follow)
                }
            })
    }

    private fun liveForward(dialog: Dialog?, pos: Int) {
        retrofitApi.liveForward(SPUtils.getToken(this), data.streamName)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(this) {
                override fun onSuccess(bean: BaseData?) {
                    shareLive(this@TCAudienceActivity, dialog, pos, data.streamName, data.img_url, data.live_title, data.realname)
                }
            })
    }
}
