/*
 * Transfers points between the two seeded members on the transfer screen, opened from row index 5
 * of the main list. Member 1 starts with 200 points and member 2 with 50. The tests check the
 * balances, the fee, the balance shown as a limit, a wrong pay password, an overlong amount and a
 * double tap. They also check member 2's transfer, which freezes points until its fee is paid at
 * the cashier.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransferIntegralActivityTest {

    @Test
    public void transferMovesPointsToTheChosenMember() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.row("recyclerView", 5);
        assertTrue(d.current() instanceof TransferIntegralActivity);
        transfer(d, "13800000002", "100", "666666");
        assertEquals("支付成功", d.toast());
        assertTrue(d.current() instanceof MainActivity);
        // Member 1 pays exactly the 100, with no fee on top.
        assertEquals(100, d.record("members", "member_id", "1").get("user_money").getAsInt());
        // 2.5% fee: 97 arrive
        assertEquals(147, d.record("members", "member_id", "2").get("user_money").getAsInt());
    }

    @Test
    public void amountsAboveTheShownBalanceOrWithAWrongPasswordAreRefused() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        // extraction leaves 170 of the 200 the login reported
        d.tap("extract_integral");
        d.type("et_ps2", "30");
        d.type("et_ps3", "666666");
        d.tap("bt_submit");
        d.row("recyclerView", 5);
        // The hint names 170, the balance after the extraction, not the 200 known at login.
        assertEquals("最多可转170积分", ((android.widget.EditText) d.find("integral_num")).getHint().toString());
        transfer(d, "13800000002", "180", "666666");
        // Because 180 is above 170, the submit inside transfer is refused.
        assertEquals("转账积分不能大于可用积分！", d.toast());
        // Only the amount is typed again, and the wrong pay password makes this attempt fail.
        d.type("integral_num", "100");
        d.type("pay_password", "000000");
        d.tap("bt_submit");
        assertEquals("支付密码错误", d.toast());
        // Neither refused attempt moved any points.
        assertEquals(170, d.record("members", "member_id", "1").get("user_money").getAsInt());
        assertEquals(50, d.record("members", "member_id", "2").get("user_money").getAsInt());
    }

    @Test
    public void anOrdinaryMembersTransferWaitsForItsFeeAndCanBeCancelled() throws Exception {
        Device d = Device.launch();
        d.login("13800000002", "654321");
        d.row("recyclerView", 5);
        transfer(d, "13800000001", "20", "888888");
        // Of member 2's 50, the 20 go to frozen_money and 30 stay usable; member 1 gets nothing
        // yet.
        assertEquals(30, d.record("members", "member_id", "2").get("user_money").getAsInt());
        assertEquals(20, d.record("members", "member_id", "2").get("frozen_money").getAsInt());
        assertEquals(200, d.record("members", "member_id", "1").get("user_money").getAsInt());

        d.row("recyclerView", 1);
        assertTrue(d.current() instanceof CapitalRecordActivity);
        // The capital record lists the transfer as unfinished.
        assertEquals("未完成", d.text("state_value"));
        // the fee goes through the cashier desk; the payment stand-in answers unpaid
        d.row("recyclerview_capital_record", 0);
        d.tapText("确定转账");
        assertTrue(d.current() instanceof CashierDeskActivity);
        // Confirming the transfer opens the cashier for a fee of ¥6.00.
        assertEquals("¥6.00", d.text("tv_order_price"));
        d.tap("item_alipay");
        assertEquals("支付失败", d.toast());
        // An unpaid fee leaves the 20 frozen.
        assertEquals(20, d.record("members", "member_id", "2").get("frozen_money").getAsInt());
        d.back();

        d.row("recyclerView", 1);
        d.row("recyclerview_capital_record", 0);
        // Cancelling returns the frozen 20 to the 30 usable, making 50 again.
        d.tapText("取消转账");
        assertEquals("转账取消成功", d.toast());
        assertEquals(50, d.record("members", "member_id", "2").get("user_money").getAsInt());
        assertEquals(0, d.record("members", "member_id", "2").get("frozen_money").getAsInt());
    }

    @Test
    public void anOverlongAmountIsRefusedAndASecondTapMovesThePointsOnce() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.row("recyclerView", 5);
        // An 11-digit amount, larger than any Java int, gets the same refusal as an amount above
        // the balance.
        transfer(d, "13800000002", "12345678901", "666666");
        assertEquals("转账积分不能大于可用积分！", d.toast());
        d.type("integral_num", "50");
        // Tapping submit twice still moves the 50 only once: 200 becomes 150.
        d.tapTwice("bt_submit");
        assertEquals(150, d.record("members", "member_id", "1").get("user_money").getAsInt());
    }

    private static void transfer(Device d, String account, String amount, String payPassword) {
        // Unlike settle in the payment test, no target field is typed: searching and picking row 0
        // chooses the member, and the form is always submitted.
        d.type("et_searchView", account);
        d.tap("bt_search");
        d.row("recyclerView", 0);
        d.type("integral_num", amount);
        d.type("pay_password", payPassword);
        d.tap("bt_submit");
    }
}
