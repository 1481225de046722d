/*
 * Drives the profile editing screen end to end against the test backend and then reads the saved
 * profile back from the server. Each field is changed through its text dialog, option picker, list
 * dialog, or a child screen started for a result, and the save button then posts everything. The
 * saved fields are joined with "|" and compared against one string. Helpers find and fill the
 * latest dialog's input, read a TextView, and hand a child screen's result back to the profile
 * activity. A second test makes the department request fail, so the picker opens with nothing to
 * choose.
 */
package com.white.med.ui.activity.mine_info;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.net.RetrofitUtil;
import com.white.med.ui.activity.login.LoginBean;
import com.white.med.ui.activity.search_hospital.SearchHospitalActivity;
import com.white.med.ui.activity.synopsis.SynopsisActivity;
import com.white.med.ui.fragment.mine.MineBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every profile field edited through its dialog, picker or screen, then saved with users/api/editProfile. */
@RunWith(RobolectricTestRunner.class)
public class MineInfoJobTest {
    /**
     * Searches the view tree depth first and returns the first EditText it reaches. Returns null
     * when neither the view nor any descendant is one, so a dialog's input is found without
     * knowing its id.
     */
    private static EditText edit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    /**
     * Needs the dialog to be open already. Fills the latest dialog's input, then answers the
     * dialog with this title, so the title must match the dialog the preceding click opened.
     */
    private static void input(String title, String text) {
        edit(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(text);
        AppDriver.answerDialog(title, "确定");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Starts the screen the profile asked a result of, lets the user act in it, and hands its result back. */
    private static <T extends Activity> void forResult(MineInfoActivity a, Class<T> cls, java.util.function.Consumer<T> act) {
        // The same started intent launches the child and is passed back as the request to
        // receiveResult, so the profile screen can match the result to its pending request.
        Intent req = AppDriver.nextStarted(a);
        T s = AppDriver.start(cls, req);
        act.accept(s);
        // The action has to end the child screen; until it finishes, its result code and intent
        // are not final.
        assertTrue(s.isFinishing());
        shadowOf(a).receiveResult(req, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    @Test
    public void departmentPickerConfirmedWithoutDepartmentsChoosesNothing() {
        AppDriver.signIn(AppDriver.newAccount());
        // Only the next department request fails, so the id and name lists stay empty. Confirming
        // at index 0,0 must then leave the label as it was.
        TestBackend.get().failNext("department/api/indexnew");
        MineInfoActivity a = AppDriver.start(MineInfoActivity.class);
        TestBackend.idleUntil(() -> "网络问题".equals(AppDriver.lastToast()));
        String before = text(a, R.id.tv_department_name);
        AppDriver.click(a, R.id.tv_department_name);
        AppDriver.pickOptions(a, 0, 0);
        assertEquals(before, text(a, R.id.tv_department_name));
    }

    @Test
    public void everyFieldIsEditedAndSaved() throws Exception {
        String phone = AppDriver.newAccount();
        LoginBean.DataBean me = AppDriver.signIn(phone);
        MineInfoActivity a = AppDriver.start(MineInfoActivity.class);
        // Also waits for the department id list and the title list, because the pickers used later
        // read from them.
        TestBackend.idleUntil(() -> text(a, R.id.tv_phone).equals(phone) && !a.getIdList().isEmpty() && !a.getCTitleList().isEmpty());
        assertEquals("男", text(a, R.id.tv_sex));
        AppDriver.pickImages(() -> AppDriver.click(a, R.id.iv_head), 1);
        // The avatar upload is done once the stored upload id is all digits.
        TestBackend.idleUntil(() -> a.getUrlId().matches("\\d+"));
        AppDriver.click(a, R.id.tv_nick);
        input("修改昵称", "小赵");
        AppDriver.click(a, R.id.tv_name);
        input("真实姓名", "赵敏");
        AppDriver.click(a, R.id.tv_sex);
        // Row 1 of the sex dialog is the second option. It shows as 女 here and is saved as sex 2
        // in the final comparison.
        AppDriver.row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 1).performClick();
        assertEquals("女", text(a, R.id.tv_sex));
        AppDriver.click(a, R.id.tv_hospital_name);
        forResult(a, SearchHospitalActivity.class, s -> {
            s.binding.edSearch.setText("医院");
            // Binding row 9 lays out the first page of ten so that load-more can fetch more.
            // Narrowing the search must give exactly four rows, and a refresh must keep four,
            // which shows that refresh replaces the list rather than appending to it.
            AppDriver.row(s.binding.baseRefresh.recyclerView, 9);
            s.binding.baseRefresh.srlRefresh.autoLoadMore();
            AppDriver.settle();
            s.binding.edSearch.setText("北京");
            AppDriver.settle();
            assertEquals(4, s.getList().size());
            s.binding.baseRefresh.srlRefresh.autoRefresh();
            AppDriver.settle();
            assertEquals(4, s.getList().size());
            // Confirming before any hospital row is tapped must keep the search screen open.
            AppDriver.click(s, R.id.tv_right);
            assertFalse(s.isFinishing());
            AppDriver.row(s.binding.baseRefresh.recyclerView, 1).findViewById(R.id.tv_hos_name).performClick();
            AppDriver.click(s, R.id.tv_right);
        });
        assertEquals("北京大学第一医院", text(a, R.id.tv_hospital_name));
        AppDriver.click(a, R.id.tv_department_name);
        AppDriver.pickOptions(a, 1, 1);
        AppDriver.click(a, R.id.tv_title_name);
        AppDriver.pickOptions(a, 2, 0);
        AppDriver.click(a, R.id.tv_city);
        AppDriver.pickOptions(a, 1, 0);
        AppDriver.click(a, R.id.tv_info);
        forResult(a, SynopsisActivity.class, s -> {
            AppDriver.type(s, R.id.ed_content, "专注儿科。");
            assertEquals("5", text(s, R.id.tv_num));
            AppDriver.click(s, R.id.btn_preservation);
        });
        // The label is captured after picking because its text must equal the saved department and
        // sub-department names joined by a space.
        String dept = text(a, R.id.tv_department_name);
        AppDriver.click(a, R.id.tv_right);
        TestBackend.idleUntil(a::isFinishing);
        assertEquals("保存成功", AppDriver.lastToast());
        // Reads the profile from the server with the signed-in token, so the check covers what was
        // saved, not what the screen shows.
        MineBean.Data.User u = RetrofitUtil.getInstance().getRetrofitApi().usersCenter(me.token).blockingFirst().getData().getUser();
        assertEquals("小赵|赵敏|2|北京大学第一医院|主治医师|天津市 天津市|专注儿科。|" + dept,
                String.join("|", u.getNickname(), u.getRealname(), "" + u.getSex(), u.getExtend_info().getHospital(), u.getExtend_info().getProfessional_name(),
                        u.getAddress(), u.getDesc(), u.getExtend_info().getDepartment_name() + " " + u.getExtend_info().getSub_department_name()));
        // The avatar URL must point into the upload folder, with the stored avatar id as the file
        // name before an extension.
        assertTrue(u.getAvatar_url(), u.getAvatar_url().contains("/upload/" + u.getAvatar() + "."));
    }
}
