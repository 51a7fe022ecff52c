/*
 * Feeds QR codes to the scan screen as album pictures and checks what the app does with each. A
 * member's card URL opens that member's card, with chat, service and registration actions. The
 * registration scan fills the invitation code. An unknown member gives a toast, and text that is
 * no card returns to MainActivity. scanPicture renders any text as a QR picture and picks it from
 * the scanner's album, so every test takes the same path through decoding.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.drarotor.Device;
import com.drarotor.saomiao.zxing.android.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hyphenate.ui.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FriendBusinessCardActivityTest {

    /**
     * Card URL for member 2. Its member_name and inv_code come back below as the card title and
     * the filled invitation code.
     */
    private static final String CARD = "https://shop.example/wap/register.html?member_id=2&member_name=13800000002&member_truename=小红&inv_code=CN100002";

    @Test
    public void scannedCardShowsTheMemberAndLeadsToChatServiceAndRegistration() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("menu1");
        d.tap("saoyisao_layout");
        assertTrue(d.current() instanceof CaptureActivity);
        scanPicture(d, CARD);
        assertTrue(d.current() instanceof FriendBusinessCardActivity);
        assertEquals("13800000002", d.text("topTv"));

        d.tap("bt_dialogue");
        assertTrue(d.current() instanceof ChatActivity);
        // The chat title is the card member's phone number with m in front.
        assertEquals("m13800000002", d.text("chat_title"));
        d.back();

        d.tap("bt_top_menu");
        d.tap("saoma_service");
        assertTrue(d.current() instanceof CustomerServiceActivity);
        d.back();

        // Row index 4 of the card menu leads to registration with the card's inv_code already
        // filled.
        d.row("recycler_select_menu", 4);
        assertTrue(d.current() instanceof MemberRegisterTwoActivity);
        assertEquals("CN100002", d.text("yq_code"));
    }

    @Test
    public void registrationScanFillsTheInvitationCode() throws Exception {
        Device d = Device.launch();
        d.tap("menu4");
        d.tap("register_tv");
        d.tap("saoma_register");
        assertTrue(d.current() instanceof CaptureActivity);
        scanPicture(d, CARD);
        assertTrue(d.current() instanceof MemberRegisterTwoActivity);
        assertEquals("CN100002", d.text("yq_code"));
    }

    @Test
    public void cardOfAnUnknownMemberHasNoOneToChatWith() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("menu1");
        d.tap("saoyisao_layout");
        // This text has the card's query fields but no URL before them, and a member_id the server
        // does not know. The card screen still opens, as the assert after the chat tap shows.
        scanPicture(d, "member_id=99&member_name=nobody&member_truename=x&inv_code=CN999999");
        assertEquals("会员不存在", d.toast());
        d.tap("bt_dialogue");
        assertEquals("无法获取聊天对象", d.toast());
        assertTrue(d.current() instanceof FriendBusinessCardActivity);
    }

    @Test
    public void codeThatIsNoCardClosesTheCard() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("menu1");
        d.tap("saoyisao_layout");
        scanPicture(d, "hello world");
        // Text without card fields leaves no card screen behind, and the app is back on
        // MainActivity.
        assertTrue(d.current() instanceof MainActivity);
    }

    /** Picks a picture of a QR code with this text from the album of the scan screen. */
    static void scanPicture(Device d, String text) throws Exception {
        // Encodes the text as a 300 by 300 QR matrix, the same size as the bitmap, so each x and y
        // maps to exactly one pixel.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            // Set bits become opaque black and clear bits opaque white, giving a plain
            // black-on-white code.
            for (int y = 0; y < 300; y++) b.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
        }
        // The picture is written to a temporary PNG at quality 100, because pick takes a File.
        File f = File.createTempFile("card", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        d.tap("capture_album");
        d.pick(f);
    }
}
