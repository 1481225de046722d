/*
 * Hosts the course tabs: a fixed recommended tab followed by one tab per department from the
 * server, each backed by a CourseChildFragment in a NoScrollViewPager bound to a SlidingTabLayout.
 * initView registers with EventBus and calls initTab(), which rebuilds with only the recommended
 * tab and then requests the departments. The response stores tabCount and ids and rebuilds the
 * pager with the department tabs appended. A HomeEB event repeats the whole rebuild, and the
 * screen button passes the stored department ids to ColumnActivity.
 */
package com.white.med.ui.fragment.course

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.white.med.R
import com.white.med.base.BaseFragment
import com.white.med.databinding.FragmentCourseBinding
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.column.ColumnActivity
import com.white.med.ui.activity.login.LoginActivity
import com.white.med.ui.activity.search.SearchActivity
import com.white.med.ui.fragment.home.adapter.ViewPagerAdapter
import com.white.med.ui.fragment.home.bean.HomeEB
import com.white.med.ui.fragment.home.bean.HomeTabBean
import com.white.med.util.SPUtils
import com.white.med.util.isCheckLogin
import com.white.med.widget.view.NoScrollViewPager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseFragment() : BaseFragment<FragmentCourseBinding>() {
    companion object {
        fun newInstance(): CourseFragment {
            return CourseFragment()
        }
    }

    var homeInfoAdapter: ViewPagerAdapter? = null
    /**
     * Set from each departUser response; CourseChildFragment compares its own fresh response to it
     * on refresh.
     */
    var tabCount: Int = 0
    /**
     * Parallel to fragment: index i holds the title of page i, and index 0 is always the
     * recommended tab.
     */
    var list: MutableList<String> = ArrayList()
    var fragment: MutableList<Fragment> = ArrayList()
    /**
     * Department entries in the same order as tabs 1 onward; the screen button reads their ids.
     */
    private var ids: MutableList<HomeTabBean.Data> = ArrayList()


    //绑定布局
    override fun getLayoutId(): Int {
        return R.layout.fragment_course
    }

    //获取视图
    override fun initView() {
        EventBus.getDefault().register(this)
        initTab()
    }

    //点击事件
    override fun event() {
        requireView().findViewById<SlidingTabLayout>(R.id.tab_layout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                requireView().findViewById<NoScrollViewPager>(R.id.vp_course).setCurrentItem(position)
                // Makes the chosen title bold at 18sp and every other title normal at 16sp; it
                // assumes the tab layout has one title per entry in list.
                for (i in list.indices) {
                    if (i==position){
                        requireView().findViewById<SlidingTabLayout>(R.id.tab_layout).getTitleView(i).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        requireView().findViewById<SlidingTabLayout>(R.id.tab_layout).getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP,18F)
                    }else{
                        requireView().findViewById<SlidingTabLayout>(R.id.tab_layout).getTitleView(i).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        requireView().findViewById<SlidingTabLayout>(R.id.tab_layout).getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP,16F)
                    }
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })

        requireView().findViewById<LinearLayout>(R.id.search_layout).setOnClickListener({
            SearchActivity.start(context)
        })
        requireView().findViewById<ImageView>(R.id.iv_screen).setOnClickListener({
            // Without a login the column screen is not opened and the login screen is shown
            // instead.
            if (!context!!.isCheckLogin()) {
                LoginActivity.start(context)
                return@setOnClickListener
            }
            var strings = ArrayList<String>()
            for (i in ids.indices) {
                strings.add(ids[i].sub_department_id.toString())
            }
            // Department ids are passed as strings, in tab order.
            ColumnActivity.start(context, strings,1)
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    //reset Tab
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resetTab(homeEB: HomeEB) {
        initTab()
    }

    private fun getTab() {
        retrofitApi.departUser(SPUtils.getToken(context), "2")
            .compose(RxUtil.compose())
            .subscribe(object :BaseSubscribe<HomeTabBean>(context){
                override fun onSuccess(t: HomeTabBean?) {
                    // The response can arrive after the view is destroyed, and initTab(t) needs
                    // requireView.
                    if (view == null) return
                    // Set before the tabs are rebuilt so child refreshes compare against the new
                    // count.
                    tabCount = t?.data?.size!!
                    initTab(t?.data!!)
                }
            })
    }

    private fun initTab() {
        list.clear()
        fragment.clear()
        list.add("推荐")
        fragment.add(CourseChildFragment.newInstance(-1))
        // A new adapter is built each time because both backing lists were just rebuilt.
        homeInfoAdapter = ViewPagerAdapter(childFragmentManager, fragment, list)
        requireView().findViewById<NoScrollViewPager>(R.id.vp_course).adapter = (homeInfoAdapter)
        requireView().findViewById<SlidingTabLayout>(R.id.tab_layout).setViewPager(requireView().findViewById<NoScrollViewPager>(R.id.vp_course), list.toTypedArray())
        // Its response calls initTab(t), which appends the department tabs to this one-tab state.
        getTab()
    }

    private fun initTab(t: List<HomeTabBean.Data>) {
        // Replaced wholesale so ids always matches the current department tabs.
        ids.clear()
        ids.addAll(t)
        // Only the recommended tab stays, so a second response replaces the department tabs.
        list.subList(1, list.size).clear()
        // Trimmed in step with list so titles and pages stay aligned; for example, 3 departments
        // give 4 titles and 4 pages.
        fragment.subList(1, fragment.size).clear()
        for (i in t.indices) {
            list.add(t[i].department_name)
            fragment.add(CourseChildFragment.newInstance(t[i].sub_department_id))
        }
        homeInfoAdapter = ViewPagerAdapter(childFragmentManager, fragment, list)
        requireView().findViewById<NoScrollViewPager>(R.id.vp_course).adapter = (homeInfoAdapter)
        requireView().findViewById<SlidingTabLayout>(R.id.tab_layout).setViewPager(requireView().findViewById<NoScrollViewPager>(R.id.vp_course), list.toTypedArray())
        // Gives the recommended tab the same selected style that onTabSelect applies.
        requireView().findViewById<SlidingTabLayout>(R.id.tab_layout).getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP,18F)
        requireView().findViewById<SlidingTabLayout>(R.id.tab_layout).getTitleView(0).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }
}
