/*
 * Runs the password recovery screen, where the user requests an SMS code for a phone number and
 * then submits the phone, the code and a new password. events wires the send and confirm buttons.
 * Each button validates the form locally and only then calls sendSms or forget, which go through
 * retrofitApi with RxUtil.compose and handle replies in a BaseSubscribe. Nothing is stored between
 * the two calls, so both read the phone field when they run.
 */
package com.white.med.ui.activity.forget;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.white.med.R;
import com.white.med.base.BaseActivity;
import com.white.med.databinding.ActivityForgetBinding;
import com.white.med.net.BaseData;
import com.white.med.net.BaseSubscribe;
import com.white.med.net.RxUtil;
import com.white.med.util.UsedUtil;

public class ForgetActivity extends BaseActivity<ActivityForgetBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initView() {
        binding.titleLayout.tvTitle.setText("找回密码");
    }

    @Override
    protected void events() {
        binding.titleLayout.ivBack.setOnClickListener(v -> finish());
        // Only the phone is checked before sending. The empty test comes first, so isPhoneNum is
        // never reached with blank input.
        binding.tvSend.setOnClickListener(v -> {

            if (stringIsEmpty(binding.edtMobilePhone.getText().toString())){
                toast("请输入手机号");
            }else if (!UsedUtil.isPhoneNum(binding.edtMobilePhone.getText().toString())){
                ToastUtils.showShort("请输入正确手机号");
            }else {
                sendSms();
            }
        });
        binding.butConfirm.setOnClickListener(v -> {
            // Checks run in order and stop at the first failure, each with its own toast. The SMS
            // code is only tested for being non-empty, and the confirm field is compared only
            // after the password passes isPassword.
            if (stringIsEmpty(binding.edtMobilePhone.getText().toString())){
                toast("手机号不能为空");
            }else if (!UsedUtil.isPhoneNum(binding.edtMobilePhone.getText().toString())){
                toast("请输入正确手机号");
            }else if (stringIsEmpty(binding.edtSedcode.getText().toString())){
                toast("验证码不能为空");
            }else if (!UsedUtil.isPassword(binding.edtPassword.getText().toString())){
                toast("密码应在6—12个字符之间");
            }else if (!stringIsEquals(binding.edtPassword.getText().toString(),binding.edtConfirm.getText().toString())){
                toast("两次密码不一致");
            }else {
                forget();
            }
        });
    }

    private void sendSms(){
        retrofitApi.sendSms(binding.edtMobilePhone.getText().toString())
                .compose(RxUtil.compose())
                .subscribe(new BaseSubscribe<BaseData>(this) {
                    @Override
                    protected void onSuccess(BaseData data) {
                        // UsedUtil.time is applied to the send button only inside onSuccess, so a
                        // failed request leaves tvSend untouched.
                        UsedUtil.time(binding.tvSend);
                        toast(data.msg);
                    }
                });
    }
    private void forget() {
        // The phone is read again here, so if it was edited after the code was sent, the new
        // number goes out with the old code.
        retrofitApi.forget(binding.edtMobilePhone.getText().toString(), binding.edtSedcode.getText().toString(), binding.edtPassword.getText().toString())
                .compose(RxUtil.compose())
                .subscribe(new BaseSubscribe<BaseData>(this) {
                    @Override
                    protected void onSuccess(BaseData data) {
                        toast(data.msg);
                        // The screen closes only on success. Other outcomes are left to
                        // BaseSubscribe and keep the form open.
                        finish();
                    }
                });
    }
    /**
     * Launches the screen from any Context, with no extras passed.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,ForgetActivity.class));
    }
    @Override
    protected int getScreenMode() {
        return 0;
    }
}
