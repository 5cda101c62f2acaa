// Stands in for the app's backend: the API hosts named in UseCase (gateway, logistics, common,
// common2), which can't be had. One HTTP server on 127.0.0.1 answers the endpoints the Case
// interfaces declare, with in-memory state (Store) seeded from stubs/data/seed.json.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Start with {@code java stubs.server.Backend [port] [seed.json]} (port 0 or none: a free one), or
 * {@link #start(int)} from the phone runner. Base URLs of every host point at {@link #url()}; the
 * service segment of a base URL (howard/, stallone/, rx/gateway/celaya-service/, ...) may be kept
 * or dropped: it is stripped here before routing.
 */
public final class Backend {

    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .disableHtmlEscaping().create();
    private static final Pattern PREFIX = Pattern.compile("^(syndicate/hfw/|rx/gateway/[\\w-]+-service/|"
            + "(howard|tony|natasha|flash|stallone|leo|seven|tiga|mario|jack|faker|caesar|nerva|suez|address"
            + "|arnedo|salamanca)/)");

    /** A handler returns the data of an ok reply, or a whole {@link Reply}; it throws {@link Fail} to refuse. */
    interface Handler {
        Object handle(Req q) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler h;

        Route(String method, String path, boolean open, Handler h) {
            this.method = method;
            this.parts = path.split("/");
            this.open = open;
            this.h = h;
        }
    }

    /** A business refusal: answered as HTTP 200 with the app's code and message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A whole reply body: code, message, data and any extra top-level field. */
    static final class Reply extends LinkedHashMap<String, Object> {
        Reply with(String k, Object v) {
            put(k, v);
            return this;
        }
    }

    final Store store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public Backend(Store store) {
        this.store = store;
        AccountApi.register(this);
        JobApi.register(this);
        CircleApi.register(this);
        WorkApi.register(this);
        WalletApi.register(this);
        DataApi.register(this);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        if (args.length > 1) System.setProperty("backend.seed", args[1]);
        Backend b = start(port);
        System.out.println("Backend on " + b.url());
    }

    /** Starts a server with fresh state from the seed file (system property backend.seed, else stubs/data/seed.json). */
    public static Backend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Backend b = new Backend(Store.load(System.getProperty("backend.seed", "stubs/data/seed.json"),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/"));
        b.server = server;
        b.server.createContext("/", b::serve);
        b.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL every API host is pointed at, e.g. http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A backend with fresh state from the seed that takes over this one's server (and port). */
    public Backend restart() throws IOException {
        Backend b = new Backend(Store.load(System.getProperty("backend.seed", "stubs/data/seed.json"), url()));
        b.server = server;
        server.removeContext("/");
        server.createContext("/", b::serve);
        return b;
    }

    void get(String path, Handler h) {
        routes.add(new Route("GET", path, false, h));
    }

    void post(String path, Handler h) {
        routes.add(new Route("POST", path, false, h));
    }

    /** Routes that answer without a login (start-up, SMS, login, public lists). */
    void openGet(String path, Handler h) {
        routes.add(new Route("GET", path, true, h));
    }

    void openPost(String path, Handler h) {
        routes.add(new Route("POST", path, true, h));
    }

    static Reply ok(Object data) {
        return new Reply().with("code", 200).with("message", "成功").with("data", data);
    }

    private void serve(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath();
        String path = raw.startsWith("/") ? raw.substring(1) : raw;
        path = PREFIX.matcher(path).replaceFirst("");
        String method = ex.getRequestMethod();
        if (method.equals("GET")) AccountApi.release(store, raw);
        if (method.equals("PUT") || (method.equals("GET") && store.files.containsKey(raw))) {
            file(ex, method, raw);
            return;
        }
        int status = 200;
        Object reply;
        try {
            Req q = new Req(this, ex, path);
            Route route = match(method, q.path.split("/"), q);
            if (route == null) {
                System.out.println("Backend: no route for " + method + " /" + path);
                status = 404;
                reply = "链接错误";
            } else {
                q.token = ex.getRequestHeaders().getFirst("PASO-API-Authorization");
                q.user = store.userByToken(q.token);
                if (q.user != null) store.lastUser = q.user;
                if (q.user == null && !route.open) {
                    throw new Fail(-1000, "登录已失效，请重新登录");
                }
                Object r;
                synchronized (store) {
                    r = route.h.handle(q);
                }
                reply = r instanceof Reply ? r : ok(r);
            }
        } catch (Fail f) {
            reply = new Reply().with("code", f.code).with("message", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = "服务器内部错误";
        }
        byte[] out = (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", status == 200 ? "application/json;charset=UTF-8" : "text/plain;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The OSS endpoint: an object PUT is kept in memory and served back by GET at the same path. */
    private void file(HttpExchange ex, String method, String raw) throws IOException {
        byte[] out = new byte[0];
        // Alibaba Cloud OSS refuses a PUT that is not signed with credentials allowed to write the
        // bucket. This stub keeps any PUT and never reads the Authorization header.
        if (method.equals("PUT")) {
            byte[] in = ex.getRequestBody().readAllBytes();
            store.files.put(raw, in);
            try {
                StringBuilder md5 = new StringBuilder();
                for (byte x : java.security.MessageDigest.getInstance("MD5").digest(in)) md5.append(String.format("%02X", x));
                ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
            ex.getResponseHeaders().set("x-oss-request-id", store.hex(12));
        } else {
            out = store.files.get(raw);
        }
        ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Route match(String method, String[] parts, Req q) {
        for (Route r : routes) {
            if (!r.method.equals(method) || r.parts.length != parts.length) continue;
            Map<String, String> vars = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                if (r.parts[i].startsWith("{")) vars.put(r.parts[i].substring(1, r.parts[i].length() - 1), parts[i]);
                else ok = r.parts[i].equals(parts[i]);
            }
            if (ok) {
                q.vars = vars;
                return r;
            }
        }
        return null;
    }

    /** One request: path variables, query, JSON body and the logged-in user. */
    static final class Req {
        final Backend b;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> vars = new LinkedHashMap<>();
        final Map<String, Object> body;
        /** The request body as sent and its Content-Type (multipart uploads are read from these). */
        final byte[] raw;
        final String type;
        String token;
        Store.User user;

        Req(Backend b, HttpExchange ex, String path) throws IOException {
            this.b = b;
            this.path = path;
            form(ex.getRequestURI().getRawQuery(), query);
            raw = ex.getRequestBody().readAllBytes();
            type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            Map<String, Object> m = text.startsWith("{") ? GSON.fromJson(text, new TypeToken<Map<String, Object>>() {
            }.getType()) : null;
            body = m == null ? new LinkedHashMap<>() : m;
            if (type.startsWith("application/x-www-form-urlencoded")) form(text, body);
        }

        /** Adds the pairs of a URL-encoded form (a query or a form body) to the map. */
        private static void form(String text, Map<String, ? super String> into) {
            if (text == null) return;
            for (String kv : text.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) into.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        /** A value by name from the body, the query or the path, as text (null when absent). */
        String s(String k) {
            Object v = body.containsKey(k) ? body.get(k) : query.containsKey(k) ? query.get(k) : vars.get(k);
            if (v == null) return null;
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
            return String.valueOf(v);
        }

        /** A value that must be present and not blank. */
        String need(String k, String what) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) throw new Fail(400, what);
            return v.trim();
        }

        int i(String k, int def) {
            String v = s(k);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k) {
            String v = s(k);
            try {
                return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Fail(400, "金额格式错误");
            }
        }

        /** The list page named by the request's page and pageSize, in the app's page shape. */
        Map<String, Object> page(List<?> all) {
            int size = Math.max(1, i("pageSize", 10));
            int page = Math.max(1, i("page", 1));
            int from = Math.min(all.size(), (page - 1) * size);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
            m.put("totalNum", all.size());
            m.put("totalPage", (all.size() + size - 1) / size);
            m.put("page", page);
            m.put("pageSize", size);
            return m;
        }
    }
}
