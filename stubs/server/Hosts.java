// Stand-in for the configuration server (Consul), the file host (cdn), the xAPI LRS, Vimeo, the RSS
// feed, postcodes.io and Gravatar (README): every host of the stand-in server but the platform API.
package server;

import static server.StubServer.*;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

final class Hosts {
    private Hosts() {}

    static final Set<String> CONTAINERS = Set.of("agylia-app-resources", "app-content", "app-attachments");
    static final Map<String, String> TYPES = Map.of("zip", "application/zip", "mp4", "video/mp4", "png", "image/png", "pdf", "application/pdf",
            "json", "application/json", "html", "text/html; charset=utf-8", "xml", "text/xml; charset=utf-8", "txt", "text/plain; charset=utf-8",
            "sha", "text/plain; charset=utf-8");

    /** Consul KV: GET /v1/kv/{key}?raw gives the document stored under key in consul.json. */
    static Resp consul(State st, Req r) {
        String key = r.seg.size() < 3 ? "_" : String.join("/", r.seg.subList(2, r.seg.size()));
        // The ?raw flag is not read, so the document always comes back as stored; Consul without
        // ?raw wraps values in a JSON array with base64 fields.
        JsonElement doc = key.startsWith("_") || !r.path.startsWith("/v1/kv/") ? null : st.consul.get(key);
        if (!r.method.equals("GET") || doc == null) throw notFound();
        return ok(doc);
    }

    /** The file host: thumbnails, Vimeo videos, and (with a cloud-content token) task evidence and container files. */
    static Resp cdn(State st, Req r) {
        if (!r.method.equals("GET") || r.seg.size() < 2) throw notFound();
        String first = r.seg(0), last = r.seg(r.seg.size() - 1), rest = String.join("/", r.seg.subList(1, r.seg.size()));
        if (first.equals("media-server") && r.seg.size() == 2) return bytes("image/png", Media.png(rest, 96));
        if (first.equals("vimeo") && r.seg.size() == 3 && last.equals("video.mp4")) {
            if (st.vimeoItem(r.seg(1)) == null) throw notFound();
            return bytes("video/mp4", Media.mp4(8));
        }
        if (!st.fileTokens.contains(r.q.getOrDefault("access_token", ""))) throw new Fail(401, "Invalid or missing access_token");
        byte[] body = CONTAINERS.contains(first) ? st.file(first, rest)
                : r.seg(1).equals("evidence") && r.seg.size() >= 4 ? st.evidenceFile(first, r.seg(2), String.join("/", r.seg.subList(3, r.seg.size()))) : null;
        if (body == null) throw notFound();
        return bytes(TYPES.getOrDefault(last.substring(last.lastIndexOf('.') + 1).toLowerCase(), "application/octet-stream"), body);
    }

    /** xAPI LRS (Basic auth with the lrsConfig credentials): statements (kept) and activity state documents (checked only). */
    static Resp lrs(State st, Req r) {
        JsonObject cfg = st.config("config").getAsJsonObject("lrsConfig");
        String basic = "Basic " + Base64.getEncoder().encodeToString((s(cfg, "username") + ":" + s(cfg, "password")).getBytes(StandardCharsets.UTF_8));
        if (!basic.equals(String.valueOf(r.header("Authorization")).trim())) throw new Fail(401, "LRS credentials required");
        String path = "/" + String.join("/", r.seg);
        if (path.equals("/xapi/statements") && r.method.equals("POST")) {
            JsonElement body = parse(r.text());
            // Needs a non-empty array whose statements all carry ids, whereas an xAPI LRS also
            // takes a single statement and assigns missing ids.
            if (body == null || !body.isJsonArray() || body.getAsJsonArray().size() == 0) throw new Fail(400, "a list of statements is expected");
            JsonArray ids = new JsonArray();
            for (JsonElement e : body.getAsJsonArray())
                if (!e.isJsonObject() || s(e.getAsJsonObject(), "id") == null || State.agentKey(e.getAsJsonObject().get("actor")) == null
                        || id(e, "verb") == null || id(e, "object") == null)
                    throw new Fail(400, "a statement needs id, actor.mbox, verb.id and object.id");
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                // A repeated id silently keeps the first statement, whereas an xAPI LRS answers a
                // repeat with different content with 409.
                if (st.statements.stream().noneMatch(old -> s(old, "id").equals(s(o, "id")))) st.statements.add(o);
                ids.add(s(o, "id"));
            }
            return ok(ids);
        }
        if (path.equals("/xapi/activities/state") && r.method.equals("PUT")) {
            if (r.q.get("activityId") == null || State.agentKey(parse(r.q.get("agent"))) == null || r.q.get("stateId") == null)
                throw new Fail(400, "activityId, agent and stateId expected");
            // The state body is discarded, not stored as an LRS would store it.
            return none();
        }
        throw notFound();
    }

    private static String id(JsonElement statement, String part) {
        JsonElement e = statement.getAsJsonObject().get(part);
        return e != null && e.isJsonObject() ? s(e.getAsJsonObject(), "id") : null;
    }

    private static JsonElement parse(String text) {
        try { return text == null ? null : GSON.fromJson(text, JsonElement.class); } catch (RuntimeException e) { throw new Fail(400, "invalid JSON"); }
    }

    /** Vimeo: GET /videos/{ref} with "Authorization: bearer <scope.vimeoToken>". */
    static Resp vimeo(State st, Req r) {
        if (!r.is("GET", 2) || !r.seg(0).equals("videos")) throw notFound();
        String[] auth = String.valueOf(r.header("Authorization")).trim().split("\\s+", 2);
        if (auth.length != 2 || !auth[0].equalsIgnoreCase("bearer") || !auth[1].equals(s(st.config("scope"), "vimeoToken")))
            throw new Fail(401, "A valid bearer token is required");
        if (st.vimeoItem(r.seg(1)) == null) throw notFound();
        JsonArray files = new JsonArray();
        files.add(obj("link", CDN + "vimeo/" + r.seg(1) + "/video.mp4"));
        // Only a files list is returned, whereas a Vimeo video object has many more fields.
        return ok(obj("files", files));
    }

    /** The RSS 2.0 feed made from stubs/data/rss.json. */
    static Resp rss(State st, Req r) {
        if (!r.method.equals("GET") || !r.path.equals("/feed/rss")) throw notFound();
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>");
        tags(x, st.rss, "title");
        for (JsonElement e : st.rss.getAsJsonArray("items")) tags(x.append("\n<item>"), e.getAsJsonObject(), "title", "description").append("</item>");
        return bytes("application/rss+xml; charset=utf-8", x.append("\n</channel></rss>\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static StringBuilder tags(StringBuilder x, JsonObject o, String... keys) {
        for (String k : keys) {
            String t = String.valueOf(s(o, k)).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            x.append('<').append(k).append('>').append(t).append("</").append(k).append('>');
        }
        return x;
    }

    /** postcodes.io: the postcodes within 2000 metres of lon/lat, nearest first (none: a null result); or one postcode. */
    static Resp postcodes(State st, Req r) {
        if (r.is("GET", 1) && r.seg(0).equals("postcodes")) {
            double lon, lat;
            try {
                lon = Double.parseDouble(r.q.get("lon"));
                lat = Double.parseDouble(r.q.get("lat"));
            } catch (RuntimeException e) {
                throw new Fail(400, "Invalid longitude/latitude submitted");
            }
            JsonArray near = new JsonArray();
            // The radius is fixed at 2000 m with no result limit, and no such query parameters are
            // read; postcodes.io defaults to 100 m and 10 results.
            st.postcodes.stream().filter(p -> metres(lon, lat, p) <= 2000).sorted(Comparator.comparingDouble(p -> metres(lon, lat, p)))
                    .forEach(p -> near.add(postcode(p)));
            return ok(obj("result", near.size() == 0 ? null : near));
        }
        if (r.is("GET", 2) && r.seg(0).equals("postcodes")) {
            for (String[] p : st.postcodes)
                if (p[0].replace(" ", "").equalsIgnoreCase(r.seg(1).replace(" ", ""))) return ok(obj("results", postcode(p)));
            throw new Fail(404, "Postcode not found");
        }
        throw notFound();
    }

    private static JsonObject postcode(String[] p) {
        return obj("postcode", p[0], "longitude", Double.parseDouble(p[1]), "latitude", Double.parseDouble(p[2]), "admin_district", p[3], "ccg", p[4]);
    }

    private static double metres(double lon, double lat, String[] p) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(Double.parseDouble(p[2])), dlo = Math.toRadians(Double.parseDouble(p[1]) - lon);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dlo / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    /** Gravatar: GET /avatar/{md5 of the lower-cased email}: a PNG for a known user's email, else 404. */
    static Resp gravatar(State st, Req r) {
        if (!r.is("GET", 2) || !r.seg(0).equals("avatar")) throw notFound();
        for (JsonObject u : st.users)
            if (Media.md5(s(u, "email").trim().toLowerCase()).equals(r.seg(1))) return bytes("image/png", Media.png(r.seg(1), 80));
        throw notFound();
    }
}
