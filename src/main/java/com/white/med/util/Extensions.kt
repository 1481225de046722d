package com.white.med.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

fun onClick(v: View, action: () -> Unit) = v.setOnClickListener { action() }

fun TextView.t(text: CharSequence?) {
    setText(text)
}

/** Text with a background (0 = none) and a text colour resource; shows the view. */
fun TextView.t(text: String?, bgRes: Int, colorRes: Int) {
    setText(text)
    if (bgRes != 0) setBackgroundResource(bgRes)
    if (colorRes != 0) setTextColor(ContextCompat.getColor(context, colorRes))
    visibility = View.VISIBLE
}

@JvmName("setText")
fun t(tv: TextView, text: CharSequence?) = tv.t(text)

fun ImageView.setImg(@DrawableRes res: Int) {
    setImageResource(res)
    visibility = View.VISIBLE
}

/** True when a token is stored (signed in). */
fun Context.isCheckLogin(): Boolean = SPUtils.getToken(this).isNotEmpty()

@JvmName("isCheckLoginOf")
fun isCheckLogin(ctx: Context): Boolean = ctx.isCheckLogin()
