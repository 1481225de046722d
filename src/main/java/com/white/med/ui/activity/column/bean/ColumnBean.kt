/*
 * Holds the parsed list of groups, each with its Son entries; only isSelect is mutable, so the
 * adapter can record choices in place.
 */
package com.white.med.ui.activity.column.bean

import com.white.med.net.BaseData

class ColumnBean(val data: List<Data>) : BaseData() {

    data class Data(val id: String,
                    val name: String,
                    val pid: String,
                    val son: List<Son>,
                    val status: String)

    data class Son(val id: String,
                   val name: String,
                   val pid: String,
                   val status: String,
                   var isSelect: Boolean)
}
