/*
 * Opens help and feedback from settings and checks where its entries lead. A help topic and the
 * online chat both open WebViewActivity at the expected URL. The service phone number asks for
 * confirmation before dialling.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.drarotor.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {

    @Test
    public void helpTopicsAndTheWebChatOpenTheirPages() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("img_setting");
        d.tap("helpandfeedback");
        assertTrue(d.current() instanceof CustomerServiceActivity);

        // Row index 2, the third topic, is expected to load he003.html.
        d.row("csrecyclerview", 2);
        assertTrue(d.current() instanceof WebViewActivity);
        assertEquals("http://service.example/h5/he003.html", loadedUrl(d));
        d.back();

        d.tap("cus_ser_layout");
        assertTrue(d.current() instanceof WebViewActivity);
        assertEquals("在线客服", d.text("topTv"));
        // Only the path is checked, so the chat URL may carry any host or query.
        assertTrue(loadedUrl(d).contains("/webim/im.html"));
    }

    @Test
    public void showsTheServicePhoneAndAsksBeforeCallingIt() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("img_setting");
        d.tap("helpandfeedback");
        d.tapText("400-000-0000");
        d.findText("是否拨打400-000-0000?");
    }

    /**
     * Returns the URL last loaded into the web_view WebView, as recorded by Robolectric's WebView
     * shadow.
     */
    private static String loadedUrl(Device d) {
        return shadowOf((WebView) d.find("web_view")).getLastLoadedUrl();
    }
}
