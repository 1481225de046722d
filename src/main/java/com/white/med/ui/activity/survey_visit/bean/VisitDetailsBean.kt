/*
 * Models the detail response for a questionnaire or follow-up visit as three nested layers: a
 * BaseData wrapper holds Data, which holds one DataX record with the item's fields. Every layer
 * implements Serializable, so the whole object can be serialized together.
 */
package com.white.med.ui.activity.survey_visit.bean

import com.white.med.net.BaseData

import java.io.Serializable

/**
 *问卷调查/回访详情
 */
class VisitDetailsBean(val data: Data) : BaseData(), Serializable {

    data class Data (val data: DataX) : Serializable {

        /**
         * end_state is the only var here, so it is the one field that can be changed after the
         * object is built.
         */
        data class DataX (
            val content: String,
            val department_id: Int,
            val desc: String,
            var end_state: String,
            val end_time: String, /// 结束时间
            val feedback_num: Int,
            val group_name: String,
            val groups_id: String,
            val id: String,
            val name: String,
            val sample_num: Int,
            val setup: List<String>,
            val start_time: String,
            val status: Int,
            val group_img: String,

            ) :Serializable

    }

}
