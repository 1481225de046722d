/*
 * Models the survey detail response: SurveyDetailsBean extends BaseData and wraps Data, which
 * holds one DataX survey whose investigation list carries the questions, each with a kid list of
 * options.
 */
package com.white.med.ui.activity.survey_visit.bean

import com.white.med.net.BaseData

/**
 * 调查问卷 （详情bean）
 */
class SurveyDetailsBean(
    val data: Data
) : BaseData() {
    data class Data(
        val `data`: DataX
    ) {
        data class DataX(
            val department_id: Int,
            val end_state: String,
            val end_time: String,
            val feedback_num: Int,
            val group_img: String,
            val group_name: String,
            val groups_id: String,
            val id: Int,
            val investigation: List<Investigation>,
            val name: String,
            val sample_num: Int,
            val start_time: String,
            val status: Int
        ) {
            /**
             * One question in the survey; its kid list holds the options, which repeat these same
             * fields.
             */
            data class Investigation(
                val content: String,
                val id: String,
                val investigation_id: Int,
                val kid: List<Kid>,
                val pid: Int,
                val status: String,
                val type: String
            ) {
                /**
                 * Only isChecked is a var, so an option's selection can be set on the parsed
                 * object in place.
                 */
                data class Kid(
                    val content: String,
                    val id: String,
                    val investigation_id: Int,
                    val pid: Int,
                    val status: String,
                    val type: String,
                    var isChecked : Boolean
                )
            }
        }
    }
}
