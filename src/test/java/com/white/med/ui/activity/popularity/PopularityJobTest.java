/*
 * Exercises PopularityActivity in the two modes chosen by its "status" extra. Mode 0 lists popular
 * courses, whose rows open VideoDetailsActivity with the row's title. Mode 1 lists pharma news.
 * Each news row's follow button toggles, and its avatar opens the doctor page when the item's
 * group id is 0, or the group page otherwise. A last test checks that following from an item on
 * page two reloads the list to its first ten.
 */
package com.white.med.ui.activity.popularity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendHooks;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.ui.activity.popularity.bean.MBean;
import com.white.med.ui.activity.video_details.VideoDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Popular courses open their video; pharma news follows the doctor or the group behind each item. */
@RunWith(RobolectricTestRunner.class)
public class PopularityJobTest {
    /**
     * status 0 gives the course list and status 1 the news list; the title bar text follows the
     * choice.
     */
    private static PopularityActivity open(int status) {
        return AppDriver.start(PopularityActivity.class, new Intent(AppDriver.context(), PopularityActivity.class).putExtra("status", status));
    }

    /**
     * Returns a row's follow-button label, binding the row first so the view exists.
     */
    private static String follow(RecyclerView rv, int position) {
        return ((TextView) AppDriver.row(rv, position).findViewById(R.id.iv_look)).getText().toString();
    }

    @Test
    public void popularCoursesOpenTheTappedVideo() {
        AppDriver.signIn("13900000002");
        PopularityActivity p = open(0);
        assertEquals("人气课程", ((TextView) p.findViewById(R.id.tv_title)).getText().toString());
        AppDriver.row(p.findViewById(R.id.recycler_view), 0).performClick();
        Intent video = AppDriver.nextStarted(p);
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(p.getPList().get(0).getTitle(), video.getStringExtra("title"));
        assertEquals(4, p.getPList().size());
    }

    @Test
    public void pharmaNewsFollowsTheDoctorOrTheGroup() {
        AppDriver.signIn("13900000002");
        PopularityActivity p = open(1);
        assertEquals("医药前线", ((TextView) p.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rv = p.findViewById(R.id.recycler_view);
        // Binding row 1 lays out both rows the loop visits.
        AppDriver.row(rv, 1);
        for (int i = 0; i < 2; i++) {
            // Copied to an effectively final local so the wait lambdas can capture it.
            int row = i;
            MBean.Data.DataBean item = p.getMList().get(row);
            assertEquals("关注", follow(rv, row));
            AppDriver.row(rv, row).findViewById(R.id.iv_look).performClick();
            TestBackend.idleUntil(() -> follow(rv, row).equals("已关注"));
            AppDriver.row(rv, row).findViewById(R.id.iv_look).performClick();
            TestBackend.idleUntil(() -> follow(rv, row).equals("关注"));
            AppDriver.row(rv, row).findViewById(R.id.iv_head).performClick();
            Intent who = AppDriver.nextStarted(p);
            // Group id 0 marks a doctor's item, so the avatar opens the doctor page; any other id
            // opens the group page.
            assertEquals(item.getGroup_id() == 0 ? "com.white.med.ui.activity.doctor_details.DoctorDetailsActivity"
                    : "com.white.med.ui.activity.factory_details.FactoryDetailsActivity", who.getComponent().getClassName());
        }
    }

    @Test
    public void followOnTheSecondPageReloadsFromTheFirst() {
        AppDriver.signIn(AppDriver.newAccount());
        // Extra article data is added so the news list has more than ten items and therefore a
        // second page. It is undone in finally.
        Runnable undo = BackendHooks.copy(TestBackend.get(), "articles", 9, 9);
        try {
            PopularityActivity p = open(1);
            RecyclerView rv = p.findViewById(R.id.recycler_view);
            AppDriver.row(rv, 9);
            ((SmartRefreshLayout) p.findViewById(R.id.srl_refresh)).autoLoadMore();
            AppDriver.row(rv, 10).findViewById(R.id.iv_look).performClick();
            // A follow reloads from page one, shrinking the list from eleven to ten. The reload
            // happens later, so the wait is for the size to leave 11.
            TestBackend.idleUntil(() -> p.getMList().size() != 11);
            assertEquals(10, p.getMList().size());
        } finally {
            undo.run();
        }
    }
}
