/*
 * Drives the casting screen through the Lelink source SDK. open signs in as a fixed account and
 * starts ProjectionActivity with a url extra made from the test backend's base address and a live
 * stream path. Each test first connects and waits for the toast "搜索停止", which marks the end of the
 * device search. Two tests read the SDK's registered listener fields by reflection and call them
 * directly, standing in for callbacks the SDK would make.
 */
package com.white.med.ui.activity.projection;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Casting lists the receivers found, connects to the chosen one and plays the room's address there. */
@RunWith(RobolectricTestRunner.class)
public class ProjectionJobTest {
    private static ProjectionActivity open() {
        AppDriver.signIn("13900000002");
        Intent in = new Intent(AppDriver.context(), ProjectionActivity.class).putExtra("url", TestBackend.get().baseUrl() + "live/live_1.flv");
        return AppDriver.start(ProjectionActivity.class, in);
    }

    @Test
    public void listsReceiversConnectsAndStopsSearching() {
        ProjectionActivity cast = open();
        RecyclerView rv = cast.findViewById(R.id.recycler_view);
        View device = AppDriver.row(rv, 0);
        // Row 0 is the local device entry, whose label starts with "本机".
        assertTrue(((TextView) device.findViewById(R.id.tv)).getText().toString().startsWith("本机"));
        // Clicking a receiver connects to it; only after the search-stopped toast is row 0
        // expected to show its iv_select mark.
        device.performClick();
        TestBackend.idleUntil(() -> "搜索停止".equals(AppDriver.lastToast()));
        assertEquals(View.VISIBLE, AppDriver.row(rv, 0).findViewById(R.id.iv_select).getVisibility());
        AppDriver.click(cast, R.id.iv_back);
        assertTrue(cast.isFinishing());
    }

    @Test
    public void aDisconnectForAnUnlistedReasonIsShown() {
        ProjectionActivity cast = open();
        AppDriver.row(cast.findViewById(R.id.recycler_view), 0).performClick();
        TestBackend.idleUntil(() -> "搜索停止".equals(AppDriver.lastToast()));
        // This is the listener ProjectionActivity registered with the SDK, so calling it has the
        // same effect as a disconnect reported by the SDK.
        IConnectListener sdk = ReflectionHelpers.getField(LelinkSourceSDK.getInstance(), "connectListener");
        // Only the toast's ending is checked, so whatever text the activity puts before "连接断开" for
        // this code does not affect the result.
        sdk.onDisconnect(cast.getLeLinkList().get(0), 212011, 0);
        assertTrue(AppDriver.lastToast().endsWith("连接断开"));
    }

    @Test
    public void browseResultsFromTheSdkThreadChangeTheListOnTheUiThread() throws Exception {
        ProjectionActivity cast = open();
        RecyclerView rv = cast.findViewById(R.id.recycler_view);
        // Reading row 0 first makes sure the initial one-entry list is bound before the browse
        // result arrives.
        AppDriver.row(rv, 0);
        IBrowseListener sdk = ReflectionHelpers.getField(LelinkSourceSDK.getInstance(), "browseListener");
        Thread browse = new Thread(() -> sdk.onBrowse(LelinkSourceSDK.BROWSE_SUCCESS, new ArrayList<>()));
        browse.start();
        browse.join();
        // After join the backing list still holds its single entry, so the empty result was not
        // applied on the SDK thread; the adapter only reaches zero once the main looper is idled.
        assertEquals(1, cast.getLeLinkList().size());
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() == 0);
    }
}
