// Stand-in for the mall server's ops: each op the app sends, answered from MallServer's state.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class Ops {
    /** Each area's ops; an area answers null for an op that isn't its own. */
    interface Area {
        JsonElement answer(MallServer s, String op, Map<String, String> f);
    }

    static final Area[] AREAS = {
            MemberOps::answer,
            ProfileOps::answer,
            FleaOps::answer,
            CartOps::answer,
            GoodsOps::answer,
            StoreOps::answer,
            PhysicalOps::answer,
            FundsOps::answer,
            OrderOps::answer,
            MerchantOps::answer,
            ChatOps::answer,
    };

    static JsonElement answer(MallServer s, String host, String path, Map<String, String> f) {
        String op = f.get("op");
        if (op == null) op = "";
        if ("updateVersion".equals(op)) return ok(s.db.getAsJsonObject("version"));
        if ("/exp/index".equals(path)) return OrderOps.express(s, f);
        for (Area a : AREAS) {
            JsonElement e = a.answer(s, op, f);
            if (e != null) return e;
        }
        return fail(400, "未知的操作: " + op);
    }

    /** The member that member_id and token name, or null when they don't match a login. */
    static JsonObject member(MallServer s, Map<String, String> f) {
        JsonObject m = find(s.db.getAsJsonArray("members"), "member_id", f.get("member_id"));
        return m != null && m.has("token") && m.get("token").getAsString().equals(f.get("token")) ? m : null;
    }

    /** The first object in the array whose key has this value, or null. */
    static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    static JsonObject notLoggedIn() {
        return fail(401, "请先登录");
    }

    static JsonObject ok(JsonElement datas) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("datas", datas);
        return o;
    }

    static JsonObject fail(int code, String prompt) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("prompt", prompt);
        return o;
    }
}
