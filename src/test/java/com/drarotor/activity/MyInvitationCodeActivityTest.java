/*
 * Opens row 2 of the list after login, the invitation code screen. It shows the member's code and
 * a link ending in it, and copying must put that link on the system clipboard. The second test
 * removes the member's token on the server after login, so the screen's request is refused. The
 * error is confirmed and the screen closes, returning to MainActivity.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.drarotor.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyInvitationCodeActivityTest {
    @Test
    public void showsMyCodeAndCopiesTheLink() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.row("recyclerView", 2);
        assertEquals("CN100001", d.text("my_invitaion_code"));
        String link = d.text("my_invitaion_link");
        // The link must end with the code, so a link built from another field fails here.
        assertTrue(link.endsWith("CN100001"));

        d.tap("bt_copy");
        assertEquals("复制成功", d.toast());
        ClipboardManager cm = (ClipboardManager) d.current().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the displayed link.
        assertEquals(link, cm.getText().toString());
    }

    @Test
    public void aRefusedRequestIsShownAndClosesTheScreen() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        // 登录已失效（服务器上的 token 没有了）
        d.server.db().getAsJsonArray("members").get(0).getAsJsonObject().remove("token");
        d.row("recyclerView", 2);
        // Login already succeeded, so only this later request meets the missing token.
        assertEquals("请先登录", d.toast());
        d.tapText("确定");
        assertTrue(d.current() instanceof MainActivity);
    }
}
