/*
 * Shows a bottom share dialog with three targets and reports the tapped one to a single-method
 * listener as an index. The dialog stays open, so the listener decides when to close it.
 */
package com.white.med.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.white.med.R
import com.white.med.util.onClick

class ShareDialog(context: Context) : Dialog(context, R.style.TransparentDialog){

    private var listener: Listener? = null

    /**
     * This is a fun interface, so callers can pass a lambda to share().
     */
    fun interface Listener{
        fun onShareListener(dialog: Dialog?, i: Int)
    }

    fun share(listener: Listener): ShareDialog{
        setContentView(layoutInflater.inflate(R.layout.dialog_share, null))
        setCanceledOnTouchOutside(true)
        this.listener = listener

        window!!.apply {
            setWindowAnimations(R.style.DialogBottomAnim)
            val attr = attributes
            attr.gravity = Gravity.BOTTOM
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = attr
        }

        initView()
        return this
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_wx).onClick {
            // Each view has a fixed index: tv_wx gives 0, tv_moments gives 1 and tv_link gives 2.
            listener?.onShareListener(this, 0)
        }

        findViewById<TextView>(R.id.tv_moments).onClick {
            listener?.onShareListener(this, 1)
        }

        findViewById<TextView>(R.id.tv_link).onClick {
            listener?.onShareListener(this, 2)
        }
    }
}
