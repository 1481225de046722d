/*
 * Response bean whose data field parses into a mutable list of entries, each an id and a name.
 */
package com.white.med.ui.activity.certification

import com.white.med.net.BaseData

/**
 *职称列表
 */
class CTitleBean(val data: MutableList<Data>) : BaseData() {
    data class Data(val id: String, val name: String)
}
