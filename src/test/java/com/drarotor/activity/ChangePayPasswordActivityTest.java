/*
 * Covers the pay password from both ends. At checkout, a member without one is sent to set it and
 * then returns to the order. From settings, a change is accepted only with the current password.
 * Each test edits or reads the members array of d.server.db() directly to set up or check the
 * stored password.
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
public class ChangePayPasswordActivityTest {

    @Test
    public void checkoutAsksForAPayPasswordAndGoesOnOnceItIsSet() throws Exception {
        Device d = Device.launch();
        JsonObject member = d.server.db().getAsJsonArray("members").get(0).getAsJsonObject();
        // Removing pay_password from the first member's record makes checkout ask for one to be
        // set.
        member.remove("pay_password");
        d.login("13800000001", "123456");
        OrderGeneratedActivityTest.buyNow(d, "新疆阿克苏苹果 5斤装");
        d.findText("你还没有设置支付密码，请点击这里设置！");
        d.tapText("确定");
        d.type("et_ps2", "112233");
        // The two entries differ so that the mismatch toast appears and the screen stays open.
        d.type("et_ps3", "332211");
        d.tap("bt_submit");
        assertEquals("密码填写不一致，请重新填写！", d.toast());
        assertTrue(d.current() instanceof ChangePayPasswordActivity);
        d.type("et_ps3", "112233");
        d.tap("bt_submit");
        assertTrue(d.current() instanceof OrderGeneratedActivity);
        assertEquals("小明", d.text("tv_consignee_name"));
        // The JsonObject fetched before login now holds the new password, so the server wrote it
        // into that same record.
        assertEquals("112233", member.get("pay_password").getAsString());
        d.tap("cb_xieyi");
        d.tap("bt_commit");
        d.type("et_password", "112233");
        d.tap("bt_commit");
        // With the password set, checkout reaches the payment step, where the payment itself
        // fails.
        assertEquals("支付失败", d.toast());
    }

    @Test
    public void changingItFromTheSettingsNeedsTheOldOne() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("img_setting");
        d.tap("updatepaypwd");
        d.type("et_ps1", "000000");
        d.type("et_ps2", "112233");
        d.type("et_ps3", "112233");
        d.tap("bt_submit");
        assertEquals("原支付密码错误", d.toast());
        assertTrue(d.current() instanceof ChangePayPasswordActivity);
        // Only et_ps1 is retyped: the new-password entries from the refused attempt stay filled,
        // and 666666 is accepted as the old password.
        d.type("et_ps1", "666666");
        d.tap("bt_submit");
        assertEquals("112233", d.server.db().getAsJsonArray("members").get(0).getAsJsonObject().get("pay_password").getAsString());
        assertTrue(d.current() instanceof SettingActivity);
    }
}
