/*
 * Exercises sign-in on LoginActivity. The tap helper fills phone and password, sets the privacy
 * checkbox, presses login and returns the latest toast. The first test checks what a successful
 * sign-in leaves behind: MainActivity started, the login screen finishing, the user and token
 * stored in SPUtils, and the IM login under the same user id. The second walks the local checks in
 * order and then the backend's wrong-password reply.
 */
package com.white.med.ui.activity.login;

import com.tencent.imsdk.v2.V2TIMManager;
import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.ui.activity.main.MainActivity;
import com.white.med.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.widget.CheckBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in with mobile and password; each check in order, and the backend's refusal. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private static String tap(LoginActivity a, String phone, String pass, boolean agree) {
        AppDriver.type(a, R.id.edt_mobile_phone, phone);
        AppDriver.type(a, R.id.edt_password, pass);
        ((CheckBox) a.findViewById(R.id.is_checked)).setChecked(agree);
        AppDriver.click(a, R.id.but_login);
        return AppDriver.lastToast();
    }

    @Test
    public void signsInStoresTheSessionAndOpensMain() {
        LoginActivity a = AppDriver.start(LoginActivity.class);
        tap(a, "13900000001", AppDriver.PASSWORD, true);
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("小陈", SPUtils.getUser(a).nickname);
        assertEquals(SPUtils.getUser(a).id, V2TIMManager.getInstance().getLoginUser());
        assertTrue(SPUtils.getToken(a).length() > 0);
    }

    @Test
    public void eachCheckShowsItsMessageAndAWrongPasswordGetsTheBackendsMessage() {
        LoginActivity a = AppDriver.start(LoginActivity.class);
        assertEquals("手机号不能为空", tap(a, "", "123456", true));
        // A 10-digit number fails the format check.
        assertEquals("请输入正确手机号", tap(a, "1390000000", "123456", true));
        // Passwords of 5 and 13 characters both fail, bounding the accepted length at 6 to 12.
        assertEquals("密码应在6—12个字符之间", tap(a, "13900000001", "12345", true));
        assertEquals("密码应在6—12个字符之间", tap(a, "13900000001", "1234567890123", true));
        // The privacy checkbox is checked last: a valid phone and password still fail while it is
        // unchecked.
        assertEquals("请仔细阅读隐私政策", tap(a, "13900000001", "123456", false));
        tap(a, "13900000001", "654321", true);
        // A well-formed wrong password reaches the backend, whose message is shown as is; no
        // activity starts and the stored token stays empty.
        TestBackend.idleUntil(() -> "密码错误".equals(AppDriver.lastToast()));
        assertNull(shadowOf(a.getApplication()).getNextStartedActivity());
        assertEquals("", SPUtils.getToken(a));
    }
}
