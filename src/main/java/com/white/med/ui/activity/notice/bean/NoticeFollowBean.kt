/*
 * Nested data classes that describe one payload: a wrapper holding a Data object, whose list of
 * DataBean entries each embed one UserConcerns record. They hold no logic; equals, hashCode, copy
 * and toString come from the data class declarations.
 */
package com.white.med.ui.activity.notice.bean

import com.white.med.net.BaseData

/**
 * The generated equals, hashCode and toString use only the data property, so anything inherited
 * from BaseData is ignored when two instances are compared.
 */
data class NoticeFollowBean(val data: Data) : BaseData() {

    data class Data(val list: List<DataBean>) {

        /**
         * Every property is read-only except is_collect, which can be reassigned on an existing
         * entry without copying it.
         */
        data class DataBean(val created_at: Int,
                            val doctor_id: Int,
                            val group_id: Int,
                            val id: Int,
                            var is_collect: Int,
                            val name: String,
                            val see: Int,//查看人数
                            val time_name: String,
                            val updated_at: String,
                            val user_concerns: UserConcerns,
                            val user_id: Int,
                            val user_type: Int)

        /**
         * Declared inside Data rather than inside DataBean, so outside code refers to it as
         * NoticeFollowBean.Data.UserConcerns.
         */
        data class UserConcerns(val address: String,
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
                                val updated_at: Int)
    }
}
