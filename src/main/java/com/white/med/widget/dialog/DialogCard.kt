package com.white.med.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The white rounded card of CurrencyDialog and InputDialog: a centred [title] (20 dp at the sides,
 * [top]/[bottom] dp above and below), whatever the dialog adds to [root], then [finish]'s button row.
 */
internal class DialogCard(private val context: Context, title: String, top: Int, bottom: Int) {
    private val dp = context.resources.displayMetrics.density
    val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        background = GradientDrawable().apply { setColor(Color.WHITE); cornerRadius = 10 * dp }
    }

    init {
        root.addView(TextView(context).apply {
            text = title
            textSize = 16f
            setTextColor(Color.parseColor("#333333"))
            gravity = Gravity.CENTER
            setPadding(px(20), px(top), px(20), px(bottom))
        })
    }

    fun px(value: Int) = (value * dp).toInt()

    /** Adds the buttons ("取消" cancelling [dialog] when [cancel], then [right]) and makes the card [dialog]'s 280 dp wide content. */
    fun finish(dialog: Dialog, cancel: Boolean, right: String, onRight: () -> Unit) {
        val buttons = LinearLayout(context)
        fun button(text: String, color: String) = TextView(context).apply {
            this.text = text
            textSize = 16f
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor(color))
            buttons.addView(this, LinearLayout.LayoutParams(0, px(48), 1f))
        }
        if (cancel) button("取消", "#999999").setOnClickListener { dialog.cancel() }
        button(right, "#4B9CFA").setOnClickListener { onRight() }
        root.addView(buttons)
        dialog.setContentView(root, ViewGroup.LayoutParams(px(280), ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
