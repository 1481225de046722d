/*
 * Response model for the survey visit list. The outer data wraps the DataX rows together with
 * img_url and state, and each DataX feeds one SVAdapter row.
 */
package com.white.med.ui.activity.survey_visit.bean

import com.white.med.net.BaseData

class SVBean(val data: Data) : BaseData() {
    data class Data(val data: List<DataX>, val img_url: String, val state: String) {
        data class DataX(
            val desc: String,
            var end_state: String,
            val end_time: String,
            val group_name: String,
            val groups_id: Int,
            val id: String,
            val name: String,
            val setup: List<String>,
            val start_time: String
        )
    }
}
