/*
 * Robolectric tests for releasing a new goods item as a merchant. form logs in and fills the
 * release form, including a banner chosen in the image selector and a detail picture cropped in
 * CropActivity. The tests then tap commit. One checks the record written to the fake server's
 * goods table and that the item appears in the warehouse tab; the other checks that a double tap
 * adds only one record.
 */
package com.calvilor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvilor.fragment.ordersmanager.WaitSendFragmentTest;
import com.drarotor.Device;
import com.drarotor.activity.MerchantLoginActivityTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kevin.imagecrop.activity.CropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BusinessReleaseGoodsActivityTest {
    @Test
    public void releasedGoodsGoToTheStoresWarehouse() throws Exception {
        Device d = form();
        d.tap("commit");
        assertEquals("商品发布成功，已放入仓库", d.toast());

        JsonArray all = d.server.db().getAsJsonArray("goods");
        // The last entry of the goods array is read as the released item.
        JsonObject g = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("蓝牙音箱", g.get("goods_name").getAsString());
        assertEquals("199.00", g.get("goods_price").getAsString());
        assertEquals("20", g.get("goods_storage").getAsString());
        // State 0 is the state the warehouse tab lists, as the toast says, and goods_image holds
        // the banner path.
        assertEquals(0, g.get("goods_state").getAsInt());
        assertTrue(g.get("goods_image").getAsString().contains("goods_banner"));
        assertEquals(1, g.getAsJsonArray("detail_image").size());

        d.back();
        d.tap("goods_tab_warehouse");
        d.findText("蓝牙音箱");
        // The warehouse page has exactly one row here, the new goods.
        assertEquals(1, WaitSendFragmentTest.page(d, "goods_manager_pager").getAdapter().getItemCount());
    }

    @Test
    public void aSecondTapOnCommitWhileTheFirstIsSentReleasesTheGoodsOnce() throws Exception {
        Device d = form();
        int before = d.server.db().getAsJsonArray("goods").size();
        // Two taps in a row must add one record, counted against the size taken before.
        d.tapTwice("commit");
        assertEquals(before + 1, d.server.db().getAsJsonArray("goods").size());
    }

    /** The merchant's release form, filled in with a banner, a detail picture, a class, name, price and stock. */
    private static Device form() throws Exception {
        Device d = MerchantLoginActivityTest.merchant();
        d.tap("menu4");
        d.tap("bt_release_goods");
        assertTrue(d.current() instanceof BusinessReleaseGoodsActivity);

        d.tap("add_banner");
        assertTrue(d.current() instanceof ImageSelectActivity);
        d.row("image_select", 0);
        // A stub image file under target serves as the picked photo for both pictures.
        d.pick(new File("target/stub/photo.png"));
        d.tap("bt_image_commit");
        assertTrue(d.current() instanceof BusinessReleaseGoodsActivity);

        d.row("image_select", 0);
        d.tap("picture_pick");
        d.pick(new File("target/stub/photo.png"));
        // Picking from the album goes through the crop screen before returning to the form.
        assertTrue(d.current() instanceof CropActivity);
        d.tap("crop_done");

        d.tap("edit_gooods_class");
        d.tap("wheel_confirm");
        d.type("edit_goods_name", "蓝牙音箱");
        // The price is typed in a separate editor opened from liner_goodsprice and saved with
        // bt_top_save.
        d.tap("liner_goodsprice");
        d.type("edit_goods_price_two", "199");
        d.tap("bt_top_save");
        d.type("edit_goods_number", "20");
        return d;
    }
}
