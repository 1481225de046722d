/*
 * Robolectric tests drive the home tab's NewHomeFragment inside MainActivity. They check the size
 * of each section, which screen each tap opens, and that the gated buttons send a guest to login.
 * A signed-in user likes and unlikes an article, follows and unfollows a department, and loads
 * more without the feed growing. The last test shows that coming back after loading more reloads
 * the first page. tap() and home() share the main field.
 */
package com.white.med.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.databinding.FragmentNewHomeBinding;
import com.white.med.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The home tab fills its sections from home/api/index; taps open their screens; like/follow gated. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobTest {
    /**
     * home() sets this field and tap() reads it, so home() must run first.
     */
    private MainActivity main;

    private FragmentNewHomeBinding home() {
        main = AppDriver.start(MainActivity.class);
        // A one-element array lets the lambda store the fragment it finds.
        NewHomeFragment[] f = new NewHomeFragment[1];
        TestBackend.idleUntil(() -> {
            for (Fragment x : main.getSupportFragmentManager().getFragments()) if (x instanceof NewHomeFragment && x.isResumed()) f[0] = (NewHomeFragment) x;
            return f[0] != null;
        });
        // Binding row 0 waits for the feed to load before the binding is used.
        AppDriver.row(f[0].binding.baseRecycler.recyclerView, 0);
        return f[0].binding;
    }

    /** Taps the view and returns "Screen|status or type extra" of what it started. */
    private String tap(View v) {
        v.performClick();
        android.content.Intent i = AppDriver.nextStarted(main);
        // The package is stripped from the class name and the status extra is used, else the type
        // extra, else -1; a banner tap gives "WebViewActivity|4".
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "") + "|" + i.getIntExtra("status", i.getIntExtra("type", -1));
    }

    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) AppDriver.row(rv, row).findViewById(id)).getText().toString();
    }

    @Test
    public void guestSeesTheFeedOpensEachScreenAndIsSentToLoginByGatedButtons() {
        FragmentNewHomeBinding b = home();
        ViewPager banner = (ViewPager) b.banner.getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(6, b.rvPopular.getAdapter().getItemCount());
        assertEquals(2, b.rvSelected.getAdapter().getItemCount());
        assertEquals(3, b.baseRecycler.recyclerView.getAdapter().getItemCount());
        TestBackend.idleUntil(() -> banner.getChildCount() > 0);
        assertEquals("WebViewActivity|4", tap(banner.getChildAt(0)));
        assertEquals("ArticleCaseDetailsActivity|0", tap(AppDriver.row(b.baseRecycler.recyclerView, 0)));
        assertEquals("ArticleCaseDetailsActivity|1", tap(AppDriver.row(b.rvSelected, 0)));
        assertEquals("FactoryDetailsActivity|-1", tap(AppDriver.row(b.rvPopular, 0).findViewById(R.id.iv_icon)));
        assertEquals("AllPopularActivity|-1", tap(b.popularMore));
        assertEquals("ArticleCaseListActivity|1", tap(b.selectedMore));
        assertEquals("ArticleCaseListActivity|0", tap(b.haoWenMore));
        assertEquals("SearchActivity|-1", tap(b.searchLayout));
        // Each of these taps must start LoginActivity for a guest.
        for (View gated : new View[]{AppDriver.row(b.baseRecycler.recyclerView, 0).findViewById(R.id.tv_like), AppDriver.row(b.rvPopular, 0).findViewById(R.id.fl_guan),
                b.btnSurvey, b.btnVisit, b.btnSpecial, b.btnGuide, b.btnClinical, b.ivEdit})
            assertEquals("LoginActivity|-1", tap(gated));
    }

    @Test
    public void signedInUserLikesAnArticleFollowsADepartmentAndPages() {
        AppDriver.signIn("13900000002");
        FragmentNewHomeBinding b = home();
        RecyclerView rv = b.baseRecycler.recyclerView;
        int n = Integer.parseInt(text(rv, 0, R.id.tv_like));
        AppDriver.row(rv, 0).findViewById(R.id.tv_like).performClick();
        TestBackend.idleUntil(() -> text(rv, 0, R.id.tv_like).equals(String.valueOf(n + 1)));
        // A second home() starts a new MainActivity and replaces main; it still shows n + 1, so
        // the like was stored by the backend.
        RecyclerView rv2 = home().baseRecycler.recyclerView;
        assertEquals(String.valueOf(n + 1), text(rv2, 0, R.id.tv_like));
        AppDriver.row(rv2, 0).findViewById(R.id.tv_like).performClick();
        TestBackend.idleUntil(() -> text(rv2, 0, R.id.tv_like).equals(String.valueOf(n)));

        // The follow label is flipped and then flipped back, whichever state it started in.
        String was = text(b.rvPopular, 1, R.id.tv_guan), now = was.equals("关注") ? "已关注" : "关注";
        for (String want : new String[]{now, was}) {
            AppDriver.row(b.rvPopular, 1).findViewById(R.id.fl_guan).performClick();
            TestBackend.idleUntil(() -> text(b.rvPopular, 1, R.id.tv_guan).equals(want));
        }

        b.srlRefresh.autoLoadMore();
        // The wait is meant to time out, and the caught error only marks that 600 ms passed; after
        // that the feed must still hold 3 items.
        try { TestBackend.idleUntil(() -> false, 600); } catch (AssertionError repliesHadTimeToArrive) { }
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    @Test
    public void comingBackAfterLoadingMoreReloadsTheFirstPage() {
        com.white.med.ui.activity.login.LoginBean.DataBean me = AppDriver.signIn(AppDriver.newAccount());
        TestBackend.get();
        org.robolectric.android.controller.ActivityController<MainActivity> c = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        NewHomeFragment[] home = new NewHomeFragment[1];
        TestBackend.idleUntil(() -> {
            for (Fragment x : c.get().getSupportFragmentManager().getFragments()) if (x instanceof NewHomeFragment && x.isResumed()) home[0] = (NewHomeFragment) x;
            return home[0] != null;
        });
        NewHomeFragment f = home[0];
        RecyclerView rv = f.binding.baseRecycler.recyclerView;
        int n = Integer.parseInt(text(rv, 0, R.id.tv_like));
        f.binding.srlRefresh.autoLoadMore();
        try { TestBackend.idleUntil(() -> false, 600); } catch (AssertionError repliesHadTimeToArrive) { }
        AppDriver.row(rv, 0).performClick();
        // Opening row 0 gives the article id, which is liked through the API outside the screen.
        String id = AppDriver.nextStarted(c.get()).getStringExtra("id");
        com.white.med.net.RetrofitUtil.getInstance().getRetrofitApi().articleLike(me.token, id).blockingFirst();
        // Pausing and resuming makes the fragment reload; the like shows on row 0 and the feed is
        // back to its 3 first-page items.
        c.pause().resume();
        TestBackend.idleUntil(() -> text(rv, 0, R.id.tv_like).equals(String.valueOf(n + 1)), 5_000);
        assertEquals(3, rv.getAdapter().getItemCount());
    }
}
