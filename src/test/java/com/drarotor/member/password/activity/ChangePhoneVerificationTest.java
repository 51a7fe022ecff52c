/*
 * Changes member 1's phone from the personal data screen. The SMS code sent to the current phone
 * is read from the server and entered, then the new number is submitted. The app returns to
 * personal data and the server holds the new number.
 */
package com.drarotor.member.password.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;
import com.drarotor.activity.PersonalDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneVerificationTest {

    @Test
    public void changesThePhoneAfterTheSmsCode() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("img_setting");
        d.tap("personaldata");
        d.tap("bt_phone");
        d.tap("bt_get_verification_cade");
        d.type("et_code", d.server.db().getAsJsonObject("sms_codes").getAsJsonObject("13800000001").get("vcode").getAsString());
        d.tap("bt_commit");
        // Unlike the password flow, the new number is typed once, into et_ps1 only.
        d.type("et_ps1", "13912345678");
        d.tap("bt_submit");

        assertTrue(d.current() instanceof PersonalDataActivity);
        assertEquals("13912345678", d.server.db().getAsJsonArray("members").get(0).getAsJsonObject().get("member_mobile").getAsString());
    }
}
