/*
 * Checks the 我的 tab of MainActivity for a signed-in user and for a guest, and that a destroyed
 * MainActivity's fragment no longer reacts to new IM messages. mine() opens MainActivity on tab
 * index 3, waits for its MineFragment to be visible and keeps the activity in the main field.
 * opened() then uses that field to read the next started intent. opened() turns a click into one
 * comparable string built from the started activity, its status extra and its phone extra.
 */
package com.white.med.ui.fragment.mine;

import android.content.Intent;
import android.view.View;

import com.tencent.imsdk.v2.IMStore;
import com.white.med.AppDriver;
import com.white.med.TestBackend;
import com.white.med.databinding.FragmentMineBinding;
import com.white.med.net.RetrofitUtil;
import com.white.med.ui.activity.login.LoginBean;
import com.white.med.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The 我的 tab shows users/api/center and opens each screen; a guest is sent to login. */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest {
    /**
     * Set by mine(); opened() reads it, so mine() must run before any call to opened().
     */
    private MainActivity main;

    private FragmentMineBinding mine() {
        main = AppDriver.start(MainActivity.class, new Intent(AppDriver.context(), MainActivity.class).putExtra("position", 3));
        MineFragment f = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("easy_nav_3");
        TestBackend.idleUntil(() -> f.isVisible());
        return f.binding;
    }

    private String opened(View v) {
        v.performClick();
        Intent i = AppDriver.nextStarted(main);
        // The regex strips everything up to the last dot of the short class name. A missing int
        // extra gives -1 and a missing string extra gives "null". Example: an intent for
        // .ui.SrcActivity with status 2 and no phone yields "SrcActivity2null".
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "") + i.getIntExtra("status", -1) + i.getStringExtra("phone");
    }

    @Test
    public void centreShowsTheUserAndOpensEachScreen() {
        String phone = AppDriver.newAccount();
        LoginBean.DataBean me = AppDriver.signIn(phone);
        // Calls usersCollect for id 1 through the API before the tab opens; the follow count is
        // then polled until it reads 1.
        RetrofitUtil.getInstance().getRetrofitApi().usersCollect(me.token, "1").blockingFirst();
        FragmentMineBinding b = mine();
        TestBackend.idleUntil(() -> b.followNum.getText().toString().equals("1"));
        // The expected name is 测试 followed by the phone from index 7 on.
        assertEquals("测试" + phone.substring(7), b.tvName.getText().toString());
        assertEquals("0", b.fansNum.getText().toString());
        assertEquals(View.VISIBLE, b.banner.getVisibility());
        assertEquals(View.GONE, b.redNot.getVisibility());
        // Expected targets of the recycler rows, in row order. The certification, settings and
        // feedback rows also pass the signed-in phone.
        String[] screens = {"MineInfoActivity-1null", "SrcActivity0null", "SrcActivity1null", "SrcActivity2null", "SpActivity1null",
                "MineReportActivity-1null", "CertificationActivity-1" + phone, "ModifyPassActivity-1null", "MineSetActivity-1" + phone,
                "MineFeedbackActivity-1" + phone};
        for (int i = 0; i < screens.length; i++) assertEquals(screens[i], opened(AppDriver.row(b.recyclerView, i)));
        assertEquals("FollowFansActivity0null", opened(b.myFollow));
        assertEquals("FollowFansActivity1null", opened(b.myFans));
        assertEquals("NewsActivity-1null", opened(b.ivNews));
        assertEquals("DoctorDetailsActivity-1null", opened(b.ivHead));
        // A message from id 1 that arrives after the tab is showing must turn on the red dot,
        // which was asserted GONE above.
        IMStore.send("1", me.user.id, "你好");
        TestBackend.idleUntil(() -> b.redNot.getVisibility() == View.VISIBLE);
    }

    @Test
    public void guestSeesPlaceholdersAndEveryEntrySendsToLogin() {
        // No sign-in here, so the tab shows placeholders.
        FragmentMineBinding b = mine();
        assertEquals("点击登录", b.tvName.getText().toString());
        assertEquals(View.GONE, b.banner.getVisibility());
        // For a guest, both row 1 and the fans entry start LoginActivity with neither extra set.
        assertEquals("LoginActivity-1null", opened(AppDriver.row(b.recyclerView, 1)));
        assertEquals("LoginActivity-1null", opened(b.myFans));
    }

    @Test
    public void aClosedMainNoLongerHearsMessages() {
        LoginBean.DataBean me = AppDriver.signIn(AppDriver.newAccount());
        // The first MainActivity is built by hand so it can be destroyed; its MineFragment is kept
        // for inspection afterwards.
        ActivityController<MainActivity> old = Robolectric.buildActivity(MainActivity.class, new Intent(AppDriver.context(), MainActivity.class).putExtra("position", 3)).setup();
        TestBackend.idleUntil(() -> old.get().getSupportFragmentManager().findFragmentByTag("easy_nav_3") != null);
        MineFragment gone = (MineFragment) old.get().getSupportFragmentManager().findFragmentByTag("easy_nav_3");
        old.pause().stop().destroy();
        // A second MainActivity is opened through mine(); the message sent next must reach its
        // badge.
        FragmentMineBinding b = mine();
        IMStore.send("1", me.user.id, "你好");
        TestBackend.idleUntil(() -> b.redNot.getVisibility() == View.VISIBLE);
        // Reads the private field unread of the destroyed fragment by reflection. The new fragment
        // showed the message, but the old one must still hold false.
        assertFalse((Boolean) ReflectionHelpers.getField(gone, "unread"));
    }
}
