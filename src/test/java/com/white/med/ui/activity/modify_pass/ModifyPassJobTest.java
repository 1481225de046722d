/*
 * Exercises the change-password screen. Local checks reject an empty old password and a new one
 * shorter than six characters, each with its own toast. A wrong old password comes back from the
 * server as an error toast and starts nothing. A correct change starts LoginActivity, shows the
 * re-login toast, empties the stored token, and lets the new password sign in.
 */
package com.white.med.ui.activity.modify_pass;

import android.content.Intent;

import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.net.RetrofitUtil;
import com.white.med.ui.activity.login.LoginActivity;
import com.white.med.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change the password from the personal centre; signed out to LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPassJobTest {
    /**
     * Types both fields, taps confirm and returns the newest toast. That return is only meaningful
     * for local checks; server errors arrive later and are waited for instead.
     */
    private static String tap(ModifyPassActivity a, String old, String fresh) {
        AppDriver.type(a, R.id.edit_old, old);
        AppDriver.type(a, R.id.edt_new, fresh);
        AppDriver.click(a, R.id.but_confirm);
        return AppDriver.lastToast();
    }

    @Test
    public void changesThePasswordThenSignsOut() {
        String phone = AppDriver.newAccount();
        AppDriver.signIn(phone);
        Intent i = AppDriver.mineMenu(7);
        assertEquals(ModifyPassActivity.class.getName(), i.getComponent().getClassName());
        ModifyPassActivity a = AppDriver.start(ModifyPassActivity.class, i);
        assertEquals("原密码不能为空", tap(a, "", "654321"));
        // Five characters is below the six-character minimum, so this is rejected before any
        // request is sent.
        assertEquals("密码应在6—12个字符之间", tap(a, AppDriver.PASSWORD, "12345"));
        tap(a, "000000", "654321");
        TestBackend.idleUntil(() -> "原密码错误".equals(AppDriver.lastToast()));
        // A rejected change must not navigate anywhere.
        assertNull(shadowOf(a.getApplication()).getNextStartedActivity());

        tap(a, AppDriver.PASSWORD, "654321");
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted(a).getComponent().getClassName());
        assertEquals("密码修改成功,请重新登录", AppDriver.lastToast());
        assertEquals("", SPUtils.getToken(a));
        assertTrue(RetrofitUtil.getInstance().getRetrofitApi().login(phone, "654321").blockingFirst().isSuccess());
    }
}
