/*
 * Opens store pages in two ways, from a goods page and from a home advert, and checks their goods,
 * about tab, map and banner. shownRows and banners read the views directly. shownRows has package
 * visibility.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.drarotor.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {
    @Test
    public void storePageShowsItsGoodsItsAboutAndItsPlace() throws Exception {
        Device d = Device.launch();
        d.tapText("智能手机 X1 64G");
        d.tap("bt_goto_store");
        assertTrue(d.current() instanceof StoreActivity);
        assertEquals("数码天地", d.text("topTv"));
        // All four goods rows are laid out within the list's height, so none is cut off.
        assertEquals(4, d.rows("recyclerView"));
        assertEquals(4, shownRows(d, "recyclerView"));
        d.tap("btn2");
        assertEquals("13900000002", d.text("phone_num"));
        // The map opens at the store's position, and its location text contains 31.2.
        d.tap("map_address");
        assertTrue(d.current() instanceof BaiduMapActivity);
        assertTrue(d.text("map_location").contains("31.2"));
    }

    @Test
    public void homeStoreAdvertOpensTheStoreAndTheNextPageKeepsItsBannersOnce() throws Exception {
        Device d = Device.launch();
        d.login("13800000002", "654321");
        d.tap("menu1");
        d.tap("vip_img2");
        assertTrue(d.current() instanceof StoreActivity);
        assertEquals("鲜果优选", d.text("topTv"));
        assertEquals(2, banners(d));
        // Dragging to the bottom loads the next page until the footer says it is the end, and the
        // banner must not gain dots from the reload.
        d.dragToBottom("scrollView");
        assertEquals("已经到最后了", d.text("foot_tv"));
        assertEquals(2, banners(d));
    }

    /** The rows laid out within the list's own height, which the page's ScrollView scrolls. */
    static int shownRows(Device d, String id) {
        RecyclerView list = (RecyclerView) d.find(id);
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // A child counts only if its bottom edge fits within the list's height, and
            // getChildCount covers only the children laid out.
            if (list.getChildAt(i).getBottom() <= list.getHeight()) n++;
        }
        return n;
    }

    /** The banner's dots, one a picture. */
    private static int banners(Device d) {
        // The second child of ad_view holds the dots.
        return ((ViewGroup) ((ViewGroup) d.find("ad_view")).getChildAt(1)).getChildCount();
    }
}
