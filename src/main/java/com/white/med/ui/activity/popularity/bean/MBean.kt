/*
 * Holds one response payload: a total count plus a list of entries, each with flat fields and
 * nested info, video, group and publisher objects. MBean extends BaseData and wraps a single Data.
 * Everything below is plain immutable data except three flag fields in DataBean.
 */
package com.white.med.ui.activity.popularity.bean

import com.white.med.net.BaseData

class MBean(
    val data: Data
) : BaseData() {
    /**
     * count and list are set independently, so nothing here keeps count equal to list.size.
     */
    data class Data(
        val count: Int,
        val list: List<DataBean>
    ) {
        /**
         * is_collect, is_like and is_doctorConcern are var, so they can be changed on an existing
         * entry. Because this is a data class, changing them also changes its equals and hashCode
         * results. is_collect is an Int while the other two flags are Strings.
         */
        data class DataBean(
            val app_user_id: Int,
            val article_source: Int,
            val cat_ids: List<Int>,
            val collects: Int,
            val comments: Int,
            val created_at: Int,
            val department_name: String,
            val desc: String,
            val doctor_id: Int,
            val extend_info: ExtendInfo,
            val extend_video: ExtendVideo,
            val group_id: Int,
            val groups: Groups,
            val hits: String,
            val id: Int,
            val images: String,
            val img_id: Int,
            val img_url: String,
            var is_collect: Int,
            val is_groupConcern: String,
            var is_like: String,
            var is_doctorConcern: String,
            val is_top: Int,
            val likes: Int,
            val list_order: Int,
            val obj_type: Int,
            val publish_name: String,
            val published_at: Int,
            val publisher: Publisher,
            val recommended: Int,
            val release_source: Int,
            val source: String,
            val source_link: String,
            val status: Int,
            val sub_department_id: Int,
            val title: String,
            val user_id: Int,
            val user_type: Int,
            val web_url: String
        )

        data class ExtendInfo(
            val article_id: Int,
            val course_recommend: Int,
            val list_order: Int,
            val recommend: Int,
            val recommend_time: Int,
            val video_id: Int,
            val video_time: String,
            val video_url: String
        )

        /**
         * Same fields as ExtendInfo but a separate type, so a value of one cannot be passed where
         * the other is expected.
         */
        data class ExtendVideo(
            val article_id: Int,
            val course_recommend: Int,
            val list_order: Int,
            val recommend: Int,
            val recommend_time: Int,
            val video_id: Int,
            val video_time: String,
            val video_url: String
        )

        data class Groups(
            val department_id: Int,
            val department_name: String,
            val id: Int,
            val img_id: Int,
            val img_url: String,
            val name: String,
            val sub_department_id: Int,
            val sub_department_name: String
        )

        data class Publisher(
            val avatar_url: String,
            val name: String
        )
    }
}
