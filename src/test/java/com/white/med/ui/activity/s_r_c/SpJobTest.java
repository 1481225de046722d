/*
 * Checks the 我的发布 screen, SpActivity opened with status 1, against posts the test creates itself
 * through RetrofitApi.articleSave. The article and the case are saved under separate paths. tab
 * returns a tab's list once its fragment has a view. The first test expects each tab to hold
 * exactly its one post. The second drives the activity's lifecycle by hand to destroy it while a
 * next-page request is still outstanding.
 */
package com.white.med.ui.activity.s_r_c;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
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

/** 我的发布 lists the user's own articles and cases (article/api/index with the user's id). */
@RunWith(RobolectricTestRunner.class)
public class SpJobTest {
    private static RecyclerView tab(SpActivity a, int i) {
        Fragment f = a.getFragment().get(i);
        // requireView throws while the fragment has no view, so the helper waits for one first.
        TestBackend.idleUntil(() -> f.getView() != null);
        return f.requireView().findViewById(R.id.recycler_view);
    }

    @Test
    public void myPostsListOnlyMyArticlesAndCases() {
        LoginBean.DataBean me = AppDriver.signIn(AppDriver.newAccount());
        RetrofitApi api = RetrofitUtil.getInstance().getRetrofitApi();
        // The account is new, so these two saves are the only posts it owns.
        api.articleSave(me.token, "article/api/save", "我的文章", "11", "1", "<p>正文</p>").blockingFirst();
        api.articleSave(me.token, "article/api/caseSave", "我的病例", "11", "1", "<p>病例</p>").blockingFirst();
        SpActivity a = AppDriver.start(SpActivity.class, new Intent(AppDriver.context(), SpActivity.class).putExtra("status", 1).putExtra("title", "我的发布"));
        assertEquals(2, ((SlidingTabLayout) a.findViewById(R.id.tab_layout)).getTabCount());
        for (int i = 0; i < 2; i++) {
            RecyclerView rv = tab(a, i);
            assertEquals(i == 0 ? "我的文章" : "我的病例", ((TextView) AppDriver.row(rv, 0).findViewById(R.id.tv_title)).getText().toString());
            // Exactly one row per tab shows that only this user's post is listed there.
            assertEquals(1, rv.getAdapter().getItemCount());
            AppDriver.row(rv, 0).performClick();
            // The started screen receives the tab index as status: 0 for the article and 1 for the
            // case.
            assertEquals(i, AppDriver.nextStarted(a).getIntExtra("status", -1));
        }
    }

    @Test
    public void leavingWhileMoreOfMyPostsLoadDropsThem() {
        LoginBean.DataBean me = AppDriver.signIn(AppDriver.newAccount());
        RetrofitUtil.getInstance().getRetrofitApi().articleSave(me.token, "article/api/save", "我的文章", "11", "1", "<p>正文</p>").blockingFirst();
        // An ActivityController is built here instead of using AppDriver.start, so the test can
        // pause, stop and destroy the activity itself.
        org.robolectric.android.controller.ActivityController<SpActivity> c = org.robolectric.Robolectric.buildActivity(SpActivity.class,
                new Intent(AppDriver.context(), SpActivity.class).putExtra("status", 1).putExtra("title", "我的发布")).setup();
        RecyclerView rv = tab(c.get(), 0);
        // Touching row 0 makes sure the first page is bound before more is requested.
        AppDriver.row(rv, 0);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) c.get().getFragment().get(0).requireView().findViewById(R.id.srl_refresh)).autoLoadMore();
        // Destroying right after autoLoadMore leaves that request pending. settle lets it
        // complete, and the test passes as long as nothing is thrown while the late page is
        // handled.
        c.pause().stop().destroy();
        AppDriver.settle();
    }
}
