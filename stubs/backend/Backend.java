// Stand-in for the app's own server: one in-memory process on loopback (REST here, socket.io chat in Chat).
package backend;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class Backend {
    static final ObjectMapper JSON = new ObjectMapper();
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    interface H { Object go(Req r) throws Exception; }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    final Map<String, H> routes = new HashMap<>();
    final Store s;
    private final HttpServer http;
    private final Chat chat;

    private Backend(int restPort, int socketPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", restPort), 0);
        s = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        Users.routes(this);
        Content.routes(this);
        chat = new Chat(this, socketPort);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-rest"); t.setDaemon(true); return t; }));
        http.start();
    }

    public static Backend start(int restPort, int socketPort) {
        try { return new Backend(restPort, socketPort); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public int restPort() { return http.getAddress().getPort(); }
    public int socketPort() { return chat.port; }
    public String baseUrl() { return s.base; }
    public String chatUrl() { return "http://127.0.0.1:" + chat.port; }

    public void stop() {
        chat.stop();
        http.stop(0);
    }

    /** The last verification code sent to this email or phone, or null. */
    public static String lastCode(String emailOrPhone) { return CODES.get(key(emailOrPhone)); }

    /** Versions answered by server-sync: below min the app must update, below current it is told of one. */
    public void setAppVersions(int min, int current) { synchronized (s) { s.minVersion = min; s.currentVersion = current; } }

    public static void main(String[] args) throws InterruptedException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Integer.parseInt(args[1]) : 8081);
        System.out.println("REST " + b.baseUrl() + "\nchat " + b.chatUrl());
        Thread.currentThread().join();
    }

    void on(String key, H h) { for (String k : key.split(",")) routes.put(k.trim(), h); }

    static String key(String emailOrPhone) {
        if (emailOrPhone == null) return null;
        return emailOrPhone.contains("@") ? emailOrPhone.trim().toLowerCase() : emailOrPhone.replaceAll("\\D", "");
    }

    static String newCode(String target) {
        String code = String.format("%04d", RANDOM.nextInt(10_000));
        CODES.put(key(target), code);
        System.out.println("backend: verification code for " + target + ": " + code);
        return code;
    }

    static boolean codeOk(String target, String code) {
        return code != null && (target == null ? CODES.containsValue(code) : code.equals(CODES.get(key(target))));
    }

    static Fail fail(int code, String msg) { return new Fail(code, msg); }

    /** A JSON object from key/value pairs; null values are left out. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String date(String pattern, long t) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(t));
    }

    static String mongo(long t) { return date("EEE MMM dd yyyy HH:mm:ss z", t); }
    static String iso(long t) { return date("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", t); }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        String type = "application/json";
        try {
            Req r = new Req(ex, s);
            if (r.path.startsWith("/files/")) {
                String id = r.path.substring(7);
                if (r.method.equals("PUT")) synchronized (s) { s.putFile(id, r.raw, ex.getRequestHeaders().getFirst("Content-Type")); out = Map.of(); }
                else synchronized (s) {
                    out = s.files.get(id);
                    type = s.fileTypes.get(id);
                    if (out == null) throw fail(404, "No such file");
                }
            } else {
                H h = null;
                for (String p = r.path.startsWith("/i/") ? "/i" : r.path; h == null && p != null; p = p.indexOf('/', 1) > 0 ? p.substring(p.indexOf('/', 1)) : null)
                    h = routes.get(r.method + " " + p);
                if (h == null) throw fail(404, "No route " + r.method + " " + r.path);
                synchronized (s) {
                    r.me = s.byToken(r.token);
                    if (r.token != null && r.me == null) throw fail(403, "Unknown or revoked token");
                    out = h.go(r);
                }
            }
        } catch (Fail f) {
            status = f.code;
            out = obj("message", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = obj("message", String.valueOf(e));
        }
        byte[] bytes = out instanceof byte[] ? (byte[]) out : JSON.writeValueAsBytes(out);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    static final class Req {
        final String method, path, token;
        final Map<String, String> q = new HashMap<>();
        final byte[] raw;
        final Map<String, Object> body;
        Store.User me;

        @SuppressWarnings("unchecked")
        Req(HttpExchange ex, Store s) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath().replaceAll("/+$", "");
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) for (String kv : query.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
            raw = ex.getRequestBody().readAllBytes();
            Object parsed = null;
            if (raw.length > 0 && !path.startsWith("/files/")) try { parsed = JSON.readValue(raw, Object.class); } catch (IOException ignored) { }
            body = parsed instanceof Map ? (Map<String, Object>) parsed : new HashMap<>();
            String t = ex.getRequestHeaders().getFirst("Authorization");
            if (t == null) t = ex.getRequestHeaders().getFirst("token");
            token = t == null ? null : t.replaceFirst("^(Token|Bearer) +", "").trim();
        }

        private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

        Store.User auth() {
            if (me == null) throw fail(403, "Not logged in");
            return me;
        }

        String q(String k) { String v = q.get(k); return v == null || v.isEmpty() || v.equals("null") ? null : v; }
        int qi(String k, int d) { String v = q(k); return v == null ? d : Integer.parseInt(v); }
        Long ql(String k) { String v = q(k); return v == null ? null : Long.valueOf(v); }

        /** The first of these body fields that holds a value, as a string. */
        String s(String... keys) {
            for (String k : keys) { Object v = body.get(k); if (v != null && !v.toString().isEmpty()) return v.toString(); }
            return null;
        }

        String need(String... keys) {
            String v = s(keys);
            if (v == null) throw fail(400, "Missing " + keys[0]);
            return v;
        }

        Integer i(String k) { return body.get(k) instanceof Number n ? n.intValue() : null; }

        List<String> list(String k) {
            List<String> l = new ArrayList<>();
            if (body.get(k) instanceof List<?> v) for (Object o : v) l.add(String.valueOf(o));
            return l;
        }
    }
}
