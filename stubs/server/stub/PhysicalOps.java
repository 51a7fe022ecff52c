// Stands in for the mall server's physical-store ops: the physical-store adverts, store classes and store lists, and the merchant settle-in application (registerOne/Two/Three with its pickers).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class PhysicalOps {
    /** The fields each settle-in step keeps in the member's application. */
    static final String[][] STEP_FIELDS = {
            {"company_address_detail", "company_phone", "company_employee_count", "company_registered_capital",
                    "contacts_name", "contacts_phone", "business_licence_number",
                    "business_licence_number_elc_0", "business_licence_number_elc_1",
                    "business_licence_number_elc_2", "business_licence_number_elc_3"},
            {"bank_account_name", "bank_name", "bank_account_number", "bank_code", "bank_address"},
            {"seller_name", "store_name", "sc_id", "joinin_year", "store_class_ids", "business_area_id"},
    };

    static JsonElement answer(MallServer s, String op, Map<String, String> f) {
        switch (op) {
            case "dm_index_adv": {
                JsonObject o = Ops.ok(null);
                o.remove("datas");
                JsonObject adv = s.db.getAsJsonObject("dm_adv");
                o.add("topadv", adv.get("topadv").deepCopy());
                o.add("middleadv", adv.get("middleadv").deepCopy());
                return o;
            }
            case "getStoreClassInfo": {
                JsonArray data = new JsonArray();
                for (JsonElement e : s.db.getAsJsonArray("store_class")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    JsonArray stores = new JsonArray();
                    for (JsonObject st : storesOf(s, c.get("sc_id").getAsString())) {
                        JsonObject o = new JsonObject();
                        o.add("store_id", st.get("store_id"));
                        o.add("store_name", st.get("store_name"));
                        o.add("store_avatar", st.get("store_avatar"));
                        stores.add(o);
                    }
                    c.add("data", stores);
                    data.add(c);
                }
                return data(data);
            }
            case "den_shop_type": {
                JsonArray all = new JsonArray();
                for (JsonObject st : storesOf(s, f.get("keys"))) {
                    JsonObject o = new JsonObject();
                    o.add("store_id", st.get("store_id"));
                    o.add("store_name", st.get("store_name"));
                    o.add("store_label", st.get("store_avatar"));
                    o.add("grade_id", st.get("grade_id"));
                    all.add(o);
                }
                int page = f.containsKey("page") ? Integer.parseInt(f.get("page")) : 1;
                int size = f.containsKey("size") ? Integer.parseInt(f.get("size")) : 10;
                JsonArray datas = new JsonArray();
                for (int i = (page - 1) * size; i < page * size && i < all.size(); i++) datas.add(all.get(i));
                return Ops.ok(datas);
            }
            case "getStoreClass": {
                JsonArray data = new JsonArray();
                for (JsonElement e : s.db.getAsJsonArray("store_class")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.addProperty("sc_id", c.get("sc_id").getAsInt());
                    o.add("sc_name", c.get("sc_name"));
                    data.add(o);
                }
                return data(data);
            }
            case "getGoodsClass": {
                JsonArray data = new JsonArray();
                for (JsonElement e : s.db.getAsJsonArray("goods_class")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.addProperty("gc_id", c.get("gc_id").getAsInt());
                    o.add("gc_name", c.get("gc_name"));
                    o.addProperty("gc_parent_id", c.get("gc_parent_id").getAsInt());
                    data.add(o);
                }
                return data(data);
            }
            case "registerOne":
                return register(s, f, 1, "公司信息已提交");
            case "registerTwo":
                return register(s, f, 2, "银行信息已提交");
            case "registerThree":
                return register(s, f, 3, "入驻申请已提交，请等待审核");
            default:
                return null;
        }
    }

    /** Step n of the logged-in member's settle-in application: it needs the steps before it, and the last one sends it for review. */
    static JsonObject register(MallServer s, Map<String, String> f, int step, String prompt) {
        JsonObject m = Ops.member(s, f);
        if (m == null) return Ops.notLoggedIn();
        JsonArray apps = s.db.getAsJsonArray("settle_in");
        JsonObject a = Ops.find(apps, "member_id", m.get("member_id").getAsString());
        if (step > 1 && (a == null || a.get("step").getAsInt() < step - 1)) return Ops.fail(400, "请先完成上一步");
        if (a != null && "审核中".equals(a.get("joinin_state").getAsString())) return Ops.fail(400, "入驻申请正在审核中");
        if (step == 3) {
            if (Ops.find(s.db.getAsJsonArray("store_class"), "sc_id", f.get("sc_id")) == null) return Ops.fail(400, "请选择店铺类型");
            for (JsonElement e : apps) {
                JsonObject o = e.getAsJsonObject();
                if (o != a && o.has("seller_name") && o.get("seller_name").getAsString().equals(f.get("seller_name"))) {
                    return Ops.fail(400, "登录账号已被使用");
                }
            }
        }
        if (a == null) {
            a = new JsonObject();
            a.add("member_id", m.get("member_id"));
            apps.add(a);
        }
        for (String k : STEP_FIELDS[step - 1]) {
            if (f.containsKey(k)) a.addProperty(k, f.get(k));
        }
        a.addProperty("step", step);
        a.addProperty("joinin_state", step == 3 ? "审核中" : "填写中");
        JsonObject o = Ops.ok(null);
        o.remove("datas");
        o.addProperty("prompt", prompt);
        return o;
    }

    /** The stores of one store class. */
    static java.util.List<JsonObject> storesOf(MallServer s, String scId) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("stores")) {
            JsonObject st = e.getAsJsonObject();
            if (st.has("sc_id") && st.get("sc_id").getAsString().equals(scId)) list.add(st);
        }
        return list;
    }

    /** A reply whose list is under "data", as the store class and category beans read it. */
    static JsonObject data(JsonArray data) {
        JsonObject o = Ops.ok(null);
        o.remove("datas");
        o.add("data", data);
        return o;
    }
}
