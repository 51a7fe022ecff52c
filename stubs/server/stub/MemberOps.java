// Stand-in for the mall server's member ops: login, registration, SMS codes, passwords, the member's own data, logout.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Map;
import java.util.UUID;

class MemberOps {
    /** Fields of a member record that stay on the server. */
    static final String[] PRIVATE = {"password", "pay_password"};
    /** Fields the member may change with setMemberInfo. */
    static final String[] EDITABLE = {"member_mobile", "member_nickname", "member_sex", "member_birthday",
            "member_email", "member_qq", "member_truename", "member_cardno", "member_avatar"};
    private static final SecureRandom RANDOM = new SecureRandom();

    static JsonElement answer(MallServer s, String op, Map<String, String> f) {
        switch (op) {
            case "rollLogin": {
                JsonObject o = Ops.ok(null);
                o.addProperty("sysname", "system02");
                o.addProperty("sysurl", "https://shop.example/appapi/index.php?");
                return o;
            }
            case "pwdLogin": {
                JsonObject m = Ops.find(members(s), "member_name", f.get("username"));
                if (m == null || !m.get("password").getAsString().equals(f.get("password"))) {
                    return Ops.fail(400, "用户名或密码错误");
                }
                m.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                return Ops.ok(open(m));
            }
            case "getInvite": {
                JsonObject m = Ops.member(s, f);
                if (m == null) return Ops.notLoggedIn();
                String code = m.get("inv_code").getAsString();
                JsonObject o = Ops.ok(null);
                o.addProperty("inv_code", code);
                // 邀请二维码里的文字：扫码的一方从中读出 member_id、member_name，末 8 位是邀请码
                o.addProperty("inv_url", invUrl(m));
                o.addProperty("inv_image", "https://shop.example/qr/" + code + ".png");
                o.addProperty("mem_image", "https://shop.example/qr/" + code + ".png");
                return o;
            }
            case "sendSms": {
                String mobile = f.get("member_mobile");
                if (mobile == null || mobile.length() != 11) return Ops.fail(400, "请输入正确的手机号码");
                return prompt(Ops.ok(null), "验证码已发送，验证码：" + sendCode(s, mobile));
            }
            case "regValidated": {
                JsonObject bad = checkRegister(s, f);
                return bad != null ? bad : prompt(Ops.ok(null), "可以注册");
            }
            case "register": {
                JsonObject bad = checkRegister(s, f);
                if (bad != null) return bad;
                if (empty(f.get("member_passwd"))) return Ops.fail(401, "参数不能为空");
                if (!codeMatches(s, f.get("member_mobile"), f.get("vcode"))) return Ops.fail(400, "短信验证码错误");
                codes(s).remove(f.get("member_mobile"));
                members(s).add(newMember(s, f));
                return prompt(Ops.ok(null), "注册成功");
            }
            case "getSmsValidated": {
                JsonObject m = Ops.find(members(s), "member_mobile", f.get("member_mobile"));
                if (m == null) return Ops.fail(400, "该手机号码未注册");
                JsonObject d = new JsonObject();
                d.addProperty("member_id", m.get("member_id").getAsString());
                d.addProperty("member_name", m.get("member_name").getAsString());
                d.addProperty("member_truename", m.get("member_truename").getAsString());
                return Ops.ok(d);
            }
            case "smsValidated":
                return validate(s, f.get("member_mobile"), f.get("vcode"));
            case "sms_check": {
                JsonObject m = Ops.find(members(s), "member_id", f.get("member_id"));
                if (m == null) return Ops.fail(400, "会员不存在");
                return validate(s, m.get("member_mobile").getAsString(), f.get("vcode"));
            }
            case "forgot_modify_pwd": {
                JsonObject m = Ops.find(members(s), "member_id", f.get("member_id"));
                if (m == null) return Ops.fail(400, "会员不存在");
                String mobile = m.get("member_mobile").getAsString();
                JsonObject c = codes(s).getAsJsonObject(mobile);
                if (c == null || !c.get("verified").getAsBoolean()) return Ops.fail(400, "请先验证手机号码");
                return setPassword(s, m, mobile, f.get("newpassword"));
            }
            case "modify_pwd": {
                JsonObject m = Ops.member(s, f);
                if (m == null) return Ops.notLoggedIn();
                String mobile = m.get("member_mobile").getAsString();
                if (!codeMatches(s, mobile, f.get("vcode"))) return Ops.fail(400, "短信验证码错误");
                return setPassword(s, m, mobile, f.get("newpassword"));
            }
            case "setMemberInfo": {
                JsonObject m = Ops.member(s, f);
                if (m == null) return Ops.notLoggedIn();
                JsonObject owner = Ops.find(members(s), "member_mobile", f.get("member_mobile"));
                if (owner != null && owner != m) return Ops.fail(400, "该手机号码已被使用");
                for (String k : EDITABLE) {
                    if (f.containsKey(k)) m.addProperty(k, f.get(k));
                }
                return prompt(Ops.ok(null), "修改成功");
            }
            case "logout": {
                JsonObject m = Ops.member(s, f);
                if (m == null) return Ops.notLoggedIn();
                m.remove("token");
                return prompt(Ops.ok(null), "退出成功");
            }
            case "getRegisterImg": {
                JsonObject o = new JsonObject();
                o.addProperty("code", 200);
                o.add("data", s.db.getAsJsonArray("join_adv").deepCopy());
                return o;
            }
            default:
                return null;
        }
    }

    /** The invitation link of a member, the text of its QR card. */
    static String invUrl(JsonObject m) {
        return "https://shop.example/wap/register.html?member_id=" + m.get("member_id").getAsString()
                + "&member_name=" + m.get("member_name").getAsString()
                + "&member_truename=" + m.get("member_truename").getAsString() + "&inv_code=" + m.get("inv_code").getAsString();
    }

    /** The member as the app may see it. */
    static JsonObject open(JsonObject m) {
        JsonObject o = m.deepCopy();
        for (String k : PRIVATE) o.remove(k);
        return o;
    }

    private static JsonArray members(MallServer s) {
        return s.db.getAsJsonArray("members");
    }

    /** The SMS codes sent, by mobile number: {vcode, verified}. */
    private static JsonObject codes(MallServer s) {
        if (!s.db.has("sms_codes")) s.db.add("sms_codes", new JsonObject());
        return s.db.getAsJsonObject("sms_codes");
    }

    /** Makes a new 6-digit code for the number (the last one sent is the valid one) and logs it as the SMS. */
    private static String sendCode(MallServer s, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject c = new JsonObject();
        c.addProperty("vcode", code);
        c.addProperty("verified", false);
        codes(s).add(mobile, c);
        System.out.println("[stand-in] 短信 " + mobile + " 验证码 " + code);
        return code;
    }

    private static boolean codeMatches(MallServer s, String mobile, String vcode) {
        JsonObject c = mobile == null ? null : codes(s).getAsJsonObject(mobile);
        return c != null && c.get("vcode").getAsString().equals(vcode);
    }

    private static JsonObject validate(MallServer s, String mobile, String vcode) {
        if (!codeMatches(s, mobile, vcode)) return Ops.fail(400, "短信验证码错误");
        codes(s).getAsJsonObject(mobile).addProperty("verified", true);
        return prompt(Ops.ok(null), "验证成功");
    }

    /** Sets the login password; the code that allowed it is used up. */
    private static JsonObject setPassword(MallServer s, JsonObject m, String mobile, String password) {
        if (empty(password)) return Ops.fail(400, "新密码不能为空");
        m.addProperty("password", password);
        codes(s).remove(mobile);
        return prompt(Ops.ok(null), "密码修改成功");
    }

    /** Why these registration fields can't be used (the codes the app's register screens know), or null. */
    private static JsonObject checkRegister(MallServer s, Map<String, String> f) {
        if (empty(f.get("member_name")) || empty(f.get("inv_no")) || empty(f.get("member_mobile"))) {
            return Ops.fail(401, "参数不能为空");
        }
        if (Ops.find(members(s), "inv_code", f.get("inv_no")) == null) return Ops.fail(402, "邀请码错误");
        if (Ops.find(members(s), "member_name", f.get("member_name")) != null) return Ops.fail(403, "用户名已存在");
        if (Ops.find(members(s), "member_mobile", f.get("member_mobile")) != null) return Ops.fail(400, "该手机号码已注册");
        return null;
    }

    /** A new member invited by the owner of inv_no; its own invitation code keeps the inviter's system prefix. */
    private static JsonObject newMember(MallServer s, Map<String, String> f) {
        JsonObject inviter = Ops.find(members(s), "inv_code", f.get("inv_no"));
        int id = 0;
        for (JsonElement e : members(s)) id = Math.max(id, e.getAsJsonObject().get("member_id").getAsInt());
        id++;
        String mobile = f.get("member_mobile");
        JsonObject m = new JsonObject();
        m.addProperty("member_id", String.valueOf(id));
        m.addProperty("member_name", f.get("member_name"));
        m.addProperty("password", f.get("member_passwd"));
        if (!empty(f.get("member_paypwd"))) m.addProperty("pay_password", f.get("member_paypwd"));
        m.addProperty("member_mobile", mobile);
        m.addProperty("member_nickname", f.get("member_name"));
        for (String k : new String[]{"member_truename", "member_sex", "member_birthday", "member_email", "member_qq", "member_avatar", "member_cardno"}) {
            m.addProperty(k, "");
        }
        m.addProperty("member_points", 0);
        m.addProperty("pay_points", 0);
        m.addProperty("user_money", 0);
        m.addProperty("frozen_money", 0);
        m.addProperty("rank_name", "普通会员");
        m.addProperty("rank_user", 0);
        m.addProperty("member_time", LocalDate.now().toString());
        m.addProperty("member_old_login_time", "");
        m.addProperty("easem_name", "m" + mobile);
        m.addProperty("easem_passwd", f.get("member_passwd"));
        m.addProperty("inv_code", f.get("inv_no").substring(0, 2) + (100000 + id));
        m.addProperty("inviter_id", inviter.get("member_id").getAsString());
        m.addProperty("noticeflag", "0");
        return m;
    }

    private static JsonObject prompt(JsonObject o, String prompt) {
        o.addProperty("prompt", prompt);
        return o;
    }

    private static boolean empty(String v) {
        return v == null || v.isEmpty();
    }
}
