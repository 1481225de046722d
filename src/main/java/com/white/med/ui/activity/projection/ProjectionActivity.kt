/*
 * Lists nearby cast receivers found by LelinkSourceSDK and sends the media URL from the intent to
 * the device the user taps. initView reads the url extra, builds the adapter over leLinkList and
 * starts browsing, while events wires the title buttons, the row click and three listeners on the
 * SDK singleton. Browse results replace the contents of leLinkList, a tap records selectedPos and
 * calls connect, and onConnect stores the device in mServiceInfo, starts playing url on it and
 * stops browsing. onDestroy clears those listeners so the singleton stops calling into this
 * screen.
 */
package com.white.med.ui.activity.projection

import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.hpplay.sdk.source.api.IConnectListener
import com.hpplay.sdk.source.api.ILelinkPlayerListener
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.IBrowseListener
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityProjectionBinding
import com.white.med.util.onClick
import kotlinx.android.synthetic.main.base_title_layout.*
import kotlinx.android.synthetic.main.activity_projection.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor

class ProjectionActivity : BaseActivity<ActivityProjectionBinding>() {
    /**
     * Set from the "url" extra in initView and sent to the device by onConnect, so it is only
     * useful once initView has run.
     */
    var url = ""
    private var leLinkAdapter: BaseQuickAdapter<*, BaseViewHolder>? = null
    /**
     * The device last reported by onConnect; it stays null until a connection succeeds, and it is
     * what the back button and onStop pass to disconnect.
     */
    private var mServiceInfo: LelinkServiceInfo? = null

    companion object {
        /**
         * Passes url under the "url" key that initView reads back.
         */
        fun start(context: Context, url: String) {
            context.startActivity<ProjectionActivity>(Pair("url", url))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_projection
    }

    private val TAG = "ProjectionActivity"
    var leLinkList = mutableListOf<LelinkServiceInfo>()
    /**
     * Adapter index of the tapped device, or -1 before any tap; convert compares each row's
     * position against it.
     */
    private var selectedPos = -1
    override fun initView() {
        tv_title.text = "投屏设备列表"
        tv_right.text = "刷新"
        tv_right.textColor = ContextCompat.getColor(this, R.color.blue_4a9cf9)
        // Wrapping the extra in a string template turns a missing extra into the text "null"
        // rather than a null url.
        url = "${intent.getStringExtra("url")}"
        initAdapter()
        LelinkSourceSDK.getInstance().startBrowse()
    }

    override fun events() {
        onClick(iv_back) {
            // mServiceInfo can still be null here when no connection has succeeded.
            LelinkSourceSDK.getInstance().disconnect(mServiceInfo);
            finish()
        }
        onClick(tv_right) {
            LelinkSourceSDK.getInstance().startBrowse()
        }
        // selectedPos is set before notifyDataSetChanged so convert redraws every row against the
        // new index. The connect outcome arrives later through connectListener.
        leLinkAdapter?.setOnItemClickListener { adapter, view, position ->
            selectedPos = position;
            LelinkSourceSDK.getInstance().connect(leLinkList[position]);
            adapter.notifyDataSetChanged()
        }
        LelinkSourceSDK.getInstance().setBrowseResultListener(browserListener)
        LelinkSourceSDK.getInstance().setConnectListener(connectListener)
        LelinkSourceSDK.getInstance().setPlayListener(playerListener)

    }

    /**
     * A -1 result returns early, so the list keeps its old entries; results 2 and 3 only add a
     * toast and still reach the refill below, as does any other type.
     */
    private val browserListener: IBrowseListener = IBrowseListener { browseType, lelinkServices ->
        Log.d("LeLinkInfo", Gson().toJson(lelinkServices))
        when (browseType) {
            -1 -> {
                Log.d(TAG, "授权失败")
                this.toast("授权失败")
                return@IBrowseListener
            }
            2 -> {
                Log.d(TAG, "搜索停止")
                this.toast("搜索停止")
            }
            3 -> {
                Log.d(TAG, "搜索超时")
                this.toast("搜索超时")
            }
        }
        // Clearing and refilling keeps the same list instance the adapter was built with, so the
        // adapter sees the new entries. The refill and the refresh are posted to the UI thread, not
        // run on the callback's thread.
        runOnUiThread {
            leLinkList.clear()
            leLinkList.addAll(lelinkServices)
            leLinkAdapter?.notifyDataSetChanged()
        }
    }

    private var connectListener: IConnectListener = object : IConnectListener {
        // Runs after connect from the row click succeeds.
        override fun onConnect(info: LelinkServiceInfo, connectType: Int) {
            mServiceInfo = info
            // Playback starts on the connected device first, and browsing is stopped after that
            // call.
            LelinkSourceSDK.getInstance().startPlayMediaImmed(info, url, 102, false)
            LelinkSourceSDK.getInstance().stopBrowse()
        }

        override fun onDisconnect(info: LelinkServiceInfo, what: Int, extra: Int) {
            val msg: String
            // Builds a message prefixed with the device name from the what and extra pair, and any
            // pair not listed falls back to the plain disconnect text. For example, what 212010
            // with extra 212018 gives the offline text, while 212010 with any other extra gives
            // the connection-failed text.
            when (what) {
                212000 -> msg = when (extra) {
                    212013 -> "${info.name}连接被拒绝"
                    212014 -> "${info.name}防骚扰响应超时"
                    212015 -> "${info.name}已被加入投屏黑名单"
                    else -> "${info.name}连接断开"
                }
                212010 -> msg = if (extra == 212018) "${info.name}不在线" else "${info.name}连接失败"
                212012 -> msg = "${info.name}等待用户确认"
                else -> msg = "${info.name}连接断开"
            }
            Log.d("lebo_error", msg)
            toast(msg)
        }
    }

    /**
     * Only onStop has a body, and every other playback callback does nothing.
     */
    private var playerListener: ILelinkPlayerListener = object : ILelinkPlayerListener {
        override fun onStart() {
        }

        override fun onPause() {
        }

        override fun onCompletion() {
        }

        override fun onInfo(type: Int, extra: Int) {
        }

        override fun onLoading() {
        }

        override fun onSeekComplete(i: Int) {

        }

        // The toast shows the boolean returned by the disconnect call whose result is kept.
        override fun onStop() {
            LelinkSourceSDK.getInstance().disconnect(mServiceInfo)
            val disconnected = LelinkSourceSDK.getInstance().disconnect(mServiceInfo)
            toast(if (disconnected) "断连成功" else "断连失败")
        }

        override fun onError(what: Int, extra: Int) {

        }

        override fun onVolumeChanged(percent: Float) {
        }

        override fun onPositionUpdate(duration: Long, position: Long) {
        }

        override fun onInfo(i: Int, s: String) {
        }
    }

    override fun getScreenMode(): Int {
        return 0
    }

    override fun onDestroy() {
        // The SDK is a singleton: its listeners let go of this screen and browsing stops.
        LelinkSourceSDK.getInstance().setBrowseResultListener(null)
        LelinkSourceSDK.getInstance().setConnectListener(null)
        LelinkSourceSDK.getInstance().setPlayListener(null)
        LelinkSourceSDK.getInstance().stopBrowse()
        super.onDestroy()
    }


    private fun initAdapter() {
        leLinkAdapter = object :
            BaseQuickAdapter<LelinkServiceInfo, BaseViewHolder>(R.layout.item_le_link, leLinkList) {
            // The holder is nullable, so the text and the marker are only set when a holder is
            // given.
            override fun convert(helper: BaseViewHolder?, item: LelinkServiceInfo) {
                // A row shows as selected only when its layout position equals selectedPos. -1
                // matches no row.
                val selected = selectedPos >= 0 && (selectedPos == helper?.layoutPosition)
                // setGone with selected shows the iv_select marker on the selected row and hides
                // it on every other row.
                helper?.setText(R.id.tv, item.name)?.setGone(R.id.iv_select, selected)
            }
        }
        val layoutManager = LinearLayoutManager(this)
        recycler_view.layoutManager = layoutManager
        recycler_view.adapter = leLinkAdapter
    }
}
