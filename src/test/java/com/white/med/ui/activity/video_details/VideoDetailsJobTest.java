/*
 * Robolectric tests drive VideoDetailsActivity. They check that the player gets the video URL from
 * the backend, and that like, collect, share, commenting and tapping a comment send a guest to the
 * login screen. A signed-in user toggles like and collect, posts, replies, copies, reports and
 * deletes comments, and copies the share link, which also raises the share count. Comments are
 * seeded straight through the Retrofit API, and the newest comment sits at index 0. Deleting or
 * posting after a second page has loaded reloads only the first page. A refresh whose detail
 * request fails still ends.
 */
package com.white.med.ui.activity.video_details;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.net.RetrofitUtil;
import com.white.med.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A course video handed to the player, its comments, like, collect and share (copy link), gated for guests. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailsJobTest {
    private static String text(VideoDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The next started intent is consumed by this check, so each gated tap must be followed by
     * exactly one call.
     */
    private static boolean toLogin(VideoDetailsActivity a) {
        return AppDriver.nextStarted(a).getComponent().getClassName().endsWith("LoginActivity");
    }

    @Test
    public void watchingCommentingLikingCollectingAndCopyingTheLink() {
        // A throwaway account posts the seed comment through the API; clearing the stored prefs
        // afterwards lets the page open as a guest.
        AppDriver.signIn(AppDriver.newAccount());
        String other = SPUtils.getUser(AppDriver.context()).id;
        RetrofitUtil.getInstance().getRetrofitApi().commentSave(SPUtils.getToken(AppDriver.context()), "8", "讲得很清楚", other, "", "0", "0").blockingFirst();
        SPUtils.clear(AppDriver.context());

        Intent i = new Intent(AppDriver.context(), VideoDetailsActivity.class).putExtra("title", "心电图快速判读").putExtra("id", "8");
        VideoDetailsActivity a = AppDriver.start(VideoDetailsActivity.class, i);
        RecyclerView rv = a.findViewById(R.id.rv_comment);
        AppDriver.row(rv, 0);
        // The player's data source is the backend's base URL plus the path of the video.
        assertEquals(TestBackend.get().baseUrl() + "media/v1.mp4", a.binding.jzVideo.jzDataSource.getCurrentUrl());
        assertEquals("心电图快速判读", text(a, R.id.tv_name));
        for (int id : new int[]{R.id.tv_zan, R.id.tv_collect, R.id.tv_share}) {
            AppDriver.click(a, id);
            assertTrue(toLogin(a));
        }
        AppDriver.sendComment(a, "游客");
        assertTrue(toLogin(a));
        AppDriver.row(rv, 0).performClick();
        assertTrue(toLogin(a));

        AppDriver.signIn(AppDriver.newAccount());
        for (int id : new int[]{R.id.tv_zan, R.id.tv_collect}) {
            // Each counter is clicked twice: the first click raises it by one and the second
            // lowers it back, so {n + 1, n} checks both directions.
            int n = Integer.parseInt(text(a, id));
            for (int want : new int[]{n + 1, n}) {
                AppDriver.click(a, id);
                TestBackend.idleUntil(() -> text(a, id).equals(String.valueOf(want)));
            }
        }
        AppDriver.sendComment(a, "收藏了");
        // A new comment is inserted at the top, so index 0 holds it once the reply arrives.
        TestBackend.idleUntil(() -> a.getList().get(0).getContent().equals("收藏了"));
        AppDriver.row(rv, 0).performClick();
        AppDriver.pickInDialog(0, "回复");
        AppDriver.sendComment(a, "补充");
        TestBackend.idleUntil(() -> a.getList().get(0).getChild_list().size() == 1);
        // The reply sits in the nested rv_second list of the parent comment's row.
        AppDriver.row(AppDriver.row(rv, 0).findViewById(R.id.rv_second), 0).performClick();
        AppDriver.pickInDialog(1, "复制");
        assertEquals("补充", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // Row 1 is the seed comment from the other account, which this user reports rather than
        // owns.
        AppDriver.row(rv, 1).performClick();
        AppDriver.pickInDialog(2, "举报");
        AppDriver.pickInDialog(1, "不友善内容");
        TestBackend.idleUntil(() -> "举报成功".equals(AppDriver.lastToast()));
        AppDriver.row(rv, 0).performClick();
        AppDriver.pickInDialog(2, "删除");
        AppDriver.answerDialog("是否确认要删除该评论？", "确认");
        // Deleting the user's own top comment leaves the seeded comment first again.
        TestBackend.idleUntil(() -> a.getList().get(0).getContent().equals("讲得很清楚"));

        int shares = Integer.parseInt(text(a, R.id.tv_share));
        AppDriver.click(a, R.id.tv_share);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tv_link).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the link copies it and closes the share dialog; both are waited for before the
        // clipboard is read.
        TestBackend.idleUntil(() -> cm.hasPrimaryClip() && !share.isShowing());
        assertEquals("https://share.example/app/article/show?id=8&type=2", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(String.valueOf(shares + 1), text(a, R.id.tv_share));
    }

    @Test
    public void aDeleteOrANewCommentAfterPageTwoReloadsFromPageOne() {
        AppDriver.signIn(AppDriver.newAccount());
        // Twelve comments, 第0条 to 第11条, so newest first the first page ends at 第2条 and a second
        // page exists.
        for (int k = 0; k < 12; k++) RetrofitUtil.getInstance().getRetrofitApi().commentSave(SPUtils.getToken(AppDriver.context()), "9", "第" + k + "条", "", "", "0", "0").blockingFirst();
        VideoDetailsActivity a = AppDriver.start(VideoDetailsActivity.class, new Intent(AppDriver.context(), VideoDetailsActivity.class).putExtra("id", "9"));
        RecyclerView rv = a.findViewById(R.id.rv_comment);
        AppDriver.row(rv, 9);
        ((SmartRefreshLayout) a.findViewById(R.id.srl_refresh)).autoLoadMore();
        TestBackend.idleUntil(() -> a.getList().size() > 10);
        AppDriver.row(rv, 0).performClick();
        AppDriver.pickInDialog(2, "删除");
        AppDriver.answerDialog("是否确认要删除该评论？", "确认");
        // After the delete removes 第11条, the list is rebuilt from page one: 第10条 is on top and the
        // list holds 10 entries, not the 11 that were loaded.
        TestBackend.idleUntil(() -> a.getList().get(0).getContent().equals("第10条"));
        assertEquals(10, a.getList().size());
        ((SmartRefreshLayout) a.findViewById(R.id.srl_refresh)).autoLoadMore();
        TestBackend.idleUntil(() -> a.getList().size() > 10);
        AppDriver.sendComment(a, "新评论");
        TestBackend.idleUntil(() -> a.getList().get(0).getContent().equals("新评论"));
        // A new comment after a second load likewise reloads page one, which leaves 10 entries
        // with the new one first.
        assertEquals(10, a.getList().size());
    }

    @Test
    public void aRefreshWhoseDetailFailsEnds() {
        // Id 404 makes the detail request fail, which shows a first toast on start.
        VideoDetailsActivity a = AppDriver.start(VideoDetailsActivity.class, new Intent(AppDriver.context(), VideoDetailsActivity.class).putExtra("id", "404"));
        TestBackend.idleUntil(() -> ShadowToast.shownToastCount() == 1);
        SmartRefreshLayout srl = a.findViewById(R.id.srl_refresh);
        // autoRefresh returns true only if a refresh can start, so the second call proves that the
        // failed refresh ended.
        assertTrue(srl.autoRefresh());
        TestBackend.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("内容不存在", AppDriver.lastToast());
        assertTrue(srl.autoRefresh());
    }
}
