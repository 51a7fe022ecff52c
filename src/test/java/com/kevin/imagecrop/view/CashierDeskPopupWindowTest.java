/*
 * Pays orders through the cashier popup that opens after an order is submitted. A points-only
 * order is paid from the member's points with the pay password, which moves it from order_state 10
 * to 20. The other payment buttons depend on answers such as PayTask's, which report unpaid unless
 * Billing.paid is set. When they report unpaid, the order stays at 10 and the balance is
 * unchanged.
 */
package com.kevin.imagecrop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;
import com.drarotor.activity.MyOrderActivity;
import com.drarotor.activity.OrderGeneratedActivity;
import com.drarotor.activity.OrderGeneratedActivityTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Billing;

@RunWith(RobolectricTestRunner.class)
public class CashierDeskPopupWindowTest {

    @After
    public void unpaid() {
        // Billing.paid is static, so it is reset after every test; otherwise a true value would
        // make the next test's payments succeed.
        Billing.paid = false;
    }

    @Test
    public void aPointsOnlyOrderIsPaidFromThePointsWithThePayPassword() throws Exception {
        Device d = Device.launch();
        // user_money is set before login, and 450 exactly covers the 450 points the order asks
        // for, so payment leaves it at 0.
        member(d).addProperty("user_money", 450);
        d.login("13800000001", "123456");
        order(d, "陶瓷餐具 10件套");
        assertEquals("¥0.00", d.text("tv_price_int"));
        assertEquals("积分450+消费积分50", d.text("tv_integral"));
        d.type("et_password", "000000");
        d.tap("bt_commit");
        // A wrong pay password is refused, and the order stays at state 10, unpaid.
        assertEquals("支付密码错误", d.toast());
        assertEquals(10, lastOrder(d).get("order_state").getAsInt());
        d.type("et_password", "666666");
        d.tap("bt_commit");
        assertEquals("支付成功", d.toast());
        assertTrue(d.current() instanceof MyOrderActivity);
        // After payment the order is at state 20 and user_money has dropped from 450 to 0.
        assertEquals(20, lastOrder(d).get("order_state").getAsInt());
        assertEquals(0, member(d).get("user_money").getAsInt());
        assertEquals(50, member(d).get("kyxiaofei_money").getAsInt());
    }

    @Test
    public void weChatAlipayAndUnionPayAnswerUnpaidAndTheOrderStaysUnpaid() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        order(d, "新疆阿克苏苹果 5斤装");
        d.type("et_password", "666666");
        d.tap("bt_wx");
        // Each method is chosen before bt_commit, and with Billing.paid false every answer is
        // unpaid, so the user can try the next method.
        d.tap("bt_commit");
        d.tap("bt_zfb");
        d.tap("bt_commit");
        assertEquals("支付失败", d.toast());
        d.tap("bt_zxzf");
        d.tap("bt_commit");
        assertEquals("你已取消了本次订单的支付！", d.toast());
        assertTrue(d.current() instanceof OrderGeneratedActivity);
        // After the last refusal the order screen is back, still priced 39.90, and neither the
        // order state nor the 200 balance changed.
        assertEquals("¥39.90", d.text("tv_price_int"));
        assertEquals(10, lastOrder(d).get("order_state").getAsInt());
        assertEquals(200, member(d).get("user_money").getAsInt());
    }

    @Test
    public void aPaymentTheServiceReportsPaidLeadsToTheOrders() throws Exception {
        // This is set before launch, so the payment answer for this test reports paid.
        Billing.paid = true;
        Device d = Device.launch();
        d.login("13800000001", "123456");
        order(d, "新疆阿克苏苹果 5斤装");
        d.type("et_password", "666666");
        d.tap("bt_commit");
        assertEquals("支付成功", d.toast());
        assertTrue(d.current() instanceof MyOrderActivity);
    }

    /** Buys one of the goods now and submits the order: the cashier popup opens. */
    private static void order(Device d, String goodsName) {
        // Reuses OrderGeneratedActivityTest's buy-now steps, then ticks cb_xieyi before bt_commit
        // submits the order.
        OrderGeneratedActivityTest.buyNow(d, goodsName);
        d.tap("cb_xieyi");
        d.tap("bt_commit");
    }

    private static JsonObject member(Device d) {
        return d.server.db().getAsJsonArray("members").get(0).getAsJsonObject();
    }

    private static JsonObject lastOrder(Device d) {
        JsonArray a = d.server.db().getAsJsonArray("orders");
        // The last row of the orders table is taken as the order this test just submitted.
        return a.get(a.size() - 1).getAsJsonObject();
    }
}
