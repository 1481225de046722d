/*
 * Checks two replay routes from the ended-lives list and the message replay of a finished room.
 * The first test picks rows by room id in LivedFragment. live_4 opens SuperPlayerActivity flagged
 * is_record, while live_5 opens FullSuperPlayerActivity, where hearts, follow, share and the host
 * avatar are checked against the backend. The second test creates a room through the Retrofit API
 * as the host, posts a bullet chat and stops it. It then opens the room as a fresh viewer through
 * SuperPlayerJobTest.open and waits for the chat to scroll across the player.
 */
package com.white.med.ui.activity.live;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.net.RetrofitApi;
import com.white.med.net.RetrofitUtil;
import com.white.med.ui.activity.doctor_details.DoctorDetailsActivity;
import com.white.med.ui.activity.login.LoginBean;
import com.white.med.ui.activity.main.MainActivity;
import com.white.med.ui.fragment.exchange.ExchangeFragment;
import com.white.med.ui.fragment.live.LiveFragment;
import com.white.med.ui.fragment.live.LiveTabJobTest;
import com.white.med.ui.fragment.live.LivedFragment;
import com.white.med.ui.fragment.live.bean.LiveBean;
import com.white.med.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Replays: a phone live plays full screen with like, follow, share and the host's page; others open
 *  SuperPlayerActivity as a replay, without 交流, replaying the room's messages. */
@RunWith(RobolectricTestRunner.class)
public class ReplayJobTest {
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void phoneReplayLikesFollowsSharesAndOpensTheHost() {
        // A fresh account is used so this user's own like and follow on live_5 start unset.
        AppDriver.signIn(AppDriver.newAccount());
        LiveFragment live = LiveTabJobTest.liveTab(new Intent(AppDriver.context(), MainActivity.class));
        RecyclerView rv = LiveTabJobTest.list(live, LivedFragment.class);
        List<LiveBean.ListData> lives = LiveTabJobTest.lives(rv);
        // Rows are found by room id rather than by position, so the seeded order of the list does
        // not matter.
        LiveRoom.row(rv, LiveTabJobTest.indexOf(lives, "live_4")).performClick();
        Intent record = AppDriver.nextStarted(live.requireActivity());
        assertEquals(SuperPlayerActivity.class.getName(), record.getComponent().getClassName());
        assertTrue(record.getBooleanExtra("is_record", false));
        LiveRoom.row(rv, LiveTabJobTest.indexOf(lives, "live_5")).performClick();
        FullSuperPlayerActivity full = AppDriver.start(FullSuperPlayerActivity.class, AppDriver.nextStarted(live.requireActivity()));
        // The title loads from the backend, so the like count is read only after it appears.
        TestBackend.idleUntil(() -> text(full, R.id.tv_title).equals("儿童哮喘的长期管理"));

        int likes = Integer.parseInt(text(full, R.id.tv_zan_num));
        // Three quick taps raise the count by two, e.g. 10 likes become 12, because hearts beyond
        // two per second are not sent.
        for (int tap = 0; tap < 3; tap++) AppDriver.click(full, R.id.heart_layout);
        TestBackend.idleUntil(() -> text(full, R.id.tv_zan_num).equals(String.valueOf(likes + 2)));
        long t = System.nanoTime();
        // Half a second of waiting lets any delayed heart arrive before the count is checked
        // again.
        TestBackend.idleUntil(() -> System.nanoTime() - t > 500_000_000L);
        assertEquals("hearts past two a second are not sent", String.valueOf(likes + 2), text(full, R.id.tv_zan_num));
        // The per-user like flag is "1" however many hearts were sent.
        assertEquals("1", LiveRoom.mine("live_5", "like"));
        AppDriver.click(full, R.id.btn_follow);
        TestBackend.idleUntil(() -> LiveRoom.mine("live_5", "follow").equals("1"));
        AppDriver.click(full, R.id.btn_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_link).performClick();
        // Copying the link puts SHARE_LIVE_URL followed by roomId=live_5 on the clipboard.
        TestBackend.idleUntil(() -> LiveRoom.clipboard().equals(Constants.SHARE_LIVE_URL + "roomId=live_5"));
        AppDriver.click(full, R.id.iv_head);
        Intent host = AppDriver.nextStarted(full);
        assertEquals(DoctorDetailsActivity.class.getName(), host.getComponent().getClassName());
        // The host avatar opens the doctor page with the host's user id passed as extra id.
        assertEquals("5", host.getStringExtra("id"));
    }

    @Test
    public void replayHasNoChatTabAndReplaysTheRoomsMessages() throws InterruptedException {
        RetrofitApi api = RetrofitUtil.getInstance().getRetrofitApi();
        LoginBean.DataBean host = AppDriver.signIn("13800000001");
        // The host token is kept in host so the API calls below act as the host.
        String room = api.createLive(host.token, "回放弹幕", "").blockingFirst().getData().getStreamName();
        // The pause gives the bullet chat a timestamp more than two seconds after the room was
        // created.
        Thread.sleep(2100);
        api.bulletChat(host.token, "第一条弹幕", room).blockingFirst();
        // Stopping the room makes it an ended live; it is then opened with is_record true and
        // status "4".
        api.stopInfo(host.token, room).blockingFirst();

        AppDriver.signIn(AppDriver.newAccount());
        SuperPlayerActivity replay = SuperPlayerJobTest.open(room, true, "4");
        // No fragment of a replay is an ExchangeFragment, so the chat tab is absent.
        for (Fragment f : replay.getSupportFragmentManager().getFragments()) assertTrue(!(f instanceof ExchangeFragment));
        View player = replay.findViewById(R.id.super_player);
        // The danmaku toggle is tapped by its label 弹幕:关. The stored message may take up to the
        // 15-second limit given here to show on the player.
        LiveRoom.tap(player, "弹幕:关");
        TestBackend.idleUntil(() -> LiveRoom.shows(player, "第一条弹幕"), 15_000);
    }
}
