/*
 * Walks a logged-in member through the course-order list. The first order under the
 * pending-payment filter is opened, cancelled from its detail screen, and the filtered list
 * empties. Then another order is deleted from the all filter. Each step is checked both on screen
 * and in the records of d.server.db().
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusinessOrderActivityTest {
    @Test
    public void aServiceOrderIsCancelledFromItsDetailsAndADoneOneDeleted() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("btn4");
        d.tapText("课程订单");
        assertEquals(3, d.rows("recyclerView"));
        d.tap("menu_obligations");
        d.row("recyclerView", 0);
        assertTrue(d.current() instanceof BusinessOrderDesActivity);
        d.findText("书法入门课程 12课时");
        d.findText("实付款：¥199.00");
        d.tap("bt_cancel_order");
        assertTrue(d.current() instanceof BusinessOrderActivity);
        assertEquals("订单已取消", d.toast());
        // Cancelling keeps order 9 in the records and sets its order_state to 0.
        assertEquals(0, d.record("orders", "order_id", "9").get("order_state").getAsInt());
        d.findText("暂无相关订单");
        d.tap("menu_all");
        d.tap("bt_delete");
        // Deleting only flags order 11 with delete_state 1, yet the list drops from 3 rows to 2.
        assertEquals(1, d.record("orders", "order_id", "11").get("delete_state").getAsInt());
        assertEquals(2, d.rows("recyclerView"));
    }
}
