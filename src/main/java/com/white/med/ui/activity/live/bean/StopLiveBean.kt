/*
 * Immutable BaseData subclass carrying one nested Data record.
 */
package com.white.med.ui.activity.live.bean

import com.white.med.net.BaseData

data class StopLiveBean(
    val data: Data
    ) :BaseData() {
    /**
     * Every field is a String, counts such as like_num included.
     */
    data class Data(
        val end_time: String,
        val like_num: String,
        val live_time: String,
        val see_num: String,
        val start_time: String,
        val doctor_url: String,
        val realname: String,
    )
}
