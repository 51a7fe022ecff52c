// Stands in for the mall server's goods ops: search words, the class tree, goods detail, favourites, consultations, store pages and the business-college lists.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class GoodsOps {
    /** How many hot words and own search words hot_search hands out. */
    static final int WORDS = 10;

    static JsonElement answer(MallServer s, String op, Map<String, String> f) {
        switch (op) {
            case "goods_sua":
                // The goods list is StoreOps's answer; a typed search word is only remembered here for hot_search.
                remember(s, f);
                return null;
            case "hot_search":
                return hotSearch(s, f);
            case "getClassList":
                return classList(s);
            case "goods_detail":
                return detail(s, f);
            case "goods_collect":
                return collect(s, f);
            case "goods_collect_list":
                return collected(s, f, "goods");
            case "store_collect_list":
                return collected(s, f, "store");
            case "consult":
                return consult(s, f);
            case "store_index":
                return storeIndex(s, f);
            case "cms_index_adv":
                return Ops.ok(s.db.getAsJsonObject("cms").getAsJsonArray("adv").deepCopy());
            case "cms_index":
                return cms(s, f);
            default:
                return null;
        }
    }

    /** A word typed into the search (first page only) counts for the hot words and goes first in the member's own list. */
    static void remember(MallServer s, Map<String, String> f) {
        String word = f.get("keywords");
        if (word == null || word.isEmpty() || !"1".equals(f.get("page"))) return;
        JsonObject hot = Ops.find(s.db.getAsJsonArray("hot_words"), "word", word);
        if (hot == null) {
            hot = new JsonObject();
            hot.addProperty("word", word);
            hot.addProperty("count", 0);
            s.db.getAsJsonArray("hot_words").add(hot);
        }
        hot.addProperty("count", hot.get("count").getAsInt() + 1);
        JsonObject m = Ops.member(s, f);
        if (m == null) return;
        JsonArray history = s.db.getAsJsonArray("search_history");
        for (int i = history.size() - 1; i >= 0; i--) {
            JsonObject h = history.get(i).getAsJsonObject();
            if (h.get("member_id").getAsString().equals(m.get("member_id").getAsString()) && h.get("keyword").getAsString().equals(word)) history.remove(i);
        }
        JsonObject h = new JsonObject();
        h.addProperty("member_id", m.get("member_id").getAsString());
        h.addProperty("keyword", word);
        history.add(h);
    }

    /** The most searched words, and the logged-in member's own words, newest first. */
    static JsonElement hotSearch(MallServer s, Map<String, String> f) {
        List<JsonObject> words = objects(s.db.getAsJsonArray("hot_words"));
        words.sort((a, b) -> b.get("count").getAsInt() - a.get("count").getAsInt());
        JsonArray hot = new JsonArray();
        for (int i = 0; i < words.size() && i < WORDS; i++) hot.add(words.get(i).get("word").getAsString());
        JsonArray own = new JsonArray();
        JsonObject m = Ops.member(s, f);
        JsonArray history = s.db.getAsJsonArray("search_history");
        for (int i = history.size() - 1; m != null && i >= 0 && own.size() < WORDS; i--) {
            JsonObject h = history.get(i).getAsJsonObject();
            if (h.get("member_id").getAsString().equals(m.get("member_id").getAsString())) own.add(h.get("keyword").getAsString());
        }
        JsonObject data = new JsonObject();
        data.add("hot_search", hot);
        data.add("user_search", own);
        JsonObject o = Ops.ok(null);
        o.remove("datas");
        o.add("data", data);
        return o;
    }

    /** Top classes, their sub-classes and the classes under those (a sub-class without any is its own last level); and the class page's advert. */
    static JsonElement classList(MallServer s) {
        JsonArray top = new JsonArray();
        for (JsonObject c1 : children(s, "0")) {
            JsonArray twos = new JsonArray();
            for (JsonObject c2 : children(s, c1.get("gc_id").getAsString())) {
                List<JsonObject> last = children(s, c2.get("gc_id").getAsString());
                if (last.isEmpty()) last.add(c2);
                JsonArray threes = new JsonArray();
                for (JsonObject c3 : last) {
                    JsonObject three = new JsonObject();
                    three.addProperty("gc_id", c3.get("gc_id").getAsString());
                    three.addProperty("gc_name", c3.get("gc_name").getAsString());
                    threes.add(three);
                }
                JsonObject two = new JsonObject();
                two.addProperty("gc_name", c2.get("gc_name").getAsString());
                two.add("data", threes);
                twos.add(two);
            }
            JsonObject one = new JsonObject();
            one.addProperty("gc_name", c1.get("gc_name").getAsString());
            one.add("data", twos);
            top.add(one);
        }
        JsonObject o = Ops.ok(null);
        o.remove("datas");
        o.add("classlist", top);
        o.add("img", s.db.getAsJsonArray("class_adv").deepCopy());
        return o;
    }

    static List<JsonObject> children(MallServer s, String parent) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : objects(s.db.getAsJsonArray("goods_class"))) {
            if (c.get("gc_parent_id").getAsString().equals(parent)) list.add(c);
        }
        return list;
    }

    /** One goods on sale with its pictures, its store, the store's other goods, and the seller's chat name. */
    static JsonElement detail(MallServer s, Map<String, String> f) {
        JsonObject g = onSale(s, f.get("goods_id"));
        if (g == null) return Ops.fail(400, "商品不存在或已下架");
        JsonObject store = Ops.find(s.db.getAsJsonArray("stores"), "store_id", g.get("store_id").getAsString());
        JsonObject d = new JsonObject();
        for (String k : new String[]{"goods_id", "goods_name", "goods_price", "integral_price", "goods_freight", "goods_storage", "extension", "spread_line", "area"}) {
            d.add(k, g.get(k));
        }
        JsonArray images = new JsonArray();
        images.add(g.get("goods_image"));
        d.add("goods_image", images);
        d.add("detail_image", g.has("detail_image") ? g.get("detail_image").deepCopy() : new JsonArray());
        for (String k : new String[]{"store_id", "store_name", "store_avatar", "store_grade"}) d.add(k, store.get(k));
        JsonArray recommend = new JsonArray();
        for (JsonObject o : storeGoods(s, store.get("store_id").getAsString())) {
            if (!o.get("goods_id").equals(g.get("goods_id"))) recommend.add(o.deepCopy());
        }
        d.add("recommend", recommend);
        JsonArray datas = new JsonArray();
        datas.add(d);
        JsonObject o = Ops.ok(datas);
        JsonObject seller = Ops.find(s.db.getAsJsonArray("members"), "member_id", store.get("member_id").getAsString());
        o.addProperty("easem_name", seller.get("easem_name").getAsString());
        return o;
    }

    static JsonElement collect(MallServer s, Map<String, String> f) {
        JsonObject m = Ops.member(s, f);
        if (m == null) return Ops.notLoggedIn();
        if (onSale(s, f.get("goods_id")) == null) return Ops.fail(400, "商品不存在或已下架");
        String memberId = m.get("member_id").getAsString();
        for (JsonObject fav : objects(s.db.getAsJsonArray("favorites"))) {
            if (fav.get("member_id").getAsString().equals(memberId) && "goods".equals(fav.get("fav_type").getAsString())
                    && fav.get("fav_id").getAsString().equals(f.get("goods_id"))) {
                return Ops.fail(400, "您已经收藏过该商品");
            }
        }
        JsonObject fav = new JsonObject();
        fav.addProperty("member_id", memberId);
        fav.addProperty("fav_type", "goods");
        fav.addProperty("fav_id", f.get("goods_id"));
        fav.addProperty("fav_time", now());
        s.db.getAsJsonArray("favorites").add(fav);
        JsonObject o = Ops.ok(null);
        o.addProperty("prompt", "收藏成功");
        return o;
    }

    /** The member's favourite goods (as goods) or stores (name, avatar, id), the newest first. */
    static JsonElement collected(MallServer s, Map<String, String> f, String type) {
        JsonObject m = Ops.member(s, f);
        if (m == null) return Ops.notLoggedIn();
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> favs = objects(s.db.getAsJsonArray("favorites"));
        for (int i = favs.size() - 1; i >= 0; i--) {
            JsonObject fav = favs.get(i);
            if (!fav.get("member_id").equals(m.get("member_id")) || !type.equals(fav.get("fav_type").getAsString())) continue;
            String id = fav.get("fav_id").getAsString();
            if ("goods".equals(type)) {
                JsonObject g = Ops.find(s.db.getAsJsonArray("goods"), "goods_id", id);
                if (g != null) list.add(g.deepCopy());
            } else {
                JsonObject st = Ops.find(s.db.getAsJsonArray("stores"), "store_id", id);
                if (st == null) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"store_id", "store_name", "store_avatar"}) o.add(k, st.get(k));
                list.add(o);
            }
        }
        return Ops.ok(page(list, f));
    }

    /**
     * keys=1 asks a question about a goods (reply_flag=1 with consult_id answers one instead); otherwise the
     * questions about goods_id of consult type ct_id, the newest first, a page at a time (page 0: all of them).
     * An empty page has no datas.
     */
    static JsonElement consult(MallServer s, Map<String, String> f) {
        JsonArray consults = s.db.getAsJsonArray("consults");
        String message = f.get("message") == null ? "" : f.get("message").trim();
        if ("1".equals(f.get("keys"))) {
            JsonObject m = Ops.member(s, f);
            if (m == null) return Ops.notLoggedIn();
            JsonObject o = Ops.ok(null);
            if ("1".equals(f.get("reply_flag"))) {
                JsonObject c = Ops.find(consults, "consult_id", f.get("consult_id"));
                if (c == null) return Ops.fail(400, "咨询不存在");
                if (message.isEmpty()) return Ops.fail(400, "回复内容不能为空");
                c.addProperty("consult_reply", message);
                c.addProperty("consult_reply_time", now());
                o.addProperty("prompt", "回复成功");
                return o;
            }
            if (message.isEmpty()) return Ops.fail(400, "咨询内容不能为空");
            int id = 0;
            for (JsonObject c : objects(consults)) id = Math.max(id, c.get("consult_id").getAsInt());
            JsonObject c = new JsonObject();
            c.addProperty("consult_id", String.valueOf(id + 1));
            c.addProperty("goods_id", f.get("goods_id"));
            c.addProperty("ct_id", f.get("ct_id"));
            c.addProperty("member_id", m.get("member_id").getAsString());
            c.addProperty("consult_content", message);
            c.addProperty("consult_addtime", now());
            c.addProperty("consult_reply", "");
            c.addProperty("consult_reply_time", "");
            consults.add(c);
            o.addProperty("prompt", "咨询已提交");
            return o;
        }
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> all = objects(consults);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i);
            if (!c.get("goods_id").getAsString().equals(f.get("goods_id")) || !c.get("ct_id").getAsString().equals(f.get("ct_id"))) continue;
            JsonObject asker = Ops.find(s.db.getAsJsonArray("members"), "member_id", c.get("member_id").getAsString());
            JsonObject o = new JsonObject();
            o.add("consult_id", c.get("consult_id"));
            o.add("member_name", asker.get("member_name"));
            o.add("member_avatar", asker.get("member_avatar"));
            for (String k : new String[]{"consult_content", "consult_addtime", "consult_reply", "consult_reply_time"}) o.add(k, c.get(k));
            list.add(o);
        }
        JsonArray datas = "0".equals(f.get("page")) ? array(list) : page(list, f);
        return Ops.ok(datas.size() > 0 ? datas : null);
    }

    /** A store's header and about data, with a page of its goods on sale. */
    static JsonElement storeIndex(MallServer s, Map<String, String> f) {
        JsonObject st = Ops.find(s.db.getAsJsonArray("stores"), "store_id", f.get("store_id"));
        if (st == null) return Ops.fail(400, "店铺不存在");
        JsonObject o = Ops.ok(page(storeGoods(s, st.get("store_id").getAsString()), f));
        for (String k : new String[]{"store_name", "store_avatar", "store_grade", "grade_id", "store_banner", "store_description", "store_qq", "store_phone", "baidu_lng", "baidu_lat"}) {
            o.add(k, st.get(k).deepCopy());
        }
        o.add("address_info", st.get("store_address"));
        return o;
    }

    /** Business college: keys 4 lists its goods, other keys the articles of that kind (2 videos, 3 texts). */
    static JsonElement cms(MallServer s, Map<String, String> f) {
        JsonObject cms = s.db.getAsJsonObject("cms");
        List<JsonObject> list = new ArrayList<>();
        if ("4".equals(f.get("keys"))) {
            for (JsonElement id : cms.getAsJsonArray("goods")) {
                JsonObject g = onSale(s, id.getAsString());
                if (g != null) list.add(g.deepCopy());
            }
        } else {
            for (JsonObject a : objects(cms.getAsJsonArray("articles"))) {
                if (!a.get("keys").getAsString().equals(f.get("keys"))) continue;
                JsonObject o = a.deepCopy();
                o.remove("keys");
                list.add(o);
            }
        }
        return Ops.ok(page(list, f));
    }

    static JsonObject onSale(MallServer s, String goodsId) {
        JsonObject g = Ops.find(s.db.getAsJsonArray("goods"), "goods_id", goodsId);
        return g != null && g.get("goods_state").getAsInt() == 1 ? g : null;
    }

    static List<JsonObject> storeGoods(MallServer s, String storeId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : objects(s.db.getAsJsonArray("goods"))) {
            if (g.get("store_id").getAsString().equals(storeId) && g.get("goods_state").getAsInt() == 1) list.add(g);
        }
        return list;
    }

    /** Page `page` (from 1) of `size` entries. */
    static JsonArray page(List<JsonObject> list, Map<String, String> f) {
        int page = f.containsKey("page") ? Integer.parseInt(f.get("page")) : 1;
        int size = f.containsKey("size") ? Integer.parseInt(f.get("size")) : 10;
        return array(list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)));
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o.deepCopy());
        return a;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) list.add(e.getAsJsonObject());
        return list;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
