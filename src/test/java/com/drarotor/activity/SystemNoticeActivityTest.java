/*
 * Logs in and opens the system notices from img_notic. It checks the notice count and the newest
 * notice at the top, then opens the third notice as a web page.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drarotor.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemNoticeActivityTest {
    @Test
    public void listsTheNoticesNewestFirstAndOpensOne() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("img_notic");
        RecyclerView list = (RecyclerView) d.find("system_notice");
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("年终会员积分兑换活动开始", ((TextView) list.getChildAt(0).findViewById(R.id.tv_detail)).getText().toString());
        // Row 0 is the newest notice, with its date shown as year-month-day.
        assertEquals("2026-12-05", ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());

        d.row("system_notice", 2);
        assertTrue(d.current() instanceof WebViewActivity);
        // The web page comes in the url extra, which names article 21.
        assertTrue(d.current().getIntent().getStringExtra("url").endsWith("article_id=21"));
    }
}
