/*
 * Lets a signed-in user change their password and then forces a fresh login. The confirm button
 * first checks the two fields locally. It then sends the stored token, the old password and the
 * new password to retrofitApi.updatepwd. Only when that request succeeds does logOut run. logOut
 * signs out of TUIKit and, whether that call succeeds or fails, clears the session, opens
 * LoginActivity and finishes every activity.
 */
package com.white.med.ui.activity.modify_pass

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityModifyPassBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.login.LoginActivity
import com.white.med.ui.activity.login.UserInfo
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.onClick
import org.jetbrains.anko.startActivity

/**
 * 修改密码界面
 */
class ModifyPassActivity : BaseActivity<ActivityModifyPassBinding>() {
    companion object {
        fun start(context: Context?) {
            context?.startActivity<ModifyPassActivity>()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_modify_pass

    override fun getScreenMode(): Int = 0

    override fun initView() {

    }

    override fun events() {
        binding.titleLayout.ivBack.onClick {
            finish()
        }
        binding.butConfirm.onClick {
            // The old password is only checked for being non-empty; whether it is correct is left
            // to the server.
            if (stringIsEmpty(binding.editOld.text.toString())) {
                toast("原密码不能为空")
                return@onClick
            }
            // The format rule lives in UsedUtil.isPassword; the toast below is the only place the
            // 6 to 12 character range is stated here.
            if (!UsedUtil.isPassword(binding.edtNew.text.toString())) {
                toast("密码应在6—12个字符之间")
                return@onClick
            }
            updatepwd(binding.editOld.text.toString(),binding.edtNew.text.toString())
        }
    }

    /**
     * 修改密码
     */
    private fun updatepwd(oldPass: String, newPass: String) {
        // The request carries the token saved in SPUtils; failed responses go to BaseSubscribe's
        // own handling, so this screen stays open on error.
        retrofitApi.updatepwd(SPUtils.getToken(this),oldPass, newPass)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<BaseData>(this) {
                    override fun onSuccess(data: BaseData) {
                        toast("密码修改成功,请重新登录")
                        // The old session is dropped after a successful change, so the user must
                        // sign in again with the new password.
                        logOut()
                    }
                })
    }

    internal fun logOut() {
        TUIKit.logout(object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                // The in-memory UserInfo is reset along with the stored data, so neither still
                // holds the old token or user id.
                UserInfo.getInstance().token = ""
                UserInfo.getInstance().userId = ""
                UserInfo.getInstance().isAutoLogin = false
                SPUtils.clear(this@ModifyPassActivity)
                // The login screen is started before all activities are finished, so the app is
                // not left without a screen.
                LoginActivity.start(this@ModifyPassActivity)
                ActivityUtils.finishAllActivities()
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                // The failure branch clears the same state as the success branch, so a failed IM
                // logout still ends the local session; the error is only logged.
                SPUtils.clear(this@ModifyPassActivity)
                UserInfo.getInstance().token = ""
                UserInfo.getInstance().userId = ""
                UserInfo.getInstance().isAutoLogin = false

                LoginActivity.start(this@ModifyPassActivity)
                ActivityUtils.finishAllActivities()
                Log.d("logout fail", errCode.toString() + "=" + errMsg)
            }
        })
    }


}
