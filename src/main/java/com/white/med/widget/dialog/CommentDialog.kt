/*
 * Shows a full-width comment input anchored to the bottom of the screen and hands the typed text
 * to a Listener when the keyboard's send action fires. comment() must be called before show(),
 * because it inflates the layout, sets up the window and wires the EditText. It returns the dialog
 * so calls can be chained.
 */
package com.white.med.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.white.med.R
import com.white.med.util.UsedUtil

class CommentDialog(context: Context) : Dialog(context, R.style.TransparentDialog) {

    private var listener: Listener? = null

    fun comment(hint: String, listener: Listener): CommentDialog {
        setContentView(layoutInflater.inflate(R.layout.dialog_comment, null))
        setCanceledOnTouchOutside(true)
        this.listener = listener
        val dialogWindow = window
        // A dim amount of zero leaves the screen behind the comment bar undarkened.
        dialogWindow!!.setDimAmount(0.0f)
        dialogWindow.setWindowAnimations(R.style.DialogBottomAnim)
        val lp = dialogWindow.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = lp
        findViewById<EditText>(R.id.ed_comment).hint = hint
        // Returning true marks every editor action as handled, not only send. The dialog is not
        // dismissed here; the listener receives it and can close it.
        findViewById<EditText>(R.id.ed_comment).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                listener.onSendListener(this, findViewById<EditText>(R.id.ed_comment).text.toString(), findViewById(R.id.ed_comment))
            }
            true
        }
        UsedUtil.InputMethodManager(context, findViewById(R.id.ed_comment), 0)
        return this
    }


    interface Listener {
         fun onSendListener(dialog: Dialog?, comment: String?, editText: EditText)
    }
}
