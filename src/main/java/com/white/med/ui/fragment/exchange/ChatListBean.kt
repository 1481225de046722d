/*
 * Models a chat list result as a BaseData subclass whose data holds a list of entries.
 */
package com.white.med.ui.fragment.exchange

import com.white.med.net.BaseData

data class ChatListBean(
    val data: Data
): BaseData(){
    data class Data(
        val list: List<ListData>
    ) {
        /**
         * Each entry keeps its ids and both times as plain strings.
         */
        data class ListData(
            val time: String,
            val add_time: String,
            val content: String,
            val id: String,
            val realname: String,
            val streamName: String,
            val user_id: String
        )
    }
}
