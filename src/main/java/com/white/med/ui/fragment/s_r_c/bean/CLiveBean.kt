/*
 * Holds a page of live-stream entries: CLiveBean extends BaseData and wraps a Data, whose count
 * sits beside a list of ListData records giving each stream's URLs, times, doctor and live state.
 */
package com.white.med.ui.fragment.s_r_c.bean

import com.white.med.net.BaseData

class CLiveBean(
        val data: Data) : BaseData() {

    /**
     * count is stored separately from list, and nothing here ties it to list.size.
     */
    data class Data(
            val count: Int,
            val list: List<ListData>) {

        /**
         * Only appointment and appointment_num are var, so those two can change on an existing
         * item; counters such as see_num are Strings, and introduce is typed Any.
         */
        data class ListData(
                val add_time: String,
                var appointment: String,
                var appointment_num: String,
                val department_id: Int,
                val doctor_url: String,
                val duration: String,
                val end_time: String,
                val flv_url: String,
                val forward_num: Int,
                val hls_url: String,
                val hospital: String,
                val img_url: String,
                val introduce: Any,
                val live_state: String,
                val live_title: String,
                val person: String,
                val play_url: String,
                val professional_name: String,
                val push_url: String,
                val realname: String,
                val see_num: String,
                val start_time: String,
                val status: String,
                val stop_time: String,
                val streamName: String,
                val sub_department_name: String,
                val time_num: String,
                val type: String,
                val user_id: String)
    }
}
