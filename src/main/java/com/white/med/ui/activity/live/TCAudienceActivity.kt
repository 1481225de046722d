/*
 * Plays an anchor's live stream for a viewer, using a LiveInfo.Data handed in under the extra
 * "live_info". initView fills the anchor header from that data and builds a LiveRoomScreen as the
 * MLVBLiveRoom listener. It then enters the room and, once entry succeeds, reports the viewer as
 * arrived with seePerson("1"). Two flags hold the shared state: inRoom means entry succeeded and
 * no exit has started yet, and finished means the anchor's end has already been handled. Leaving
 * by back or the back button goes through exit, and the anchor ending goes through roomEnded. Both
 * report "2" only while inRoom is set, and onDestroy exits the room only if neither path has run.
 */
package com.white.med.ui.activity.live

import android.content.Context
import android.view.View
import android.view.WindowManager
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
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.live.TCUserMgr
import com.white.med.util.onClick
import com.white.med.widget.dialog.LiveInfoDialog
import org.jetbrains.anko.startActivity

/**
 * A phone-broadcast live room, watched: the anchor's stream, the room's chat, hearts and viewers
 * through MLVBLiveRoom; when the anchor ends it, FinishDetailAudienceDialogFragment sums it up.
 */
class TCAudienceActivity : BaseActivity<ActivityTCAudienceBinding>() {

    companion object {
        /**
         * A null context does nothing; null data starts the activity anyway, and initView then
         * toasts and closes it. The data travels as a Serializable extra, which initView casts
         * back.
         */
        fun start(context: Context?, data: LiveInfo.Data?) {
            context?.startActivity<TCAudienceActivity>("live_info" to data)
        }
    }

    private lateinit var data: LiveInfo.Data
    private lateinit var liveRoom: MLVBLiveRoom
    private lateinit var screen: LiveRoomScreen
    /**
     * canTrigger gates only the room's like message and the likeLive request. The heart animation
     * plays on every tap.
     */
    private val likeControl = TCFrequeControl().apply { init(2, 1) }
    /**
     * Set only when enterRoom succeeds, so a failed entry never reports the viewer leaving or
     * calls exitRoom again in onDestroy.
     */
    private var inRoom = false
    /**
     * Keeps roomEnded to one run even if the screen signals the end more than once.
     */
    private var finished = false

    override fun getLayoutId(): Int = R.layout.activity_t_c_audience

    override fun getScreenMode(): Int = 0

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Without the extra, data stays uninitialized, which is why events and exit check
        // isInitialized before touching it.
        val info = intent.getSerializableExtra("live_info") as LiveInfo.Data?
        if (info == null) {
            toast("直播间不存在")
            finish()
            return
        }
        data = info
        // These controls belong to the shared room layout and have no use for a viewer.
        listOf<View>(binding.audienceBtnLinkmic, binding.audienceBtnSwitchCam, binding.record, binding.retryRecord,
            binding.closeRecord, binding.btnLog, binding.beautyPanel).forEach { it.visibility = View.GONE }
        GlideUtil.getInstance().setPic(this, data.img_url, binding.audienceBackground, null)
        GlideUtil.getInstance().setHeadPic(this, data.doctor_url, binding.layoutLivePusherInfo.anchorIvHeadIcon, null)
        binding.layoutLivePusherInfo.anchorTvBroadcastingTime.text = data.realname
        setFollow()

        liveRoom = MLVBLiveRoom.sharedInstance(this)
        // A see_num that is not a number starts the count at 0; "12" starts it at 12. No
        // member-count view is passed, the nickname is read each time the screen needs it, and
        // roomEnded runs when the room ends.
        screen = LiveRoomScreen(this, liveRoom, data.streamName, binding.imMsgListview, binding.anchorRvAvatar, binding.heartLayout,
            binding.tvUserNum, null, data.see_num.toIntOrNull() ?: 0, { TCUserMgr.getInstance().nickname }, ::roomEnded)
        liveRoom.setListener(screen)
        // On an entry error the viewer only sees a toast; inRoom stays false.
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
        // initView may have closed early for missing data; without this return the listeners below
        // would read uninitialized fields.
        if (!::data.isInitialized) return
        binding.btnBack.onClick { exit() }
        binding.btnMessageInput.onClick { screen.comment() }
        binding.btnLike.onClick {
            binding.heartLayout.addFavor()
            if (likeControl.canTrigger()) {
                liveRoom.sendRoomCustomMsg(MLVBLiveRoom.CMD_LIKE, "", null)
                likeLive()
            }
        }
        binding.btnShare.onClick { screen.share(data.img_url, data.live_title, data.realname) }
        // Opened from the header there is no dialog to refresh, hence null.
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
        // liveRoom is unset when initView closed for missing data. The listener is cleared first
        // so no room events reach the screen during teardown.
        if (::liveRoom.isInitialized) {
            liveRoom.setListener(null)
            if (inRoom) liveRoom.exitRoom(null)
        }
        super.onDestroy()
    }

    private fun setFollow() {
        // Only "1" counts as followed; any other value shows the follow icon.
        binding.layoutLivePusherInfo.btnFollow.setImageResource(if (stringIsEquals(data.follow, "1")) R.drawable.live_followed else R.drawable.live_follow)
    }

    /** Leaves the room (viewer count down first), then closes. */
    private fun exit() {
        if (!::data.isInitialized) return finish()
        if (inRoom) seePerson("2")
        // Cleared before exitRoom so onDestroy does not exit a second time.
        inRoom = false
        liveRoom.exitRoom(object : MLVBLiveRoom.Callback {
            // The activity closes whether leaving succeeds or fails.
            override fun onSuccess() = finish()
            override fun onError(code: Int, msg: String?) = finish()
        })
    }

    /**
     * The anchor ended the live: leave the room and show the summary from Live/api/stopinfo.
     */
    private fun roomEnded() {
        if (finished) return
        finished = true
        if (inRoom) seePerson("2")
        inRoom = false
        // Exits without waiting for a result; the summary does not depend on it.
        liveRoom.exitRoom(null)
        // The summary gets the anchor's name, head, follow state and id so it can show and change
        // the follow from there.
        screen.showSummary(::FinishDetailAudienceDialogFragment) {
            putString("name", data.realname)
            putString("head_url", data.doctor_url)
            putString("follow", data.follow)
            putString("id", data.user_id)
        }
    }

    /**
     * Type "1" is sent on entering and "2" on leaving, keyed by the room's stream name.
     */
    private fun seePerson(type: String) = retrofitApi.seePerson(SPUtils.getToken(this), data.streamName, type).record(this, "live_seePerson")

    private fun likeLive() = retrofitApi.likeLive(SPUtils.getToken(this), data.streamName, "1").record(this, "live_like")

    /** Follows or unfollows the anchor; the label, fans count and the info dialog follow along. */
    private fun usersCollect(dialog: LiveInfoDialog?) {
        retrofitApi.usersCollect(SPUtils.getToken(this), data.user_id)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(this) {
                override fun onSuccess(bean: BaseData?) {
                    // A fans value that is not a number counts as 0.
                    val fans = data.fans.toIntOrNull() ?: 0
                    // The follow state and count are toggled locally to match. Followed: follow
                    // becomes "2" and fans drop by one but not below 0, so "0" stays "0".
                    // Otherwise follow becomes "1" and "5" fans become "6".
                    if (stringIsEquals(data.follow, "1")) {
                        data.follow = "2"
                        data.fans = (fans - 1).coerceAtLeast(0).toString()
                    } else {
                        data.follow = "1"
                        data.fans = (fans + 1).toString()
                    }
                    setFollow()
                    // When the toggle came from the info dialog, the dialog is redrawn with the
                    // new values.
                    dialog?.initView(data.user_id, data.doctor_url, data.realname, data.concern, data.fans, data.follow)
                }
            })
    }
}
