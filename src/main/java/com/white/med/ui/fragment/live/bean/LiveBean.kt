/*
 * Models a response that extends BaseData and wraps one Data, which holds a department id, a push
 * state and a list of ListData entries.
 */
package com.white.med.ui.fragment.live.bean

import com.white.med.net.BaseData

class LiveBean(val data: Data):BaseData() {
    data class Data(
        val department_id: String,
        val list: List<ListData>,
        val push_state: String
        )

    /**
     * Only appointment and appointment_num are var, so they can change after construction; every
     * other field, counts and times included, is a read-only String.
     */
    data class ListData(
        var appointment: String,
        var appointment_num: String,
        val doctor_url: String,
        val end_time: String,
        val hospital: String,
        val img_url: String,
        val live_title: String,
        val person: String,
        val play_url: String,
        val professional_name: String,
        val realname: String,
        val see_num: String,
        val start_time: String,
        val status: String,
        val streamName: String,
        val sub_department_name: String,
        val time_num: String,
        val type: String,
        val user_id: String,
        )
}
