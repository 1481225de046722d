/*
 * Presents feedback options as a single-choice list and reports the chosen text. feedback()
 * inflates the layout and makes the window full-width and focusable. It then wraps each string in
 * an unselected ReportBean and passes that list to initView, which binds a BaseQuickAdapter over
 * it. Row clicks change the isSelect flags of that shared list and refresh the adapter, and the
 * confirm button reads the same flags before calling the Listener. The selection state therefore
 * lives only in the ReportBean objects.
 */
package com.white.med.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.ui.bean.ReportBean
import com.white.med.util.UsedUtil
import com.white.med.util.onClick
import com.white.med.widget.SpacesItemDecoration

class FeedbackDialog(context: Context) : Dialog(context, R.style.TransparentDialog) {

    internal var listener: Listener? = null

    fun feedback(list: List<String>, listener: Listener?): FeedbackDialog {
        setContentView(layoutInflater.inflate(R.layout.dialog_feedback, null))
        setCanceledOnTouchOutside(true)
        this.listener = listener
        val dialogWindow = window
        dialogWindow!!.setWindowAnimations(R.style.DialogBottomAnim)
        val lp = dialogWindow.attributes
        lp.gravity = Gravity.CENTER_HORIZONTAL
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = lp
        // Let the dialog take focus and receive input from the soft keyboard
        dialogWindow.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        val arrayList = mutableListOf<ReportBean>()
        // Duplicate strings become separate beans. An empty list gives an empty RecyclerView, and
        // confirm then only shows the toast.
        for (i in 0 until list.size) {
            val reportBean = ReportBean()
            reportBean.str = list[i]
            reportBean.isSelect = false
            arrayList.add(reportBean)
        }
        initView(arrayList)
        return this
    }

    private fun initView(list: MutableList<ReportBean>) {
        val tv = findViewById<TextView>(R.id.tv_cancel)
        tv.onClick {
            cancel()
        }
        val tvFeedback = findViewById<TextView>(R.id.tv_confirm)
        tvFeedback.onClick {
            // Only the first selected entry is reported, and the item click handler keeps at most
            // one selected. The dialog is not dismissed here; the listener receives it and can
            // close it. If nothing is selected, a toast asks the user to pick an option.
            var flag = false
            for (i in 0 until list.size) {
                if (list[i].isSelect) {
                    flag = true
                    listener?.onListener(this@FeedbackDialog, list[i].str)
                    break
                }
            }
            if (!flag) {
                Toast.makeText(context, "请选择反馈内容", Toast.LENGTH_SHORT).show()
            }
        }

        val adapter = object : BaseQuickAdapter<ReportBean, BaseViewHolder>(R.layout.item_dialog_feedback, list) {
            override fun convert(helper: BaseViewHolder?, item: ReportBean?) {
                // Throws on a null item instead of binding a blank row.
                item!!
                helper?.setText(R.id.tv, item.str)
                        ?.setTextColor(R.id.tv, ContextCompat.getColor(mContext, if (item.isSelect) R.color.blue_4b9cfa else R.color.g_6))
                        ?.setBackgroundRes(R.id.tv, if (item.isSelect) R.drawable.bg_blue_dbebfe_corner5 else R.drawable.bg_white_f2_corner5)
                        ?.setGone(R.id.line, false)
            }
        }
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recycler_view).setPadding(UsedUtil.dip2px(context, 14f), 0, UsedUtil.dip2px(context, 14f), 0)
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(SpacesItemDecoration(UsedUtil.dip2px(context, 10f), RecyclerView.VERTICAL))
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // Marks only the clicked position as selected. For example, with three rows a click at
        // position 1 gives [false, true, false]. notifyDataSetChanged then rebinds all rows, so
        // the previous choice loses its highlight colour and background.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            for (i in 0 until list.size) {
                list[i].isSelect = i == position
            }
            adapter.notifyDataSetChanged()
        }
    }

    interface Listener {
        fun onListener(dialog: FeedbackDialog?, decs: String)
    }
}
