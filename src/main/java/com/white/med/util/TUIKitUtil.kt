/*
 * Starts ChatActivity with a ChatInfo built from an id and a display name, and splits a custom
 * message JSON object into its "cmd" and "msg" strings, returned as an Android Pair.
 */
package com.white.med.util

import android.content.Context
import android.util.Pair
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.white.med.ui.activity.chat.ChatActivity
import org.json.JSONObject

class TUIKitUtil {

    companion object {

        fun toIM(context: Context, id: String, name: String) {
            val chatInfo = ChatInfo()
            chatInfo.type = 1
            chatInfo.id = id
            chatInfo.chatName = name
            chatInfo.run {
                ChatActivity.start(context, this)
            }
        }

        /**
         * optString gives an empty string for a missing key, so {"cmd":"a"} yields ("a", "").
         */
        fun parseCusMsg(jsonObject: JSONObject): Pair<String, String> {
            val cmd = jsonObject.optString("cmd")
            val msg = jsonObject.optString("msg")
            return Pair(cmd, msg)
        }
    }

}
