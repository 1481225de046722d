/*
 * One page of the article and case list, each row carrying counts, flags and an optional publisher
 * or group.
 */
package com.white.med.ui.fragment.choice

import com.white.med.net.BaseData

/**
 * 文章/病例列表. group_id 0 means the article has no group, so publisher is shown instead of groups.
 */
class HomeOtherChildBean(val data: DataBean) : BaseData() {
    class DataBean(val list: List<ListBean>) {
        class ListBean(
            val id: String,
            val group_id: Int,
            val title: String,
            val desc: String,
            val img_url: String,
            val comments: String,
            val hits: String,
            var is_collect: String,
            var collects: String,
            var is_like: String,
            var likes: String,
            val publisher: Publisher?,
            val groups: Groups?
        )

        /**
         * publisher and groups are both nullable; which one is present follows group_id.
         */
        class Publisher(val name: String, val avatar_url: String)
        class Groups(val name: String, val img_url: String)
    }
}
