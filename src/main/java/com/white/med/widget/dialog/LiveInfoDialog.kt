/*
 * Shows a full-width panel at the bottom of the screen with an avatar loaded from doctor_url, a
 * name, follow and fan counts, and a follow button, and forwards taps to a Listener. liveInfo()
 * must run before show(). It inflates the layout, sets the window animation, gravity and size, and
 * then calls initView. initView fills the views and wires the clicks using the id and follow
 * values passed at that moment.
 */
package com.white.med.widget.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import com.white.med.R
import com.white.med.util.GlideUtil
import com.white.med.util.onClick

class LiveInfoDialog(context: Context) : Dialog(context, R.style.TransparentDialog) {

    private var listener: Listener? = null

    fun liveInfo(id: String, doctor_url: String, realname: String, concern: String, fans: String, follow: String,
                 listener: Listener?): LiveInfoDialog {
        setContentView(layoutInflater.inflate(R.layout.dialog_live_info, null))
        this.listener = listener
        window?.let {
            it.setWindowAnimations(R.style.DialogBottomAnim)
        }
        val attributes = window!!.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes
        initView(id, doctor_url, realname, concern, fans, follow)
        return this
    }

    fun initView(id: String, doctor_url: String, realname: String, concern: String, fans: String, follow: String) {
        GlideUtil.getInstance().setPic(context, doctor_url, findViewById<ImageView>(R.id.iv_head), null)
        findViewById<TextView>(R.id.tv_name).setText(realname)
        // The counts are shown as received, after a text label; no number formatting is applied.
        findViewById<TextView>(R.id.tv_follow).setText("关注 " + concern)
        findViewById<TextView>(R.id.tv_fans).setText("粉丝 " + fans)
        // Only the exact string "1" shows the followed label. Any other value, including an empty
        // string, shows the plain follow label.
        findViewById<TextView>(R.id.btn_follow).setText(if (TextUtils.equals(follow, "1")) "已关注" else "关注")
        // The avatar and to_home both send the same id to onToHomePage.
        findViewById<RoundedImageView>(R.id.iv_head).onClick {
            listener?.onToHomePage(this@LiveInfoDialog, id)
        }
        findViewById<TextView>(R.id.to_home).onClick {
            listener?.onToHomePage(this@LiveInfoDialog, id)
        }
        findViewById<TextView>(R.id.btn_follow).onClick {
            // Passes the follow value captured when initView ran. The button label is not changed
            // on click; it only shows a new state if initView runs again with a new follow value.
            listener?.onFollow(this@LiveInfoDialog, id, follow)
        }
    }

    interface Listener {
        fun onToHomePage(dialog: LiveInfoDialog, id: String)
        fun onFollow(dialog: LiveInfoDialog, id: String, follow: String)
    }
}
