/*
 * Shows a bottom dialog that offers the album or the camera as a source, and forwards the choice
 * to the listener set by photo(). photo() must run before show(), and it inflates the layout
 * before initView binds the buttons.
 */
package com.white.med.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.white.med.R
import com.white.med.util.onClick

class PhotoDialog(context: Context): Dialog(context, R.style.TransparentDialog){

    private var listener: Listener? = null

    interface Listener{
        fun onPhotoAlbumListener(dialog: Dialog?)
        fun onCameraListener(dialog: Dialog?)
    }

    fun photo(listener: Listener?): PhotoDialog{
        setContentView(layoutInflater.inflate(R.layout.dialog_photo, null))
        // Touching outside does not close it. The cancel button dismisses it, while album or
        // camera taps leave it open for the listener to close through the dialog it receives.
        setCanceledOnTouchOutside(false)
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

    fun initView() {
        findViewById<TextView>(R.id.cancel).onClick {
            dismiss()
        }

        findViewById<TextView>(R.id.album).onClick {
            listener?.onPhotoAlbumListener(this)
        }

        findViewById<TextView>(R.id.camera).onClick {
            listener?.onCameraListener(this)
        }
    }

}
