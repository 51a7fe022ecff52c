/*
 * Exercises the cart tab against member 1's rows in the server's cart table. Selecting items
 * updates the total price and points, and the quantity button writes the new count to the server.
 * After bt_edit, bt_clearing deletes the selected items, and an empty cart offers a way back to
 * the store. The second test checks that checking out with nothing selected only shows a toast.
 * addToCart is public and goes through the store tab and the goods detail.
 */
package com.drarotor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartFragmentTest {

    @Test
    public void itemsAreSelectedCountedAndDeletedUntilTheCartIsEmpty() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        addToCart(d, "新疆阿克苏苹果 5斤装");
        addToCart(d, "蓝牙耳机 Pro");
        d.tap("menu3");
        // Nothing is selected when the cart opens, so the total stays at zero until checkBox
        // selects the items.
        assertEquals("¥0.00", d.text("tv_price"));
        d.tap("checkBox");
        // With both items selected the total is 39.90 + 299.00 = 338.90. Raising the first item to
        // 2 adds another 39.90, giving 378.80.
        assertEquals("¥338.90", d.text("tv_price"));
        assertEquals("400积分", d.text("tv_integral"));
        d.tap("bt_num_add");
        assertEquals(2, cart(d).get(0).getAsJsonObject().get("goods_num").getAsInt());
        assertEquals("¥378.80", d.text("tv_price"));
        // cb_store deselects the store that holds the first item, leaving only the 299.00 item
        // selected.
        d.tap("cb_store");
        assertEquals("¥299.00", d.text("tv_price"));
        d.tap("bt_edit");
        // In edit mode the selected item is deleted on the server, so only goods_id 1, the
        // unselected one, remains.
        d.tap("bt_clearing");
        assertEquals(1, cart(d).size());
        assertEquals("1", cart(d).get(0).getAsJsonObject().get("goods_id").getAsString());
        d.tap("checkBox");
        d.tap("bt_clearing");
        assertEquals(0, cart(d).size());
        // This is called only for the lookup, which is expected to fail the test when the
        // empty-cart view is absent.
        d.find("id_empty_view");
        d.tap("bt_goto_store");
        assertTrue(d.find("ad_view").isShown());
    }

    @Test
    public void checkoutWithNothingSelectedIsRefused() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        addToCart(d, "新疆阿克苏苹果 5斤装");
        d.tap("menu3");
        // No checkbox was tapped, so nothing is selected and the app stays on the main screen.
        d.tap("bt_clearing");
        assertEquals("您还没有选择商品哦!", d.toast());
        assertTrue(d.current() instanceof com.drarotor.activity.MainActivity);
    }

    /** From the store tab: the goods' detail, 加入购物车, quantity 1, back. */
    public static void addToCart(Device d, String goodsName) {
        // menu1 is the store tab, where the goods names can be tapped.
        d.tap("menu1");
        d.tapText(goodsName);
        d.tap("bt_add_cart");
        // bt_commit confirms the quantity dialog at its default of one.
        d.tap("bt_commit");
        assertEquals("添加成功", d.toast());
        d.back();
    }

    private static JsonArray cart(Device d) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : d.server.db().getAsJsonArray("cart")) {
            // member_id is compared as a string, and only member 1, the account the tests log in
            // with, is kept.
            if (e.getAsJsonObject().get("member_id").getAsString().equals("1")) mine.add(e);
        }
        return mine;
    }
}
