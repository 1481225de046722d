/*
 * Robolectric tests walk the launch flow from the start page through the ad screen. Each test
 * starts a screen through AppDriver and then reads the intent that screen launched, so a screen
 * must be started before nextStarted is asked about it. The start page passes InitAdvActivity a
 * serializable "bean" extra when the splash request succeeds and none when it fails. The ad screen
 * then opens MainActivity when skipped or when its countdown ends, and opens WebViewActivity when
 * the image is tapped. The last test checks that the skip label stops changing once the screen is
 * destroyed.
 */
package com.white.med.ui.activity.start;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.ui.activity.main.MainActivity;
import com.white.med.ui.activity.web.WebViewActivity;
import com.white.med.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start page fetches the splash, the ad counts down, then MainActivity opens. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    @Test
    public void guestGoesFromSplashThroughTheAdToMain() {
        StartPageActivity start = AppDriver.start(StartPageActivity.class);
        // The start page does not show the ad itself; it launches InitAdvActivity, and this is
        // that intent.
        Intent adv = AppDriver.nextStarted(start);
        assertEquals(InitAdvActivity.class.getName(), adv.getComponent().getClassName());
        assertNotNull(adv.getSerializableExtra("bean"));
        // The ad screen is started with the intent the start page built, so it receives the same
        // "bean" extra.
        InitAdvActivity ad = AppDriver.start(InitAdvActivity.class, adv);
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted(ad).getComponent().getClassName());
    }

    @Test
    public void storedTokenSignsInAutomaticallyWhenTheAdIsSkipped() {
        // A stored session must exist before the ad screen starts, so the skip leads into
        // MainActivity signed in; the check below confirms the token is still stored afterwards.
        AppDriver.signIn("13900000002");
        InitAdvActivity ad = AppDriver.start(InitAdvActivity.class);
        AppDriver.click(ad, R.id.btn_skip);
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted(ad).getComponent().getClassName());
        assertFalse(SPUtils.getToken(ad).isEmpty());
    }

    @Test
    public void tappingTheAdOpensItsPage() {
        // The ad screen is started from the start page's intent so that it has a splash bean,
        // which gives the image something to link to.
        InitAdvActivity ad = AppDriver.start(InitAdvActivity.class, AppDriver.nextStarted(AppDriver.start(StartPageActivity.class)));
        AppDriver.click(ad, R.id.iamge_adv);
        Intent web = AppDriver.nextStarted(ad);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/web/ad"));
        // Tapping the ad opens the page and also finishes the ad screen.
        assertTrue(ad.isFinishing());
    }

    @Test
    public void aFailedSplashGoesOnToTheAdWithoutOne() {
        // The failure is armed before the start page is created, because the start page sends its
        // request when it starts.
        TestBackend.get().failNext("home/api/start");
        Intent adv = AppDriver.nextStarted(AppDriver.start(StartPageActivity.class));
        assertEquals(InitAdvActivity.class.getName(), adv.getComponent().getClassName());
        // When the fetch fails, the start page still moves on to the ad screen but without the
        // extra.
        assertNull(adv.getSerializableExtra("bean"));
    }

    @Test
    public void theCountdownStopsWithTheScreen() {
        // This test builds the controller directly rather than through AppDriver.start, so the
        // backend is fetched here before the activity is built.
        TestBackend.get();
        ActivityController<InitAdvActivity> c = Robolectric.buildActivity(InitAdvActivity.class).setup();
        // MainActivity has already been launched by the time setup returns, before the screen is
        // torn down.
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted(c.get()).getComponent().getClassName());
        c.pause().stop().destroy();
        TextView skip = c.get().findViewById(R.id.btn_skip);
        // The label is read after destroy and compared after three simulated seconds; any
        // countdown still running would change it between the two reads.
        String shown = skip.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, skip.getText().toString());
    }
}
