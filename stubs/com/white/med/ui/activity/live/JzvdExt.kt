// Adapter over the served jzvd 7.7.0, not a stand-in: the JzvdStd members it lacks (startDirectly, setPlayCallback), as
// same-package extensions for the callers in this package.
package com.white.med.ui.activity.live

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import cn.jzvd.JzvdStd
import com.bumptech.glide.Glide

/** Sets the player up with url and title, shows cover as its poster and starts playing. */
fun JzvdStd.startDirectly(context: Context, jzvd: JzvdStd, url: String?, title: String?, cover: String?) {
    jzvd.setUp(url, title ?: "")
    if (!cover.isNullOrEmpty()) Glide.with(context).load(cover).into(jzvd.posterImageView)
    jzvd.startVideo()
}

/** Calls back with the play position (ms) each time the player updates its time display. */
fun JzvdStd.setPlayCallback(callback: (Long) -> Unit) {
    currentTimeTextView.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (state == cn.jzvd.Jzvd.STATE_PLAYING) callback(currentPositionWhenPlaying)
        }
    })
}
