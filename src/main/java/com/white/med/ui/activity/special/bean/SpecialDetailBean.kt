/*
 * Holds one record's nested data as value classes: the outer bean extends BaseData and wraps Data,
 * which wraps Info. Info carries a list of Article entries, and each Article has its own Groups,
 * Image list and Publisher. Only Info.status, Article.is_like and Article.likes are var, so they
 * are the only values that can change on an existing instance without copy.
 */
package com.white.med.ui.activity.special.bean

import com.white.med.net.BaseData

/**
 * Because it extends BaseData, members declared there come along, but the generated equals,
 * hashCode and copy cover only data.
 */
data class SpecialDetailBean(
    val data: Data
) : BaseData() {
    data class Data(
        val info: Info
    ) {
        /**
         * Counts such as fans and num are typed String, not Int, so any arithmetic on them needs
         * an explicit conversion first.
         */
        data class Info(
            val add_time: String,
            val article: List<Article>,
            val content: String,
            val fans: String,
            val id: Int,
            val img_url: String,
            val name: String,
            val num: String,
            val state: String,
            var status: String
        ) {
            /**
             * Images appear twice, as structured image_list entries and as the single images
             * String. likes is a var String, so a changed count must be written back as text.
             */
            data class Article(
                val app_user_id: String,
                val article_source: Int,
                val collects: Int,
                val comments: String,
                val created_at: Int,
                val department_id: Int,
                val department_name: String,
                val desc: String,
                val doctor_id: Int,
                val forwarding: Int,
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
                val name: String,
                val obj_type: Int,
                val pdf_url: String,
                val publish_name: String,
                val published_at: Int,
                val publisher: Publisher,
                val recommended: Int,
                val release_source: Int,
                val second_top: Int,
                val show_type: Int,
                val source: String,
                val source_link: String,
                val special_id: Int,
                val status: Int,
                val sub_department_id: Int,
                val title: String,
                val type: Int,
                val updated_at: Int,
                val user_id: Int,
                val user_type: Int,
                val video_img: String,
                val video_url: String
            ) {
                // Groups is a plain class, not a data class, so Article equality compares groups
                // by reference and Groups has no generated copy or toString.
                class Groups(
                    val department_id: Int,
                    val department_name: Any,
                    val id: Int,
                    val img_id: Int,
                    val img_url: String,
                    val name: String,
                    val sub_department_id: Int,
                    val sub_department_name: Any
                )

                data class Image(
                    val file_path: String,
                    val filename: String,
                    val id: Int,
                    val url: String
                )

                data class Publisher(
                    val avatar_url: String,
                    val name: String
                )
            }
        }
    }
}
