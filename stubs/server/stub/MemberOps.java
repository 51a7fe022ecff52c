// Stand-in for the mall server's member ops: login, the member's own data.
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

class MemberOps {
    /** Fields of a member record that stay on the server. */
    static final String[] PRIVATE = {"password", "pay_password"};

    static JsonElement answer(MallServer s, String op, Map<String, String> f) {
        switch (op) {
            case "rollLogin": {
                JsonObject o = Ops.ok(null);
                o.addProperty("sysname", "system02");
                o.addProperty("sysurl", "https://shop.example/appapi/index.php?");
                return o;
            }
            case "pwdLogin": {
                JsonObject m = Ops.find(s.db.getAsJsonArray("members"), "member_name", f.get("username"));
                if (m == null || !m.get("password").getAsString().equals(f.get("password"))) {
                    return Ops.fail(400, "用户名或密码错误");
                }
                m.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                return Ops.ok(open(m));
            }
            case "getInvite": {
                JsonObject m = Ops.member(s, f);
                if (m == null) return Ops.notLoggedIn();
                JsonObject o = Ops.ok(null);
                o.addProperty("inv_code", m.get("inv_code").getAsString());
                o.addProperty("inv_url", "https://shop.example/register?inv=" + m.get("inv_code").getAsString());
                o.addProperty("inv_image", "https://shop.example/qr/" + m.get("inv_code").getAsString() + ".png");
                return o;
            }
            default:
                return null;
        }
    }

    /** The member as the app may see it. */
    static JsonObject open(JsonObject m) {
        JsonObject o = m.deepCopy();
        for (String k : PRIVATE) o.remove(k);
        return o;
    }
}
