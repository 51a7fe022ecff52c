/*
 * Tests login. A phone and password sign in and fill the application's member, token, label,
 * invitation code and chat session. Bad or empty input is refused with a matching toast. The
 * auto-login box decides whether a restart finds the member logged in. restartApp clears the login
 * state held in memory, so any login after it must come from what the app stored.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.drarotor.Device;
import com.drarotor.MyApplication;
import com.drarotor.util.HttpClient;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void logsInWithPhoneAndPassword() throws Exception {
        // The chat client is logged out first, so the current-user check at the end reflects this
        // login.
        EMClient.getInstance().logout(true);
        Device d = Device.launch();
        d.login("13800000001", "123456");

        assertTrue(d.current() instanceof MainActivity);
        assertEquals("登录成功", d.toast());
        MyApplication app = MyApplication.getInstance();
        assertTrue(app.isLogin());
        assertEquals("system02", app.getLabel());
        assertEquals("https://shop.example/appapi/index.php?", HttpClient.getInstance().getUrl());
        SharedPreferences sp = app.getSharedPreferences("hjl", Context.MODE_PRIVATE);
        // The token saved under key token in the hjl preferences equals both the server's record
        // and the token on the in-memory member.
        assertEquals(d.record("members", "member_id", "1").get("token").getAsString(), sp.getString("token", null));
        assertEquals(sp.getString("token", null), app.getMember().getToken());
        assertEquals("CN100001", app.getInvitationCodeResult().getInv_code());
        // The chat user id is the phone number with m in front.
        assertEquals("m13800000001", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void wrongPasswordShowsTheServersPromptAndEmptyFieldsAreRefused() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "999999");
        assertEquals("用户名或密码错误", d.toast());
        assertTrue(d.current() instanceof LoginActivity);

        // One field is changed at a time and the others stay typed. The last toast shows the
        // user-name check runs before the length check, since the 5-character password 12345 is
        // still in place.
        d.type("password_et", "");
        d.tap("login_bt");
        assertEquals("密码不能为空", d.toast());
        d.type("password_et", "12345");
        d.tap("login_bt");
        assertEquals("密码不能少于6位", d.toast());
        d.type("user_name_et", "");
        d.tap("login_bt");
        assertEquals("用户名不能为空", d.toast());

        // 微信登录经由第三方登录的替身：没有登录
        d.tap("weixin_bt");
        assertTrue(d.current() instanceof LoginActivity);
        assertFalse(MyApplication.getInstance().isLogin());
    }

    @Test
    public void logsInAutomaticallyOnTheNextStartWhenChecked() throws Exception {
        Device d = Device.launch();
        loginRemembered(d);
        // The token is read after login so it can be compared with the one restored after the
        // restart.
        String token = d.record("members", "member_id", "1").get("token").getAsString();

        restartApp(d);
        MyApplication app = MyApplication.getInstance();
        assertTrue(app.isLogin());
        assertEquals(token, app.getMember().getToken());
        assertEquals("13800000001", app.getMemberDes().getMemberName());
        assertEquals("system02", app.getLabel());
        // Leaving the member tab and coming back shows the member name instead of sending the
        // member to login.
        d.tap("menu1");
        d.tap("menu4");
        assertTrue(d.current() instanceof MainActivity);
        assertTrue(d.find("member_name").isShown());
    }

    @Test
    public void noAutoLoginWhenUncheckedOrAfterLogout() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        restartApp(d);
        assertFalse(MyApplication.getInstance().isLogin());
        d.tap("menu1");
        d.tap("menu4");
        assertTrue(d.current() instanceof LoginActivity);
        // Without auto-login the phone number is still kept in the login form.
        assertEquals("13800000001", ((EditText) d.find("user_name_et")).getText().toString());

        d.back();
        loginRemembered(d);
        d.tap("img_setting");
        // Logging out from settings drops the remembered login, so the next restart stays logged
        // out.
        d.tap("out_login");
        restartApp(d);
        assertFalse(MyApplication.getInstance().isLogin());
    }

    private static void loginRemembered(Device d) {
        d.tap("menu4");
        d.type("user_name_et", "13800000001");
        d.type("password_et", "123456");
        d.tap("is_antologin");
        d.tap("login_bt");
    }

    /** A new start of the app: what it held in memory is gone, what it saved stays. */
    private static void restartApp(Device d) {
        MyApplication app = MyApplication.getInstance();
        // The login field is cleared through reflection; the member, member details and label are
        // cleared through their setters.
        ReflectionHelpers.setField(app, "login", false);
        app.setMember(null);
        app.setMemberDes(null);
        app.setLabel("");
        // onCreate runs again on the same application instance, where an auto-login would restore
        // the state just cleared.
        app.onCreate();
        d.settle();
    }
}
