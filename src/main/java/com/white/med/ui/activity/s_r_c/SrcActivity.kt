/*
 * Shows a title bar and a swipeable pager under a tab strip, built from the "status" and "title"
 * extras. initTab always creates three SrcFragment pages, one for each index. For status 0 it adds
 * a fourth live page built by CLiveFragment with no arguments. The tab strip and pager are then
 * linked. Tab taps and page swipes both restyle the titles so the chosen one is bold, except that
 * swiping onto the fourth page changes nothing. Unlike SpActivity, this screen always opens on the
 * first tab.
 */
package com.white.med.ui.activity.s_r_c

import android.content.Context
import android.graphics.Typeface
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivitySrcBinding
import com.white.med.ui.fragment.home.adapter.ViewPagerAdapter
import com.white.med.ui.fragment.s_r_c.CLiveFragment
import com.white.med.ui.fragment.s_r_c.SrcFragment
import kotlinx.android.synthetic.main.base_title_layout.*
import kotlinx.android.synthetic.main.activity_src.*
import org.jetbrains.anko.startActivity

class SrcActivity : BaseActivity<ActivitySrcBinding>() {
    /**
     * Read from the "status" extra and passed to each SrcFragment; only 0 adds the live tab.
     */
    var status = 0
    /**
     * Titles in pager order; title i labels fragment i.
     */
    private val tabList: ArrayList<String> = arrayListOf()
    var fragment: MutableList<Fragment> = ArrayList()
    override fun getLayoutId(): Int = R.layout.activity_src

    override fun getScreenMode(): Int = 0

    override fun initView() {
        status = intent.getIntExtra("status", 0)
        tv_title.text = intent.getStringExtra("title")
        initTab()
    }

    override fun events() {
        iv_back.setOnClickListener { finish() }
        tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(i: Int) {
                // Tapping runs the bolding loop for every index, including the fourth, whereas the
                // pager listener below skips index 3.
                vp_src.currentItem = i
                for (index in 0 until tabList.size) {
                    if (index == i) {
                        tab_layout.getTitleView(index).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    } else {
                        tab_layout.getTitleView(index).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                }
            }

            override fun onTabReselect(i: Int) {

            }
        })
    }

    private fun initTab() {
        tabList.clear()
        tabList.add("文章")
        tabList.add("病例")
        tabList.add("视频")
        // Runs before the fourth title is added, so exactly three SrcFragment pages get indexes 0,
        // 1 and 2.
        for (index in 0 until tabList.size) {
            fragment.add(SrcFragment.newInstance(status, index))
        }
        // Example: status 0 yields four titles and four pages with the live page at index 3, while
        // status 1 or 2 yields three.
        if (status == 0) {
            tabList.add("直播")
            fragment.add(CLiveFragment.newInstance())
        }
        // The adapter pairs each fragment and title by position, so both lists must be complete at
        // this point.
        val adapter = ViewPagerAdapter(supportFragmentManager, fragment, tabList)
        vp_src.adapter = adapter
        vp_src.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Index 3 is the live tab; selecting it leaves the title styles as they are
                if (position != 3) {
                    for (index in 0 until tabList.size) {
                        if (index == position) {
                            tab_layout.getTitleView(index).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        } else {
                            tab_layout.getTitleView(index).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Links the strip to the pager, using the current titles as the tab labels.
        tab_layout.setViewPager(vp_src, tabList.toTypedArray())
        // Page 0 is shown first, so its title starts bold.
        tab_layout.getTitleView(0).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    companion object {
        fun start(context: Context?, status: Int, title: String) {
            // No tab index is passed, so the screen always starts on page 0.
            context?.startActivity<SrcActivity>("status" to status, "title" to title)
        }
    }
}
