/*
 * Shows a bottom dialog with article and case choices. posted() inflates the layout, stores the
 * listener and sizes the window, then initView wires the close icon and the two choices to the
 * listener.
 */
package com.white.med.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.white.med.R
import com.white.med.util.onClick

class PostDialog(context: Context): Dialog(context, R.style.TransparentDialog){

    private var listener: Listener? = null

    interface Listener{
        fun onArticleListener(dialog: Dialog?)
        fun onCaseListener(dialog: Dialog?)
    }

    fun posted(listener: Listener?): PostDialog{
        setContentView(layoutInflater.inflate(R.layout.dialog_post, null))
        setCanceledOnTouchOutside(false)
        this.listener = listener

        window?.setWindowAnimations(R.style.DialogBottomAnim)
        window!!.apply {
            val attr = attributes
            attr.gravity = Gravity.BOTTOM
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The height wraps the inflated layout, so the dialog covers only its own content at
            // the bottom edge.
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = attr
        }

        initView()
        return this
    }

    fun initView() {
        // The close icon dismisses directly, but the choice handlers do not, which leaves closing
        // to the listener.
        findViewById<ImageView>(R.id.iv_delete).onClick {
            dismiss()
        }

        findViewById<TextView>(R.id.tv_article).onClick {
            listener?.onArticleListener(this)
        }

        findViewById<TextView>(R.id.tv_case).onClick {
            listener?.onCaseListener(this)
        }

    }
}
