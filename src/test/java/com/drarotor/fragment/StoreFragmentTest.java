/*
 * Checks the store home screen, which loads without a login. The banner, the category menu, the
 * life-category grid and the hot-selling list each open their screen with the id the server data
 * gives. Banner and list sizes are read from the server's home_adv and goods tables, so the
 * assertions follow the data. The second test grows the goods table to 35 and drags the scroll
 * view to page the hot list. The third logs in as member 2 to reach the store advert.
 */
package com.drarotor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.drarotor.Device;
import com.drarotor.activity.GoodsDetailActivity;
import com.drarotor.activity.SearchGoodsActivity;
import com.drarotor.activity.StoreActivity;
import com.drarotor.activity.wxapi.GoodsListActivity;
import com.drarotor.view.ImageCycleView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreFragmentTest {

    @Test
    public void homeLoadsAndItsEntriesOpenTheirScreens() throws Exception {
        Device d = Device.launch();
        List<String> bannerGoods = new ArrayList<>();
        for (JsonElement e : d.server.db().getAsJsonArray("home_adv")) {
            // Only adverts positioned at topadv feed the banner, in table order, so index i of
            // this list is the goods of banner page i.
            if ("topadv".equals(e.getAsJsonObject().get("ap").getAsString())) bannerGoods.add(e.getAsJsonObject().get("goods_id").getAsString());
        }

        // 轮播图：当前这张打开它的商品
        ViewPager pager = (ViewPager) ((ImageCycleView) d.find("ad_view")).getChildAt(0);
        // The adapter has one page per topadv row, so its count must equal the list size.
        assertEquals(bannerGoods.size(), pager.getAdapter().getCount());
        String shown = bannerGoods.get(pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The visible page is the child whose left edge equals the pager's scroll offset, and
            // clicking it stands for tapping the banner.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
        d.settle();
        assertTrue(d.current() instanceof GoodsDetailActivity);
        assertEquals(shown, d.current().getIntent().getStringExtra("goodsId"));
        d.back();

        // 菜单：第 3 格按分类 "2" 搜索
        d.row("menurecyclerView", 2);
        assertTrue(d.current() instanceof SearchGoodsActivity);
        assertEquals("2", d.current().getIntent().getStringExtra("cate_id"));
        d.back();

        // 生活分类：第一格是第一个顶级分类
        d.row("recyclerView", 0);
        assertTrue(d.current() instanceof GoodsListActivity);
        assertEquals("1", d.current().getIntent().getStringExtra("cate_id"));
        d.back();

        // 热销：第一页 20 件，按销量排在第一的商品
        RecyclerView hot = hotList(d);
        // The first page holds at most 20 goods, so with fewer goods in the table the list holds
        // all of them.
        assertEquals(Math.min(20, d.server.db().getAsJsonArray("goods").size()), hot.getAdapter().getItemCount());
        d.tapText("充电宝 20000mAh");
        assertTrue(d.current() instanceof GoodsDetailActivity);
        assertEquals("8", d.current().getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void draggingToTheBottomLoadsTheNextPageOfHotGoodsUntilTheEnd() throws Exception {
        Device d = Device.launch();
        int first = hotList(d).getAdapter().getItemCount();
        JsonArray goods = d.server.db().getAsJsonArray("goods");
        // Copies of the first goods are added until the table holds 35. Each gets an id of 100 +
        // i, a readable name and zero sales, which puts them after the goods already there in the
        // sales order.
        for (int i = goods.size(); i < 35; i++) {
            // deepCopy keeps the original record unchanged when the copy's fields are overwritten.
            JsonObject g = goods.get(0).getAsJsonObject().deepCopy();
            g.addProperty("goods_id", "" + (100 + i));
            g.addProperty("goods_name", "新品 " + i);
            g.addProperty("goods_salenum", 0);
            goods.add(g);
        }

        d.dragToBottom("myScrollView");
        // With 35 goods and 20 per page, the second page adds the last 15.
        assertEquals(first + 15, hotList(d).getAdapter().getItemCount());
        assertTrue(d.findText("新品 34").isShown());

        d.dragToBottom("myScrollView");
        // A further drag past the end adds nothing, and the footer reports that the end was
        // reached.
        assertEquals(first + 15, hotList(d).getAdapter().getItemCount());
        assertEquals("已经到最后了", d.text("tv_load"));
    }

    @Test
    public void ordinaryMemberSeesTheStoreAdvertThatOpensItsStore() throws Exception {
        Device d = Device.launch();
        // Member 2 is the ordinary member, and its vip_img2 advert opens store 1.
        d.login("13800000002", "654321");
        d.tap("menu1");
        d.tap("vip_img2");
        assertTrue(d.current() instanceof StoreActivity);
        assertEquals("1", d.current().getIntent().getStringExtra("store_id"));
    }

    private static RecyclerView hotList(Device d) {
        return (RecyclerView) ((ViewGroup) d.find("sort_hot_sell_fragmnet")).getChildAt(0).findViewById(com.drarotor.activity.R.id.recyclerView);
    }
}
