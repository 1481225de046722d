/*
 * Takes a phone number and password from the launching intent, loads recommended departments into
 * one tab and RFFragment per parent department, and signs the user in when the user taps skip or
 * login. Sign-in is a chain of callbacks: the server login, then the TUIKit IM login, then the
 * TCUserMgr live login. After that it stores the session and either follows the checked
 * departments or opens MainActivity. Before login, idIsSelect must refill ids, and followSelected
 * must be set to choose the final step. The wait dialog shown at the start is dismissed when any
 * login step fails or once live login succeeds.
 */
package com.white.med.ui.activity.recommend_follow

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityRFBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.login.LoginBean
import com.white.med.ui.activity.login.UserInfo
import com.white.med.ui.activity.main.MainActivity
import com.white.med.ui.activity.recommend_follow.bean.RFBean
import com.white.med.ui.fragment.home.adapter.ViewPagerAdapter
import com.white.med.ui.fragment.recommend_follow.RFFragment
import com.white.med.util.SPUtils
import com.white.med.util.live.TCHTTPMgr
import com.white.med.util.live.TCUserMgr
import com.white.med.util.onClick
import org.jetbrains.anko.startActivity
import org.json.JSONObject

class RFActivity : BaseActivity<ActivityRFBinding>() {

    private var phone = ""
    private var pass = ""

    companion object {
        /**
         * Passes the credentials as the "phone" and "pass" extras, which initView reads back under
         * the same keys.
         */
        fun start(context: Context?, phone: String, pass: String) {
            context?.startActivity<RFActivity>("phone" to phone, "pass" to pass)
        }
    }

    override fun getScreenMode(): Int = 0

    override fun initView() {
        // The string template turns a missing extra into the text "null", so phone and pass are
        // never null.
        phone = "${intent.getStringExtra("phone")}"
        pass = "${intent.getStringExtra("pass")}"
        getData()
    }

    override fun events() {
        binding.tvSkip.onClick {
            // With followSelected false, no follow request is sent and login goes straight to
            // MainActivity.
            followSelected = false
            login()
        }
        binding.btnLogin.onClick {
            // This must run before followSelected is set, because it rebuilds ids from the current
            // check state.
            idIsSelect()
            // followSelected is true only when at least one department is checked. Login then ends by
            // following those departments instead of opening MainActivity directly.
            followSelected = ids.size > 0
            login()
        }

        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    /**
     * 获取推荐科室
     */
    private fun getData() {
        retrofitApi.department_rec_detail().compose(RxUtil.compose()).subscribe(object : BaseSubscribe<RFBean>(this) {
            override fun onSuccess(data: RFBean?) {
                // The list of parent departments in the response becomes the tab set.
                initTab(data?.data!!)

            }
        })
    }

    var list: MutableList<String> = mutableListOf()
    var fragment: MutableList<Fragment> = mutableListOf()
    var dataList: MutableList<RFBean.DataBean> = mutableListOf()

    /**
     * Each DataBean adds one tab titled with its name and one RFFragment built from its son list,
     * so tab position i matches dataList index i. For example, two departments named A and B give
     * two tabs, A and B.
     */
    internal fun initTab(data: List<RFBean.DataBean>) {
        dataList.clear()
        dataList.addAll(data)
        for (i in data.indices) {
            list.add(data[i].name)
            fragment.add(RFFragment.newInstance(data[i].son))
        }
        val adapter = ViewPagerAdapter(supportFragmentManager, fragment, list)
        //viewpager加载adapter
        binding.viewPager.adapter = adapter
        //TabLayout 加载viewpager
        binding.tabLayout.setViewPager(binding.viewPager, list.toTypedArray())
    }

    /**
     * Holds the ids of checked sub-departments. idIsSelect rebuilds it, and login joins it with
     * commas for departmentCollect.
     */
    private val ids: MutableList<String> = mutableListOf()

    /**
     * Walks every son of every department in dataList order and keeps those whose isCheck is true.
     * If sons with ids 3 and 7 are checked, ids becomes [3, 7], which is later sent as "3,7".
     */
    fun idIsSelect() {
        ids.clear()
        for (i in dataList.indices) {
            for (j in dataList[i].son.indices) {
                if (dataList[i].son[j].isCheck) {
                    ids.add(dataList[i].son[j].id)
                }
            }
        }
        Log.d("select_ids", TextUtils.join(",", ids))
    }

    /**
     * 多项关注
     */
    private fun departmentCollect(id: String) {
        // Sends the saved token and the comma-joined id string. Only a successful response opens
        // MainActivity and closes this screen.
        retrofitApi.departmentCollect(SPUtils.getToken(this), id, "1").compose(RxUtil.compose()).subscribe(object : BaseSubscribe<BaseData>(this) {
            override fun onSuccess(data: BaseData?) {
                MainActivity.start(this@RFActivity)
                finish()
            }
        })
    }

    /**
     * Set by the skip and login handlers just before login(), and read only once live login
     * succeeds.
     */
    private var followSelected = false


    private fun login() {
        showWait("加载中...")
        retrofitApi.login(phone, pass).compose(RxUtil.compose()).subscribe(object : BaseSubscribe<LoginBean>(this) {
            override fun onSuccess(data: LoginBean?) {
                val userSig = data?.data?.userSig
                UserInfo.getInstance().userId = data?.data?.user?.id
                UserInfo.getInstance().avatar = data?.data?.user?.avatar_url
                UserInfo.getInstance().name = data?.data?.user?.nickname
                // The IM login uses the server's user id and userSig. Only its success continues
                // to the live login.
                TUIKit.login(data?.data?.user?.id, userSig, object : IUIKitCallBack {
                    override fun onSuccess(bean: Any?) {
                        loginLive(data?.data!!)
                        Log.d("tUIKit", "腾讯云登录成功")
                    }

                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        Log.d("tUIKit", "imLogin errorCode = $errCode, errorInfo = $errMsg")
                        dismissWait()
                    }
                })
            }

            override fun onFailed(s: String) {
                super.onFailed(s)
                dismissWait()
            }

        })
    }

    internal fun loginLive(bean: LoginBean.DataBean) {
        // The live login reuses the password typed for the server login.
        TCUserMgr.getInstance().login(bean.user.id, bean.user.nickname, bean.user.avatar_url, pass, object : TCHTTPMgr.Callback {
            override fun onSuccess(data: JSONObject?) {
                Log.d("tLive", "腾讯云直播登录成功")
                UserInfo.getInstance().setAutoLogin(true)
                // The token, signature and user JSON are saved only after all three logins
                // succeed, so a failed chain stores nothing.
                SPUtils.put(this@RFActivity, "token", bean.token)
                SPUtils.put(this@RFActivity, "user_sig", bean.userSig)
                SPUtils.put(this@RFActivity, "user_info", Gson().toJson(bean.user))
                Log.d("userInfo", Gson().toJson(bean.user))
                dismissWait()
                // If at least one department is checked, the follow request must succeed before
                // MainActivity opens.
                if (followSelected) {
                    departmentCollect(TextUtils.join(",", ids))
                } else {
                    MainActivity.start(this@RFActivity)
                    finish()
                }
            }

            override fun onFailure(code: Int, msg: String) {
                Log.d("tLive", "liveLogin errorCode = $code, errorInfo = $msg")
                dismissWait()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_r_f
    }
}
