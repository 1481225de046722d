/*
 * Models a nested response payload that extends BaseData: a Data object holds a follow_list of
 * short Follow entries and a list of ListData entries. Each ListData embeds one Article along with
 * its Groups, Image list and Publisher. The types carry no logic, and every field is a non-null
 * constructor property with no default value.
 */
package com.white.med.ui.activity.special.bean

import com.white.med.net.BaseData

/**
 * The generated equals, hashCode and copy use only the data property, not any state inherited from
 * BaseData.
 */
data class SpecialListBean(
    val `data`: Data
): BaseData() {
    data class Data(
        val follow_list: List<Follow>,
        val list: List<ListData>
    ) {
        data class Follow(
            val id: String,
            val img_url: String,
            val name: String
        )

        /**
         * Only status is declared var, so it can be reassigned on an existing instance; every
         * other field is read-only after construction.
         */
        data class ListData(
            val add_time: String,
            val article: Article,
            val fans: Int,
            val id: String,
            val img_url: String,
            val name: String,
            val num: Int,
            val state: Int,
            var status: String
        ) {
            /**
             * Holds both image_list, a list of Image objects, and images as one String; nothing
             * here keeps the two consistent.
             */
            data class Article(
                val app_user_id: String,
                val article_source: Int,
                val collects: Int,
                val comments: Int,
                val created_at: Int,
                val department_id: Int,
                val department_name: String,
                val desc: String,
                val doctor_id: Int,
                val forwarding: Int,
                val group_id: Int,
                val groups: Groups,
                val hits: Int,
                val id: Int,
                val image_list: List<Image>,
                val images: String,
                val img_id: Int,
                val img_url: String,
                val is_collect: Int,
                val is_like: Int,
                val is_top: Int,
                val likes: Int,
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
                // Groups is a plain class rather than a data class, so it compares by identity. As
                // a result, two Articles holding separately built but equal-looking Groups are not
                // equal. Its department_name and sub_department_name fields are typed Any and
                // accept any non-null value.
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
