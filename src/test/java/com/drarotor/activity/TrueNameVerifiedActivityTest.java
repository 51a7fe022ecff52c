/*
 * Drives the real-name screen through Robolectric as logged-in member 1. The ID card cannot be
 * entered before the name. Each entry is masked on screen, while the full values reach the
 * server's members record.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrueNameVerifiedActivityTest {
    @Test
    public void nameThenIdCardAreVerified() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("img_setting");
        d.tap("realnameauthentication");
        // Member 1 starts unverified, so the unverified layout is the one shown before anything is
        // entered.
        assertTrue(d.find("false_verified").isShown());

        // 没有姓名时不能先填身份证
        d.tap("layout_card");
        assertEquals("请先输入姓名!", d.toast());
        assertTrue(d.current() instanceof TrueNameVerifiedActivity);

        d.tap("layout_name");
        d.tap("commits");
        assertEquals("输入内容不能为空！", d.toast());
        d.type("txt_context", "王小明");
        d.tap("commits");
        // Only the first character of the name stays readable and each remaining character becomes
        // an asterisk: 王小明 has three characters, so it shows as 王 plus two asterisks.
        assertEquals("王**", d.text("name_value"));

        d.tap("layout_card");
        d.type("txt_context", "110101199001011234");
        d.tap("commits");
        assertTrue(d.find("true_verified").isShown());
        assertEquals("王**", d.text("name"));
        // The 18-digit number keeps its first four digits and masks the other 14, so the masked
        // text is as long as the number.
        assertEquals("1101**************", d.text("card_number"));
        // The server record holds the unmasked name and number, so the masking applies only to
        // what is displayed.
        JsonObject m = d.server.db().getAsJsonArray("members").get(0).getAsJsonObject();
        assertEquals("王小明", m.get("member_truename").getAsString());
        assertEquals("110101199001011234", m.get("member_cardno").getAsString());
    }
}
