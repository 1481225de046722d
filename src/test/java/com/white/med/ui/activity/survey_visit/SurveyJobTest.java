/*
 * Robolectric tests cover the survey side of SurveyAndVisitActivity, which is opened with status
 * 0. The helpers find a survey's row by id, open its SurveyDetailsActivity, and reach an option's
 * CheckBox through the question row's nested list. Submitting works only after every question has
 * an answer, and only after the user confirms a dialog. Once a survey is submitted, the list marks
 * it as answered and the details screen shows the saved ticks. An ended survey ignores submit. An
 * account with an incomplete profile sees a single link row that leads to MineInfoActivity.
 */
package com.white.med.ui.activity.survey_visit;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.ui.activity.mine_info.MineInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The surveys list, answering single and multiple choice, the all-answered rule, and ended surveys. */
@RunWith(RobolectricTestRunner.class)
public class SurveyJobTest {
    private static SurveyAndVisitActivity surveys() {
        // A status of 0 selects surveys; VisitJobTest opens the same activity with 1 to get
        // visits.
        Intent in = new Intent(AppDriver.context(), SurveyAndVisitActivity.class).putExtra("status", 0);
        return AppDriver.start(SurveyAndVisitActivity.class, in);
    }

    private static int row(SurveyAndVisitActivity a, String id) {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Row 0 is bound first so that the list has loaded before it is scanned; an id with no
        // match fails the test.
        AppDriver.row(rv, 0);
        for (int i = 0; i < a.getList().size(); i++) if (a.getList().get(i).getId().equals(id)) return i;
        throw new AssertionError("no survey " + id);
    }

    private static SurveyDetailsActivity open(SurveyAndVisitActivity a, String id) {
        // Clicking the row only launches an intent, so the details screen is started from that
        // intent; binding its row 0 makes the questions present before any option is reached.
        AppDriver.row((RecyclerView) a.findViewById(R.id.recycler_view), row(a, id)).performClick();
        SurveyDetailsActivity d = AppDriver.start(SurveyDetailsActivity.class, AppDriver.nextStarted(a));
        AppDriver.row((RecyclerView) d.findViewById(R.id.recycler_view), 0);
        return d;
    }

    private static CheckBox option(SurveyDetailsActivity d, int question, int option) {
        // Each question row holds its own recycle_view of options, and the option's is_checked box
        // is what gets clicked and read.
        RecyclerView options = AppDriver.row((RecyclerView) d.findViewById(R.id.recycler_view), question).findViewById(R.id.recycle_view);
        return AppDriver.row(options, option).findViewById(R.id.is_checked);
    }

    private static void tick(SurveyDetailsActivity d, int question, int option) {
        option(d, question, option).performClick();
    }

    @Test
    public void answerSingleAndMultipleChoiceAfterTheAllAnsweredCheck() {
        AppDriver.signIn("13800000002");
        SurveyAndVisitActivity list = surveys();
        SurveyDetailsActivity d = open(list, "1");
        assertEquals("提交", ((TextView) d.findViewById(R.id.btn_submit)).getText().toString());
        // Only question 0 is answered here, so submitting shows the unanswered toast instead of
        // the confirm dialog.
        tick(d, 0, 1);
        AppDriver.click(d, R.id.btn_submit);
        assertEquals("您还有问题未作答", AppDriver.lastToast());
        // Question 1 takes two ticks, which means it allows more than one choice.
        tick(d, 1, 0);
        tick(d, 1, 2);
        AppDriver.click(d, R.id.btn_submit);
        AppDriver.answerDialog("是否确认提交？", "确认");
        // The details screen finishes once the submit reply arrives, and only after that is the
        // success toast checked.
        TestBackend.idleUntil(d::isFinishing);
        assertEquals("提交成功", AppDriver.lastToast());

        // The list is opened again so it shows the state after submitting.
        list = surveys();
        View done = AppDriver.row((RecyclerView) list.findViewById(R.id.recycler_view), row(list, "1"));
        assertEquals("已反馈", ((TextView) done.findViewById(R.id.tv_feedback)).getText().toString());
        SurveyDetailsActivity again = open(list, "1");
        StringBuilder ticks = new StringBuilder();
        // One character per option in question order, where x means ticked. The expected "-xx-x"
        // reads as question 0 option 1 only, then question 1 options 0 and 2, which are exactly
        // the ticks made above.
        for (int[] at : new int[][]{{0, 0}, {0, 1}, {1, 0}, {1, 1}, {1, 2}}) ticks.append(option(again, at[0], at[1]).isChecked() ? 'x' : '-');
        assertEquals("-xx-x", ticks.toString());
    }

    @Test
    public void endedSurveyIgnoresSubmitAndIncompleteProfileLinksToMineInfo() {
        AppDriver.signIn("13900000002");
        SurveyDetailsActivity ended = open(surveys(), "3");
        assertEquals("已结束", ((TextView) ended.findViewById(R.id.btn_submit)).getText().toString());
        // Toasts are reset so that a null lastToast proves the click on the ended survey showed
        // none.
        ShadowToast.reset();
        AppDriver.click(ended, R.id.btn_submit);
        assertNull(AppDriver.lastToast());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // A fresh account has no survey to show, so row 0 is the prompt to complete the profile.
        AppDriver.signIn(AppDriver.newAccount());
        SurveyAndVisitActivity empty = surveys();
        TextView link = AppDriver.row((RecyclerView) empty.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv);
        assertEquals("去完善资料", link.getText().toString());
        link.performClick();
        assertEquals(MineInfoActivity.class.getName(), AppDriver.nextStarted(empty).getComponent().getClassName());
    }
}
