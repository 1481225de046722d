/*
 * Covers the two ways out of a session from the settings screen. Confirming sign-out finishes the
 * screen, empties the stored token, user id and IM login user, and starts no other screen.
 * Confirming account deletion also ends the session, after which the backend answers a login for
 * that phone as unregistered.
 */
package com.white.med.ui.activity.mine_set;

import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMManager;
import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.net.RetrofitUtil;
import com.white.med.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign out and delete the account from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MineSetJobTest {
    @Test
    public void signOutClearsTheSessionAndLeavesAGuest() {
        AppDriver.signIn("13900000002");
        // Menu entry 8 of the personal centre must open settings carrying the signed-in phone as
        // the "phone" extra.
        Intent i = AppDriver.mineMenu(8);
        assertEquals("13900000002", i.getStringExtra("phone"));
        MineSetActivity a = AppDriver.start(MineSetActivity.class, i);
        AppDriver.click(a, R.id.logOut);
        AppDriver.answerDialog("确认退出登录吗?", "确认");
        assertTrue(a.isFinishing());
        assertEquals("", SPUtils.getToken(a));
        assertNull(SPUtils.getUser(a).id);
        assertNull(V2TIMManager.getInstance().getLoginUser());
        // Nothing may be started after sign-out; the user is left as a guest on whatever screen
        // lies below.
        assertNull(shadowOf(a.getApplication()).getNextStartedActivity());
    }

    @Test
    public void deletingTheAccountSignsOutAndItCanNoLongerSignIn() {
        String phone = AppDriver.newAccount();
        AppDriver.signIn(phone);
        MineSetActivity a = AppDriver.start(MineSetActivity.class, new Intent(AppDriver.context(), MineSetActivity.class).putExtra("phone", phone));
        AppDriver.click(a, R.id.tv_cancel);
        AppDriver.answerDialog("是否确认账号注销？", "确认");
        // Deletion waits on a backend call, so the screen finishes later and is polled for.
        TestBackend.idleUntil(a::isFinishing);
        assertEquals("", SPUtils.getToken(a));
        assertEquals("该手机号未注册", RetrofitUtil.getInstance().getRetrofitApi().login(phone, AppDriver.PASSWORD).blockingFirst().msg);
    }
}
