/*
 * Backend stand-in: Workers paths (see Server): work types, craftsmen nearby, a craftsman's details
 * and evaluations, invitations to quote, craftsman applications (kept on the user map, reviewed by
 * the stand-in's staff through review) and the service QR code.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

class Workers {
    private final Server s;
    private String qrUrl;

    Workers(Server s) {
        this.s = s;
        s.route("api/v1/worker/type/query", false, r -> Catalogue.list(s, "workTypes"));
        s.route("api/v1/user/verify/getNearby", false, this::nearbyPage);
        s.route("api/v1/details", false, this::detail);
        s.route("api/v1/user/order/comment/query", false, r -> Catalogue.one("list", s.orders.comments(r.num("userIds", 0))));
        s.route("api/v1/user/invite", true, this::invite);
        s.route("api/v1/user/worker/add", true, this::apply);
        s.route("api/v1/serviceSlogan/query", false, r -> Catalogue.list(s, "serviceSlogans"));
        s.route("api/v1/remarks", false, r -> s.catalogue.get("remarks").getAsString());
        s.route("api/v1/home/getServerQrcode", false, r -> serviceQr());
    }

    /** The stand-in's staff review of an applicant: 0 approves, 3 rejects (tests reach it through Server.review). */
    void review(String mobile, int terraceApprove) {
        Map<String, Object> u = s.accounts.byMobile(mobile);
        synchronized (s.accounts) {
            if (u.get("idNumber") == null) throw new IllegalStateException("no application");
            u.put("terraceApprove", terraceApprove);
        }
    }

    /** Approved craftsmen as WorkerBean.ListBean maps, filtered by districtId, workerId, distances and sorted by orders. */
    List<Map<String, Object>> nearby(Map<String, String> filters, double lat, double lon) {
        String district = filters.get("districtId") == null ? "" : filters.get("districtId").replaceAll("(00)+$", "");
        Set<Integer> types = types(filters.get("workerId"));
        String km = filters.get("distances");
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (s.accounts) {
            for (Map<String, Object> u : s.accounts.users) {
                if (!Integer.valueOf(0).equals(u.get("terraceApprove")) || u.get("lat") == null) continue;
                if (!district.isEmpty() && !String.valueOf(u.get("districtId")).startsWith(district)) continue;
                if (types != null && (u.get("workerId") == null || !types.contains(Catalogue.num(u.get("workerId"))))) continue;
                double d = distance(lat, lon, ((Number) u.get("lat")).doubleValue(), ((Number) u.get("lon")).doubleValue());
                if (km != null && !km.isEmpty() && d > Double.parseDouble(km)) continue;
                Map<String, Object> w = new LinkedHashMap<>();
                w.put("id", u.get("id"));
                w.put("avatar", u.get("avatar"));
                w.put("realName", u.get("realName"));
                w.put("typeName", u.get("typeName"));
                w.put("distance", d);
                w.put("rank", u.get("rank") == null ? 0.0 : u.get("rank"));
                w.put("alternative", u.get("alternative") == null ? 0 : u.get("alternative"));
                list.add(w);
            }
        }
        String asked = String.valueOf(filters.get("orders"));
        String order = asked.matches("(rank|alternative|distance) (asc|desc)") ? asked : "rank desc";
        String key = order.split(" ")[0];
        Comparator<Map<String, Object>> c = Comparator.comparingDouble(m -> ((Number) m.get(key)).doubleValue());
        list.sort(order.endsWith("desc") ? c.reversed() : c);
        return list;
    }

    /** The work type ids a filter matches: itself and, when top level, its children (null: no filter). */
    private Set<Integer> types(String wanted) {
        if (wanted == null || wanted.isEmpty()) return null;
        int id = (int) Double.parseDouble(wanted);
        Set<Integer> set = new HashSet<>();
        set.add(id);
        for (Map<String, Object> w : Catalogue.list(s, "workTypes")) {
            if (Catalogue.num(w.get("parentId")) == id) set.add(Catalogue.num(w.get("id")));
        }
        return set;
    }

    /** Great-circle distance in km, 2 decimals. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return Math.round(12742 * Math.asin(Math.sqrt(a)) * 100) / 100.0;
    }

    private Object nearbyPage(Server.Req r) {
        Map<String, String> filters = new HashMap<>(r.params);
        List<Map<String, Object>> all = nearby(filters, r.dbl("lat", 0), r.dbl("lon", 0));
        int size = Math.max(1, r.num("pageSize", 20));
        int from = Math.max(0, (r.num("page", 1) - 1) * size);
        return Catalogue.one("list", new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
    }

    private Object detail(Server.Req r) {
        Map<String, Object> u = s.accounts.byId(r.num("id", 0));
        if (u == null || !Integer.valueOf(0).equals(u.get("terraceApprove"))) throw new Server.Refused("该师傅不存在");
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : new String[]{"id", "avatar", "realName", "typeName", "mobile", "gender", "direct", "deputy",
                "education", "experience", "cultivate", "abstracts", "slogan"}) {
            d.put(k, u.get(k));
        }
        d.put("rank", u.get("rank") == null ? 0.0 : u.get("rank"));
        d.put("alternative", u.get("alternative") == null ? 0 : u.get("alternative"));
        d.put("workingYear", Catalogue.years((String) u.get("working")));
        List<Map<String, Object>> imgs = new ArrayList<>();
        if (u.get("imgList") != null) {
            for (Object o : (List<?>) u.get("imgList")) {
                Map<?, ?> i = (Map<?, ?>) o;
                if (Catalogue.num(i.get("type")) == 3) imgs.add(Catalogue.one("imgUrl", i.get("imgUrl")));
            }
        }
        d.put("imgList", imgs);
        return d;
    }

    /** The employer invites a craftsman to quote on one of his own orders waiting for quotes. */
    private Object invite(Server.Req r) {
        int workerId = r.num("userId", 0);
        Map<String, Object> w = s.accounts.byId(workerId);
        if (w == null || !Integer.valueOf(0).equals(w.get("terraceApprove"))) throw new Server.Refused("该师傅不存在");
        if (workerId == r.userId()) throw new Server.Refused("不能邀请自己报价");
        synchronized (s.orders) {
            Map<String, Object> o = s.orders.order(r.num("orderId", 0));
            if (o == null || Catalogue.num(o.get("publisherId")) != r.userId()) throw new Server.Refused("订单不存在");
            if (Catalogue.num(o.get("status")) != 1) throw new Server.Refused("该订单已不在报价中");
            @SuppressWarnings("unchecked")
            List<Object> invited = (List<Object>) o.get("invited");
            if (invited.contains(workerId)) throw new Server.Refused("已邀请过该师傅");
            invited.add(workerId);
        }
        return null;
    }

    /** A craftsman application: kept on the user map, then under review (terraceApprove 2). */
    private Object apply(Server.Req r) {
        Map<String, Object> u = r.user;
        synchronized (s.accounts) {
            Object state = u.get("terraceApprove");
            if (Integer.valueOf(0).equals(state)) throw new Server.Refused("您已经申请成为工匠了，请勿重复申请");
            if (Integer.valueOf(2).equals(state)) throw new Server.Refused("工匠申请正在审核中，请耐心等待");
            String name = r.str("realName"), idNumber = r.str("idNumber");
            if (empty(name) || empty(idNumber)) throw new Server.Refused("请填写全部信息");
            if (!idNumber.matches("\\d{17}[\\dXx]|\\d{15}")) throw new Server.Refused("身份证号格式不正确");
            Map<String, Object> type = null;
            for (Map<String, Object> t : Catalogue.list(s, "workTypes")) {
                if (Catalogue.num(t.get("id")) == r.num("workerId", -1)) type = t;
            }
            String[] names = Catalogue.area(r.str("districtId"));
            String provinces = names == null ? null : names[0] + names[1] + names[2];
            for (String k : new String[]{"direct", "regions", "working", "experience", "abstracts", "education", "slogan", "lat", "lon"}) {
                if (empty(r.str(k))) type = null;
            }
            if (type == null || provinces == null) throw new Server.Refused("请填写完整信息");
            for (String k : new String[]{"direct", "deputy", "regions", "working", "slogan", "cultivate", "experience",
                    "abstracts", "education"}) {
                u.put(k, r.str(k) == null ? "" : r.str(k));
            }
            u.put("realName", name);
            u.put("idNumber", idNumber);
            u.put("workerId", type.get("id"));
            u.put("typeName", type.get("typeName"));
            u.put("districtId", r.num("districtId", 0));
            u.put("provinces", provinces);
            u.put("lat", r.dbl("lat", 0));
            u.put("lon", r.dbl("lon", 0));
            List<Map<String, Object>> own = images(r.json == null ? null : r.json.get("userImgList"));
            List<Map<String, Object>> all = new ArrayList<>(own);
            for (Map<String, Object> i : images(r.json == null ? null : r.json.get("imgList"))) {
                if (Catalogue.num(i.get("type")) == 3) all.add(i);
            }
            u.put("userImgList", own);
            u.put("imgList", all);
            u.put("terraceApprove", 2);
        }
        return null;
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** ImageUrlBean maps {type, imgUrl} of a JSON list. */
    private static List<Map<String, Object>> images(JsonElement e) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (e == null || !e.isJsonArray()) return list;
        for (JsonElement i : (JsonArray) e) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", i.getAsJsonObject().get("type").getAsInt());
            m.put("imgUrl", i.getAsJsonObject().get("imgUrl").getAsString());
            list.add(m);
        }
        return list;
    }

    /** URL of a PNG QR code of the service contact, made once and served from the stand-in's files. */
    private synchronized String serviceQr() throws Exception {
        if (qrUrl == null) {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix m = new QRCodeWriter().encode("工人宝客服：入驻审核进度请咨询客服", BarcodeFormat.QR_CODE, 300, 300, hints);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            qrUrl = s.store("service_qrcode.png", out.toByteArray());
        }
        return qrUrl;
    }
}
