/*
 * Checks SearchActivity's hot words, its stored search history and the result screen. search types
 * a word and fires the keyboard search action on ed_search. Results open in SpActivity, where tab
 * finds a fragment by its "type" argument and allMatch waits for a row count and then checks that
 * titles contain the word. The first test seeds eleven matching articles so the results go past
 * one page; the second fills the history past its limit.
 */
package com.white.med.ui.activity.search;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.net.RetrofitUtil;
import com.white.med.ui.activity.s_r_c.SpActivity;
import com.white.med.util.SPUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Hot words, the kept history, and a search listing matching articles, cases and videos in tabs. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {
    private static void search(SearchActivity s, String word) {
        EditText ed = s.findViewById(R.id.ed_search);
        ed.setText(word);
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static RecyclerView tab(SpActivity a, int type) {
        // A one-element array carries the fragment out of the lambda, since locals the lambda
        // captures must be effectively final.
        Fragment[] f = new Fragment[1];
        TestBackend.idleUntil(() -> {
            // A fragment is taken only when its type argument matches and its view exists; types
            // 0, 1 and 2 hold articles, cases and videos.
            for (Fragment x : a.getSupportFragmentManager().getFragments())
                if (x.getArguments() != null && x.getArguments().getInt("type", -1) == type && x.getView() != null) f[0] = x;
            return f[0] != null;
        });
        return f[0].requireView().findViewById(R.id.recycler_view);
    }

    private static void allMatch(RecyclerView rv, int n, int titleId, String word) {
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() == n);
        // At most three rows are checked; with n of 1 only row 0 is.
        for (int i = 0; i < Math.min(n, 3); i++)
            assertTrue(((TextView) AppDriver.row(rv, i).findViewById(titleId)).getText().toString().contains(word));
    }

    @Test
    public void searchListsMatchesInEachTabAndPages() {
        AppDriver.signIn(AppDriver.newAccount());
        // Eleven articles titled 儿童检索样例0 to 儿童检索样例10 give one match more than the ten shown at
        // first.
        for (int i = 0; i < 11; i++)
            RetrofitUtil.getInstance().getRetrofitApi().articleSave(SPUtils.getToken(AppDriver.context()), "article/api/save",
                    "儿童检索样例" + i, "32", "3", "<p>正文</p>").blockingFirst();
        SearchActivity s = AppDriver.start(SearchActivity.class);
        TagFlowLayout hot = s.findViewById(R.id.tag_hot);
        // Six hot words are expected once the hot list has loaded.
        TestBackend.idleUntil(() -> hot.getChildCount() == 6);
        search(s, "");
        assertEquals("请输入搜索的内容", AppDriver.lastToast());
        // An empty search shows a toast and starts no activity.
        assertEquals(null, org.robolectric.Shadows.shadowOf(s.getApplication()).getNextStartedActivity());

        search(s, "儿童");
        Intent i = AppDriver.nextStarted(s);
        assertEquals("儿童", i.getStringExtra("title"));
        SpActivity sp = AppDriver.start(SpActivity.class, i);
        RecyclerView articles = tab(sp, 0), cases = tab(sp, 1);
        // The first page shows 10 of the 11 matches; autoLoadMore fetches the eleventh.
        allMatch(articles, 10, R.id.tv_title, "儿童");
        ((SmartRefreshLayout) articles.getParent()).autoLoadMore();
        TestBackend.idleUntil(() -> articles.getAdapter().getItemCount() == 11);
        allMatch(cases, 1, R.id.tv_title, "儿童");
        // setCurrentTab(2) shows the video tab, so its fragment has a view for tab to find.
        sp.<com.flyco.tablayout.SlidingTabLayout>findViewById(R.id.tab_layout).setCurrentTab(2);
        // Video rows carry the matched word in tv_name rather than tv_title.
        allMatch(tab(sp, 2), 1, R.id.tv_name, "儿童");
        AppDriver.row(tab(sp, 2), 0).performClick();
        assertEquals("com.white.med.ui.activity.video_details.VideoDetailsActivity", AppDriver.nextStarted(sp).getComponent().getClassName());
    }

    @Test
    public void historyKeepsTheTenLatestInOrderAndIsClearedAfterConfirming() {
        SearchActivity s = AppDriver.start(SearchActivity.class);
        assertEquals(View.GONE, s.findViewById(R.id.group).getVisibility());
        // Eleven searches, 词0 to 词10, are one more than the ten kept.
        for (int i = 0; i < 11; i++) search(s, "词" + i);
        // The oldest entry, 词0, is dropped; the rest are stored oldest first and comma-separated
        // under his_list.
        assertEquals("词1,词2,词3,词4,词5,词6,词7,词8,词9,词10", SPUtils.get(s, "his_list", ""));
        assertEquals(10, s.<TagFlowLayout>findViewById(R.id.tag_his).getChildCount());
        assertEquals(View.VISIBLE, s.findViewById(R.id.group).getVisibility());
        AppDriver.click(s, R.id.iv_delete);
        // Only after the dialog is answered with "确认" is the stored list emptied and the group
        // hidden.
        AppDriver.answerDialog("确认删除历史记录吗?", "确认");
        assertEquals("", SPUtils.get(s, "his_list", ""));
        assertEquals(View.GONE, s.findViewById(R.id.group).getVisibility());
    }
}
