/*
 * Exercises the live tab of MainActivity under Robolectric, with public static helpers that open
 * the tab, load a child list, read its rows and find a row by stream name. The test signs in a new
 * account and loads the current list, whose entries must all have status 1 or 2. It books and
 * unbooks the live_2 entry, checking that the booking count moves by one each way. It then opens
 * live_1 and live_3 and checks which activity each starts and with which extras.
 */
package com.white.med.ui.fragment.live;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.ui.activity.live.LiveRoom;
import com.white.med.ui.activity.live.SuperPlayerActivity;
import com.white.med.ui.activity.live.TCAudienceActivity;
import com.white.med.ui.activity.live.bean.LiveInfo;
import com.white.med.ui.activity.main.MainActivity;
import com.white.med.ui.fragment.live.bean.LiveBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The live tab lists live and upcoming broadcasts, books and cancels, and opens the rooms. */
@RunWith(RobolectricTestRunner.class)
public class LiveTabJobTest {
    /** MainActivity opened on the live tab (with the filter extras, if any); its LiveFragment. */
    public static LiveFragment liveTab(Intent in) {
        // The position extra 2 selects the third bottom tab; its fragment is found by the tag
        // easy_nav_2.
        MainActivity main = AppDriver.start(MainActivity.class, in.putExtra("position", 2));
        return (LiveFragment) main.getSupportFragmentManager().findFragmentByTag("easy_nav_2");
    }

    /** The loaded list of the tab's child (LivingFragment or LivedFragment). */
    public static RecyclerView list(LiveFragment live, Class<? extends Fragment> child) {
        com.flyco.tablayout.SlidingTabLayout tabs = live.requireView().findViewById(R.id.tab_layout);
        ((View) tabs.getTitleView(child == LivedFragment.class ? 1 : 0).getParent()).performClick();
        Fragment[] f = new Fragment[1];
        // Polls until a child fragment of the requested class has a view. When several match, the
        // last one in the manager's list is kept.
        TestBackend.idleUntil(() -> {
            for (Fragment c : live.getChildFragmentManager().getFragments()) if (child.isInstance(c) && c.getView() != null) f[0] = c;
            return f[0] != null;
        });
        RecyclerView rv = f[0].requireView().findViewById(R.id.recycler_view);
        // Row 0 is requested before returning, so the list is only handed back once
        // AppDriver.row(rv, 0) has returned.
        AppDriver.row(rv, 0);
        return rv;
    }

    /** The rows of a live list. */
    @SuppressWarnings("unchecked")
    public static List<LiveBean.ListData> lives(RecyclerView rv) {
        // Casts to the BaseQuickAdapter the list uses; getData gives the adapter's own data list
        // rather than a copy, which the polls in the test read.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<LiveBean.ListData, ?>) rv.getAdapter()).getData();
    }

    public static int indexOf(List<LiveBean.ListData> l, String stream) {
        // Linear search by stream name. A stream that is not listed fails the test with an
        // AssertionError naming it, instead of returning -1.
        for (int i = 0; i < l.size(); i++) if (l.get(i).getStreamName().equals(stream)) return i;
        throw new AssertionError(stream + " not listed");
    }

    @Test
    public void listsBooksAndOpensTheRooms() {
        AppDriver.signIn(AppDriver.newAccount());
        LiveFragment live = liveTab(new Intent(AppDriver.context(), MainActivity.class));
        RecyclerView rv = list(live, LivingFragment.class);
        List<LiveBean.ListData> lives = lives(rv);
        assertEquals(View.GONE, live.requireView().findViewById(R.id.btn_open_live).getVisibility());
        for (LiveBean.ListData l : lives) assertEquals(true, l.getStatus().equals("1") || l.getStatus().equals("2"));

        int upcoming = indexOf(lives, "live_2");
        // The booking count arrives as text; it is parsed once so both toggles can be checked
        // against the starting value.
        int booked = Integer.parseInt(lives.get(upcoming).getAppointment_num());
        // Appointment "2" means not booked and "1" booked, the values the two clicks below switch
        // between.
        assertEquals("2", lives.get(upcoming).getAppointment());
        // The first click on btn_action books: the flag must turn "1" and the count rise by one,
        // e.g. 3 to 4.
        LiveRoom.row(rv, upcoming).findViewById(R.id.btn_action).performClick();
        TestBackend.idleUntil(() -> lives.get(upcoming).getAppointment().equals("1"));
        assertEquals(String.valueOf(booked + 1), lives.get(upcoming).getAppointment_num());
        // The second click cancels: the flag returns to "2" and the count to its starting value.
        LiveRoom.row(rv, upcoming).findViewById(R.id.btn_action).performClick();
        TestBackend.idleUntil(() -> lives.get(upcoming).getAppointment().equals("2"));
        assertEquals(String.valueOf(booked), lives.get(upcoming).getAppointment_num());

        // live_1 opens SuperPlayerActivity, carrying its stream name as group_id and status "1".
        LiveRoom.row(rv, indexOf(lives, "live_1")).performClick();
        Intent room = AppDriver.nextStarted(live.requireActivity());
        assertEquals(SuperPlayerActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("live_1", room.getStringExtra("group_id"));
        assertEquals("1", room.getStringExtra("status"));

        // live_3 opens TCAudienceActivity instead, carrying a serialized LiveInfo.Data whose
        // stream name is checked.
        LiveRoom.row(rv, indexOf(lives, "live_3")).performClick();
        Intent mobile = AppDriver.nextStarted(live.requireActivity());
        assertEquals(TCAudienceActivity.class.getName(), mobile.getComponent().getClassName());
        assertEquals("live_3", ((LiveInfo.Data) mobile.getSerializableExtra("live_info")).getStreamName());
    }
}
