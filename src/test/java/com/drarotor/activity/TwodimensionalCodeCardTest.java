/*
 * Opens member 1's QR card, whose name field shows the login phone. It then follows the card
 * menu's second row to the share screen and checks the failure toast each share target reports.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwodimensionalCodeCardTest {
    @Test
    public void myCardSharesThroughTheShareScreen() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("img");
        d.tap("bt_qr");
        assertEquals("13800000001", d.text("mem_name"));

        d.tap("more");
        // Row index 1 is the menu's second entry, and the share screen must be on top before its
        // buttons are tapped.
        d.row("recyclerview_pupwindow", 1);
        assertTrue(d.current() instanceof UmengShareActivity);
        // 这里没有微信、QQ 客户端，分享如实报告失败
        d.tapText("分享到微信");
        assertEquals("WEIXIN 分享失败啦", d.toast());
        d.tap("qq_share");
        assertEquals("QQ 分享失败啦", d.toast());
    }
}
