package com.white.med.ui.fragment.news

import androidx.fragment.app.Fragment
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.white.med.R
import com.white.med.base.BaseFragment
import com.white.med.databinding.FragmentNewsBinding
import com.white.med.ui.fragment.home.adapter.ViewPagerAdapter
import com.white.med.ui.fragment.letter.LetterFragment
import com.white.med.ui.fragment.notice.NoticeFragment

/**
 * 消息: notices, then private letters. The letters tab carries the unread IM count.
 */
class NewsFragment : BaseFragment<FragmentNewsBinding>() {

    companion object {
        fun newInstance(): NewsFragment? = NewsFragment()
    }

    private val tabList = arrayListOf("通知", "私信")

    override fun getLayoutId(): Int = R.layout.fragment_news

    override fun initView() {
        val fragments: List<Fragment> = listOf(NoticeFragment.newInstance(), LetterFragment.newInstance())
        binding.vpNews.adapter = ViewPagerAdapter(childFragmentManager, fragments, tabList)
        binding.tabLayout.setViewPager(binding.vpNews, tabList.toTypedArray())
    }

    override fun event() {
    }

    /**
     * Called by LetterFragment on resume: shows the unread total on the 私信 tab, or hides it at 0.
     */
    fun updateCount() {
        if (view == null) return
        val total = ConversationManagerKit.getInstance().unreadTotal
        if (total > 0) binding.tabLayout.showMsg(1, total) else binding.tabLayout.hideMsg(1)
    }
}
