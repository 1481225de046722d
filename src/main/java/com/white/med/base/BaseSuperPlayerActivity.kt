package com.white.med.base

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding

/** BaseActivity for the player screen, which switches the status bar icons around fullscreen. */
abstract class BaseSuperPlayerActivity<VB : ViewBinding> : BaseActivity<VB>() {
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (light) decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
