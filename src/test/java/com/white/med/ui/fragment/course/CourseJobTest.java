/*
 * Robolectric tests cover the course tab of MainActivity, opened at position 1. The tab is found
 * by the "easy_nav_1" fragment tag, and its tabs are 推荐 followed by the departments the account
 * subscribed to through departSave. Each tab's child fragment lists courses, and a row opens
 * VideoDetailsActivity. Refreshing after the subscriptions changed relaunches MainActivity on the
 * course tab. A refresh whose check fails still ends. Load-more replies that succeed or fail after
 * the screen is destroyed are the subject of the last two tests.
 */
package com.white.med.ui.fragment.course;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.net.RetrofitUtil;
import com.white.med.ui.activity.main.MainActivity;
import com.white.med.ui.activity.video_details.VideoDetailsActivity;
import com.white.med.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The course tab shows 推荐 plus the subscribed departments, each listing its courses; a course opens. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobTest {
    /** MainActivity opened by this intent (or on the course tab); its CourseFragment. */
    public static CourseFragment courseTab(Intent in) {
        // With no intent given, MainActivity is opened at position 1, which is the course tab.
        if (in == null) in = new Intent(AppDriver.context(), MainActivity.class).putExtra("position", 1);
        MainActivity main = AppDriver.start(MainActivity.class, in);
        return (CourseFragment) main.getSupportFragmentManager().findFragmentByTag("easy_nav_1");
    }

    /** The tab titles, once there are count of them. */
    public static String titles(CourseFragment course, int count) {
        SlidingTabLayout tabs = course.requireView().findViewById(R.id.tab_layout);
        // Titles are read only once the tab count matches, then joined with commas, for example
        // "推荐,内分泌科".
        TestBackend.idleUntil(() -> tabs.getTabCount() == count);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < count; i++) s.append(i == 0 ? "" : ",").append(tabs.getTitleView(i).getText());
        return s.toString();
    }

    static RecyclerView list(CourseFragment course, int tab) {
        // A child fragment may not exist or have a view yet, so this waits for both before
        // returning its list.
        TestBackend.idleUntil(() -> course.getFragment().size() > tab && course.getFragment().get(tab).getView() != null);
        return course.getFragment().get(tab).requireView().findViewById(R.id.recycler_view);
    }

    @Test
    public void tabsListCoursesAndOpenOne() {
        AppDriver.signIn(AppDriver.newAccount());
        // Subscribing to departments "12,31" gives two department tabs after 推荐.
        RetrofitUtil.getInstance().getRetrofitApi().departSave(SPUtils.getToken(AppDriver.context()), "12,31", "2").blockingFirst();
        CourseFragment course = courseTab(null);
        assertEquals("推荐,内分泌科,儿童呼吸科", titles(course, 3));

        // A nonzero cover height shows that the first row's image was laid out.
        assertNotEquals(0, AppDriver.row(list(course, 0), 0).findViewById(R.id.iv_cover).getHeight());
        AppDriver.row(list(course, 0), 0).performClick();
        Intent video = AppDriver.nextStarted(course.requireActivity());
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());

        SlidingTabLayout tabs = course.requireView().findViewById(R.id.tab_layout);
        ((View) tabs.getTitleView(1).getParent()).performClick();
        CourseChildFragment endocrine = (CourseChildFragment) course.getFragment().get(1);
        AppDriver.row(list(course, 1), 0);
        assertEquals(1, endocrine.getList().size());
        assertEquals("胰岛素泵的使用", endocrine.getList().get(0).getTitle());
    }

    @Test
    public void refreshAfterTheSubscriptionsChangedReopensTheCourseTab() {
        AppDriver.signIn(AppDriver.newAccount());
        CourseFragment course = courseTab(null);
        assertEquals("推荐", titles(course, 1));
        AppDriver.row(list(course, 0), 0);
        // The subscriptions change after the tab has loaded, so the refresh that follows finds
        // them out of date and relaunches MainActivity with position 1.
        RetrofitUtil.getInstance().getRetrofitApi().departSave(SPUtils.getToken(AppDriver.context()), "11", "2").blockingFirst();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) course.getFragment().get(0).requireView().findViewById(R.id.srl_refresh)).autoRefresh();
        Intent main = AppDriver.nextStarted(course.requireActivity());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("position", 0));
    }

    @Test
    public void aRefreshWhoseTabCheckFailsEndsSoTheUserCanPullAgain() {
        AppDriver.signIn(AppDriver.newAccount());
        CourseFragment course = courseTab(null);
        assertEquals("推荐", titles(course, 1));
        AppDriver.row(list(course, 0), 0);
        com.scwang.smartrefresh.layout.SmartRefreshLayout srl = course.getFragment().get(0).requireView().findViewById(R.id.srl_refresh);
        // The failure is armed for the subscription check that the refresh sends, and that failure
        // shows the 网络问题 toast.
        TestBackend.get().failNext("department/api/departmentuser");
        srl.autoRefresh();
        TestBackend.idleUntil(() -> "网络问题".equals(AppDriver.lastToast()));
        // A true return means a new refresh could start, so the failed one has ended.
        assertTrue(srl.autoRefresh());
    }

    /** Subscribed to 内分泌科, both tabs loaded: tab's load-more is started (its reply failing if asked), then the screen is left. */
    private static void loadMoreThenLeave(int tab, String failing) {
        AppDriver.signIn(AppDriver.newAccount());
        RetrofitUtil.getInstance().getRetrofitApi().departSave(SPUtils.getToken(AppDriver.context()), "12", "2").blockingFirst();
        org.robolectric.android.controller.ActivityController<MainActivity> c = org.robolectric.Robolectric.buildActivity(MainActivity.class,
                new Intent(AppDriver.context(), MainActivity.class).putExtra("position", 1)).setup();
        CourseFragment course = (CourseFragment) c.get().getSupportFragmentManager().findFragmentByTag("easy_nav_1");
        assertEquals("推荐,内分泌科", titles(course, 2));
        AppDriver.row(list(course, 0), 0);
        AppDriver.row(list(course, 1), 0);
        // The failure is armed before load-more starts so that this load's reply is the one that
        // fails.
        if (failing != null) TestBackend.get().failNext(failing);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) course.getFragment().get(tab).requireView().findViewById(R.id.srl_refresh)).autoLoadMore();
        // The screen is destroyed while the load is outstanding; settle then lets the reply arrive
        // afterwards.
        c.pause().stop().destroy();
        AppDriver.settle();
    }

    @Test
    public void aDepartmentPageArrivingAfterTheScreenIsLeftIsDropped() {
        // The test passes if the late department page arrives without throwing.
        loadMoreThenLeave(1, null);
    }

    @Test
    public void aRecommendedPageFailingAfterTheScreenIsLeftIsDropped() {
        loadMoreThenLeave(0, "article/api/recommendcourse");
        // The late failure still shows its toast even though the screen is gone.
        assertEquals("网络问题", AppDriver.lastToast());
    }
}
