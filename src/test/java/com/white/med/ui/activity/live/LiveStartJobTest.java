/*
 * Drives a signed-in host through starting a live and ending it, on Robolectric. The path runs
 * from the live tab's open button to the setup screen's title, cover and network checks. It
 * continues on the anchor screen with its IM group, clock, messages and hearts, and ends with the
 * summary dialog. The start helper turns each setup check into one toast assertion. Backend and
 * group state are read through LiveRoom and IMStore, and TestBackend.idleUntil polls until
 * asynchronous work lands. The second test checks that closing the setup screen clears the camera
 * preview held by the shared MLVBLiveRoom pusher.
 */
package com.white.med.ui.activity.live;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.v2.IMStore;
import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.live_room.MLVBLiveRoom;
import com.white.med.ui.activity.main.MainActivity;
import com.white.med.ui.fragment.live.LiveFragment;
import com.white.med.ui.fragment.live.LiveTabJobTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A doctor starts a live from the live tab: checks, cover upload, the anchor room, messages, hearts, the end. */
@RunWith(RobolectricTestRunner.class)
public class LiveStartJobTest {
    /**
     * Types the title, presses start and returns the latest toast, so a refused start reports its
     * message; after a successful start the caller reads the started intent instead and ignores
     * the returned toast.
     */
    private static String start(LiveActivity setup, String title) {
        AppDriver.type(setup, R.id.et_live_room_name, title);
        AppDriver.click(setup, R.id.btn_start_room);
        return AppDriver.lastToast();
    }

    @Test
    public void doctorChecksTitleAndCoverGoesLiveChatsAndEnds() throws Exception {
        AppDriver.signIn("13800000001");
        LiveFragment live = LiveTabJobTest.liveTab(new Intent(AppDriver.context(), MainActivity.class));
        LiveTabJobTest.list(live, com.white.med.ui.fragment.live.LivingFragment.class);
        assertEquals(View.VISIBLE, live.requireView().findViewById(R.id.btn_open_live).getVisibility());
        live.requireView().findViewById(R.id.btn_open_live).performClick();
        LiveActivity setup = AppDriver.start(LiveActivity.class, AppDriver.nextStarted(live.requireActivity()));
        AppDriver.click(setup, R.id.btn_switch_cam);

        // A title of only two spaces is treated as empty.
        assertEquals("请输入非空直播标题", start(setup, "  "));
        // Order of checks: this 17-character title fails the 15-character limit before the missing
        // cover is noticed. Dropping 规范 leaves 15 characters, which passes the length check and
        // reaches the cover check.
        assertEquals("直播标题过长 ,最大长度为15", start(setup, "心衰患者的长期随访与药物的规范管理"));
        assertEquals("请上传封面", start(setup, "心衰患者的长期随访与药物的管理"));
        // Clicking the cover slot opens the picker, and pickImages answers it with one image so
        // the next start gets past the cover check.
        AppDriver.pickImages(() -> AppDriver.click(setup, R.id.room_cover), 1);
        // The current network info is saved so it can be restored after the offline check.
        ConnectivityManager cm = (ConnectivityManager) setup.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the start is refused with a toast and no anchor screen is
        // started.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("当前网络环境不能发布直播", start(setup, "心衰的随访"));
        shadowOf(cm).setActiveNetworkInfo(online);
        start(setup, "心衰的随访");
        Intent anchorIn = AppDriver.nextStarted(setup);
        assertEquals(TCCameraAnchorActivity.class.getName(), anchorIn.getComponent().getClassName());
        String room = anchorIn.getStringExtra("room_id");
        // The push URL's last path segment is the room id carried in the same intent.
        assertTrue(anchorIn.getStringExtra("push_url").endsWith("/" + room));
        // Right after start the backend holds the room with status "1" and the accepted title; the
        // end check below expects "4".
        assertEquals("1", LiveRoom.live(room, "status"));
        assertEquals("心衰的随访", LiveRoom.live(room, "live_title"));

        TCCameraAnchorActivity anchor = AppDriver.start(TCCameraAnchorActivity.class, anchorIn);
        // The anchor joins the room's group as user 1 asynchronously, so messages are sent only
        // after membership shows up.
        TestBackend.idleUntil(() -> IMStore.isMember("1", room));
        View ball = anchor.findViewById(R.id.anchor_iv_record_ball);
        assertEquals(View.VISIBLE, ball.getVisibility());
        TextView clock = anchor.findViewById(R.id.anchor_tv_broadcasting_time);
        // Reaching two seconds shows the broadcast clock ticking while the record ball is visible.
        TestBackend.idleUntil(() -> clock.getText().toString().equals("00:00:02"));

        ListView msgs = anchor.findViewById(R.id.im_msg_listview);
        IMStore.join("5", room);
        // heard is taken after viewer 5 joins and is read again after the end, when its last entry
        // must be the stop command.
        List<String> heard = LiveRoom.heard(room);
        // Group messages here are JSON with cmd, name, avatar and msg; enter, text and like become
        // a join line, a chat line and hearts.
        IMStore.sendGroup("5", room, "{\"cmd\":\"enter\",\"name\":\"刘洋\",\"avatar\":\"\",\"msg\":\"\"}");
        IMStore.sendGroup("5", room, "{\"cmd\":\"text\",\"name\":\"刘洋\",\"avatar\":\"\",\"msg\":\"主任好\"}");
        IMStore.sendGroup("5", room, "{\"cmd\":\"like\",\"name\":\"刘洋\",\"avatar\":\"\",\"msg\":\"\"}");
        // A chat line is rendered as name, full-width colon and text, while an enter line is name
        // followed by 进入直播间.
        TestBackend.idleUntil(() -> LiveRoom.listed(msgs, "刘洋：主任好"));
        assertTrue(LiveRoom.listed(msgs, "刘洋 进入直播间"));
        // The member count reads 1 with only viewer 5 joined, so the anchor itself is not counted.
        assertEquals("1", ((TextView) anchor.findViewById(R.id.anchor_tv_member_counts)).getText().toString());
        assertTrue(((android.view.ViewGroup) anchor.findViewById(R.id.heart_layout)).getChildCount() > 0);
        AppDriver.click(anchor, R.id.btn_message_input);
        // The input dialog is the latest dialog shown; the IME send action submits it, and the
        // anchor's own line carries the host's nickname.
        EditText ed = ShadowDialog.getLatestDialog().findViewById(R.id.ed_comment);
        ed.setText("大家好");
        ed.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestBackend.idleUntil(() -> LiveRoom.listed(msgs, "张明：大家好"));

        AppDriver.click(anchor, R.id.btn_close);
        AppDriver.answerDialog("确认结束直播吗？", "结束");
        // The summary appears only after the end request completes, so the test polls for its time
        // field.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.time_tv) != null);
        Dialog summary = ShadowDialog.getLatestDialog();
        assertEquals("张明", ((TextView) summary.findViewById(R.id.name_tv)).getText().toString());
        // Status "4" marks the room as ended.
        assertEquals("4", LiveRoom.live(room, "status"));
        String last = heard.get(heard.size() - 1);
        assertTrue(last, last.contains("\"cmd\":\"stop\""));
        IMStore.quit("5", room);
        summary.findViewById(R.id.anchor_btn_cancel).performClick();
        assertTrue(anchor.isFinishing());
    }

    /**
     * The pusher is read by reflection from the shared MLVBLiveRoom; its preview field is set
     * while the setup screen shows the camera.
     */
    @Test
    public void closingTheSetupLetsGoOfTheCamera() {
        AppDriver.signIn("13800000001");
        ActivityController<LiveActivity> setup = Robolectric.buildActivity(LiveActivity.class).setup();
        Object pusher = ReflectionHelpers.getField(MLVBLiveRoom.sharedInstance(AppDriver.context()), "pusher");
        assertNotNull(ReflectionHelpers.getField(pusher, "preview"));
        AppDriver.click(setup.get(), R.id.btn_close_live);
        // Only after the lifecycle is driven to destroy must the preview field be null.
        setup.pause().stop().destroy();
        assertNull(ReflectionHelpers.getField(pusher, "preview"));
    }
}
