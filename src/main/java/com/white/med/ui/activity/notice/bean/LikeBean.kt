/*
 * Models a nested, read-only record tree: LikeBean adds one data field to BaseData, Data holds a
 * list of DataBean entries, and each entry embeds an Articles value carrying a Publisher and an
 * ExtendInfo. Every field is a non-null val, so each value must be supplied when an instance is
 * built.
 */
package com.white.med.ui.activity.notice.bean

import com.white.med.net.BaseData

data class LikeBean(
    val data : Data
):BaseData() {

    data class Data(
        val list: List<DataBean>,

        ) {

        /**
         * created_at is an Int while updated_at is a String, so the two timestamps need separate
         * conversion before comparing or formatting.
         */
        data class DataBean(
            val articles: Articles,
            val created_at: Int,
            val id: Int,
            val img_url: String,
            val name: String,
            val obj_id: Int,
            val see: Int,
            val time_name: String,
            val updated_at: String,
            val user_id: Int,
        )
        data class Articles(
            val app_user_id: Int,
            val cat_ids: List<Int>,
            val collects: Int,
            val comments: Int,
            val created_at: Int,
            val department_name: String,
            val desc: String,
            val extend_info: ExtendInfo,
            val group_id: Int,
            val hits: Int,
            val id: Int,
            val images: String,
            val img_id: Int,
            val img_url: String,
            val likes: Int,
            val obj_type: Int,
            val publish_name: String,
            val published_at: Int,
            val publisher: Publisher,
            val source: String,
            val source_link: String,
            val sub_department_id: Int,
            val title: String,
            val user_id: Int,
            val user_type: Int,
            val web_url: String
        ) {
            /**
             * Publisher and ExtendInfo are nested inside Articles, so code outside it refers to
             * them as Articles.Publisher and Articles.ExtendInfo.
             */
            data class Publisher(
                val avatar_url: String,
                val name: String
            )

            data class ExtendInfo(
                val article_id: Int,
                val more: String
            )
        }
    }
}
