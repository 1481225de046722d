package com.white.med.widget.dialog

import android.app.Dialog
import android.content.Context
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
            DialogCard(context!!, content, 30, 30).finish(dialog, status != 1, tvRight) { listener?.onSure(dialog) }
            dialog.setCancelable(status != 1)
            dialog.setCanceledOnTouchOutside(status != 1)
            return dialog
        }
    }
}
