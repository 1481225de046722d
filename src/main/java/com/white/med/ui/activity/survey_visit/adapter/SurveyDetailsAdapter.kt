/*
 * Shows each survey question with a nested list of its answer options, and later reads the answers
 * back from the same Kid objects. The nested list holds those objects directly, so ticks made in
 * SurveySecondAdapter change isChecked here. allAnswered and ids read that state to check
 * completeness and to build the JSON that is submitted.
 */
package com.white.med.ui.activity.survey_visit.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.white.med.R
import com.white.med.ui.activity.survey_visit.bean.SurveyDetailsBean.Data.DataX.Investigation
import com.white.med.ui.activity.survey_visit.bean.SurveyDetailsBean.Data.DataX.Investigation.Kid
import com.white.med.ui.activity.survey_visit.bean.SurveyRequest

class SurveyDetailsAdapter(data: MutableList<Investigation>) :
    BaseQuickAdapter<Investigation, BaseViewHolder>(R.layout.item_survey_first, data) {
    override fun convert(helper: BaseViewHolder?, item: Investigation?) {
        helper?.setText(R.id.tv_title, item?.content)

        // Every bind makes a new inner adapter and list. The list holds references to the item's
        // own Kid objects. If kid is null, the !! throws.
        val data = mutableListOf<Kid>()
        val adapter = SurveySecondAdapter(data)
        val recyclerView = helper?.getView<RecyclerView>(R.id.recycle_view)
        recyclerView?.layoutManager = LinearLayoutManager(mContext)
        recyclerView?.adapter = adapter
        data.clear()
        data.addAll(item?.kid!!)
        adapter.notifyDataSetChanged()
    }

    /**
     * 是否全部完成
     */
    val allAnswered: Boolean get() {
        // Counts the questions that have at least one ticked option. The result is true only when
        // every question has one, and it is also true for an empty list.
        var answered = 0
        for (i in 0 until data.size) {
            var checked = false
            for (j in 0 until data[i].kid.size) {
                //循环二级问题列表 确认是否有勾选项
                if (data[i].kid[j].isChecked) {
                    checked = true
                    break
                }
            }
            if (checked) answered += 1
        }
        return answered == data.size
    }

    /**
     * 获取最终提交的数据
     */
    val ids: String get() {
        val bean = mutableListOf<SurveyRequest>()
        for (i in 0 until data.size) {
            val arr = mutableListOf<String>()
            var pId = ""
            for (j in 0 until data[i].kid.size) { //循环二级问题
                if (data[i].kid[j].isChecked) {
                    //是否判断单选还是多选
                    pId = data[i].id
                    // type must parse as an integer. Type 1 keeps only the first ticked option.
                    // Other types join all ticked ids, so ticked ids 7 and 9 give the answer
                    // string "7,9".
                    if (data[i].type.toInt() == 1) {//单选只能选一个
                        arr.add(data[i].kid[j].id)
                        break
                    } else {
                        arr.add(data[i].kid[j].id)
                    }
                }
            }
            // A question with nothing ticked still adds a request, with an empty problem_id and an
            // empty answer_id.
            val request = SurveyRequest()
            request.problem_id = pId
            request.answer_id = TextUtils.join(",", arr)
            bean.add(request)
        }
        return Gson().toJson(bean)
    }
}
