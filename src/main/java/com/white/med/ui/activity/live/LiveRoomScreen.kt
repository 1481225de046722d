package com.white.med.ui.activity.live

import android.app.Dialog
import android.app.DialogFragment
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.live_room.MLVBLiveRoom
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.live.bean.StopLiveBean
import com.white.med.util.Constants
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.WxShareUtils
import com.white.med.util.like.TCHeartLayout
import com.white.med.widget.dialog.CommentDialog
import com.white.med.widget.dialog.ShareDialog
import io.reactivex.Observable

/**
 * Shares a live room's link with the cover as thumbnail (share_logo when there is none, no thumbnail
 * when it fails to load), through [shareLiveLink].
 */
internal fun shareLive(context: Context, dialog: Dialog?, position: Int, streamName: String, cover: String?, title: String?, desc: String?) {
    Glide.with(context).asBitmap().load(if (cover.isNullOrEmpty()) R.mipmap.share_logo else cover)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) =
                shareLiveLink(context, dialog, position, streamName, title, desc, resource)
            override fun onLoadFailed(errorDrawable: Drawable?) = shareLiveLink(context, dialog, position, streamName, title, desc, null)
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
}

/** A live room's link: position 2 copies it, others go to WeChat with the thumbnail. The dialog closes either way. */
internal fun shareLiveLink(context: Context, dialog: Dialog?, position: Int, streamName: String, title: String?, desc: String?, bitmap: Bitmap?) {
    val url = Constants.SHARE_LIVE_URL + "roomId=" + streamName
    if (position == 2) UsedUtil.getCopy(context, url) else WxShareUtils.shareWeb(context, position, url, title, desc, bitmap)
    dialog?.dismiss()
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
 * What the viewer's and the anchor's live-room screens share, as the room's listener: the chat list,
 * hearts, viewers' avatars and count ([memberCounts] too when given); messages are sent as [nick], and
 * the room's end goes to [onEnd]. Also the share dialog and the end-of-live summary of [streamName].
 */
internal class LiveRoomScreen(
    private val activity: BaseActivity<*>, private val liveRoom: MLVBLiveRoom, private val streamName: String,
    private val msgView: ListView, avatarView: RecyclerView, private val heart: TCHeartLayout,
    private val userNum: TextView, private val memberCounts: TextView?, private var memberCount: Int,
    private val nick: () -> String?, private val onEnd: () -> Unit
) : MLVBLiveRoom.IMLVBLiveRoomListener {
    private val msgList = ArrayList<String>()
    private val msgAdapter = ArrayAdapter(activity, R.layout.listview_msg_item, R.id.sendcontext, msgList)
    /** Viewers' ids and avatars, in order of entry. */
    private val audience = ArrayList<Pair<String, String>>()
    private val avatarAdapter = object : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_user_avatar, audience) {
        override fun convert(helper: BaseViewHolder?, item: Pair<String, String>?) {
            GlideUtil.getInstance().setHeadPic(mContext, item?.second, helper?.getView<ImageView>(R.id.iv_avatar), null)
        }
    }

    init {
        showMembers()
        msgView.adapter = msgAdapter
        avatarView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        avatarView.adapter = avatarAdapter
    }

    private fun showMembers() {
        userNum.text = "${memberCount}人"
        memberCounts?.text = memberCount.toString()
    }

    private fun addMsg(text: String) {
        msgList.add(text)
        msgAdapter.notifyDataSetChanged()
        msgView.setSelection(msgList.size - 1)
    }

    /** The message input: an empty message is refused, others go to the room and Live/api/bulletChat. */
    fun comment() {
        CommentDialog(activity).comment("和大家说点什么吧", object : CommentDialog.Listener {
            override fun onSendListener(dialog: Dialog?, comment: String?, editText: EditText) {
                if (activity.stringIsEmpty(comment?.trim())) return activity.toast("不能发送空消息")
                sendText(comment!!)
                dialog?.dismiss()
            }
        }).show()
    }

    private fun sendText(text: String) {
        liveRoom.sendRoomTextMsg(text, object : MLVBLiveRoom.Callback {
            override fun onSuccess() {
                addMsg("${nick()}：$text")
                activity.retrofitApi.bulletChat(SPUtils.getToken(activity), text, streamName).record(activity, "live_bulletChat")
            }

            override fun onError(code: Int, msg: String?) {
                activity.toast(msg)
            }
        })
    }

    /** The share dialog: Live/api/forward counts the share, then [shareLive] sends it. */
    fun share(cover: String?, title: String?, desc: String?) {
        ShareDialog(activity).share { dialog, pos ->
            activity.retrofitApi.liveForward(SPUtils.getToken(activity), streamName)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<BaseData>(activity) {
                    override fun onSuccess(bean: BaseData?) {
                        shareLive(activity, dialog, pos, streamName, cover, title, desc)
                    }
                })
        }.show()
    }

    /**
     * Shows Live/api/stopinfo's summary in [dialog]'s fragment, [fill] adding the screen's own values
     * (name, head_url, ...); the screen closes when the summary can't be had.
     */
    fun showSummary(dialog: () -> DialogFragment, fill: Bundle.(StopLiveBean.Data) -> Unit) {
        activity.retrofitApi.stopInfo(SPUtils.getToken(activity), streamName)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<StopLiveBean>(activity) {
                override fun onSuccess(bean: StopLiveBean?) {
                    val stop = bean?.data ?: return activity.finish()
                    val args = Bundle()
                    args.fill(stop)
                    args.putString("time", stop.live_time)
                    args.putString("heartCount", stop.like_num)
                    args.putString("totalMemberCount", stop.see_num)
                    val fragment = dialog()
                    fragment.arguments = args
                    fragment.show(activity.fragmentManager, "finish_detail")
                }

                override fun onFailed(s: String?) {
                    super.onFailed(s)
                    activity.finish()
                }
            })
    }

    override fun onRecvRoomTextMsg(userId: String?, userName: String?, userAvatar: String?, message: String?) {
        addMsg("$userName：$message")
    }

    override fun onRecvRoomCustomMsg(userId: String?, userName: String?, userAvatar: String?, cmd: String?, message: String?) {
        if (cmd == MLVBLiveRoom.CMD_LIKE) heart.addFavor()
    }

    override fun onAudienceEnter(userId: String?, userName: String?, userAvatar: String?) {
        memberCount++
        showMembers()
        audience.add(0, (userId ?: "") to (userAvatar ?: ""))
        avatarAdapter.notifyDataSetChanged()
        addMsg("$userName 进入直播间")
    }

    override fun onAudienceExit(userId: String?, userName: String?) {
        if (memberCount > 0) memberCount--
        showMembers()
        audience.removeAll { it.first == userId }
        avatarAdapter.notifyDataSetChanged()
    }

    override fun onRoomDestroy(roomId: String?) = onEnd()
}
