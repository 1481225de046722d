/*
 * Checks the follows list (status extra 0) and the fans list (status extra 1) of
 * FollowFansActivity against relations set up through the API. The first test has a new fan follow
 * a new account, which itself follows user 1 and department 11. It then removes both follows from
 * the list and follows the fan back. The second test adds 21 fans: rows 0 to 19 are looked up on
 * the first page and row 20 after load-more. opened clicks a view and returns the simple class
 * name of the activity it starts.
 */
package com.white.med.ui.activity.mine_follow_fans;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.net.RetrofitApi;
import com.white.med.net.RetrofitUtil;
import com.white.med.ui.activity.login.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Follows (a doctor and a department) and fans; unfollow drops the row, follow back flips it, avatars open pages. */
@RunWith(RobolectricTestRunner.class)
public class FollowFansJobTest {
    private static FollowFansActivity open(int status) {
        return AppDriver.start(FollowFansActivity.class, new Intent(AppDriver.context(), FollowFansActivity.class).putExtra("status", status));
    }

    private static String opened(FollowFansActivity a, View v) {
        v.performClick();
        // The regex drops everything up to the last dot, e.g.
        // .ui.activity.doctor_details.DoctorDetailsActivity becomes DoctorDetailsActivity.
        return AppDriver.nextStarted(a).getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static String btn(View row) {
        return ((TextView) row.findViewById(R.id.tv_btn)).getText().toString();
    }

    @Test
    public void followsAreDroppedAndFansFollowedBack() {
        RetrofitApi api = RetrofitUtil.getInstance().getRetrofitApi();
        // The fan logs in only through the API, so the app session stays with the account signed
        // in on the next line.
        LoginBean fan = api.login(AppDriver.newAccount(), AppDriver.PASSWORD).blockingFirst();
        LoginBean.DataBean me = AppDriver.signIn(AppDriver.newAccount());
        api.usersCollect(fan.data.token, me.user.id).blockingFirst();
        api.usersCollect(me.token, "1").blockingFirst();
        // Following user 1 and department 11 gives two rows, the department in row 0 and the
        // doctor in row 1.
        api.departmentCollect(me.token, "11", "1").blockingFirst();

        FollowFansActivity follows = open(0);
        RecyclerView rv = follows.findViewById(R.id.recycler_view);
        View doctor = AppDriver.row(rv, 1);
        assertEquals("张明|已关注", ((TextView) doctor.findViewById(R.id.tv_name)).getText() + "|" + btn(doctor));
        // A department avatar opens FactoryDetailsActivity, while a doctor's opens
        // DoctorDetailsActivity.
        assertEquals("FactoryDetailsActivity", opened(follows, AppDriver.row(rv, 0).findViewById(R.id.iv_head)));
        assertEquals("DoctorDetailsActivity", opened(follows, doctor.findViewById(R.id.iv_head)));
        // Unfollowing removes the row rather than flipping its button: 2 rows become 1, then 0.
        doctor.findViewById(R.id.tv_btn).performClick();
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        AppDriver.row(rv, 0).findViewById(R.id.tv_btn).performClick();
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() == 0);
        // The backend also reports no follows left for this account.
        assertEquals(0, api.usersConcern(me.token, me.user.id, 1).blockingFirst().getData().getConcern().size());

        FollowFansActivity fans = open(1);
        RecyclerView frv = fans.findViewById(R.id.recycler_view);
        View row = AppDriver.row(frv, 0);
        // A fan not yet followed back shows 回关; after following, the same row reads 互相关注.
        assertEquals(fan.data.user.nickname + "|回关", ((TextView) row.findViewById(R.id.tv_name)).getText() + "|" + btn(row));
        row.findViewById(R.id.tv_btn).performClick();
        TestBackend.idleUntil(() -> btn(AppDriver.row(frv, 0)).equals("互相关注"));
        assertEquals("DoctorDetailsActivity", opened(fans, AppDriver.row(frv, 0).findViewById(R.id.iv_head)));
    }

    @Test
    public void fansBeyondOnePageComeWithLoadMore() {
        RetrofitApi api = RetrofitUtil.getInstance().getRetrofitApi();
        LoginBean.DataBean me = AppDriver.signIn(AppDriver.newAccount());
        // Each of the 21 fans logs in through the API for its own token before following.
        for (int i = 0; i < 21; i++) api.usersCollect(api.login(AppDriver.newAccount(), AppDriver.PASSWORD).blockingFirst().data.token, me.user.id).blockingFirst();
        FollowFansActivity fans = open(1);
        RecyclerView rv = fans.findViewById(R.id.recycler_view);
        // Row 19 is the last one looked up before load-more; row 20 is looked up only after
        // autoLoadMore.
        AppDriver.row(rv, 19);
        ((SmartRefreshLayout) fans.findViewById(R.id.srl_refresh)).autoLoadMore();
        AppDriver.row(rv, 20);
    }
}
