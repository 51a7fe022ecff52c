package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarterActivityTest {
    @Test
    public void marketPagesItsGoodsAndOpensAClass() throws Exception {
        Device d = Device.launch();
        d.row("menurecyclerView", 1);
        assertTrue(d.current() instanceof BarterActivity);
        assertEquals(4, d.rows("recyclerView_menu"));
        assertEquals(6, d.rows("recyclerView_OldGoodGoods"));

        d.dragToBottom("my_scrollView");
        assertEquals(7, d.rows("recyclerView_OldGoodGoods"));
        d.dragToBottom("my_scrollView");
        assertEquals("已经到最后了", d.text("foot_tv"));

        d.row("recyclerView_menu", 0);
        assertTrue(d.current() instanceof BarterClassListActivity);
        assertEquals("数码产品", d.text("topTv"));
        assertEquals(2, d.rows("recyclerView_goodsList"));
        d.row("recyclerView_goodsList", 1);
        assertTrue(d.current() instanceof BarterGoodsDetailActivity);
        assertEquals("二手手机 九成新 64G", d.text("barter_goods_name"));
    }

    @Test
    public void marketOpensWithoutBannerAds() throws Exception {
        Device d = Device.launch();
        d.server.db().add("flea_adv", new JsonArray());
        d.row("menurecyclerView", 1);
        assertTrue(d.current() instanceof BarterActivity);
        assertEquals(6, d.rows("recyclerView_OldGoodGoods"));
    }
}
