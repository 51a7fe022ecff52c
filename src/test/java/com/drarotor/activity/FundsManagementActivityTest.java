/*
 * Checks point extraction. A valid amount with the right pay password takes points from the
 * member's user_money, lowers the extraction limit, and appears in both the detail list and the
 * capital record. An amount over the limit, an over-long number or a wrong password is refused,
 * and the balance stays as it was.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drarotor.Device;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FundsManagementActivityTest {

    @Test
    public void extractionTakesPointsAndShowsInTheDetailAndTheCapitalRecord() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("extract_integral");
        assertTrue(d.current() instanceof FundsManagementActivity);
        assertEquals("提取上限：100积分", d.text("tv_limit"));
        d.type("et_ps2", "30");
        d.type("et_ps3", "666666");
        d.tap("bt_submit");
        assertEquals("提取成功", d.toast());
        assertTrue(d.current() instanceof MainActivity);
        // The member starts at 200, as the refusal test's unchanged balance shows, so extracting
        // 30 leaves 170.
        assertEquals(170, member(d).get("user_money").getAsInt());

        d.tap("extract_integral");
        assertEquals("我的积分：170", d.text("tv_mi_number"));
        // The limit fell from 100 to 70, by the 30 just extracted.
        assertEquals("提取上限：70积分", d.text("tv_limit"));
        d.tap("btn2");
        RecyclerView detail = (RecyclerView) d.find("recyclerView");
        // Read from the laid-out child view at index 1 rather than the adapter, so that row must
        // already be on screen.
        assertEquals("30", ((TextView) detail.getChildAt(1).findViewById(R.id.tv_point)).getText().toString());
        d.back();

        d.row("recyclerView", 1);
        assertTrue(d.current() instanceof CapitalRecordActivity);
        assertEquals("170", d.text("capital_user_money"));
        assertEquals("30", d.text("capital_money_value"));
        assertEquals("积分提取", d.text("remarks_value"));
    }

    @Test
    public void extractionAboveTheLimitOrWithAWrongPasswordIsRefused() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("extract_integral");
        d.type("et_ps2", "120");
        d.type("et_ps3", "666666");
        d.tap("bt_submit");
        assertEquals("提取积分不能大于提取上限", d.toast());
        // An 11-digit amount gets its own message, separate from the over-limit check above.
        d.type("et_ps2", "12345678901");
        d.type("et_ps3", "666666");
        d.tap("bt_submit");
        assertEquals("请输入正确的提取积分", d.toast());
        d.type("et_ps2", "30");
        d.type("et_ps3", "000000");
        d.tap("bt_submit");
        assertEquals("支付密码错误", d.toast());
        assertTrue(d.current() instanceof FundsManagementActivity);
        assertEquals(200, member(d).get("user_money").getAsInt());
    }

    /**
     * Reads the first members record from d.server.db() on each call, so every call sees the
     * current user_money.
     */
    private static JsonObject member(Device d) {
        return d.server.db().getAsJsonArray("members").get(0).getAsJsonObject();
    }
}
