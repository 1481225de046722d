/*
 * Registration screen that checks the phone, code and password fields, requests an SMS code, and
 * submits the registration. sendSms and register each send one request through retrofitApi,
 * composed with RxUtil.compose, and handle the reply in a BaseSubscribe. A successful registration
 * hands the phone and password to CertificationActivity and closes this screen. Validation
 * messages are shown as toasts, and each check stops the click at the first failure.
 */
package com.white.med.ui.activity.register;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.white.med.R;
import com.white.med.base.BaseActivity;
import com.white.med.databinding.ActivityRegisterBinding;
import com.white.med.net.BaseData;
import com.white.med.net.BaseSubscribe;
import com.white.med.net.RxUtil;
import com.white.med.ui.activity.certification.CertificationActivity;
import com.white.med.ui.activity.login.LoginBean;
import com.white.med.util.UsedUtil;

/**
 * Function: 注册
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void events() {
        // The code button checks only the phone field, first for emptiness and then for format,
        // before any request goes out.
        binding.tvCode.setOnClickListener(view -> {
            if (stringIsEmpty(binding.edtMobilePhone.getText().toString())) {
                toast("请输入手机号");
                return;
            }

            if (!UsedUtil.isPhoneNum(binding.edtMobilePhone.getText().toString())) {
                ToastUtils.showShort("请输入正确手机号");
                return;
            }

            sendSms();
        });

        // Checks run in the order phone empty, phone format, code empty, password rule. So an
        // empty form reports only the missing phone.
        binding.btnRegister.setOnClickListener(view -> {
            if (stringIsEmpty(binding.edtMobilePhone.getText().toString())) {
                toast("手机号不能为空");
                return;
            }

            if (!UsedUtil.isPhoneNum(binding.edtMobilePhone.getText().toString())) {
                toast("请输入正确手机号");
                return;
            }

            if (stringIsEmpty(binding.etCode.getText().toString())) {
                toast("验证码不能为空");
                return;
            }

            // UsedUtil.isPassword decides validity. The toast text tells the user 6 to 12
            // characters.
            if (!UsedUtil.isPassword(binding.edtPassword.getText().toString())) {
                toast("密码应在6—12个字符之间");
                return;
            }

            register();

        });
    }

    /**
     * Only onSuccess is overridden, so a failed send keeps the BaseSubscribe default handling and
     * does not start the countdown on tvCode.
     */
    private void sendSms() {

        retrofitApi.sendRSms(binding.edtMobilePhone.getText().toString())
                .compose(RxUtil.compose())
                .subscribe(new BaseSubscribe<BaseData>(this) {

                    @Override
                    protected void onSuccess(BaseData model) {
                        UsedUtil.time(binding.tvCode);
                        RegisterActivity.this.toast(model.msg);
                    }
                });
    }

    /**
     * The wait dialog opened here is dismissed in both onSuccess and onFailed. Without either call
     * it would stay on screen.
     */
    private void register() {
        showWait("加载中...");
        retrofitApi.register(
                binding.edtMobilePhone.getText().toString(),
                binding.etCode.getText().toString(),
                binding.edtPassword.getText().toString())
                .compose(RxUtil.compose())
                .subscribe(new BaseSubscribe<LoginBean>(this) {

                    @Override
                    protected void onSuccess(LoginBean model) {
                        RegisterActivity.this.dismissWait();
                        // Phone and password are read again from the fields when the reply
                        // arrives, not taken from the values that were sent.
                        CertificationActivity.Companion.start(RegisterActivity.this,
                                binding.edtMobilePhone.getText().toString(),
                                binding.edtPassword.getText().toString());
                        RegisterActivity.this.finish();
                    }

                    @Override
                    protected void onFailed(String msg) {
                        // Calling super first keeps the shared failure handling before the dialog
                        // is closed.
                        super.onFailed(msg);
                        RegisterActivity.this.dismissWait();
                    }
                });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }
}
