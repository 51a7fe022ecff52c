// Stands in for the mall server's store home ops: the home adverts (index_adv, ordinary_adv) and the goods lists (goods_sua).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class StoreOps {
    /** sort_name of goods_sua: 1 price, 2 points, 3 points given, 4 share limit (0 = by goods id). */
    static final String[] SORT_KEYS = {"goods_id", "goods_price", "integral_price", "spread_line", "extension"};

    static JsonElement answer(MallServer s, String op, Map<String, String> f) {
        switch (op) {
            case "index_adv": {
                JsonObject o = Ops.ok(null);
                o.remove("datas");
                o.add("topadv", advs(s, "topadv"));
                o.add("middleadv", advs(s, "middleadv"));
                JsonArray classes = new JsonArray();
                for (JsonElement e : s.db.getAsJsonArray("goods_class")) {
                    JsonObject c = e.getAsJsonObject();
                    if (!"0".equals(c.get("gc_parent_id").getAsString())) continue;
                    JsonObject m = new JsonObject();
                    m.addProperty("class_id", c.get("gc_id").getAsString());
                    m.addProperty("class_name", c.get("gc_name").getAsString());
                    m.addProperty("class_img", "https://shop.example/img/class" + c.get("gc_id").getAsString() + ".png");
                    classes.add(m);
                }
                o.add("middleclass", classes);
                JsonArray paypos = advs(s, "paypos");
                if (paypos.size() > 0) o.add("paypos", paypos.get(0));
                return o;
            }
            case "ordinary_adv":
                return Ops.ok(advs(s, "ordinary"));
            case "goods_sua":
                return Ops.ok(goods(s, f));
            default:
                return null;
        }
    }

    /** The adverts at one position of the home page, as the app reads them (without the position). */
    static JsonArray advs(MallServer s, String position) {
        JsonArray a = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("home_adv")) {
            JsonObject adv = e.getAsJsonObject();
            if (!position.equals(adv.get("ap").getAsString())) continue;
            JsonObject o = adv.deepCopy();
            o.remove("ap");
            a.add(o);
        }
        return a;
    }

    /**
     * One page of the goods on sale, in a class (or its sub-classes) and/or matching a search word,
     * of the stores of store_type (1 mall, 2 physical; 0 or none: all), sorted as asked.
     */
    static JsonArray goods(MallServer s, Map<String, String> f) {
        String cate = f.get("cate_id");
        String words = f.containsKey("keys") ? f.get("keys") : f.get("keywords");
        String type = f.get("store_type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("goods_state").getAsInt() != 1) continue;
            if (cate != null && !cate.isEmpty() && !inClass(s, g.get("gc_id").getAsString(), cate)) continue;
            if (words != null && !g.get("goods_name").getAsString().contains(words)) continue;
            if (type != null && !"0".equals(type)
                    && !type.equals(Ops.find(s.db.getAsJsonArray("stores"), "store_id", g.get("store_id").getAsString()).get("store_type").getAsString())) continue;
            list.add(g);
        }
        Comparator<JsonObject> order;
        if ("3".equals(f.get("sales_type"))) {
            // 热销：销量从高到低
            order = Comparator.comparingDouble((JsonObject g) -> g.get("goods_salenum").getAsDouble()).reversed();
        } else {
            int n = f.containsKey("sort_name") ? Integer.parseInt(f.get("sort_name")) : 0;
            String key = SORT_KEYS[n];
            order = Comparator.comparingDouble(g -> g.get(key).getAsDouble());
            if ("1".equals(f.get("sort_flag")) && n > 0) order = order.reversed();
        }
        list.sort(order);
        int page = f.containsKey("page") ? Integer.parseInt(f.get("page")) : 1;
        int size = f.containsKey("size") ? Integer.parseInt(f.get("size")) : 10;
        JsonArray datas = new JsonArray();
        for (int i = (page - 1) * size; i < page * size && i < list.size(); i++) datas.add(list.get(i).deepCopy());
        return datas;
    }

    /** Whether goods class gcId is the class cate or lies under it. */
    static boolean inClass(MallServer s, String gcId, String cate) {
        for (String id = gcId; id != null && !"0".equals(id); ) {
            if (id.equals(cate)) return true;
            JsonObject c = Ops.find(s.db.getAsJsonArray("goods_class"), "gc_id", id);
            id = c == null ? null : c.get("gc_parent_id").getAsString();
        }
        return false;
    }
}
