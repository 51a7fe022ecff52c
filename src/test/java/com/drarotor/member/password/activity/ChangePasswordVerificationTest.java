/*
 * Changes member 1's login password from the settings screen. It requests an SMS code, enters the
 * code the server recorded, then types the new password twice. On success the app returns to
 * settings and the server's member record holds the new password.
 */
package com.drarotor.member.password.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;
import com.drarotor.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordVerificationTest {

    @Test
    public void changesTheLoginPasswordWithTheSmsCode() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("img_setting");
        d.tap("updateloginpwd");
        d.tap("bt_get_verification_cade");
        // The code is read after bt_get_verification_cade was tapped, so it is the one the server
        // recorded for this request.
        d.type("et_code", d.server.db().getAsJsonObject("sms_codes").getAsJsonObject("13800000001").get("vcode").getAsString());
        d.tap("bt_commit");
        d.type("et_ps1", "abc789");
        d.type("et_ps2", "abc789");
        d.tap("bt_submit");

        assertEquals("修改成功", d.toast());
        assertTrue(d.current() instanceof SettingActivity);
        assertEquals("abc789", d.server.db().getAsJsonArray("members").get(0).getAsJsonObject().get("password").getAsString());
    }
}
