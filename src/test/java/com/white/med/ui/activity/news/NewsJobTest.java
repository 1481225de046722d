/*
 * Drives the notices tab of NewsActivity against the test backend. Helpers build the activity,
 * wait for the NoticeFragment nested in the first NewsFragment to resume and return its view, read
 * a badge (text, or "-" when hidden), open a notice list from a header entry, and get a dialog's
 * list. Tests check that recreation keeps a single NewsFragment and that resuming after load-more
 * reloads only page one. A full flow has a second account like, comment on and follow the user,
 * then checks the badges, lists, replies, report, delete and follow-back. The badges must be
 * cleared afterwards.
 */
package com.white.med.ui.activity.news;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendHooks;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.net.RetrofitApi;
import com.white.med.net.RetrofitUtil;
import com.white.med.ui.activity.login.LoginBean;
import com.white.med.ui.activity.notice.NoticeActivity;
import com.white.med.ui.fragment.news.NewsFragment;
import com.white.med.ui.fragment.notice.NoticeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** The notices tab's badges and messages, and the likes, comments and follows the user received. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobTest {
    private static View notice() {
        return notice(Robolectric.buildActivity(NewsActivity.class).setup());
    }

    private static View notice(ActivityController<NewsActivity> c) {
        // Called before the fragments start requesting, so the backend is running when their calls
        // go out.
        TestBackend.get();
        NewsActivity n = c.get();
        // One-element array so the lambda can store the fragment it finds; captured locals must be
        // effectively final.
        Fragment[] f = new Fragment[1];
        // The NoticeFragment lives in NewsFragment's child manager and resumes only after the
        // looper runs, so the lookup repeats until a resumed one is present.
        TestBackend.idleUntil(() -> {
            for (Fragment x : ((NewsFragment) n.getSupportFragmentManager().getFragments().get(0)).getChildFragmentManager().getFragments())
                if (x instanceof NoticeFragment && x.isResumed()) f[0] = x;
            return f[0] != null;
        });
        return f[0].requireView();
    }

    private static String badge(View v, int id) {
        TextView t = v.findViewById(id);
        // Hidden badges read as "-", so a test can tell "nothing unread" apart from a shown count.
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "-";
    }

    private static NoticeActivity list(View notice, int id) {
        notice.findViewById(id).performClick();
        // The notice view's context is the hosting activity. The intent it started is replayed
        // into a real NoticeActivity.
        Intent i = AppDriver.nextStarted((android.app.Activity) notice.getContext());
        return AppDriver.start(NoticeActivity.class, i);
    }

    private static RecyclerView rv(android.app.Dialog d) {
        return d.findViewById(R.id.recycler_view);
    }

    @Test
    public void recreatedNewsScreenKeepsOneNewsFragment() {
        AppDriver.signIn(AppDriver.newAccount());
        ActivityController<NewsActivity> c = Robolectric.buildActivity(NewsActivity.class).setup();
        c.recreate();
        assertEquals(1, c.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NewsFragment).count());
    }

    @Test
    public void comingBackAfterLoadingMoreNoticesReloadsTheFirstPage() {
        AppDriver.signIn(AppDriver.newAccount());
        // Extra message data is added through the backend hook so the notice list runs past ten
        // rows. The returned Runnable reverts it and runs in finally, keeping the data intact for
        // other tests.
        Runnable undo = BackendHooks.copy(TestBackend.get(), "messages", 1, 8);
        try {
            ActivityController<NewsActivity> c = Robolectric.buildActivity(NewsActivity.class).setup();
            View notice = notice(c);
            RecyclerView rv = notice.findViewById(R.id.recycler_view);
            // Binding row 9 fills page one with ten rows, and load-more then brings row 10, giving
            // eleven.
            AppDriver.row(rv, 9);
            ((SmartRefreshLayout) notice.findViewById(R.id.srl_refresh)).autoLoadMore();
            AppDriver.row(rv, 10);
            // Pause and resume must reload from page one. The reload happens later, so the wait is
            // for the count to stop being 11, and the count must then be 10.
            c.pause().resume();
            TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() != 11);
            assertEquals(10, rv.getAdapter().getItemCount());
        } finally {
            undo.run();
        }
    }

    @Test
    public void receivedLikesCommentsAndFollowsAreShownAndHandled() {
        RetrofitApi api = RetrofitUtil.getInstance().getRetrofitApi();
        LoginBean fan = api.login(AppDriver.newAccount(), AppDriver.PASSWORD).blockingFirst();
        LoginBean.DataBean me = AppDriver.signIn(AppDriver.newAccount());
        // Seeding: the user comments on live 1, and the fan replies to it. The user saves an
        // article, which the fan likes and comments on, and the fan follows the user. The expected
        // badges are therefore 1 follow, 1 like and 2 comments.
        api.liveComment(me.token, "1", "讲得好", me.user.id, "", "0", "0").blockingFirst();
        String mine = String.valueOf(api.liveCommentList(me.token, "1", 1).blockingFirst().getData().getList().get(0).getId());
        api.liveComment(fan.data.token, "1", "同感", fan.data.user.id, "", mine, me.user.id).blockingFirst();
        api.articleSave(me.token, "article/api/save", "门诊随笔", "11", "1", "<p>正文</p>").blockingFirst();
        String aid = api.articleSp(me.token, me.user.id, "", "1", 1).blockingFirst().getData().getList().get(0).getId();
        api.articleLike(fan.data.token, aid).blockingFirst();
        api.commentSave(fan.data.token, aid, "写得很好", fan.data.user.id, "", "0", "0").blockingFirst();
        api.usersCollect(fan.data.token, me.user.id).blockingFirst();

        View notice = notice();
        // Badges load after the view appears. The follow badge is the signal, after which likes
        // and comments are read: 1 like, and 2 comments from the live reply plus the article
        // comment.
        TestBackend.idleUntil(() -> badge(notice, R.id.follow_num).equals("1"));
        assertEquals("1|2", badge(notice, R.id.zan_num) + "|" + badge(notice, R.id.comment_num));
        AppDriver.row(notice.findViewById(R.id.recycler_view), 0).performClick();
        Intent web = AppDriver.nextStarted((android.app.Activity) notice.getContext());
        // The first message row opens a screen whose "status" extra must be 3.
        assertEquals(3, web.getIntExtra("status", 0));

        NoticeActivity likes = list(notice, R.id.tv_zan);
        View like = AppDriver.row(likes.findViewById(R.id.recycler_view), 0);
        assertEquals(fan.data.user.nickname, ((TextView) like.findViewById(R.id.tv_name)).getText().toString());
        like.findViewById(R.id.iv_head).performClick();
        // Tapping the liker's avatar must open their doctor page; only the trailing class name is
        // compared.
        assertEquals("DoctorDetailsActivity", AppDriver.nextStarted(likes).getComponent().getShortClassName().replaceAll(".*\\.", ""));

        NoticeActivity comments = list(notice, R.id.tv_comment);
        RecyclerView crv = comments.findViewById(R.id.recycler_view);
        View c = AppDriver.row(crv, 0);
        assertEquals("写得很好", ((TextView) c.findViewById(R.id.tv_content)).getText().toString());
        c.findViewById(R.id.tv_reply).performClick();
        EditText reply = ShadowDialog.getLatestDialog().findViewById(R.id.ed_comment);
        reply.setText("谢谢");
        // Sending through the IME action posts the reply. The fan's who-commented list then grows
        // to one and later two, and every entry must carry the user's nickname.
        reply.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestBackend.idleUntil(() -> api.whoComment(fan.data.token, 1).blockingFirst().getData().getList().size() == 1);
        AppDriver.row(crv, 1).findViewById(R.id.tv_reply).performClick();
        reply = ShadowDialog.getLatestDialog().findViewById(R.id.ed_comment);
        reply.setText("谢谢关注");
        reply.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestBackend.idleUntil(() -> api.whoComment(fan.data.token, 1).blockingFirst().getData().getList().size() == 2);
        for (com.white.med.ui.activity.notice.bean.CommentBean.Data.DataBean r : api.whoComment(fan.data.token, 1).blockingFirst().getData().getList())
            assertEquals(me.user.nickname, r.getName());
        c.performClick();
        // Option 1 of a row's action dialog opens what was commented on. For row 0 that is the
        // article, with status 0. For row 1 it is live 1, with status 2.
        AppDriver.row(rv(ShadowDialog.getLatestDialog()), 1).performClick();
        Intent post = AppDriver.nextStarted(comments);
        assertEquals(aid + "|0", post.getStringExtra("id") + "|" + post.getIntExtra("status", -1));
        AppDriver.row(crv, 1).performClick();
        AppDriver.row(rv(ShadowDialog.getLatestDialog()), 1).performClick();
        Intent live = AppDriver.nextStarted(comments);
        assertEquals("1|2", live.getStringExtra("id") + "|" + live.getIntExtra("status", -1));
        c.performClick();
        // Option 2 opens the report reasons, and picking the first sends the report.
        AppDriver.row(rv(ShadowDialog.getLatestDialog()), 2).performClick();
        AppDriver.row(rv(ShadowDialog.getLatestDialog()), 0).performClick();
        TestBackend.idleUntil(() -> "举报成功".equals(AppDriver.lastToast()));
        c.performClick();
        // Option 3 deletes after confirmation, leaving one of the two comment rows.
        AppDriver.row(rv(ShadowDialog.getLatestDialog()), 3).performClick();
        AppDriver.answerDialog("是否确认要删除该评论？", "确认");
        TestBackend.idleUntil(() -> crv.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", AppDriver.lastToast());

        NoticeActivity follows = list(notice, R.id.tv_follow);
        RecyclerView frv = follows.findViewById(R.id.recycler_view);
        AppDriver.row(frv, 0).findViewById(R.id.tv_btn).performClick();
        // Following back must flip the row's button to the mutual-follow label.
        TestBackend.idleUntil(() -> ((TextView) AppDriver.row(frv, 0).findViewById(R.id.tv_btn)).getText().toString().equals("互相关注"));

        // A fresh notices view, opened after all three lists were visited, must show every badge
        // hidden.
        View again = notice();
        TestBackend.idleUntil(() -> badge(again, R.id.follow_num).equals("-"));
        assertEquals("-|-", badge(again, R.id.zan_num) + "|" + badge(again, R.id.comment_num));
    }
}
