/*
 * Models a response holding a count and a list of report records, where each record nests an
 * article (with its own publisher and extend info) and a separate publisher summary; the outer
 * class extends BaseData and adds only the data field.
 */
package com.white.med.ui.activity.mine_report

import com.white.med.net.BaseData

data class MineReportBean(
        val data: Data
) : BaseData() {

    /**
     * count is stored apart from list, so nothing here ties it to list.size.
     */
    data class Data(
            val count: Int,
            val list: List<DataBean>
    ) {
        data class DataBean(
                val articles: Articles,
                val categories: String,
                val comment_id: Int,
                val created_at: String,
                val id: Int,
                val obj_id: Int,
                val publisher: PublisherX,
                val reason: String,
                val reply: String,
                val report_type: Int,
                val reporter_id: Int,
                val reporter_name: String,
                val reports: Int,
                val status: Int,
                val updated_at: String
        )

        /**
         * department_name is typed Any, so readers must check its runtime type before using it.
         */
        data class Articles(
                val cat_ids: List<Int>,
                val department_name: Any,
                val extend_info: ExtendInfo,
                val id: Int,
                val img_id: Int,
                val img_url: String,
                val obj_type: Int,
                val publish_name: String,
                val publisher: Publisher,
                val title: String,
                val user_id: Int,
                val user_type: Int,
                val web_url: String
        )

        /**
         * Differs from Publisher by adding title, newtitle, obj_type and a report count, and the
         * two are kept as separate types.
         */
        data class PublisherX(
                val avatar_url: String,
                val name: String,
                val newtitle: String,
                val obj_type: Int,
                val report: Int,
                val title: String
        )

        data class ExtendInfo(
                val article_id: Int,
                val more: String
        )

        data class Publisher(
                val avatar_url: String,
                val name: String
        )
    }
}
