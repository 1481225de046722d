/*
 * Nested data classes model a response payload: Data holds a count and a list of DataBean entries,
 * each wrapping one Articles record with its images, publisher, group and extra info. Every
 * scalar, including counts, ids and flags, is typed String, so arithmetic needs conversion first.
 * Only likes, is_like and groups are var, so those can change in place.
 */
package com.white.med.ui.fragment.s_r_c.bean

import com.white.med.net.BaseData

/**
 * Declares only the data field beyond what BaseData provides.
 */
data class SrcBean(
    val data: Data
):BaseData() {

    /**
     * count is a separate String, and nothing here ties it to list.size.
     */
    data class Data(
        val count: String,
        val list: List<DataBean>
    )
    {
        data class DataBean(
            val articles: Articles,
            val created_at: String,
            val id: String,
            val obj_id: String,
            val updated_at: String,
            val user_id: String,
            val img_url : String
        ){
            /**
             * DataBean and Articles each declare id, created_at, user_id and img_url, so one name
             * can hold different values at the two levels.
             */
            data class Articles(
                val cat_ids: List<String>,
                val collects: String,
                val comments: String,
                val created_at: String,
                val department_name: String,
                val desc: String,
                val extend_info: ExtendInfo,
                val group_id: String,
                val hits: String,
                val id: String,
                val image_list: List<Image>,
                val images: String,
                val img_id: String,
                val img_url: String,
                var likes: String,
                var is_like: String,
                val obj_type: String,
                val publish_name: String,
                val published_at: String,
                val publisher: Publisher,
                val show_type: String,
                val source: String,
                val source_link: String,
                val title: String,
                val user_id: String,
                val user_type: String,
                var groups: Groups,
                val web_url: String
            )

            data class ExtendInfo(
                val article_id: String,
                val more: String,
                val video_time: String
            )

            /**
             * One entry of image_list, independent of the single img_url field.
             */
            data class Image(
                val file_path: String,
                val filename: String,
                val id: String,
                val url: String
            )

            data class Publisher(
                val avatar_url: String,
                val name: String
            )

            data class Groups(
                val img_id: String,
                val img_url: String,
                val name: String
            )
        }
    }
}
