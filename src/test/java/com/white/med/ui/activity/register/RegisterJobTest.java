/*
 * Exercises registration across two screens. tap fills phone, code and password, presses a button
 * and returns the latest toast. That return value is enough for checks the screen makes at once,
 * while backend replies arrive later and are awaited with TestBackend.idleUntil. The first test
 * takes a new number through the SMS code, CertificationActivity's profile form and on to
 * RFActivity, then signs in through the API to read back what was saved. The second walks
 * RegisterActivity's input checks one by one.
 */
package com.white.med.ui.activity.register;

import android.content.Intent;
import android.widget.TextView;

import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.net.RetrofitUtil;
import com.white.med.ui.activity.certification.CertificationActivity;
import com.white.med.ui.activity.login.LoginBean;
import com.white.med.ui.activity.recommend_follow.RFActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Register with the SMS code, then step two in CertificationActivity, on to RFActivity. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {
    private static String tap(RegisterActivity a, int button, String phone, String code, String pass) {
        AppDriver.type(a, R.id.edt_mobile_phone, phone);
        AppDriver.type(a, R.id.et_code, code);
        AppDriver.type(a, R.id.edt_password, pass);
        AppDriver.click(a, button);
        return AppDriver.lastToast();
    }

    private static String text(CertificationActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void registersWithTheSmsCodeAndStepTwoThenGoesToRecommendedDepartments() throws Exception {
        // Eight random digits from 10000000 to 99999999 follow "136", giving an 11-digit number,
        // 13610000000 when nextInt returns 0, so each run registers a new account.
        String phone = "136" + (10000000 + new java.util.Random().nextInt(90000000));
        RegisterActivity reg = AppDriver.start(RegisterActivity.class);
        tap(reg, R.id.tv_code, phone, "", "");
        TestBackend.idleUntil(() -> "验证码已发送".equals(AppDriver.lastToast()));
        // tv_code is disabled once the code has been sent, so a second request cannot be made
        // straight away.
        assertFalse(reg.findViewById(R.id.tv_code).isEnabled());
        // The code is the last SMS the backend recorded for this number, the one a user would read
        // off the message.
        tap(reg, R.id.btn_register, phone, TestBackend.get().lastSmsCode(phone), AppDriver.PASSWORD);
        Intent two = AppDriver.nextStarted(reg);
        assertEquals(CertificationActivity.class.getName(), two.getComponent().getClassName());

        CertificationActivity cert = AppDriver.start(CertificationActivity.class, two);
        assertEquals(phone, text(cert, R.id.tv_phone));
        // The department and title pickers need idList and cTitleList filled from the backend
        // first; both are private fields, so they are read by reflection.
        TestBackend.idleUntil(() -> !((List<?>) ReflectionHelpers.getField(cert, "idList")).isEmpty()
                && !((List<?>) ReflectionHelpers.getField(cert, "cTitleList")).isEmpty());
        // Submitting without moving the picker takes its default entry; the field then shows
        // department and sub-department run together with no separator.
        AppDriver.click(cert, R.id.tv_department_name);
        AppDriver.click(cert, R.id.tv_submit);
        assertEquals("内科心血管内科", text(cert, R.id.tv_department_name));
        AppDriver.click(cert, R.id.tv_title_name);
        AppDriver.click(cert, R.id.tv_submit);
        assertEquals("主任医师", text(cert, R.id.tv_title_name));
        AppDriver.type(cert, R.id.edt_real_name, "赵敏");
        // rb_woman is expected to come back from the server as sex "2".
        AppDriver.click(cert, R.id.rb_woman);
        AppDriver.type(cert, R.id.edit_hospital_name, "北京安贞医院");
        // One image goes to rv_bp and two to rv_qc; the two must match the count of
        // comma-separated certificate_ids checked below.
        AppDriver.pickImages(() -> AppDriver.row(cert.findViewById(R.id.rv_bp), 0).performClick(), 1);
        AppDriver.pickImages(() -> AppDriver.row(cert.findViewById(R.id.rv_qc), 0).performClick(), 2);
        AppDriver.click(cert, R.id.btn_submit);
        Intent rf = AppDriver.nextStarted(cert);
        assertEquals(RFActivity.class.getName(), rf.getComponent().getClassName());
        assertEquals(AppDriver.PASSWORD, rf.getStringExtra("pass"));

        // Signing in through the API reads back the profile CertificationActivity submitted.
        LoginBean.DataBean.UserBean u = RetrofitUtil.getInstance().getRetrofitApi().login(phone, AppDriver.PASSWORD).blockingFirst().data.user;
        assertEquals("赵敏", u.realname);
        assertEquals("2", u.sex);
        LoginBean.DataBean.UserBean.ExtendInfoBean x = u.extend_info;
        // Joining the four values into one string puts every mismatch into a single assertion
        // message.
        assertEquals("北京安贞医院|内科心血管内科|主任医师|2", String.join("|", x.hospital, x.department_name + x.sub_department_name,
                x.professional_name, "" + x.certificate_ids.split(",").length));
        // breastplate_id must be something other than "0" once the rv_bp image has been submitted.
        assertFalse(x.breastplate_id.equals("0"));
    }

    @Test
    public void eachCheckShowsItsMessageAndAWrongCodeIsRefused() {
        RegisterActivity a = AppDriver.start(RegisterActivity.class);
        // Requesting a code with no phone gives a different message from registering with no
        // phone, shown on the next line.
        assertEquals("请输入手机号", tap(a, R.id.tv_code, "", "", ""));
        assertEquals("手机号不能为空", tap(a, R.id.btn_register, "", "1", "123456"));
        // 2380000000 has ten digits and starts with 2, so it fails the format check while the
        // other fields are filled.
        assertEquals("请输入正确手机号", tap(a, R.id.btn_register, "2380000000", "1", "123456"));
        assertEquals("验证码不能为空", tap(a, R.id.btn_register, "13600000000", "", "123456"));
        // 12345 is one character short of the six-character minimum.
        assertEquals("密码应在6—12个字符之间", tap(a, R.id.btn_register, "13600000000", "1", "12345"));
        // A well-formed but wrong code passes every local check and is refused by the backend, so
        // its message is awaited.
        tap(a, R.id.btn_register, "13600000000", "000000", "123456");
        TestBackend.idleUntil(() -> "验证码错误".equals(AppDriver.lastToast()));

        CertificationActivity cert = AppDriver.start(CertificationActivity.class, new Intent(AppDriver.context(), CertificationActivity.class)
                .putExtra("phone", "13600000000").putExtra("pass", "123456"));
        // With the form left empty, the name field is the first one reported.
        AppDriver.click(cert, R.id.btn_submit);
        assertEquals("请输入昵称", AppDriver.lastToast());
    }
}
