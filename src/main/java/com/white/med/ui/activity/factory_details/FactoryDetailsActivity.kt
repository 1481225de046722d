/*
 * Shows a detail screen for one item identified by the "id" extra. It loads the profile with
 * departmentDetail, fills the header views and hosts three DataDetailsFragment tabs in a
 * ViewPager. initView must read the id before groupsDetail and initTab run, because both pass it
 * on. Pull-to-refresh reloads the profile and refreshes the fragment under the current tab.
 * isCollect is shared by setUI, which loads it from the server, and departmentCollect, which flips
 * it after a follow request succeeds.
 */
package com.white.med.ui.activity.factory_details

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityFactoryDetailsBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.doctor_details.DoctorDetailsBean
import com.white.med.ui.fragment.data_details.DataDetailsFragment
import com.white.med.ui.fragment.home.adapter.ViewPagerAdapter
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.onClick
import com.white.med.util.t
import kotlinx.android.synthetic.main.activity_factory_details.*
import org.jetbrains.anko.startActivity

/**
 * 厂家详情
 */
class FactoryDetailsActivity : BaseActivity<ActivityFactoryDetailsBinding>() {
    var fragment = mutableListOf<Fragment>()
    private val tabList = mutableListOf<String>()
    /**
     * Replaced on every profile load and flipped locally after each successful follow request.
     */
    var isCollect = 0//0未关注 1已关注
    /**
     * Reset to false by setUI whenever it collapses a long intro, so the toggle starts from the
     * collapsed state.
     */
    var isOpen = false//介绍展开
    var id: String? = ""

    companion object {
        fun start(context: Context?, id: String) {
            // The id travels as the "id" extra, which initView reads back.
            context?.startActivity<FactoryDetailsActivity>("id" to id)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_factory_details
    }

    override fun getScreenMode(): Int {
        return 0
    }

    override fun initView() {
        srl_refresh.setEnableLoadMore(false)

        //获取传的值
        id = intent.getStringExtra("id")

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        groupsDetail()
        initTab()
    }

    override fun events() {
        toolbar.setNavigationOnClickListener { finish() }
        srl_refresh.setOnRefreshListener {
            //刷新
            groupsDetail()
            // The tab index is used both to pick the fragment and as the argument passed to it.
            refresh(tab_layout.currentTab)
        }
        //展开全部
        onClick(tv_open) {
            if (isOpen) {
                tv_content.maxLines = 2
                tv_open.text = "【展开】"
            } else {
                tv_content.maxLines = Int.MAX_VALUE
                tv_open.text = "【收起】"
            }
            isOpen = !isOpen
        }
        //关注
        onClick(tv_follow) {
            // Sends the current state, and departmentCollect derives the request value from it.
            departmentCollect(id!!, isCollect)
        }
    }

    /**
     * 厂家详情
     */
    private fun groupsDetail() {
        retrofitApi.departmentDetail(SPUtils.getToken(this), id)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<DoctorDetailsBean>(this) {
                override fun onSuccess(data: DoctorDetailsBean?) {
                    // finishRefresh runs on both success and failure, so the refresh spinner stops
                    // either way.
                    srl_refresh.finishRefresh()
                    // A response without info leaves the views as they were.
                    if (data?.data?.info != null) {
                        //显示UI
                        setUI(data.data.info)
                    }
                }

                override fun onFailed(msg: String?) {
                    super.onFailed(msg)
                    srl_refresh.finishRefresh()
                }
            })
    }

    /**
     * 显示数据ui
     */
    fun setUI(data: DoctorDetailsBean.Info) {
        GlideUtil.getInstance().setPic(this, data.img_url, iv_head, null)
        //姓名
        tv_name.t(data.name)

        //是否关注
        isCollect = data.is_collect
        tv_follow.t(if (data.is_collect == 0) "关注" else "已关注")

        //粉丝数
        "${if (data.fans.toInt() >= 10000) data.fans.toInt() / 10000 else data.fans.toInt()}${if (data.fans.toInt() >= 10000) "w粉丝" else "粉丝"}".apply {
            tv_fans_num.t(this)
        }

        //关注数
        "${if (data.concern.toInt() >= 10000) data.concern.toInt() / 10000 else data.concern.toInt()}${if (data.concern.toInt() >= 10000) "w关注" else "关注"}".apply {
            tv_follow_num.t(this)
        }

        //厂家介绍
        "介绍：${if (stringIsEmpty(data.desc)) "暂无" else data.desc}".apply {
            // The limit is lifted before the new text is set, so a clamp left from an earlier load
            // does not carry over.
            tv_content.maxLines = Int.MAX_VALUE
            tv_content.t(this)
        }

        tv_content.apply {
            // Text longer than two lines is clamped and the toggle is shown; shorter text hides
            // the toggle.
            if (lineCount > 2) {
                tv_open.visibility = View.VISIBLE
                maxLines = 2
                tv_open.text = "【展开】"
                isOpen = false
            } else {
                tv_open.visibility = View.GONE
                maxLines = Int.MAX_VALUE
            }
        }
    }

    private fun initTab() {
        tabList.clear()
        tabList.add("文章")
        tabList.add("病例")
        tabList.add("视频")

        for (i in 0 until tabList.size) {
            // Each fragment gets its tab index i, so fragment order matches tabList order.
            fragment.add(DataDetailsFragment.newInstance(1, i, id!!))
        }
        view_pager.adapter = ViewPagerAdapter(supportFragmentManager, fragment, tabList)
        tab_layout.setViewPager(view_pager, tabList.toTypedArray())
        tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                view_pager.currentItem = position
            }

            // Reselecting a tab does nothing.
            override fun onTabReselect(position: Int) {
            }
        })
    }

    /**
     * 厂家关注/取消关注
     */
    private fun departmentCollect(id: String, is_collect: Int) {
        // The request value is the state plus one, so 0 sends "1" and 1 sends "2".
        retrofitApi.departmentCollect(SPUtils.getToken(this), id, (is_collect + 1).toString())
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(this) {
                override fun onSuccess(data: BaseData) {
                    // The new state is derived from the value that was sent, not from the response
                    // body.
                    isCollect = if (is_collect == 0) 1 else 0
                    tv_follow.t(if (isCollect == 0) "关注" else "已关注")
                }
            })
    }

    /**
     * 刷新数据
     */
    private fun refresh(position: Int) {
        // Skips the call when no fragments exist yet.
        if (fragment.size != 0)
            (fragment[position] as DataDetailsFragment).refresh(position, 1)
    }
}
