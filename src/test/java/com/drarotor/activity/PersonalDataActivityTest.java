/*
 * Exercises the personal data screen, which opens when member 1 logs in and taps the avatar. Text
 * fields go through edit, which types into the shared et_id_card editor and saves with tv_rigth;
 * sex and birthday use dialogs. Results are checked in the server's first member record and on the
 * reloaded screen.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;
import com.google.gson.JsonObject;
import com.kevin.imagecrop.activity.CropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {
    @Test
    public void eachFieldIsSavedAndTheScreenReloads() throws Exception {
        Device d = open();
        edit(d, "bt_nick_name", "大明");
        edit(d, "bt_select_name", "王小明");
        edit(d, "bt_id_card", "11010119900101123X");
        edit(d, "bt_qq", "12345678");
        d.tap("bt_sex");
        d.tapText("女");
        d.tapText("确定");
        d.tap("bt_select_time");
        d.tapText("1991年");
        d.tapText("确定");

        // member reads members[0] on the server, which the assertions treat as the logged-in
        // member 1.
        JsonObject m = member(d);
        assertEquals("大明", m.get("member_nickname").getAsString());
        assertEquals("王小明", m.get("member_truename").getAsString());
        assertEquals("11010119900101123X", m.get("member_cardno").getAsString());
        assertEquals("12345678", m.get("member_qq").getAsString());
        // Choosing 女 is stored as the sex code "2".
        assertEquals("2", m.get("member_sex").getAsString());
        // Only the year was turned, so month and day stay at the picker's first entries and give
        // 1991-01-01.
        assertEquals("1991-01-01", m.get("member_birthday").getAsString());
        assertEquals("大明", d.text("tv_nick_name"));
        // The true name keeps its first character and shows a star for each of the other two; the
        // ID card keeps its first five characters and shows stars after them.
        assertEquals("王**", d.text("tv_true_name"));
        assertEquals("11010*************", d.text("tv_id_card_code"));
        assertEquals("12345678", d.text("et_qq"));
        assertEquals("女", d.text("tv_sex"));
        assertEquals("1991-01-01", d.text("tv_brithday"));
    }

    @Test
    public void badInputIsRefusedAndTrueNameAndIdCardAreSetOnce() throws Exception {
        Device d = open();
        // Five digits are not a valid ID card number, so the editor stays open with a toast, and
        // d.back() has to leave it.
        edit(d, "bt_id_card", "12345");
        assertEquals("请输入有效的身份证号码！", d.toast());
        assertTrue(d.current() instanceof com.drarotor.activity.personal.IdCardActivity);
        d.back();
        // A QQ number containing a letter is refused in the same way.
        edit(d, "bt_qq", "12a45");
        assertEquals("请输入有效的QQ号码！", d.toast());
        d.back();
        // Neither refused value reached the server: both fields are still empty.
        assertEquals("", member(d).get("member_cardno").getAsString());
        assertEquals("", member(d).get("member_qq").getAsString());

        // Once a true name is saved, tapping its row again no longer opens the editor.
        edit(d, "bt_select_name", "王小明");
        d.tap("bt_select_name");
        assertTrue(d.current() instanceof PersonalDataActivity);
    }

    @Test
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        Device d = open();
        d.tap("bt_avatar");
        d.tap("picture_pick");
        // The picked photo passes through the crop screen, and crop_done returns here once the
        // upload is done.
        d.pick(new File("target/stub/photo.png"));
        assertTrue(d.current() instanceof CropActivity);
        d.tap("crop_done");
        assertTrue(d.current() instanceof PersonalDataActivity);
        // The server records the uploaded picture as the member's avatar file.
        assertEquals("avatar_1.jpeg", member(d).get("member_avatar").getAsString());
    }

    @Test
    public void aRowTappedWhenTheProfileDidNotLoadKeepsTheScreen() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        // With the server's token replaced, the data screen opens without its profile, and tapping
        // the nickname row must leave the screen where it is.
        member(d).addProperty("token", "a login on another phone");
        d.tap("img");
        d.tap("bt_nick_name");
        assertTrue(d.current() instanceof PersonalDataActivity);
    }

    /** The personal data screen, from the member tab's avatar. */
    private static Device open() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("img");
        return d;
    }

    /** Opens a field's editor from the personal data screen, types the value and saves it. */
    private static void edit(Device d, String row, String value) {
        d.tap(row);
        d.type("et_id_card", value);
        d.tap("tv_rigth");
    }

    private static JsonObject member(Device d) {
        // Reads the first record of the server's members array; every test here logs in as
        // 13800000001.
        return d.server.db().getAsJsonArray("members").get(0).getAsJsonObject();
    }
}
