/*
 * Opens the cashier for the course order under the pending-payment filter and tries Alipay, WeChat
 * and UnionPay in turn. None of them completes, so the order keeps its unpaid state.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CashierDeskActivityTest {

    @Test
    public void aServiceOrderPaidWithAlipayWeChatOrUnionPayStaysUnpaid() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("btn4");
        d.tapText("课程订单");
        d.tap("menu_obligations");
        d.tap("bt_goto_pay");
        assertEquals("¥199.00", d.text("tv_order_price"));
        d.tap("item_alipay");
        assertEquals("支付失败", d.toast());
        d.tap("item_weixin");
        // WeChat's answer comes back through WXPayEntryActivity: its result closes the spinner
        assertEquals(1, d.windows().size());
        // Choosing UnionPay leaves the member on the cashier screen.
        d.tap("item_union_pay");
        assertTrue(d.current() instanceof CashierDeskActivity);
        // After all three attempts order 9 still has order_state 10, so no channel changed its
        // state.
        assertEquals(10, d.record("orders", "order_id", "9").get("order_state").getAsInt());
    }
}
