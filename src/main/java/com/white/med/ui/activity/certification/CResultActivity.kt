/*
 * Shows the certification result screen: initView sets the title, the back icon closes the page,
 * and the submit button opens LoginActivity without finishing this one.
 */
package com.white.med.ui.activity.certification

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityCResultBinding
import com.white.med.ui.activity.login.LoginActivity
import com.white.med.util.onClick
import com.white.med.util.t

import org.jetbrains.anko.startActivity

/**
 * 认证结果页面
 */
class CResultActivity : BaseActivity<ActivityCResultBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_c_result
    }

    override fun getScreenMode(): Int {
        return 0
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).t("认证结果")
    }

    override fun events() {
        //返回
        findViewById<ImageView>(R.id.iv_back).onClick { finish() }
        //提交
        findViewById<Button>(R.id.btn_submit).onClick {
            //进入登录页面
            LoginActivity.start(this)
        }
    }

    companion object {
        /** 启动当前Activity */
        fun start(context: Context?) {
            // A null context is skipped by the safe call, so nothing is started.
            context?.startActivity<CResultActivity>()
        }
    }
}
