/*
 * Immutable data classes describe a nested result: MineBean holds one Data, which pairs a list of
 * CenterBanner entries with a single User, and each User carries an ExtendInfo. All properties are
 * non-null vals, so each value is fixed at construction.
 */
package com.white.med.ui.fragment.mine

import com.white.med.net.BaseData

data class MineBean(
    val `data`: Data
) : BaseData() {
    /**
     * Data is the only property MineBean adds to what it inherits from BaseData.
     */
    data class Data(
        val center_banner: List<CenterBanner>,
        val user: User
    ) {
        data class CenterBanner(
            val id: Int,
            val image: Int,
            val image_url: String,
            val title: String,
            val url: String
        )

        /**
         * Counts such as concern and fans are typed String, while created_at and updated_at are
         * Int.
         */
        data class User(
            val address: String,
            val avatar: String,
            val avatar_url: String,
            val concern: String,
            val created_at: Int,
            val desc: String,
            val email: String,
            val extend_info: ExtendInfo,
            val fans: String,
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
         * ExtendInfo sits under Data rather than User, so outside code refers to it as
         * MineBean.Data.ExtendInfo. certificate_urls and certificates are List<Any>, so callers
         * must cast their elements.
         */
        data class ExtendInfo(
            val breastplate_id: Int,
            val breastplate_url: String,
            val certificate_ids: String,
            val certificate_urls: List<Any>,
            val certificates: List<Any>,
            val check_status: Int,
            val department_id: String,
            val department_name: String,
            val hospital: String,
            val id_card: String,
            val is_alias: Int,
            val professional_id: String,
            val professional_name: String,
            val reasons: String,
            val sub_department_id: String,
            val sub_department_name: String,
            val user_id: Int
        )
    }
}
