/*
 * Opens an order's detail from the list reached through MyOrderActivityTest.open. A finished order
 * shows its consignee, address, goods, shipping, payment and invoice lines. Deleting it there
 * returns to the now empty finished tab. An unpaid order with its amount set to 0 is paid with the
 * pay password from the detail's cashier. The detail then hides payment but still offers cancel.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.drarotor.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyOrderDesActivityTest {
    @Test
    public void aDoneOrderShowsItsDetailsAndIsDeletedThere() throws Exception {
        Device d = Device.launch();
        MyOrderActivityTest.open(d);
        d.tap("menu_done_deal");
        d.row("recyclerView", 0);
        assertTrue(d.current() instanceof MyOrderDesActivity);
        d.findText("收货人：小明");
        d.findText("收货地址：北京 北京市 朝阳区 建国路88号");
        d.findText("不粘锅炒锅 32cm");
        d.findText("配送方式：圆通速递");
        d.findText("支付方式：微信支付");
        d.findText("发票信息：不开发票");
        d.tap("bt_delete_order");
        // Deletion marks order 7 with delete_state 1 and closes the detail.
        assertEquals(1, d.record("orders", "order_id", "7").get("delete_state").getAsInt());
        assertTrue(d.current() instanceof MyOrderActivity);
        d.findText("暂无相关订单");
    }

    @Test
    public void anOrderPaidFromItsDetailsNoLongerOffersPayment() throws Exception {
        Device d = Device.launch();
        d.record("orders", "order_id", "4").addProperty("order_amount", 0);
        MyOrderActivityTest.open(d);
        d.tap("menu_obligations");
        d.row("recyclerView", 0);
        d.tap("bt_goto_pay");
        d.type("et_password", "666666");
        d.tap("bt_commit");
        assertEquals("支付成功", d.toast());
        // 20 is the paid state, between 10 for a new order and 30 for shipped.
        assertEquals(20, d.record("orders", "order_id", "4").get("order_state").getAsInt());
        assertTrue(d.current() instanceof MyOrderDesActivity);
        // The detail must refresh after payment, hiding the pay button while keeping cancel
        // visible.
        assertEquals(View.GONE, d.current().findViewById(R.id.bt_goto_pay).getVisibility());
        assertEquals(View.VISIBLE, d.current().findViewById(R.id.bt_cancel_order).getVisibility());
    }
}
