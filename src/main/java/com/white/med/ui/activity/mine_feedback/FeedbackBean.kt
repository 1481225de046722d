/*
 * Nests feedback entries and their images as Serializable data classes, so the whole tree
 * serializes along with the outer object; adding a non-Serializable field at any level would make
 * that fail.
 */
package com.white.med.ui.activity.mine_feedback

import com.white.med.net.BaseData

import java.io.Serializable

data class FeedbackBean(val data: FeedbackBean.Data) : BaseData(), Serializable {
    data class Data(
        val list: List<DataBean>,
    ) : Serializable {
        /**
         * Images are held twice: as the images string and as the images_list entries.
         */
        data class DataBean(
            val content: String,
            val created_at: String,
            val id: Int,
            val images: String,
            val images_list: List<Images>,
            val phone: String,
            val reply: String,
            val solve: Int,
            val status: Int,
            val updated_at: String,
            val user_id: Int
        ) : Serializable {
            data class Images(val file_path: String,
                              val filename: String,
                              val id: Int,
                              val url: String
            ) : Serializable
        }
    }
}
