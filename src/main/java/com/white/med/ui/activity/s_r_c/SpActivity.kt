/*
 * Hosts a title bar and a swipeable pager of SpFragment pages under a tab strip, all set up from
 * the launching intent. initView reads the status, title and starting tab, then initTab builds
 * matching title and fragment lists, hands them to the pager adapter and links the tab strip to
 * the pager. events wires the back button and tab taps. Tab taps and page swipes run the same
 * loop, so the selected title turns bold and every other title turns normal.
 */
package com.white.med.ui.activity.s_r_c

import android.content.Context
import android.graphics.Typeface
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivitySpBinding
import com.white.med.ui.fragment.home.adapter.ViewPagerAdapter
import com.white.med.ui.fragment.s_r_c.SpFragment
import kotlinx.android.synthetic.main.base_title_layout.*
import kotlinx.android.synthetic.main.activity_sp.*
import org.jetbrains.anko.startActivity

class SpActivity : BaseActivity<ActivitySpBinding>() {
    /**
     * Read from the "status" extra and passed to every page; a value of 1 hides the third tab.
     */
    var status = 0
    /**
     * Index of the tab shown on open, read from the "type" extra; it stays 0 when the
     * three-argument start is used.
     */
    var type = 0
    /**
     * Tab titles in pager order; title i labels fragment i, so both lists must keep the same order
     * and length.
     */
    private val tabList: ArrayList<String> = arrayListOf()
    var fragment: MutableList<Fragment> = ArrayList()
    override fun getLayoutId(): Int = R.layout.activity_sp

    override fun getScreenMode(): Int = 0

    override fun initView() {
        status = intent.getIntExtra("status", 0)
        tv_title.text = intent.getStringExtra("title")
        type = intent.getIntExtra("type", 0)
        initTab()
    }

    override fun events() {
        iv_back.setOnClickListener { finish() }
        tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(i: Int) {
                // Moves the pager to the tapped tab; the loop below then leaves exactly one bold
                // title.
                vp_sp.currentItem = i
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
        // Example: status 1 gives two tabs and two pages, while status 0 or 2 gives three.
        if (status != 1) {
            tabList.add("视频")
        }
        for (index in 0 until tabList.size) {
            // Each page gets the status and its own tab index, starting at 0 for the first title.
            fragment.add(SpFragment.newInstance(status, index))
        }
        // The adapter pairs each fragment and title by position, so both lists must be complete
        // before this call.
        val adapter = ViewPagerAdapter(supportFragmentManager, fragment, tabList)
        vp_sp.adapter = adapter
        vp_sp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                for (index in 0 until tabList.size) {
                    if (index == position) {
                        tab_layout.getTitleView(index).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    } else {
                        tab_layout.getTitleView(index).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        tab_layout.setViewPager(vp_sp, tabList.toTypedArray())
        // The pager starts on page 0, so the first title starts bold; type then picks the starting
        // tab.
        tab_layout.getTitleView(0).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tab_layout.currentTab = type
    }

    companion object {
        fun start(context: Context?, status: Int, title: String) {
            // Leaves "type" unset, so the screen opens on the first tab.
            context?.startActivity<SpActivity>("status" to status, "title" to title)
        }

        fun start(context: Context?, status: Int, title: String, type: Int) {
            // type must be a valid tab index: 0 to 1 when status is 1, otherwise 0 to 2.
            context?.startActivity<SpActivity>("status" to status, "title" to title, "type" to type)
        }
    }
}
