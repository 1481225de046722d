/*
 * Binds each survey visit row: the title, description and start time come straight from the item,
 * and end_state picks the feedback button's label and card colour. The button is registered as a
 * child click target, so taps on it go to the adapter's child click listener rather than the row's
 * item click.
 */
package com.white.med.ui.activity.survey_visit.adapter

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.ui.activity.survey_visit.bean.SVBean

class SVAdapter(data: MutableList<SVBean.Data.DataX>) :
    BaseQuickAdapter<SVBean.Data.DataX, BaseViewHolder>(R.layout.item_survey_visit, data) {

    override fun convert(helper: BaseViewHolder?, item: SVBean.Data.DataX) {
        helper?.addOnClickListener(R.id.btn_feedback)
        helper?.setText(R.id.tv_title, item.group_name)
            ?.setText(R.id.tv_desc, item.desc)?.setText(R.id.tv_start_time, item.start_time)

        if (helper != null) {
            // Only "1", "2" and "3" are handled. Any other value leaves the label and colour that
            // the recycled view showed last. Only "2", which reads as awaiting feedback, gets the
            // blue card.
            when (item.end_state) {
                "1" -> {
                    helper.setText(R.id.tv_feedback, "已反馈")
                    helper.getView<CardView>(R.id.btn_feedback)
                        .setCardBackgroundColor((ContextCompat.getColor(mContext, R.color.g_9)))
                }
                "2" -> {
                    helper.setText(R.id.tv_feedback, "待反馈")
                    helper.getView<CardView>(R.id.btn_feedback)
                        .setCardBackgroundColor((ContextCompat.getColor(mContext, R.color.blue_4a9cf9)))
                }
                "3" -> {
                    helper.setText(R.id.tv_feedback, "已结束")
                    helper.getView<CardView>(R.id.btn_feedback)
                        .setCardBackgroundColor((ContextCompat.getColor(mContext, R.color.g_9)))

                }
            }
        }
    }
}
