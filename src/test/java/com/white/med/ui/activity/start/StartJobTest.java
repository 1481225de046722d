package com.white.med.ui.activity.start;

import android.content.Intent;

import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.ui.activity.main.MainActivity;
import com.white.med.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Job 1: the start page fetches the splash, the ad counts down, then MainActivity opens. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    @Test
    public void guestGoesFromSplashThroughTheAdToMain() {
        StartPageActivity start = AppDriver.start(StartPageActivity.class);
        Intent adv = AppDriver.nextStarted(start);
        assertEquals(InitAdvActivity.class.getName(), adv.getComponent().getClassName());
        assertNotNull(adv.getSerializableExtra("bean"));
        InitAdvActivity ad = AppDriver.start(InitAdvActivity.class, adv);
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted(ad).getComponent().getClassName());
    }

    @Test
    public void storedTokenSignsInAutomaticallyWhenTheAdIsSkipped() {
        AppDriver.signIn("13900000002");
        InitAdvActivity ad = AppDriver.start(InitAdvActivity.class);
        AppDriver.click(ad, R.id.btn_skip);
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted(ad).getComponent().getClassName());
        assertFalse(SPUtils.getToken(ad).isEmpty());
    }
}
