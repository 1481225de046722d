/*
 * Tests password recovery by SMS. The tap helper fills all four fields, presses one button and
 * returns the latest toast. The first test requests a code, takes it from the test backend and
 * resets the password, then uses the login API to confirm that only the new password works. The
 * second test walks through each validation message in turn and ends with a wrong code that the
 * backend refuses.
 */
package com.white.med.ui.activity.forget;

import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.net.RetrofitApi;
import com.white.med.net.RetrofitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Recover a password by SMS; the new password signs in, the old one no longer does. */
@RunWith(RobolectricTestRunner.class)
public class ForgetJobTest {
    /**
     * All four fields are retyped on every call, so each check starts from exactly the given
     * values; the toast is read at once, which only catches checks made before any request.
     */
    private static String tap(ForgetActivity a, int button, String phone, String code, String pass, String again) {
        AppDriver.type(a, R.id.edt_mobile_phone, phone);
        AppDriver.type(a, R.id.edt_sedcode, code);
        AppDriver.type(a, R.id.edt_password, pass);
        AppDriver.type(a, R.id.edt_confirm, again);
        AppDriver.click(a, button);
        return AppDriver.lastToast();
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() {
        String phone = AppDriver.newAccount();
        ForgetActivity a = AppDriver.start(ForgetActivity.class);
        tap(a, R.id.tv_send, phone, "", "", "");
        TestBackend.idleUntil(() -> "验证码已发送".equals(AppDriver.lastToast()));
        // The backend generated this code for this phone, so the reset is accepted.
        tap(a, R.id.but_confirm, phone, TestBackend.get().lastSmsCode(phone), "654321", "654321");
        TestBackend.idleUntil(a::isFinishing);
        assertEquals("密码重置成功", AppDriver.lastToast());
        RetrofitApi api = RetrofitUtil.getInstance().getRetrofitApi();
        assertTrue(api.login(phone, "654321").blockingFirst().isSuccess());
        // The old default password is now rejected with the backend's wrong-password message.
        assertEquals("密码错误", api.login(phone, AppDriver.PASSWORD).blockingFirst().msg);
    }

    @Test
    public void eachCheckShowsItsMessageAndAWrongCodeIsRefused() {
        ForgetActivity a = AppDriver.start(ForgetActivity.class);
        assertEquals("请输入手机号", tap(a, R.id.tv_send, "", "", "", ""));
        // Each later line fixes one more field, so the expected order of checks is phone present,
        // phone format, code present, password length, then match.
        assertEquals("手机号不能为空", tap(a, R.id.but_confirm, "", "1", "123456", "123456"));
        assertEquals("请输入正确手机号", tap(a, R.id.but_confirm, "139", "1", "123456", "123456"));
        assertEquals("验证码不能为空", tap(a, R.id.but_confirm, "13900000001", "", "123456", "123456"));
        // Five characters fall below the six-character minimum.
        assertEquals("密码应在6—12个字符之间", tap(a, R.id.but_confirm, "13900000001", "1", "12345", "12345"));
        assertEquals("两次密码不一致", tap(a, R.id.but_confirm, "13900000001", "1", "123456", "1234567"));
        // Every local check passes here, so the request reaches the backend and its refusal
        // arrives asynchronously.
        tap(a, R.id.but_confirm, "13900000001", "000000", "123456", "123456");
        TestBackend.idleUntil(() -> "验证码错误".equals(AppDriver.lastToast()));
    }
}
