/*
 * Response model for an upload call, extending BaseData and carrying the stored file's path, size,
 * name, id, suffix and url.
 */
package com.white.med.ui.activity.post

import com.white.med.net.BaseData

data class UploadBean(
    val `data`: DataBean
) : BaseData() {
    data class DataBean(
        val file_path: String,
        val file_size: String,
        val filename: String,
        val id: String,
        val suffix: String,
        val url: String
    )
}
