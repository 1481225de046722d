/*
 * Models the popularity response as a list of groups, each of which holds child entries in son
 * with their own names, images and ids.
 */
package com.white.med.ui.activity.popularity.bean

import com.white.med.net.BaseData

data class AllPopularBean(val data: List<Data>) : BaseData() {
    data class Data(
        val department_desc: String,
        val id: Int,
        val img_url: String,
        val name: String,
        val pid: Int,
        val son: List<Son>,
        val status: Int
    ) {
        /**
         * Unlike its parent, a child's id is a String, and isClicked is the only mutable field.
         */
        data class Son(
            val department_desc: String,
            val id: String,
            val img_url: String,
            val name: String,
            val pid: Int,
            val status: Int,
            var isClicked: Boolean
        )
    }
}
