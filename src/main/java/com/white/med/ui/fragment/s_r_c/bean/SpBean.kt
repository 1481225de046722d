/*
 * Describes a nested result shape: SpBean adds one Data property to what BaseData carries, Data
 * pairs a count with a list of DataBean entries, and each entry nests ExtendInfo, GroupsBean and
 * Publisher values. These are value holders with only data-class-generated behavior.
 */
package com.white.med.ui.fragment.s_r_c.bean

import com.white.med.net.BaseData

data class SpBean(val data: Data) : BaseData() {
    /**
     * count is its own field, so nothing here ties it to list.size.
     */
    data class Data(val count: Int, val list: List<DataBean>) {
        /**
         * Only is_like and likes are var, so they can be reassigned in place; every other property
         * is read-only. Both are Strings, not numbers.
         */
        data class DataBean(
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
            val groups: GroupsBean,
            val hits: String,
            val id: String,
            val image_list: List<Any>,
            val images: String,
            val img_id: Int,
            val img_url: String,
            val is_collect: Int,
            var is_like: String,
            val is_top: Int,        //置顶
            var likes: String,
            val list_order: Int,
            val obj_type: Int,
            val publish_name: String,        //发布者的名称
            val published_at: Int,
            val publisher: Publisher,
            val recommended: Int,        //是否推荐
            val release_source: Int,
            val show_type: Int,        //显示类型
            val source: String,
            val source_link: String,
            val status: Int,        //状态
            val sub_department_id: Int,
            val title: String,
            val user_id: Int,
            val user_type: Int,
            val web_url: String
        )

        /**
         * Every property here is a mutable String, ids included, whereas DataBean holds group_id
         * as an Int.
         */
        data class GroupsBean(
            var id: String,
            var name: String,
            var img_id: String,        //圈子封面id
            var sub_department_id: String,        //医院科室id
            var department_id: String,
            var img_url: String,
            var sub_department_name: String,        //科室名称
            var department_name: String,
        )

        /**
         * video_time is a String, so arithmetic on it needs parsing first.
         */
        data class ExtendInfo(val article_id: Int, val more: String, val video_time: String)
        data class Publisher(val avatar_url: String, val name: String)
    }
}
