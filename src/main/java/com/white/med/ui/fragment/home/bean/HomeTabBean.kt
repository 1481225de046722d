/*
 * Response model, extending BaseData, whose data lists entries with ids, a list order and a
 * department name.
 */
package com.white.med.ui.fragment.home.bean

import com.white.med.net.BaseData

class HomeTabBean(
    val data: List<Data>
) : BaseData() {
    data class Data(
        val id: Int,
        val list_order: Int,
        val sub_department_id: Int,
        val user_id: Int,
        val department_name: String,
    )
}
