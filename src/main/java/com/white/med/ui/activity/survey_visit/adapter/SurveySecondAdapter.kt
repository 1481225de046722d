/*
 * Binds one question's answer options as checkboxes, writes each tap into the shared Kid objects
 * and then redraws the list. The host context must be a SurveyDetailsActivity, because its status
 * is read on every bind.
 */
package com.white.med.ui.activity.survey_visit.adapter

import android.text.TextUtils
import android.util.Log
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.white.med.R
import com.white.med.ui.activity.survey_visit.SurveyDetailsActivity
import com.white.med.ui.activity.survey_visit.bean.SurveyDetailsBean.Data.DataX.Investigation.Kid

class SurveySecondAdapter(data: MutableList<Kid>) :
    BaseQuickAdapter<Kid, BaseViewHolder>(R.layout.item_survey_second, data) {
    override fun convert(helper: BaseViewHolder?, item: Kid?) {
        helper?.setText(R.id.tv, item?.content)
        val checkBox = helper?.getView<CheckBox>(R.id.is_checked)
        val res = if (TextUtils.equals(item?.type, "1")) R.drawable.single_checked
        else R.drawable.agree_checked

        // Unless the activity status is 2, each bind resets isChecked from the item's server
        // status, and the box is ticked only when that status is 2.
        if ((mContext as SurveyDetailsActivity).status.toInt() != 2) {//查询状态
            item?.isChecked = item?.status != null && item.status.toInt() == 2
        }
        checkBox?.setButtonDrawable(ContextCompat.getDrawable(mContext, res))
        checkBox?.isChecked = item?.isChecked!!
        checkBox?.setOnClickListener {
            change(helper!!.layoutPosition, item!!.type.toInt())
        }
    }

    private fun change(position: Int, type: Int) {
        // Type 1 ticks only the tapped row and clears all the others, so tapping position 2 of 4
        // leaves only index 2 ticked. Other types flip the tapped row.
        if (type == 1) {//单选只能并且只能选择一个
            for (i in 0 until data.size) {
                data[i].isChecked = i == position
            }
        } else {//多选,相反值
            data[position].isChecked = !data[position].isChecked
        }
        Log.d("hp_survey",Gson().toJson(data))
        notifyDataSetChanged()
    }
}
