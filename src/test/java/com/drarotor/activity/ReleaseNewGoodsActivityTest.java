/*
 * Logs in as member 2 and opens the goods release form from 我发布的 under the fifth tab. One test
 * uploads a cropped picture, fills the form, and checks the newest flea_goods record and the
 * market list. The other checks that the agreement box and then the goods class are asked for, and
 * that nothing is stored.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kevin.imagecrop.activity.CropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ReleaseNewGoodsActivityTest {
    @Test
    public void releasedGoodsWithAPictureShowInTheMarket() throws Exception {
        Device d = open();
        // The first picture slot opens the picker, and the picked photo passes through the crop
        // screen before returning to the form.
        d.row("recycler_picture_select", 0);
        d.tap("picture_pick");
        d.pick(new File("target/stub/photo.png"));
        assertTrue(d.current() instanceof CropActivity);
        d.tap("crop_done");
        fill(d);
        d.tap("cb_xieyi");
        d.tap("bt_commit");
        assertEquals("发布成功", d.toast());
        assertTrue(d.current() instanceof MyReleaseGoodsActivity);

        JsonArray all = d.server.db().getAsJsonArray("flea_goods");
        // The new goods is taken as the last record of flea_goods.
        JsonObject g = all.get(all.size() - 1).getAsJsonObject();
        // The price 35 is stored with two decimals; class 21 and the area come from the pickers'
        // first entries.
        assertEquals("35.00", g.get("goods_store_price").getAsString());
        assertEquals("21", g.get("gc_id").getAsString());
        assertEquals("北京 北京市 朝阳区", g.get("flea_area_name").getAsString());
        assertTrue(g.get("goods_image").getAsString().endsWith(".jpeg"));
        // Back leaves the releases list; row 1 of the first tab's menu shows the market, where the
        // new goods must appear.
        d.back();
        d.tap("menu1");
        d.row("menurecyclerView", 1);
        d.findText("旧台灯");
    }

    @Test
    public void formWithoutAgreementOrClassIsNotReleased() throws Exception {
        Device d = open();
        d.type("tv_goods_name", "旧台灯");
        // Submitting with only a name fails first on the unchecked agreement.
        d.tap("bt_commit");
        assertEquals("请先阅读并且同意《示例商城商品购买协议》", d.toast());
        d.tap("cb_xieyi");
        d.tap("bt_commit");
        // With the agreement checked, the missing class is named next.
        assertEquals("请选择宝贝类型", d.toast());
        assertTrue(d.current() instanceof ReleaseNewGoodsActivity);
        // The seven seeded goods are still the only ones.
        assertEquals(7, d.server.db().getAsJsonArray("flea_goods").size());
    }

    /** Member 2's release form, from 我的置换 / 我发布的. */
    private static Device open() throws Exception {
        Device d = Device.launch();
        d.login("13800000002", "654321");
        d.tap("btn5");
        d.tapText("我发布的");
        d.tap("bt_release_new_goods");
        assertTrue(d.current() instanceof ReleaseNewGoodsActivity);
        return d;
    }

    /** Name, class and area (the pickers' first entries), price 35 and stock 2. */
    private static void fill(Device d) {
        d.type("tv_goods_name", "旧台灯");
        d.type("et_goods_des", "可调光");
        d.tap("bt_goods_class");
        // Confirming without turning a wheel keeps its first entry.
        d.tap("wheel_confirm");
        d.tap("bt_address");
        d.tap("wheel_confirm");
        d.tap("bt_price_layout");
        // Price and stock each go through a dialog with the same editText field and a 确定 button.
        d.type("editText", "35");
        d.tapText("确定");
        d.tap("bt_num_layout");
        d.type("editText", "2");
        d.tapText("确定");
    }
}
