// Stand-in for the mall server's funds ops: account log, transfers, points vouchers, extraction, settlement, recharge and multiple integral.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Balances live on the "members" records: user_money (积分), kyxiaofei_money (可用消费积分),
 * frozen_money (冻结积分), user_extension1 (提取上限), transNo (未完成的转账数), with the rates
 * zzfxrate (转账手续费 %), jie_fan / jiesuan / jie_max_fee (结算支付) and jiexf_fee / jiexfsuan /
 * jiexf_max_fee (结算消费). Logs: "account_log" [{logid, member_id, status, status1, change_time,
 * user_money, change_desc, amount, peer}], "replay_log" [{member_id, add_time, amount}], "vouchers"
 * [{vourchid, member_id (holder), giver_id, member_name, member_truename, poyint, vourch_type,
 * rtudate, add_time, end_time, vourch_flag, vourch_status, pay_sn}], "settle_log" [{member_id, kind,
 * add_time, member_name, amount, status}], "recharges" [{pdr_id, pdr_sn, member_id, pdr_amount,
 * pdr_payment_code, pdr_payment_name, pdr_payment_state (0 unpaid), pdr_add_time}].
 * <p>
 * A transfer by an ordinary member (rank_user 0) waits in frozen_money as "未完成" until its cash
 * fee (30% of the amount, at least 1, as the capital record computes it) is paid through the cashier
 * desk (transPay) or it is cancelled (transCancel); other members' transfers arrive at once, less
 * the zzfxrate fee (none to a rank_user 127 member).
 */
class FundsOps {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static JsonElement answer(MallServer s, String op, Map<String, String> f) {
        switch (op) {
            case "accountLogMember":
            case "accountRaply":
            case "replayLogList":
            case "zzSearchMember":
            case "jsSearchMember":
            case "transMember":
            case "transPay":
            case "transCancel":
            case "voucherMember":
            case "voucherList":
            case "voucherCancel":
            case "voucherUsed":
            case "clearingMember":
            case "memberBorrowx":
            case "clearingLogList":
            case "memberBorrowxLog":
            case "rechargeAdd":
            case "rechargeList":
            case "multipleMember":
                break;
            default:
                return null;
        }
        JsonObject m = Ops.member(s, f);
        if (m == null) return Ops.notLoggedIn();
        String id = m.get("member_id").getAsString();
        switch (op) {
            case "accountLogMember":
                return page(mine(s, "account_log", id), f, "暂无资金记录");
            case "accountRaply":
                return extract(s, m, f);
            case "replayLogList":
                return page(mine(s, "replay_log", id), f, "暂无提取记录");
            case "zzSearchMember":
            case "jsSearchMember":
                return search(s, id, f.get("keywords"));
            case "transMember":
                return transfer(s, m, f);
            case "transPay": {
                JsonObject log = pending(s, id, f.get("logid"));
                if (log == null) return Ops.fail(400, "该转账已完成或已取消");
                return CartOps.channelData(f.get("pay_type"), "T" + log.get("logid").getAsString(),
                        String.format("%.2f", (double) Math.max(1, Math.round(log.get("amount").getAsInt() * 0.3))));
            }
            case "transCancel":
                return transCancel(s, m, f);
            case "voucherMember":
                return giveVoucher(s, m, f);
            case "voucherList": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject v : mine(s, "vouchers", id)) {
                    if (!"1".equals(f.get("vourcher_type")) || "0".equals(str(v, "vourch_flag"))) list.add(v);
                }
                return page(list, f, "没有可用的积分券");
            }
            case "voucherCancel":
                return voucherCancel(s, m, f);
            case "voucherUsed":
                return voucherUsed(s, m, f);
            case "clearingMember":
            case "memberBorrowx":
                return settle(s, m, f, "memberBorrowx".equals(op));
            case "clearingLogList":
            case "memberBorrowxLog": {
                String kind = "memberBorrowxLog".equals(op) ? "borrowx" : "clearing";
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject l : mine(s, "settle_log", id)) {
                    if (kind.equals(str(l, "kind"))) list.add(l);
                }
                return page(list, f, "暂无结算记录");
            }
            case "rechargeAdd":
                return recharge(s, m, f);
            case "rechargeList":
                return page(mine(s, "recharges", id), f, "暂无充值记录");
            case "multipleMember":
                return multiple(s, m, f);
            default:
                return null;
        }
    }

    // ---- transfers ----

    private static JsonObject transfer(MallServer s, JsonObject m, Map<String, String> f) {
        JsonObject to = Ops.find(s.db.getAsJsonArray("members"), "member_id", f.get("transer"));
        if (to == null || to == m) return Ops.fail(400, "请选择转账会员");
        int amount = amount(f.get("user_money"));
        if (amount <= 0) return Ops.fail(400, "请输入正确的转账积分");
        JsonObject wrong = payPassword(m, f.get("pay_password"));
        if (wrong != null) return wrong;
        if (amount > num(m, "user_money")) return Ops.fail(400, "转账积分不能大于可用积分");
        String toName = str(to, "member_name");
        add(m, "user_money", -amount);
        if (num(m, "rank_user") == 0) {
            add(m, "frozen_money", amount);
            log(s, m, "未完成", "0", amount, "转账给" + toName + "（待支付手续费）", to);
            m.addProperty("transNo", "" + pending(s, str(m, "member_id")).size());
            JsonObject o = Ops.ok(null);
            o.addProperty("prompt", "转账已提交，请在资金记录中支付手续费");
            return o;
        }
        int fee = num(to, "rank_user") == 127 ? 0 : (int) Math.round(rate(m, "zzfxrate") / 100 * amount);
        add(to, "user_money", amount - fee);
        log(s, m, "已完成", "1", amount, "转账给" + toName + "（手续费" + fee + "积分）", to);
        log(s, to, "已完成", "1", amount - fee, "收到" + str(m, "member_name") + "的转账", m);
        JsonObject o = Ops.ok(null);
        o.addProperty("prompt", "转账成功");
        return o;
    }

    private static JsonObject transCancel(MallServer s, JsonObject m, Map<String, String> f) {
        JsonObject log = pending(s, str(m, "member_id"), f.get("logid"));
        if (log == null) return Ops.fail(400, "该转账已完成或已取消");
        int amount = log.get("amount").getAsInt();
        add(m, "frozen_money", -amount);
        add(m, "user_money", amount);
        log.addProperty("status", "已取消");
        log.addProperty("status1", "2");
        log.addProperty("change_desc", log.get("change_desc").getAsString().replace("（待支付手续费）", "（已取消，积分已退回）"));
        m.addProperty("transNo", "" + pending(s, str(m, "member_id")).size());
        JsonObject o = Ops.ok(null);
        o.addProperty("prompt", "转账已取消");
        return o;
    }

    private static List<JsonObject> pending(MallServer s, String memberId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : mine(s, "account_log", memberId)) {
            if ("0".equals(str(l, "status1"))) list.add(l);
        }
        return list;
    }

    private static JsonObject pending(MallServer s, String memberId, String logid) {
        for (JsonObject l : pending(s, memberId)) {
            if (l.get("logid").getAsString().equals(logid)) return l;
        }
        return null;
    }

    // ---- extraction ----

    private static JsonObject extract(MallServer s, JsonObject m, Map<String, String> f) {
        int amount = amount(f.get("amount"));
        if (amount <= 0) return Ops.fail(400, "请输入正确的提取积分");
        JsonObject wrong = payPassword(m, f.get("pay_password"));
        if (wrong != null) return wrong;
        if (amount > num(m, "user_money")) return Ops.fail(400, "提取积分不能大于可用积分");
        if (amount > num(m, "user_extension1")) return Ops.fail(400, "提取积分不能大于提取上限");
        add(m, "user_money", -amount);
        add(m, "user_extension1", -amount);
        JsonObject r = new JsonObject();
        r.addProperty("member_id", str(m, "member_id"));
        r.addProperty("add_time", now());
        r.addProperty("amount", "" + amount);
        CartOps.arr(s, "replay_log").add(r);
        log(s, m, "已完成", "1", amount, "积分提取", null);
        JsonObject o = Ops.ok(null);
        o.addProperty("prompt", "提取成功");
        return o;
    }

    // ---- vouchers ----

    private static JsonObject giveVoucher(MallServer s, JsonObject m, Map<String, String> f) {
        JsonObject to = Ops.find(s.db.getAsJsonArray("members"), "member_id", f.get("transer"));
        if (to == null || to == m) return Ops.fail(400, "请选择赠送会员");
        int amount = amount(f.get("user_money"));
        if (amount <= 0) return Ops.fail(400, "请输入正确的赠送积分");
        JsonObject wrong = payPassword(m, f.get("pay_password"));
        if (wrong != null) return wrong;
        if (amount > num(m, "user_money")) return Ops.fail(400, "赠送积分不能大于可用积分");
        int fee = num(to, "rank_user") == 127 ? 0 : (int) Math.round(rate(m, "zzfxrate") / 100 * amount);
        add(m, "user_money", -amount);
        JsonArray vouchers = CartOps.arr(s, "vouchers");
        LocalDate today = LocalDate.now();
        JsonObject v = new JsonObject();
        v.addProperty("vourchid", nextId(vouchers, "vourchid"));
        v.addProperty("member_id", str(to, "member_id"));
        v.addProperty("giver_id", str(m, "member_id"));
        v.addProperty("member_name", str(m, "member_name"));
        v.addProperty("member_truename", str(m, "member_truename").isEmpty() ? str(m, "member_name") : str(m, "member_truename"));
        v.addProperty("poyint", amount - fee);
        v.addProperty("vourch_type", "1");
        v.addProperty("rtudate", today.plusYears(1).toString());
        v.addProperty("add_time", today.toString());
        v.addProperty("end_time", today.plusYears(1).toString());
        v.addProperty("vourch_flag", "0");
        v.addProperty("vourch_status", "未使用");
        vouchers.add(v);
        log(s, m, "已完成", "1", amount, "赠送" + str(to, "member_name") + "积分券" + (amount - fee) + "积分（手续费" + fee + "积分）", to);
        JsonObject o = Ops.ok(null);
        o.addProperty("prompt", "赠送成功");
        return o;
    }

    /** The holder sends an unused voucher back: its points return to the giver. */
    private static JsonObject voucherCancel(MallServer s, JsonObject m, Map<String, String> f) {
        JsonObject v = Ops.find(CartOps.arr(s, "vouchers"), "vourchid", f.get("id"));
        if (v == null || !str(v, "member_id").equals(str(m, "member_id"))
                || !Arrays.asList("0", "1").contains(str(v, "vourch_flag"))) {
            return Ops.fail(400, "该积分券不能退回");
        }
        JsonObject giver = Ops.find(s.db.getAsJsonArray("members"), "member_id", str(v, "giver_id"));
        int points = v.get("poyint").getAsInt();
        if (giver != null) {
            add(giver, "user_money", points);
            log(s, giver, "已完成", "1", points, str(m, "member_name") + "退回的积分券", m);
        }
        v.addProperty("vourch_flag", "3");
        v.addProperty("vourch_status", "已退回");
        v.remove("pay_sn");
        JsonObject o = Ops.ok(null);
        o.addProperty("prompt", "退回成功");
        return o;
    }

    /**
     * What the cashier popup pays for a pay_sn: as the cart's order_pay computes it, and with the
     * vouchers of voucherArr (kept on the vouchers as their pay_sn; none when the popup opens)
     * taken off the points part.
     */
    private static JsonObject voucherUsed(MallServer s, JsonObject m, Map<String, String> f) {
        String paySn = f.get("pay_sn");
        String id = str(m, "member_id");
        if (paySn == null || CartOps.unpaid(s, id, paySn).isEmpty()) return Ops.fail(400, "订单不存在或已支付");
        JsonObject bean = CartOps.payBean(s, m, paySn);
        String voucherArr = f.containsKey("voucherArr") ? f.get("voucherArr") : "";
        List<String> chosen = Arrays.asList(voucherArr.split(","));
        int sum = 0;
        for (JsonObject v : mine(s, "vouchers", id)) {
            if (chosen.contains(str(v, "vourchid")) && "0".equals(str(v, "vourch_flag"))) {
                v.addProperty("pay_sn", paySn);
                sum += v.get("poyint").getAsInt();
            } else if (paySn.equals(str(v, "pay_sn"))) {
                v.remove("pay_sn");
            }
        }
        int integral = bean.get("kuser_money").getAsInt() + bean.get("kkyxiaofei_money").getAsInt();
        int vourch = Math.min(sum, integral);
        int fromPoints = Math.min(integral - vourch, num(m, "user_money"));
        bean.addProperty("kuser_money", fromPoints);
        bean.addProperty("kkyxiaofei_money", integral - vourch - fromPoints);
        bean.addProperty("vourch_money", vourch);
        bean.addProperty("voucherArr", voucherArr);
        return bean;
    }

    // ---- settlement ----

    /**
     * 结算支付 (clearingMember) pays user_money; 结算消费 (memberBorrowx) pays kyxiaofei_money, worth
     * 1/jiexfsuan to the settled member. The fee, in user_money, is the one the form shows.
     */
    private static JsonObject settle(MallServer s, JsonObject m, Map<String, String> f, boolean consume) {
        JsonArray members = s.db.getAsJsonArray("members");
        JsonObject to = Ops.find(members, "member_name", f.get("accept_transfer"));
        if (to == null || to == m) return Ops.fail(400, "需要结算的会员账号不存在");
        JsonObject borrower = null;
        if (f.get("transer") != null) {
            borrower = Ops.find(members, "member_id", f.get("transer"));
            if (borrower == null) return Ops.fail(400, "借用人不存在");
        } else if (consume || num(m, "rank_user") != 127) {
            return Ops.fail(400, "借用人不能为空");
        }
        int amount = amount(f.get("user_money"));
        if (amount <= 0) return Ops.fail(400, "请输入正确的结算积分");
        JsonObject wrong = payPassword(m, f.get("pay_password"));
        if (wrong != null) return wrong;
        int multiple = consume ? num(m, "jiexfsuan") : num(m, "jiesuan");
        int percent = consume ? num(m, "jiexf_fee") : num(m, "jie_fan");
        int max = consume ? num(m, "jiexf_max_fee") : num(m, "jie_max_fee");
        int fee = (int) Math.min(max, Math.max(1, Math.rint((amount / multiple) * (percent / 100d))));
        if (consume) {
            if (amount > num(m, "kyxiaofei_money")) return Ops.fail(400, "结算积分不能大于可用消费积分");
            if (fee > num(m, "user_money")) return Ops.fail(400, "可用积分不足以支付手续费");
            add(m, "kyxiaofei_money", -amount);
            add(m, "user_money", -fee);
            add(to, "user_money", amount / multiple);
        } else {
            if (amount + fee > num(m, "user_money")) return Ops.fail(400, "可用积分不足（含手续费" + fee + "积分）");
            add(m, "user_money", -(amount + fee));
            add(to, "user_money", amount);
        }
        String kind = consume ? "borrowx" : "clearing";
        String what = consume ? "结算消费" : "结算支付";
        settleLog(s, m, kind, str(to, "member_name"), "-" + amount, "支付成功");
        settleLog(s, to, kind, str(m, "member_name"), "+" + (consume ? amount / multiple : amount), "已到账");
        String by = borrower == null ? "" : "，借用人" + str(borrower, "member_name");
        log(s, m, "已完成", "1", consume ? fee : amount + fee, what + "给" + str(to, "member_name") + "（手续费" + fee + "积分" + by + "）", to);
        log(s, to, "已完成", "1", consume ? amount / multiple : amount, "收到" + str(m, "member_name") + "的" + what, m);
        JsonObject o = Ops.ok(null);
        o.addProperty("prompt", "支付成功");
        return o;
    }

    private static void settleLog(MallServer s, JsonObject m, String kind, String other, String amount, String status) {
        JsonObject l = new JsonObject();
        l.addProperty("member_id", str(m, "member_id"));
        l.addProperty("kind", kind);
        l.addProperty("add_time", now());
        l.addProperty("member_name", other);
        l.addProperty("amount", amount);
        l.addProperty("status", status);
        CartOps.arr(s, "settle_log").add(l);
    }

    // ---- recharge and multiple integral ----

    /** A recharge of pdr_amount (yuan), recorded unpaid and handed to the payment service of pay_type (1 WeChat Pay, 2 Alipay, 3 UnionPay). */
    private static JsonObject recharge(MallServer s, JsonObject m, Map<String, String> f) {
        double amount;
        try {
            amount = Double.parseDouble(f.get("pdr_amount"));
        } catch (RuntimeException e) {
            amount = 0;
        }
        if (amount <= 0) return Ops.fail(400, "请输入正确的充值金额");
        JsonArray recharges = CartOps.arr(s, "recharges");
        String rid = nextId(recharges, "pdr_id");
        String money = String.format("%.2f", amount);
        JsonObject pay = CartOps.channelData(f.get("pay_type"), "R" + rid, money);
        if (pay.get("code").getAsInt() != 200) return pay;
        JsonObject r = new JsonObject();
        r.addProperty("pdr_id", rid);
        r.addProperty("pdr_sn", "R" + rid);
        r.addProperty("member_id", str(m, "member_id"));
        r.addProperty("pdr_amount", money);
        r.addProperty("pdr_payment_code", f.get("pay_type"));
        r.addProperty("pdr_payment_name", new String[]{"微信支付", "支付宝", "银联支付"}[Integer.parseInt(f.get("pay_type")) - 1]);
        r.addProperty("pdr_payment_state", "0");
        r.addProperty("pdr_add_time", now());
        recharges.add(r);
        return pay;
    }

    /** 积分倍增: input_integral of the member's 积分 (user_money), with the pay password, is frozen (frozen_money) to be multiplied. */
    private static JsonObject multiple(MallServer s, JsonObject m, Map<String, String> f) {
        int amount = amount(f.get("input_integral"));
        if (amount <= 0) return Ops.fail(400, "请输入正确的倍增积分");
        JsonObject wrong = payPassword(m, f.get("pay_password"));
        if (wrong != null) return wrong;
        if (amount > num(m, "user_money")) return Ops.fail(400, "倍增积分不能大于可用积分");
        add(m, "user_money", -amount);
        add(m, "frozen_money", amount);
        log(s, m, "已完成", "1", amount, "积分倍增（冻结" + amount + "积分）", null);
        JsonObject o = Ops.ok(null);
        o.addProperty("prompt", "积分倍增成功");
        return o;
    }

    // ---- helpers ----

    /** Members found by account, phone or nickname, the asking member left out. */
    private static JsonObject search(MallServer s, String self, String keywords) {
        if (keywords == null || keywords.trim().isEmpty()) return Ops.fail(400, "请输入会员账号");
        JsonArray a = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "member_id").equals(self)) continue;
            if (str(m, "member_name").contains(keywords.trim()) || str(m, "member_mobile").contains(keywords.trim())
                    || str(m, "member_nickname").contains(keywords.trim())) {
                JsonObject o = new JsonObject();
                o.addProperty("member_id", str(m, "member_id"));
                o.addProperty("member_name", str(m, "member_name"));
                o.addProperty("rank_user", str(m, "rank_user"));
                a.add(o);
            }
        }
        if (a.size() == 0) return Ops.fail(400, "没有找到该会员");
        return Ops.ok(a);
    }

    private static JsonObject payPassword(JsonObject m, String given) {
        if (str(m, "pay_password").isEmpty()) return Ops.fail(400, "请先设置支付密码");
        if (!str(m, "pay_password").equals(given)) return Ops.fail(400, "支付密码错误");
        return null;
    }

    private static void log(MallServer s, JsonObject m, String status, String status1, int amount, String desc, JsonObject peer) {
        JsonArray logs = CartOps.arr(s, "account_log");
        JsonObject l = new JsonObject();
        l.addProperty("logid", nextId(logs, "logid"));
        l.addProperty("member_id", str(m, "member_id"));
        l.addProperty("status", status);
        l.addProperty("status1", status1);
        l.addProperty("change_time", now());
        l.addProperty("user_money", "" + amount);
        l.addProperty("change_desc", desc);
        l.addProperty("amount", amount);
        if (peer != null) l.addProperty("peer", str(peer, "member_id"));
        logs.add(l);
    }

    /** The member's records under this key, newest first. */
    private static List<JsonObject> mine(MallServer s, String key, String memberId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : CartOps.arr(s, key)) {
            if (str(e.getAsJsonObject(), "member_id").equals(memberId)) list.add(0, e.getAsJsonObject());
        }
        return list;
    }

    /** Page "page" (from 1) of "size" records; past the end a 400 with the prompt. */
    private static JsonObject page(List<JsonObject> list, Map<String, String> f, String none) {
        int size = Math.max(1, amount(f.get("size")));
        int from = (Math.max(1, amount(f.get("page"))) - 1) * size;
        if (from >= list.size()) return Ops.fail(400, from == 0 ? none : "没有更多记录了");
        JsonArray a = new JsonArray();
        for (JsonObject o : list.subList(from, Math.min(list.size(), from + size))) a.add(o);
        return Ops.ok(a);
    }

    private static String nextId(JsonArray a, String key) {
        int max = 0;
        for (JsonElement e : a) max = Math.max(max, Integer.parseInt(e.getAsJsonObject().get(key).getAsString()));
        return "" + (max + 1);
    }

    private static int amount(String n) {
        try {
            return Integer.parseInt(n.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int num(JsonObject m, String key) {
        return m.has(key) && !m.get(key).isJsonNull() ? (int) Double.parseDouble(m.get(key).getAsString()) : 0;
    }

    private static double rate(JsonObject m, String key) {
        return m.has(key) ? Double.parseDouble(m.get(key).getAsString()) : 0;
    }

    private static void add(JsonObject m, String key, int delta) {
        m.addProperty(key, num(m, key) + delta);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
