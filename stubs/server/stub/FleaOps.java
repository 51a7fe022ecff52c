// Stands in for the mall server's flea-market ops: the market's pages, goods detail and purchase (buyGoods), releasing goods, the seller's and buyer's lists and their actions, and the region list (downFleaArea, from the seed's "areas").
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class FleaOps {
    /** Text of each trad_status of a flea order (order_state 10, 20, 30, 40 and 0 (cancelled)). */
    static final String[] STATUS = {"待付款", "待发货", "待收货", "已完成", "已取消"};

    static JsonElement answer(MallServer s, String op, Map<String, String> f) {
        switch (op) {
            case "flea_index_adv": {
                JsonObject o = Ops.ok(null);
                o.remove("datas");
                o.add("topadv", s.db.getAsJsonArray("flea_adv"));
                return o;
            }
            case "fleaHome":
                return home(s, f);
            case "fleaClass": {
                JsonArray a = new JsonArray();
                for (JsonObject g : page(onSale(s, g -> inClass(s, g, f.get("cate_input"))), f)) {
                    JsonObject o = item(s, g);
                    o.add("image_url", o.remove("goods_image"));
                    a.add(o);
                }
                return Ops.ok(a.size() > 0 ? a : null);
            }
            case "downFleaClass":
                return Ops.ok(s.db.getAsJsonArray("flea_class"));
            case "downFleaArea":
                return Ops.ok(s.db.getAsJsonArray("areas"));
            case "fleaGoods":
                return f.containsKey("goods_qty") ? buy(s, f) : detail(s, f);
            case "buyGoods":
                return order(s, f);
            case "flea_collect": {
                JsonObject m = Ops.member(s, f);
                if (m == null) return Ops.notLoggedIn();
                if (goods(s, f.get("goods_id")) == null) return Ops.fail(400, "商品不存在");
                if (!m.has("flea_collect")) m.add("flea_collect", new JsonArray());
                JsonArray c = m.getAsJsonArray("flea_collect");
                if (!c.contains(new JsonPrimitive(f.get("goods_id")))) c.add(f.get("goods_id"));
                JsonObject o = Ops.ok(null);
                o.addProperty("prompt", "收藏成功");
                return o;
            }
            case "saveGoods":
                return save(s, f);
            case "fleaList": {
                JsonObject m = Ops.member(s, f);
                if (m == null) return Ops.notLoggedIn();
                String id = m.get("member_id").getAsString();
                List<JsonObject> mine = new ArrayList<>();
                for (JsonElement e : s.db.getAsJsonArray("flea_goods")) {
                    if (id.equals(e.getAsJsonObject().get("member_id").getAsString())) mine.add(0, e.getAsJsonObject());
                }
                JsonArray a = new JsonArray();
                for (JsonObject g : page(mine, f)) a.add(item(s, g));
                return Ops.ok(a);
            }
            case "fleaBuyList":
            case "fleaSellList": {
                JsonObject m = Ops.member(s, f);
                if (m == null) return Ops.notLoggedIn();
                String key = "fleaBuyList".equals(op) ? "member_id" : "seller_id";
                List<JsonObject> orders = new ArrayList<>();
                for (JsonElement e : CartOps.arr(s, "orders")) {
                    JsonObject r = e.getAsJsonObject();
                    if (r.get("goods_type").getAsInt() == 3 && r.get(key).equals(m.get("member_id"))) orders.add(0, r);
                }
                JsonArray a = new JsonArray();
                for (JsonObject r : page(orders, f)) a.add(trade(r));
                return Ops.ok(a);
            }
            case "goodsDel": {
                JsonObject m = Ops.member(s, f);
                if (m == null) return Ops.notLoggedIn();
                JsonObject g = goods(s, f.get("goods_id"));
                if (g == null || !g.get("member_id").equals(m.get("member_id"))) return Ops.fail(400, "商品不存在");
                s.db.getAsJsonArray("flea_goods").remove(g);
                return done("删除成功");
            }
            case "goodsDelivery":
                return step(s, f, "seller_id", 20, 30, "发货成功");
            case "goodsReceived": {
                JsonObject o = step(s, f, "member_id", 30, 40, "确认收货成功");
                if (o.get("code").getAsInt() == 200) {
                    // 收货后卖家得到订单的积分
                    JsonObject r = Ops.find(CartOps.arr(s, "orders"), "order_id", f.get("order_id"));
                    JsonObject seller = Ops.find(s.db.getAsJsonArray("members"), "member_id", r.get("seller_id").getAsString());
                    seller.addProperty("user_money", seller.get("user_money").getAsInt() + r.get("integral_amount").getAsInt());
                }
                return o;
            }
            case "goodsReturn": {
                JsonObject o = step(s, f, null, 10, 0, "订单已取消");
                if (o.get("code").getAsInt() == 200) {
                    JsonObject r = Ops.find(CartOps.arr(s, "orders"), "order_id", f.get("order_id"));
                    JsonObject item = r.getAsJsonArray("goods").get(0).getAsJsonObject();
                    JsonObject g = goods(s, item.get("goods_id").getAsString());
                    if (g != null) g.addProperty("goods_qty", g.get("goods_qty").getAsInt() + item.get("goods_num").getAsInt());
                }
                return o;
            }
            default:
                return null;
        }
    }

    /** The market's home: class menu, each class with its newest goods, and one page of all goods (null past the last). */
    static JsonObject home(MallServer s, Map<String, String> f) {
        JsonArray classlist = new JsonArray();
        JsonArray classdetails = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("flea_class")) {
            JsonObject c = e.getAsJsonObject();
            if (!"0".equals(c.get("gc_parent_id").getAsString())) continue;
            JsonObject menu = new JsonObject();
            menu.add("gc_id", c.get("gc_id"));
            menu.add("gc_name", c.get("gc_name"));
            menu.add("gc_image", c.get("gc_image"));
            classlist.add(menu);
            JsonArray goods = new JsonArray();
            for (JsonObject g : onSale(s, g -> inClass(s, g, c.get("gc_id").getAsString()))) {
                if (goods.size() < 2) goods.add(item(s, g));
            }
            if (goods.size() == 0) continue;
            JsonObject d = new JsonObject();
            d.add("gc_id", c.get("gc_id"));
            d.add("gc_name", c.get("gc_name"));
            d.add("goods", goods);
            classdetails.add(d);
        }
        JsonArray goodslist = new JsonArray();
        for (JsonObject g : page(onSale(s, g -> true), f)) goodslist.add(item(s, g));
        JsonObject o = Ops.ok(null);
        o.remove("datas");
        o.add("classlist", classlist);
        o.add("classdetails", classdetails);
        o.add("goodslist", goodslist.size() > 0 ? goodslist : null);
        return o;
    }

    /** One goods' detail: the goods, its seller, its pictures and the seller's other goods; each view counts a click. */
    static JsonObject detail(MallServer s, Map<String, String> f) {
        JsonObject g = goods(s, f.get("goods_id"));
        if (g == null) return Ops.fail(400, "商品不存在");
        g.addProperty("goods_click", g.get("goods_click").getAsInt() + 1);
        JsonObject seller = Ops.find(s.db.getAsJsonArray("members"), "member_id", g.get("member_id").getAsString());
        JsonObject viewer = Ops.member(s, f);
        JsonObject info = item(s, g);
        for (String k : new String[]{"flea_quality", "flea_area_name", "goods_body", "goods_click", "goods_qty"}) {
            info.addProperty(k, g.get(k).getAsString());
        }
        info.addProperty("replay_day", g.get("goods_add_time").getAsString());
        info.add("name", seller.get("member_nickname"));
        info.add("member_avatar", seller.get("member_avatar"));
        info.add("easem_name", seller.get("easem_name"));
        info.addProperty("is_paypwd", viewer != null && hasPayPassword(viewer) ? "1" : "0");
        JsonArray images = new JsonArray();
        for (JsonElement url : g.getAsJsonArray("goods_images")) {
            JsonObject i = new JsonObject();
            i.add("image_goods", url);
            images.add(i);
        }
        JsonArray others = new JsonArray();
        for (JsonObject o : onSale(s, o -> o.get("member_id").equals(g.get("member_id")) && o != g)) others.add(item(s, o));
        JsonObject o = Ops.ok(null);
        o.remove("datas");
        o.add("goodsInfo", info);
        o.add("descImage", images);
        o.add("consultList", new JsonArray());
        o.add("othersGoods", others);
        return o;
    }

    /** Buying goods_qty of a goods: what the order screen needs (the goods with the quantity bought, the buyer's address). */
    static JsonObject buy(MallServer s, Map<String, String> f) {
        JsonObject m = Ops.member(s, f);
        if (m == null) return Ops.notLoggedIn();
        JsonObject g = goods(s, f.get("goods_id"));
        if (g == null) return Ops.fail(400, "商品不存在");
        int qty = Integer.parseInt(f.get("goods_qty"));
        if (qty < 1 || qty > g.get("goods_qty").getAsInt()) return Ops.fail(400, "库存不足");
        JsonObject info = item(s, g);
        info.addProperty("goods_qty", String.valueOf(qty));
        info.addProperty("is_paypwd", hasPayPassword(m) ? 1 : 0);
        JsonObject o = Ops.ok(null);
        o.remove("datas");
        o.add("goodsInfo", info);
        JsonObject a = address(s, m, null);
        if (a != null) {
            JsonObject adr = new JsonObject();
            for (String k : new String[]{"address_id", "true_name", "tel_phone"}) adr.add(k, a.get(k));
            adr.addProperty("address", a.get("area_info").getAsString() + " " + a.get("address").getAsString());
            o.add("addressInfo", adr);
        }
        return o;
    }

    /**
     * buyGoods (the order screen's commit for goods_type 3): an unpaid order in s.db "orders" (as
     * CartOps keeps them, goods_type 3, with the seller), the quantity held; answers what the
     * cashier popup pays (CartOps.payBean: the points from the member).
     */
    static JsonObject order(MallServer s, Map<String, String> f) {
        JsonObject m = Ops.member(s, f);
        if (m == null) return Ops.notLoggedIn();
        JsonObject g = goods(s, f.get("goods_id"));
        if (g == null) return Ops.fail(400, "商品不存在");
        int qty = Integer.parseInt(f.get("goods_qty"));
        if (qty < 1 || qty > g.get("goods_qty").getAsInt()) return Ops.fail(400, "库存不足");
        JsonObject a = address(s, m, f.get("address_id"));
        if (a == null) return Ops.fail(400, "请选择收货地址");
        JsonArray orders = CartOps.arr(s, "orders");
        int id = 1;
        for (JsonElement e : orders) id = Math.max(id, e.getAsJsonObject().get("order_id").getAsInt() + 1);
        int points = (int) Double.parseDouble(g.get("goods_store_price").getAsString());
        LocalDateTime now = LocalDateTime.now();
        String stamp = now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        JsonObject seller = Ops.find(s.db.getAsJsonArray("members"), "member_id", g.get("member_id").getAsString());
        JsonObject item = new JsonObject();
        item.add("goods_id", g.get("goods_id"));
        item.add("goods_name", g.get("goods_name"));
        item.add("goods_image", g.get("goods_image"));
        item.addProperty("goods_num", qty);
        item.addProperty("goods_price", 0);
        item.addProperty("integral_price", points);
        item.add("goods_store_price", g.get("goods_store_price"));
        JsonArray goods = new JsonArray();
        goods.add(item);
        JsonObject r = new JsonObject();
        r.addProperty("order_id", String.valueOf(id));
        r.addProperty("order_sn", stamp + id);
        r.addProperty("pay_sn", "8" + stamp + id);
        r.add("member_id", m.get("member_id"));
        r.add("seller_id", g.get("member_id"));
        r.addProperty("store_id", "");
        r.add("store_name", seller.get("member_nickname"));
        r.addProperty("order_state", 10);
        r.addProperty("order_amount", 0);
        r.addProperty("integral_amount", points * qty);
        r.addProperty("goods_type", 3);
        r.addProperty("add_time", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        r.addProperty("pay_type", "");
        r.addProperty("payment_time", "");
        JsonObject adr = a.deepCopy();
        adr.remove("member_id");
        r.add("address", adr);
        r.add("goods", goods);
        orders.add(r);
        g.addProperty("goods_qty", g.get("goods_qty").getAsInt() - qty);
        return CartOps.payBean(s, m, r.get("pay_sn").getAsString());
    }

    /** A flea order (goods_type 3 in "orders") as the bought and sold lists show it. */
    static JsonObject trade(JsonObject r) {
        JsonObject g = r.getAsJsonArray("goods").get(0).getAsJsonObject();
        JsonObject a = r.getAsJsonObject("address");
        int state = r.get("order_state").getAsInt();
        int trad = state == 0 ? 4 : state / 10 - 1;
        JsonObject o = new JsonObject();
        for (String k : new String[]{"goods_id", "goods_name", "goods_image", "goods_store_price"}) o.add(k, g.get(k));
        for (String k : new String[]{"order_id", "order_sn", "pay_sn"}) o.add(k, r.get(k));
        o.addProperty("goods_type", "3");
        o.addProperty("payFlag", "1");
        o.addProperty("trad_status", trad);
        o.addProperty("status", STATUS[trad]);
        o.add("reciver_name", a.get("true_name"));
        o.add("mob_phone", a.get("tel_phone"));
        o.addProperty("address", a.get("area_info").getAsString() + " " + a.get("address").getAsString());
        return o;
    }

    /** Releasing goods: the form of ReleaseNewGoodsActivity; the pictures arrive as files f1..fn. */
    static JsonObject save(MallServer s, Map<String, String> f) {
        JsonObject m = Ops.member(s, f);
        if (m == null) return Ops.notLoggedIn();
        if (f.getOrDefault("goods_name", "").trim().isEmpty()) return Ops.fail(400, "请输入名称");
        if ("0".equals(f.get("cate_id"))) return Ops.fail(400, "请选择宝贝类型");
        if ("0".equals(f.get("area_id"))) return Ops.fail(400, "请选择区域");
        if (!f.getOrDefault("goods_store_price", "").matches("\\d+(\\.\\d+)?")) return Ops.fail(400, "请输入价格");
        if (!f.getOrDefault("goods_qty", "").matches("[1-9]\\d*")) return Ops.fail(400, "请输入库存");
        JsonArray images = new JsonArray();
        for (int i = 1; f.containsKey("f" + i); i++) images.add("https://shop.example/flea/" + f.get("f" + i));
        JsonArray all = s.db.getAsJsonArray("flea_goods");
        int id = 100001;
        for (JsonElement e : all) id = Math.max(id, e.getAsJsonObject().get("goods_id").getAsInt() + 1);
        JsonObject g = new JsonObject();
        g.addProperty("goods_id", String.valueOf(id));
        g.addProperty("goods_name", f.get("goods_name"));
        g.addProperty("gc_id", f.get("cate_id"));
        g.add("member_id", m.get("member_id"));
        g.addProperty("goods_store_price", String.format("%.2f", Double.parseDouble(f.get("goods_store_price"))));
        g.addProperty("goods_qty", Integer.parseInt(f.get("goods_qty")));
        g.addProperty("goods_image", images.size() > 0 ? images.get(0).getAsString() : "");
        g.add("goods_images", images);
        g.addProperty("goods_body", f.getOrDefault("goods_body", ""));
        g.addProperty("goods_tag", f.getOrDefault("goods_tag", "").trim());
        g.addProperty("flea_quality", f.getOrDefault("goods_tag", "").trim());
        g.addProperty("flea_area_id", f.get("area_id"));
        g.addProperty("flea_area_name", f.getOrDefault("area_info", ""));
        g.addProperty("goods_click", 0);
        g.addProperty("goods_add_time", LocalDate.now().toString());
        all.add(g);
        return done("发布成功");
    }

    /** Moves a flea order of the member (as buyer "member_id" / seller "seller_id", or either when side is null) from one order_state to the next. */
    static JsonObject step(MallServer s, Map<String, String> f, String side, int from, int to, String prompt) {
        JsonObject m = Ops.member(s, f);
        if (m == null) return Ops.notLoggedIn();
        JsonObject r = Ops.find(CartOps.arr(s, "orders"), "order_id", f.get("order_id"));
        JsonElement id = m.get("member_id");
        if (r == null || r.get("goods_type").getAsInt() != 3 || (side != null ? !id.equals(r.get(side))
                : !id.equals(r.get("member_id")) && !id.equals(r.get("seller_id")))) {
            return Ops.fail(400, "订单不存在");
        }
        if (r.get("order_state").getAsInt() != from) {
            return Ops.fail(400, "订单" + trade(r).get("status").getAsString() + "，不能操作");
        }
        r.addProperty("order_state", to);
        return done(prompt);
    }

    static JsonObject done(String prompt) {
        JsonObject o = Ops.ok(null);
        o.addProperty("prompt", prompt);
        return o;
    }

    /** The member's address record with this id, or the default (else first) one when id is null; null when there is none. */
    static JsonObject address(MallServer s, JsonObject m, String id) {
        JsonObject found = null;
        for (JsonElement e : CartOps.arr(s, "addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.get("member_id").equals(m.get("member_id"))) continue;
            if (id != null ? id.equals(a.get("address_id").getAsString())
                    : found == null || "1".equals(a.get("is_default").getAsString())) {
                found = a;
            }
        }
        return found;
    }

    static boolean hasPayPassword(JsonObject m) {
        return m.has("pay_password") && !m.get("pay_password").getAsString().isEmpty();
    }

    static JsonObject goods(MallServer s, String id) {
        return id == null ? null : Ops.find(s.db.getAsJsonArray("flea_goods"), "goods_id", id);
    }

    /** Goods still for sale (some left), newest first. */
    static List<JsonObject> onSale(MallServer s, Predicate<JsonObject> which) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("flea_goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("goods_qty").getAsInt() > 0 && which.test(g)) list.add(0, g);
        }
        return list;
    }

    /** Whether the goods' class is the class, or one of its sub-classes. */
    static boolean inClass(MallServer s, JsonObject g, String gcId) {
        String c = g.get("gc_id").getAsString();
        if (c.equals(gcId)) return true;
        JsonObject cls = Ops.find(s.db.getAsJsonArray("flea_class"), "gc_id", c);
        return cls != null && cls.get("gc_parent_id").getAsString().equals(gcId);
    }

    /** A goods as the lists show it. */
    static JsonObject item(MallServer s, JsonObject g) {
        JsonObject o = new JsonObject();
        o.add("goods_id", g.get("goods_id"));
        o.add("goods_name", g.get("goods_name"));
        o.add("goods_image", g.get("goods_image"));
        JsonObject cls = Ops.find(s.db.getAsJsonArray("flea_class"), "gc_id", g.get("gc_id").getAsString());
        o.addProperty("gc_name", cls == null ? "" : cls.get("gc_name").getAsString());
        o.add("goods_store_price", g.get("goods_store_price"));
        return o;
    }

    /** Page "page" (from 1) of "size" entries. */
    static <T> List<T> page(List<T> list, Map<String, String> f) {
        int page = Integer.parseInt(f.getOrDefault("page", "1"));
        int size = Integer.parseInt(f.getOrDefault("size", "10"));
        int from = Math.min(list.size(), Math.max(0, (page - 1) * size));
        return list.subList(from, Math.min(list.size(), from + size));
    }
}
