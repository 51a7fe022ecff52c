/*
 * Each test reaches a goods list a different way, then counts its rows or looks for known goods
 * names.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;
import com.drarotor.activity.wxapi.GoodsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The goods lists reached by class: the class page, the home's classes, culture, smart city, business college. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListByClassTest {
    @Test
    public void classTreeLeafListsTheGoodsOfThatClass() throws Exception {
        Device d = Device.launch();
        d.tap("fenlei_layout");
        assertTrue(d.current() instanceof MoreStyleActivity);
        // The class is touched first so that tv_tree then opens the leaf beneath it.
        d.touch(d.findText("数码家电"));
        d.tap("tv_tree");
        assertTrue(d.current() instanceof SearchGoodsActivity);
        // The digital appliances leaf holds exactly the two goods named below.
        assertEquals(2, d.rows("search_recycler"));
        d.findText("智能手机 X1 64G");
        d.findText("蓝牙耳机 Pro");
    }

    @Test
    public void homeClassOpensItsGoodsList() throws Exception {
        Device d = Device.launch();
        d.tapText("食品生鲜");
        assertTrue(d.current() instanceof GoodsListActivity);
        assertEquals(3, d.rows("recyclerView"));
    }

    @Test
    public void cultureAndSmartCityListTheGoodsOfTheirClasses() throws Exception {
        Device d = Device.launch();
        d.tapText("文化");
        assertTrue(d.current() instanceof CultureActivity);
        assertEquals(8, d.rows("goods_list"));
        d.tapText("书法");
        assertTrue(d.current() instanceof SearchGoodsActivity);
        d.findText("书法入门课程 12课时");
        // Two backs return from the class's search results to the home screen before smart city is
        // opened.
        d.back();
        d.back();
        d.tapText("智慧城市");
        assertTrue(d.current() instanceof SmartCityActivity);
        assertEquals(8, d.rows("goods_list"));
        d.findText("同城物流配送服务");
    }

    @Test
    public void businessCollegeTabsListVideosTextsAndGoods() throws Exception {
        Device d = Device.launch();
        d.tapText("商学院");
        assertTrue(d.current() instanceof BusinessCollegeActivity);
        // The college opens on its first tab with two rows; btn2 and btn3 switch to the text and
        // goods tabs.
        assertEquals(2, d.rows("recyclerView"));
        d.tap("btn2");
        d.findText("如何写好商品详情页");
        d.tap("btn3");
        d.findText("书法入门课程 12课时");
    }
}
