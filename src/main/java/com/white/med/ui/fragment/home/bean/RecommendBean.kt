/*
 * Describes one response payload as plain Kotlin types. RecommendBean wraps a Data object whose
 * seven lists each hold one kind of entry, and several entry types share the nested ExtendInfo,
 * Groups, Image and Publisher classes. No logic lives here: every nested class is a data class, so
 * equals, hashCode and copy() come from its constructor properties. A few properties are var so an
 * entry can be updated in place, and the same field name has different Kotlin types across
 * classes, so values need conversion before they move between classes.
 */
package com.white.med.ui.fragment.home.bean

import com.white.med.net.BaseData

/**
 * data is non-null, so in Kotlin code a RecommendBean cannot be built without a Data instance
 * alongside whatever BaseData carries.
 */
class RecommendBean(val data: Data) : BaseData() {

    /**
     * All seven lists are non-null MutableLists, so holders may add or remove entries in place;
     * when built from Kotlin, an empty section must be an empty list, not null.
     */
    data class Data(
        val article_recommend: MutableList<ArticleRecommend>,
        val case_rank: MutableList<CaseRank>,
        val index_banner: MutableList<IndexBanner>,
        val video_rank: MutableList<VideoRank>,
        val video_front: MutableList<VideoFront>,
        val live: MutableList<LiveBean>,
        val department_list: MutableList<DepartmentBean>
    )

    /**
     * Counters such as collects, comments, hits and likes are Strings here while ids like
     * doctor_id are Int. is_like and likes are var so both can be rewritten together, for example
     * likes "4" becoming "5". Because this is a data class, reassigning them also changes equals
     * and hashCode, which matters if an instance sits in a hash-based collection.
     */
    data class ArticleRecommend(
        val app_publish_name: Any,
        val app_user_id: Int,
        val article_source: Int,
        val cat_ids: List<Int>,
        val collects: String,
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
        val publish_name: String,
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
     * Has the same property names as ArticleRecommend, but every scalar, including the ids and the
     * cat_ids entries, is a String, so logic shared between the two must convert types; is_like
     * and likes are again mutable.
     */
    data class CaseRank(
        val app_publish_name: String,
        val app_user_id: String,
        val article_source: String,
        val cat_ids: List<String>,
        val collects: String,
        val comments: String,
        val created_at: String,
        val department_name: String,
        val desc: String,
        val doctor_id: String,
        val extend_info: ExtendInfo,
        val group_id: String,
        val groups: Groups,
        val hits: String,
        val id: String,
        val image_list: List<Image>,
        val images: String,
        val img_id: String,
        val img_url: String,
        val is_collect: String,
        var is_like: String,
        val is_top: String,
        var likes: String,
        val list_order: String,
        val obj_type: String,
        val publish_name: String,
        val published_at: String,
        val publisher: Publisher,
        val recommended: String,
        val release_source: String,
        val show_type: String,
        val source: String,
        val source_link: String,
        val status: String,
        val sub_department_id: String,
        val title: String,
        val user_id: String,
        val user_type: String,
        val web_url: String
    )

    /**
     * image holds an Int while image_url holds a String; they are separate properties and neither
     * is derived from the other here.
     */
    data class IndexBanner(
        val id: Int,
        val image: Int,
        val image_url: String,
        val title: String,
        val url: String
    )

    /**
     * Unlike the article entries, is_like, likes, collects and comments are immutable Ints, so a
     * changed like state needs copy() rather than assignment. groups is Any and image_list is
     * List<Any>, so their contents need a type check or cast before use.
     */
    data class VideoRank(
        val app_publish_name: Any,
        val app_user_id: Int,
        val article_source: Int,
        val cat_ids: List<Int>,
        val collects: Int,
        val comments: Int,
        val created_at: String,
        val department_name: String,
        val desc: String,
        val doctor_id: Int,
        val extend_info: ExtendInfo,
        val group_id: Int,
        val groups: Any,
        val hits: String,
        val id: Int,
        val image_list: List<Any>,
        val images: String,
        val img_id: Int,
        val img_url: String,
        val is_collect: Int,
        val is_like: Int,
        val is_top: Int,
        val likes: Int,
        val list_order: Int,
        val obj_type: Int,
        val publish_name: String,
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
     * Declares exactly the same properties and types as VideoRank, yet it is a separate class, so
     * a VideoRank cannot be passed where a VideoFront is expected without building a new object.
     */
    data class VideoFront(
        val app_publish_name: Any,
        val app_user_id: Int,
        val article_source: Int,
        val cat_ids: List<Int>,
        val collects: Int,
        val comments: Int,
        val created_at: String,
        val department_name: String,
        val desc: String,
        val doctor_id: Int,
        val extend_info: ExtendInfo,
        val group_id: Int,
        val groups: Any,
        val hits: String,
        val id: Int,
        val image_list: List<Any>,
        val images: String,
        val img_id: Int,
        val img_url: String,
        val is_collect: Int,
        val is_like: Int,
        val is_top: Int,
        val likes: Int,
        val list_order: Int,
        val obj_type: Int,
        val publish_name: String,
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

    data class ExtendInfo(
        val article_id: Int,
        val more: String
    )

    /**
     * department_name and sub_department_name are typed Any, so they accept any non-null value and
     * need a check or cast before being used as text.
     */
    data class Groups(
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
    /**
     * Every property is a String, including times and counts such as see_num. appointment and
     * appointment_num are var so both can be updated on the same object, for instance
     * appointment_num "10" becoming "11".
     */
    data class LiveBean(
        val streamName: String,
        val play_url: String,
        val start_time: String,
        val end_time: String,
        val img_url: String,
        val user_id: String,
        val person: String,
        val live_title: String,
        val type: String,
        val status: String,
        val realname: String,
        val hospital: String,
        val sub_department_name: String,
        val professional_name: String,
        var appointment: String,
        val doctor_url: String,
        val see_num: String,
        var appointment_num: String,
        val time_num: String
    )
    /**
     * All values are Strings; img_url, collect_state and videocount are var and can be reassigned
     * on a shared instance, while id, name, articlecount and casecount stay fixed after
     * construction.
     */
    data class DepartmentBean(
        val id :String,
        val name:String,
        var img_url:String,
        var collect_state:String,
        val articlecount:String,
        var videocount:String,
        val casecount:String
    )
}
