/*
 * Exercises column subscription and how it feeds the course tab's titles. The first test opens the
 * column picker from the course fragment's screen icon, toggles tags and saves, then rebuilds the
 * course tab from the intent that comes back. The second subscribes columns through the API, then
 * reorders and removes them in the sort screen by calling the ItemTouchHelper callback directly.
 * Both tests check the resulting tab titles with the helpers shared from CourseJobTest.
 */
package com.white.med.ui.activity.column;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.net.RetrofitUtil;
import com.white.med.ui.fragment.course.CourseFragment;

import static com.white.med.ui.fragment.course.CourseJobTest.courseTab;
import static com.white.med.ui.fragment.course.CourseJobTest.titles;
import com.white.med.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** Subscribe to columns from the course tab, then reorder and remove them. */
@RunWith(RobolectricTestRunner.class)
public class ColumnJobTest {
    /**
     * The row selects a group, and tag selects one child of that row's tag_layout; clicking it
     * toggles that column.
     */
    private static void tapTag(RecyclerView rv, int row, int tag) {
        ((ViewGroup) AppDriver.row(rv, row).findViewById(R.id.tag_layout)).getChildAt(tag).performClick();
    }

    /**
     * The screen icon must start the picker with type 1; the default of 0 makes a missing extra
     * fail, and the started intent is then replayed to open the picker.
     */
    private static ColumnActivity openColumns(CourseFragment course) {
        course.requireView().findViewById(R.id.iv_screen).performClick();
        Intent in = AppDriver.nextStarted(course.requireActivity());
        assertEquals(1, in.getIntExtra("type", 0));
        return AppDriver.start(ColumnActivity.class, in);
    }

    @Test
    public void chosenColumnsBecomeCourseTabsAndPreselectedOnesCanBeDropped() {
        AppDriver.signIn(AppDriver.newAccount());
        // A null intent builds the course tab as on first entry, for a fresh account with no
        // columns.
        ColumnActivity columns = openColumns(courseTab(null));
        RecyclerView rv = columns.findViewById(R.id.recyclerView);
        tapTag(rv, 0, 0);
        tapTag(rv, 2, 0);
        AppDriver.click(columns, R.id.btn_preservation);
        Intent back = AppDriver.nextStarted(columns);
        assertEquals("保存成功", AppDriver.lastToast());
        // Saving hands position 1 back to the course screen.
        assertEquals(1, back.getIntExtra("position", 0));
        CourseFragment course = courseTab(back);
        // The titles are the fixed first tab followed by the chosen columns in tap order.
        assertEquals("推荐,心血管内科,儿童呼吸科", titles(course, 3));

        columns = openColumns(course);
        // The picker reopens with the saved columns selected, so tapping row 0, tag 0 again drops
        // the first column chosen.
        tapTag(columns.findViewById(R.id.recyclerView), 0, 0);
        AppDriver.click(columns, R.id.btn_preservation);
        assertEquals("推荐,儿童呼吸科", titles(courseTab(AppDriver.nextStarted(columns)), 2));
    }

    @Test
    public void dragReordersSwipeRemovesAndTheCourseTabFollows() {
        AppDriver.signIn(AppDriver.newAccount());
        // Subscribes three columns through the API before any screen opens, so the sort screen has
        // rows to reorder.
        RetrofitUtil.getInstance().getRetrofitApi().departSave(SPUtils.getToken(AppDriver.context()), "11,12,31", "2").blockingFirst();
        ColumnActivity columns = AppDriver.start(ColumnActivity.class, new Intent(AppDriver.context(), ColumnActivity.class)
                .putStringArrayListExtra("ids", new ArrayList<>()).putExtra("type", 1));
        AppDriver.click(columns, R.id.tv_column);
        ColumnSortActivity sort = AppDriver.start(ColumnSortActivity.class, AppDriver.nextStarted(columns));
        RecyclerView rv = sort.findViewById(R.id.recycler_view);
        AppDriver.row(rv, 2);
        // The ItemTouchHelper is attached as the first item decoration; its private mCallback is
        // read so gestures can be invoked without simulated touches.
        ItemTouchHelper.Callback gestures = ReflectionHelpers.getField(rv.getItemDecorationAt(0), "mCallback");
        // Moves the third row to the top and then swipes away the row now second; the titles
        // expected below reflect both changes.
        gestures.onMove(rv, rv.findViewHolderForAdapterPosition(2), rv.findViewHolderForAdapterPosition(0));
        gestures.onSwiped(rv.findViewHolderForAdapterPosition(1), ItemTouchHelper.START);
        AppDriver.click(sort, R.id.btn_preservation);
        Intent back = AppDriver.nextStarted(sort);
        assertEquals(1, back.getIntExtra("position", 0));
        assertEquals("推荐,儿童呼吸科,内分泌科", titles(courseTab(back), 3));
    }
}
