// Stand-in for the mall server's ops: each op the app sends, answered from MallServer's state.
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class Ops {
    static JsonElement answer(MallServer s, String host, String path, Map<String, String> f) {
        String op = f.get("op");
        if (op == null) op = "";
        switch (op) {
            case "updateVersion":
                return ok(s.db.getAsJsonObject("version"));
            default:
                return fail(400, "未知的操作: " + op);
        }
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
