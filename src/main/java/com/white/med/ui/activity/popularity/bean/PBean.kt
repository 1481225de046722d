/*
 * Immutable data classes for a response payload: a count plus a list of entries, each with nested
 * publisher, group, video and extra-info records, with property names kept in snake_case.
 */
package com.white.med.ui.activity.popularity.bean

import com.white.med.net.BaseData

/**
 * PBean is a plain class, not a data class, so it gets no generated equals or copy; it inherits
 * whatever BaseData declares.
 */
class PBean(val data : Data) : BaseData()
{
    /**
     * count is stored apart from list, so nothing here makes it equal list.size.
     */
    data class Data(val count : Int, val list : List<DataBean>)
    {
        /**
         * app_publish_name and the elements of image_list are typed Any, so callers must cast them
         * before use.
         */
        data class DataBean(val app_publish_name : Any, val app_user_id : Int, val article_source : Int, val cat_ids : List<Int>, val collects : Int, val comments : Int, val created_at : Int, val groups : Groups, val department_name : String, val desc : String, val doctor_id : Int, val extend_info : ExtendInfo, val extend_video : ExtendVideo, val group_id : Int, val hits : String, val id : Int, val image_list : List<Any>, val images : String, val img_id : Int, val img_url : String, val is_collect : Int, val is_like : Int, val is_top : Int, val likes : Int, val list_order : Int, val obj_type : Int, val publish_name : String, val published_at : Int, val publisher : Publisher, val recommended : Int, val release_source : Int, val show_type : Int, val source : String, val source_link : String, val status : Int, val sub_department_id : Int, val title : String, val user_id : Int, val user_type : Int, val web_url : String)

        data class Publisher(val avatar_url : String, val name : String)

        data class ExtendVideo(val article_id : Int, val course_recommend : Int, val list_order : Int, val recommend : Int, val recommend_time : Int, val video_id : Int, val video_time : String, val video_url : String)

        /**
         * ExtendInfo has the same fields as ExtendVideo but is a separate type, so one cannot be
         * passed where the other is expected.
         */
        data class ExtendInfo(val article_id : Int, val course_recommend : Int, val list_order : Int, val recommend : Int, val recommend_time : Int, val video_id : Int, val video_time : String, val video_url : String)

        data class Groups(val department_id : Int, val department_name : String, val id : Int, val img_id : Int, val img_url : String, val name : String, val sub_department_id : Int, val sub_department_name : String)
    }
}
