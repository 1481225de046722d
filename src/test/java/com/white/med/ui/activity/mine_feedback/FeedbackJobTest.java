/*
 * Follows one feedback item from submission to resolution for a fresh account. Submission uses
 * common/api/up_img for the images and feedback/api/save for the item. TestBackend.failNext makes
 * each fail once, so the form must survive both failures before a third submit succeeds. The list
 * is then refreshed and the item opened in FeedbackDetailsActivity. One of its images is
 * previewed, and the item is marked solved, which a new list shows.
 */
package com.white.med.ui.activity.mine_feedback;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.previewlibrary.GPreviewBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Feedback with images (feedback/api/save), the list (feedback/api/index), details with preview, marked solved. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackWithImagesIsListedShownAndSolved() throws Exception {
        String phone = AppDriver.newAccount();
        AppDriver.signIn(phone);
        // The signed-in account's phone number is passed as the phone extra.
        MineFeedbackActivity a = AppDriver.start(MineFeedbackActivity.class,
                new Intent(AppDriver.context(), MineFeedbackActivity.class).putExtra("phone", phone));
        AppDriver.click(a, R.id.iv_right);
        assertEquals(FeedbackListActivity.class.getName(), AppDriver.nextStarted(a).getComponent().getClassName());
        AppDriver.click(a, R.id.btn_submit);
        // Submitting with no content and no images leaves the form open.
        assertFalse(a.isFinishing());
        // Clicking the first grid row opens the picker, which is answered with two images.
        AppDriver.pickImages(() -> AppDriver.row(a.findViewById(R.id.recyclerView), 0).performClick(), 2);
        AppDriver.type(a, R.id.ed_content, "视频播放卡顿");
        TestBackend.get().failNext("common/api/up_img");
        AppDriver.click(a, R.id.btn_submit);
        TestBackend.idleUntil(() -> "网络问题".equals(AppDriver.lastToast()));
        // A failed image upload shows 网络问题 and dismisses the progress dialog, leaving the form
        // open for a retry.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TestBackend.get().failNext("feedback/api/save");
        int toasts = ShadowToast.shownToastCount();
        AppDriver.click(a, R.id.btn_submit);
        // The failed save is checked only by a new toast appearing, not by its text.
        TestBackend.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        AppDriver.click(a, R.id.btn_submit);
        TestBackend.idleUntil(a::isFinishing);
        assertEquals("提交成功", AppDriver.lastToast());

        FeedbackListActivity list = AppDriver.start(FeedbackListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        SmartRefreshLayout srl = list.findViewById(R.id.srl_refresh);
        srl.autoRefresh();
        TestBackend.idleUntil(srl::autoRefresh); // the next pull starts only once the last one has finished
        View row = AppDriver.row(rv, 0);
        // Joining content and status with a bar shows the status text is empty for unsolved
        // feedback: "视频播放卡顿|".
        assertEquals("视频播放卡顿|", text(row, R.id.tv_content) + "|" + text(row, R.id.tv_status));
        row.performClick();
        FeedbackDetailsActivity d = AppDriver.start(FeedbackDetailsActivity.class, AppDriver.nextStarted(list));
        assertEquals("视频播放卡顿", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        RecyclerView photos = d.findViewById(R.id.rvPhoto);
        // Both uploaded images come back with the item.
        assertEquals(2, photos.getAdapter().getItemCount());
        AppDriver.row(photos, 1).performClick();
        // Tapping a photo opens a preview dialog fragment tagged gpreview.
        TestBackend.idleUntil(() -> d.getSupportFragmentManager().findFragmentByTag("gpreview") instanceof GPreviewBuilder.PreviewDialog);
        AppDriver.click(d, R.id.resolved);
        TestBackend.idleUntil(d::isFinishing);
        assertEquals("感谢您的反馈", AppDriver.lastToast());
        FeedbackListActivity again = AppDriver.start(FeedbackListActivity.class);
        // A freshly started list shows the first row as 已解决.
        assertEquals("已解决", text(AppDriver.row(again.findViewById(R.id.recycler_view), 0), R.id.tv_status));
    }
}
