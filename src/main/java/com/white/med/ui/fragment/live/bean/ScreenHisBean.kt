/*
 * Extends BaseData and wraps one Data whose res list holds Res records, each an integer id,
 * integer user_id and string.
 */
package com.white.med.ui.fragment.live.bean

import com.white.med.net.BaseData

data class ScreenHisBean(
    val `data`: Data
) : BaseData() {
    data class Data(
        val res: List<Res>
    ) {
        data class Res(
            val id: Int,
            val str: String,
            val user_id: Int
        )
    }
}
