/*
 * Shows a bottom dialog listing strings and reports which row was tapped. Callers construct it,
 * then call oc(), which sets the content view, stores the listener and positions the window. It
 * binds views in initView last, so findViewById there finds the inflated layout. A row tap passes
 * the dialog and the row's position to the listener. The dialog stays open until the listener or
 * the cancel button closes it.
 */
package com.white.med.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.util.onClick

class OCDialog(context: Context): Dialog(context, R.style.TransparentDialog){

    private var listener: Listener? = null

    interface Listener{
        fun onListener(dialog: Dialog?, i: Int?)
    }

    /**
     * Call this before show(); it returns this so construction, setup and showing can be chained.
     */
    fun oc(list: List<String>, listener: Listener?): OCDialog{
        setContentView(layoutInflater.inflate(R.layout.dialog_o_c, null))
        setCanceledOnTouchOutside(true)
        this.listener = listener

        window!!.apply {
            setWindowAnimations(R.style.DialogBottomAnim)
            // Assigning attributes back is what applies the gravity and width changes to the
            // window.
            val attr = attributes
            attr.gravity = Gravity.BOTTOM
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = attr
            // Let the window take focus and the soft keyboard
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }

        initView(list)
        return this
    }

    private fun initView(list: List<String>) {
        findViewById<TextView>(R.id.tv_cancel).onClick {
            cancel()
        }

        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dialog_oc, list) {
            override fun convert(helper: BaseViewHolder?, item: String?) {
                helper?.setText(R.id.tv, item)
            }
        }

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // The position is the index into list, so list[position] is the tapped string.
        adapter.setOnItemClickListener { _, _, position ->
            listener?.onListener(this, position)
        }
    }

}
