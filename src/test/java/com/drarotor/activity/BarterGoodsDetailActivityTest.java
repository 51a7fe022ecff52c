package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.drarotor.Device;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.ui.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarterGoodsDetailActivityTest {
    @Test
    public void buyingTwoGoesThroughTheOrderScreenAndIsRecordedForBuyerAndSeller() throws Exception {
        Device d = open();
        assertEquals("20.00积分", d.text("integral"));
        assertEquals(4, ((RecyclerView) d.find("othersGoods")).getAdapter().getItemCount());
        d.tap("purchase");
        d.tap("bt_add");
        d.tap("bt_commit");
        assertTrue(d.current() instanceof OrderGeneratedActivity);
        assertEquals("¥0.00+40积分", d.text("tv_total"));
        d.tap("cb_xieyi");
        d.tap("bt_commit");
        assertEquals("积分40+消费积分0", d.text("tv_integral"));
        d.type("et_password", "888888");
        d.tap("bt_commit");
        assertTrue(d.current() instanceof MyBuyExchangeGoodsActivity);
        assertEquals("订单状态：待发货", d.text("tv_order_status"));

        JsonObject order = last(d.server.db().getAsJsonArray("orders"));
        assertEquals(3, order.get("goods_type").getAsInt());
        assertEquals("1", order.get("member_id").getAsString());
        assertEquals("2", order.get("seller_id").getAsString());
        assertEquals(20, order.get("order_state").getAsInt());
        assertEquals(3, d.record("flea_goods", "goods_id", "100006").get("goods_qty").getAsInt());
    }

    @Test
    public void goodsSoldOutMeanwhileIsRefused() throws Exception {
        Device d = open();
        d.record("flea_goods", "goods_id", "100006").addProperty("goods_qty", 0);
        d.tap("purchase");
        d.tap("bt_commit");
        assertEquals("库存不足", d.toast());
        assertTrue(d.current() instanceof BarterGoodsDetailActivity);
    }

    @Test
    public void goodsWithdrawnBeforeTheDetailOpensCanNotBeChosen() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("menu1");
        d.row("menurecyclerView", 1);
        d.server.db().getAsJsonArray("flea_goods").remove(d.record("flea_goods", "goods_id", "100006"));
        d.row("recyclerView_OldGoodGoods", 1);
        d.tap("purchase");
        assertTrue(d.current() instanceof BarterGoodsDetailActivity);
    }

    @Test
    public void favouriteAndChatWithTheSeller() throws Exception {
        Device d = open();
        d.tap("collection");
        assertEquals("收藏成功", d.toast());
        assertEquals("100006", d.server.db().getAsJsonArray("members").get(0).getAsJsonObject()
                .getAsJsonArray("flea_collect").get(0).getAsString());
        d.tap("share_bt");
        assertTrue(d.current() instanceof ChatActivity);
        assertEquals("m13800000002", d.current().getIntent().getStringExtra("userId"));
    }

    /** Member 1 (with an address and a pay password) on the detail of the book set in the market. */
    private static Device open() throws Exception {
        Device d = Device.launch();
        JsonObject db = d.server.db();
        JsonObject address = new JsonObject();
        for (String[] kv : new String[][]{{"address_id", "1"}, {"member_id", "1"}, {"true_name", "小明"},
                {"tel_phone", "13800000001"}, {"area_info", "北京 北京市 朝阳区"}, {"address", "建国路88号"},
                {"postcode", ""}, {"is_default", "1"}}) {
            address.addProperty(kv[0], kv[1]);
        }
        if (!db.has("addresses")) db.add("addresses", new JsonArray());
        db.getAsJsonArray("addresses").add(address);
        db.getAsJsonArray("members").get(0).getAsJsonObject().addProperty("pay_password", "888888");
        d.login("13800000001", "123456");
        d.tap("menu1");
        d.row("menurecyclerView", 1);
        d.row("recyclerView_OldGoodGoods", 1);
        assertTrue(d.current() instanceof BarterGoodsDetailActivity);
        return d;
    }

    private static JsonObject last(JsonArray a) {
        return a.get(a.size() - 1).getAsJsonObject();
    }
}
