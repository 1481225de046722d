package com.white.med.ui.activity.live

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityTCCameraAnchorBinding
import com.white.med.live_room.MLVBLiveRoom
import com.white.med.live_room.ui.FinishDetailDialogFragment
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.live.bean.StopLiveBean
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.onClick
import com.white.med.widget.dialog.CommentDialog
import com.white.med.widget.dialog.CurrencyDialog
import com.white.med.widget.dialog.ShareDialog

/**
 * The anchor's live room, started by LiveActivity with the push URL and room id (the stream name):
 * a 3 s count-down, then the camera is pushed and the room's group opened through MLVBLiveRoom.
 * Chat, hearts and viewers arrive through the group; ending shows FinishDetailDialogFragment with
 * Live/api/stopinfo's summary.
 */
class TCCameraAnchorActivity : BaseActivity<ActivityTCCameraAnchorBinding>(), MLVBLiveRoom.IMLVBLiveRoomListener {

    private var roomTitle = ""
    private var userNick = ""
    private var headPic = ""
    private var coverPic = ""
    private var pushUrl = ""
    private var roomId = ""
    private lateinit var liveRoom: MLVBLiveRoom
    private val handler = Handler(Looper.getMainLooper())
    private val msgList = ArrayList<String>()
    private lateinit var msgAdapter: ArrayAdapter<String>
    private val audience = ArrayList<Pair<String, String>>()
    private lateinit var avatarAdapter: BaseQuickAdapter<Pair<String, String>, BaseViewHolder>
    private var memberCount = 0
    private var seconds = 0L
    private var pushing = false
    private var ended = false

    private val startPush = Runnable { createRoom() }
    private val tick = object : Runnable {
        override fun run() {
            binding.layoutLivePusherInfo.anchorTvBroadcastingTime.text =
                String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
            seconds++
            handler.postDelayed(this, 1000)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_t_c_camera_anchor

    override fun getScreenMode(): Int = 0

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        roomTitle = intent.getStringExtra("room_title") ?: ""
        userNick = intent.getStringExtra("user_nick") ?: ""
        headPic = intent.getStringExtra("user_headpic") ?: ""
        coverPic = intent.getStringExtra("cover_pic") ?: ""
        pushUrl = intent.getStringExtra("push_url") ?: ""
        roomId = intent.getStringExtra("room_id") ?: ""

        GlideUtil.getInstance().setHeadPic(this, headPic, binding.layoutLivePusherInfo.anchorIvHeadIcon, null)
        binding.layoutLivePusherInfo.anchorIvRecordBall.visibility = View.INVISIBLE
        binding.layoutLivePusherInfo.anchorTvBroadcastingTime.text = "00:00:00"
        showMembers()
        listOf<View>(binding.beautyPanel, binding.anchorAudioControl, binding.layoutFaceBeauty).forEach { it.visibility = View.GONE }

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
        liveRoom.startLocalPreview(true, binding.anchorVideoView)
        // Count-down before going on air.
        binding.livePusher.root.visibility = View.VISIBLE
        binding.livePusher.btnResume.visibility = View.GONE
        binding.livePusher.tvCountDown.visibility = View.VISIBLE
        binding.livePusher.tvCountDown.startTime(3)
        handler.postDelayed(startPush, 3000)
    }

    override fun events() {
        binding.btnClose.onClick { confirmStop() }
        binding.switchCam.onClick { liveRoom.switchCamera() }
        binding.beautyBtn.onClick { toggle(binding.beautyPanel) }
        binding.btnAudioCtrl.onClick { toggle(binding.anchorAudioControl) }
        // Pausing keeps the room open; the pusher panel offers to resume.
        binding.btnSuspend.onClick {
            if (!pushing) return@onClick
            liveRoom.pausePusher()
            binding.livePusher.tvCountDown.visibility = View.GONE
            binding.livePusher.btnResume.visibility = View.VISIBLE
            binding.livePusher.root.visibility = View.VISIBLE
        }
        binding.livePusher.btnResume.onClick {
            liveRoom.resumePusher()
            binding.livePusher.root.visibility = View.GONE
        }
        binding.btnMessageInput.onClick {
            CommentDialog(this).comment("和大家说点什么吧", object : CommentDialog.Listener {
                override fun onSendListener(dialog: Dialog?, comment: String?, editText: EditText) {
                    if (stringIsEmpty(comment?.trim())) return toast("不能发送空消息")
                    sendText(comment!!)
                    dialog?.dismiss()
                }
            }).show()
        }
        binding.btnShare.onClick {
            ShareDialog(this).share { dialog, pos ->
                retrofitApi.liveForward(SPUtils.getToken(this), roomId)
                    .compose(RxUtil.compose())
                    .subscribe(object : BaseSubscribe<BaseData>(this) {
                        override fun onSuccess(bean: BaseData?) {
                            shareLive(this@TCCameraAnchorActivity, dialog, pos, roomId, coverPic, roomTitle, userNick)
                        }
                    })
            }.show()
        }
    }

    override fun onBackPressed() {
        confirmStop()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        liveRoom.setListener(null)
        if (!ended) liveRoom.exitRoom(null)
        super.onDestroy()
    }

    private fun toggle(v: View) {
        v.visibility = if (v.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun showMembers() {
        binding.tvUserNum.text = "${memberCount}人"
        binding.layoutLivePusherInfo.anchorTvMemberCounts.text = memberCount.toString()
    }

    private fun createRoom() {
        binding.livePusher.root.visibility = View.GONE
        liveRoom.createRoom(roomId, pushUrl, object : MLVBLiveRoom.Callback {
            override fun onSuccess() {
                pushing = true
                binding.layoutLivePusherInfo.anchorIvRecordBall.visibility = View.VISIBLE
                handler.post(tick)
            }

            override fun onError(code: Int, msg: String?) {
                toast(msg)
            }
        })
    }

    private fun addMsg(text: String) {
        msgList.add(text)
        msgAdapter.notifyDataSetChanged()
        binding.imMsgListview.setSelection(msgList.size - 1)
    }

    private fun sendText(text: String) {
        liveRoom.sendRoomTextMsg(text, object : MLVBLiveRoom.Callback {
            override fun onSuccess() {
                addMsg("$userNick：$text")
                retrofitApi.bulletChat(SPUtils.getToken(this@TCCameraAnchorActivity), text, roomId).record(this@TCCameraAnchorActivity, "live_bulletChat")
            }

            override fun onError(code: Int, msg: String?) {
                toast(msg)
            }
        })
    }

    private fun confirmStop() {
        if (!pushing) return stopLive()
        CurrencyDialog.Builder()
            .setContext(this)
            .setContent("确认结束直播吗？")
            .setTvRight("结束")
            .setSureListener {
                it.dismiss()
                stopLive()
            }
            .build().show()
    }

    /**
     * Ends the live: stops pushing, tells the room, then shows the summary (or closes when the
     * summary can't be had).
     */
    private fun stopLive() {
        if (ended) return
        ended = true
        pushing = false
        handler.removeCallbacksAndMessages(null)
        liveRoom.exitRoom(null)
        retrofitApi.stopInfo(SPUtils.getToken(this), roomId)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<StopLiveBean>(this) {
                override fun onSuccess(bean: StopLiveBean?) {
                    val stop = bean?.data ?: return finish()
                    val args = Bundle()
                    args.putString("name", if (stringIsEmpty(stop.realname)) userNick else stop.realname)
                    args.putString("head_url", if (stringIsEmpty(stop.doctor_url)) headPic else stop.doctor_url)
                    args.putString("time", stop.live_time)
                    args.putString("heartCount", stop.like_num)
                    args.putString("totalMemberCount", stop.see_num)
                    val dialog = FinishDetailDialogFragment()
                    dialog.arguments = args
                    dialog.show(fragmentManager, "finish_detail")
                }

                override fun onFailed(s: String?) {
                    super.onFailed(s)
                    finish()
                }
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

    override fun onRoomDestroy(roomId: String?) {
        stopLive()
    }
}
