// Stand-in for the platform API at papi.service.example (README): sign-in, profiles, registration,
// catalogue, enrolments, sessions, attachments, tasks, certificates, e-commerce and cloud content.
package server;

import static server.StubServer.*;

import com.google.gson.*;
import java.util.Map;
import java.util.UUID;

final class PlatformApi {
    private PlatformApi() {}

    static Resp handle(State st, Req r) {
        String a = String.valueOf(r.seg(0)), b = String.valueOf(r.seg(1)), c = String.valueOf(r.seg(2));
        if (r.is("POST", 2) && a.equals("auth") && b.equals("signin")) return signIn(st, r.json());
        if (r.is("GET", 2) && a.equals("registration") && b.equals("fields")) return ok(st.fields);
        if (r.is("POST", 1) && a.equals("registration")) return register(st, r.json());
        if (r.is("GET", 1) && a.equals("catalogue")) {
            String uid = r.q.getOrDefault("uid", "");
            if (!uid.isEmpty()) auth(st, r);
            return ok(catalogue(st, st.user(uid)));
        }
        if (r.is("GET", 3) && a.equals("items") && c.equals("attachments")) {
            JsonElement list = item(st, b).get("attachments");
            return ok(list == null ? new JsonArray() : list);
        }
        if (r.is("GET", 2) && a.equals("ecommerce") && b.equals("licence"))
            return ok(obj("hasAccess", st.paidUsers.contains(r.q.getOrDefault("uid", ""))));
        if (r.is("POST", 2) && a.equals("cloud-content") && b.equals("download-url")) return cloudContent(st, r.json());
        if (!a.equals("users") && !a.equals("enrolments") && !a.equals("interest") && !a.equals("sessions") && !a.equals("tasks")) throw notFound();

        auth(st, r); // everything below needs a signed-in user's token
        if (a.equals("users") && r.seg.size() >= 3) {
            JsonObject u = st.user(b);
            if (u == null || !b.equals(s(u, "uid"))) throw new Fail(404, "unknown user");
            JsonArray certs = st.certificates.has(b) ? st.certificates.getAsJsonArray(b) : new JsonArray();
            if (r.is("GET", 3) && c.equals("profile")) {
                JsonObject o = obj("ref", s(u, "ref"), "username", s(u, "username"), "email", s(u, "email"), "name", s(u, "name"));
                o.add("values", u.get("values").deepCopy());
                return ok(o);
            }
            if (r.is("PUT", 3) && c.equals("profile")) {
                JsonElement v = r.json().get("values");
                if (v == null || !v.isJsonObject()) throw new Fail(400, "values expected");
                for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) u.getAsJsonObject("values").add(e.getKey(), e.getValue());
                return none();
            }
            if (r.is("GET", 3) && c.equals("certificates")) return ok(certs);
            if (r.is("GET", 5) && c.equals("certificates") && r.seg(4).equals("pdf"))
                for (JsonElement e : certs)
                    if (r.seg(3).equals(s(e.getAsJsonObject(), "certificationId")))
                        return StubServer.bytes("application/pdf", Media.pdf("Certificate of completion", s(e.getAsJsonObject(), "name"),
                                "Awarded to " + s(u, "name"), s(e.getAsJsonObject(), "timestamp")));
            throw new Fail(404, "unknown certificate");
        }
        if (r.is("POST", 1) && a.equals("enrolments") || r.is("POST", 2) && a.equals("enrolments") && b.equals("cancel")) {
            JsonObject body = r.json();
            String[] parts = String.valueOf(s(body, "courseUid")).split(":"); // host:itemId:ref
            String uid = s(user(st, s(body, "learnerUid")), "uid"), itemId = parts.length > 1 ? parts[1] : null;
            String mode = s(item(st, itemId), "enrolmentMode");
            boolean approval = "RequiredWithAdminApprover".equals(mode) || "RequiredWithDesignatedApprover".equals(mode);
            st.enrolment.put(uid + "|" + itemId, r.seg.size() == 2 ? "NotEnrolled" : approval ? "PendingAdminApproval" : "Enrolled");
            return none();
        }
        if (r.is("POST", 1) && a.equals("interest")) {
            JsonObject body = r.json();
            st.enrolment.put(s(user(st, s(body, "userUID")), "uid") + "|" + s(item(st, s(body, "itemId")), "id"), "PendingAdminApproval");
            return none();
        }
        if (r.is("POST", 2) && a.equals("sessions") && b.equals("enrolment")) return sessionEnrolment(st, r.json());
        if (r.is("GET", 2) && a.equals("tasks")) {
            JsonObject it = item(st, b), u = st.user(r.q.get("uid")), o = obj("task", obj("id", b, "name", s(it, "name")));
            o.add("comments", st.comments.getOrDefault(b, new JsonArray()));
            o.add("evidence", st.evidence.getOrDefault(b + "|" + s(u, "uid"), new JsonArray()));
            return ok(o);
        }
        if (r.is("POST", 2) && a.equals("tasks") && b.equals("comments")) {
            JsonObject body = r.json();
            String id = s(item(st, s(body, "taskId")), "id"), text = s(body, "comment");
            if (text == null || text.isBlank()) throw new Fail(400, "comment is empty");
            String by = s(body, "commenterId");
            st.comments.computeIfAbsent(id, k -> new JsonArray()).add(obj("comment", text, "commenterId", by == null ? "" : by, "timestamp", date(System.currentTimeMillis())));
            return none();
        }
        if (r.is("POST", 3) && a.equals("tasks") && b.equals("evidence") && c.equals("delete")) {
            JsonObject body = r.json();
            JsonArray list = st.evidence.get(s(body, "itemId") + "|" + s(st.user(s(body, "userRef")), "uid"));
            for (int i = 0; list != null && i < list.size(); i++)
                if (String.valueOf(s(body, "launchPath")).equals(s(list.get(i).getAsJsonObject(), "launchPath"))) {
                    list.remove(i);
                    return none();
                }
            throw new Fail(404, "no such evidence");
        }
        throw notFound();
    }

    /** The uid of a valid "Authorization: Bearer <token>" header; 401 otherwise. */
    static String auth(State st, Req r) {
        String h = r.header("Authorization");
        String uid = h != null && h.regionMatches(true, 0, "Bearer ", 0, 7) ? st.tokens.get(h.substring(7).trim()) : null;
        if (uid == null) throw new Fail(401, h == null ? "Authorization required" : "Invalid token");
        return uid;
    }

    static JsonObject item(State st, String id) {
        JsonObject it = id == null ? null : st.items.get(id);
        if (it == null) throw new Fail(404, "unknown item");
        return it;
    }

    static JsonObject user(State st, String key) {
        JsonObject u = st.user(key);
        if (u == null) throw new Fail(404, "unknown user");
        return u;
    }

    private static Resp signIn(State st, JsonObject body) {
        JsonObject u = st.user(s(body, "username"));
        if (u == null || !s(u, "username").equalsIgnoreCase(s(body, "username")) || !s(u, "password").equals(s(body, "password")))
            throw new Fail(401, "Invalid username or password");
        String token = UUID.randomUUID().toString();
        st.tokens.put(token, s(u, "uid"));
        return ok(obj("uid", s(u, "uid"), "token", token, "username", s(u, "username")));
    }

    /** A new user; the username is the value of the field named "email". */
    private static Resp register(State st, JsonObject body) {
        JsonObject values = body.get("values") != null && body.get("values").isJsonObject() ? body.getAsJsonObject("values") : new JsonObject();
        String username = null, name = null, password = s(body, "password");
        for (JsonElement e : st.fields.getAsJsonArray("fields")) {
            JsonObject f = e.getAsJsonObject();
            String v = s(values, s(f, "label"));
            if (f.get("required").getAsBoolean() && (v == null || v.isBlank())) throw new Fail(400, s(f, "label") + " is required");
            if ("email".equals(s(f, "name"))) username = v == null ? null : v.trim();
            if ("name".equals(s(f, "name"))) name = v;
        }
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) throw new Fail(400, "email and password are required");
        if (st.user(username) != null) throw new Fail(409, "username already taken");
        int n = st.users.size() + 1;
        while (st.user("u-" + n) != null) n++;
        JsonObject u = obj("username", username, "password", password, "uid", "u-" + n, "ref", "ref-" + n, "email", username, "name", name);
        u.add("values", values.deepCopy());
        st.users.add(u);
        return new Resp(201, null, null);
    }

    /** The catalogue as the user (null: nobody signed in) sees it. */
    static JsonObject catalogue(State st, JsonObject user) {
        String uid = s(user, "uid");
        JsonArray items = new JsonArray(), notes = new JsonArray();
        for (JsonObject seed : st.items.values()) {
            String id = s(seed, "id");
            String[] p = st.progress(user, id);
            JsonObject o = obj("primaryKey", id, "id", id, "type", s(seed, "type"), "friendlyType", s(seed, "friendlyType"), "name", s(seed, "name"),
                    "thumbnailUrl", CDN + "media-server/" + id + ".png", "description", s(seed, "description"),
                    "categories", seed.has("categories") ? seed.get("categories").deepCopy() : new JsonArray(), "sessions", new JsonArray(),
                    "entries", seed.has("entries") ? seed.get("entries").deepCopy() : new JsonArray(),
                    "enrolmentStatus", st.enrolment.getOrDefault(uid + "|" + id, s(seed, "enrolmentStatus")), "enrolmentMode", s(seed, "enrolmentMode"),
                    "completionState", p != null ? p[0] : s(seed, "completionState"), "completion", p != null ? p[1] : s(seed, "completion"),
                    "originalFilename", s(seed, "originalFilename"));
            if (seed.has("sessions")) for (JsonElement e : seed.getAsJsonArray("sessions")) {
                JsonObject se = e.getAsJsonObject();
                String sid = s(se, "id"), mine = st.attending.get(uid + "|" + sid);
                o.getAsJsonArray("sessions").add(obj("id", sid, "status", mine == null ? s(se, "status") : mine.equals("Enrolled") ? "Attending" : null,
                        "availableSeats", st.seats.get(sid), "startDate", s(se, "startDate"), "endDate", s(se, "endDate"),
                        "enrolmentDeadline", s(se, "enrolmentDeadline"), "cancellationDeadline", s(se, "cancellationDeadline"),
                        "enrolment", mine != null ? mine : s(se, "enrolment")));
            }
            items.add(o);
        }
        for (JsonElement e : st.notifications)
            if (uid != null && uid.equals(s(e.getAsJsonObject(), "uid"))) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.remove("uid");
                notes.add(n);
            }
        return obj("items", items, "categories", st.categories.deepCopy(), "homeRows", st.homeRows.deepCopy(), "notifications", notes);
    }

    /** Takes ("Enrolled") or gives back ("NotEnrolled") a seat of a session. */
    private static Resp sessionEnrolment(State st, JsonObject body) {
        String uid = s(user(st, s(body, "userId")), "uid"), id = s(body, "sessionId"), action = s(body, "action");
        JsonObject seed = null;
        for (JsonObject it : st.items.values())
            if (it.has("sessions")) for (JsonElement e : it.getAsJsonArray("sessions")) if (s(e.getAsJsonObject(), "id").equals(id)) seed = e.getAsJsonObject();
        if (seed == null) throw new Fail(404, "unknown session");
        if (!"Enrolled".equals(action) && !"NotEnrolled".equals(action)) throw new Fail(400, "action must be Enrolled or NotEnrolled");
        boolean enrol = action.equals("Enrolled"), enrolled = "Enrolled".equals(st.attending.getOrDefault(uid + "|" + id, s(seed, "enrolment")));
        if (enrol != enrolled) {
            if (enrol && st.seats.get(id) <= 0) throw new Fail(409, "no seats available");
            st.seats.merge(id, enrol ? -1 : 1, Integer::sum);
            st.attending.put(uid + "|" + id, action);
        }
        return none();
    }

    /** A download URL with a new file-host token, for a file that exists. */
    private static Resp cloudContent(State st, JsonObject body) {
        String file = s(body, "fileName"), container = s(body, "container");
        if (file == null || container == null) throw new Fail(400, "fileName and container expected");
        boolean evidence = "app-evidence".equals(container);
        if (evidence ? !"Task".equals(s(st.items.get(file), "type")) : st.file(container, file) == null) throw new Fail(404, "unknown file");
        String token = UUID.randomUUID().toString().replace("-", "");
        st.fileTokens.add(token);
        JsonArray hosts = new JsonArray();
        hosts.add("cdn.service.example");
        return ok(obj("hosts", hosts, "launch", "/" + container + "/" + file, "token", token,
                "ref", evidence ? "evidence/" : file.substring(file.lastIndexOf('/') + 1),
                "launchUrl", CDN + container + "/" + file + "?access_token=" + token + "&bypass_rewrite=true"));
    }
}
