/*
 * Covers a viewer watching a live room in SuperPlayerActivity. Joining raises the backend viewer
 * count and adds the user to the room's group. The ExchangeFragment chat shows group messages and
 * sends new ones. The danmaku dialog refuses empty text and posts to the same group, and back
 * leaves the room. The second test taps player controls by their labels for collect, share and
 * cast. open is package-visible so the replay tests reuse it, and it returns only once the player
 * reaches PLAYING.
 */
package com.white.med.ui.activity.live;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.IMStore;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.ui.activity.projection.ProjectionActivity;
import com.white.med.ui.fragment.exchange.ExchangeFragment;
import com.white.med.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.white.med.ui.activity.live.LiveRoom.live;
import static com.white.med.ui.activity.live.LiveRoom.tap;
import static com.white.med.ui.activity.live.LiveRoom.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Watching a live in SuperPlayerActivity: viewers, the room's group, 交流, danmaku, collect, share, cast. */
@RunWith(RobolectricTestRunner.class)
public class SuperPlayerJobTest {
    /**
     * group_id carries the stream name, is_record selects replay and status is passed as given,
     * e.g. "1" for a live room and "4" for an ended one.
     */
    static SuperPlayerActivity open(String stream, boolean record, String status) {
        Intent in = new Intent(AppDriver.context(), SuperPlayerActivity.class)
                .putExtra("group_id", stream).putExtra("is_record", record).putExtra("status", status);
        SuperPlayerActivity room = AppDriver.start(SuperPlayerActivity.class, in);
        SuperPlayerView player = room.findViewById(R.id.super_player);
        TestBackend.idleUntil(() -> player.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING);
        return room;
    }

    /**
     * Submits through the IME send action, the path a keyboard's send key takes, so no send button
     * is needed.
     */
    private static void send(EditText ed, String text) {
        ed.setText(text);
        ed.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void viewerChatsSendsDanmakuAndLeaves() {
        String me = AppDriver.signIn("13900000002").user.id;
        // The count is read first so the checks hold for any seeded value, e.g. 3 becomes 4 while
        // watching and returns to 3 after leaving.
        int viewers = Integer.parseInt(live("live_1", "viewers"));
        SuperPlayerActivity room = open("live_1", false, "1");
        TestBackend.idleUntil(() -> live("live_1", "viewers").equals(String.valueOf(viewers + 1)));
        assertTrue(IMStore.isMember(me, "live_1"));

        Fragment exchange = null;
        // The chat fragment is found by type among the activity's fragments; if several matched,
        // the last one would be kept.
        for (Fragment f : room.getSupportFragmentManager().getFragments()) if (f instanceof ExchangeFragment) exchange = f;
        RecyclerView chat = exchange.requireView().findViewById(R.id.recycler_view);
        // User 1 joins so it can post to the group; heard is taken after that, and its last entry
        // must be exactly the viewer's text.
        IMStore.join("1", "live_1");
        List<String> heard = LiveRoom.heard("live_1");
        IMStore.sendGroup("1", "live_1", "欢迎大家");
        TestBackend.idleUntil(() -> texts(chat).contains("欢迎大家"));
        send(exchange.requireView().findViewById(R.id.ed_comment), "请问剂量？");
        TestBackend.idleUntil(() -> texts(chat).contains("请问剂量？"));
        // Chat from this screen reaches the group as plain text, unlike the JSON commands of the
        // anchor screens.
        assertEquals("请问剂量？", heard.get(heard.size() - 1));

        tap(room.findViewById(R.id.super_player), "发弹幕");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty danmaku is refused with a toast and the dialog stays open for the next try.
        send(dialog.findViewById(R.id.ed_comment), "");
        assertEquals("不能发送空消息", AppDriver.lastToast());
        send(dialog.findViewById(R.id.ed_comment), "讲得真好");
        // A sent danmaku also appears in the chat list, and the dialog closes after sending.
        TestBackend.idleUntil(() -> texts(chat).contains("讲得真好"));
        assertFalse(dialog.isShowing());
        IMStore.quit("1", "live_1");

        // Back is delivered as a key-up event; the activity then leaves the group, the viewer
        // count drops and the activity finishes.
        room.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestBackend.idleUntil(() -> live("live_1", "viewers").equals(String.valueOf(viewers)));
        assertTrue(room.isFinishing());
        assertFalse(IMStore.isMember(me, "live_1"));
    }

    @Test
    public void collectShareAndCast() {
        AppDriver.signIn("13800000002");
        SuperPlayerActivity room = open("live_1", false, "1");
        View player = room.findViewById(R.id.super_player);
        tap(player, "收藏");
        TestBackend.idleUntil(() -> LiveRoom.shows(player, "已收藏"));
        tap(player, "已收藏");
        // 收藏 is a substring of 已收藏, so the wait also requires 已收藏 to be gone; otherwise a label
        // that had not flipped back would pass.
        TestBackend.idleUntil(() -> LiveRoom.shows(player, "收藏") && !LiveRoom.shows(player, "已收藏"));

        int forwards = Integer.parseInt(live("live_1", "forward_num"));
        tap(player, "分享");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_link).performClick();
        TestBackend.idleUntil(() -> LiveRoom.clipboard().equals(Constants.SHARE_LIVE_URL + "roomId=live_1"));
        // Copying the link counts one forward on the backend, e.g. 7 forwards become 8.
        assertEquals(String.valueOf(forwards + 1), live("live_1", "forward_num"));

        tap(player, "投屏");
        Intent cast = AppDriver.nextStarted(room);
        assertEquals(ProjectionActivity.class.getName(), cast.getComponent().getClassName());
        // Cast opens ProjectionActivity with the room's backend play_url as its url extra.
        assertEquals(live("live_1", "play_url"), cast.getStringExtra("url"));
    }
}
