/*
 * Backend stand-in: accounts, SMS codes and sessions. A user is kept as the map that the app reads
 * as UserDetailBean; passwords and codes stay out of it. An SMS code is written to the log and kept
 * in memory; the invite code a user shares is the user's mobile.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class Accounts {
    final List<Map<String, Object>> users = new ArrayList<>();
    final Map<Integer, String> passwords = new ConcurrentHashMap<>();
    final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Random random = new Random();

    Accounts(Server s) {
        s.route("api/v1/user/verify/getMobileCode", false, this::sendCode);
        s.route("api/v1/user/verify/register", false, this::register);
        s.route("api/v1/user/verify/login", false, this::login);
        s.route("api/v1/user/details", true, r -> r.user);
        s.route("api/v1/user/getDetail", true, r -> r.user);
        for (Map<String, Object> seed : Catalogue.list(s, "seedUsers")) {
            Map<String, Object> u = newUser((String) seed.remove("mobile"), (String) seed.remove("password"), null);
            u.putAll(seed);
        }
    }

    synchronized Map<String, Object> byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : byId(id);
    }

    synchronized Map<String, Object> byId(int id) {
        for (Map<String, Object> u : users) {
            if ((Integer) u.get("id") == id) return u;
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
        u.put("id", users.size() + 1);
        u.put("mobile", mobile);
        u.put("nickName", "用户" + mobile.substring(7));
        u.put("avatar", "");
        u.put("gender", "0");
        u.put("terraceApprove", 1);
        u.put("isPush", 0);
        u.put("isSign", 0);
        u.put("userType", 1);
        u.put("createTime", Catalogue.now());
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
}
