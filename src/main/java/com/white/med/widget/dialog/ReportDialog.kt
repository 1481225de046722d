/*
 * Shows a bottom dialog of report reasons in which the tapped reason becomes the single selected
 * one and is drawn in blue. report() inflates the layout and stores the listener before initView
 * binds the adapter to the caller's list. Because of that binding, selection flags are written
 * into the caller's ReportBean objects.
 */
package com.white.med.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.ui.bean.ReportBean
import com.white.med.util.onClick

class ReportDialog(context: Context): Dialog(context, R.style.TransparentDialog){

    private var listener: Listener? = null

    interface Listener{
        /**
         * Every method has an empty default, so implementers override only the callbacks they
         * need.
         */
        fun onListener(dialog: Dialog?, i: Int) {}
        fun onReportListener(dialog: Dialog?, reason: String?) {}
        fun onListener(dialog: Dialog?) {}
    }

    fun report(list: List<ReportBean>, listener: Listener?): ReportDialog{
        setContentView(layoutInflater.inflate(R.layout.dialog_report, null))
        setCanceledOnTouchOutside(true)
        this.listener = listener

        window!!.apply {
            setWindowAnimations(R.style.DialogBottomAnim)
            val attr = attributes
            attr.gravity = Gravity.BOTTOM
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = attr
        }

        initView(list)
        return this
    }

    private fun initView(list: List<ReportBean>) {
        findViewById<TextView>(R.id.tv_cancel).onClick {
            cancel()
        }

        val adapter = object : BaseQuickAdapter<ReportBean, BaseViewHolder>(R.layout.item_dialog_report, list) {
            override fun convert(helper: BaseViewHolder?, item: ReportBean?) {
                if (helper != null) {
                    // Selected rows use blue_4b9cfa and all others use black; mContext is the
                    // adapter's own context.
                    val color = if (item!!.isSelect) R.color.blue_4b9cfa else R.color.black
                    helper.setText(R.id.tv, item.str).setTextColor(R.id.tv, ContextCompat.getColor(mContext, color))
                }
            }
        }

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            for (i in 0 until list.size){
                list[i].isSelect = i == position
            }
            // All three callbacks fire on each tap, in this order, before the list is redrawn.
            listener?.onListener(this, position)
            listener?.onReportListener(this, list[position].str)
            listener?.onListener(this)
            // Rebinds every row, so convert recolors both the newly selected item and the
            // previously selected one.
            adapter.notifyDataSetChanged()
        }
    }

}
