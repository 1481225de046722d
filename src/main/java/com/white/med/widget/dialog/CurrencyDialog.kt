package com.white.med.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.white.med.R

/**
 * Centred confirm dialog: content text plus "取消" and a right button. Status 1 shows the right
 * button only and cannot be cancelled (used for the forced re-login prompt).
 */
class CurrencyDialog(context: Context) : Dialog(context, R.style.TransparentDialog) {

    fun interface SureListener {
        fun onSure(dialog: Dialog)
    }

    class Builder {
        private var context: Context? = null
        private var content = ""
        private var tvRight = "确认"
        private var status = 0
        private var listener: SureListener? = null

        fun setContext(context: Context?) = apply { this.context = context }
        fun setContent(content: String) = apply { this.content = content }
        fun setTvRight(tvRight: String) = apply { this.tvRight = tvRight }
        fun setStatus(status: Int) = apply { this.status = status }
        fun setSureListener(listener: SureListener) = apply { this.listener = listener }

        fun build(): CurrencyDialog {
            val dialog = CurrencyDialog(context!!)
            val dp = context!!.resources.displayMetrics.density
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                background = GradientDrawable().apply { setColor(Color.WHITE); cornerRadius = 10 * dp }
            }
            root.addView(TextView(context).apply {
                text = content
                textSize = 16f
                setTextColor(Color.parseColor("#333333"))
                gravity = Gravity.CENTER
                setPadding((20 * dp).toInt(), (30 * dp).toInt(), (20 * dp).toInt(), (30 * dp).toInt())
            })
            val buttons = LinearLayout(context)
            fun button(text: String, color: String) = TextView(context).apply {
                this.text = text
                textSize = 16f
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor(color))
                buttons.addView(this, LinearLayout.LayoutParams(0, (48 * dp).toInt(), 1f))
            }
            if (status != 1) button("取消", "#999999").setOnClickListener { dialog.cancel() }
            button(tvRight, "#4B9CFA").setOnClickListener { listener?.onSure(dialog) }
            root.addView(buttons)
            dialog.setContentView(root, android.view.ViewGroup.LayoutParams((280 * dp).toInt(), -2))
            dialog.setCancelable(status != 1)
            dialog.setCanceledOnTouchOutside(status != 1)
            return dialog
        }
    }
}
