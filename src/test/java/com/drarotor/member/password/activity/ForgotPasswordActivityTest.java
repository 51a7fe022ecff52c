/*
 * Runs the logged-out forgot-password flow from the member tab: phone, SMS code, then the new
 * password twice. The first test then proves at the login screen that the old password is refused
 * and the new one logs in. The second checks that an unregistered phone and a wrong code are each
 * refused with a toast and leave the user in the flow.
 */
package com.drarotor.member.password.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;
import com.drarotor.activity.LoginActivity;
import com.drarotor.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Test
    public void setsANewPasswordWithTheSmsCodeAndItWorksAtTheNextLogin() throws Exception {
        Device d = Device.launch();
        // No one is logged in, and the next step taps forget_pass_tv on the screen menu4 leads to.
        d.tap("menu4");
        d.tap("forget_pass_tv");
        d.type("user_name_et", "13800000001");
        d.tap("login_bt");
        d.tap("bt_get_verification_cade");
        d.type("et_code", sentCode(d));
        d.tap("bt_commit");
        d.type("et_ps1", "newpw1");
        d.type("et_ps2", "newpw1");
        d.tap("bt_submit");
        assertEquals("修改成功", d.toast());
        // A successful reset returns to the login screen, and the steps below reuse its fields.
        assertTrue(d.current() instanceof LoginActivity);

        d.type("user_name_et", "13800000001");
        d.type("password_et", "123456");
        d.tap("login_bt");
        assertEquals("用户名或密码错误", d.toast());
        d.type("password_et", "newpw1");
        d.tap("login_bt");
        assertTrue(d.current() instanceof MainActivity);
    }

    @Test
    public void refusesAnUnknownPhoneAndAWrongCode() throws Exception {
        Device d = Device.launch();
        d.tap("menu4");
        d.tap("forget_pass_tv");
        d.type("user_name_et", "13999999999");
        d.tap("login_bt");
        assertEquals("该手机号码未注册", d.toast());

        d.type("user_name_et", "13800000001");
        d.tap("login_bt");
        d.tap("bt_get_verification_cade");
        // The wrong code is picked to differ from the one sent: 000000, unless that is the sent
        // code, in which case 111111.
        d.type("et_code", "000000".equals(sentCode(d)) ? "111111" : "000000");
        d.tap("bt_commit");
        assertEquals("短信验证码错误", d.toast());
        // The failed check leaves the verify screen open for another try.
        assertTrue(d.current() instanceof ForgotPasswordVerifyActivity);
    }

    private static String sentCode(Device d) {
        // Reads the code the server stored for member 1's phone, so it must be called after the
        // code was requested.
        return d.server.db().getAsJsonObject("sms_codes").getAsJsonObject("13800000001").get("vcode").getAsString();
    }
}
