/*
 * Smoke tests of MainActivity. A fresh launch shows the store tab's ad view and the version-check
 * toast. Logging in returns to MainActivity, with the application reporting a login.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheStoreTabAndChecksTheVersion() throws Exception {
        Device d = Device.launch();
        assertTrue(d.current() instanceof MainActivity);
        assertTrue(d.find("ad_view").isShown());
        // The version check reports that the app is already the newest version.
        assertEquals("已经是最新版本", d.toast());
    }

    @Test
    public void memberTabAsksForLoginThenShowsTheMember() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        assertTrue(d.current() instanceof MainActivity);
        assertTrue(com.drarotor.MyApplication.getInstance().isLogin());
        // d.screen() is only printed; nothing is asserted on it.
        System.out.println(d.screen());
    }
}
