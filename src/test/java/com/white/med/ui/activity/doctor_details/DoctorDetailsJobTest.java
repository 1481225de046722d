/*
 * Tests the doctor profile screen. It waits for a doctor's name and follow state to load and
 * checks that the first fragment lists only that doctor's articles. It toggles follow, then opens
 * a chat whose send button stores a text message in the IM message store. A second test opens
 * one's own profile, where the follow button reads edit and the letter button is hidden. The third
 * makes one load-more fail on the backend and checks that retrying still brings in the eleventh
 * article.
 */
package com.white.med.ui.activity.doctor_details;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.IMStore;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.ui.activity.chat.ChatActivity;
import com.white.med.ui.activity.mine_info.MineInfoActivity;
import com.white.med.ui.fragment.data_details.DataDetailsFragment;
import com.white.med.ui.fragment.data_details.DocDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A doctor's profile with its articles, follow toggling, 私信 into the chat, and 编辑 on one's own profile. */
@RunWith(RobolectricTestRunner.class)
public class DoctorDetailsJobTest {
    /**
     * The cast means a view that is not a TextView fails the test at once.
     */
    private static String text(View a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profileListsArticlesFollowsAndOpensTheChat() {
        AppDriver.signIn("13900000002");
        Intent in = new Intent(AppDriver.context(), DoctorDetailsActivity.class).putExtra("id", "2").putExtra("user_type", "1");
        DoctorDetailsActivity doc = AppDriver.start(DoctorDetailsActivity.class, in);
        View root = doc.getWindow().getDecorView();
        // The name arrives asynchronously, so waiting on it makes sure the profile has loaded
        // before the follow label is read.
        TestBackend.idleUntil(() -> text(root, R.id.tv_name).equals("李华"));
        assertEquals("关注", text(root, R.id.tv_follow));
        DataDetailsFragment articles = (DataDetailsFragment) doc.getFragment().get(0);
        // Waiting for the first row keeps the loop below from passing vacuously on an empty list;
        // every item must belong to user 2.
        AppDriver.row((RecyclerView) articles.requireView().findViewById(R.id.recycler_view), 0);
        for (DocDetailBean.Data.ListBean item : articles.getList()) assertEquals(2, item.getUser_id());

        AppDriver.click(doc, R.id.tv_follow);
        // Each follow tap is confirmed by waiting for the backend result to change the label.
        TestBackend.idleUntil(() -> text(root, R.id.tv_follow).equals("已关注"));
        AppDriver.click(doc, R.id.tv_follow);
        TestBackend.idleUntil(() -> text(root, R.id.tv_follow).equals("关注"));

        AppDriver.click(doc, R.id.tv_letter);
        Intent chat = AppDriver.nextStarted(doc);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat info travels as a Serializable extra, and its id must match the "id" the
        // profile was opened with.
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chat_info");
        assertEquals("2", info.getId());
        assertEquals("李华", info.getChatName());
        ChatActivity room = AppDriver.start(ChatActivity.class, chat);
        ArrayList<View> sends = new ArrayList<>();
        // The send button is found by its label, and the first child of its parent bar is taken as
        // the input field.
        room.getWindow().getDecorView().findViewsWithText(sends, "发送", View.FIND_VIEWS_WITH_TEXT);
        View bar = (View) sends.get(0).getParent();
        ((EditText) ((android.view.ViewGroup) bar).getChildAt(0)).setText("李医生您好");
        sends.get(0).performClick();
        // Sending is asynchronous, so the test waits for a stored message and then checks the last
        // one, which leaves any earlier messages in the store out of the check.
        TestBackend.idleUntil(() -> !IMStore.messages("5", "2").isEmpty());
        List<V2TIMMessage> sent = IMStore.messages("5", "2");
        assertEquals("李医生您好", sent.get(sent.size() - 1).getTextElem().getText());
    }

    @Test
    public void ownProfileOffersEditInsteadOfFollowAndLetter() {
        AppDriver.signIn("13900000002");
        // isOneself is true and no user_type is passed, which switches the follow button to its
        // edit label.
        Intent in = new Intent(AppDriver.context(), DoctorDetailsActivity.class).putExtra("id", "5").putExtra("isOneself", true);
        DoctorDetailsActivity me = AppDriver.start(DoctorDetailsActivity.class, in);
        View root = me.getWindow().getDecorView();
        TestBackend.idleUntil(() -> text(root, R.id.tv_follow).equals("编辑"));
        assertEquals(View.GONE, root.findViewById(R.id.tv_letter).getVisibility());
        AppDriver.click(me, R.id.tv_follow);
        assertEquals(MineInfoActivity.class.getName(), AppDriver.nextStarted(me).getComponent().getClassName());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        com.white.med.ui.activity.login.LoginBean.DataBean me = AppDriver.signIn(AppDriver.newAccount());
        // Eleven articles are one more than a first page of ten, so exactly one must arrive
        // through load-more.
        for (int i = 0; i < 11; i++)
            com.white.med.net.RetrofitUtil.getInstance().getRetrofitApi().articleSave(me.token, "article/api/save", "翻页文章" + i, "32", "3", "<p>正文</p>").blockingFirst();
        DoctorDetailsActivity doc = AppDriver.start(DoctorDetailsActivity.class,
                new Intent(AppDriver.context(), DoctorDetailsActivity.class).putExtra("id", me.user.id).putExtra("user_type", "1"));
        DataDetailsFragment articles = (DataDetailsFragment) doc.getFragment().get(0);
        TestBackend.idleUntil(() -> articles.getList().size() == 10);
        // Also waits for the second fragment's list, so no earlier request is still outstanding
        // when the failure is armed.
        TestBackend.idleUntil(() -> doc.getFragment().get(1).getView() != null
                && ((RecyclerView) doc.getFragment().get(1).requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        com.scwang.smartrefresh.layout.SmartRefreshLayout srl = articles.requireView().findViewById(R.id.srl_refresh);
        // The next request to this path fails, and the fragment reports it with the network toast
        // awaited below.
        TestBackend.get().failNext("article/api/index");
        srl.autoLoadMore();
        TestBackend.idleUntil(() -> "网络问题".equals(AppDriver.lastToast()));
        // The retry must ask for page 2 again: if the failed attempt had advanced the page, this
        // call would fetch an empty page 3 and the count would stay at ten.
        srl.autoLoadMore();
        TestBackend.idleUntil(() -> articles.getList().size() == 11, 5_000);
    }
}
