/*
 * Exercises the goods detail screen for one phone product. It covers price, store, recommendations
 * and the picture description; adding to cart, favouriting and buying; chatting with the seller
 * and sharing. It also covers what happens when the goods go off sale or the member is logged out.
 * Cart contents are checked in the cart array of d.server.db().
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.ui.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {
    @Test
    public void showsPriceStoreRecommendationsAndDetailPictures() throws Exception {
        Device d = Device.launch();
        d.tapText("智能手机 X1 64G");
        assertTrue(d.current() instanceof GoodsDetailActivity);
        assertEquals("¥1999.00", d.text("tv_price_num"));
        assertEquals("数码天地", d.text("tv_store_name"));
        assertEquals(3, d.rows("rv_product_recomm"));
        d.tap("bt_image_text");
        assertTrue(d.current() instanceof GoodsDescribelActivity);
        assertEquals(1, d.rows("recyclerView"));
    }

    @Test
    public void addsToCartAndFavouritesAndBuysNow() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("menu1");
        d.tapText("智能手机 X1 64G");
        d.tap("bt_add_cart");
        // bt_add is tapped once before commit, and the cart line below records goods_num 2.
        d.tap("bt_add");
        d.tap("bt_commit");
        assertEquals("添加成功", d.toast());
        JsonObject line = d.server.db().getAsJsonArray("cart").get(0).getAsJsonObject();
        assertEquals("3", line.get("goods_id").getAsString());
        assertEquals(2, line.get("goods_num").getAsInt());

        d.tap("goods_collect");
        assertEquals("收藏成功", d.toast());

        d.tap("bt_buy");
        d.tap("bt_commit");
        assertTrue(d.current() instanceof OrderGeneratedActivity);
    }

    @Test
    public void chatsWithTheSellerAndShares() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("menu1");
        d.tapText("智能手机 X1 64G");
        d.tap("share");
        assertTrue(d.current() instanceof ChatActivity);
        // The share button opens ChatActivity with userId m13800000002, m followed by a phone
        // number.
        assertEquals("m13800000002", d.current().getIntent().getStringExtra("userId"));
        d.back();
        d.tap("bt_top_menu");
        d.tap("menu_share");
        d.findText("分享到");
    }

    @Test
    public void goodsTakenOffSaleMeanwhileKeepTheDetailScreen() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("menu1");
        // The goods record gets goods_state 0 after the list is shown, so the detail page still
        // opens, but the store button leaves the member on the detail screen.
        d.record("goods", "goods_name", "智能手机 X1 64G").addProperty("goods_state", 0);
        d.tapText("智能手机 X1 64G");
        d.tap("bt_add_cart");
        d.tap("bt_goto_store");
        assertTrue(d.current() instanceof GoodsDetailActivity);
    }

    @Test
    public void addToCartWhenLoggedOutAsksForLogin() throws Exception {
        Device d = Device.launch();
        d.tapText("智能手机 X1 64G");
        d.tap("bt_add_cart");
        assertTrue(d.current() instanceof LoginActivity);
        JsonArray cart = d.server.db().getAsJsonArray("cart");
        // The cart array may be missing entirely; the check passes if it is either absent or
        // empty.
        assertFalse(cart != null && cart.size() > 0);
    }
}
