/*
 * Drives ArticleCaseListActivity under Robolectric against the test backend, with type 0 for
 * articles and type 1 for cases. Each test starts the activity with that extra and finds the
 * recommended and all tabs by the "type" argument their fragments carry. It then checks row
 * counts, paging, the like or collect count toggle, and the intents that row and search taps
 * start. The last test destroys the activity while a load-more request is pending and lets the
 * queued work settle.
 */
package com.white.med.ui.activity.article_case_details;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.net.RetrofitUtil;
import com.white.med.ui.activity.login.LoginActivity;
import com.white.med.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Article and case lists, two tabs each, paged; like (articles) and collect (cases) toggle; taps open details. */
@RunWith(RobolectricTestRunner.class)
public class ArticleCaseListJobTest {
    /**
     * Only the "type" extra is set, so the activity chooses the search hint and the list contents
     * from it alone.
     */
    private ArticleCaseListActivity open(int type) {
        return AppDriver.start(ArticleCaseListActivity.class, new Intent(AppDriver.context(), ArticleCaseListActivity.class).putExtra("type", type));
    }

    /** The list of the tab whose fragment was made with this type ("1" recommended, "0" all). */
    static RecyclerView tab(ArticleCaseListActivity a, String type) {
        // A one-slot array lets the lambda below record the fragment it finds, because locals
        // captured by a lambda must be effectively final.
        Fragment[] f = new Fragment[1];
        // Polls until a fragment with a matching "type" argument has inflated its view, because
        // tab fragments need not exist when the activity first returns.
        TestBackend.idleUntil(() -> {
            for (Fragment x : a.getSupportFragmentManager().getFragments())
                if (x.getArguments() != null && type.equals(x.getArguments().getString("type")) && x.getView() != null) f[0] = x;
            return f[0] != null;
        });
        return f[0].requireView().findViewById(R.id.recycler_view);
    }

    /** Taps the first row's like (articles) or collect (cases) twice: the count goes up by one, then back. */
    static void toggleTwice(RecyclerView rv) {
        // The count text must parse as an integer, and it is read once as the baseline: with 4
        // shown, the loop expects 5 after the first tap and 4 after the second.
        int n = Integer.parseInt(((TextView) AppDriver.row(rv, 0).findViewById(R.id.tv_like)).getText().toString());
        for (int want : new int[]{n + 1, n}) {
            // The row is looked up again on each pass rather than kept, so the click and the wait
            // both act on the view bound at position 0 at that moment.
            AppDriver.row(rv, 0).findViewById(R.id.tv_like).performClick();
            TestBackend.idleUntil(() -> ((TextView) AppDriver.row(rv, 0).findViewById(R.id.tv_like)).getText().toString().equals(String.valueOf(want)));
        }
    }

    @Test
    public void articleTabsPageAndLikeToggles() {
        AppDriver.signIn(AppDriver.newAccount());
        // The saves block until done, so the five articles exist before the list first loads; each
        // save needs the signed-in token.
        for (int i = 0; i < 5; i++)
            RetrofitUtil.getInstance().getRetrofitApi().articleSave(SPUtils.getToken(AppDriver.context()), "article/api/save",
                    "列表翻页样例" + i, "32", "3", "<p>正文</p>").blockingFirst();
        ArticleCaseListActivity a = open(0);
        assertEquals("搜索文章", a.binding.edSearch.getText().toString());
        RecyclerView rec = tab(a, "1"), all = tab(a, "0");
        AppDriver.row(rec, 0);
        // The recommended tab holds exactly three rows here, while the all tab must reach a full
        // first page of ten.
        assertEquals(3, rec.getAdapter().getItemCount());
        TestBackend.idleUntil(() -> all.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) all.getParent()).autoLoadMore();
        TestBackend.idleUntil(() -> all.getAdapter().getItemCount() > 10);

        toggleTwice(rec);

        AppDriver.row(rec, 0).performClick();
        // Article details are opened with status 0, whereas the case test below expects 1.
        assertEquals(0, AppDriver.nextStarted(a).getIntExtra("status", -1));
        a.binding.searchLayout.performClick();
        assertEquals(0, AppDriver.nextStarted(a).getIntExtra("type", -1));
    }

    @Test
    public void caseTabsCollectOnlyWhenSignedIn() {
        // No one is signed in yet, so the collect tap below must divert to the login screen
        // instead of calling the backend.
        ArticleCaseListActivity a = open(1);
        assertEquals("搜索病例", a.binding.edSearch.getText().toString());
        RecyclerView rec = tab(a, "1"), all = tab(a, "0");
        AppDriver.row(rec, 1);
        TestBackend.idleUntil(() -> all.getAdapter().getItemCount() >= 3);
        assertEquals(2, rec.getAdapter().getItemCount());
        AppDriver.row(rec, 0).findViewById(R.id.tv_like).performClick();
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted(a).getComponent().getClassName());

        // Signing in afterwards lets the same activity's collect taps reach the backend without
        // restarting it.
        AppDriver.signIn("13800000003");
        toggleTwice(rec);
        AppDriver.row(all, 0).performClick();
        assertEquals(1, AppDriver.nextStarted(a).getIntExtra("status", -1));
    }

    @Test
    public void leavingWhileMoreArticlesLoadDropsThem() {
        // The activity is built with Robolectric directly so the test keeps the controller and can
        // drive the lifecycle; the backend is obtained first.
        TestBackend.get();
        org.robolectric.android.controller.ActivityController<ArticleCaseListActivity> c = org.robolectric.Robolectric.buildActivity(ArticleCaseListActivity.class,
                new Intent(AppDriver.context(), ArticleCaseListActivity.class).putExtra("type", 0)).setup();
        RecyclerView all = tab(c.get(), "0");
        AppDriver.row(all, 0);
        ((SmartRefreshLayout) all.getParent()).autoLoadMore();
        // Destroyed while the load-more request is still in flight; the test passes if settling
        // the remaining work raises nothing once the activity is gone.
        c.pause().stop().destroy();
        AppDriver.settle();
    }
}
