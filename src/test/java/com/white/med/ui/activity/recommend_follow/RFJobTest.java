/*
 * Checks the department-follow step that ends registration. open starts RFActivity with a fresh
 * account and the shared password, passed as the phone and pass extras. follows may only be called
 * after the activity has moved on: it asserts that MainActivity was started and then queries
 * usersConcern, page 1, with the token the activity stored.
 */
package com.white.med.ui.activity.recommend_follow;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.net.RetrofitUtil;
import com.white.med.ui.activity.main.MainActivity;
import com.white.med.ui.activity.mine_follow_fans.bean.FollowFBean;
import com.white.med.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Follow recommended departments after registering, or skip; either way signed in to Main. */
@RunWith(RobolectricTestRunner.class)
public class RFJobTest {
    private static RFActivity open() {
        Intent i = new Intent(AppDriver.context(), RFActivity.class).putExtra("phone", AppDriver.newAccount()).putExtra("pass", AppDriver.PASSWORD);
        return AppDriver.start(RFActivity.class, i);
    }

    private static List<FollowFBean.Data.Concern> follows(RFActivity rf) {
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted(rf).getComponent().getClassName());
        // blockingFirst makes the query synchronous, so the returned list is complete when the
        // test asserts on it.
        return RetrofitUtil.getInstance().getRetrofitApi().usersConcern(SPUtils.getToken(rf), "", 1).blockingFirst().getData().getConcern();
    }

    @Test
    public void followsTheTickedDepartmentThenOpensMain() {
        RFActivity rf = open();
        // The wait ends once recycler_view can be found in the activity's layout.
        TestBackend.idleUntil(() -> rf.findViewById(R.id.recycler_view) != null);
        View row = AppDriver.row((RecyclerView) rf.findViewById(R.id.recycler_view), 1);
        String name = ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
        // Tapping row 1 ticks that department; exactly that one is expected in the follow list,
        // under the same name.
        row.performClick();
        AppDriver.click(rf, R.id.btn_login);
        List<FollowFBean.Data.Concern> l = follows(rf);
        assertEquals(1, l.size());
        assertEquals(name, l.get(0).getName());
    }

    @Test
    public void skipSignsInWithoutFollowing() {
        RFActivity rf = open();
        // Skip still leads to MainActivity, but with an empty follow list.
        AppDriver.click(rf, R.id.tv_skip);
        assertTrue(follows(rf).isEmpty());
    }
}
