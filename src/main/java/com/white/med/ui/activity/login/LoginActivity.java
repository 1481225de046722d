/*
 * Signs a user in through a chain of steps. The form is checked locally, the app server's login
 * returns a token and a user signature, the chat SDK is logged in with that signature, and then
 * the live-streaming user manager is logged in. The UserInfo singleton is filled as soon as the
 * server replies. The token, signature and profile are saved, auto-login is enabled and the main
 * screen is opened only when the last step succeeds. A wait dialog shown at the start is dismissed
 * on every failure path and on final success, and any failing step ends the chain.
 */
package com.white.med.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.white.med.R;
import com.white.med.base.BaseActivity;
import com.white.med.databinding.ActivityLoginBinding;
import com.white.med.net.BaseSubscribe;
import com.white.med.net.RxUtil;
import com.white.med.ui.activity.forget.ForgetActivity;
import com.white.med.ui.activity.main.MainActivity;
import com.white.med.ui.activity.register.RegisterActivity;
import com.white.med.ui.activity.web.WebViewActivity;
import com.white.med.util.SPUtils;
import com.white.med.util.UsedUtil;
import com.white.med.util.live.TCHTTPMgr;
import com.white.med.util.live.TCUserMgr;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void events() {
        binding.tvForgotPassword.setOnClickListener(view -> ForgetActivity.start(LoginActivity.this));
        binding.tvRegistered.setOnClickListener(view -> RegisterActivity.start(LoginActivity.this));
        // Checks run in a fixed order and stop at the first failure with a toast: empty phone,
        // phone format, password length, then the privacy checkbox; only when all pass does
        // login() run.
        binding.butLogin.setOnClickListener(view -> {
            if (stringIsEmpty(binding.edtMobilePhone.getText().toString())) {
                this.toast("手机号不能为空");
                return;
            }
            if (!UsedUtil.isPhoneNum(binding.edtMobilePhone.getText().toString())) {
                this.toast("请输入正确手机号");
                return;
            }
            // Both limits are inclusive, so 6 and 12 characters pass while 5 or 13 fail.
            if (binding.edtPassword.getText().length() < 6 || binding.edtPassword.getText().length() > 12) {
                this.toast("密码应在6—12个字符之间");
                return;
            }
            if (!binding.isChecked.isChecked()) {
                this.toast("请仔细阅读隐私政策");
                return;
            }
            login();
        });

        binding.tvPrivaciTerms.setOnClickListener(view -> {
            WebViewActivity.start(LoginActivity.this, "隐私条款", "https://med.example/" + "web/privacy", 2);
        });

    }

    private void login() {
        // The dialog stays up across all three network steps and is closed only by a failure
        // branch or by the final success in loginLive.
        showWait("加载中...");
        retrofitApi.login(binding.edtMobilePhone.getText().toString(), binding.edtPassword.getText().toString())
                .compose(RxUtil.compose())
                .subscribe(new BaseSubscribe<LoginBean>(this) {
                    @Override
                    protected void onSuccess(LoginBean data) {
                        // This signature is used for the chat login below and is saved to
                        // preferences later, only if the live login also succeeds.
                        String userSig = data.data.userSig;
                        UserInfo.getInstance().setUserId(data.data.user.id);
                        UserInfo.getInstance().setAvatar(data.data.user.avatar_url);
                        UserInfo.getInstance().setName(data.data.user.nickname);
                        // If the chat login fails, only the dialog is closed: nothing is saved and
                        // the user stays on this screen, though UserInfo already holds the new
                        // user.
                        TUIKit.login(data.data.user.id, userSig, new IUIKitCallBack() {
                            @Override
                            public void onError(String module, final int errCode, final String errMsg) {
                                Log.d("tUIKit", "imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
                                LoginActivity.this.dismissWait();
                            }

                            @Override
                            public void onSuccess(Object data1) {
                                // The server reply is passed on so its token and user can be saved
                                // after the live login.
                                loginLive(data.data);
                                Log.d("tUIKit", "腾讯云登录成功");
                            }
                        });

                    }

                    @Override
                    protected void onFailed(String errMsg) {
                        super.onFailed(errMsg);
                        // The base failure handling runs first, then the dialog opened in login()
                        // is closed.
                        LoginActivity.this.dismissWait();
                    }
                });
    }


    private void loginLive(LoginBean.DataBean data) {
        // The password is read from the field again at this point, so it is the value typed before
        // the button press unless the field has changed since.
        TCUserMgr.getInstance().login(data.user.id, data.user.nickname, data.user.avatar_url, binding.edtPassword.getText().toString(), new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject object) {
                Log.d("tLive", "腾讯云直播登录成功");
                UserInfo.getInstance().setAutoLogin(true);
                // These three keys are what other screens read back; MainActivity, for example,
                // checks the stored token before opening the live tab.
                SPUtils.put(LoginActivity.this, "token", data.token);
                SPUtils.put(LoginActivity.this, "user_sig", data.userSig);
                SPUtils.put(LoginActivity.this, "user_info", new Gson().toJson(data.user));
                dismissWait();
                MainActivity.start(LoginActivity.this);
                // Finishing removes the login screen, so Back from the main screen cannot return
                // here.
                finish();
            }

            @Override
            public void onFailure(final int errCode, final String errMsg) {
                Log.d("tLive", "liveLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
                dismissWait();
            }

        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

}
