/*
 * Covers point vouchers between members: giving one through search and confirmation (also after a
 * rotation), sending a held one back to its giver, and applying one at the cashier. Balances and
 * voucher records are checked in d.server.db(). give100To2 fills the form up to the confirmation
 * dialog, which each giving test then answers.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IntegralVoucherActivityTest {

    @Test
    public void aGiftVoucherTakesThePointsLessTheFeeShownBeforehand() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.row("recyclerView", 4);
        assertTrue(d.current() instanceof IntegralVoucherActivity);
        give100To2(d);
        // Worked numbers: giving 100 points with a fee of 3 makes a 97-point voucher, with 100
        // taken in total.
        d.findText("确定向13800000002赠送97积分券吗？手续费3积分，共扣除100积分。");
        d.tapText("确定");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("赠送成功", d.toast());
        // Member 1's user_money ends at 100 after the 100-point deduction.
        assertEquals(100, d.record("members", "member_id", "1").get("user_money").getAsInt());
        // The new voucher is added after the one already present, so it sits at index 1.
        assertEquals(2, d.server.db().getAsJsonArray("vouchers").size());
        JsonObject voucher = d.server.db().getAsJsonArray("vouchers").get(1).getAsJsonObject();
        assertEquals("2", voucher.get("member_id").getAsString());
        assertEquals(97, voucher.get("poyint").getAsInt());
    }

    @Test
    public void aGiftVoucherIsSentAfterTheDeviceTurns() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.row("recyclerView", 4);
        // Rotating before the form is filled checks that the recreated screen still completes the
        // gift.
        d.rotate();
        give100To2(d);
        d.tapText("确定");
        assertEquals("赠送成功", d.toast());
        assertEquals(100, d.record("members", "member_id", "1").get("user_money").getAsInt());
    }

    @Test
    public void aHeldVoucherIsListedAndSentBackToItsGiver() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.row("recyclerView", 4);
        d.tap("btn2");
        assertEquals("50", d.text("integer_number"));
        assertEquals("13800000002", d.text("gift_people"));
        d.tap("click_back");
        assertEquals("退回成功", d.toast());
        // The 50-point voucher goes back to member 2, whose user_money ends at 100.
        assertEquals(100, d.record("members", "member_id", "2").get("user_money").getAsInt());
        assertEquals("已退回", d.text("click_back"));
    }

    @Test
    public void aHeldVoucherTakesPartOfAnOrdersPointsAtTheCashier() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("btn3");
        d.tapText("我的订单");
        d.tap("menu_obligations");
        d.tap("bt_goto_pay");
        assertEquals("积分200+消费积分0", d.text("tv_integral"));
        d.tap("bt_change_vouchers");
        d.tap("checkBox");
        d.tap("bt_ok");
        assertEquals("50积分", d.text("tv_vourch"));
        // Applying the 50-point voucher cuts the 200 points due to 150.
        assertEquals("积分150+消费积分0", d.text("tv_integral"));
        JsonObject voucher = d.server.db().getAsJsonArray("vouchers").get(0).getAsJsonObject();
        // Once applied, the voucher record carries the pay_sn of the order being paid.
        assertEquals("8026120510000004", voucher.get("pay_sn").getAsString());
    }

    /** Gives 100 points to member 13800000002, picked by a search, up to the confirmation. */
    private static void give100To2(Device d) {
        // The search must list member 2 before row 0 of the results can be picked.
        d.type("et_searchView", "13800000002");
        d.tap("bt_search");
        d.row("recyclerView", 0);
        d.type("integral_num", "100");
        d.type("pay_password", "666666");
        d.tap("bt_submit");
    }
}
