/*
 * Covers the exchange pages reached from btn5 after login: the released, sold and bought lists.
 * open logs in and taps one entry by its label, and its Device overload lets a test change the
 * fake server first. find scans a server table for the first row whose field matches a string, or
 * returns null. The tests delete a released goods, ship a sold order, and as the buyer confirm
 * receipt (which pays the seller) and cancel an unpaid order (which restores stock).
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我的置换: my released, sold and bought flea goods and their actions. */
@RunWith(RobolectricTestRunner.class)
public class MyExchangeGoodsTest {
    @Test
    public void sellerDeletesReleasedGoods() throws Exception {
        Device d = open("13800000002", "654321", "我发布的");
        assertTrue(d.current() instanceof MyReleaseGoodsActivity);
        assertEquals("男士衬衫 L码", d.text("tv_goods_name"));
        assertEquals("50积分", d.text("tv_goods_price"));
        d.tap("bt_delete");
        assertEquals("删除成功", d.toast());
        // After the delete the same views must show the next released goods.
        assertEquals("小说合集 10本", d.text("tv_goods_name"));
        assertNull(find(d, "flea_goods", "goods_id", "100007"));
    }

    @Test
    public void sellerShipsAPaidOrder() throws Exception {
        Device d = open("13800000002", "654321", "我卖出的");
        assertTrue(d.current() instanceof MySaleExchangeGoodsActivity);
        d.tap("bt_receiving");
        d.findText("订单状态：已发货");
        // 30 is the state the server stores for a shipped order.
        assertEquals(30, find(d, "orders", "order_id", "1").get("order_state").getAsInt());
    }

    @Test
    public void buyerReceivesAShippedOrderAndCancelsAnUnpaidOne() throws Exception {
        Device d = Device.launch();
        // Set before open, so the bought list loads order 1 already shipped and offers receipt.
        find(d, "orders", "order_id", "1").addProperty("order_state", 30);
        open(d, "13800000001", "123456", "我买到的");
        assertTrue(d.current() instanceof MyBuyExchangeGoodsActivity);
        d.tap("bt_receiving");
        assertEquals("确认收货成功", d.toast());
        // Receipt moves the order from 30 to 40.
        assertEquals(40, find(d, "orders", "order_id", "1").get("order_state").getAsInt());
        // 卖家（会员 2，原有 50 积分）得到这笔 300 积分
        assertEquals(350, find(d, "members", "member_id", "2").get("user_money").getAsInt());
        d.tap("bt_cancel");
        assertEquals("订单已取消", d.toast());
        assertEquals(0, find(d, "orders", "order_id", "2").get("order_state").getAsInt());
        // Cancelling returns the ordered quantity to the goods' stock, which must then be 6.
        assertEquals(6, find(d, "flea_goods", "goods_id", "100006").get("goods_qty").getAsInt());
        assertEquals("订单状态：已取消", d.text("tv_order_status"));
    }

    private static Device open(String phone, String password, String entry) throws Exception {
        // Starts a fresh device for tests that need no server changes before login.
        return open(Device.launch(), phone, password, entry);
    }

    /** The member's exchange page (我的置换) and one of its entries. */
    private static Device open(Device d, String phone, String password, String entry) {
        d.login(phone, password);
        d.tap("btn5");
        d.tapText(entry);
        return d;
    }

    private static JsonObject find(Device d, String key, String field, String value) {
        for (JsonElement e : d.server.db().getAsJsonArray(key)) {
            // A row lacking the field makes get return null, and getAsString then throws
            // NullPointerException.
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
