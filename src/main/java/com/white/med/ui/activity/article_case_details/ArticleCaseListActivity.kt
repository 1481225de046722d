/*
 * Shows a two-tab pager of either articles or cases, picked by the "type" extra that start() puts
 * in the intent. initView reads that extra before building the tabs, so the search box text, the
 * tab titles and the fragment kind all follow it. The search click passes the same type on to
 * SearchActivity. Titles and fragments are added in matching order, so each index pairs a title
 * with its page.
 */
package com.white.med.ui.activity.article_case_details

import android.content.Context

import androidx.fragment.app.Fragment
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityArticleCaseListBinding
import com.white.med.ui.activity.search.SearchActivity
import com.white.med.ui.fragment.choice.ChoiceFragment
import com.white.med.ui.fragment.home.adapter.ViewPagerAdapter
import com.white.med.ui.fragment.hot.HotFragment
import com.white.med.util.onClick

import org.jetbrains.anko.startActivity

/**
 * 文章/病例列表
 */
class ArticleCaseListActivity : BaseActivity<ActivityArticleCaseListBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_article_case_list
    }

    override fun getScreenMode(): Int {
        return 1
    }

    /**
     * 0, which is also the default when the extra is missing, means articles; any other value,
     * such as 2, is treated as cases.
     */
    private var type: Int = 0

    override fun initView() {
        type = intent.getIntExtra("type", 0)
        binding.edSearch.setText(if (type == 0) "搜索文章" else  "搜索病例")
        //初始化tab
        initTab()
    }

    var viewPagerAdapter: ViewPagerAdapter? = null
    var list: MutableList<String> = mutableListOf()
    var fragment = mutableListOf<Fragment>()

    override fun events() {
        //返回
        binding.ivBack.onClick { finish() }
        binding.searchLayout.onClick {
            SearchActivity.start(this,type)
        }
    }

    private fun initTab() {
        // Cleared first so that a second call does not append a duplicate pair of tabs.
        list.clear()
        fragment.clear()
        if (type == 0) {
            list.add("好文推荐")
            list.add("全部文章")
            // The !! throws if newInstance returns null.
            fragment.add(HotFragment.newInstance("1")!!)
            fragment.add(HotFragment.newInstance("0")!!)
        } else {
            list.add("精选病例")
            list.add("全部病例")
            fragment.add(ChoiceFragment.newInstance("1")!!)
            fragment.add(ChoiceFragment.newInstance("0")!!)
        }
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, fragment, list)
        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.setScrollable(false)
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    companion object {
        /** 启动当前Activity */
        fun start(context: Context,type:Int) {
            // The "type" key must match the one read by getIntExtra in initView.
            context.startActivity<ArticleCaseListActivity>(
                "type" to type
            )
        }
    }
}
