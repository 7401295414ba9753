package mzkserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had here: a small working replacement on the JDK's HTTP
 * server. Data lives in memory ({@link Store}), seeded from stubs/server/seed.json. Every reply is the app's
 * envelope {"code","msg","content"}: code 1 success, 0 a refusal with a Chinese msg, 4 a logged-in call without
 * a valid session. The routes of each area are registered by the *Routes classes beside this one.
 *
 * Start: mvn -q test-compile exec:java (see README); port 8787 unless given as the first argument.
 */
public class StubServer {

    /** One request: its form fields (query + url-encoded or multipart body), uploaded files, the caller. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JsonObject account;   // null when no valid session came
        public String msg = "成功";   // the reply's msg on success (screens toast it)

        Req(String path) {
            this.path = path;
        }

        public boolean has(String key) {
            return params.containsKey(key);
        }

        public String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        public int integer(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double money(String key) {
            try {
                return Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                throw new Fail(0, "金额格式不正确");
            }
        }

        /** The logged-in account, or code 4 (session missing or expired). */
        public JsonObject login() {
            if (account == null) {
                throw new Fail(4, "登录已过期，请重新登录");
            }
            return account;
        }

        /** A field that must be sent, else a refusal with msg. */
        public String need(String key, String msg) {
            String v = str(key);
            if (v.isEmpty()) {
                throw new Fail(0, msg);
            }
            return v;
        }
    }

    /** A refusal: becomes {"code":code,"msg":msg,"content":null}. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Route {
        /** Returns the reply's content (a JsonElement, a String or null); throws Fail to refuse. */
        Object handle(Req r);
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final HttpServer http;

    public StubServer(int port, File seed) throws IOException {
        store = new Store(seed);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        NumberRoutes.register(this);
        OrderRoutes.register(this);
        MyOrderRoutes.register(this);
        GoodsRoutes.register(this);
        AssessRoutes.register(this);
        MineRoutes.register(this);
        ActivationRoutes.register(this);
        WalletRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Serves fixed bytes at path (e.g. the installation package the update check points at). */
    public void file(String path, byte[] body) {
        files.put(path, body);
    }

    public StubServer start() {
        http.start();
        log("listening on http://127.0.0.1:" + port());
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (files.containsKey(path)) {
                send(ex, 200, "application/octet-stream", files.get(path));
                return;
            }
            byte[] image = store.image(path);
            if (image != null) {
                send(ex, 200, "image/png", image);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(path);
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            readBody(ex, req);
            JsonObject reply = new JsonObject();
            synchronized (store) {
                req.account = store.session(req.str("random"));
                try {
                    Object content = route.handle(req);
                    reply.addProperty("code", 1);
                    reply.addProperty("msg", req.msg);
                    reply.add("content", content instanceof JsonElement ? (JsonElement) content
                            : content == null ? null : GSON.toJsonTree(content));
                } catch (Fail f) {
                    reply.addProperty("code", f.code);
                    reply.addProperty("msg", f.getMessage());
                    reply.add("content", null);
                }
            }
            log(path + " " + req.params + " -> " + reply.get("code") + " " + reply.get("msg").getAsString());
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void readBody(HttpExchange ex, Req req) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
    }

    /** multipart/form-data: text parts become params, parts with a filename become files. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String data = part.substring(headEnd + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            String name = attribute(head, "name");
            if (name == null) {
                continue;
            }
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (attribute(head, "filename") != null) {
                req.files.put(name, bytes);
            } else {
                req.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A page of a list: rows from (page - first) * rows; an empty array past the end. */
    public static JsonArray page(JsonArray all, int page, int rows, int first) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - first) * rows);
        for (int i = from; i < all.size() && i < from + rows; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** Total page count of a list (the screens' pageNum). */
    public static int pages(JsonArray all, int rows) {
        return pages(all.size(), rows);
    }

    public static int pages(int total, int rows) {
        return (total + rows - 1) / rows;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        File seed = new File(args.length > 1 ? args[1] : "stubs/server/seed.json");
        new StubServer(port, seed).start();
        log("verification codes are printed here; Ctrl-C stops the server");
    }
}
