/*
 * Models the detail response for an article or case: the top-level bean subclasses BaseData and
 * adds one Data payload, which links to four nested classes for extra media info, the extended
 * user profile, the publisher and the group. Readers go from the bean through data to the nested
 * objects.
 */
package com.white.med.ui.activity.article_case_details.bean

import com.white.med.net.BaseData

/**
 * The backticks let the property be named data, which Kotlin also uses as a modifier.
 */
class ArticleCaseDetailsBean(
    val `data`: Data
): BaseData() {
    /**
     * Counters likes, collects, comments and forwarding and the flags is_like and is_concern are
     * String, but is_collect and is_top are Int, so each is read differently.
     */
    data class Data(
        val user_id:String,
        val app_publish_name: Any,
        val app_user_id: Int,
        val article_source: Int,
        val cat_ids: List<Int>,
        val collects: String,
        val comments: String,
        val forwarding: String,
        val content: String,
        val created_at: String,
        val department_id: Int,
        val department_name: String,
        val desc: String,
        val doctor_id: Int,
        val extend_info: ExtendInfo,
        val extend_users: ExtendUsers,
        val group_id: Int,
        val hits: Int,
        val id: Int,
        val images: String,
        val img_id: Int,
        val img_url: String,
        val video_url: String,
        val is_collect: Int,
        val is_like: String,
        val is_top: Int,
        val likes: String,
        val list_order: Int,
        val obj_type: Int,
        val publish_name: String,
        val published_at: String,
        val publisher: Publisher,
        val groups: Groups,
        val recommended: Int,
        val release_source: Int,
        val second_top: Int,
        val source: String,
        val source_link: String,
        val status: Int,
        val sub_department_id: Int,
        val title: String,
        val updated_at: Int,
        val user_type: Int,
        val web_url:String,
        val pdf_url: String,
        val is_concern: String
    )

    /**
     * ExtendInfo carries its own video_url, separate from Data.video_url.
     */
    data class ExtendInfo(
        val article_id: Int,
        val video_url:String,
        val more: String,
    )

    /**
     * user_id is Int here but String in Data, and certificate_urls and certificates hold untyped
     * Any elements.
     */
    data class ExtendUsers(
        val breastplate_id: Int,
        val breastplate_url:String,
        val certificate_ids: String,
        val certificate_urls: List<Any>,
        val certificates: List<Any>,
        val check_status: Int,
        val department_id: Int,
        val department_name: String,
        val hospital: String,
        val id_card: String,
        val is_alias: Int,
        val professional_id: Int,
        val professional_name: String,
        val reasons: String,
        val sub_department_id: Int,
        val sub_department_name: String,
        val user_id: Int
    )

    data class Publisher(
        val avatar_url: String,
        val name: String
    )
    /**
     * img_id is String here, while Data.img_id is Int.
     */
    data class Groups(
        val img_id: String,
        val img_url:String,
        val name: String,
        val sub_department_name: String
    )
}
