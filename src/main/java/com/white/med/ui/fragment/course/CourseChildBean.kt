/*
 * Models a response whose data wraps one list of records, each a flat row of integers, strings and
 * one untyped list; CourseChildBean adds that data field to whatever BaseData carries.
 */
package com.white.med.ui.fragment.course

import com.white.med.net.BaseData

/**
 * Equality, hashCode and toString from the data class cover only data, not members inherited from
 * BaseData.
 */
data class CourseChildBean(
    val data: Data
) : BaseData() {

    /**
     * The list type is non-null, but an empty list is allowed.
     */
    data class Data(
        val list: List<DataBean>
    ) {
        /**
         * All forty properties are non-null with no defaults, so every value must be given;
         * image_list elements are typed Any and need casting before use.
         */
        data class DataBean(
            val app_user_id: Int,
            val article_id: Int,
            val article_source: Int,
            val collects: Int,
            val comments: Int,
            val content: String,
            val course_recommend: Int,
            val created_at: Int,
            val department_id: Int,
            val desc: String,
            val doctor_id: Int,
            val forwarding: Int,
            val group_id: Int,
            val hits: Int,
            val id: Int,
            val image_list: List<Any>,
            val images: String,
            val img_id: Int,
            val img_url: String,
            val is_top: Int,
            val likes: Int,
            val list_order: Int,
            val obj_type: Int,
            val published_at: Int,
            val recommend: Int,
            val recommend_time: Int,
            val recommended: Int,
            val release_source: Int,
            val second_top: Int,
            val show_type: Int,
            val source: String,
            val source_link: String,
            val status: Int,
            val sub_department_id: Int,
            val title: String,
            val updated_at: Int,
            val user_id: Int,
            val user_type: Int,
            val video_id: Int,
            val video_time: String
        )
    }
}
