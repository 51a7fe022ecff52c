/*
 * Tests the order list with its state tabs, opened through open, which the order detail tests
 * reuse. The first test clones order 4 twenty-four times to check paging. The others check that
 * rotation leaves a single visible fragment, that an unpaid order can be cancelled and another
 * deleted, and that a cancel fails once the server has the order as shipped.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.drarotor.Device;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    @Test
    public void ordersAreListedByStateAndPaged() throws Exception {
        Device d = Device.launch();
        JsonArray orders = d.server.db().getAsJsonArray("orders");
        // i runs 100 to 123, adding 24 copies of order 4 with new ids, so the unpaid tab holds 25
        // orders: a first page of 20, then 5 more after scrolling.
        for (int i = 100; i < 124; i++) {
            JsonObject o = d.record("orders", "order_id", "4").deepCopy();
            o.addProperty("order_id", "" + i);
            orders.add(o);
        }
        open(d);
        // The all tab is also capped at one page of 20.
        assertEquals(20, d.rows("recyclerView"));
        d.tap("menu_obligations");
        assertEquals(20, d.rows("recyclerView"));
        RecyclerView list = (RecyclerView) d.find("recyclerView");
        // Scrolling to the last loaded row, 19, is what loads the next page, giving 25.
        list.scrollToPosition(19);
        d.settle();
        assertEquals(25, d.rows("recyclerView"));
        d.tap("menu_done_deal");
        assertEquals(1, d.rows("recyclerView"));
        assertEquals("订单号：2026120810000007", d.text("tv_order_id"));
    }

    @Test
    public void turningTheDeviceKeepsOneListShown() throws Exception {
        Device d = Device.launch();
        open(d);
        d.tap("menu_obligations");
        d.rotate();
        int shown = 0;
        // Visible fragments are counted across the whole manager, so tab fragments restored after
        // rotation must not show on top of the selected one.
        for (Fragment f : ((FragmentActivity) d.current()).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) shown++;
        }
        assertEquals(1, shown);
    }

    @Test
    public void anUnpaidOrderIsCancelledThenDeletedOrPaidAtTheCashier() throws Exception {
        Device d = Device.launch();
        open(d);
        d.tap("menu_obligations");
        d.tap("bt_goto_pay");
        assertEquals("¥79.80", d.text("tv_price_int"));
        d.tap("bt_cancel");
        d.tap("bt_cancel_order");
        // 0 is the cancelled state; the unpaid tab is then empty.
        assertEquals(0, d.record("orders", "order_id", "4").get("order_state").getAsInt());
        d.findText("暂无相关订单");
        d.tap("menu_all");
        assertEquals(5, d.rows("recyclerView"));
        d.tap("bt_delete_order");
        // Deleting sets delete_state on order 8 rather than removing the record, and the list goes
        // from 5 rows to 4.
        assertEquals(1, d.record("orders", "order_id", "8").get("delete_state").getAsInt());
        assertEquals(4, d.rows("recyclerView"));
    }

    @Test
    public void anOrderShippedMeanwhileCannotBeCancelled() throws Exception {
        Device d = Device.launch();
        open(d);
        d.tap("menu_not_yet_dispatched");
        // Changed on the server after the list loaded, so the screen still offers cancel and the
        // server must refuse it.
        d.record("orders", "order_id", "5").addProperty("order_state", 30);
        d.tap("bt_cancel_order");
        assertEquals("该订单不能取消", d.toast());
        assertEquals(30, d.record("orders", "order_id", "5").get("order_state").getAsInt());
        assertTrue(d.current() instanceof MyOrderActivity);
    }

    /** My orders, from the member tab's order centre. */
    static void open(Device d) {
        d.login("13800000001", "123456");
        d.tap("btn3");
        d.tapText("我的订单");
    }
}
