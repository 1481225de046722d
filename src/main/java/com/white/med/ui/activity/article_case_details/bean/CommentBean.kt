/*
 * Holds the comment list for an article or case as nested, immutable data classes: CommentBean
 * wraps a Data payload and inherits whatever BaseData supplies. Data carries two separate counts
 * and a list of top-level comments. Each DataBean holds its own author, target and
 * extended-profile types, plus a child_list of replies. Replies use a parallel set of nested types
 * with the same fields, so the two levels are different Kotlin types even when their contents
 * match.
 */
package com.white.med.ui.activity.article_case_details.bean

import com.white.med.net.BaseData

/**
 * 文章或病例评论列表
 */
data class CommentBean(val data: Data) : BaseData(){
    /**
     * comment_count is an Int and count is a String; nothing here links the two to each other or
     * to the size of list.
     */
    data class Data(
        val comment_count: Int,
        val count: String,
        val list: List<DataBean>
    ){
        /**
         * One top-level comment. Unlike Child, its id is an Int and parent_user is an untyped
         * List<Any> rather than a ParentUser object, so code that reads a parent user must handle
         * each level differently.
         */
        data class DataBean(
            val child_list: List<Child>,
            val content: String,
            val created_at: Int,
            val id: Int,
            val img_url: String,
            val name: String,
            val obj_id: Int,
            val objs: ObjsX,
            val parent_id: Int,
            val parent_user: List<Any>,
            val path: String,
            val time_name: String,
            val user_id: Int,
            val users: UsersX,
            val users_extend: UsersExtendX,
            val other_userid :String){

            /**
             * Has the same three fields as Objs, which replies use; obj_type is a plain Int with
             * no values defined here.
             */
            data class ObjsX(
                val id: Int,
                val obj_type: Int,
                val title: String
            )

            /**
             * Has the same fields as Users and ParentUser but is a separate type, so values cannot
             * be passed between them without copying.
             */
            data class UsersX(
                val avatar: String,
                val avatar_url: String,
                val id: Int,
                val mobile: String,
                val nickname: String,
                val realname: String
            )

            /**
             * Matches UsersExtend field for field; certificate_urls and certificates are untyped
             * lists, so their elements must be cast before use.
             */
            data class UsersExtendX(
                val breastplate_id: Int,
                val breastplate_url: String,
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

            /**
             * A reply inside child_list. It has no child_list of its own, so this model holds only
             * two levels of nesting.
             */
            data class Child(
                val content: String,
                val created_at: Int,
                val id: String,
                val img_url: String,
                val name: String,
                val obj_id: Int,
                val objs: Objs,
                val parent_id: Int,
                val parent_user: ParentUser,
                val path: String,
                val time_name: String,
                val user_id: Int,
                val users: Users,
                val users_extend: UsersExtend,
                val other_userid :String
            )

            /**
             * The target object of a reply, matching ObjsX field for field.
             */
            data class Objs(
                val id: Int,
                val obj_type: Int,
                val title: String
            )

            /**
             * The typed user that a reply's parent_user holds, with the same fields as Users.
             */
            data class ParentUser(
                val avatar: String,
                val avatar_url: String,
                val id: Int,
                val mobile: String,
                val nickname: String,
                val realname: String
            )

            /**
             * The author of a reply.
             */
            data class Users(
                val avatar: String,
                val avatar_url: String,
                val id: Int,
                val mobile: String,
                val nickname: String,
                val realname: String
            )

            /**
             * The extended profile of a reply's author, matching UsersExtendX.
             */
            data class UsersExtend(
                val breastplate_id: Int,
                val breastplate_url: String,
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
        }
    }
}
