/*
 * Drives member registration across two pages, starting from the member tab's register link. The
 * first page takes a name, the password twice, a phone number, an invitation code and an SMS code.
 * sentCode reads that code back from the fake server's sms_codes table. fillSecondPageAndSubmit
 * then sets the pay password, ticks the agreement and submits. The tests cover the success path,
 * including the server chosen by the invitation prefix and a login as the new member. They also
 * cover the refusals for an unknown invitation code, a wrong SMS code, a taken user name and pay
 * passwords that differ.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;
import com.drarotor.MyApplication;
import com.drarotor.util.HttpClient;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberRegisterTwoActivityTest {

    @Test
    public void registersWithTheSmsCodeAndTheNewMemberLogsIn() throws Exception {
        Device d = Device.launch();
        fillFirstPage(d, "zhangsan", "13900000009", "CN100001");
        d.tap("getcode");
        String code = sentCode(d, "13900000009");
        // The toast echoes the code it sent, so it must equal the one the server stored for this
        // phone.
        assertEquals("验证码已发送，验证码：" + code, d.toast());
        d.type("inputverificationcode", code);
        d.tap("nextstep");
        // 邀请码前缀 CN 选中的服务器
        assertEquals("https://mall.example/appapi/index.php?", HttpClient.getInstance().getUrl());
        // The pay password typed here is the one later asserted on the new member row.
        fillSecondPageAndSubmit(d);

        assertEquals("注册成功", d.toast());
        assertTrue(d.current() instanceof LoginActivity);
        // Looked up by member_name; the row must carry the page-one phone, the inviter id the code
        // resolved to, and the page-two pay password.
        JsonObject m = d.record("members", "member_name", "zhangsan");
        assertEquals("13900000009", m.get("member_mobile").getAsString());
        assertEquals("1", m.get("inviter_id").getAsString());
        assertEquals("888888", m.get("pay_password").getAsString());

        d.type("user_name_et", "zhangsan");
        d.type("password_et", "abc123");
        d.tap("login_bt");
        assertTrue(d.current() instanceof MainActivity);
        // The logged-in member must be the row just created, matched by member_id.
        assertEquals(m.get("member_id").getAsString(), MyApplication.getInstance().getMember().getMemberId());
    }

    @Test
    public void refusesAnUnknownInvitationCodeAndAWrongSmsCode() throws Exception {
        Device d = Device.launch();
        fillFirstPage(d, "lisi", "13900000008", "CN999999");
        // No SMS code was requested, yet the expected toast shows the invitation code is what gets
        // refused.
        d.tap("nextstep");
        assertEquals("邀请码错误", d.toast());

        d.tap("login_back");
        d.type("yq_code", "CN100001");
        d.tap("getcode");
        // The wrong code is only refused on the final submit after page two, and no member row may
        // be written.
        d.type("inputverificationcode", "wrong!");
        d.tap("nextstep");
        fillSecondPageAndSubmit(d);
        assertEquals("短信验证码错误", d.toast());
        assertTrue(d.current() instanceof MemberRegisterTwoActivity);
        assertNull(d.record("members", "member_name", "lisi"));

        d.tap("login_back");
        // Uses an existing member's login as the account name, which must be refused as a
        // duplicate.
        d.type("account_number", "13800000002");
        d.tap("nextstep");
        assertEquals("用户名已存在", d.toast());
    }

    @Test
    public void refusesPayPasswordsThatDiffer() throws Exception {
        Device d = Device.launch();
        fillFirstPage(d, "wangwu", "13900000007", "CN100001");
        d.tap("getcode");
        d.type("inputverificationcode", sentCode(d, "13900000007"));
        d.tap("nextstep");
        // Different pay passwords are typed here, since fillSecondPageAndSubmit always types
        // matching ones.
        d.type("settingpaypawwsord", "888888");
        d.type("repeatpaypassword", "999999");
        // Ticks the agreement with one tap; unlike the helper, this does not check its current
        // state first.
        d.tap("yes_register");
        d.tap("over");
        assertEquals("两次输入的密码不一致", d.toast());
        // A refused pay password must not leave a member row behind.
        assertNull(d.record("members", "member_name", "wangwu"));
    }

    private static void fillFirstPage(Device d, String name, String phone, String invitation) {
        d.tap("menu4");
        d.tap("register_tv");
        d.type("account_number", name);
        d.type("password", "abc123");
        d.type("password_two", "abc123");
        d.type("phone_number", phone);
        d.type("yq_code", invitation);
        d.type("count_verlitiaion", "0");
    }

    private static void fillSecondPageAndSubmit(Device d) {
        d.type("settingpaypawwsord", "888888");
        d.type("repeatpaypassword", "888888");
        // Tapped only when unchecked, because a tap on an already checked box would untick it.
        if (!((android.widget.CheckBox) d.find("yes_register")).isChecked()) d.tap("yes_register");
        d.tap("over");
    }

    private static String sentCode(Device d, String phone) {
        // If no code was stored for the phone (getcode never tapped), getAsJsonObject yields null
        // and this throws NullPointerException.
        return d.server.db().getAsJsonObject("sms_codes").getAsJsonObject(phone).get("vcode").getAsString();
    }
}
