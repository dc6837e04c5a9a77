// Stand-in for the app's back-end servers (README): the configuration server, the platform API, the
// file host, the xAPI LRS, Vimeo, the RSS feed, postcodes.io and Gravatar, all in one HTTPS server
// on port 443 that routes by the Host header (README).
package server;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import javax.net.ssl.*;

/**
 * Serves every imitated host from one HTTPS listener bound only to the loopback address on port
 * 443, unlike the real services, which each answer on their own public addresses; a request naming
 * any host outside the routing table gets 404. Each request is parsed into a Req and then routed
 * while holding the lock on the shared State, so requests run one at a time even though four pool
 * threads accept them, and tests can change State between calls. A thrown Fail becomes its own
 * status, and any other exception becomes 500, both with a JSON body of the form {"message": ...}.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String CDN = "https://cdn.service.example/"; // the file host
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static HttpsServer server;
    private static State state;

    private StubServer() {}

    /** The server's state (seeded from stub.data on first use); tests may change it, e.g. paidUsers. */
    public static synchronized State state() {
        if (state == null) state = new State(Path.of(System.getProperty("stub.data", "stubs/data")));
        return state;
    }

    /** Starts the server once per JVM; later calls return at once. */
    public static synchronized void start() {
        if (server != null || Boolean.getBoolean("stub.server.running")) return; // the flag: started by another class loader
        State st = state();
        try {
            char[] pass = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("JKS");
            try (InputStream in = new FileInputStream(Objects.requireNonNull(System.getProperty("stub.keystore"), "stub.keystore is not set"))) { ks.load(in, pass); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 50);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            s.createContext("/", ex -> handle(st, ex));
            Thread t = new Thread(s::start); // a daemon thread starts it, so its dispatcher thread is a daemon too
            t.setDaemon(true);
            t.start();
            t.join();
            server = s;
            System.setProperty("stub.server.running", "true");
        } catch (BindException e) {
            System.err.println("stub server: port 443 is in use (" + e.getMessage() + "); not started");
        } catch (Exception e) {
            throw new IllegalStateException("stub server could not start", e);
        }
    }

    /** A failed request: answered with the status and {"message": message}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        Fail(int status, String message) { super(message, null, false, false); this.status = status; }
    }

    record Resp(int status, String type, byte[] body) {}

    static final class Req {
        final HttpExchange ex; final String host, method, path; final List<String> seg = new ArrayList<>();
        final Map<String, String> q = new HashMap<>(); final byte[] body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "" : h.replaceFirst(":\\d+$", "").toLowerCase();
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getRawPath();
            for (String p : path.split("/")) if (!p.isEmpty()) seg.add(URLDecoder.decode(p.replace("+", "%2B"), StandardCharsets.UTF_8));
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String p : raw.split("&")) {
                int i = p.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8);
                q.put(k, i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
            }
            try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        String text() { return new String(body, StandardCharsets.UTF_8); }
        String seg(int i) { return i < seg.size() ? seg.get(i) : null; }
        boolean is(String m, int n) { return method.equals(m) && seg.size() == n; }

        JsonObject json() {
            try {
                JsonObject o = GSON.fromJson(text(), JsonObject.class);
                if (o != null) return o;
            } catch (RuntimeException ignored) { }
            throw new Fail(400, "a JSON object is expected");
        }
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A JSON object from key, value pairs (values: JsonElement, String, Number, Boolean or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? null : v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static String date(long millis) { return DATE.format(Instant.ofEpochMilli(millis)); }

    static Resp json(int status, JsonElement body) {
        return new Resp(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Resp ok(JsonElement body) { return json(200, body); }
    static Resp bytes(String type, byte[] body) { return new Resp(200, type, body); }
    static Resp none() { return new Resp(204, null, null); }

    static Resp message(int status, String message) { return json(status, obj("message", message)); }
    static Fail notFound() { return new Fail(404, "not found"); }

    private static void handle(State st, HttpExchange ex) throws IOException {
        Resp r;
        try {
            Req req = new Req(ex);
            synchronized (st) { r = route(st, req); }
            if (Boolean.getBoolean("stub.verbose")) System.err.println("stub " + req.method + " " + req.host + ex.getRequestURI() + " -> " + r.status());
        } catch (Fail f) {
            r = message(f.status, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            r = message(500, String.valueOf(e));
        }
        try (OutputStream out = ex.getResponseBody()) {
            if (r.type() != null) ex.getResponseHeaders().set("Content-Type", r.type());
            boolean empty = r.body() == null || r.body().length == 0;
            ex.sendResponseHeaders(r.status(), empty ? -1 : r.body().length);
            if (!empty) out.write(r.body());
        }
    }

    private static Resp route(State st, Req r) throws IOException {
        switch (r.host) {
            case "consul.service.example": return Hosts.consul(st, r);
            case "papi.service.example": return PlatformApi.handle(st, r);
            case "cdn.service.example": return Hosts.cdn(st, r);
            case "lrs.service.example": return Hosts.lrs(st, r);
            case "api.vimeo.com": return Hosts.vimeo(st, r);
            case "www.rss-source.example": return Hosts.rss(st, r);
            case "api.postcodes.io": return Hosts.postcodes(st, r);
            case "www.gravatar.com": return Hosts.gravatar(st, r);
            default: throw notFound();
        }
    }
}
