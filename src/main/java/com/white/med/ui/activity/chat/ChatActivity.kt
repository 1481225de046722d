/*
 * Hosts a ChatFragment for the ChatInfo passed in the "chat_info" extra, which start() puts into
 * the intent. initView calls chat(), which reads that extra and places the fragment into the
 * empty_view container; events adds no handlers.
 */
package com.white.med.ui.activity.chat

import android.content.Context

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityChatBinding
import com.white.med.ui.fragment.chat.ChatFragment

import org.jetbrains.anko.startActivity

/**
 * 聊天页面
 */
class ChatActivity : BaseActivity<ActivityChatBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_chat
    }

    override fun getScreenMode(): Int {
        return 0
    }

    private var mChatFragment: ChatFragment? = null
    private var mChatInfo: ChatInfo? = null

    override fun initView() {
        chat()
    }

    override fun events() {
    }

    private fun chat(){
        // A missing extra gives null here, and the !! below then throws, so the activity must be
        // opened through start().
        mChatInfo = intent.getSerializableExtra("chat_info") as ChatInfo?
        mChatFragment = ChatFragment.newInstance(mChatInfo!!)
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved.
        this.supportFragmentManager.beginTransaction().replace(R.id.empty_view, mChatFragment!!)
            .commitAllowingStateLoss()
    }

    companion object {
        /** 启动当前Activity */
        fun start(context: Context?,chatInfo: ChatInfo) {
            context?.startActivity<ChatActivity>(
                "chat_info" to chatInfo
            )
        }
    }
}
