/*
 * Renders each department as a titled row with a flow layout of selectable tags, one per sub-item.
 * convert copies the row's sub-items into a local list and preselects the ones already flagged.
 * Tapping a tag toggles the flag on the shared sub-item objects. getIds and reset then walk the
 * adapter's data to collect or clear those same flags, so the selection lives in the Son objects
 * themselves.
 */
package com.white.med.ui.activity.screen.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.ui.activity.column.bean.ColumnBean
import com.white.med.util.UsedUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import org.jetbrains.anko.setTextColorResource

class ScreenAdapter(data: MutableList<ColumnBean.Data>) :
    BaseQuickAdapter<ColumnBean.Data, BaseViewHolder>(R.layout.item_column, data) {

    override fun convert(helper: BaseViewHolder?, item: ColumnBean.Data?) {
        val tagFlowLayout = helper?.getView<View>(R.id.tag_layout)
        helper?.setText(R.id.tv, item?.name)
        val list = mutableListOf<ColumnBean.Son>()
        list.addAll(item?.son!!)
        // Holds the indices of flagged sons, e.g. flags [true, false, true] give {0, 2}. It is set
        // on the tag adapter before that adapter is attached, so those tags render selected.
        val selectedPos: MutableSet<Int> = LinkedHashSet()
        for (i in list.indices) if (list[i].isSelect) selectedPos.add(i)
        val mAdapter: TagAdapter<ColumnBean.Son> = object : TagAdapter<ColumnBean.Son>(list) {
            override fun getView(parent: FlowLayout, position: Int, t: ColumnBean.Son?): View {
                val mInflater =
                    mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val tv  =
                    mInflater.inflate(R.layout.item_textview, parent, false) as TextView
                tv.text = t?.name
                val lp = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                lp.rightMargin = UsedUtil.dip2px(mContext, 15f)
                lp.topMargin = UsedUtil.dip2px(mContext, 10f)
                tv.layoutParams = lp
                tv.background = ContextCompat.getDrawable(mContext, R.drawable.bg_white_f2_corner5)
                tv.setTextColorResource(R.color.g_6)
                return tv
            }

            override fun onSelected(position: Int, view: View?) {
                super.onSelected(position, view)
                // The non-null assertion throws if no TextView with id tv is found under the given
                // view.
                val tv = view?.findViewById<TextView>(R.id.tv)!!
                tv.background =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_blue_a4cdfc_corner5)
                tv.setTextColorResource(R.color.white)
            }

            override fun unSelected(position: Int, view: View?) {
                super.unSelected(position, view)
                // Restores the same look that getView gives an unselected tag.
                val tv = view?.findViewById<TextView>(R.id.tv)!!
                tv.background =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_white_f2_corner5)
                tv.setTextColorResource(R.color.g_6)
            }
        }
        mAdapter.setSelectedList(selectedPos)
        (tagFlowLayout as TagFlowLayout?)?.let {
            it.adapter = mAdapter
            // The local list holds the same Son objects as item.son, so this toggle changes what
            // getIds later reads. Returning true marks the click as handled.
            it.setOnTagClickListener { _, pos, _ ->
                list[pos].isSelect = !list[pos].isSelect
                true
            }
        }
    }

    /**
     * This list is reused between calls and cleared at the start of each getIds.
     */
    private var idsList = mutableListOf<String>()

    /**
     * Walks every department's sons in order and joins the selected ids with commas, e.g. selected
     * ids 3 and 8 give "3,8". With nothing selected, the result is an empty string.
     */
    fun getIds(): String {
        idsList.clear()
        for (i in data.indices) {
            for (j in data[i].son.indices) {
                if (data[i].son[j].isSelect) {
                    idsList.add(data[i].son[j].id)
                }
            }
        }
        return TextUtils.join(",", idsList)
    }

    /**
     * Only clears the flags. The caller must call notifyDataSetChanged for the tags to redraw.
     */
    fun reset() {
        for (i in data.indices) {
            for (j in data[i].son.indices) {
                data[i].son[j].isSelect = false
            }
        }
    }
}
