/*
 * Holds one doctor's detail record as nested immutable value classes: the outer bean wraps Data,
 * which wraps a single Info, whose extend_info holds an ExtendInfo with a list of CertificateUrl
 * entries.
 */
package com.white.med.ui.activity.doctor_details

import com.white.med.net.BaseData

/**
 * Adds only the data property to what BaseData declares.
 */
class DoctorDetailsBean(val data: Data) : BaseData() {

    data class Data(val info: Info)

    /**
     * Flags such as is_collect are Int, not Boolean, and counts such as fans are String.
     */
    data class Info(
        val avatar: String,
        val avatar_url: String,
        val img_url: String,
        val concern: String,
        val desc: String,
        val address: String,
        val extend_info: ExtendInfo,
        val fans: String,
        val id: Int,
        val user_id: String,
        val is_collect: Int,
        val nickname: String,
        val realname: String,
        val name: String
    )

    /**
     * The code does not keep certificate_ids, certificate_urls and certificates in step.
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
        val user_id: String
    )

    /**
     * Two entries are equal only when all four values match.
     */
    data class CertificateUrl(val file_path:String,val filename:String,val id:Int,val url:String)
}
