/*
 * Backend stand-in: Wallet paths (see Server): coupons, paying orders, balance, withdrawals,
 * reward wallet, golden beans, bank cards and the sign-in red packet money.
 *
 * Paying: payOrder keeps a pending payment (status 1) per order and type and answers what the
 * Alipay SDK (param) or WeChat Pay needs. The payment provider tells this server the outcome by
 * POST api/v1/pay/notify (out_trade_no = "<orderId>_<orderType>", trade_status TRADE_SUCCESS or
 * anything else for a failure); the stand-in SDKs can't call a server, so tests play the provider.
 * getPayResult answers 1 unpaid (cancelled), 2 paid, 3 failed.
 * Money on a paid payment: the prepay is frozen on the craftsman's balance; the settlement moves
 * it to usable together with the settlement, less the warranty deposit (quoteBudget) kept as
 * guaranteeMoney. The payer gets 10 golden beans per paid payment.
 */
package backend;

import static backend.Catalogue.dbl;
import static backend.Catalogue.num;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Wallet {
    /** The app's WeChat app id (WXPayEntryActivity registers the same). */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /** Reward wallet: 5 yuan per user registered with one's invite code, plus 1% of what they pay. */
    private static final double INVITE_REWARD = 5, REBATE = 0.01;
    private static final int BEANS_PER_PAYMENT = 10;

    private final Server s;
    private final Map<Integer, Double> redMoney = new HashMap<>();
    private final Map<Integer, Account> accounts = new HashMap<>();
    private final List<Map<String, Object>> coupons = new ArrayList<>();
    private final List<Map<String, Object>> payments = new ArrayList<>();
    private final List<Map<String, Object>> deposits = new ArrayList<>();
    private final List<Map<String, Object>> cards = new ArrayList<>();

    private static class Account {
        double usable, freeze, withdraw, guarantee;
        int beans;
    }

    Wallet(Server s) {
        this.s = s;
        s.route("api/v1/user/redActivities/details", true, this::randomCoupon);
        s.route("api/v1/user/userEnvelopes/receive", true, this::receiveCoupon);
        s.route("api/v1/user/userRed/getList", true, this::couponList);
        s.route("api/v1/user/userRed/getRedList", true, this::couponUseList);
        s.route("api/v1/user/order/isSuperposition", true, this::isSuperposition);
        s.route("api/v1/user/orderPayInfo", true, this::payOrder);
        s.route("api/v1/user/orderPay", true, this::payResult);
        s.route("api/v1/pay/notify", false, this::notifyPay);
        s.route("api/v1/user/account/list", true, this::account);
        s.route("api/v1/user/account/getInvitation", true, this::reward);
        s.route("api/v1/user/cashApply/withdrawal", true, r -> s.catalogue.get("withdrawalRule"));
        s.route("api/v1/user/cashApply/apply", true, this::deposit);
        s.route("api/v1/user/cashApply", true, this::depositLog);
        s.route("api/v1/user/cashApply/abolish", true, this::cancelDeposit);
        s.route("api/v1/user/user/card/query", true, r -> Catalogue.one("list", myCards(r.userId())));
        s.route("api/v1/user/user/card/getDefault", true, r -> defaultCard(r.userId()));
        s.route("api/v1/user/user/card/updateDefault", true, this::setDefaultCard);
        s.route("api/v1/user/user/card/details", true, this::cardDetail);
        s.route("api/v1/user/user/card/add", true, r -> saveCard(r, false));
        s.route("api/v1/user/user/card/update", true, r -> saveCard(r, true));
        s.route("api/v1/user/user/card/delete", true, this::deleteCard);
    }

    // ---- for other areas ----

    /** A sign-in red packet: its money adds to the user's red packet money (packMoney). */
    synchronized void addRedPacket(int userId, int day, double amount) {
        redMoney.merge(userId, amount, Double::sum);
    }

    /** The user's red packet money not yet spent on orders. */
    synchronized double packMoney(int userId) {
        return round(redMoney.getOrDefault(userId, 0.0));
    }

    // ---- coupons ----

    /** The first coupon activity for this work type (or for all) the user has not received yet. */
    private synchronized Object randomCoupon(Server.Req r) {
        for (Map<String, Object> a : Catalogue.list(s, "couponActivities")) {
            if (applies(a, r.num("workerId", 0)) && received(r.userId(), num(a.get("id"))) == null) {
                return couponOf(a, num(a.get("id")));
            }
        }
        throw new Server.Refused("您已领取过优惠券");
    }

    /** Receives a coupon activity's coupon; answers the user's usable coupons. */
    private synchronized Object receiveCoupon(Server.Req r) {
        int id = r.num("id", 0);
        for (Map<String, Object> a : Catalogue.list(s, "couponActivities")) {
            if (num(a.get("id")) != id) continue;
            if (received(r.userId(), id) != null) throw new Server.Refused("您已领取过该优惠券");
            Map<String, Object> c = couponOf(a, coupons.size() + 1);
            c.put("activityId", id);
            c.put("userId", r.userId());
            c.put("orderId", r.num("orderId", 0));
            c.put("used", false);
            coupons.add(c);
            return myCoupons(r.userId(), true);
        }
        throw new Server.Refused("优惠券活动不存在");
    }

    /** type 1: usable coupons; 2: used or expired ones. */
    private synchronized Object couponList(Server.Req r) {
        return myCoupons(r.userId(), r.num("type", 1) == 1);
    }

    /** Usable coupons for this work type whose threshold the order's settlement reaches. */
    private synchronized Object couponUseList(Server.Req r) {
        Map<String, Object> o = s.orders.order(r.num("orderId", 0));
        if (o == null) throw new Server.Refused("订单不存在");
        return usableFor(r.userId(), o, r.num("workerId", 0));
    }

    /**
     * isSup: "2" when the user has no red packet money (red packet "无"), "3" when he has some but
     * no coupon fits this order (coupon row "无"), "1" when both red packet and coupon can be used.
     */
    private synchronized Object isSuperposition(Server.Req r) {
        Map<String, Object> o = myOrder(r, r.num("orderId", 0));
        double red = packMoney(r.userId());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("red", red);
        m.put("isSup", red <= 0 ? "2" : usableFor(r.userId(), o, num(o.get("type"))).isEmpty() ? "3" : "1");
        return m;
    }

    private boolean applies(Map<String, Object> couponOrActivity, int workerId) {
        Object w = couponOrActivity.get("workerId");
        return w == null || num(w) == workerId;
    }

    private Map<String, Object> received(int userId, int activityId) {
        for (Map<String, Object> c : coupons) {
            if (num(c.get("userId")) == userId && num(c.get("activityId")) == activityId) return c;
        }
        return null;
    }

    /** A CouponBean map of an activity, valid for its days from today. */
    private static Map<String, Object> couponOf(Map<String, Object> a, int id) {
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, num(a.get("days")));
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("amountMoney", dbl(a.get("amountMoney")));
        c.put("fullReduction", dbl(a.get("fullReduction")));
        c.put("envelopsName", a.get("envelopsName"));
        c.put("workerName", a.get("workerName") == null ? "" : a.get("workerName"));
        c.put("workerId", a.get("workerId"));
        c.put("invalidTime", new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()));
        return c;
    }

    private static boolean usable(Map<String, Object> c) {
        return !(Boolean) c.get("used") && ((String) c.get("invalidTime")).compareTo(Catalogue.now().substring(0, 10)) >= 0;
    }

    private List<Map<String, Object>> myCoupons(int userId, boolean usable) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : coupons) {
            if (num(c.get("userId")) == userId && usable(c) == usable) list.add(bean(c));
        }
        return list;
    }

    private List<Map<String, Object>> usableFor(int userId, Map<String, Object> o, int workerId) {
        double due = s.orders.amountDue(o, 2);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : coupons) {
            if (num(c.get("userId")) == userId && usable(c) && applies(c, workerId) && dbl(c.get("fullReduction")) <= due) {
                list.add(bean(c));
            }
        }
        return list;
    }

    /** The CouponBean fields of a kept coupon. */
    private static Map<String, Object> bean(Map<String, Object> c) {
        Map<String, Object> b = new LinkedHashMap<>(c);
        for (String k : new String[]{"activityId", "userId", "orderId", "used"}) b.remove(k);
        return b;
    }

    // ---- paying ----

    private synchronized Object payOrder(Server.Req r) {
        Map<String, Object> o = myOrder(r, r.num("orderId", 0));
        int type = r.num("orderType", 0), st = num(o.get("status"));
        if (!(type == 1 && st == 2 || type == 2 && (st == 3 || st == 9))) throw new Server.Refused("该订单当前无需支付");
        double due = round(s.orders.amountDue(o, type));
        if (type == 1 && due <= 0) throw new Server.Refused("该订单无需预付");
        Map<String, Object> coupon = null;
        if (r.str("redId") != null) {
            for (Map<String, Object> c : coupons) {
                if (num(c.get("id")) == r.num("redId", 0) && num(c.get("userId")) == r.userId()) coupon = c;
            }
            if (coupon == null || !usable(coupon) || !applies(coupon, num(o.get("type"))) || dbl(coupon.get("fullReduction")) > due) {
                throw new Server.Refused("该优惠券不可用");
            }
        }
        double couponMoney = coupon == null ? 0 : dbl(coupon.get("amountMoney"));
        double pack = r.dbl("pack", 0);
        if (pack > packMoney(r.userId()) + 0.001) throw new Server.Refused("红包余额不足");
        pack = round(Math.max(0, Math.min(pack, due - couponMoney)));
        if (round(due - couponMoney - pack) <= 0) throw new Server.Refused("实付金额须大于0");
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", payments.size() + 1);
        p.put("outTradeNo", o.get("id") + "_" + type);
        p.put("orderId", o.get("id"));
        p.put("orderType", type);
        p.put("userId", r.userId());
        p.put("payType", r.num("payType", 1));
        p.put("due", due);
        p.put("amount", round(due - couponMoney - pack));
        p.put("redId", coupon == null ? null : coupon.get("id"));
        p.put("pack", pack);
        p.put("status", 1);
        payments.removeIf(x -> x.get("outTradeNo").equals(p.get("outTradeNo")) && num(x.get("status")) != 2);
        payments.add(p);
        String amount = String.format("%.2f", dbl(p.get("amount")));
        Map<String, Object> a = new LinkedHashMap<>();
        if (r.num("payType", 1) == 1) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", (String) p.get("outTradeNo"));
            biz.addProperty("total_amount", amount);
            biz.addProperty("subject", (String) o.get("orderTitle"));
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            String info = "app_id=2021000000000000&biz_content=" + enc(biz.toString()) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&notify_url=" + enc(s.base + "api/v1/pay/notify") + "&sign_type=RSA2&timestamp=" + enc(Catalogue.now()) + "&version=1.0";
            // The sign here is an MD5 hex digest of the order string, although the string says
            // sign_type=RSA2; real Alipay RSA2 signing is an RSA signature with SHA-256,
            // Base64-encoded.
            a.put("param", info + "&sign=" + enc(md5(info)));
        } else {
            a.put("appid", WX_APP_ID);
            a.put("partnerid", "1900000109");
            a.put("prepayid", "wx" + System.currentTimeMillis() + p.get("id"));
            a.put("package", "Sign=WXPay");
            a.put("noncestr", md5(p.get("outTradeNo") + "" + System.nanoTime()).substring(0, 16));
            a.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder b = new StringBuilder();
            for (Map.Entry<String, Object> e : a.entrySet()) b.append(e.getKey()).append('=').append(e.getValue()).append('&');
            // This sign is an MD5 over the fields in insertion order, followed by the amount after
            // "key="; WeChat Pay's MD5 app sign instead sorts the keys in ASCII order and appends
            // the merchant's API key.
            a.put("sign", md5(b + "key=" + amount).toUpperCase());
        }
        return a;
    }

    /** The status of the user's last payment of this order and type: 1 unpaid, 2 paid, 3 failed. */
    private synchronized Object payResult(Server.Req r) {
        Map<String, Object> found = null;
        for (Map<String, Object> p : payments) {
            if (num(p.get("userId")) == r.userId() && num(p.get("orderId")) == r.num("orderId", 0)
                    && num(p.get("orderType")) == r.num("orderType", 0)) found = p;
        }
        if (found == null) throw new Server.Refused("未找到支付记录");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", found.get("status"));
        return m;
    }

    /** The payment provider's notification of a payment's outcome. */
    private synchronized Object notifyPay(Server.Req r) {
        for (Map<String, Object> p : payments) {
            if (p.get("outTradeNo").equals(r.str("out_trade_no")) && num(p.get("status")) == 1) {
                if ("TRADE_SUCCESS".equals(r.str("trade_status"))) {
                    paid(p);
                } else {
                    p.put("status", 3);
                }
                return "success";
            }
        }
        throw new Server.Refused("fail");
    }

    private void paid(Map<String, Object> p) {
        p.put("status", 2);
        Map<String, Object> o = s.orders.order(num(p.get("orderId")));
        int type = num(p.get("orderType"));
        s.orders.paid(o, type);
        for (Map<String, Object> c : coupons) {
            if (p.get("redId") != null && num(c.get("id")) == num(p.get("redId"))) c.put("used", true);
        }
        redMoney.merge(num(p.get("userId")), -dbl(p.get("pack")), Double::sum);
        account(num(p.get("userId"))).beans += BEANS_PER_PAYMENT;
        Account w = account(num(o.get("userIds")));
        if (type == 1) {
            w.freeze += dbl(p.get("due"));
        } else {
            double prepay = 0;
            for (Map<String, Object> x : payments) {
                if (x.get("outTradeNo").equals(o.get("id") + "_1") && num(x.get("status")) == 2) prepay = dbl(x.get("due"));
            }
            double guarantee = dbl(o.get("quoteBudget"));
            w.freeze -= prepay;
            w.guarantee += guarantee;
            w.usable += prepay + dbl(p.get("due")) - guarantee;
        }
    }

    // ---- balance, rewards, withdrawals ----

    private Account account(int userId) {
        return accounts.computeIfAbsent(userId, k -> new Account());
    }

    private synchronized Object account(Server.Req r) {
        Account a = account(r.userId());
        Map<String, Object> card = defaultCard(r.userId());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("grossMoney", round(a.usable + a.freeze + a.guarantee));
        m.put("usableMoney", round(a.usable));
        m.put("freezeMoney", round(a.freeze));
        m.put("withdrawMoney", round(a.withdraw));
        m.put("guaranteeMoney", round(a.guarantee));
        m.put("cardNumber", card == null ? "" : card.get("accountNo"));
        m.put("imazamox", a.beans);
        return m;
    }

    /** RecommendReward: the users registered with this user's invite code and the rewards they bring. */
    private synchronized Map<String, Object> reward(Server.Req r) {
        List<Map<String, Object>> users = new ArrayList<>();
        double rebate = 0;
        for (Map<String, Object> u : s.accounts.users) {
            if (u.get("referrerId") == null || num(u.get("referrerId")) != r.userId()) continue;
            double spent = 0;
            for (Map<String, Object> p : payments) {
                if (num(p.get("userId")) == num(u.get("id")) && num(p.get("status")) == 2) spent += dbl(p.get("amount"));
            }
            rebate += spent * REBATE;
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", u.get("id"));
            b.put("nickName", u.get("nickName"));
            b.put("avatar", u.get("avatar"));
            b.put("mobile", u.get("mobile"));
            b.put("userType", Integer.valueOf(0).equals(u.get("terraceApprove")) ? 2 : 1);
            b.put("orderSum", round(spent));
            b.put("invitation", round(INVITE_REWARD + spent * REBATE));
            users.add(b);
        }
        double withdrawn = 0;
        for (Map<String, Object> d : deposits) {
            if (num(d.get("userId")) == r.userId() && num(d.get("accountType")) == 5 && num(d.get("status")) != 2) withdrawn += dbl(d.get("applyAmount"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("recommendedTotal", String.format("%.2f", users.size() * INVITE_REWARD));
        m.put("totalRebate", String.format("%.2f", rebate));
        m.put("count", users.size());
        m.put("invitation", round(users.size() * INVITE_REWARD + rebate - withdrawn));
        m.put("invitationWithdraw", round(withdrawn));
        m.put("userList", users);
        return m;
    }

    /** A withdrawal of the balance (accountType 2) or the reward wallet (5) to one of the user's cards. */
    private synchronized Object deposit(Server.Req r) {
        double amount = round(r.dbl("applyAmount", 0));
        int type = r.num("accountType", 2);
        Map<String, Object> card = myCard(r.userId(), r.num("accountId", 0));
        if (card == null) throw new Server.Refused("请选择提现银行卡");
        double min = s.catalogue.getAsJsonObject("withdrawalRule").get("minAmount").getAsDouble();
        if (amount < min) throw new Server.Refused("提现金额不能低于" + new DecimalFormat("0.##").format(min) + "元");
        double usable = type == 5 ? dbl(reward(r).get("invitation")) : account(r.userId()).usable;
        if (amount > usable + 0.001) throw new Server.Refused("提现金额超出可提现金额");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", deposits.size() + 1);
        d.put("userId", r.userId());
        d.put("accountType", type);
        d.put("applyAmount", amount);
        d.put("status", 0);
        d.put("accountNo", card.get("accountNo"));
        d.put("createTime", Catalogue.now());
        deposits.add(d);
        if (type != 5) {
            account(r.userId()).usable -= amount;
            account(r.userId()).withdraw += amount;
        }
        return null;
    }

    /** DepositLogBean: the user's withdrawals, newest first (0 审核中, 1 已到账, 2 已取消, 3 已驳回). */
    private synchronized Object depositLog(Server.Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : deposits) {
            if (num(d.get("userId")) != r.userId()) continue;
            Map<String, Object> b = new LinkedHashMap<>(d);
            b.remove("userId");
            b.remove("accountType");
            list.add(0, b);
        }
        return Catalogue.one("list", list);
    }

    /** Cancels one's withdrawal under review; the money goes back. */
    private synchronized Object cancelDeposit(Server.Req r) {
        for (Map<String, Object> d : deposits) {
            if (num(d.get("id")) != r.num("id", 0) || num(d.get("userId")) != r.userId()) continue;
            if (num(d.get("status")) != 0) throw new Server.Refused("该申请不能取消");
            d.put("status", 2);
            if (num(d.get("accountType")) != 5) {
                account(r.userId()).usable += dbl(d.get("applyAmount"));
                account(r.userId()).withdraw -= dbl(d.get("applyAmount"));
            }
            return null;
        }
        throw new Server.Refused("提现申请不存在");
    }

    // ---- bank cards ----

    private List<Map<String, Object>> myCards(int userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : cards) {
            if (num(c.get("userId")) == userId) list.add(c);
        }
        return list;
    }

    private Map<String, Object> myCard(int userId, int id) {
        for (Map<String, Object> c : myCards(userId)) {
            if (num(c.get("id")) == id) return c;
        }
        return null;
    }

    private synchronized Map<String, Object> defaultCard(int userId) {
        for (Map<String, Object> c : myCards(userId)) {
            if (num(c.get("isDefault")) == 1) return c;
        }
        return null;
    }

    private synchronized Object setDefaultCard(Server.Req r) {
        Map<String, Object> card = myCard(r.userId(), r.num("id", 0));
        if (card == null) throw new Server.Refused("银行卡不存在");
        for (Map<String, Object> c : myCards(r.userId())) c.put("isDefault", c == card ? 1 : 0);
        return null;
    }

    /** BankCardRequest of one of the user's cards. */
    private synchronized Object cardDetail(Server.Req r) {
        Map<String, Object> card = myCard(r.userId(), r.num("id", 0));
        if (card == null) throw new Server.Refused("银行卡不存在");
        Map<String, Object> m = new LinkedHashMap<>(card);
        m.remove("userId");
        m.remove("isDefault");
        m.put("accountType", 2);
        return m;
    }

    /** Adds a card (the first one becomes the default) or updates one of the user's cards. */
    private synchronized Object saveCard(Server.Req r, boolean update) {
        Map<String, Object> card = update ? myCard(r.userId(), r.num("id", 0)) : new LinkedHashMap<>();
        if (card == null) throw new Server.Refused("银行卡不存在");
        String[] keys = {"realName", "mobile", "accountNo", "remark", "imgUrl"};
        for (String k : keys) {
            if (r.str(k) == null || r.str(k).trim().isEmpty()) throw new Server.Refused("请填写完整的信息");
        }
        if (!update) {
            card.put("id", cards.isEmpty() ? 1 : num(cards.get(cards.size() - 1).get("id")) + 1);
            card.put("userId", r.userId());
            card.put("isDefault", myCards(r.userId()).isEmpty() ? 1 : 0);
            cards.add(card);
        }
        for (String k : keys) card.put(k, r.str(k).trim());
        return null;
    }

    /** Deletes one of the user's cards; when it was the default, the first remaining card is. */
    private synchronized Object deleteCard(Server.Req r) {
        Map<String, Object> card = myCard(r.userId(), r.num("id", 0));
        if (card == null) throw new Server.Refused("银行卡不存在");
        cards.remove(card);
        List<Map<String, Object>> left = myCards(r.userId());
        if (num(card.get("isDefault")) == 1 && !left.isEmpty()) left.get(0).put("isDefault", 1);
        return null;
    }

    // ---- helpers ----

    /** The user's own order, or refused. */
    private Map<String, Object> myOrder(Server.Req r, int id) {
        Map<String, Object> o = s.orders.order(id);
        if (o == null) throw new Server.Refused("订单不存在");
        if (num(o.get("publisherId")) != r.userId()) throw new Server.Refused("这不是您发布的订单");
        return o;
    }

    private static String enc(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String v) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(v.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

}
