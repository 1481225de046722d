/*
 * Models a response that carries a list of concern records, each pairing the record's own ids and
 * flags with an ExtendConcern block and a Users block, all nested inside Data under a BaseData
 * subclass.
 */
package com.white.med.ui.activity.mine_follow_fans.bean

import com.white.med.net.BaseData

/**
 * Wraps exactly one Data value, and every property across the nested classes is non-null, so each
 * field must be supplied when an instance is built.
 */
data class FollowFBean(val data: Data) : BaseData() {
    data class Data(val concern: List<Concern>) {
        /**
         * Holds numeric ids and Int-coded flags such as is_collect and see alongside full
         * ExtendConcern and Users objects.
         */
        data class Concern(
            val created_at: String,
            val doctor_id: Int,
            val extend_concern: ExtendConcern,
            val group_id: Int,
            val id: Int,
            val is_collect: Int,
            val name: String,
            val see: Int,
            val updated_at: String,
            val user_id: Int,
            val user_type: Int,
            val users: Users
        )

        /**
         * Stores department and sub-department each as an Int id plus a String name, and
         * certificate_ids as one String rather than a list.
         */
        data class ExtendConcern(
            val breastplate_id: Int,
            val breastplate_url: String,
            val certificate_ids: String,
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
         * Counts such as concern and fans are plain Ints, and flags like is_doctor and is_show are
         * Int-coded rather than Boolean.
         */
        data class Users(
            val address: String,
            val avatar_url: String,
            val concern: Int,
            val content: String,
            val department_name: String,
            val department_id: Int,
            val desc: String,
            val email: String,
            val fans: Int,
            val id: Int,
            val img_id: Int,
            val img_url: String,
            val is_doctor: Int,
            val is_recommend: Int,
            val is_show: Int,
            val list_order: Int,
            val mobile: String,
            val name: String,
            val nickname: String,
            val parent_id: Int,
            val password: String,
            val realname: String,
            val sex: Int,
            val status: Int,
            val sub_department_name: String,
            val sub_department_id: Int,
            val username: String
        )
    }
}
