/*
 * Shows a user's profile page: it reads the id and an optional user type from the launch intent,
 * loads the profile from the server and fills the header views through setUI, then builds two
 * DataDetailsFragment tabs for that id. Pull-to-refresh reloads the profile and refreshes only the
 * fragment of the selected tab. The follow button opens MineInfoActivity when the page is the
 * viewer's own; otherwise it toggles the follow state through usersCollect, which keeps isCollect
 * in step with the button text. The message button sends a server request and opens the chat
 * screen only after it succeeds.
 */
package com.white.med.ui.activity.doctor_details

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityDoctorDetailsBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.mine_info.MineInfoActivity
import com.white.med.ui.fragment.data_details.DataDetailsFragment
import com.white.med.ui.fragment.home.adapter.ViewPagerAdapter
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.TUIKitUtil
import com.white.med.util.onClick
import com.white.med.util.t
import kotlinx.android.synthetic.main.activity_doctor_details.*
import org.jetbrains.anko.startActivity

class DoctorDetailsActivity : BaseActivity<ActivityDoctorDetailsBinding>() {
    /**
     * True while the intro text shows every line; flipped by tv_open and reset to false whenever
     * setUI collapses the text.
     */
    private var isOpen = false
    /**
     * Zero means not followed and any other value shows as followed; set from server data in setUI
     * and flipped after usersCollect succeeds.
     */
    var isCollect = 0

    companion object {
        /**
         * Opens another user's page with a user type; isOneself then reads as false.
         */
        fun start(context: Context?, id: String, userType: String) {
            context?.startActivity<DoctorDetailsActivity>("id" to id, "user_type" to userType)
        }

        /**
         * Opens a page without a user type; isOneself true hides the message button and turns the
         * follow button into an edit button.
         */
        fun start(context: Context?, id: String, isOneself: Boolean) {
            context?.startActivity<DoctorDetailsActivity>("id" to id, "isOneself" to isOneself)
        }
    }
    private var tabList: MutableList<String> = mutableListOf()

    var fragment: MutableList<Fragment> = mutableListOf()

    var id: String? = ""

    var userType = ""

    /**
     * userType plus one, as text, so "1" becomes "2"; it stays empty when no numeric user type
     * arrived, and it is sent with usersDetail and usersCollect.
     */
    var type = ""

    private var isOneself: Boolean? = false

    override fun initView() {
        id = intent.getStringExtra("id")
        // When the activity is started through the isOneself overload there is no "user_type"
        // extra, and the null result is read as the text "null", so the checks below
        // test for both empty and "null".
        userType = intent.getStringExtra("user_type") ?: "null"
        // Any user_type other than empty or "null" must be numeric text, since toInt is applied to
        // it.
        if (!stringIsEmpty(userType)&&!stringIsEquals(userType,"null"))type=(userType.toInt()+1).toString()
        isOneself = intent.getBooleanExtra("isOneself", false)
        srl_refresh.setEnableLoadMore(false)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // Picks the request overload that sends the type, or the one that sends only the id.
        if (!stringIsEmpty(userType)&&!stringIsEquals(userType,"null")) usersDetail()
        else {
            usersDetailWithoutType()
        }
        // Runs after id is read, because every tab fragment is created with that id.
        initTab()
    }

    override fun getLayoutId(): Int = R.layout.activity_doctor_details

    override fun getScreenMode(): Int { return 0 }

    override fun events() {
        toolbar.setNavigationOnClickListener {
            finish()
        }
        tv_open.onClick {
            if (isOpen) {
                // Collapsing goes back to two lines, the same limit setUI uses.
                tv_content.maxLines = 2
                tv_open.text = "【展开】"
            } else {
                tv_content.maxLines = Int.MAX_VALUE
                tv_open.text = "【收起】"
            }
            isOpen = !isOpen
        }
        srl_refresh.setOnRefreshListener {
            if (!stringIsEmpty(userType)&&!stringIsEquals(userType,"null")) usersDetail()
            else {
                usersDetailWithoutType()
            }
            // Only the visible tab's fragment is reloaded; the other tab keeps its data.
            refresh(tab_layout.currentTab)
        }
        tv_follow.onClick {
            // getBooleanExtra never yields null, so the non-null assertion holds.
            if (isOneself!!) MineInfoActivity.start(this@DoctorDetailsActivity)
            else usersCollect(
                id!!,
                isCollect
            )
        }
        tv_letter.onClick {
            tenCentIm(id.toString())
        }
    }

    private fun initTab() {
        tabList.clear()
        tabList.add("文章")
        tabList.add("病例")
        for (i in tabList.indices) {
            // Each fragment gets its tab index, 0 or 1, which refresh later uses to find it in the
            // list.
            fragment.add(DataDetailsFragment.newInstance(0,i,id!!))
        }
        view_pager.adapter = ViewPagerAdapter(supportFragmentManager, fragment, tabList)
        tab_layout.setViewPager(view_pager, tabList.toTypedArray())
        // Tab clicks move the pager; setViewPager links the two views.
        tab_layout.setOnTabSelectListener(object :OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                view_pager.currentItem=position
            }
            override fun onTabReselect(position: Int) {
            }
        })
    }

    private fun usersDetail() {
        retrofitApi
            .usersDetail(
                SPUtils.getToken(this),
                id, if (!stringIsEmpty(userType))type else userType
            )
            .compose(RxUtil.compose()).subscribe(object :
                BaseSubscribe<DoctorDetailsBean>(this) {
                override fun onSuccess(data: DoctorDetailsBean?) {
                    srl_refresh.finishRefresh()
                    // A missing payload leaves the views as they were, but the refresh spinner has
                    // already stopped.
                    if (data?.data==null|| data.data?.info==null)return
                    setUI(data.data?.info!!)
                }

                override fun onFailed(s: String?) {
                    super.onFailed(s)
                    srl_refresh.finishRefresh()
                }
            })
    }
    private fun usersDetailWithoutType() {
        retrofitApi
            .usersDetail(
                SPUtils.getToken(this),
                id)
            .compose(RxUtil.compose()).subscribe(object :
                BaseSubscribe<DoctorDetailsBean>(this) {
                override fun onSuccess(data: DoctorDetailsBean?) {
                    srl_refresh.finishRefresh()
                    if (data?.data==null|| data.data?.info==null)return
                    setUI(data.data?.info!!)
                }

                override fun onFailed(s: String?) {
                    super.onFailed(s)
                    srl_refresh.finishRefresh()
                }
            })
    }

    @SuppressLint("SetTextI18n")
    fun setUI(data: DoctorDetailsBean.Info){
        GlideUtil.getInstance().setHeadPic(this,data.avatar_url,iv_head,null)
        tv_name.t(data.nickname)
        isCollect = data.is_collect
        // The label is edit on the viewer's own page, otherwise follow or followed depending on
        // is_collect.
        val s = if (!isOneself!!) if (data.is_collect == 0) "关注" else "已关注" else "编辑"
        tv_letter.visibility = if (isOneself!!) View.GONE else View.VISIBLE
        tv_follow.t(s)
        if (data.extend_info!=null){
            tv_position.t(data.extend_info.professional_name)
            tv_unit.t(data.extend_info.hospital)
            tv_department.t(data.extend_info.department_name+" "+data.extend_info.sub_department_name)
        }
        tv_location.t(data.address?:"")
        tv_location.visibility = if (stringIsEmpty(data.address)) View.GONE else View.VISIBLE
        // Counts of 10000 or more are shown in units of ten thousand with integer division, so
        // 25000 becomes "2w" and 9999 stays "9999".
        if (!stringIsEmpty(data.fans))tv_fans_num.t(if (data.fans.toInt()>=10000)"${data.fans.toInt()/10000}w粉丝" else "${data.fans.toInt()}粉丝")
        if (!stringIsEmpty(data.concern))tv_follow_num.t(if (data.concern.toInt()>=10000)"${data.concern.toInt()/10000}w关注" else "${data.concern.toInt()}关注")
        // The limit is lifted before the text is set, so lineCount measures the full text and not
        // the previous two-line cut.
        tv_content.maxLines = Integer.MAX_VALUE
        tv_content.t("个人介绍："+(if (stringIsEmpty(data.desc)) "暂无" else data.desc))
        if (tv_content.lineCount > 2) {
            tv_open.visibility = View.VISIBLE
            tv_content.maxLines = 2
            tv_open.text = "【展开】"
            isOpen = false
        } else {
            tv_open.visibility = View.GONE
            tv_content.maxLines = Integer.MAX_VALUE
        }
    }
    /**
     * Indexes the fragment list by tab position, which matches the order initTab built it in;
     * returns early when no fragments exist.
     */
    private fun refresh(currentTab: Int) {
        if (fragment.size == 0)return
        (fragment[currentTab] as DataDetailsFragment).refresh(currentTab,0)
    }

    private fun usersCollect(id: String, isCollection: Int) {
        retrofitApi
            .usersCollect(
                SPUtils.getToken(this),
                id, type
            )
            .compose(RxUtil.compose()).subscribe(object :
                BaseSubscribe<BaseData>(this) {
                override fun onSuccess(data: BaseData?) {
                    // Flips the value captured at click time, so a 0 sent in becomes 1 and the
                    // button then shows followed.
                    isCollect = if (isCollection == 0) 1 else 0
                    tv_follow.t(if (isCollect == 0) "关注" else "已关注")
                }
            })
    }

    private fun tenCentIm(id: String) {
        retrofitApi
            .tenCentIm(
                SPUtils.getToken(this),
                id
            )
            .compose(RxUtil.compose()).subscribe(object :
                BaseSubscribe<BaseData>(this) {
                override fun onSuccess(data: BaseData?) {
                    // Opens the chat with the same id and the name currently shown in tv_name.
                    TUIKitUtil.toIM(this@DoctorDetailsActivity, id,tv_name.text.toString())
                }
            })
    }
}
