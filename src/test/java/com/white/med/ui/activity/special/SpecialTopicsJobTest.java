/*
 * Walks the special-topic flow across SpecialListActivity and SpecialDetailActivity. The list
 * screen shows every topic in rv_list and the followed ones in rv_follow. Following from the list
 * sets the topic's status to "1" and shows the followed row. The detail page then toggles a like
 * twice and unfollows, and the list is refreshed before it is expected to show status "0" again.
 */
package com.white.med.ui.activity.special;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.ui.activity.article_case_details.ArticleCaseDetailsActivity;
import com.white.med.ui.activity.special.adapter.SpecialFollowAdapter;
import com.white.med.ui.activity.special.adapter.SpecialListAdapter;
import com.white.med.ui.activity.special.bean.SpecialDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Following a topic moves it into the followed row; its page lists items with like and unfollow. */
@RunWith(RobolectricTestRunner.class)
public class SpecialTopicsJobTest {
    private static String text(View a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void followATopicThenLikeAndUnfollowOnItsPage() {
        AppDriver.signIn("13900000002");
        SpecialListActivity topics = AppDriver.start(SpecialListActivity.class);
        RecyclerView all = topics.findViewById(R.id.rv_list), followed = topics.findViewById(R.id.rv_follow);
        SpecialListAdapter listAdapter = (SpecialListAdapter) all.getAdapter();
        // Asking for row 1 makes sure at least two topics have loaded.
        AppDriver.row(all, 1);
        assertEquals("0", listAdapter.getData().get(0).getStatus());
        // With no topic followed, rv_follow is hidden.
        assertEquals(View.GONE, followed.getVisibility());

        // tv_guanzhu on row 0 follows that topic; the followed row appears once the reply has been
        // handled.
        AppDriver.row(all, 0).findViewById(R.id.tv_guanzhu).performClick();
        TestBackend.idleUntil(() -> followed.getVisibility() == View.VISIBLE);
        assertEquals("1", listAdapter.getData().get(0).getStatus());
        SpecialFollowAdapter followAdapter = (SpecialFollowAdapter) followed.getAdapter();
        assertEquals(1, followAdapter.getData().size());
        assertEquals("临床思维训练营", followAdapter.getData().get(0).getName());
        AppDriver.row(followed, 0).performClick();
        Intent open = AppDriver.nextStarted(topics);
        // The detail screen receives the topic id as a string extra.
        assertEquals("1", open.getStringExtra("id"));

        SpecialDetailActivity page = AppDriver.start(SpecialDetailActivity.class, open);
        // Views are looked up from the decor view, which holds the whole window's hierarchy.
        View root = page.getWindow().getDecorView();
        RecyclerView items = root.findViewById(R.id.recycler_view);
        AppDriver.row(items, 0);
        assertEquals("临床思维训练营|通过真实问题训练临床思维。", text(root, R.id.tv_name) + "|" + text(root, R.id.tv_content));
        assertEquals("已关注", text(root, R.id.btn_follow));
        // getList holds the topic's items, and this topic has two.
        assertEquals(2, page.getList().size());
        SpecialDetailBean.Data.Info.Article first = page.getList().get(0);
        // The like count and like flag are saved as strings before toggling, so the expected count
        // can be computed from them.
        String likes = first.getLikes(), liked = first.is_like();
        AppDriver.row(items, 0).findViewById(R.id.tv_like).performClick();
        TestBackend.idleUntil(() -> !page.getList().get(0).is_like().equals(liked));
        // The count moves by one toward the new state: with likes "5" and liked "0", liking gives
        // 6; with liked "1", unliking gives 4.
        assertEquals(Integer.parseInt(likes) + ("0".equals(liked) ? 1 : -1), Integer.parseInt(page.getList().get(0).getLikes()));
        AppDriver.row(items, 0).findViewById(R.id.tv_like).performClick();
        // A second tap sets the flag back to its first state.
        TestBackend.idleUntil(() -> page.getList().get(0).is_like().equals(liked));
        // Row 1 opens ArticleCaseDetailsActivity.
        AppDriver.row(items, 1).performClick();
        assertEquals(ArticleCaseDetailsActivity.class.getName(), AppDriver.nextStarted(page).getComponent().getClassName());

        AppDriver.click(page, R.id.btn_follow);
        // btn_follow reading "点击关注" marks the unfollow as done.
        TestBackend.idleUntil(() -> text(root, R.id.btn_follow).equals("点击关注"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) topics.findViewById(R.id.srl_refresh)).autoRefresh();
        TestBackend.idleUntil(() -> followed.getVisibility() == View.GONE);
        assertEquals("0", listAdapter.getData().get(0).getStatus());
    }
}
