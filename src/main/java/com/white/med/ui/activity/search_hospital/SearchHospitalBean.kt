/*
 * Hospital search response; each item holds a name and a mutable selection flag.
 */
package com.white.med.ui.activity.search_hospital

import com.white.med.net.BaseData

data class SearchHospitalBean(
    val data: List<Data>
) : BaseData() {
    data class Data(
      val hosName: String,
      var isSelect: Boolean
    )
}
