/*
 * Covers order confirmation from two starts. From the cart, member 2 has no address, checks out
 * one store's lines, is sent to add an address, and comes back to confirmation with it. Committing
 * there opens the cashier, stores an unpaid order, and leaves only the other cart line. buyNow
 * starts from a goods detail with quantity 1. There the default address shows first, another can
 * be picked, and commit is refused until the agreement box is ticked. last returns a table's
 * newest row.
 */
package com.drarotor.activity;

import static com.drarotor.fragment.ShoppingCartFragmentTest.addToCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderGeneratedActivityTest {

    @Test
    public void cartCheckoutTakesTheFirstAddressAddedAndEmptiesTheBoughtLines() throws Exception {
        Device d = Device.launch();
        d.login("13800000002", "654321");
        addToCart(d, "新疆阿克苏苹果 5斤装");
        addToCart(d, "蓝牙耳机 Pro");
        d.tap("menu3");
        // Only one store's lines are selected, which is why one cart row survives the checkout.
        d.tap("cb_store");
        d.tap("bt_clearing");
        d.findText("你还没有设置收货地址，请点击这里设置！");
        d.tapText("确定");
        d.tap("select_address");
        // The wheel is confirmed as is, so the address takes the wheel's initial region.
        d.tap("wheel_confirm");
        d.type("et_address_name", "张三");
        d.type("et_address_phone", "13900000000");
        d.type("et_address_des", "人民路1号");
        d.tap("button");
        assertTrue(d.current() instanceof OrderGeneratedActivity);
        assertEquals("张三", d.text("tv_consignee_name"));
        // The total combines money and points; the cashier below shows only the money part.
        assertEquals("¥39.90+100积分", d.text("tv_total"));
        d.tap("cb_xieyi");
        d.tap("bt_commit");
        assertEquals("¥39.90", d.text("tv_price_int"));
        JsonObject order = last(d.server.db().getAsJsonArray("orders"));
        assertEquals("2", order.get("member_id").getAsString());
        // 10 is the state of a newly created, unpaid order.
        assertEquals(10, order.get("order_state").getAsInt());
        assertEquals("张三", order.getAsJsonObject("address").get("true_name").getAsString());
        assertEquals("新疆阿克苏苹果 5斤装", order.getAsJsonArray("goods").get(0).getAsJsonObject().get("goods_name").getAsString());
        JsonArray cart = d.server.db().getAsJsonArray("cart");
        assertEquals(1, cart.size());
        // The unbought line, goods 4, is the only one left in the cart.
        assertEquals("4", cart.get(0).getAsJsonObject().get("goods_id").getAsString());
    }

    @Test
    public void buyNowShowsTheDefaultAddressAndOrdersToAnotherOneChosen() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        buyNow(d, "新疆阿克苏苹果 5斤装");
        assertEquals("小明", d.text("tv_consignee_name"));
        d.tap("bt_consignee_modifi");
        // Row 1 of the address list is address 2, which the stored order must carry.
        d.row("recyclerView", 1);
        assertEquals("李华", d.text("tv_consignee_name"));
        d.tap("bt_commit");
        // Commit without the agreement ticked only shows this toast and creates no order.
        assertEquals("请先阅读并且同意《悦购商品购买协议》", d.toast());
        d.tap("cb_xieyi");
        d.tap("bt_commit");
        JsonObject order = last(d.server.db().getAsJsonArray("orders"));
        assertEquals("2", order.getAsJsonObject("address").get("address_id").getAsString());
        assertEquals(1, order.getAsJsonArray("goods").get(0).getAsJsonObject().get("goods_num").getAsInt());
        d.find("tv_price_int");
    }

    /** From the store tab: the goods' detail, 立即购买, quantity 1. */
    public static void buyNow(Device d, String goodsName) {
        d.tap("menu1");
        d.tapText(goodsName);
        d.tap("bt_buy");
        d.tap("bt_commit");
        assertTrue(d.current() instanceof OrderGeneratedActivity);
    }

    static JsonObject last(JsonArray a) {
        // Reads the last element, so an empty array throws IndexOutOfBoundsException.
        return a.get(a.size() - 1).getAsJsonObject();
    }
}
