/*
 * Backend stand-in: Content paths (see Server): the home page (craftsmen, articles and needs
 * nearby), home types, banners, rolling messages, news types, articles and their page, needs
 * nearby, and the daily sign-in with its red packets. A sign-in day is a date of the server's
 * clock; five days in a row make a cycle, a missed day starts a new one. Content keeps the
 * sign-in records; the money goes to Wallet (addRedPacket / packMoney).
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Content {
    private final Server s;
    /** userId -> sign-in records {id, date, day, redEnvelopes, createTime}, oldest first. */
    private final Map<Integer, List<Map<String, Object>>> signs = new HashMap<>();
    private int signIds;

    Content(Server s) {
        this.s = s;
        s.route("api/v1/home/home", false, this::home);
        s.route("api/v1/homeType/query", false, r -> Catalogue.one("list", Catalogue.list(s, "homeTypes")));
        s.route("api/v1/banner/details", false, this::banners);
        s.route("api/v1/rollingMessage/query", false, r -> Catalogue.list(s, "rollingMessages"));
        s.route("api/v1/newsType/query", false, r -> Catalogue.list(s, "newsTypes"));
        s.route("api/v1/news/query", false, this::articles);
        s.route("zhuangxiu/html/news-details.html", false, this::articlePage);
        s.route("api/v1/order/query", false, r -> Catalogue.one("list", needs(r)));
        s.route("api/v1/redPack/isEject", false, r -> r.user != null && !today(r.userId()) && Catalogue.num(r.user.get("isSign")) != 1);
        s.route("api/v1/user/redPack/query", true, this::signList);
        s.route("api/v1/redPack/sign", true, this::sign);
        s.route("api/v1/user/userRed/getPackList", true, this::packList);
    }

    private List<Map<String, Object>> needs(Server.Req r) {
        String district = r.str("districtId") == null ? "" : r.str("districtId");
        return s.orders.openNeeds(district, r.dbl("lat", 0), r.dbl("lon", 0));
    }

    /** Craftsmen of the district nearby, the latest articles and the open needs nearby. */
    private Object home(Server.Req r) {
        Map<String, String> filters = new HashMap<>();
        filters.put("districtId", r.str("districtId"));
        List<Map<String, Object>> workers = s.workers.nearby(filters, r.dbl("lat", 0), r.dbl("lon", 0));
        List<Map<String, Object>> needs = needs(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("workerList", workers.subList(0, Math.min(6, workers.size())));
        m.put("articleList", page(null, 1, 3));
        m.put("needList", needs.subList(0, Math.min(3, needs.size())));
        m.put("nearCount", needs.size());
        return m;
    }

    private Object banners(Server.Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : Catalogue.list(s, "banners")) {
            if (Catalogue.num(b.get("type")) == r.num("type", 1)) {
                b.remove("type");
                list.add(b);
            }
        }
        return Catalogue.one("list", list);
    }

    /** Articles newest first, of one news type when type is given (0 = all). */
    private List<Map<String, Object>> page(String type, int page, int pageSize) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> a : Catalogue.list(s, "articles")) {
            if (type == null || type.isEmpty() || type.equals("0") || String.valueOf(a.get("type")).equals(type)) {
                a.remove("content");
                a.remove("type");
                all.add(a);
            }
        }
        all.sort(Comparator.comparing((Map<String, Object> a) -> (String) a.get("createTime")).reversed());
        int from = Math.max(0, (page - 1) * pageSize);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + pageSize, all.size())));
    }

    private Object articles(Server.Req r) {
        return Catalogue.one("list", page(r.str("type"), r.num("page", 1), r.num("pageSize", 20)));
    }

    /** The article page the app's web view shows. */
    private Object articlePage(Server.Req r) {
        String body = "<p>文章不存在</p>";
        for (Map<String, Object> a : Catalogue.list(s, "articles")) {
            if (String.valueOf(a.get("id")).equals(r.str("id"))) {
                body = "<h3>" + html(a.get("theme")) + "</h3><p style=\"color:#999\">" + html(a.get("createTime"))
                        + "</p><p>" + html(a.get("content")) + "</p>";
            }
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>资讯详情</title></head><body>" + body + "</body></html>";
        return new Server.Raw("text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String html(Object o) {
        return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String date() {
        return Catalogue.now().substring(0, 10);
    }

    private synchronized Map<String, Object> last(int userId) {
        List<Map<String, Object>> list = signs.get(userId);
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Signed in today? */
    private boolean today(int userId) {
        Map<String, Object> last = last(userId);
        return last != null && date().equals(last.get("date"));
    }

    /** Was the last sign-in yesterday (the cycle goes on today)? */
    private static boolean yesterday(Map<String, Object> last) {
        return last != null && LocalDate.parse(date()).minusDays(1).toString().equals(last.get("date"));
    }

    /** The day of the cycle that today's sign-in is (1 after a finished cycle or a missed day). */
    private static int nextDay(Map<String, Object> last) {
        return yesterday(last) ? Catalogue.num(last.get("day")) % 5 + 1 : 1;
    }

    /** Today's state: the current cycle's signed days; isSign when yesterday finished a cycle. */
    private synchronized Object signList(Server.Req r) {
        Map<String, Object> last = last(r.userId());
        boolean signed = today(r.userId());
        List<Map<String, Object>> cycle = new ArrayList<>();
        if (signed || nextDay(last) > 1) {
            List<Map<String, Object>> list = signs.get(r.userId());
            for (Map<String, Object> e : list.subList(list.size() - Catalogue.num(last.get("day")), list.size())) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", e.get("id"));
                item.put("day", e.get("day"));
                item.put("redEnvelopes", e.get("redEnvelopes"));
                cycle.add(item);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("signed", signed);
        m.put("isSign", !signed && yesterday(last) && Catalogue.num(last.get("day")) == 5);
        m.put("list", cycle);
        return m;
    }

    private synchronized Object sign(Server.Req r) {
        int userId = r.userId();
        if (today(userId)) throw new Server.Refused("今日已签到");
        int day = nextDay(last(userId));
        double amount = s.catalogue.getAsJsonArray("signRewards").get(day - 1).getAsDouble();
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", ++signIds);
        e.put("date", date());
        e.put("day", day);
        e.put("redEnvelopes", amount);
        e.put("createTime", Catalogue.now());
        signs.computeIfAbsent(userId, k -> new ArrayList<>()).add(e);
        s.wallet.addRedPacket(userId, day, amount);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("big", amount);
        m.put("value", String.valueOf(day));
        return m;
    }

    /** The red packet money and the sign-in red packets, newest first. */
    private synchronized Object packList(Server.Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> e : signs.getOrDefault(r.userId(), new ArrayList<>())) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("createTime", e.get("createTime"));
            item.put("day", e.get("day"));
            item.put("redEnvelopes", e.get("redEnvelopes"));
            list.add(0, item);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("packMoney", s.wallet.packMoney(r.userId()));
        m.put("list", list);
        return m;
    }
}
