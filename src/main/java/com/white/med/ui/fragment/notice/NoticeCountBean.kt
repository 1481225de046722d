package com.white.med.ui.fragment.notice

import com.white.med.net.BaseData

/**
 *未读数: likes, comments and new followers (doctor follows).
 */
class NoticeCountBean(val data: Data) : BaseData() {
    class Data(val countLike: Int, val countComment: Int, val countDoctor: Int)
}
