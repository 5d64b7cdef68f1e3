/*
 * Backend stand-in: the app's REST server can't be had, so this small Java HTTP server (the JDK's
 * com.sun.net.httpserver and Gson) does its work with in-memory state on this machine. It answers
 * the ApiService paths the app calls with the {"status", "error", "data"} wrapper of net.BaseData:
 * 200 success, 101 no valid session (header "token"), 400 a refused request with its message.
 * Fixed catalogue data comes from data.json beside this folder. Tests start it in-process;
 * `main` starts it alone (port from the first argument, default 8090).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Only the first start call builds and binds a server, so later calls ignore their port and return
 * that one, and lastCode and review work only after start has run. Each request is matched in
 * order: a stored upload under files/, then a PNG from the img folder, then a registered route,
 * else 404. A route's request is parsed into Req from the query plus a form, JSON or multipart
 * body, and its user is looked up from the token header. A route that needs a user is refused with
 * 101 when the token matches no user. A Raw result is sent as is, while other results and Refused
 * errors go out in the JSON wrapper with HTTP 200. Any other exception becomes a plain-text 500.
 */
public class Server {
    public static final int DEFAULT_PORT = 8090;
    static final Gson GSON = new GsonBuilder().create();
    private static Server running;

    final HttpServer http;
    final String base;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final JsonObject catalogue;
    final Accounts accounts;
    final Content content;
    final Workers workers;
    final Orders orders;
    final Wallet wallet;

    /** A path's work: returns the "data" of the answer or throws Refused. */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    static class Route {
        final boolean needsUser;
        final Handler handler;

        Route(boolean needsUser, Handler handler) {
            this.needsUser = needsUser;
            this.handler = handler;
        }
    }

    /** An answer that is not the JSON wrapper: a page or an image. */
    static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A refused request: its status and message reach the app as BaseData's status and error. */
    static class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }

        Refused(String message) {
            this(400, message);
        }
    }

    /** One request: query, form and multipart fields in params, a JSON body in json, the user. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> uploads = new HashMap<>();
        JsonObject json;
        Map<String, Object> user;

        String str(String key) {
            String v = params.get(key);
            if (v == null && json != null && json.has(key) && !json.get(key).isJsonNull()) {
                v = json.get(key).getAsString();
            }
            return v;
        }

        int num(String key, int def) {
            String v = str(key);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        }

        double dbl(String key, double def) {
            String v = str(key);
            return v == null || v.isEmpty() ? def : Double.parseDouble(v);
        }

        int userId() {
            return (Integer) user.get("id");
        }
    }

    public static synchronized Server start(int port) throws IOException {
        if (running == null) {
            running = new Server(port);
        }
        return running;
    }

    /** The last SMS code sent to a mobile (tests read it as a user reads the message). */
    public static String lastCode(String mobile) {
        return running.accounts.lastCode(mobile);
    }

    /** The stand-in's staff review of a craftsman application: 0 approves, 3 rejects (tests play the staff). */
    public static void review(String mobile, int terraceApprove) {
        running.workers.review(mobile, terraceApprove);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("backend stand-in listening on http://localhost:" + running.http.getAddress().getPort() + "/");
    }

    Server(int port) throws IOException {
        catalogue = JsonParser.parseString(new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        base = "http://localhost:" + port + "/";
        accounts = new Accounts(this);
        content = new Content(this);
        workers = new Workers(this);
        orders = new Orders(this);
        wallet = new Wallet(this);
        route("api/v1/files", true, r -> {
            if (r.uploads.isEmpty()) throw new Refused("请选择图片");
            Map.Entry<String, byte[]> f = r.uploads.entrySet().iterator().next();
            return store(f.getKey(), f.getValue());
        });
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    private static File dataFile() {
        return new File("stubs/server/data.json");
    }

    void route(String path, boolean needsUser, Handler handler) {
        routes.put(path, new Route(needsUser, handler));
    }

    /** Stores an uploaded file and gives back the URL it is served under. */
    String store(String name, byte[] bytes) {
        String key = files.size() + 1 + "_" + name.replaceAll("[^A-Za-z0-9._-]", "");
        files.put(key, bytes);
        return base + "files/" + key;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
                send(ex, 200, "application/octet-stream", files.get(path.substring(6)));
                return;
            }
            String img = path.startsWith("img/") ? path.substring(4) : ""; // placeholder art beside data.json
            if (!img.isEmpty() && !img.contains("/") && !img.contains("..") && new File("stubs/server/img", img).isFile()) {
                send(ex, 200, "image/png", Files.readAllBytes(new File("stubs/server/img", img).toPath()));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = parse(ex);
            req.user = accounts.byToken(ex.getRequestHeaders().getFirst("token"));
            Map<String, Object> answer = new LinkedHashMap<>();
            try {
                if (route.needsUser && req.user == null) {
                    throw new Refused(101, "请先登录");
                }
                Object data = route.handler.handle(req);
                if (data instanceof Raw) {
                    send(ex, 200, ((Raw) data).type, ((Raw) data).bytes);
                    return;
                }
                answer.put("status", 200);
                answer.put("data", data);
            } catch (Refused r) {
                answer.put("status", r.status);
                answer.put("error", r.getMessage());
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, req.params);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (type.startsWith("application/json") && body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            req.json = e.isJsonObject() ? e.getAsJsonObject() : null;
        } else if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        }
        return req;
    }

    private static void form(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (IOException ignored) {
            }
        }
    }

    /** Splits a multipart body: named text fields go to params, file parts to uploads. */
    private static void multipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = between(headers, "name=\"", "\"");
            String file = between(headers, "filename=\"", "\"");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file != null) {
                req.uploads.put(file.isEmpty() ? name : file, bytes);
            } else if (name != null) {
                req.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String from, String to) {
        int i = s.indexOf(from);
        if (i < 0) return null;
        int j = s.indexOf(to, i + from.length());
        return s.substring(i + from.length(), j);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
