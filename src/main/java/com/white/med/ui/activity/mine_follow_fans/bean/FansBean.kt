/*
 * Models a response whose payload is a list of fan entries, each carrying an extended profile
 * record, its certificates and two user records. Every class here only holds values and has no
 * logic.
 */
package com.white.med.ui.activity.mine_follow_fans.bean

import com.white.med.net.BaseData

/**
 * Adds the list to whatever BaseData carries, and the list is declared non-nullable.
 */
data class FansBean(
    val data: List<Data>
) : BaseData() {
    /**
     * is_collect is the only var in all these classes, so it can be changed in place after an
     * entry is built while every other property stays fixed. Note that created_at is an Int here
     * but updated_at is a String.
     */
    data class Data(
        val created_at: Int,
        val doctor_id: Int,
        val extend_info: ExtendInfo,
        val group_id: Int,
        val id: Int,
        var is_collect: Int,
        val name: String,
        val see: Int,
        val updated_at: String,
        val user_id: Int,
        val user_type: String,
        val users: Users,
        val users_fans: UsersFans
    ) {
        /**
         * Holds certificate data in three forms: an id string, a list of CertificateUrl records
         * and a plain list of strings. Nothing here keeps them in step with each other.
         */
        data class ExtendInfo(
            val breastplate_id: Int,
            val breastplate_url: String,
            val certificate_ids: String,
            val certificate_urls: List<CertificateUrl>,
            val certificates: List<String>,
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
        ) {
            data class CertificateUrl(
                val file_path: String,
                val filename: String,
                val id: Int,
                val url: String
            )
        }

        /**
         * In this record, unlike in Data, both created_at and updated_at are Int.
         */
        data class Users(
            val address: String,
            val avatar: String,
            val avatar_url: String,
            val concern: Int,
            val created_at: Int,
            val desc: String,
            val email: String,
            val fans: Int,
            val id: Int,
            val is_doctor: Int,
            val is_recommend: Int,
            val list_order: Int,
            val mobile: String,
            val name: String,
            val nickname: String,
            val password: String,
            val realname: String,
            val sex: Int,
            val status: Int,
            val updated_at: Int
        )

        /**
         * Declares the same twenty properties as Users, but as a separate type, so one cannot be
         * passed where the other is expected and any field change must be made in both.
         */
        data class UsersFans(
            val address: String,
            val avatar: String,
            val avatar_url: String,
            val concern: Int,
            val created_at: Int,
            val desc: String,
            val email: String,
            val fans: Int,
            val id: Int,
            val is_doctor: Int,
            val is_recommend: Int,
            val list_order: Int,
            val mobile: String,
            val name: String,
            val nickname: String,
            val password: String,
            val realname: String,
            val sex: Int,
            val status: Int,
            val updated_at: Int
        )
    }
}
