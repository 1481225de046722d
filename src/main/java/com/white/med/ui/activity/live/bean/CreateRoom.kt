/*
 * Extends BaseData and nests one Data object that holds the room's stream addresses.
 */
package com.white.med.ui.activity.live.bean

import com.white.med.net.BaseData

/**
 * 创建直播间
 */
data class CreateRoom(
    val data: Data
) : BaseData() {
    /**
     * Playback URLs by format, the push URL for publishing, and the stream name.
     */
    data class Data(
        val flv_url: String,
        val hls_url: String,
        val play_url: String,
        val push_url: String,
        val streamName: String
    )
}
