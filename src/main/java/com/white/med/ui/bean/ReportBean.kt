/*
 * Holds one report reason label and whether it is selected.
 */
package com.white.med.ui.bean

import com.white.med.net.BaseData

class ReportBean : BaseData() {
    var isSelect: Boolean = false
    var str = ""
}
