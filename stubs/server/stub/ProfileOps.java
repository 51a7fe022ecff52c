// Stand-in for the mall server's profile ops: the member's info, notices, member ranks and rights, my team.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class ProfileOps {
    static JsonElement answer(MallServer s, String op, Map<String, String> f) {
        switch (op) {
            case "getMemberInfo": {
                JsonObject m = Ops.member(s, f);
                if (m == null) return Ops.notLoggedIn();
                return Ops.ok(MemberOps.open(m));
            }
            case "noticeList": {
                // 某类公告的一页，新的在前（种子数据按发布时间排好）
                int page = Integer.parseInt(f.getOrDefault("page", "1"));
                int size = Integer.parseInt(f.getOrDefault("size", "10"));
                JsonArray all = new JsonArray();
                for (JsonElement e : s.db.getAsJsonArray("notices")) {
                    JsonObject n = e.getAsJsonObject();
                    if (n.get("typeid").getAsString().equals(f.getOrDefault("typeid", "1"))) all.add(n);
                }
                JsonArray datas = new JsonArray();
                for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) datas.add(all.get(i));
                return Ops.ok(datas);
            }
            case "memberRights":
                return Ops.ok(s.db.getAsJsonArray("member_ranks"));
            case "myTeamer": {
                // 我邀请注册的会员
                JsonObject m = Ops.member(s, f);
                if (m == null) return Ops.notLoggedIn();
                JsonArray datas = new JsonArray();
                for (JsonElement e : s.db.getAsJsonArray("members")) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.has("inviter_id") && t.get("inviter_id").getAsString().equals(m.get("member_id").getAsString())) {
                        JsonObject o = new JsonObject();
                        for (String k : new String[]{"member_id", "member_name", "member_avatar", "member_time"}) o.add(k, t.get(k));
                        datas.add(o);
                    }
                }
                return Ops.ok(datas);
            }
            default:
                return null;
        }
    }
}
