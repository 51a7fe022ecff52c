// Stand-in for the mall server's chat ops: a scanned member card's member, with the chat account to talk to.
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class ChatOps {
    static JsonElement answer(MallServer s, String op, Map<String, String> f) {
        switch (op) {
            case "getMemberMsg": {
                JsonObject m = Ops.find(s.db.getAsJsonArray("members"), "member_id", f.get("memberid"));
                if (m == null) return Ops.fail(400, "会员不存在");
                JsonObject d = new JsonObject();
                for (String k : new String[]{"rank_user", "member_avatar", "easem_name"}) d.add(k, m.get(k));
                return Ops.ok(d);
            }
            default:
                return null;
        }
    }
}
