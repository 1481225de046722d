/*
 * Checks the settings screen's cache and sharing features. A 2048-byte file in the cache directory
 * must show as 2.00KB and read 0B after clearing. In the share dialog, the link option copies the
 * base URL plus web/code to the clipboard with a toast, and the WeChat option toasts that no
 * client is installed. The feedback entry must start the feedback screen with the same phone extra
 * the settings screen received.
 */
package com.white.med.ui.activity.mine_set;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.net.RetrofitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

/** The settings screen's cache size and clearing, sharing the app (WeChat or the copied link) and feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineSetCacheShareJobTest {
    @Test
    public void cacheIsShownAndClearedTheAppSharedAndFeedbackOpened() throws Exception {
        AppDriver.signIn("13900000001");
        // 2048 / 1024 = 2, shown with two decimals as 2.00KB. The check holds only while nothing
        // else sits in the cache directory.
        Files.write(new File(AppDriver.context().getCacheDir(), "img.bin").toPath(), new byte[2048]);
        MineSetActivity a = AppDriver.start(MineSetActivity.class, new Intent(AppDriver.context(), MineSetActivity.class).putExtra("phone", "13900000001"));
        TextView num = a.findViewById(R.id.tv_num);
        assertEquals("2.00KB", num.getText().toString());
        AppDriver.click(a, R.id.tv_clear);
        assertEquals("清除成功", AppDriver.lastToast());
        assertEquals("0B", num.getText().toString());

        AppDriver.click(a, R.id.tv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_link).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy does not happen synchronously with the click, so this waits for a primary clip
        // before reading it.
        TestBackend.idleUntil(cm::hasPrimaryClip);
        assertEquals(RetrofitUtil.getInstance().BASE_URL + "web/code", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", AppDriver.lastToast());
        AppDriver.click(a, R.id.tv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx).performClick();
        // The Robolectric environment has no WeChat client, so the not-installed toast is the
        // expected outcome.
        TestBackend.idleUntil(() -> "您还未安装微信客户端".equals(AppDriver.lastToast()));

        AppDriver.click(a, R.id.tv_feedback);
        Intent fb = AppDriver.nextStarted(a);
        assertEquals("com.white.med.ui.activity.mine_feedback.MineFeedbackActivity|13900000001",
                fb.getComponent().getClassName() + "|" + fb.getStringExtra("phone"));
    }
}
