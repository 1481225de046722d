/*
 * Each test signs in or plants a token, then drives a screen whose request meets a login error or
 * a version check. It then checks the dialog, the next activity started and the stored token.
 */
package com.white.med.net;

import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.ui.activity.login.LoginActivity;
import com.white.med.ui.activity.main.MainActivity;
import com.white.med.ui.activity.modify_pass.ModifyPassActivity;
import com.white.med.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** BaseSubscribe routes 1001 to the "sign in again" dialog and 1003 to LoginActivity; the update prompt. */
@RunWith(RobolectricTestRunner.class)
public class ReLoginJobTest {
    /**
     * Fills the old and new password fields and confirms, so the screen sends its request with
     * whatever token is stored.
     */
    private static ModifyPassActivity changePassword() {
        ModifyPassActivity a = AppDriver.start(ModifyPassActivity.class);
        AppDriver.type(a, R.id.edit_old, AppDriver.PASSWORD);
        AppDriver.type(a, R.id.edt_new, "654321");
        AppDriver.click(a, R.id.but_confirm);
        return a;
    }

    @Test
    public void revokedTokenAsksToSignInAgainAndSignsOutOnConfirm() {
        String phone = AppDriver.newAccount();
        String token = AppDriver.signIn(phone).token;
        // Changing the password directly with this token means the screen's later request, sent
        // with the same token, is expected to bring up the sign-in-again dialog.
        RetrofitUtil.getInstance().getRetrofitApi().updatepwd(token, AppDriver.PASSWORD, "abcdef").blockingFirst();
        ModifyPassActivity a = changePassword();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The token stays stored while the dialog waits. Only confirming clears it to an empty
        // string and opens LoginActivity.
        assertEquals(token, SPUtils.getToken(a));
        AppDriver.answerDialog("请重新登录", "确认");
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted(a).getComponent().getClassName());
        assertEquals("", SPUtils.getToken(a));
    }

    @Test
    public void unknownTokenOpensLoginAndKeepsTheStore() {
        // A token the backend never issued leads straight to LoginActivity with no dialog, and the
        // stored token is left as it was.
        SPUtils.put(AppDriver.context(), "token", "no-such-token");
        ModifyPassActivity a = changePassword();
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted(a).getComponent().getClassName());
        assertEquals("no-such-token", SPUtils.getToken(a));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewerVersionShowsTheUpdatePromptAndTheCurrentOneDoesNot() {
        AppDriver.start(MainActivity.class);
        boolean shown = true;
        try {
            // idleUntil throws on timeout, which here means no update dialog appeared within 2 s.
            TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 2000);
        } catch (AssertionError none) {
            shown = false;
        }
        assertFalse(shown);
        // All tests in a run share one backend, so the version is put back to "1" in finally,
        // whatever the outcome.
        TestBackend.get().setVersion("99");
        try {
            MainActivity main = AppDriver.start(MainActivity.class);
            TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            AppDriver.answerDialog("为了您得到更好的用户体验请您到应用商店下载最新版本APP", "确认");
            assertEquals("market://details?id=com.white.med", AppDriver.nextStarted(main).getDataString());
        } finally {
            TestBackend.get().setVersion("1");
        }
    }
}
