/*
 * Shows each group as a row with its name and a TagFlowLayout of its Son entries, and keeps each
 * Son's isSelect flag in step with taps so that ids can later collect every selected Son id from
 * the adapter's data. convert builds a new tag adapter on each bind, seeds its selected positions
 * from isSelect and flips isSelect in the click listener. The tag adapter's onSelected and
 * unSelected only restyle views.
 */
package com.white.med.ui.activity.column.adapter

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

class ColumnAdapter(data: List<ColumnBean.Data>) : BaseQuickAdapter<ColumnBean.Data, BaseViewHolder>(R.layout.item_column, data) {

    /**
     * Buffer reused by ids; it is cleared on each read, so it only holds the last result.
     */
    private val idsList: MutableList<String> = ArrayList()

    override fun convert(helper: BaseViewHolder?, item: ColumnBean.Data?) {
        val flowLayout = helper?.getView<View>(R.id.tag_layout)
        helper?.setText(R.id.tv, item?.name)
        // The list is new but its Son objects are the ones in the bean, so toggling isSelect here
        // changes the data that ids reads. item!! throws if a null item is bound.
        val son: MutableList<ColumnBean.Son> = ArrayList()
        son.addAll(item!!.son)
        val tagAdapter = object : TagAdapter<ColumnBean.Son>(son) {

            override fun getView(parent: FlowLayout?, position: Int, t: ColumnBean.Son?): View {
                val mInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                //填充的布局
                val tv = mInflater.inflate(R.layout.item_textview, parent, false) as TextView
                tv.text = t?.name
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                // Margins are converted from dp, so tags get 15dp right and 10dp top spacing at
                // any screen density.
                layoutParams.rightMargin = UsedUtil.dip2px(mContext, 15f)
                layoutParams.topMargin = UsedUtil.dip2px(mContext, 10f)
                tv.layoutParams = layoutParams
                tv.background = ContextCompat.getDrawable(mContext, R.drawable.bg_white_f2_corner5)
                tv.setTextColorResource(R.color.g_6)
                return tv
            }

            override fun onSelected(position: Int, view: View?) {
                super.onSelected(position, view)
                // The !! throws if the tag view holds no view with id tv.
                val textView = view?.findViewById<TextView>(R.id.tv)
                textView!!.background = ContextCompat.getDrawable(mContext, R.drawable.bg_blue_a4cdfc_corner5)
                textView.setTextColorResource(R.color.white)
            }

            override fun unSelected(position: Int, view: View?) {
                super.unSelected(position, view)
                val textView = view?.findViewById<TextView>(R.id.tv)
                textView!!.background = ContextCompat.getDrawable(mContext, R.drawable.bg_white_f2_corner5)
                textView.setTextColorResource(R.color.g_6)
            }

        }
        // Rebuilding the selection from isSelect on every bind keeps a recycled row from showing
        // the previous row's tags as selected; for sons [a(true), b(false), c(true)] the set is
        // {0, 2}.
        val mSelectedList: MutableSet<Int> = LinkedHashSet()
        for (index in 0 until son.size) if (son[index].isSelect) // 当前是选中的
            mSelectedList.add(index)
        tagAdapter.setSelectedList(mSelectedList)
        (flowLayout as TagFlowLayout?)?.let {
            it.adapter = tagAdapter
            // This listener is the only place a tap is written back to the bean; returning true
            // consumes the click.
            it.setOnTagClickListener { _: View?, position: Int, _: FlowLayout? ->
                son[position].isSelect = !son[position].isSelect
                true
            }
        }

    }

    /**
     * Walks groups and their sons in order and joins the selected ids with commas; if ids 3 and 7
     * are selected, it returns "3,7".
     */
    val ids: String get() {
        idsList.clear()
        for (i in 0 until data.size)
            for (j in 0 until data[i].son.size)
                if (data[i].son[j].isSelect) {
                    idsList.add(data[i].son[j].id)
                }
        return TextUtils.join(",", idsList)
    }

}
