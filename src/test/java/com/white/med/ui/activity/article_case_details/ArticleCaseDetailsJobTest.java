/*
 * Each test signs in a fresh account or signs out, then opens ArticleCaseDetailsActivity with a
 * status and an id (status 0 shows 文章详情, status 1 shows 病例详情) and drives it through AppDriver taps
 * and dialogs. Replies arrive asynchronously, so each check after a request waits with
 * TestBackend.idleUntil for the visible result. Likes, collects and follows that a test toggles
 * are toggled back.
 */
package com.white.med.ui.activity.article_case_details;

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
import com.white.med.net.RetrofitApi;
import com.white.med.net.RetrofitUtil;
import com.white.med.ui.activity.article_case_details.bean.CommentBean;
import com.white.med.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading an article or case, its comments (send, reply, copy, delete, report), like, collect, follow, share. */
@RunWith(RobolectricTestRunner.class)
public class ArticleCaseDetailsJobTest {
    static ArticleCaseDetailsActivity open(int status, String id, String title) {
        // Returns only once the title from the details reply is shown and the web view has loaded
        // either HTML data or a url, so callers can read both.
        Intent i = new Intent(AppDriver.context(), ArticleCaseDetailsActivity.class).putExtra("status", status).putExtra("id", id);
        ArticleCaseDetailsActivity a = AppDriver.start(ArticleCaseDetailsActivity.class, i);
        TestBackend.idleUntil(() -> text(a, R.id.title_name).equals(title)
                && (shadowOf(a.binding.webView).getLastLoadDataWithBaseURL() != null || shadowOf(a.binding.webView).getLastLoadedUrl() != null));
        return a;
    }

    static String text(ArticleCaseDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static CommentBean.Data.DataBean top(ArticleCaseDetailsActivity a) {
        return a.getList().get(0);
    }

    static boolean toLogin(ArticleCaseDetailsActivity a) {
        return AppDriver.nextStarted(a).getComponent().getClassName().endsWith("LoginActivity");
    }

    @Test
    public void signedInUserCommentsRepliesCopiesReportsAndDeletes() {
        AppDriver.signIn(AppDriver.newAccount());
        // The user's id tells the user's own comments apart from others', whose tap menu differs.
        int me = Integer.parseInt(SPUtils.getUser(AppDriver.context()).id);
        ArticleCaseDetailsActivity a = open(0, "1", "高血压患者的家庭血压监测");
        assertEquals("文章详情|张明|心血管内科", text(a, R.id.tv_title) + "|" + text(a, R.id.user_name) + "|" + text(a, R.id.department_name));
        assertTrue(shadowOf(a.binding.webView).getLastLoadDataWithBaseURL().data.contains("家庭血压监测有助于"));
        RecyclerView rv = a.findViewById(R.id.rv_comment);
        // Waiting for the first row ensures the seeded comments have loaded before a new one is
        // sent.
        AppDriver.row(rv, 0);

        AppDriver.sendComment(a, "很有帮助");
        // A newly sent comment is expected at the top of the list.
        TestBackend.idleUntil(() -> top(a).getContent().equals("很有帮助"));
        AppDriver.row(rv, 0).performClick();
        AppDriver.pickInDialog(0, "回复");
        AppDriver.sendComment(a, "同意");
        TestBackend.idleUntil(() -> top(a).getChild_list().size() == 1);
        // Replies sit in each row's own rv_second list. Replying to a reply adds a second child,
        // whose tv_sign must show and start with 回复@.
        AppDriver.row(AppDriver.row(rv, 0).findViewById(R.id.rv_second), 0).performClick();
        AppDriver.pickInDialog(0, "回复");
        AppDriver.sendComment(a, "补充一点");
        TestBackend.idleUntil(() -> top(a).getChild_list().size() == 2);
        TextView sign = AppDriver.row(AppDriver.row(rv, 0).findViewById(R.id.rv_second), 1).findViewById(R.id.tv_sign);
        assertTrue(sign.isShown() && sign.getText().toString().startsWith("回复@"));

        AppDriver.row(rv, 0).performClick();
        // In a comment's menu, index 0 is 回复, 1 is 复制, and 2 is 举报 or 删除. pickInDialog checks each
        // label, so a changed order fails here.
        AppDriver.pickInDialog(1, "复制");
        assertEquals("很有帮助", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        AppDriver.row(AppDriver.row(rv, 0).findViewById(R.id.rv_second), 1).performClick();
        AppDriver.pickInDialog(1, "复制");
        assertEquals("补充一点", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        // Skips the user's own comments, at least the one just sent at 0, so the row tapped offers
        // 举报 at index 2.
        int other = 0;
        while (a.getList().get(other).getUser_id() == me) other++;
        AppDriver.row(rv, other).performClick();
        AppDriver.pickInDialog(2, "举报");
        // 举报 opens a second list dialog of reasons, and picking the first one sends the report.
        AppDriver.pickInDialog(0, "广告内容");
        TestBackend.idleUntil(() -> "举报成功".equals(AppDriver.lastToast()));

        AppDriver.row(rv, 0).performClick();
        AppDriver.pickInDialog(2, "删除");
        AppDriver.answerDialog("是否确认要删除该评论？", "确认");
        // Waiting on the top content as well confirms the list refreshed without the deleted
        // comment.
        TestBackend.idleUntil(() -> "删除成功".equals(AppDriver.lastToast()) && !top(a).getContent().equals("很有帮助"));
    }

    @Test
    public void likeCollectFollowAndShareToggleTheirCounts() {
        AppDriver.signIn(AppDriver.newAccount());
        ArticleCaseDetailsActivity a = open(0, "1", "高血压患者的家庭血压监测");
        // Like and collect are each tapped twice, expecting the count to rise by one and then fall
        // back, which leaves the article as it was.
        for (int id : new int[]{R.id.tv_zan, R.id.tv_collect}) {
            int n = Integer.parseInt(text(a, id));
            for (int want : new int[]{n + 1, n}) {
                AppDriver.click(a, id);
                TestBackend.idleUntil(() -> text(a, id).equals(String.valueOf(want)));
            }
        }
        assertEquals("关注", text(a, R.id.tv_follow));
        AppDriver.click(a, R.id.tv_follow);
        TestBackend.idleUntil(() -> text(a, R.id.tv_follow).equals("已关注"));
        // A fresh activity reads the follow state from the backend, which shows the follow was
        // kept.
        ArticleCaseDetailsActivity again = open(0, "1", "高血压患者的家庭血压监测");
        assertEquals("已关注", text(again, R.id.tv_follow));
        AppDriver.click(again, R.id.tv_follow);
        TestBackend.idleUntil(() -> text(again, R.id.tv_follow).equals("关注"));

        AppDriver.click(again, R.id.iv_head);
        Intent doctor = AppDriver.nextStarted(again);
        // The regex strips the package, leaving the bare class name before the extras.
        assertEquals("DoctorDetailsActivity|1|1", doctor.getComponent().getShortClassName().replaceAll(".*\\.", "") + "|" + doctor.getStringExtra("id") + "|" + doctor.getStringExtra("user_type"));

        int shares = Integer.parseInt(text(again, R.id.tv_share));
        // Even though sharing to moments ends with the 分享失败 toast, the share count is expected to
        // have gone up by one.
        AppDriver.click(again, R.id.tv_share);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tv_moments).performClick();
        TestBackend.idleUntil(() -> !share.isShowing() && "分享失败".equals(AppDriver.lastToast()));
        assertEquals(String.valueOf(shares + 1), text(again, R.id.tv_share));
        AppDriver.click(again, R.id.tv_share);
        // Each tap builds a new share dialog, and waiting until the latest one differs avoids
        // tapping the closed dialog.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_link).performClick();
        ClipboardManager clip = (ClipboardManager) again.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must end with show?id= followed by the id the activity reports.
        TestBackend.idleUntil(() -> clip.hasPrimaryClip() && clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith("show?id=" + again.getId()));

        ArticleCaseDetailsActivity byGroup = open(1, "7", "儿童重症哮喘一例");
        assertEquals("儿童呼吸科", text(byGroup, R.id.user_name));
        // The case's follow state is read rather than assumed, then toggled twice so it ends as it
        // began.
        String was = text(byGroup, R.id.tv_follow), now = was.equals("关注") ? "已关注" : "关注";
        for (String want : new String[]{now, was}) {
            AppDriver.click(byGroup, R.id.tv_follow);
            TestBackend.idleUntil(() -> text(byGroup, R.id.tv_follow).equals(want));
        }
    }

    @Test
    public void guestPagesCommentsIsSentToLoginAndAGuideOpensAsPdf() throws Exception {
        RetrofitApi api = RetrofitUtil.getInstance().getRetrofitApi();
        // Adding the user id makes the title unique, so the title search below finds only this
        // article.
        String title = "评论翻页样例" + AppDriver.signIn(AppDriver.newAccount()).user.id, token = SPUtils.getToken(AppDriver.context());
        api.articleSave(token, "article/api/save", title, "32", "3", "<p>正文</p>").blockingFirst();
        // Searching by the title yields the new article's id.
        String id = api.articleSp(token, "", title, "1", 1).blockingFirst().getData().getList().get(0).getId();
        // Posts eleven comments, one more than the ten the first page holds, as the waits below
        // expect.
        for (int i = 0; i < 11; i++) api.commentSave(token, id, "第" + i + "条", "", "", "0", "0").blockingFirst();
        // Clearing the store signs the user out, so the rest of the test runs as a guest.
        SPUtils.clear(AppDriver.context());
        ArticleCaseDetailsActivity p = open(0, id, title);
        RecyclerView rv = p.findViewById(R.id.rv_comment);
        // The first page holds ten comments, and autoLoadMore then fetches the eleventh.
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) p.findViewById(R.id.srl_refresh)).autoLoadMore();
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() == 11);
        // A guest's tap on a comment opens LoginActivity instead of the menu.
        AppDriver.row(rv, 0).performClick();
        assertTrue(toLogin(p));

        ArticleCaseDetailsActivity a = open(1, "7", "儿童重症哮喘一例");
        assertEquals("病例详情", text(a, R.id.tv_title));
        AppDriver.click(a, R.id.iv_head);
        Intent dept = AppDriver.nextStarted(a);
        // For this case, tapping the head opens FactoryDetailsActivity with id 31, where the
        // article opened DoctorDetailsActivity.
        assertEquals("FactoryDetailsActivity|31", dept.getComponent().getShortClassName().replaceAll(".*\\.", "") + "|" + dept.getStringExtra("id"));
        // Collect, share and like each send the guest to LoginActivity.
        for (int v : new int[]{R.id.tv_collect, R.id.tv_share, R.id.tv_zan}) {
            AppDriver.click(a, v);
            assertTrue(toLogin(a));
        }
        AppDriver.sendComment(a, "游客评论");
        assertTrue(toLogin(a));

        // Guide 12 loads the asset page pdf.html with the PDF's url after the ?, instead of HTML
        // data.
        String url = shadowOf(open(0, "12", "中国高血压防治指南要点").binding.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/pdf.html?http"));
        byte[] head = new byte[5];
        // Fetches the url after the ? and reads its first five bytes. ISO-8859-1 maps each byte to
        // one char, so they must spell the PDF header %PDF-.
        new URL(url.substring(url.indexOf('?') + 1)).openStream().read(head);
        assertEquals("%PDF-", new String(head, "ISO-8859-1"));
    }
}
