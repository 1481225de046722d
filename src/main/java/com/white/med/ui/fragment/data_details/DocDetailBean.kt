/*
 * Models a response whose data holds a count and a list of entries, each entry carrying a
 * publisher, an image list, a group and extended info as nested value types. DocDetailBean adds
 * only the data field on top of BaseData.
 */
package com.white.med.ui.fragment.data_details

import com.white.med.net.BaseData

data class DocDetailBean(
    val data: Data
):BaseData() {
    /**
     * count is stored as received and is not derived from list, so the two can differ.
     */
    data class Data(
        val count: Int,
        val list: List<ListBean>
    ) {
        /**
         * is_like and likes are the only var fields in the file, so they can change on an existing
         * entry without a copy. Numeric-looking values such as hits, likes and comments are
         * Strings, so arithmetic needs a conversion first.
         */
        data class ListBean(
            val app_publish_name: Any,
            val app_user_id: Int,
            val article_source: Int,
            val cat_ids: List<Int>,
            val collects: Int,
            val comments: String,
            val created_at: String,
            val department_name: String,
            val desc: String,
            val doctor_id: Int,
            val extend_info: ExtendInfo,
            val group_id: Int,
            val groups: Groups,
            val hits: String,
            val id: String,
            val image_list: List<Image>,
            val images: String,
            val img_id: Int,
            val img_url: String,
            val is_collect: Int,
            var is_like: String,
            val is_top: Int,
            var likes: String,
            val list_order: Int,
            val obj_type: Int,
            val publish_name: Any,
            val published_at: Int,
            val publisher: Publisher,
            val recommended: Int,
            val release_source: Int,
            val show_type: Int,
            val source: String,
            val source_link: String,
            val status: Int,
            val sub_department_id: Int,
            val title: String,
            val user_id: Int,
            val user_type: Int,
            val web_url: String
        )

        /**
         * Publisher, Image, Groups and ExtendInfo are nested in Data, not ListBean, so outside
         * code refers to them as DocDetailBean.Data.Publisher and so on.
         */
        data class Publisher(
            val avatar_url: String,
            val name: String
        )
        data class Image(
            val file_path: String,
            val filename: String,
            val id: Int,
            val url: String
        )
        /**
         * department_name is Any here but String on ListBean, so its value needs a type check
         * before use.
         */
        data class Groups(
            val department_id: Int,
            val department_name: Any,
            val id: Int,
            val img_id: Int,
            val img_url: String,
            val name: String,
            val sub_department_id: Int,
            val sub_department_name: String
        )
        data class ExtendInfo(
            val article_id: Int,
            val course_recommend: Int,
            val list_order: Int,
            val more: Any,
            val recommend: Int,
            val recommend_time: Int,
            val video_id: Int,
            val video_time: String,
            val video_url: String
        )
    }
}
