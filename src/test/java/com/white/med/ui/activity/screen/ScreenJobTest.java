/*
 * Checks department filtering of the live tab through ScreenActivity. openScreen taps iv_screen on
 * a LiveFragment and starts ScreenActivity from the intent that tap fired. The intent
 * ScreenActivity then fires goes to LiveTabJobTest.liveTab, which opens the live tab with that
 * filter. departments gathers the sub-department names in one child list into a set, so repeated
 * names count once.
 */
package com.white.med.ui.activity.screen;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.ui.activity.main.MainActivity;
import com.white.med.ui.fragment.live.LiveFragment;
import com.white.med.ui.fragment.live.LiveTabJobTest;
import com.white.med.ui.fragment.live.LivedFragment;
import com.white.med.ui.fragment.live.LivingFragment;
import com.white.med.ui.fragment.live.bean.LiveBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;

/** Filter the live tab by department from ScreenActivity; reset clears it; no choice is refused. */
@RunWith(RobolectricTestRunner.class)
public class ScreenJobTest {
    private static Set<String> departments(LiveFragment live, Class<? extends androidx.fragment.app.Fragment> child) {
        Set<String> s = new HashSet<>();
        // A list whose lives all come from one department yields a one-element set, which is what
        // the filter checks compare against.
        for (LiveBean.ListData l : LiveTabJobTest.lives(LiveTabJobTest.list(live, child))) s.add(l.getSub_department_name());
        return s;
    }

    private static ScreenActivity openScreen(LiveFragment live) {
        live.requireView().findViewById(R.id.iv_screen).performClick();
        return AppDriver.start(ScreenActivity.class, AppDriver.nextStarted(live.requireActivity()));
    }

    @Test
    public void filterShowsOnlyChosenDepartmentsAndResetShowsAll() {
        AppDriver.signIn("13900000002");
        ScreenActivity screen = openScreen(LiveTabJobTest.liveTab(new Intent(AppDriver.context(), MainActivity.class)));
        // Pressing btn_screen with no tag chosen is refused with the toast "请选择科室".
        AppDriver.click(screen, R.id.btn_screen);
        assertEquals("请选择科室", AppDriver.lastToast());
        RecyclerView rv = screen.findViewById(R.id.recycler_view);
        ((ViewGroup) AppDriver.row(rv, 0).findViewById(R.id.tag_layout)).getChildAt(0).performClick();
        AppDriver.click(screen, R.id.btn_screen);
        Intent filtered = AppDriver.nextStarted(screen);
        // getIntExtra falls back to 0 here, so reading 2 shows the position was really set.
        assertEquals(2, filtered.getIntExtra("position", 0));
        assertEquals("11", filtered.getStringExtra("department_id"));

        LiveFragment live = LiveTabJobTest.liveTab(filtered);
        // Both the ongoing and the finished list must hold only lives from 心血管内科.
        assertEquals(java.util.Collections.singleton("心血管内科"), departments(live, LivingFragment.class));
        assertEquals(java.util.Collections.singleton("心血管内科"), departments(live, LivedFragment.class));

        screen = openScreen(live);
        // Reset sends an empty department_id, and the unfiltered ongoing list then spans more than
        // one sub-department.
        AppDriver.click(screen, R.id.btn_reset);
        Intent all = AppDriver.nextStarted(screen);
        assertEquals("", all.getStringExtra("department_id"));
        assertEquals(true, departments(LiveTabJobTest.liveTab(all), LivingFragment.class).size() > 1);
    }
}
