// Stands in for the mall server's merchant ops: merchant login, the store's goods lists and their state, picture upload, goods release, the store's orders, couriers and shipping.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The merchant accounts are s.db "sellers" [{seller_id, seller_no, seller_name, password,
 * member_id, store_id, seller_is_admin}]; a login gives the seller a token, and the merchant ops
 * take store_id + token. Goods are the shared "goods" (goods_state 1 on sale, 0 in the warehouse,
 * 10 violation; goods_verify "10" under review, else passed); released goods go to the warehouse.
 * Orders are the shared "orders" (CartOps); shipping one makes it 30 with shipping_code, e_code and
 * e_name of s.db "express_companies", and starts its tracking records in "logistics".
 */
class MerchantOps {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static JsonElement answer(MallServer s, String op, Map<String, String> f) {
        switch (op) {
            case "shopLogin":
                return login(s, f);
            case "getExpList": {
                JsonObject o = new JsonObject();
                o.addProperty("code", 200);
                o.add("data", CartOps.arr(s, "express_companies").deepCopy());
                return o;
            }
            case "getGoodsList":
            case "changelGoodsState":
            case "uploadImg":
            case "storeGoodsAdd":
            case "getOrderList":
            case "sendGoods":
                break;
            default:
                return null;
        }
        JsonObject seller = seller(s, f);
        if (seller == null) return Ops.fail(401, "请先登录");
        String storeId = seller.get("store_id").getAsString();
        switch (op) {
            case "getGoodsList": {
                JsonArray a = new JsonArray();
                for (JsonElement e : page(goods(s, storeId, f), f)) {
                    JsonObject g = e.getAsJsonObject().deepCopy();
                    g.addProperty("goods_verify", verify(g));
                    a.add(g);
                }
                return data(a);
            }
            case "changelGoodsState":
                return changeState(s, storeId, f);
            case "uploadImg":
                return upload(storeId, f);
            case "storeGoodsAdd":
                return addGoods(s, storeId, f);
            case "getOrderList":
                return data(page(orders(s, storeId, f), f));
            default:
                return send(s, storeId, f);
        }
    }

    private static JsonObject login(MallServer s, Map<String, String> f) {
        JsonObject seller = Ops.find(CartOps.arr(s, "sellers"), "seller_no", f.get("seller_no"));
        if (seller == null || !seller.get("seller_name").getAsString().equals(f.get("seller_name"))
                || !seller.get("password").getAsString().equals(f.get("password"))) {
            return Ops.fail(400, "商家编号、账户或密码错误");
        }
        seller.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject m = Ops.find(s.db.getAsJsonArray("members"), "member_id", seller.get("member_id").getAsString());
        JsonObject store = Ops.find(s.db.getAsJsonArray("stores"), "store_id", seller.get("store_id").getAsString());
        JsonObject cls = Ops.find(CartOps.arr(s, "store_class"), "sc_id", store.get("sc_id").getAsString());
        JsonObject d = new JsonObject();
        for (String k : new String[]{"user_money", "user_extension1", "rew_points", "kyxiaofei_money", "pay_points",
                "frozen_money", "member_avatar", "member_id", "member_name"}) {
            d.addProperty(k, m.has(k) ? m.get(k).getAsString() : "0");
        }
        for (String k : new String[]{"seller_id", "seller_name", "token"}) d.addProperty(k, seller.get(k).getAsString());
        d.addProperty("seller_is_admin", seller.get("seller_is_admin").getAsInt());
        d.addProperty("store_id", store.get("store_id").getAsInt());
        for (String k : new String[]{"store_name", "store_avatar", "store_grade"}) d.addProperty(k, store.get(k).getAsString());
        d.addProperty("grade_id", store.get("grade_id").getAsString());
        d.addProperty("is_own_shop", "1");
        d.addProperty("sc_name", cls == null ? "" : cls.get("sc_name").getAsString());
        int gift = 0;
        int sharing = 0;
        for (JsonObject g : goods(s, store.get("store_id").getAsString(), null)) {
            gift += g.get("spread_line").getAsInt();
            sharing += g.get("extension").getAsInt();
        }
        d.addProperty("total_gift_points", String.valueOf(gift));
        d.addProperty("total_sharing_integral", String.valueOf(sharing));
        JsonObject o = Ops.ok(d);
        o.addProperty("prompt", "登录成功");
        return o;
    }

    /** The seller whose store_id and token match a login, or null. */
    private static JsonObject seller(MallServer s, Map<String, String> f) {
        for (JsonElement e : CartOps.arr(s, "sellers")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("token") && o.get("token").getAsString().equals(f.get("token"))
                    && o.get("store_id").getAsString().equals(f.get("store_id"))) {
                return o;
            }
        }
        return null;
    }

    // ---- goods ----

    /**
     * The store's goods, newest first. type 1: passed goods, goods_state 100 all, 101 the warehouse
     * (0), else that state; type 2: goods under review (goods_verify 10). f null: all the store's goods.
     */
    private static List<JsonObject> goods(MallServer s, String storeId, Map<String, String> f) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (!g.get("store_id").getAsString().equals(storeId)) continue;
            if (f != null) {
                boolean review = "10".equals(verify(g));
                if ("2".equals(f.get("type"))) {
                    if (!review) continue;
                } else {
                    String state = f.get("goods_state");
                    int want = "101".equals(state) ? 0 : "100".equals(state) ? -1 : num(state, 1);
                    if (review || (want >= 0 && g.get("goods_state").getAsInt() != want)) continue;
                }
            }
            list.add(0, g);
        }
        return list;
    }

    private static String verify(JsonObject g) {
        return g.has("goods_verify") ? g.get("goods_verify").getAsString() : "1";
    }

    /** online puts the goods on sale, offline back in the warehouse. */
    private static JsonObject changeState(MallServer s, String storeId, Map<String, String> f) {
        JsonObject g = Ops.find(s.db.getAsJsonArray("goods"), "goods_id", f.get("goods_id"));
        if (g == null || !g.get("store_id").getAsString().equals(storeId)) return Ops.fail(400, "商品不存在");
        int state = g.get("goods_state").getAsInt();
        boolean online = "online".equals(f.get("action"));
        if (state == 10 || "10".equals(verify(g))) return Ops.fail(400, "该商品不能上下架");
        if (online && state == 1) return Ops.fail(400, "商品已在出售中");
        if (!online && state == 0) return Ops.fail(400, "商品已在仓库中");
        g.addProperty("goods_state", online ? 1 : 0);
        JsonObject o = Ops.ok(null);
        o.addProperty("prompt", online ? "上架成功" : "下架成功");
        return o;
    }

    /** The uploaded pictures goods_img_b0, goods_img_b1 ... as the comma-separated list of their addresses. */
    private static JsonObject upload(String storeId, Map<String, String> f) {
        StringBuilder b = new StringBuilder();
        String stamp = String.valueOf(System.currentTimeMillis());
        for (Map.Entry<String, String> e : f.entrySet()) {
            if (!e.getKey().startsWith("goods_img_b")) continue;
            if (b.length() > 0) b.append(',');
            b.append("https://shop.example/upload/store").append(storeId).append('/').append(f.get("upload_type"))
                    .append('/').append(stamp).append('_').append(e.getKey().substring(11)).append('_').append(e.getValue());
        }
        if (b.length() == 0) return Ops.fail(400, "请选择图片");
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("data", b.toString());
        return o;
    }

    /** A new goods of the store, in the warehouse until the merchant puts it on sale. */
    private static JsonObject addGoods(MallServer s, String storeId, Map<String, String> f) {
        String name = f.get("g_name");
        if (name == null || name.trim().isEmpty()) return Ops.fail(400, "请填写商品名称");
        if (empty(f.get("gc_id")) || "0".equals(f.get("gc_id"))) return Ops.fail(400, "请选择商品分类");
        double price;
        try {
            price = Double.parseDouble(f.get("g_price"));
        } catch (RuntimeException e) {
            return Ops.fail(400, "请填写商品价格");
        }
        if (empty(f.get("goods_img_arr_1"))) return Ops.fail(400, "请上传商品主图");
        JsonArray all = s.db.getAsJsonArray("goods");
        int id = 0;
        for (JsonElement e : all) id = Math.max(id, e.getAsJsonObject().get("goods_id").getAsInt());
        JsonArray detail = new JsonArray();
        for (String u : f.get("goods_img_arr_2").split(",")) detail.add(u);
        JsonObject g = new JsonObject();
        g.addProperty("goods_id", String.valueOf(id + 1));
        g.add("detail_image", detail);
        g.addProperty("goods_name", name.trim());
        g.addProperty("goods_price", String.format("%.2f", price));
        g.addProperty("integral_price", num(f.get("integral_price"), 0));
        g.addProperty("gc_id", f.get("gc_id"));
        g.addProperty("store_id", storeId);
        g.addProperty("goods_image", f.get("goods_img_arr_1").split(",")[0]);
        g.addProperty("goods_storage", String.valueOf(num(f.get("g_storage"), 0)));
        g.addProperty("goods_freight", String.format("%.2f", dbl(f.get("g_freight"))));
        g.addProperty("goods_marketprice", String.format("%.2f", dbl(f.get("g_marketprice"))));
        g.addProperty("goods_costprice", String.format("%.2f", dbl(f.get("g_costprice"))));
        g.addProperty("goods_serial", f.get("g_serial") == null ? "" : f.get("g_serial"));
        g.addProperty("goods_spec", f.get("g_spec") == null ? "" : f.get("g_spec"));
        g.addProperty("goods_salenum", 0);
        g.addProperty("extension", num(f.get("extension"), 0));
        g.addProperty("spread_line", num(f.get("spread_line"), 0));
        g.addProperty("is_own_shop", 1);
        g.addProperty("is_virtual", 0);
        g.addProperty("goods_jingle", "");
        g.addProperty("area", "");
        g.addProperty("goods_state", 0);
        g.addProperty("goods_verify", "1");
        all.add(g);
        JsonObject o = Ops.ok(null);
        o.addProperty("prompt", "商品发布成功，已放入仓库");
        return o;
    }

    // ---- orders ----

    /** The store's goods orders, newest first; order_state 1 全部, 2 待付款, 3 待发货, 4 待确认, 5 已完成. */
    private static List<JsonObject> orders(MallServer s, String storeId, Map<String, String> f) {
        int[] states = {-1, -1, 10, 20, 30, 40};
        int state = states[Math.max(1, Math.min(5, num(f.get("order_state"), 1)))];
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : CartOps.arr(s, "orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("store_id").getAsString().equals(storeId) && o.get("goods_type").getAsInt() == 1
                    && (state < 0 || o.get("order_state").getAsInt() == state)) {
                list.add(0, order(s, o));
            }
        }
        return list;
    }

    /** An order as the merchant's lists read it. */
    private static JsonObject order(MallServer s, JsonObject o) {
        JsonObject buyer = Ops.find(s.db.getAsJsonArray("members"), "member_id", o.get("member_id").getAsString());
        JsonObject adr = o.getAsJsonObject("address");
        JsonObject r = new JsonObject();
        r.addProperty("order_id", o.get("order_id").getAsString());
        r.addProperty("order_sn", o.get("order_sn").getAsString());
        r.addProperty("order_state", o.get("order_state").getAsString());
        r.addProperty("buyer_name", adr.get("true_name").getAsString());
        r.addProperty("add_time", o.get("add_time").getAsString());
        r.addProperty("easem_name", buyer.get("easem_name").getAsString());
        JsonObject info = new JsonObject();
        info.addProperty("phone", adr.get("tel_phone").getAsString());
        info.addProperty("address", adr.get("area_info").getAsString() + " " + adr.get("address").getAsString());
        r.add("reciver_info", info);
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject sale = Ops.find(s.db.getAsJsonArray("goods"), "goods_id", g.get("goods_id").getAsString());
            JsonObject row = new JsonObject();
            for (String k : new String[]{"goods_name", "goods_image", "goods_num", "goods_price", "integral_price"}) {
                row.addProperty(k, g.get(k).getAsString());
            }
            row.addProperty("spread_line", sale == null ? "0" : sale.get("spread_line").getAsString());
            row.addProperty("extension", sale == null ? "0" : sale.get("extension").getAsString());
            goods.add(row);
        }
        r.add("goods", goods);
        for (String k : new String[]{"shipping_code", "e_code", "e_name"}) {
            r.addProperty(k, o.has(k) ? o.get(k).getAsString() : "");
        }
        return r;
    }

    /** Ships a paid order of the store with courier e_code and tracking number shipping_code. */
    private static JsonObject send(MallServer s, String storeId, Map<String, String> f) {
        JsonObject o = Ops.find(CartOps.arr(s, "orders"), "order_id", f.get("order_id"));
        if (o == null || !o.get("store_id").getAsString().equals(storeId)) return Ops.fail(400, "订单不存在");
        if (o.get("order_state").getAsInt() != 20) return Ops.fail(400, "该订单不能发货");
        JsonObject courier = Ops.find(CartOps.arr(s, "express_companies"), "e_code", f.get("e_code"));
        if (courier == null) return Ops.fail(400, "请选择快递公司");
        String code = f.get("shipping_code") == null ? "" : f.get("shipping_code").trim();
        if (code.isEmpty()) return Ops.fail(400, "请填写快递单号");
        String now = LocalDateTime.now().format(TIME);
        o.addProperty("order_state", 30);
        o.addProperty("shipping_code", code);
        o.addProperty("e_code", courier.get("e_code").getAsString());
        o.addProperty("e_name", courier.get("e_name").getAsString());
        o.addProperty("shipping_time", now);
        if (!s.db.has("logistics")) s.db.add("logistics", new JsonObject());
        JsonObject tracks = s.db.getAsJsonObject("logistics");
        if (!tracks.has(code)) {
            JsonObject t = new JsonObject();
            t.addProperty("datetime", now);
            t.addProperty("remark", "商家已发货，" + courier.get("e_name").getAsString() + "运单号 " + code);
            JsonArray a = new JsonArray();
            a.add(t);
            tracks.add(code, a);
        }
        JsonObject r = Ops.ok(null);
        r.addProperty("prompt", "发货成功");
        return r;
    }

    // ---- helpers ----

    /** The lists the merchant screens read: {code, data}. */
    private static JsonObject data(JsonArray a) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("data", a);
        return o;
    }

    /** Page "page" (from 1) of "size" records. */
    private static JsonArray page(List<JsonObject> list, Map<String, String> f) {
        int size = Math.max(1, num(f.get("size"), 20));
        int from = (Math.max(1, num(f.get("page"), 1)) - 1) * size;
        JsonArray a = new JsonArray();
        for (int i = from; i < list.size() && i < from + size; i++) a.add(list.get(i));
        return a;
    }

    private static int num(String n, int otherwise) {
        try {
            return Integer.parseInt(n.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static double dbl(String n) {
        try {
            return Double.parseDouble(n.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }
}
