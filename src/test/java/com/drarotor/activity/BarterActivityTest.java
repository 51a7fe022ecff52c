package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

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
        assertEquals(4, count(d, "recyclerView_menu"));
        assertEquals(6, count(d, "recyclerView_OldGoodGoods"));

        dragToBottom(d);
        assertEquals(7, count(d, "recyclerView_OldGoodGoods"));
        dragToBottom(d);
        assertEquals("已经到最后了", ((TextView) d.find("foot_tv")).getText().toString());

        d.row("recyclerView_menu", 0);
        assertTrue(d.current() instanceof BarterClassListActivity);
        assertEquals("数码产品", ((TextView) d.find("topTv")).getText().toString());
        assertEquals(2, count(d, "recyclerView_goodsList"));
        d.row("recyclerView_goodsList", 1);
        assertTrue(d.current() instanceof BarterGoodsDetailActivity);
        assertEquals("二手手机 九成新 64G", ((TextView) d.find("barter_goods_name")).getText().toString());
    }

    @Test
    public void marketOpensWithoutBannerAds() throws Exception {
        Device d = Device.launch();
        d.server.db().add("flea_adv", new JsonArray());
        d.row("menurecyclerView", 1);
        assertTrue(d.current() instanceof BarterActivity);
        assertEquals(6, count(d, "recyclerView_OldGoodGoods"));
    }

    private static int count(Device d, String list) {
        return ((RecyclerView) d.find(list)).getAdapter().getItemCount();
    }

    /** A drag on the footer (the goods lists take drags themselves) that ends with the market at its bottom. */
    private static void dragToBottom(Device d) {
        ScrollView sv = (ScrollView) d.find("my_scrollView");
        sv.scrollTo(0, sv.getChildAt(0).getMeasuredHeight());
        View foot = d.find("foot_tv");
        int y = foot.getTop() + foot.getHeight() / 2 - sv.getScrollY();
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, y - 20}, {MotionEvent.ACTION_UP, y - 20}};
        for (int[] m : moves) {
            MotionEvent e = MotionEvent.obtain(t, t, m[0], 10, m[1], 0);
            sv.dispatchTouchEvent(e);
            e.recycle();
        }
        d.settle();
    }
}
