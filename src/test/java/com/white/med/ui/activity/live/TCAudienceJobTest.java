/*
 * Plays a whole viewer session in TCAudienceActivity. The room is created by the host through the
 * API and streamed with a TXLivePusher. The host signs in first to create the room and join its
 * group as user 1. A new account then signs in and opens the room from the living list, so every
 * later step runs as the viewer. Host messages feed the message list and hearts, and the viewer's
 * sends, like and follow are checked on screen or on the backend. Stopping the room from the host
 * side brings up the end summary.
 */
package com.white.med.ui.activity.live;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.v2.IMStore;
import com.tencent.rtmp.TXLivePusher;
import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.net.RetrofitUtil;
import com.white.med.ui.activity.live.bean.CreateRoom;
import com.white.med.ui.activity.login.LoginBean;
import com.white.med.ui.activity.main.MainActivity;
import com.white.med.ui.fragment.live.LiveFragment;
import com.white.med.ui.fragment.live.LiveTabJobTest;
import com.white.med.ui.fragment.live.LivingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A viewer in a phone-broadcast room: the stream, messages, hearts, the host's info, the end summary. */
@RunWith(RobolectricTestRunner.class)
public class TCAudienceJobTest {
    @Test
    public void viewerWatchesChatsLikesFollowsAndSeesTheSummary() {
        LoginBean.DataBean host = AppDriver.signIn("13800000001");
        // createLive returns both the stream name, used as the room id everywhere below, and the
        // push URL.
        CreateRoom.Data created = RetrofitUtil.getInstance().getRetrofitApi().createLive(host.token, "房颤的抗凝", "").blockingFirst().getData();
        String room = created.getStreamName();
        TXLivePusher phone = new TXLivePusher(AppDriver.context());
        phone.startPusher(created.getPush_url());
        // The host joins the group as user 1 so it can post; the viewer count later still reads 1,
        // so that count covers only the viewer.
        IMStore.join("1", room);

        // Signing in again moves the app session to a new account; the host token stays usable
        // through host.
        String me = AppDriver.signIn(AppDriver.newAccount()).user.id;
        LiveFragment live = LiveTabJobTest.liveTab(new Intent(AppDriver.context(), MainActivity.class));
        androidx.recyclerview.widget.RecyclerView rv = LiveTabJobTest.list(live, LivingFragment.class);
        LiveRoom.row(rv, LiveTabJobTest.indexOf(LiveTabJobTest.lives(rv), room)).performClick();
        TCAudienceActivity viewer = AppDriver.start(TCAudienceActivity.class, AppDriver.nextStarted(live.requireActivity()));
        // Entry counts as done only when both the group membership and the backend viewer count
        // have caught up.
        TestBackend.idleUntil(() -> IMStore.isMember(me, room) && LiveRoom.live(room, "viewers").equals("1"));

        ListView msgs = viewer.findViewById(R.id.im_msg_listview);
        IMStore.sendGroup("1", room, "{\"cmd\":\"text\",\"name\":\"张明\",\"avatar\":\"\",\"msg\":\"欢迎\"}");
        IMStore.sendGroup("1", room, "{\"cmd\":\"like\",\"name\":\"张明\",\"avatar\":\"\",\"msg\":\"\"}");
        TestBackend.idleUntil(() -> LiveRoom.listed(msgs, "张明：欢迎"));
        assertTrue(((android.view.ViewGroup) viewer.findViewById(R.id.heart_layout)).getChildCount() > 0);

        AppDriver.click(viewer, R.id.btn_message_input);
        EditText ed = ShadowDialog.getLatestDialog().findViewById(R.id.ed_comment);
        // Sending with an empty field shows a toast and sends nothing.
        ed.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("不能发送空消息", AppDriver.lastToast());
        ed.setText("老师好");
        ed.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The viewer's line is matched by its ending, full-width colon and text, since the new
        // account's nickname is not known here; a count above 1 places it after the host's line.
        TestBackend.idleUntil(() -> msgs.getCount() > 1 && msgs.getItemAtPosition(msgs.getCount() - 1).toString().endsWith("：老师好"));
        AppDriver.click(viewer, R.id.btn_like);
        // The like button records this user's like on the backend as "1".
        TestBackend.idleUntil(() -> LiveRoom.mine(room, "like").equals("1"));

        AppDriver.click(viewer, R.id.anchor_iv_head_icon);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("张明", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        info.findViewById(R.id.btn_follow).performClick();
        TestBackend.idleUntil(() -> ((TextView) info.findViewById(R.id.btn_follow)).getText().toString().equals("已关注"));

        // The host ends the room in this order: stop request, pusher stop, leaving the group; the
        // viewer then shows the summary dialog, found by its follow button.
        RetrofitUtil.getInstance().getRetrofitApi().stopInfo(host.token, room).blockingFirst();
        phone.stopPusher();
        IMStore.quit("1", room);
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.attention_btn) != null);
        Dialog summary = ShadowDialog.getLatestDialog();
        assertEquals("已关注", ((TextView) summary.findViewById(R.id.attention_btn)).getText().toString());
        // The summary keeps the follow state, shows 1 in tv_admires after the one like, and the
        // backend viewer count drops to 0.
        assertEquals("1", ((TextView) summary.findViewById(R.id.tv_admires)).getText().toString());
        assertEquals("0", LiveRoom.live(room, "viewers"));
        summary.findViewById(R.id.anchor_btn_cancel).performClick();
        assertTrue(viewer.isFinishing());
    }
}
