/*
 * Plain mutable holder for personal profile fields, each stored as a string initialised empty.
 */
package com.white.med.ui.activity.mine_info

/**
 * @desc: 个人信息
 */
class MineInfoBean {
    var avatar: String = ""
    var nickname: String = ""
    var realname: String = ""
    var sex: String = ""
    var mobile: String = ""
    var address: String = ""
    var desc: String = ""
}
