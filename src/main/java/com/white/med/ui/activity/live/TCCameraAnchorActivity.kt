/*
 * Runs an anchor's broadcast in three phases. initView reads the extras and starts the camera
 * preview, then shows a count-down and posts startPush for 3000 ms later. createRoom then pushes;
 * on success it sets pushing, shows the record ball and starts the per-second timer. stopLive
 * finally exits the room and asks the screen for the summary. One main-thread handler carries both
 * the delayed start and the timer, so clearing it cancels whichever is pending. pushing decides
 * whether pausing and a stop confirmation apply, and ended makes stopping happen once and keeps
 * onDestroy from exiting again.
 */
package com.white.med.ui.activity.live

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityTCCameraAnchorBinding
import com.white.med.live_room.MLVBLiveRoom
import com.white.med.live_room.ui.FinishDetailDialogFragment
import com.white.med.util.GlideUtil
import com.white.med.util.onClick
import com.white.med.widget.dialog.CurrencyDialog

/**
 * The anchor's live room, started by LiveActivity with the push URL and room id (the stream name):
 * a 3 s count-down, then the camera is pushed and the room's group opened through MLVBLiveRoom.
 * Chat, hearts and viewers arrive through the group; ending shows FinishDetailDialogFragment with
 * Live/api/stopinfo's summary.
 */
class TCCameraAnchorActivity : BaseActivity<ActivityTCCameraAnchorBinding>() {

    private var roomTitle = ""
    private var userNick = ""
    private var headPic = ""
    private var coverPic = ""
    private var pushUrl = ""
    private var roomId = ""
    private lateinit var liveRoom: MLVBLiveRoom
    private lateinit var screen: LiveRoomScreen
    /**
     * Clearing it with removeCallbacksAndMessages(null) drops both startPush and tick.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Seconds on air. tick shows the value and then increments it, so the first display is
     * 00:00:00.
     */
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
        // Missing extras become empty strings rather than null.
        roomTitle = intent.getStringExtra("room_title") ?: ""
        userNick = intent.getStringExtra("user_nick") ?: ""
        headPic = intent.getStringExtra("user_headpic") ?: ""
        coverPic = intent.getStringExtra("cover_pic") ?: ""
        pushUrl = intent.getStringExtra("push_url") ?: ""
        roomId = intent.getStringExtra("room_id") ?: ""

        GlideUtil.getInstance().setHeadPic(this, headPic, binding.layoutLivePusherInfo.anchorIvHeadIcon, null)
        binding.layoutLivePusherInfo.anchorIvRecordBall.visibility = View.INVISIBLE
        binding.layoutLivePusherInfo.anchorTvBroadcastingTime.text = "00:00:00"
        listOf<View>(binding.beautyPanel, binding.anchorAudioControl, binding.layoutFaceBeauty).forEach { it.visibility = View.GONE }

        liveRoom = MLVBLiveRoom.sharedInstance(this)
        screen = LiveRoomScreen(this, liveRoom, roomId, binding.imMsgListview, binding.anchorRvAvatar, binding.heartLayout,
            binding.tvUserNum, binding.layoutLivePusherInfo.anchorTvMemberCounts, 0, { userNick }, ::stopLive)
        liveRoom.setListener(screen)
        // The preview runs during the count-down, so the anchor sees the camera before going on
        // air.
        liveRoom.startLocalPreview(true, binding.anchorVideoView)
        // Count-down before going on air.
        binding.livePusher.root.visibility = View.VISIBLE
        binding.livePusher.btnResume.visibility = View.GONE
        binding.livePusher.tvCountDown.visibility = View.VISIBLE
        binding.livePusher.tvCountDown.startTime(3)
        // This matches the 3-second count-down. Closing before it fires goes straight to stopLive,
        // which clears the handler so createRoom never runs.
        handler.postDelayed(startPush, 3000)
    }

    override fun events() {
        binding.btnClose.onClick { confirmStop() }
        binding.switchCam.onClick { liveRoom.switchCamera() }
        binding.beautyBtn.onClick { toggle(binding.beautyPanel) }
        binding.btnAudioCtrl.onClick { toggle(binding.anchorAudioControl) }
        // Pausing keeps the room open; the pusher panel offers to resume.
        binding.btnSuspend.onClick {
            // Before going on air there is no pusher to pause.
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
        binding.btnMessageInput.onClick { screen.comment() }
        binding.btnShare.onClick { screen.share(coverPic, roomTitle, userNick) }
    }

    override fun onBackPressed() {
        confirmStop()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        liveRoom.setListener(null)
        // stopLive has already exited the room when ended is set.
        if (!ended) liveRoom.exitRoom(null)
        super.onDestroy()
    }

    private fun toggle(v: View) {
        v.visibility = if (v.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun createRoom() {
        binding.livePusher.root.visibility = View.GONE
        // On error only a toast shows; pushing stays false, so closing afterwards ends without a
        // confirmation.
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

    private fun confirmStop() {
        // Before going on air, or after a failed createRoom, closing ends at once without asking.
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
        // Reached from the close button, the dialog and the screen's room-end callback, but it
        // runs only once.
        if (ended) return
        ended = true
        pushing = false
        // Stops the timer and, if still pending, the delayed createRoom.
        handler.removeCallbacksAndMessages(null)
        liveRoom.exitRoom(null)
        // The server's stop details are used, falling back to the nickname and head picture from
        // the intent where they are empty.
        screen.showSummary(::FinishDetailDialogFragment) { stop ->
            putString("name", if (stringIsEmpty(stop.realname)) userNick else stop.realname)
            putString("head_url", if (stringIsEmpty(stop.doctor_url)) headPic else stop.doctor_url)
        }
    }
}
