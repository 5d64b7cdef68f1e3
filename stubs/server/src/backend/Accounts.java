/*
 * Backend stand-in: accounts, SMS codes and sessions. A user is kept as the map that the app reads
 * as UserDetailBean; passwords and codes stay out of it. An SMS code is written to the log and kept
 * in memory; the invite code a user shares is the user's mobile. Also the profile, password, push
 * settings, closing an account, the invite QR code, the agreement list, feedback (kept per user)
 * and the version the app checks against.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

class Accounts {
    /** The invite link InviteCodeActivity shares; the QR code encodes the same link. */
    static final String INVITE_LINK = "https://www.workerapp.example/zhuangxiu/html/wx/appRecommend.html?inviteCode=";
    /** Profile fields updateUser may change (the rest, like id, mobile and approval, it keeps). */
    private static final String[] PROFILE = {"avatar", "nickName", "gender", "provinceId", "cityId", "districtId",
            "provinces", "regions", "deputy", "direct", "experience", "cultivate", "abstracts", "imgList"};
    private final Server s;
    final List<Map<String, Object>> users = new ArrayList<>();
    /** Closed accounts: they can't log in and their mobile is free again. */
    private final List<Map<String, Object>> closed = new ArrayList<>();
    final Map<Integer, String> passwords = new ConcurrentHashMap<>();
    final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    /** userId -> the feedback the user sent, oldest first. */
    final Map<Integer, List<Map<String, Object>>> feedback = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private int lastId;

    Accounts(Server s) {
        this.s = s;
        s.route("api/v1/user/verify/getMobileCode", false, this::sendCode);
        s.route("api/v1/user/verify/register", false, this::register);
        s.route("api/v1/user/verify/login", false, this::login);
        s.route("api/v1/user/details", true, r -> r.user);
        s.route("api/v1/user/getDetail", true, r -> r.user);
        s.route("api/v1/user/update", true, this::update);
        s.route("api/v1/user/changePassword", true, this::changePassword);
        s.route("api/v1/user/upPush", true, this::upPush);
        s.route("api/v1/user/deleteUser", true, this::delete);
        s.route("api/v1/user/verify/appGetQrCode", false, this::qrCode);
        s.route("api/v1/slogan", false, r -> s.catalogue.get("slogan").getAsString());
        s.route("api/v1/agreement/query", false, r -> Catalogue.one("list", Catalogue.list(s, "agreements")));
        s.route("api/v1/user/complaint/type", true, r -> Catalogue.list(s, "feedbackTypes"));
        s.route("api/v1/user/complaint/add", true, this::postFeedback);
        s.route("api/v1/home/getVersion", false, r -> s.catalogue.get("version"));
        for (Map<String, Object> seed : Catalogue.list(s, "seedUsers")) {
            Map<String, Object> u = newUser((String) seed.remove("mobile"), (String) seed.remove("password"), null);
            u.putAll(seed);
        }
    }

    synchronized Map<String, Object> byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : byId(id);
    }

    /** Also finds a closed account, so the orders and comments that name it still read. */
    synchronized Map<String, Object> byId(int id) {
        for (List<Map<String, Object>> list : Arrays.asList(users, closed)) {
            for (Map<String, Object> u : list) {
                if ((Integer) u.get("id") == id) return u;
            }
        }
        return null;
    }

    synchronized Map<String, Object> byMobile(String mobile) {
        for (Map<String, Object> u : users) {
            if (u.get("mobile").equals(mobile)) return u;
        }
        return null;
    }

    /** The last SMS code sent to a mobile, as the log shows it. */
    String lastCode(String mobile) {
        return codes.get(mobile);
    }

    private Object sendCode(Server.Req r) {
        String mobile = r.str("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Server.Refused("手机号格式不正确");
        if (r.str("rid") == null || r.str("rid").isEmpty()) throw new Server.Refused("请先完成验证");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return null;
    }

    private void checkCode(String mobile, String code) {
        if (code == null || code.isEmpty() || !code.equals(codes.get(mobile))) throw new Server.Refused("验证码错误");
        codes.remove(mobile);
    }

    private synchronized Object register(Server.Req r) {
        String mobile = r.str("mobile");
        String password = r.str("password");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Server.Refused("手机号格式不正确");
        if (password == null || password.isEmpty()) throw new Server.Refused("密码不能为空");
        checkCode(mobile, r.str("verify"));
        if (byMobile(mobile) != null) throw new Server.Refused("该手机号已注册");
        String invite = r.str("inviteCode");
        Map<String, Object> referrer = invite == null || invite.isEmpty() ? null : byMobile(invite);
        if (invite != null && !invite.isEmpty() && referrer == null) throw new Server.Refused("邀请码不存在");
        newUser(mobile, password, referrer);
        return null;
    }

    private Map<String, Object> newUser(String mobile, String password, Map<String, Object> referrer) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", ++lastId);
        u.put("mobile", mobile);
        u.put("nickName", "用户" + mobile.substring(7));
        u.put("avatar", "");
        u.put("gender", "0");
        u.put("terraceApprove", 1);
        u.put("isPush", 0);
        u.put("isSign", 0);
        u.put("userType", 1);
        u.put("createTime", Catalogue.now());
        u.put("imgList", new ArrayList<>());
        u.put("userImgList", new ArrayList<>());
        if (referrer != null) u.put("referrerId", referrer.get("id"));
        users.add(u);
        passwords.put((Integer) u.get("id"), password);
        return u;
    }

    private synchronized Object login(Server.Req r) {
        Map<String, Object> u = byMobile(r.str("mobile"));
        if (u == null) throw new Server.Refused("账号不存在");
        if (r.str("verify") != null) {
            checkCode((String) u.get("mobile"), r.str("verify"));
        } else if (!String.valueOf(r.str("password")).equals(passwords.get((Integer) u.get("id")))) {
            throw new Server.Refused("密码错误");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, (Integer) u.get("id"));
        Map<String, Object> answer = new LinkedHashMap<>(u);
        answer.put("tokenId", token);
        return answer;
    }

    /** Ends every session of a user: its tokens are no longer known. */
    private void endSessions(int userId) {
        tokens.values().removeIf(id -> id == userId);
    }

    /** Takes the profile fields the body carries (a field left out keeps its value). */
    private synchronized Object update(Server.Req r) {
        if (r.json == null) throw new Server.Refused("参数错误");
        if (r.str("nickName") != null && r.str("nickName").trim().isEmpty()) throw new Server.Refused("昵称不能为空");
        for (String key : PROFILE) {
            JsonElement v = r.json.get(key);
            if (v == null || v.isJsonNull()) continue;
            if (v.isJsonArray()) {
                List<Map<String, Object>> list = Server.GSON.fromJson(v, new TypeToken<List<Map<String, Object>>>() {
                }.getType());
                for (Map<String, Object> m : list) {
                    if (m.get("type") instanceof Double) m.put("type", Catalogue.num(m.get("type")));
                }
                r.user.put(key, list);
            } else if (key.endsWith("Id")) {
                r.user.put(key, v.getAsInt());
            } else {
                r.user.put(key, v.getAsString());
            }
        }
        return null;
    }

    private synchronized Object changePassword(Server.Req r) {
        String password = r.str("password");
        if (password == null || password.isEmpty()) throw new Server.Refused("密码不能为空");
        passwords.put(r.userId(), password);
        endSessions(r.userId());
        return null;
    }

    /** isPush / isSign: 0 on, 1 off; only the one sent changes. */
    private synchronized Object upPush(Server.Req r) {
        if (r.str("isPush") == null && r.str("isSign") == null) throw new Server.Refused("参数错误");
        for (String key : new String[]{"isPush", "isSign"}) {
            if (r.str(key) == null) continue;
            int v = r.num(key, -1);
            if (v != 0 && v != 1) throw new Server.Refused("参数错误");
            r.user.put(key, v);
        }
        return null;
    }

    /** Closes the account: the user, the password and the sessions are gone. */
    private synchronized Object delete(Server.Req r) {
        int id = r.userId();
        users.remove(r.user);
        closed.add(r.user);
        passwords.remove(id);
        feedback.remove(id);
        endSessions(id);
        return null;
    }

    /** The user's invite link drawn as a QR code (PNG). */
    private Object qrCode(Server.Req r) throws Exception {
        Map<String, Object> u = byId(r.num("userId", 0));
        if (u == null || closed.contains(u)) throw new Server.Refused("用户不存在");
        BitMatrix m = new QRCodeWriter().encode(INVITE_LINK + u.get("mobile"), BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Server.Raw("image/png", out.toByteArray());
    }

    private Object postFeedback(Server.Req r) {
        Map<String, Object> type = null;
        for (Map<String, Object> t : Catalogue.list(s, "feedbackTypes")) {
            if (Catalogue.num(t.get("id")) == r.num("typeId", 0)) type = t;
        }
        if (type == null) throw new Server.Refused("请选择反馈类型");
        if (r.str("content") == null || r.str("content").trim().isEmpty()) throw new Server.Refused("请填写反馈内容");
        if (r.str("mobile") == null || r.str("mobile").trim().isEmpty()) throw new Server.Refused("请填写联系电话");
        List<Map<String, Object>> mine = feedback.computeIfAbsent(r.userId(), k -> new ArrayList<>());
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", mine.size() + 1);
        f.put("typeId", type.get("id"));
        f.put("typeName", type.get("name"));
        f.put("content", r.str("content"));
        f.put("mobile", r.str("mobile"));
        f.put("imgList", r.json != null && r.json.has("imgList") ? Server.GSON.fromJson(r.json.get("imgList"), List.class) : new ArrayList<>());
        f.put("createTime", Catalogue.now());
        synchronized (mine) {
            mine.add(f);
        }
        return null;
    }
}
