/*
 * Backend stand-in: Orders paths (see Server): publishing needs, quotes, hiring, completion, rating
 * and the order lists. An order is kept as the map the app reads as OrderDetailBean, plus
 * "publisherId", "invited" (craftsman ids invited to quote), "quotes" (ReplenishmentListBean maps)
 * and "comment" once rated. Employer statuses: 1 waiting for quotes, 2 price talk, 3 in service,
 * 9 finished by the craftsman, 4 to rate, 5 done, 6 cancelled.
 */
package backend;

import static backend.Catalogue.dbl;
import static backend.Catalogue.num;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Orders {
    private final Server s;
    final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> allComments = new ArrayList<>();
    private int quoteSeq;

    Orders(Server s) {
        this.s = s;
        for (Map<String, Object> seed : Catalogue.list(s, "seedOrders")) {
            Map<String, Object> u = s.accounts.byMobile((String) seed.remove("publisher"));
            Map<String, Object> o = newOrder((Integer) u.get("id"));
            // as PublishNeedActivity sends an untouched 项目备注
            seed.putIfAbsent("supplement", "{\"matter\":\"\",\"service\":1,\"period\":\"\",\"selQuality\":1,\"quality\":\"\",\"brand\":\"\"}");
            fill(o, Server.GSON.toJsonTree(seed).getAsJsonObject());
            orders.add(o);
        }
        s.route("api/v1/user/order/add", true, this::addOrder);
        s.route("api/v1/order/details", false, this::detail);
        s.route("api/v1/user/order/quote", true, this::offer);
        s.route("api/v1/user/order/cancelQuote", true, this::cancelOffer);
        s.route("api/v1/user/order/receiving", true, this::receive);
        s.route("api/v1/user/order/update", true, this::confirmEmploy);
        s.route("api/v1/user/order/cancel", true, this::cancelEmploy);
        s.route("api/v1/user/order/chargeback", true, this::cancelOrder);
        s.route("api/v1/user/order/query", true, r -> page(r, false));
        s.route("api/v1/user/order/querys", true, r -> page(r, true));
        s.route("api/v1/user/order/statistics", true, this::count);
        s.route("api/v1/user/order/finishProject", true, this::finishProject);
        s.route("api/v1/user/order/comment/add", true, this::addComment);
    }

    // ---- for other areas ----

    synchronized Map<String, Object> order(int id) {
        for (Map<String, Object> o : orders) {
            if ((Integer) o.get("id") == id) return o;
        }
        return null;
    }

    /** NeedBean.ListBean maps of the orders waiting for quotes, nearest first. */
    synchronized List<Map<String, Object>> openNeeds(String districtId, double lat, double lon) {
        List<Map<String, Object>> list = new ArrayList<>();
        String district = districtId == null ? "" : districtId.replaceAll("(00)+$", ""); // a city's id covers its districts
        for (Map<String, Object> o : orders) {
            if (num(o.get("status")) != 1) continue;
            if (!district.isEmpty() && !String.valueOf(o.get("districtId")).startsWith(district)) continue;
            Map<String, Object> u = s.accounts.byId(num(o.get("publisherId")));
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("id", o.get("id"));
            n.put("avatar", u.get("avatar"));
            n.put("nickName", u.get("nickName"));
            n.put("distance", String.format("%.2f", Workers.distance(lat, lon, dbl(o.get("lat")), dbl(o.get("lon")))));
            n.put("budget", o.get("budget"));
            n.put("orderTitle", o.get("orderTitle"));
            n.put("site", o.get("site"));
            n.put("typeName", o.get("typeName"));
            n.put("lat", o.get("lat"));
            n.put("lon", o.get("lon"));
            List<Map<String, Object>> imgs = new ArrayList<>();
            for (Object i : (List<?>) o.get("imgList")) {
                Map<String, Object> img = new LinkedHashMap<>();
                img.put("type", 0);
                img.put("imgUrl", ((Map<?, ?>) i).get("imgUrl"));
                imgs.add(img);
            }
            n.put("orderImgList", imgs);
            list.add(n);
        }
        list.sort(Comparator.comparingDouble(n -> Double.parseDouble((String) n.get("distance"))));
        return list;
    }

    /** EvaluateBean.ListBean maps of the comments on a craftsman, newest first. */
    synchronized List<Map<String, Object>> comments(int workerId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : allComments) {
            if (num(c.get("workerId")) != workerId) continue;
            Map<String, Object> e = new LinkedHashMap<>();
            for (String k : new String[]{"id", "nickName", "avatar", "rank", "comment", "createTime"}) e.put(k, c.get(k));
            list.add(0, e);
        }
        return list;
    }

    /** A payment was made: 1 the prepay after confirmEmploy (2 -> 3), 2 the settlement (3 or 9 -> 4). */
    synchronized void paid(Map<String, Object> order, int orderType) {
        int st = num(order.get("status"));
        if (orderType == 1 && st == 2) order.put("status", 3);
        if (orderType == 2 && (st == 3 || st == 9)) order.put("status", 4);
    }

    /** What a payment of this type costs: the prepay (margin) for 1, the rest of the budget for 2. */
    synchronized double amountDue(Map<String, Object> order, int orderType) {
        double margin = dbl(order.get("margin"));
        return orderType == 1 ? margin : dbl(order.get("budget")) - margin;
    }

    // ---- paths ----

    private synchronized Object addOrder(Server.Req r) {
        JsonObject j = r.json == null ? new JsonObject() : r.json;
        Map<String, Object> o;
        boolean first = true, again = j.has("id") && !j.get("id").isJsonNull();
        for (Map<String, Object> x : orders) {
            if (num(x.get("publisherId")) == r.userId()) first = false;
        }
        if (again) {
            o = mine(r, j.get("id").getAsInt());
            if (num(o.get("status")) != 6) throw new Server.Refused("只有已取消的订单可以重新发布");
            first = false;
        } else {
            o = newOrder(r.userId());
        }
        if (blank(j, "orderTitle") || blank(j, "site") || blank(j, "phone") || blank(j, "budget") || blank(j, "districtId")) {
            throw new Server.Refused("请填写完整信息");
        }
        if (typeName(j.has("type") ? j.get("type").getAsInt() : 0) == null) throw new Server.Refused("请选择工种");
        String[] q = quote(j);
        if (!q[0].isEmpty() && (Double.parseDouble(q[0]) < 5 || Double.parseDouble(q[0]) > 10)) {
            throw new Server.Refused("请输入5-10之间的数值");
        }
        fill(o, j);
        if (!again) {
            orders.add(o);
        } else {
            o.put("status", 1);
            o.put("userIds", 0);
            o.put("margin", 0.0);
            o.put("quotes", new ArrayList<>());
            o.put("invited", new ArrayList<>());
            o.put("finishImgList", new ArrayList<>());
            o.put("createTime", Catalogue.now());
        }
        Map<String, Object> back = new LinkedHashMap<>();
        back.put("orderId", o.get("id"));
        back.put("boo", first);
        back.put("workerId", o.get("type"));
        return back;
    }

    private synchronized Object detail(Server.Req r) {
        Map<String, Object> o = order(r.num("id", 0));
        if (o == null) throw new Server.Refused("订单不存在");
        Map<String, Object> me = r.user;
        int oneself = me == null ? 2 : num(me.get("id")) == num(o.get("publisherId")) ? 0 : quoteOf(o, num(me.get("id"))) != null ? 1 : 2;
        Map<String, Object> d = new LinkedHashMap<>(o);
        for (String k : new String[]{"publisherId", "invited", "quotes", "comment", "finishRemark"}) d.remove(k);
        d.put("oneself", oneself);
        d.put("status", oneself == 1 ? statusFor(o, num(me.get("id"))) : o.get("status"));
        Map<String, Object> p = s.accounts.byId(num(o.get("publisherId")));
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("id", p.get("id"));
        dto.put("nickName", p.get("nickName"));
        dto.put("mobile", p.get("mobile"));
        d.put("userDTO", dto);
        List<Map<String, Object>> quotes = new ArrayList<>();
        for (Map<String, Object> q : quotes(o)) {
            Map<String, Object> v = new LinkedHashMap<>(q);
            Map<String, Object> w = s.accounts.byId(num(q.get("userId")));
            Map<String, Object> en = new LinkedHashMap<>();
            en.put("id", w.get("id"));
            en.put("avatar", w.get("avatar"));
            en.put("realName", w.get("realName"));
            en.put("typeName", w.get("typeName"));
            en.put("mobile", w.get("mobile"));
            en.put("rank", w.get("rank") == null ? 0.0 : w.get("rank"));
            en.put("distance", w.get("lat") == null ? 0.0 : Workers.distance(dbl(w.get("lat")), dbl(w.get("lon")), dbl(o.get("lat")), dbl(o.get("lon"))));
            en.put("workingYear", Catalogue.years((String) w.get("working")));
            en.put("alternative", w.get("alternative") == null ? 0 : w.get("alternative"));
            v.put("userEnDTO", en);
            quotes.add(v);
        }
        d.put("replenishmentList", quotes);
        return d;
    }

    private synchronized Object offer(Server.Req r) {
        Map<String, Object> o = order(r.num("orderId", 0));
        if (o == null) throw new Server.Refused("订单不存在");
        if (!Integer.valueOf(0).equals(r.user.get("terraceApprove"))) throw new Server.Refused("通过工匠认证后才能报价");
        if (num(o.get("publisherId")) == r.userId()) throw new Server.Refused("不能给自己的订单报价");
        if (num(o.get("status")) != 1) throw new Server.Refused("该订单已结束报价");
        if (quoteOf(o, r.userId()) != null) throw new Server.Refused("您已经报过价了");
        double budget = r.dbl("budget", 0), second = r.dbl("secondAmount", 0);
        if (budget <= 0 && second <= 0) throw new Server.Refused("价格最少输入一项");
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("id", ++quoteSeq);
        q.put("orderId", o.get("id"));
        q.put("userId", r.userId());
        if (budget > 0) q.put("budget", budget);
        if (second > 0) q.put("secondAmount", second);
        q.put("remark", r.str("remark") == null ? "" : r.str("remark"));
        q.put("unit", r.str("unit") == null ? "" : r.str("unit"));
        q.put("createTime", Catalogue.now());
        q.put("status", 1);
        quotes(o).add(q);
        return null;
    }

    private synchronized Object cancelOffer(Server.Req r) {
        Map<String, Object> o = order(r.num("id", 0));
        Map<String, Object> q = o == null ? null : quoteOf(o, r.userId());
        if (q == null) throw new Server.Refused("您没有给该订单报价");
        if (num(o.get("status")) != 1) throw new Server.Refused("该订单已结束报价，不能取消报价");
        quotes(o).remove(q);
        return null;
    }

    /** The employer picks a quote to talk price with ("谈价"). */
    private synchronized Object receive(Server.Req r) {
        Map<String, Object> o = mine(r, r.num("id", 0));
        if (num(o.get("status")) != 1) throw new Server.Refused("该订单已结束报价");
        for (Map<String, Object> q : quotes(o)) {
            if (num(q.get("id")) == r.num("replenishmentId", 0)) {
                q.put("status", 2);
                o.put("status", 2);
                o.put("userIds", q.get("userId"));
                return null;
            }
        }
        throw new Server.Refused("报价不存在");
    }

    /** The employer confirms the final price, prepay and warranty; no prepay starts the service at once. */
    private synchronized Object confirmEmploy(Server.Req r) {
        Map<String, Object> o = mine(r, r.num("id", 0));
        if (num(o.get("status")) != 2) throw new Server.Refused("当前订单不能确认雇佣");
        if (r.str("budget") == null) throw new Server.Refused("请填写完整信息");
        double budget = r.dbl("budget", 0), margin = r.dbl("margin", 0);
        if (budget < 0 || margin < 0 || margin > budget) throw new Server.Refused("请输入正确的金额");
        if (margin < budget * 0.1) throw new Server.Refused("预付款必须大于等于最终价格的10%");
        String[] q = quote(r.json);
        o.put("budget", budget);
        o.put("margin", margin);
        o.put("supplement", r.str("supplement") == null ? "" : r.str("supplement"));
        o.put("quantities", r.str("quantities") == null ? "" : r.str("quantities"));
        putQuote(o, q);
        if (margin == 0) o.put("status", 3);
        return null;
    }

    /** The employer drops the chosen craftsman: the order waits for quotes again. */
    private synchronized Object cancelEmploy(Server.Req r) {
        Map<String, Object> o = mine(r, r.num("id", 0));
        if (num(o.get("status")) != 2) throw new Server.Refused("当前订单不能取消雇佣");
        for (Map<String, Object> q : quotes(o)) q.put("status", 1);
        o.put("status", 1);
        o.put("userIds", 0);
        return null;
    }

    private synchronized Object cancelOrder(Server.Req r) {
        Map<String, Object> o = mine(r, r.num("id", 0));
        int st = num(o.get("status"));
        if (st != 1 && st != 2) throw new Server.Refused("服务已开始，不能取消订单");
        o.put("status", 6);
        return null;
    }

    /** OrderBean: the employer's orders (worker false) or the orders the craftsman quoted on, one page. */
    private synchronized Object page(Server.Req r, boolean worker) {
        String want = r.str("status");
        int page = r.num("page", 1), size = r.num("pageSize", 20);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Map<String, Object> o = orders.get(i);
            if (worker ? quoteOf(o, r.userId()) == null : num(o.get("publisherId")) != r.userId()) continue;
            int st = worker ? statusFor(o, r.userId()) : num(o.get("status"));
            if (want != null && !want.isEmpty() && !want.equals(String.valueOf(st)) && !(want.equals("3") && st == 9)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"id", "type", "budget", "margin", "userIds", "orderTitle", "orderNo", "phone", "site", "startWork"}) {
                m.put(k, o.get(k));
            }
            m.put("status", st);
            m.put("replenishmentCount", quotes(o).size());
            rows.add(m);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("list", rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
        return bean;
    }

    /**
     * OrderCount for the Mine tab's labels: replenishmentCount = my published orders still taking
     * quotes (竞价中的订单), orderCount = all my published orders (我发布的订单), orderCounts = the
     * orders I quoted on (我的抢单).
     */
    private synchronized Object count(Server.Req r) {
        int bidding = 0, published = 0, quoted = 0;
        for (Map<String, Object> o : orders) {
            if (num(o.get("publisherId")) == r.userId()) {
                published++;
                if (num(o.get("status")) == 1) bidding++;
            }
            if (quoteOf(o, r.userId()) != null) quoted++;
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("replenishmentCount", bidding);
        c.put("orderCount", published);
        c.put("orderCounts", quoted);
        return c;
    }

    /** The chosen craftsman reports the service finished, with photos. */
    private synchronized Object finishProject(Server.Req r) {
        Map<String, Object> o = order(r.num("id", 0));
        if (o == null) throw new Server.Refused("订单不存在");
        if (num(o.get("userIds")) != r.userId()) throw new Server.Refused("只有中标师傅可以确认完工");
        if (num(o.get("status")) != 3) throw new Server.Refused("当前订单不能确认完工");
        String imgs = r.str("finishImgs");
        if (imgs == null || imgs.trim().isEmpty()) throw new Server.Refused("请上传完工照片");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String u : imgs.split(",")) {
            if (u.trim().isEmpty()) continue;
            Map<String, Object> img = new LinkedHashMap<>();
            img.put("imgUrl", u.trim());
            list.add(img);
        }
        o.put("finishImgList", list);
        o.put("finishRemark", r.str("finishRemark") == null ? "" : r.str("finishRemark"));
        o.put("status", 9);
        return null;
    }

    /** The employer rates the craftsman of a settled order; his rank becomes the average of his comments. */
    private synchronized Object addComment(Server.Req r) {
        Map<String, Object> o = mine(r, r.num("orderId", 0));
        if (num(o.get("status")) != 4) throw new Server.Refused("当前订单不能评价");
        double rank = r.dbl("rank", 0);
        if (rank <= 0) throw new Server.Refused("请为师傅打分");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", allComments.size() + 1);
        c.put("orderId", o.get("id"));
        c.put("workerId", o.get("userIds"));
        c.put("rank", rank);
        c.put("label", r.str("label") == null ? "" : r.str("label"));
        c.put("comment", r.str("comment") == null ? "" : r.str("comment"));
        List<Object> imgs = new ArrayList<>();
        JsonElement e = r.json == null ? null : r.json.get("commentImgList");
        if (e != null && e.isJsonArray()) {
            for (JsonElement i : e.getAsJsonArray()) imgs.add(i.getAsJsonObject().get("imgUrl").getAsString());
        }
        c.put("imgs", imgs);
        c.put("createTime", Catalogue.now());
        c.put("nickName", r.user.get("nickName"));
        c.put("avatar", r.user.get("avatar"));
        allComments.add(c);
        o.put("comment", c);
        o.put("status", 5);
        Map<String, Object> w = s.accounts.byId(num(o.get("userIds")));
        double sum = 0;
        int n = 0;
        for (Map<String, Object> x : allComments) {
            if (num(x.get("workerId")) == num(o.get("userIds"))) {
                sum += dbl(x.get("rank"));
                n++;
            }
        }
        w.put("rank", Math.round(sum / n * 10) / 10.0);
        w.put("alternative", (w.get("alternative") == null ? 0 : num(w.get("alternative"))) + 1);
        return null;
    }

    // ---- helpers ----

    private Map<String, Object> newOrder(int publisherId) {
        Map<String, Object> o = new LinkedHashMap<>();
        int id = orders.size() + 1;
        o.put("id", id);
        o.put("status", 1);
        o.put("userIds", 0);
        o.put("orderNo", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id));
        o.put("createTime", Catalogue.now());
        o.put("warranty", "");
        o.put("percent", "");
        o.put("supplement", "");
        o.put("margin", 0.0);
        o.put("quoteBudget", 0.0);
        o.put("imgList", new ArrayList<>());
        o.put("finishImgList", new ArrayList<>());
        o.put("publisherId", publisherId);
        o.put("invited", new ArrayList<>());
        o.put("quotes", new ArrayList<>());
        return o;
    }

    /** Copies the AddOrderRequest fields into an order. */
    private void fill(Map<String, Object> o, JsonObject j) {
        for (String k : new String[]{"orderTitle", "site", "phone", "quantities", "supplement"}) {
            o.put(k, blank(j, k) ? "" : j.get(k).getAsString());
        }
        String start = blank(j, "startWork") ? "" : j.get("startWork").getAsString();
        o.put("startWork", start.isEmpty() || start.length() > 10 ? start : start + " 00:00:00");
        o.put("budget", j.get("budget").getAsDouble());
        int type = j.has("type") ? j.get("type").getAsInt() : 0;
        o.put("type", type);
        o.put("typeName", typeName(type));
        int district = Integer.parseInt(j.get("districtId").getAsString());
        o.put("districtId", district);
        String[] names = Catalogue.area(String.valueOf(district));
        o.put("provinceName", names == null ? "" : names[0]);
        o.put("cityName", names == null ? "" : names[1]);
        o.put("lat", blank(j, "lat") ? 0.0 : j.get("lat").getAsDouble());
        o.put("lon", blank(j, "lon") ? 0.0 : j.get("lon").getAsDouble());
        List<Map<String, Object>> imgs = new ArrayList<>();
        if (j.has("orderImgList") && j.get("orderImgList").isJsonArray()) {
            for (JsonElement i : j.getAsJsonArray("orderImgList")) {
                Map<String, Object> img = new LinkedHashMap<>();
                img.put("imgUrl", i.getAsJsonObject().get("imgUrl").getAsString());
                imgs.add(img);
            }
        }
        o.put("imgList", imgs);
        putQuote(o, quote(j));
    }

    /** The warranty quote {percent, warranty} of a request: both or neither ("" when none). */
    private static String[] quote(JsonObject j) {
        JsonObject q = j != null && j.has("quoteDTO") && j.get("quoteDTO").isJsonObject() ? j.getAsJsonObject("quoteDTO") : new JsonObject();
        String percent = blank(q, "percent") ? "" : q.get("percent").getAsString().trim();
        String warranty = blank(q, "warranty") ? "" : q.get("warranty").getAsString().trim();
        if (!percent.isEmpty() && Double.parseDouble(percent) == 0 && warranty.isEmpty()) percent = "";
        if (percent.isEmpty() != warranty.isEmpty()) throw new Server.Refused("请同时填写保修天数和保修金比例或都不填");
        return new String[]{percent, warranty};
    }

    /** Stores the warranty days and percent; quoteBudget is the warranty deposit they make. */
    private static void putQuote(Map<String, Object> o, String[] q) {
        o.put("percent", q[0]);
        o.put("warranty", q[1]);
        o.put("quoteBudget", q[0].isEmpty() ? 0.0 : Math.round(dbl(o.get("budget")) * Double.parseDouble(q[0])) / 100.0);
    }

    /** The employer's own order, or refused. */
    private Map<String, Object> mine(Server.Req r, int id) {
        Map<String, Object> o = order(id);
        if (o == null) throw new Server.Refused("订单不存在");
        if (num(o.get("publisherId")) != r.userId()) throw new Server.Refused("这不是您发布的订单");
        return o;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> quotes(Map<String, Object> o) {
        return (List<Map<String, Object>>) o.get("quotes");
    }

    private static Map<String, Object> quoteOf(Map<String, Object> o, int userId) {
        for (Map<String, Object> q : quotes(o)) {
            if (num(q.get("userId")) == userId) return q;
        }
        return null;
    }

    /** The status a craftsman who quoted sees: 6 once another was chosen or the order was cancelled. */
    private static int statusFor(Map<String, Object> o, int userId) {
        int st = num(o.get("status"));
        return st != 1 && num(o.get("userIds")) != userId ? 6 : st;
    }

    private String typeName(int type) {
        for (Map<String, Object> w : Catalogue.list(s, "workTypes")) {
            if (num(w.get("id")) == type) return (String) w.get("typeName");
        }
        return null;
    }

    private static boolean blank(JsonObject j, String k) {
        return j == null || !j.has(k) || j.get(k).isJsonNull() || (j.get(k).isJsonPrimitive() && j.get(k).getAsString().trim().isEmpty());
    }

}
