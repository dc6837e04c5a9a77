// Stand-in for the back-end's stored data (README): the seed read from stubs/data and the in-memory
// state (users, tokens, enrolments, seats, comments, evidence, xAPI statements) that every answer of
// the stand-in server is computed from.
package server;

import static server.StubServer.*;

import com.google.gson.*;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

public final class State {
    /** Uids whose e-commerce licence check answers hasAccess true. No endpoint adds to it; only tests do. */
    public final Set<String> paidUsers = Collections.synchronizedSet(new HashSet<>());

    static final long HOUR = 3_600_000L, DAY = 24 * HOUR;
    final Path data;
    final long started = System.currentTimeMillis();
    final JsonObject consul, fields, certificates, rss;
    final List<JsonObject> users = new ArrayList<>();
    final Map<String, JsonObject> items = new LinkedHashMap<>();
    final JsonArray categories, homeRows, notifications;
    final Map<String, String> tokens = new HashMap<>();        // platform API token -> uid
    final Set<String> fileTokens = new HashSet<>();             // tokens issued by cloud-content
    final Map<String, String> enrolment = new HashMap<>();      // uid|itemId -> enrolmentStatus
    final Map<String, Integer> seats = new HashMap<>();         // sessionId -> availableSeats
    final Map<String, String> attending = new HashMap<>();      // uid|sessionId -> session enrolment
    final Map<String, JsonArray> comments = new HashMap<>();    // taskId -> comments
    final Map<String, JsonArray> evidence = new HashMap<>();    // taskId|uid -> evidence
    final List<JsonObject> statements = new ArrayList<>();      // xAPI statements, in arrival order
    final List<String[]> postcodes = new ArrayList<>();
    final Map<String, byte[]> built = new HashMap<>();          // container/path -> generated file

    State(Path data) {
        this.data = data;
        consul = read("consul.json");
        JsonObject u = read("users.json");
        for (JsonElement e : u.getAsJsonArray("users")) users.add(e.getAsJsonObject());
        fields = new JsonObject();
        fields.add("fields", u.get("fields"));
        certificates = u.getAsJsonObject("certificates");
        JsonObject c = read("catalogue.json");
        categories = c.getAsJsonArray("categories");
        homeRows = c.getAsJsonArray("homeRows");
        notifications = c.getAsJsonArray("notifications");
        long base = started - started % HOUR;
        for (JsonElement e : c.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            String id = s(it, "id");
            items.put(id, it);
            if (it.has("sessions")) for (JsonElement se : it.getAsJsonArray("sessions")) {
                JsonObject so = se.getAsJsonObject();
                long start = base + so.remove("startInDays").getAsLong() * DAY;
                so.addProperty("startDate", date(start));
                so.addProperty("endDate", date(start + 3 * HOUR));
                so.addProperty("enrolmentDeadline", date(start - 2 * DAY));
                so.addProperty("cancellationDeadline", date(start - DAY));
                seats.put(s(so, "id"), so.get("availableSeats").getAsInt());
            }
            if (it.has("comments")) comments.put(id, it.getAsJsonArray("comments"));
            if (it.has("evidence")) for (Map.Entry<String, JsonElement> ev : it.getAsJsonObject("evidence").entrySet())
                evidence.put(id + "|" + ev.getKey(), ev.getValue().getAsJsonArray());
        }
        rss = read("rss.json");
        for (String line : new String(bytes(data.resolve("postcodes.csv")), StandardCharsets.UTF_8).split("\n"))
            if (!line.isBlank() && !line.startsWith("#") && !line.startsWith("postcode,")) postcodes.add(line.trim().split(","));
    }

    private JsonObject read(String name) {
        return GSON.fromJson(new String(bytes(data.resolve(name)), StandardCharsets.UTF_8), JsonObject.class);
    }

    static byte[] bytes(Path p) {
        try { return Files.readAllBytes(p); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** The user whose uid, ref, username or email is key; null if none. */
    JsonObject user(String key) {
        if (key == null || key.isEmpty()) return null;
        for (JsonObject u : users)
            if (key.equals(s(u, "uid")) || key.equals(s(u, "ref")) || key.equalsIgnoreCase(s(u, "username")) || key.equalsIgnoreCase(s(u, "email")))
                return u;
        return null;
    }

    JsonObject config(String key) { return consul.getAsJsonObject("learning-app/" + key); }

    /** An agent's identity: its mbox (lower case), or null. */
    static String agentKey(JsonElement agent) {
        String mbox = agent != null && agent.isJsonObject() ? s(agent.getAsJsonObject(), "mbox") : null;
        return mbox == null ? null : mbox.toLowerCase();
    }

    boolean isUser(JsonElement actor, JsonObject user) {
        String k = agentKey(actor);
        return k != null && user != null && k.equalsIgnoreCase("mailto:" + s(user, "email"));
    }

    /** The item whose Vimeo video is ref, or null. */
    JsonObject vimeoItem(String ref) {
        for (JsonObject it : items.values()) if (ref.equals(s(it, "vimeoRef"))) return it;
        return null;
    }

    /** {completionState, completion} from the user's statements about the item, or null. */
    String[] progress(JsonObject user, String itemId) {
        boolean attempted = false;
        for (JsonObject st : statements) {
            String obj = s(st.getAsJsonObject("object"), "id");
            if (obj == null || !isUser(st.get("actor"), user) || !obj.substring(obj.lastIndexOf('/') + 1).equals(itemId)) continue;
            String verb = s(st.getAsJsonObject("verb"), "id");
            if (verb.endsWith("/completed")) return new String[] {"Completed", "Completed"};
            if (verb.endsWith("/attempted")) attempted = true;
        }
        return attempted ? new String[] {"In progress", "Incomplete"} : null;
    }

    /** A file of a cloud-content container (the file host's answer), or null when there is none. */
    byte[] file(String container, String path) {
        if (path == null || path.isEmpty() || path.startsWith("/") || path.contains("..") || path.contains("\\")) return null;
        String[] p = path.split("/", 2);
        switch (container) {
            case "agylia-app-resources":
                if (path.endsWith(".sha")) {
                    byte[] zip = file(container, path.substring(0, path.length() - 4) + ".zip");
                    return zip == null ? null : Media.sha1(zip).getBytes(StandardCharsets.US_ASCII);
                }
                break;
            case "app-content": {
                JsonObject it = items.get(p[0]);
                if (it == null || p.length < 2) return null;
                if (p[1].equals("item.zip")) return built.computeIfAbsent(container + "/" + path, k -> Media.zip(data.resolve(container).resolve(p[0]).resolve("item"), contentExtras(it)));
                if (p[1].equals("video.mp4") && "Video".equals(s(it, "type"))) return Media.mp4(8);
                // a file of the item's content, as the app opens it online (fileName = "{itemId}/{file}")
                byte[] extra = contentExtras(it).get(p[1]);
                if (extra != null) return extra;
                path = p[0] + "/item/" + p[1];
                break;
            }
            case "app-attachments": {
                JsonObject it = items.get(p[0]);
                if (it == null || p.length < 2 || !it.has("attachments") || !hasPath(it.getAsJsonArray("attachments"), p[1])) return null;
                break;
            }
            default:
                return null;
        }
        Path f = data.resolve(container).resolve(path);
        if (Files.isRegularFile(f)) return bytes(f);
        Path dir = data.resolve(container).resolve(path.replaceFirst("\\.zip$", ""));
        if (path.endsWith(".zip") && Files.isDirectory(dir)) return built.computeIfAbsent(container + "/" + path, k -> Media.zip(dir, Map.of()));
        return null;
    }

    /** Files of an item's content zip that are made in memory: its video, Vimeo manifest or PDF. */
    private static Map<String, byte[]> contentExtras(JsonObject it) {
        Map<String, byte[]> m = new TreeMap<>();
        String name = s(it, "originalFilename");
        if (s(it, "vimeoRef") != null)
            m.put("manifest.json", GSON.toJson(obj("source", obj("url", "https://player.vimeo.com/video/" + s(it, "vimeoRef")))).getBytes(StandardCharsets.UTF_8));
        else if ("Video".equals(s(it, "type")))
            m.put("video.mp4", Media.mp4(8));
        else if (name != null && name.endsWith(".pdf"))
            m.put(name, Media.pdf(s(it, "name"), s(it, "description")));
        return m;
    }

    static boolean hasPath(JsonArray list, String launchPath) {
        for (JsonElement e : list) if (launchPath.equals(s(e.getAsJsonObject(), "launchPath"))) return true;
        return false;
    }

    /** A file of the user's evidence for the task, or null when none (or deleted). */
    byte[] evidenceFile(String taskId, String uid, String launchPath) {
        JsonArray list = evidence.get(taskId + "|" + uid);
        if (list == null || !hasPath(list, launchPath)) return null;
        Path f = data.resolve("app-evidence").resolve(uid).resolve(launchPath);
        return launchPath.contains("..") || !Files.isRegularFile(f) ? null : bytes(f);
    }
}
