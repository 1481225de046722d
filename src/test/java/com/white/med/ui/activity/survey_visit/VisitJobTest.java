/*
 * A Robolectric test opens SurveyAndVisitActivity with status 1 to list visits. It gives feedback
 * on the first visit through the dialog its feedback button opens, and confirming with nothing
 * chosen shows a prompt instead of sending. After the reply, the row's label changes to the
 * feedback-given text, and VisitDetailsActivity, opened from that row, shows the same label.
 */
package com.white.med.ui.activity.survey_visit;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** The visits list, feedback through FeedbackDialog with its no-choice message, and the visit's details. */
@RunWith(RobolectricTestRunner.class)
public class VisitJobTest {
    private static String label(View row) {
        return ((TextView) row.findViewById(R.id.tv_feedback)).getText().toString();
    }

    @Test
    public void feedbackIsGivenFromTheListAndShownThereAndInTheDetails() {
        AppDriver.signIn("13800000003");
        Intent in = new Intent(AppDriver.context(), SurveyAndVisitActivity.class).putExtra("status", 1);
        SurveyAndVisitActivity visits = AppDriver.start(SurveyAndVisitActivity.class, in);
        RecyclerView rv = visits.findViewById(R.id.recycler_view);
        // Binding row 1 makes both visit rows present before they are read.
        AppDriver.row(rv, 1);
        assertEquals("1", visits.getList().get(0).getId());
        assertEquals("待反馈", label(AppDriver.row(rv, 0)));
        assertEquals("已结束", label(AppDriver.row(rv, 1)));

        AppDriver.row(rv, 0).findViewById(R.id.btn_feedback).performClick();
        // The feedback button opens a dialog, and the latest one shown is the one it opened.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择反馈内容", AppDriver.lastToast());
        // Row 1 of the dialog's own list is the choice picked before confirming a second time.
        AppDriver.row((RecyclerView) d.findViewById(R.id.recycler_view), 1).performClick();
        d.findViewById(R.id.tv_confirm).performClick();
        TestBackend.idleUntil(() -> "反馈成功".equals(AppDriver.lastToast()));
        // The list label updates only after the feedback reply, so both the toast and the label
        // are waited for.
        TestBackend.idleUntil(() -> label(AppDriver.row(rv, 0)).equals("已反馈"));

        AppDriver.row(rv, 0).performClick();
        Intent details = AppDriver.nextStarted(visits);
        assertEquals(VisitDetailsActivity.class.getName(), details.getComponent().getClassName());
        VisitDetailsActivity v = AppDriver.start(VisitDetailsActivity.class, details);
        assertEquals("新型降糖药使用回访", ((TextView) v.findViewById(R.id.title_name)).getText().toString());
        assertEquals("已反馈", ((TextView) v.findViewById(R.id.btn_feedback)).getText().toString());
    }
}
