/*
 * Drives the letters tab and the chat screen under Robolectric in two scenarios. Each test gets a
 * second fresh account's login straight from the API call to act as sender, and signs a new
 * account in through AppDriver as the reader. It seeds one message with IMStore.send before any
 * screen starts, so the conversation list has a row when NewsActivity opens. The helpers row and
 * find reach text and widgets in view trees without resource ids. The second test destroys the
 * activity right after a row click and then requires that no activity start was recorded.
 */
package com.white.med.ui.fragment.letter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.IMStore;
import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.net.RetrofitUtil;
import com.white.med.ui.activity.chat.ChatActivity;
import com.white.med.ui.activity.login.LoginBean;
import com.white.med.ui.activity.news.NewsActivity;
import com.white.med.ui.fragment.chat.ChatFragment;
import com.white.med.ui.fragment.news.NewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A private message shows in the letters list with its unread badge, opens the chat (common/api/tencentim), a reply is sent, the conversation deleted. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {
    private static String row(RecyclerView rv, int pos, int line) {
        return ((TextView) ((LinearLayout) AppDriver.row(rv, pos)).getChildAt(line)).getText().toString();
    }

    /**
     * Depth-first search that returns the first view of class c, testing v itself before its
     * children in order. It returns null when nothing matches. It is used to reach the chat
     * layout's list, input and button without ids.
     */
    private static <T extends View> T find(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void messageIsReadAnsweredAndTheConversationDeleted() {
        // The sender's identity comes only from this call's result; only `me` is signed in through
        // AppDriver.
        LoginBean doctor = RetrofitUtil.getInstance().getRetrofitApi().login(AppDriver.newAccount(), AppDriver.PASSWORD).blockingFirst();
        LoginBean.DataBean me = AppDriver.signIn(AppDriver.newAccount());
        // Seeded before NewsActivity starts, so the first load already holds one unread message
        // from the sender.
        IMStore.send(doctor.data.user.id, me.user.id, "医生您好");

        NewsActivity n = AppDriver.start(NewsActivity.class);
        NewsFragment news = (NewsFragment) n.getSupportFragmentManager().getFragments().get(0);
        // One-element array so the lambda can hand the found fragment out. The lookup is repeated
        // on every poll until child fragment 1 has a view.
        Fragment[] letter = new Fragment[1];
        TestBackend.idleUntil(() -> (letter[0] = news.getChildFragmentManager().getFragments().get(1)).getView() != null);
        news.binding.vpNews.setCurrentItem(1);
        // The badge on tab 1 is polled until visible rather than read at once; it must then show
        // 1, one per seeded message.
        TestBackend.idleUntil(() -> news.binding.tabLayout.getMsgView(1).getVisibility() == View.VISIBLE);
        assertEquals("1", news.binding.tabLayout.getMsgView(1).getText().toString());
        RecyclerView list = ((LetterFragment) letter[0]).binding.conversationLayout.getConversationList();
        // An unread conversation's title carries " (1)" after the nickname, and the second line
        // holds the last message text.
        assertEquals(doctor.data.user.nickname + " (1)|医生您好", row(list, 0, 0) + "|" + row(list, 0, 1));

        AppDriver.row(list, 0).performClick();
        // The intent produced by the row click is passed to a newly started ChatActivity, so the
        // chat opens with exactly the extras the list built.
        Intent i = AppDriver.nextStarted(n);
        ChatActivity chat = AppDriver.start(ChatActivity.class, i);
        TestBackend.idleUntil(() -> !chat.getSupportFragmentManager().getFragments().isEmpty());
        View layout = ((ChatFragment) chat.getSupportFragmentManager().getFragments().get(0)).binding.chatLayout;
        RecyclerView messages = find(layout, RecyclerView.class);
        assertEquals("医生您好", ((TextView) AppDriver.row(messages, 0)).getText().toString());
        assertEquals(1, ((ViewGroup) chat.findViewById(R.id.empty_view)).getChildCount());
        // The first EditText and first Button found depth-first in the chat layout serve as input
        // and send control.
        find(layout, EditText.class).setText("请讲");
        find(layout, Button.class).performClick();
        // Waits until the reply has joined the one seeded message in the chat list.
        TestBackend.idleUntil(() -> messages.getAdapter().getItemCount() == 2);
        // The row in the letters list now shows the reply and has lost the " (1)" suffix. An
        // unread total of 0 requires opening the chat to have marked the message read.
        assertEquals(doctor.data.user.nickname + "|请讲", row(list, 0, 0) + "|" + row(list, 0, 1));
        assertEquals(0, IMStore.unreadTotal(me.user.id));

        // Long click raises the confirmation dialog. Answering it by its button text must remove
        // the only conversation, leaving the list empty.
        AppDriver.row(list, 0).performLongClick();
        AppDriver.answerDialog("确认删除会话吗?", "确认");
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void leavingBeforeAConversationOpensOpensNothing() {
        LoginBean doctor = RetrofitUtil.getInstance().getRetrofitApi().login(AppDriver.newAccount(), AppDriver.PASSWORD).blockingFirst();
        LoginBean.DataBean me = AppDriver.signIn(AppDriver.newAccount());
        IMStore.send(doctor.data.user.id, me.user.id, "医生您好");
        // Built with an ActivityController instead of AppDriver.start so the test can pause, stop
        // and destroy it by hand.
        org.robolectric.android.controller.ActivityController<NewsActivity> c = org.robolectric.Robolectric.buildActivity(NewsActivity.class).setup();
        NewsFragment news = (NewsFragment) c.get().getSupportFragmentManager().getFragments().get(0);
        Fragment[] letter = new Fragment[1];
        TestBackend.idleUntil(() -> (letter[0] = news.getChildFragmentManager().getFragments().get(1)).getView() != null);
        RecyclerView list = ((LetterFragment) letter[0]).binding.conversationLayout.getConversationList();
        // The row is clicked and the activity destroyed before anything settles, so work started
        // by the click finishes after the activity is gone. The test then requires that no
        // activity start was recorded.
        AppDriver.row(list, 0).performClick();
        c.pause().stop().destroy();
        AppDriver.settle();
        assertEquals(null, org.robolectric.Shadows.shadowOf(c.get().getApplication()).getNextStartedActivity());
    }
}
