/*
 * Runs doctor certification end to end for a new account. It opens the form with the phone, checks
 * the empty-name prompt, and fills name, sex, hospital, department and title. It picks one
 * certificate image and submits, then reads the user centre from the backend to confirm what was
 * stored. Last, it opens the result screen, whose button leads to login.
 */
package com.white.med.ui.activity.certification;

import android.content.Intent;
import android.widget.TextView;

import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.net.RetrofitUtil;
import com.white.med.ui.activity.login.LoginBean;
import com.white.med.ui.fragment.mine.MineBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Doctor certification from the centre: name check, the one certificate picked uploaded, users/api/authDoctor, result. */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobTest {
    /**
     * Reads a private list field by reflection and reports whether it has entries, so the test can
     * wait for the department and title options. A missing or renamed field becomes an
     * AssertionError instead of a silent false.
     */
    private static boolean loaded(CertificationActivity a, String list) {
        try {
            java.lang.reflect.Field f = CertificationActivity.class.getDeclaredField(list);
            f.setAccessible(true);
            return !((List<?>) f.get(a)).isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void certificationUploadsTheImagesAndMakesTheUserADoctor() throws Exception {
        String phone = AppDriver.newAccount();
        LoginBean.DataBean me = AppDriver.signIn(phone);
        CertificationActivity a = AppDriver.start(CertificationActivity.class,
                new Intent(AppDriver.context(), CertificationActivity.class).putExtra("phone", phone));
        assertEquals(phone, ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        AppDriver.click(a, R.id.btn_submit);
        // On an empty form the name prompt is the toast shown, so the name check runs before the
        // others.
        assertEquals("请输入昵称", AppDriver.lastToast());
        AppDriver.type(a, R.id.edt_real_name, "赵医生");
        AppDriver.click(a, R.id.rb_woman);
        AppDriver.type(a, R.id.edit_hospital_name, "北京安贞医院");
        // Both option lists must be filled before the pickers open, so the index-0 choices below
        // exist.
        TestBackend.idleUntil(() -> loaded(a, "idList") && loaded(a, "cTitleList"));
        AppDriver.click(a, R.id.tv_department_name);
        AppDriver.pickOptions(a, 0, 0);
        AppDriver.click(a, R.id.tv_title_name);
        AppDriver.pickOptions(a, 1, 0);
        // The picker hands back one image after the first cell of the certificate grid is tapped;
        // that count shows up below as one certificate.
        AppDriver.pickImages(() -> AppDriver.row(a.findViewById(R.id.rv_qc), 0).performClick(), 1);
        AppDriver.click(a, R.id.btn_submit);
        Intent result = AppDriver.nextStarted(a);
        assertEquals(CResultActivity.class.getName(), result.getComponent().getClassName());
        // Submitting both starts the result screen and finishes the form.
        assertTrue(a.isFinishing());
        MineBean.Data.User u = RetrofitUtil.getInstance().getRetrofitApi().usersCenter(me.token).blockingFirst().getData().getUser();
        MineBean.Data.ExtendInfo x = u.getExtend_info();
        // Joining the fields with "|" checks them in one comparison: check status 1, sex 2 from
        // the woman radio button, and a certificate count of 1 from the single picked image.
        assertEquals("1|赵医生|2|北京安贞医院|内科心血管内科|副主任医师|1", String.join("|", "" + x.getCheck_status(), u.getRealname(), "" + u.getSex(),
                x.getHospital(), x.getDepartment_name() + x.getSub_department_name(), x.getProfessional_name(), "" + x.getCertificates().size()));
        // No breastplate image was picked, so its URL comes back empty.
        assertTrue(x.getBreastplate_url().isEmpty());
        // The result screen is started with the very intent the form built.
        CResultActivity r = AppDriver.start(CResultActivity.class, result);
        AppDriver.click(r, R.id.btn_submit);
        assertEquals("com.white.med.ui.activity.login.LoginActivity", AppDriver.nextStarted(r).getComponent().getClassName());
    }
}
