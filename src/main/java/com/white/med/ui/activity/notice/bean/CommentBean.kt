/*
 * Models a response that holds a list of comment entries. Each entry carries its own fields plus
 * nested Articles and Objs values, and Articles in turn nests ExtendInfo and Publisher.
 * CommentBean extends BaseData, so it can be passed wherever a BaseData is expected, and callers
 * reach the entries through data.list.
 */
package com.white.med.ui.activity.notice.bean

import com.white.med.net.BaseData

/**
 * Being a data class, its equals, hashCode, toString and copy use only the data property, so
 * fields inherited from BaseData take no part in them.
 */
data class CommentBean(
    val `data`: Data
) : BaseData() {
    /**
     * The list is declared non-nullable, so zero entries are held as an empty list.
     */
    data class Data(
        val list: List<DataBean>
    ) {
        /**
         * parent_user is typed Any, so it accepts any kind of value and callers must check its
         * type before use. Every other field has a fixed type.
         */
        data class DataBean(
            val articles: Articles,
            val content: String,
            val created_at: Int,
            val deleted_at: Int,
            val dislike_count: Int,
            val id: Int,
            val img_url: String,
            val like_count: Int,
            val name: String,
            val obj_id: Int,
            val obj_type: Int,
            val objs: Objs,
            val other_userid: Int,
            val parent_id: Int,
            val parent_user: Any,
            val path: String,
            val report: Int,
            val see: Int,
            val status: Int,
            val time_name: String,
            val updated_at: Int,
            val user_id: Int,
            val user_name: String
        )

        /**
         * Declared inside Data, not DataBean, so it is referenced as CommentBean.Data.Articles.
         * Its extend_info and publisher fields hold further nested objects.
         */
        data class Articles(
            val app_user_id: Int,
            val article_source: Int,
            val cat_ids: List<Int>,
            val collects: Int,
            val comments: Int,
            val content: String,
            val created_at: Int,
            val department_id: Int,
            val department_name: String,
            val desc: String,
            val doctor_id: Int,
            val extend_info: ExtendInfo,
            val forwarding: Int,
            val group_id: Int,
            val hits: Int,
            val id: Int,
            val images: String,
            val img_id: Int,
            val img_url: String,
            val is_top: Int,
            val likes: Int,
            val list_order: Int,
            val obj_type: Int,
            val publish_name: String,
            val published_at: Int,
            val publisher: Publisher,
            val recommended: Int,
            val release_source: Int,
            val second_top: Int,
            val source: String,
            val source_link: String,
            val status: Int,
            val sub_department_id: Int,
            val title: String,
            val updated_at: Int,
            val user_id: Int,
            val user_type: Int,
            val web_url: String
        )

        /**
         * Sits beside Articles in each DataBean and keeps only id, obj_type and title.
         */
        data class Objs(
            val id: Int,
            val obj_type: Int,
            val title: String
        )

        /**
         * Referenced from Articles.extend_info.
         */
        data class ExtendInfo(
            val article_id: Int,
            val more: String
        )

        /**
         * Referenced from Articles.publisher.
         */
        data class Publisher(
            val avatar_url: String,
            val name: String
        )
    }
}
