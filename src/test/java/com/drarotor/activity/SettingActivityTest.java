/*
 * Checks the settings screen reached from img_setting after logging in: logging out, showing and
 * clearing the cache, calling the service phone, and the about page. Results are read from the
 * app, from the server's records, and from the shadows Robolectric keeps of started activities and
 * loaded web pages.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.drarotor.Device;
import com.drarotor.MyApplication;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void logsOutAndGoesBackToTheStoreTab() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("img_setting");
        d.tap("out_login");

        assertEquals("退出成功", d.toast());
        assertTrue(d.current() instanceof LoginActivity);
        // Logging out clears the app's login flag, the server's token for member 1 and the chat
        // connection.
        assertFalse(MyApplication.getInstance().isLogin());
        assertFalse(d.server.db().getAsJsonArray("members").get(0).getAsJsonObject().has("token"));
        assertFalse(EMClient.getInstance().isConnected());
        // Back from the login screen lands on the main screen with the store tab's ad_view
        // showing.
        d.back();
        assertTrue(d.current() instanceof MainActivity);
        assertTrue(d.find("ad_view").isShown());
    }

    @Test
    public void showsTheCacheSizeAndClearsIt() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        File cached = new File(d.current().getCacheDir(), "page.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // The 3 × 1024 = 3072 bytes are shown as "3.00KB".
            out.write(new byte[3 * 1024]);
        }
        d.tap("img_setting");
        assertEquals("3.00KB", d.text("chaceValue"));
        // Clearing asks for confirmation first; the empty cache then shows "0M", a different unit
        // from the KB above.
        d.tap("clear_chace");
        d.tapText("清除");
        assertEquals("0M", d.text("chaceValue"));
        assertFalse(cached.exists());
    }

    @Test
    public void asksBeforeCallingTheServicePhoneAndDialsIt() throws Exception {
        Device d = Device.launch();
        d.login("13800000002", "654321");
        d.tap("img_setting");
        // Logged in as member 2, the phone row asks before dialing, and the number is passed on as
        // a tel: URI.
        d.tap("sevicephone2");
        d.findText("是否拨打400-000-0000?");
        // findText returns the view of the 拨打 button, so it is clicked directly.
        d.findText("拨打").performClick();
        // getNextStartedActivity takes the intent that dialing started, so it can be read only
        // once.
        assertEquals("tel:400-000-0000", shadowOf(d.current()).getNextStartedActivity().getDataString());
    }

    @Test
    public void opensTheAboutPage() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("img_setting");
        d.tap("aboutus");

        assertTrue(d.current() instanceof PersonalSettingContentActivity);
        // The about page is a web view in PersonalSettingContentActivity that loads the CMS
        // article URL.
        assertEquals("关于我们", d.text("topTv"));
        assertEquals("http://www.shop.example/mobile/index.php?act=cms&article_id=5",
                shadowOf((WebView) d.find("web_view_url")).getLastLoadedUrl());
    }
}
