/*
 * Robolectric tests drive the 介绍 tab, IntroduceFragment, of a SuperPlayerActivity opened with
 * group_id, is_record and status extras. An upcoming live shows a countdown and a booking button
 * that turns into a share prompt once booked. A past live is liked, commented on, replied to,
 * copied, deleted, reported, collected and shared. The helpers find a comment row by its content
 * and pick entries from the menu dialog the row opens. LiveRoom.mine confirms the stored result of
 * each action. The last test pulls to refresh and load more on an upcoming live.
 */
package com.white.med.ui.fragment.introduce;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.net.RetrofitUtil;
import com.white.med.ui.activity.article_case_details.bean.CommentBean;
import com.white.med.ui.activity.live.LiveRoom;
import com.white.med.ui.activity.live.SuperPlayerActivity;
import com.white.med.ui.activity.login.LoginBean;
import com.white.med.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** A live's 介绍 tab: booking an upcoming live; liking, commenting, replying, copying, deleting, reporting,
 *  collecting and sharing a past one. */
@RunWith(RobolectricTestRunner.class)
public class IntroduceJobTest {
    private static IntroduceFragment intro(String stream, boolean record, String status) {
        SuperPlayerActivity room = AppDriver.start(SuperPlayerActivity.class, new Intent(AppDriver.context(), SuperPlayerActivity.class)
                .putExtra("group_id", stream).putExtra("is_record", record).putExtra("status", status));
        IntroduceFragment[] f = new IntroduceFragment[1];
        TestBackend.idleUntil(() -> {
            for (Fragment c : room.getSupportFragmentManager().getFragments()) if (c instanceof IntroduceFragment && c.getView() != null) f[0] = (IntroduceFragment) c;
            // The fragment is used only once its view exists and its title has been filled in.
            return f[0] != null && !((TextView) f[0].requireView().findViewById(R.id.tv_title)).getText().toString().isEmpty();
        });
        return f[0];
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    private static int row(IntroduceFragment f, String content) {
        // Returns -1 when no comment has this content, so callers can wait for it to appear.
        for (int i = 0; i < f.getList().size(); i++) if (f.getList().get(i).getContent().equals(content)) return i;
        return -1;
    }

    /** Taps a comment row, then the menu entry of the OCDialog it opens. */
    private static void menu(IntroduceFragment f, String content, String entry) {
        // Tapping a comment opens a menu dialog, and that dialog's list holds the entries.
        LiveRoom.row(f.requireView().findViewById(R.id.recyclerView), row(f, content)).performClick();
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // The loop has no upper bound; it stops at the first entry whose text matches.
        for (int i = 0; ; i++) if (((TextView) AppDriver.row(items, i).findViewById(R.id.tv)).getText().toString().equals(entry)) {
            AppDriver.row(items, i).performClick();
            return;
        }
    }

    private static void send(EditText ed, String text) {
        ed.setText(text);
        // Comments are sent through the editor's send action, not a button.
        ed.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void upcomingLiveCountsDownThenBooksAndOffersSharing() {
        AppDriver.signIn(AppDriver.newAccount());
        // Live stream live_2, not recorded, with status "2", is the upcoming case, so it shows the
        // countdown and the booking button.
        IntroduceFragment f = intro("live_2", false, "2");
        assertEquals(View.VISIBLE, f.requireView().findViewById(R.id.count_down_layout).getVisibility());
        assertEquals("立即预约", text(f, R.id.btn_submit));
        f.requireView().findViewById(R.id.btn_submit).performClick();
        TestBackend.idleUntil(() -> text(f, R.id.btn_submit).equals("已预约，分享好友"));
        assertEquals("1", LiveRoom.mine("live_2", "appointment"));
        f.requireView().findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_link).performClick();
        TestBackend.idleUntil(() -> LiveRoom.clipboard().equals(Constants.SHARE_LIVE_URL + "roomId=live_2"));
    }

    @Test
    public void pastLiveLikesCommentsRepliesCopiesDeletesReportsCollectsAndShares() {
        LoginBean.DataBean other = AppDriver.signIn(AppDriver.newAccount());
        // The other account's comment is posted through the API so that the user signed in next
        // has someone else's comment to report.
        RetrofitUtil.getInstance().getRetrofitApi().liveComment(other.token, "live_4", "讲得很清楚", other.user.id, other.user.nickname, "0", "0").blockingFirst();
        AppDriver.signIn(AppDriver.newAccount());
        IntroduceFragment f = intro("live_4", true, "4");
        AppDriver.row(f.requireView().findViewById(R.id.recyclerView), 0);

        int likes = Integer.parseInt(text(f, R.id.tv_zan));
        f.requireView().findViewById(R.id.tv_zan).performClick();
        TestBackend.idleUntil(() -> text(f, R.id.tv_zan).equals(String.valueOf(likes + 1)));
        assertEquals("1", LiveRoom.mine("live_4", "like"));

        EditText ed = f.requireView().findViewById(R.id.ed_comment);
        send(ed, "很有帮助");
        TestBackend.idleUntil(() -> row(f, "很有帮助") >= 0);
        menu(f, "很有帮助", "回复");
        // After 回复, the same comment box sends the reply, which then shows up in the parent
        // comment's child_list.
        send(ed, "补充一点");
        TestBackend.idleUntil(() -> !f.getList().get(row(f, "很有帮助")).getChild_list().isEmpty());
        CommentBean.Data.DataBean mine = f.getList().get(row(f, "很有帮助"));
        assertEquals("补充一点", mine.getChild_list().get(0).getContent());

        menu(f, "很有帮助", "复制");
        assertEquals("很有帮助", LiveRoom.clipboard());
        menu(f, "很有帮助", "删除");
        AppDriver.answerDialog("是否确认要删除该评论？", "确认");
        TestBackend.idleUntil(() -> "删除成功".equals(AppDriver.lastToast()));
        menu(f, "讲得很清楚", "举报");
        // The first reason in the report dialog is picked.
        AppDriver.row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 0).performClick();
        TestBackend.idleUntil(() -> "举报成功".equals(AppDriver.lastToast()));

        int collects = Integer.parseInt(text(f, R.id.tv_collect));
        f.requireView().findViewById(R.id.tv_collect).performClick();
        TestBackend.idleUntil(() -> text(f, R.id.tv_collect).equals(String.valueOf(collects + 1)));
        assertEquals("1", LiveRoom.mine("live_4", "collection"));
        f.requireView().findViewById(R.id.tv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_link).performClick();
        TestBackend.idleUntil(() -> LiveRoom.clipboard().equals(Constants.SHARE_LIVE_URL + "roomId=live_4"));
    }

    @Test
    public void pullingOnAnUpcomingLiveRefreshesAndLoadsMoreWithoutCrashing() {
        AppDriver.signIn(AppDriver.newAccount());
        IntroduceFragment f = intro("live_2", false, "2");
        com.scwang.smartrefresh.layout.SmartRefreshLayout srl = f.requireView().findViewById(R.id.srl_refresh);
        AppDriver.withoutCrash(() -> {
            srl.autoRefresh();
            // Waits until autoLoadMore returns true, which it does only when nothing else is
            // running; the refresh has to end before the first succeeds, and that load before the
            // second.
            TestBackend.idleUntil(srl::autoLoadMore, 5_000); // the refresh has ended, a load-more starts
            TestBackend.idleUntil(srl::autoLoadMore, 5_000); // and that one has ended too
        });
    }
}
