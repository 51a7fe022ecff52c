package com.drarotor.activity;

import static com.drarotor.activity.SearchSelectActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        assertEquals("数码天地", text(d, "topTv"));
        assertEquals(4, rows(d, "recyclerView"));
        assertEquals(4, shownRows(d, "recyclerView"));
        d.tap("btn2");
        assertEquals("13900000002", text(d, "phone_num"));
        d.tap("map_address");
        assertTrue(d.current() instanceof BaiduMapActivity);
        assertTrue(text(d, "map_location").contains("31.2"));
    }

    @Test
    public void homeStoreAdvertOpensTheStoreAndTheNextPageKeepsItsBannersOnce() throws Exception {
        Device d = Device.launch();
        d.login("13800000002", "654321");
        d.tap("menu1");
        d.tap("vip_img2");
        assertTrue(d.current() instanceof StoreActivity);
        assertEquals("鲜果优选", text(d, "topTv"));
        assertEquals(2, banners(d));
        dragUp(d, d.find("scrollView"));
        assertEquals("已经到最后了", text(d, "foot_tv"));
        assertEquals(2, banners(d));
    }

    /** The rows laid out within the list's own height, which the page's ScrollView scrolls. */
    static int shownRows(Device d, String id) {
        RecyclerView list = (RecyclerView) d.find(id);
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getBottom() <= list.getHeight()) n++;
        }
        return n;
    }

    private static String text(Device d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    /** The banner's dots, one a picture. */
    private static int banners(Device d) {
        return ((ViewGroup) ((ViewGroup) d.find("ad_view")).getChildAt(1)).getChildCount();
    }

    /** A finger drag on a scroll view that ends at its bottom. */
    private static void dragUp(Device d, View v) {
        v.scrollTo(0, ((ViewGroup) v).getChildAt(0).getHeight());
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        for (int y = 180; y > 10; y -= 40) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200 - y, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 10, 0));
        d.settle();
    }
}
