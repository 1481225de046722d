/*
 * Holds the system-notice list response, where each entry carries a title, a time, content and a
 * web_url.
 */
package com.white.med.ui.fragment.notice

import com.white.med.net.BaseData

/**
 *系统消息. created_at is unix seconds.
 */
class NoticeBean(val data: Data) : BaseData() {
    class Data(val list: List<DataBean>) {
        class DataBean(val title: String, val created_at: String, val content: String, val web_url: String)
    }
}
