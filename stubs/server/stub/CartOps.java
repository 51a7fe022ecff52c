// Stand-in for the mall server's cart ops: cart, checkout, orders, payment, addresses and the pay password.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * State: s.db "cart" [{cart_id, member_id, goods_id, goods_num}], "orders" (shape in
 * /work/tools/orders_shape.md), "addresses" [{address_id, member_id, true_name, tel_phone,
 * area_info, address, postcode, is_default}]. A member's points are "user_money" (积分) and
 * "kyxiaofei_money" (消费积分); the pay password is "pay_password". Vouchers ("vouchers", FundsOps)
 * that voucherUsed tied to a pay_sn pay part of its points.
 */
class CartOps {

    /**
     * Dispatches one op. The first switch claims only the ops this class answers and gives null
     * for any other, before the member is looked up, so an op handled elsewhere never gets a
     * not-logged-in answer from here.
     */
    static JsonElement answer(MallServer s, String op, Map<String, String> f) {
        switch (op) {
            case "cart_add":
            case "cart_list":
            case "cart_run":
            case "cart_info":
            case "vr_info":
            case "orders_add":
            case "order_pay":
            case "re_addr":
            case "addr_upd":
            case "addr_default":
            case "modify_paypwd":
                break;
            default:
                return null;
        }
        // Every op here needs a logged-in member, which Ops.member finds from the request fields.
        // A null member gives Ops.notLoggedIn's answer before any state is read or changed.
        JsonObject m = Ops.member(s, f);
        if (m == null) return Ops.notLoggedIn();
        String id = m.get("member_id").getAsString();
        switch (op) {
            case "cart_add":
                return cartAdd(s, id, f);
            case "cart_list": {
                JsonObject o = Ops.ok(null);
                // Null ids lists all of the member's lines, grouped by store with goods_type 1.
                o.add("data", stores(s, cartLines(s, id, null), 1));
                return o;
            }
            case "cart_run":
                return cartRun(s, id, f);
            case "cart_info": {
                // cartLines keeps only the listed ids that are this member's lines. An unknown or
                // foreign id matches nothing and ends in the 400 answer when no line is left.
                List<JsonObject> lines = cartLines(s, id, split(f.get("cart_id")));
                if (lines.isEmpty()) return Ops.fail(400, "请选择要结算的商品");
                return Ops.ok(checkout(s, m, stores(s, lines, 1)));
            }
            case "vr_info": {
                // vr_info checks out one goods straight from goods_id without touching the cart.
                // The line has no cart_id, and num turns a missing or bad goods_num into 1.
                JsonObject g = Ops.find(s.db.getAsJsonArray("goods"), "goods_id", f.get("goods_id"));
                if (g == null) return Ops.fail(400, "商品不存在");
                List<JsonObject> lines = new ArrayList<>();
                lines.add(line(null, g.get("goods_id").getAsString(), num(f.get("goods_num"))));
                // Goods with is_virtual 1 get goods_type 2. Every other goods, including one
                // without the field, gets 1, and the type is copied onto each store group.
                int type = g.has("is_virtual") && g.get("is_virtual").getAsInt() == 1 ? 2 : 1;
                return Ops.ok(checkout(s, m, stores(s, lines, type)));
            }
            case "orders_add":
                return ordersAdd(s, m, f);
            case "order_pay":
                // With pay_sn, the request comes from the cashier popup, which checks the password
                // and points. Without it, order_id picks a single order whose cash goes to a
                // payment service.
                return f.containsKey("pay_sn") ? payByPaySn(s, m, f) : payByOrderId(s, id, f);
            case "re_addr": {
                JsonArray a = new JsonArray();
                // Each address is answered through openAddress's copy, so the stored objects are
                // not handed out.
                for (JsonObject adr : addresses(s, id)) a.add(openAddress(adr));
                return Ops.ok(a);
            }
            case "addr_upd":
                return addrUpd(s, id, f);
            case "addr_default": {
                JsonObject adr = address(s, id, f.get("address_id"));
                if (adr == null) return Ops.fail(400, "地址不存在");
                // Compared by reference with the found object, exactly one of the member's
                // addresses ends with is_default "1" and the rest with "0". Other members'
                // addresses are not in the list, so their defaults stay.
                for (JsonObject a : addresses(s, id)) a.addProperty("is_default", a == adr ? "1" : "0");
                return Ops.ok(null);
            }
            default:
                // The first switch lets through only eleven ops, and ten of them have their own
                // case above, so only modify_paypwd arrives here.
                return modifyPaypwd(m, f);
        }
    }

    // ---- cart ----

    private static JsonObject cartAdd(MallServer s, String id, Map<String, String> f) {
        JsonObject g = Ops.find(s.db.getAsJsonArray("goods"), "goods_id", f.get("goods_id"));
        // An unknown goods_id is refused before anything is stored.
        if (g == null) return Ops.fail(400, "商品不存在");
        int n = num(f.get("goods_num"));
        // A goods already in the member's cart is not added twice. Its quantity grows by n instead
        // (2 in the cart plus goods_num 3 gives 5), and the method returns at the first match.
        for (JsonObject c : cartLines(s, id, null)) {
            if (c.get("goods_id").getAsString().equals(f.get("goods_id"))) {
                c.addProperty("goods_num", c.get("goods_num").getAsInt() + n);
                return Ops.ok(null);
            }
        }
        // The new cart_id is one above the largest in the whole cart array, over all members, so
        // ids stay unique across members. member_id is set so that cartLines finds the line.
        JsonObject c = line(nextId(arr(s, "cart"), "cart_id"), f.get("goods_id"), n);
        c.addProperty("member_id", id);
        arr(s, "cart").add(c);
        return Ops.ok(null);
    }

    /** run_name "del" removes the lines (cart_id may list several, comma separated); "plus" sets goods_num. */
    private static JsonObject cartRun(MallServer s, String id, Map<String, String> f) {
        List<JsonObject> lines = cartLines(s, id, split(f.get("cart_id")));
        if (lines.isEmpty()) return Ops.fail(400, "购物车中没有该商品");
        if ("del".equals(f.get("run_name"))) {
            // cartLines returns the stored objects themselves, so removing them changes the cart.
            for (JsonObject c : lines) arr(s, "cart").remove(c);
        } else {
            // Any run_name other than del replaces the quantity of the first selected line rather
            // than adding to it. num makes that quantity at least 1.
            lines.get(0).addProperty("goods_num", num(f.get("goods_num")));
        }
        return Ops.ok(null);
    }

    /** The member's cart lines, only those whose cart_id is listed when ids isn't null. */
    private static List<JsonObject> cartLines(MallServer s, String memberId, List<String> ids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(s, "cart")) {
            JsonObject c = e.getAsJsonObject();
            // Lines come in cart-array order. Listed ids that match nothing are ignored without an
            // error.
            if (c.get("member_id").getAsString().equals(memberId)
                    && (ids == null || ids.contains(c.get("cart_id").getAsString()))) {
                list.add(c);
            }
        }
        return list;
    }

    /**
     * The line has no member_id. cart_id is left out when null (vr_info and direct orders), and
     * stores then writes no cart_id for it.
     */
    private static JsonObject line(String cartId, String goodsId, int num) {
        JsonObject c = new JsonObject();
        if (cartId != null) c.addProperty("cart_id", cartId);
        c.addProperty("goods_id", goodsId);
        c.addProperty("goods_num", num);
        return c;
    }

    /** Lines grouped by store, as the cart and the order screen show them. */
    private static JsonArray stores(MallServer s, List<JsonObject> lines, int goodsType) {
        // The LinkedHashMap keeps stores in the order their first goods appear. For example, goods
        // A (store 2), B (store 1) and C (store 2) give store 2 with A and C, then store 1 with B.
        Map<String, JsonObject> byStore = new LinkedHashMap<>();
        for (JsonObject c : lines) {
            JsonObject g = Ops.find(s.db.getAsJsonArray("goods"), "goods_id", c.get("goods_id").getAsString());
            // A line whose goods is no longer in the catalog is skipped silently, so it is missing
            // from the group and from every total built on it.
            if (g == null) continue;
            String storeId = g.get("store_id").getAsString();
            JsonObject store = byStore.get(storeId);
            if (store == null) {
                // A store_id missing from "stores" still gets a group, with an empty name and
                // avatar.
                JsonObject st = Ops.find(s.db.getAsJsonArray("stores"), "store_id", storeId);
                store = new JsonObject();
                store.addProperty("store_id", storeId);
                store.addProperty("store_name", st == null ? "" : st.get("store_name").getAsString());
                store.addProperty("store_avatar", st == null ? "" : st.get("store_avatar").getAsString());
                store.addProperty("goods_type", goodsType);
                store.add("goods", new JsonArray());
                byStore.put(storeId, store);
            }
            JsonObject o = new JsonObject();
            if (c.has("cart_id")) o.addProperty("cart_id", c.get("cart_id").getAsString());
            o.addProperty("goods_id", g.get("goods_id").getAsString());
            o.addProperty("goods_name", g.get("goods_name").getAsString());
            o.addProperty("goods_image", g.get("goods_image").getAsString());
            o.addProperty("goods_num", c.get("goods_num").getAsInt());
            // Prices are per unit. The quantity stays a separate field, and checkout and ordersAdd
            // multiply the two.
            o.addProperty("goods_price", price(g));
            o.addProperty("integral_price", g.get("integral_price").getAsInt());
            store.getAsJsonArray("goods").add(o);
        }
        JsonArray a = new JsonArray();
        for (JsonObject st : byStore.values()) a.add(st);
        return a;
    }

    // ---- checkout and orders ----

    /** The order screen's data: the default (or first) address, the totals and the stores. */
    private static JsonObject checkout(MallServer s, JsonObject m, JsonArray stores) {
        // Totals are the sums of unit price times quantity. For example, 2 × 19.90 plus 1 × 5
        // gives 44.8, rounded to cents by money. integral is summed the same way from
        // integral_price.
        double total = 0;
        int integral = 0;
        for (JsonElement st : stores) {
            for (JsonElement e : st.getAsJsonObject().getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                total += g.get("goods_price").getAsDouble() * g.get("goods_num").getAsInt();
                integral += g.get("integral_price").getAsInt() * g.get("goods_num").getAsInt();
            }
        }
        JsonObject info = new JsonObject();
        // defaultAddress falls back to the member's first address. With no address at all, info
        // has no "address" key.
        JsonObject adr = defaultAddress(s, m.get("member_id").getAsString());
        if (adr != null) {
            JsonObject a = new JsonObject();
            a.addProperty("address_id", adr.get("address_id").getAsString());
            a.addProperty("true_name", adr.get("true_name").getAsString());
            a.addProperty("tel_phone", adr.get("tel_phone").getAsString());
            // Area and street are joined with one space into a single line.
            a.addProperty("address", adr.get("area_info").getAsString() + " " + adr.get("address").getAsString());
            info.add("address", a);
        }
        info.addProperty("cartTotalPrice", money(total));
        info.addProperty("cartIntegralPrice", integral);
        // Freight is always 0 here.
        info.addProperty("cartFreight", 0);
        JsonObject d = new JsonObject();
        d.add("info", info);
        d.add("stores", stores);
        // 1 when a pay password is set, else 0. payByPaySn refuses to pay without one.
        d.addProperty("is_paypwd", hasPayPassword(m) ? 1 : 0);
        return d;
    }

    /**
     * goods_type 1/2 with cart_id[] (the bought cart lines are removed) or goods_id + goods_num;
     * one order per store, all under one pay_sn. Answers what the cashier popup shows.
     */
    private static JsonObject ordersAdd(MallServer s, JsonObject m, Map<String, String> f) {
        String id = m.get("member_id").getAsString();
        // An address that is missing or belongs to another member refuses the order before any
        // state is touched.
        JsonObject adr = address(s, id, f.get("address_id"));
        if (adr == null) return Ops.fail(400, "请选择收货地址");
        List<JsonObject> lines;
        // The key "cart_id[]" selects cart mode. Its value is split on commas like cart_id.
        boolean fromCart = f.containsKey("cart_id[]");
        if (fromCart) {
            lines = cartLines(s, id, split(f.get("cart_id[]")));
        } else {
            lines = new ArrayList<>();
            // In direct mode an unknown goods_id leaves lines empty, which the 400 below answers.
            if (Ops.find(s.db.getAsJsonArray("goods"), "goods_id", f.get("goods_id")) != null) {
                lines.add(line(null, f.get("goods_id"), num(f.get("goods_num"))));
            }
        }
        if (lines.isEmpty()) return Ops.fail(400, "没有可以下单的商品");
        // goods_type is taken from the request as given, not from is_virtual as in vr_info, and is
        // 1 when absent. A non-numeric value throws NumberFormatException.
        int goodsType = f.containsKey("goods_type") ? Integer.parseInt(f.get("goods_type")) : 1;
        JsonArray orders = arr(s, "orders");
        LocalDateTime now = LocalDateTime.now();
        // One stamp serves every order of this request, so their order_sn values share the prefix
        // and differ only by order_id.
        String stamp = now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        String paySn = null;
        for (JsonElement st : stores(s, lines, goodsType)) {
            JsonObject store = st.getAsJsonObject();
            // nextId runs again after each order is added, so each store gets a new id. With
            // orders 1 to 4 stored, two stores get 5 and 6.
            String orderId = nextId(orders, "order_id");
            // pay_sn is "8", the 14-digit stamp and the first order's id. Every later store's
            // order copies it, and that is how unpaid and payBean gather them.
            if (paySn == null) paySn = "8" + stamp + orderId;
            double amount = 0;
            int integral = 0;
            JsonArray goods = new JsonArray();
            for (JsonElement e : store.getAsJsonArray("goods")) {
                // The goods entry is copied so that removing cart_id leaves the store group
                // unchanged.
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.remove("cart_id");
                amount += g.get("goods_price").getAsDouble() * g.get("goods_num").getAsInt();
                integral += g.get("integral_price").getAsInt() * g.get("goods_num").getAsInt();
                goods.add(g);
            }
            JsonObject o = new JsonObject();
            o.addProperty("order_id", orderId);
            o.addProperty("order_sn", stamp + orderId);
            o.addProperty("pay_sn", paySn);
            o.addProperty("member_id", id);
            o.addProperty("store_id", store.get("store_id").getAsString());
            o.addProperty("store_name", store.get("store_name").getAsString());
            // 10 marks an order unpaid. unpaid looks for this state, and payByPaySn sets 20 once
            // points pay.
            o.addProperty("order_state", 10);
            o.addProperty("order_amount", money(amount));
            o.addProperty("integral_amount", integral);
            o.addProperty("goods_type", goodsType);
            o.addProperty("add_time", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            o.addProperty("pay_type", "");
            o.addProperty("payment_time", "");
            // The order keeps its own copy of the address, so later edits or deletions of that
            // address leave it unchanged.
            o.add("address", openAddress(adr));
            o.add("goods", goods);
            orders.add(o);
        }
        if (fromCart) {
            // Cart lines are removed only in cart mode, and only after every order is built.
            for (JsonObject c : lines) arr(s, "cart").remove(c);
        }
        // The answer is the cashier data for the new pay_sn, read back from the orders just
        // stored.
        return payBean(s, m, paySn);
    }

    /** The orders of this pay_sn that the member still has to pay. */
    static List<JsonObject> unpaid(MallServer s, String memberId, String paySn) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(s, "orders")) {
            JsonObject o = e.getAsJsonObject();
            // All three tests must hold, so already-paid orders and another member's orders are
            // left out.
            if (o.get("pay_sn").getAsString().equals(paySn) && o.get("member_id").getAsString().equals(memberId)
                    && o.get("order_state").getAsInt() == 10) {
                list.add(o);
            }
        }
        return list;
    }

    /**
     * What the cashier popup pays for this pay_sn: xjamt the cash part, kuser_money the points
     * taken from 积分 (user_money) and kkyxiaofei_money the rest taken from 消费积分.
     */
    static JsonObject payBean(MallServer s, JsonObject m, String paySn) {
        List<JsonObject> orders = unpaid(s, m.get("member_id").getAsString(), paySn);
        double cash = 0;
        int integral = 0;
        for (JsonObject o : orders) {
            cash += o.get("order_amount").getAsDouble();
            integral += o.get("integral_amount").getAsInt();
        }
        // 积分 is used first, up to what the member has, and the rest is assigned to 消费积分. For
        // example, 300 points with user_money 120 gives kuser_money 120 and kkyxiaofei_money 180.
        // Whether 消费积分 suffices is checked only in payByPaySn.
        int fromPoints = Math.min(integral, points(m, "user_money"));
        JsonObject b = Ops.ok(null);
        b.addProperty("pay_sn", paySn);
        // goods_type comes from the first unpaid order, or is 1 when none is left.
        b.addProperty("goods_type", orders.isEmpty() ? 1 : orders.get(0).get("goods_type").getAsInt());
        b.addProperty("xjamt", money(cash));
        b.addProperty("kuser_money", fromPoints);
        b.addProperty("kkyxiaofei_money", integral - fromPoints);
        // Voucher fields are always 0 or empty here. payByPaySn counts vouchers itself.
        b.addProperty("vourch_money", 0);
        b.addProperty("voucherArr", "");
        return b;
    }

    /**
     * The cashier popup: checks the pay password and the points. Without a cash part the points
     * pay the orders at once (answer: empty datas); a cash part goes to the chosen payment service
     * (answer: its order data) and the orders stay unpaid until that service reports.
     */
    private static JsonObject payByPaySn(MallServer s, JsonObject m, Map<String, String> f) {
        String paySn = f.get("pay_sn");
        List<JsonObject> orders = unpaid(s, m.get("member_id").getAsString(), paySn);
        // An already-paid or foreign pay_sn is refused before the password is checked.
        if (orders.isEmpty()) return Ops.fail(400, "订单不存在或已支付");
        if (!hasPayPassword(m)) return Ops.fail(400, "请先设置支付密码");
        // The password is a plain string comparison. A missing paypwd never matches, because
        // equals(null) is false.
        if (!m.get("pay_password").getAsString().equals(f.get("paypwd"))) return Ops.fail(400, "支付密码错误");
        JsonObject bean = payBean(s, m, paySn);
        // The points owed are summed again from payBean's split, so that vouchers can be taken off
        // before splitting anew.
        int integral = bean.get("kuser_money").getAsInt() + bean.get("kkyxiaofei_money").getAsInt();
        List<JsonObject> vouchers = new ArrayList<>();
        int vourch = 0;
        // A voucher counts when it is this member's, carries this pay_sn and has vourch_flag "0".
        // Its poyint values are summed.
        for (JsonElement e : arr(s, "vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("member_id").getAsString().equals(m.get("member_id").getAsString())
                    && v.has("pay_sn") && v.get("pay_sn").getAsString().equals(paySn)
                    && "0".equals(v.get("vourch_flag").getAsString())) {
                vouchers.add(v);
                vourch += v.get("poyint").getAsInt();
            }
        }
        // Vouchers cover at most the points owed. For example, vouchers worth 500 against 300
        // points count as 300.
        vourch = Math.min(vourch, integral);
        // After vouchers, 积分 pays first and 消费积分 pays the rest. For example, 300 owed, a 100
        // voucher and user_money 150 give 150 from 积分 and 50 from 消费积分.
        int fromPoints = Math.min(integral - vourch, points(m, "user_money"));
        int fromConsume = integral - vourch - fromPoints;
        // This check runs before anything changes, so a shortfall leaves points, vouchers and
        // orders as they were.
        if (fromConsume > points(m, "kyxiaofei_money")) return Ops.fail(400, "积分不足");
        double cash = bean.get("xjamt").getAsDouble();
        // With a cash part, nothing is deducted or marked used here. The answer is the service's
        // order data, and the orders stay in state 10.
        if (cash > 0) {
            return channel(f.get("pay_type"), paySn, cash);
        }
        // The deductions, voucher use and order state change happen together, and only in the path
        // without cash.
        m.addProperty("user_money", points(m, "user_money") - fromPoints);
        m.addProperty("kyxiaofei_money", points(m, "kyxiaofei_money") - fromConsume);
        for (JsonObject v : vouchers) {
            v.addProperty("vourch_flag", "2");
            v.addProperty("vourch_status", "已使用");
        }
        String time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        for (JsonObject o : orders) {
            o.addProperty("order_state", 20);
            o.addProperty("pay_type", "积分支付");
            o.addProperty("payment_time", time);
        }
        // An empty-string datas marks a payment made with points alone, unlike channel's order
        // data.
        JsonObject o = Ops.ok(new JsonPrimitive(""));
        o.addProperty("prompt", "支付成功");
        return o;
    }

    /** The cashier desk: pays one order's cash part through the chosen payment service. */
    private static JsonObject payByOrderId(MallServer s, String memberId, Map<String, String> f) {
        JsonObject o = Ops.find(arr(s, "orders"), "order_id", f.get("order_id"));
        // An unknown order, another member's order or one not in state 10 gets the same 400
        // answer.
        if (o == null || !o.get("member_id").getAsString().equals(memberId) || o.get("order_state").getAsInt() != 10) {
            return Ops.fail(400, "订单不存在或已支付");
        }
        // Only this order's order_amount is charged, under its pay_sn. Points and vouchers are not
        // touched here.
        return channel(f.get("pay_type"), o.get("pay_sn").getAsString(), o.get("order_amount").getAsDouble());
    }

    /**
     * The order data the payment service's SDK takes: 1 WeChat Pay, 2 Alipay, 3 UnionPay (with a
     * prompt, which the popup's WeChat branch reads before datas).
     */
    private static JsonObject channel(String payType, String paySn, double cash) {
        // The cash is formatted with two decimals, so 44.8 becomes "44.80".
        JsonObject o = channelData(payType, paySn, String.format("%.2f", cash));
        // The prompt is added only on success. An unknown pay_type's 400 answer goes back
        // unchanged.
        if (o.get("code").getAsInt() == 200) o.addProperty("prompt", "请完成支付");
        return o;
    }

    /** The order data alone (FundsOps's transfer fee takes it without the prompt). */
    static JsonObject channelData(String payType, String paySn, String amount) {
        // A null pay_type falls to default, as an unknown one does.
        switch (payType == null ? "" : payType) {
            case "1": {
                JsonObject d = new JsonObject();
                d.addProperty("appid", "wx0000000000000000");
                d.addProperty("partnerid", "1900000109");
                d.addProperty("prepayid", "wx" + paySn);
                // noncestr and sign are hex forms of String hash codes of paySn and of paySn plus
                // amount, so equal inputs always give equal values. The timestamp is in seconds.
                d.addProperty("noncestr", Integer.toHexString(paySn.hashCode()));
                d.addProperty("timestamp", "" + System.currentTimeMillis() / 1000);
                d.addProperty("package", "Sign=WXPay");
                d.addProperty("sign", Integer.toHexString((paySn + amount).hashCode()).toUpperCase());
                return Ops.ok(d);
            }
            case "2":
                // The Alipay data is one query string that uses pay_sn as trade number and
                // subject, with the formatted amount.
                return Ops.ok(new JsonPrimitive("app_id=2016000000000000&method=alipay.trade.app.pay&out_trade_no="
                        + paySn + "&total_amount=" + amount + "&subject=" + paySn));
            case "3":
                // For UnionPay, the trade number is "tn" followed by pay_sn.
                return Ops.ok(new JsonPrimitive("tn" + paySn));
            default:
                return Ops.fail(400, "请选择支付方式");
        }
    }

    // ---- addresses ----

    private static JsonObject addrUpd(MallServer s, String id, Map<String, String> f) {
        String keys = f.get("keys");
        // keys "del" deletes and "update" edits. Any other value, including none, adds a new
        // address.
        if ("del".equals(keys)) {
            JsonObject adr = address(s, id, f.get("address_id"));
            if (adr == null) return Ops.fail(400, "地址不存在");
            arr(s, "addresses").remove(adr);
            List<JsonObject> left = addresses(s, id);
            // When the deleted address was the default, the member's first remaining address
            // becomes the default. Deleting the last one leaves none.
            if ("1".equals(adr.get("is_default").getAsString()) && !left.isEmpty()) {
                left.get(0).addProperty("is_default", "1");
            }
            return Ops.ok(null);
        }
        String[][] required = {{"true_name", "请填写收货人姓名"}, {"tel_phone", "请填写手机号码"},
                {"area_info", "请选择所在地区"}, {"address", "请填写详细地址"}};
        for (String[] r : required) {
            // Deletion above skips these checks. Each field must be non-blank after trimming, and
            // the first one failing, in this order, picks the message.
            if (f.get(r[0]) == null || f.get(r[0]).trim().isEmpty()) return Ops.fail(400, r[1]);
        }
        JsonObject adr;
        if ("update".equals(keys)) {
            adr = address(s, id, f.get("address_id"));
            if (adr == null) return Ops.fail(400, "地址不存在");
        } else {
            adr = new JsonObject();
            adr.addProperty("address_id", nextId(arr(s, "addresses"), "address_id"));
            adr.addProperty("member_id", id);
            // Only the member's first address starts as default.
            adr.addProperty("is_default", addresses(s, id).isEmpty() ? "1" : "0");
            arr(s, "addresses").add(adr);
        }
        for (String k : new String[]{"true_name", "tel_phone", "area_info", "address", "postcode"}) {
            // postcode is optional and stored empty when missing. On update, all five fields are
            // overwritten.
            adr.addProperty(k, f.get(k) == null ? "" : f.get(k));
        }
        JsonObject d = new JsonObject();
        // The answer gives address_id as a number, although it is stored as a string.
        d.addProperty("address_id", Integer.parseInt(adr.get("address_id").getAsString()));
        JsonObject o = Ops.ok(d);
        o.addProperty("prompt", "保存成功");
        return o;
    }

    private static List<JsonObject> addresses(MallServer s, String memberId) {
        // Returns the stored objects in array order, so callers change the state through them.
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(s, "addresses")) {
            if (e.getAsJsonObject().get("member_id").getAsString().equals(memberId)) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject address(MallServer s, String memberId, String addressId) {
        for (JsonObject a : addresses(s, memberId)) {
            if (a.get("address_id").getAsString().equals(addressId)) return a;
        }
        return null;
    }

    private static JsonObject defaultAddress(MallServer s, String memberId) {
        List<JsonObject> list = addresses(s, memberId);
        for (JsonObject a : list) {
            if ("1".equals(a.get("is_default").getAsString())) return a;
        }
        // With no address marked "1", the first one serves as default; with none at all, null.
        return list.isEmpty() ? null : list.get(0);
    }

    private static JsonObject openAddress(JsonObject adr) {
        // The copy without member_id goes out in answers and into orders, so the stored address
        // stays apart from them.
        JsonObject o = adr.deepCopy();
        o.remove("member_id");
        return o;
    }

    // ---- pay password ----

    /** Sets the pay password; the old one must match when the member already has one. */
    private static JsonObject modifyPaypwd(JsonObject m, Map<String, String> f) {
        // The first pay password needs no old one.
        String newPassword = f.get("newpassword");
        if (newPassword == null || newPassword.isEmpty()) return Ops.fail(400, "请输入新的支付密码");
        // Once a password exists, a missing oldpassword never matches, because equals(null) is
        // false.
        if (hasPayPassword(m) && !m.get("pay_password").getAsString().equals(f.get("oldpassword"))) {
            return Ops.fail(400, "原支付密码错误");
        }
        m.addProperty("pay_password", newPassword);
        return Ops.ok(null);
    }

    private static boolean hasPayPassword(JsonObject m) {
        // A stored empty string counts as no password.
        return m.has("pay_password") && !m.get("pay_password").getAsString().isEmpty();
    }

    // ---- helpers ----

    /** The array under this key of the state, made empty on first use. */
    static JsonArray arr(MallServer s, String key) {
        // A missing array is created on first use, so lookups on fresh state iterate an empty
        // array instead of getting null.
        if (!s.db.has(key)) s.db.add(key, new JsonArray());
        return s.db.getAsJsonArray(key);
    }

    private static String nextId(JsonArray a, String key) {
        int max = 0;
        // The new id is the largest numeric id plus one, or 1 for an empty array. Ids are stored
        // as strings and parsed, so ids 1, 2 and 5 give 6.
        for (JsonElement e : a) max = Math.max(max, Integer.parseInt(e.getAsJsonObject().get(key).getAsString()));
        return "" + (max + 1);
    }

    private static List<String> split(String ids) {
        List<String> list = new ArrayList<>();
        if (ids == null) return list;
        // Blank pieces and spaces are dropped, so " 3, ,5" gives [3, 5]. A null gives an empty
        // list, which cartLines treats as matching nothing, unlike a null ids.
        for (String i : ids.split(",")) {
            if (!i.trim().isEmpty()) list.add(i.trim());
        }
        return list;
    }

    private static int num(String n) {
        try {
            // The result is at least 1: "0" and "-2" give 1, and "abc" or null give 1 through the
            // NumberFormatException that Integer.parseInt throws.
            return Math.max(1, Integer.parseInt(n));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static int points(JsonObject m, String key) {
        // The cast truncates, so 12.9 points count as 12. A missing key counts as 0.
        return m.has(key) ? (int) m.get(key).getAsDouble() : 0;
    }

    private static double price(JsonObject g) {
        // goods_price is read as a string and parsed, so it may be stored as a string or a number.
        return Double.parseDouble(g.get("goods_price").getAsString());
    }

    private static double money(double v) {
        // The value is rounded to cents with Math.round, so 44.799999 gives 44.8.
        return Math.round(v * 100) / 100.0;
    }
}
