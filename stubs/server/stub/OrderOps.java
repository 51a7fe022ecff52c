// Stands in for the mall server's order ops (my orders by state, details, cancel, delete, confirm receipt, the service orders) and for the express-tracking API.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Orders are s.db "orders" (shape in /work/tools/orders_shape.md); goods_type 1 are listed by
 * "orders", goods_type 2 (service orders, courses) by "show_vr_order". A shipped order carries the
 * shipping_code, e_code and e_name the merchant entered; the tracking records of a shipping code
 * are s.db "logistics" {shipping_code: [{datetime, remark}]}. A member's deleted order keeps its
 * record with delete_state 1.
 */
class OrderOps {

    static JsonElement answer(MallServer s, String op, Map<String, String> f) {
        switch (op) {
            case "orders":
            case "show_vr_order":
            case "order_details":
            case "vr_order_info":
            case "cancel_order":
            case "vr_order_cancel":
            case "orders_del":
            case "del_vr_order":
            case "confirm_receipt":
                break;
            default:
                return null;
        }
        JsonObject m = Ops.member(s, f);
        if (m == null) return Ops.notLoggedIn();
        String id = m.get("member_id").getAsString();
        if (op.equals("orders")) {
            // order_state 1 全部, 2 待付款, 3 待发货, 4 已发货, 5 已完成
            int[] states = {-1, -1, 10, 20, 30, 40};
            return Ops.ok(page(s, list(s, id, 1, states[num(f.get("order_state"), 1, 5)]), f));
        }
        if (op.equals("show_vr_order")) {
            // keys 1 全部, 2 已付款, 3 待付款
            int[] states = {-1, -1, 20, 10};
            return Ops.ok(page(s, list(s, id, 2, states[num(f.get("keys"), 1, 3)]), f));
        }
        JsonObject o = Ops.find(CartOps.arr(s, "orders"), "order_id", f.get("order_id"));
        if (o == null || !o.get("member_id").getAsString().equals(id) || deleted(o)) {
            return Ops.fail(400, "订单不存在");
        }
        int state = o.get("order_state").getAsInt();
        switch (op) {
            case "order_details":
            case "vr_order_info":
                return Ops.ok(details(m, o));
            case "cancel_order":
            case "vr_order_cancel":
                if (state != 10 && !(state == 20 && op.equals("cancel_order"))) return Ops.fail(400, "该订单不能取消");
                if (state == 20) {
                    // 已付款的订单取消后退回所用积分（现金部分由支付渠道原路退回）
                    m.addProperty("user_money", (int) m.get("user_money").getAsDouble() + o.get("integral_amount").getAsInt());
                }
                o.addProperty("order_state", 0);
                return done(o, "订单已取消");
            case "orders_del":
            case "del_vr_order":
                if (state != 0 && state != 40) return Ops.fail(400, "该订单不能删除");
                o.addProperty("delete_state", 1);
                return done(o, "订单已删除");
            default: // confirm_receipt
                if (state != 30) return Ops.fail(400, "该订单不能确认收货");
                o.addProperty("order_state", 40);
                o.addProperty("finnshed_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                return done(o, "确认收货成功");
        }
    }

    /** The express-tracking API (/exp/index): the records of shipment "no". */
    static JsonObject express(MallServer s, Map<String, String> f) {
        JsonObject o = new JsonObject();
        JsonObject tracks = s.db.has("logistics") ? s.db.getAsJsonObject("logistics") : new JsonObject();
        String no = f.get("no");
        if (no == null || !tracks.has(no)) {
            o.addProperty("resultcode", "204");
            o.addProperty("reason", "暂无该单号的物流信息");
            o.add("result", null);
            return o;
        }
        JsonObject r = new JsonObject();
        r.addProperty("com", f.get("com"));
        r.addProperty("no", no);
        r.add("list", tracks.getAsJsonArray(no));
        o.addProperty("resultcode", "200");
        o.addProperty("reason", "查询物流信息成功");
        o.add("result", r);
        return o;
    }

    /** The member's orders of one goods type, newest first, in one state (-1 = all). */
    private static List<JsonObject> list(MallServer s, String memberId, int goodsType, int state) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : CartOps.arr(s, "orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("member_id").getAsString().equals(memberId) && !deleted(o)
                    && o.get("goods_type").getAsInt() == goodsType
                    && (state < 0 || o.get("order_state").getAsInt() == state)) {
                list.add(0, o);
            }
        }
        return list;
    }

    /** Page "page" (from 1) of "size" orders, as the order lists read them. */
    private static JsonArray page(MallServer s, List<JsonObject> list, Map<String, String> f) {
        int size = num(f.get("size"), 1, Integer.MAX_VALUE);
        int from = (num(f.get("page"), 1, Integer.MAX_VALUE) - 1) * size;
        JsonArray a = new JsonArray();
        for (int i = from; i < list.size() && i < from + size; i++) {
            JsonObject o = list.get(i);
            JsonObject r = new JsonObject();
            for (String k : new String[]{"order_id", "order_sn", "pay_sn", "order_state", "order_amount",
                    "integral_amount", "goods_type"}) {
                r.add(k, o.get(k));
            }
            JsonObject store = Ops.find(s.db.getAsJsonArray("stores"), "store_id", o.get("store_id").getAsString());
            JsonObject seller = store == null ? null
                    : Ops.find(s.db.getAsJsonArray("members"), "member_id", store.get("member_id").getAsString());
            r.addProperty("easem_name", seller == null ? "" : seller.get("easem_name").getAsString());
            for (String k : new String[]{"shipping_code", "e_name", "e_code"}) {
                r.addProperty(k, o.has(k) ? o.get(k).getAsString() : "");
            }
            JsonArray goods = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                JsonObject sale = Ops.find(s.db.getAsJsonArray("goods"), "goods_id", g.get("goods_id").getAsString());
                g.addProperty("spread_line", sale == null ? 0 : sale.get("spread_line").getAsInt());
                g.addProperty("extension", sale == null ? 0 : sale.get("extension").getAsInt());
                goods.add(g);
            }
            r.add("goods", goods);
            a.add(r);
        }
        return a;
    }

    /** The detail screen's part: the consignee (the order's address, else the member), delivery, payment, invoice. */
    private static JsonObject details(JsonObject m, JsonObject o) {
        JsonObject adr = o.has("address") && o.get("address").isJsonObject() ? o.getAsJsonObject("address") : null;
        JsonObject info = new JsonObject();
        info.addProperty("address", adr == null ? "" : adr.get("area_info").getAsString() + " " + adr.get("address").getAsString());
        info.addProperty("phone", adr == null ? m.get("member_mobile").getAsString() : adr.get("tel_phone").getAsString());
        JsonObject d = new JsonObject();
        d.addProperty("reciver_name", adr == null ? m.get("member_nickname").getAsString() : adr.get("true_name").getAsString());
        d.add("reciver_info", info);
        String eName = o.has("e_name") ? o.get("e_name").getAsString() : "";
        d.addProperty("express", o.get("goods_type").getAsInt() == 2 ? "无需配送" : eName.isEmpty() ? "快递" : eName);
        String payType = o.get("pay_type").getAsString();
        d.addProperty("pay_type", payType.isEmpty() ? "未支付" : payType);
        d.addProperty("invoice_info", "不开发票");
        d.addProperty("shipping_fee", o.has("shipping_fee") ? o.get("shipping_fee").getAsDouble() : 0);
        d.addProperty("add_time", o.get("add_time").getAsString());
        return d;
    }

    private static JsonObject done(JsonObject o, String prompt) {
        JsonObject d = new JsonObject();
        d.addProperty("order_id", o.get("order_id").getAsString());
        JsonObject r = Ops.ok(d);
        r.addProperty("prompt", prompt);
        return r;
    }

    private static boolean deleted(JsonObject o) {
        return o.has("delete_state") && o.get("delete_state").getAsInt() == 1;
    }

    /** The number in n, kept within min..max; min when n isn't a number. */
    private static int num(String n, int min, int max) {
        try {
            return Math.max(min, Math.min(max, Integer.parseInt(n)));
        } catch (NumberFormatException e) {
            return min;
        }
    }
}
