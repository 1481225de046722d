/*
 * Holds a single mutable integer, r, which starts at 0.
 */
package com.white.med.ui.fragment.home.bean

class HomeEB {
    var r: Int = 0
}
