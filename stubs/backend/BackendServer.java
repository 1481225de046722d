// Stand-in for the app's REST backend (med-api): an in-memory server on 127.0.0.1 seeded from /backend/data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {
    interface H { JsonObject run(Req r); }

    static class Req {
        final Map<String, String> f = new HashMap<>();
        final Map<String, Part> parts = new HashMap<>();
        String token = "";
        String s(String k) { String v = f.get(k); return v == null ? "" : v.trim(); }
        int n(String k, int d) { try { return Integer.parseInt(s(k)); } catch (Exception e) { return d; } }
    }

    static class Part { String filename, type; byte[] body; }

    static class Halt extends RuntimeException {
        final JsonObject env;
        Halt(JsonObject env) { super(null, null, false, false); this.env = env; }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final long t0 = now();
    private int seq = 1000;
    private final JsonObject seed;
    private final List<JsonObject> users, articles, lives, surveys, visits, specials, messages;
    private final Map<Integer, JsonObject> depts = new LinkedHashMap<>();
    private final List<JsonObject> rels = new ArrayList<>(), comments = new ArrayList<>(), bullets = new ArrayList<>(),
            feedbacks = new ArrayList<>(), reports = new ArrayList<>();
    private final Map<String, JsonObject> uploads = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Set<String> revoked = new LinkedHashSet<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> lastSms = new ConcurrentHashMap<>();
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final Map<String, H> routes = new HashMap<>();
    private final Random random = new Random();
    private String fresh = ""; // the mobile that has just sent registerTwo's short form: its uploads and long form come without a token

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("backend listening on " + s.baseUrl());
        new CountDownLatch(1).await();
    }

    public String baseUrl() { return base; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The last SMS code "sent" to this phone (registration or recovery), or null. */
    public String lastSmsCode(String phone) { return lastSms.get(phone); }

    /** Sets the version id that Live/api/version reports. */
    public synchronized void setVersion(String id) { seed.getAsJsonObject("version").addProperty("id", id); }

    /** The next request to this path is answered with HTTP 503, as a server that is down answers. */
    public void failNext(String path) { failing.add(path); }

    private BackendServer(int port) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json");
        if (in == null) throw new IOException("/backend/data.json is not on the class path");
        try (InputStreamReader rd = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(rd).getAsJsonObject();
        }
        users = objs("users");
        articles = objs("articles");
        lives = objs("lives");
        surveys = objs("surveys");
        visits = objs("visits");
        specials = objs("specials");
        messages = objs("messages");
        for (JsonObject d : objs("departments")) {
            depts.put(i(d, "id"), d);
            for (JsonElement e : d.getAsJsonArray("son")) {
                JsonObject c = e.getAsJsonObject();
                c.addProperty("pid", i(d, "id"));
                depts.put(i(c, "id"), c);
            }
        }
        for (JsonObject u : users) u.addProperty("created_at", t0 - 200 * 86400L);
        for (JsonObject a : articles) {
            a.addProperty("department_id", pid(i(a, "sub_department_id")));
            a.addProperty("published_at", t0 - i(a, "days_ago") * 86400L - i(a, "id") * 60L);
        }
        for (JsonObject l : lives) {
            l.addProperty("start", t0 + i(l, "start_min") * 60L);
            if ("4".equals(s(l, "status"))) l.addProperty("end", l(l, "start") + i(l, "duration") * 60L);
            l.addProperty("department_id", pid(i(l, "sub_department_id")));
        }
        for (JsonObject m : messages) m.addProperty("created_at", t0 - i(m, "days_ago") * 86400L);
        for (List<JsonObject> l : Arrays.asList(surveys, visits)) for (JsonObject x : l) {
            x.addProperty("start", t0 + i(x, "start_days") * 86400L);
            x.addProperty("end", t0 + i(x, "end_days") * 86400L);
        }
        for (JsonObject f : objs("follows")) put("fol", i(f, "user_id"), s(f, "target"));
        for (JsonObject c : objs("comments")) addComment("a", i(c, "article_id"), i(c, "user_id"), "", s(c, "content"), 0);
        routes();
        // the IM stand-in titles chats by the nicknames of the accounts this backend imports into IM
        com.tencent.imsdk.v2.IMStore.setProfiles(id -> { synchronized (this) { return id.matches("\\d+") ? s(anyUser(Integer.parseInt(id)), "nickname") : null; } });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    // ---------------------------------------------------------------- http

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (failing.remove(path)) { send(ex, 503, "text/plain", "unavailable".getBytes(StandardCharsets.UTF_8)); return; }
            if (path.startsWith("img/")) { send(ex, 200, "image/png", png(path)); return; }
            if (path.startsWith("pdf/")) { send(ex, 200, "application/pdf", pdf(path.replaceAll("\\D", ""))); return; }
            if (path.startsWith("upload/")) {
                byte[] b; JsonObject u;
                synchronized (this) { u = uploads.get(path.replaceAll("^upload/(\\d+).*", "$1")); b = u == null ? null : files.get(s(u, "id")); }
                if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, s(u, "mime"), b);
                return;
            }
            Req r = parse(ex);
            if (path.startsWith("web/")) { send(ex, 200, "text/html; charset=utf-8", page(path.substring(4), r).getBytes(StandardCharsets.UTF_8)); return; }
            H h = routes.get(path);
            if (h == null) { send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8)); return; }
            JsonObject env;
            synchronized (this) {
                try { env = h.run(r); } catch (Halt x) { env = x.env; }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String t = ex.getRequestHeaders().getFirst("XX-Token");
        r.token = t == null ? "" : t.trim();
        form(ex.getRequestURI().getRawQuery(), r);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        InputStream in = ex.getRequestBody();
        for (int k; (k = in.read(buf)) > 0; ) bo.write(buf, 0, k);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase().startsWith("multipart/")) multipart(bo.toByteArray(), ct, r);
        else form(new String(bo.toByteArray(), StandardCharsets.UTF_8), r);
        return r;
    }

    private static void form(String s, Req r) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8");
            r.f.put(k, e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String ct, Req r) {
        byte[] b = ("--" + ct.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int p = indexOf(body, b, 0);
        while (p >= 0) {
            int hs = p + b.length;
            if (hs + 2 > body.length || body[hs] == '-') break;
            int he = indexOf(body, crlf2, hs);
            if (he < 0) break;
            int next = indexOf(body, b, he + 4);
            if (next < 0) break;
            String head = new String(body, hs + 2, he - hs - 2, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, he + 4, Math.max(he + 4, next - 2));
            String name = grab(head, "[; ]name=\"([^\"]*)\""), fn = grab(head, "filename=\"([^\"]*)\"");
            if (name != null && fn == null) r.f.put(name, new String(data, StandardCharsets.UTF_8));
            else if (name != null) {
                Part pt = new Part();
                pt.filename = fn;
                pt.body = data;
                String type = grab(head, "(?i)content-type:\\s*([^\\r\\n;]+)");
                pt.type = type == null ? "application/octet-stream" : type.trim();
                r.parts.put(name, pt);
            }
            p = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String grab(String s, String re) {
        Matcher m = Pattern.compile(re).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private final Map<String, byte[]> pngs = new ConcurrentHashMap<>();

    private byte[] png(String name) throws IOException {
        byte[] cached = pngs.get(name);
        if (cached != null) return cached;
        BufferedImage im = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) im.setRGB(x, y, (x + y) % 12 == 0 ? 0xffffff : rgb);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(im, "png", bo);
        pngs.put(name, bo.toByteArray());
        return bo.toByteArray();
    }

    /** A one-page PDF naming the article (its document body is not stored). */
    private static byte[] pdf(String id) {
        String text = "BT /F1 18 Tf 72 770 Td (Article " + id + ") Tj ET";
        String[] obj = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>stream\n" + text + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n"), x = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int k = 0; k < obj.length; k++) { x.append(String.format("%010d 00000 n \n", b.length())); b.append(k + 1).append(" 0 obj\n").append(obj[k]).append("\nendobj\n"); }
        int at = b.length();
        return b.append(x).append("trailer<</Size 6/Root 1 0 R>>\nstartxref\n").append(at).append("\n%%EOF").toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private synchronized String page(String name, Req r) {
        String title = "", body = "";
        JsonObject pages = seed.getAsJsonObject("pages");
        if (name.startsWith("article")) { JsonObject a = article(r.s("id")); if (a != null) { title = s(a, "title"); body = s(a, "content"); } }
        else if (name.startsWith("message")) { JsonObject m = find(messages, "id", r.s("id")); if (m != null) { title = s(m, "title"); body = s(m, "content"); } }
        else if (name.startsWith("banner")) {
            for (String k : new String[]{"banners", "center_banners"}) for (JsonObject b : objs(k)) if (s(b, "id").equals(r.s("id"))) { title = s(b, "title"); body = s(b, "content"); }
        } else if (pages.has(name)) { title = s(pages.getAsJsonObject(name), "title"); body = s(pages.getAsJsonObject(name), "content"); }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    // ---------------------------------------------------------------- json and state helpers

    static long now() { return System.currentTimeMillis() / 1000; }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) j.add((String) kv[k], el(kv[k + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) { JsonArray a = new JsonArray(); for (Object x : (Collection<?>) v) a.add(el(x)); return a; }
        return new JsonPrimitive(v.toString());
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) { return (int) l(o, k); }

    static long l(JsonObject o, String k) { try { return (long) Double.parseDouble(s(o, k)); } catch (Exception e) { return 0; } }

    static JsonObject ok(Object data) { return okm("获取成功", data); }

    static JsonObject okm(String msg, Object data) { JsonObject e = o("code", 1, "msg", msg); if (data != null) e.add("data", el(data)); return e; }

    static JsonObject msg(String m) { return o("code", 1, "msg", m); }

    static JsonObject fail(String m) { return o("code", 0, "msg", m); }

    static Halt halt(String m) { return new Halt(fail(m)); }

    static <T> List<T> page(List<T> l, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    static <T> List<T> filter(List<T> l, Predicate<T> p) { List<T> out = new ArrayList<>(); for (T x : l) if (p.test(x)) out.add(x); return out; }

    static List<JsonObject> map(List<JsonObject> l, Function<JsonObject, JsonObject> f) { List<JsonObject> out = new ArrayList<>(); for (JsonObject x : l) out.add(f.apply(x)); return out; }

    static JsonObject find(List<JsonObject> l, String k, String v) { for (JsonObject x : l) if (!v.isEmpty() && s(x, k).equals(v)) return x; return null; }

    static String fmt(long sec) { return sec <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(sec * 1000)); }

    static String ago(long sec) {
        long d = Math.max(0, now() - sec);
        if (d < 60) return "刚刚";
        if (d < 3600) return d / 60 + "分钟前";
        if (d < 86400) return d / 3600 + "小时前";
        if (d < 30 * 86400) return d / 86400 + "天前";
        return fmt(sec).substring(0, 10);
    }

    static String hms(long sec) { sec = Math.max(0, sec); return String.format("%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60); }

    static Set<String> ids(String csv) { Set<String> s = new LinkedHashSet<>(); for (String x : csv.split(",")) if (!x.trim().isEmpty()) s.add(x.trim()); return s; }

    private List<JsonObject> objs(String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement a = seed.get(key);
        if (a != null) for (JsonElement e : a.getAsJsonArray()) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    private String url(String p) { return p.isEmpty() || p.startsWith("http") ? p : base + p; }

    private void on(String path, H h) { routes.put(path, h); }

    private static int id(JsonObject x) { return i(x, "id"); }

    // relations: kind, user, target (as text), time, seen flag
    private JsonObject rel(String k, int u, String t) {
        for (JsonObject r : rels) if (s(r, "k").equals(k) && i(r, "u") == u && s(r, "t").equals(t)) return r;
        return null;
    }

    private boolean has(String k, JsonObject me, Object t) { return me != null && rel(k, id(me), String.valueOf(t)) != null; }

    private JsonObject put(String k, int u, String t) {
        JsonObject r = rel(k, u, t);
        if (r == null) rels.add(r = o("id", ++seq, "k", k, "u", u, "t", t, "at", now(), "see", 0));
        return r;
    }

    private void del(String k, int u, String t) { JsonObject r = rel(k, u, t); if (r != null) rels.remove(r); }

    private List<JsonObject> rels(String k, Integer u, String t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rels) if (s(r, "k").equals(k) && (u == null || i(r, "u") == u) && (t == null || s(r, "t").equals(t))) out.add(r);
        out.sort(Comparator.comparingLong((JsonObject r) -> l(r, "at")).thenComparingInt(r -> i(r, "id")).reversed());
        return out;
    }

    private int count(String k, Object t) { return rels(k, null, String.valueOf(t)).size(); }

    private JsonObject user(int uid) { for (JsonObject u : users) if (id(u) == uid && !u.has("deleted")) return u; return null; }

    private JsonObject anyUser(int uid) { for (JsonObject u : users) if (id(u) == uid) return u; return o("id", uid, "nickname", "已注销用户"); }

    private JsonObject byMobile(String m) { for (JsonObject u : users) if (s(u, "mobile").equals(m) && !m.isEmpty() && !u.has("deleted")) return u; return null; }

    private JsonObject article(String aid) { for (JsonObject a : articles) if (s(a, "id").equals(aid)) return a; return null; }

    private JsonObject live(String key) { for (JsonObject l : lives) if (s(l, "streamName").equals(key) || s(l, "id").equals(key)) return l; return null; }

    private JsonObject cfg(String k) { return seed.getAsJsonObject(k); }

    private int pid(int dept) { JsonObject d = depts.get(dept); return d == null ? 0 : i(d, "pid"); }

    private String dname(int dept) { JsonObject d = depts.get(dept); return d == null ? "" : s(d, "name"); }

    private String proName(int pro) { JsonObject p = find(objs("professionals"), "id", String.valueOf(pro)); return p == null ? "" : s(p, "name"); }

    private JsonObject me(Req r) {
        if (r.token.isEmpty()) return null;
        if (revoked.contains(r.token)) throw new Halt(o("code", 1001, "msg", "登录已失效，请重新登录"));
        Integer uid = tokens.get(r.token);
        return uid == null ? null : user(uid);
    }

    private JsonObject need(Req r) {
        JsonObject u = me(r);
        if (u == null) throw new Halt(o("code", 1003, "msg", "请先登录"));
        return u;
    }

    private void revokeAll(int uid) {
        for (Map.Entry<String, Integer> e : new ArrayList<>(tokens.entrySet())) if (e.getValue() == uid) { tokens.remove(e.getKey()); revoked.add(e.getKey()); }
    }

    private int fans(int uid) { return count("fol", uid); }

    private int concern(int uid) { return rels("fol", uid, null).size() + rels("dep", uid, null).size(); }

    // ---------------------------------------------------------------- shapes

    private JsonObject mini(JsonObject u) {
        return o("avatar", s(u, "avatar"), "avatar_url", url(s(u, "avatar_url")), "id", id(u), "mobile", "", "nickname", s(u, "nickname"), "realname", s(u, "realname"));
    }

    private JsonObject prof(JsonObject u) {
        int dep = i(u, "department_id"), sub = i(u, "sub_department_id");
        String nick = s(u, "nickname"), av = url(s(u, "avatar_url"));
        return o("id", id(u), "name", nick, "username", nick, "nickname", nick, "realname", s(u, "realname"), "sex", i(u, "sex"),
                "mobile", s(u, "mobile"), "password", "", "email", "", "avatar", s(u, "avatar"), "avatar_url", av, "img_url", av,
                "desc", s(u, "desc"), "address", s(u, "address"), "is_doctor", i(u, "is_doctor"), "status", 1, "list_order", 0,
                "is_recommend", 0, "is_show", 1, "parent_id", 0, "content", "", "fans", fans(id(u)), "concern", concern(id(u)),
                "created_at", l(u, "created_at"), "updated_at", l(u, "created_at"), "department_id", dep, "department_name", dname(dep),
                "sub_department_id", sub, "sub_department_name", dname(sub));
    }

    private JsonObject full(JsonObject u) { JsonObject p = prof(u); p.add("extend_info", ext(u)); return p; }

    private JsonObject ext(JsonObject u) {
        int dep = i(u, "department_id"), sub = i(u, "sub_department_id"), pro = i(u, "professional_id");
        List<Object> objs = new ArrayList<>(), urls = new ArrayList<>();
        for (String c : ids(s(u, "certificate_ids"))) {
            JsonObject up = uploads.get(c);
            if (up != null) { objs.add(o("file_path", s(up, "file_path"), "filename", s(up, "filename"), "id", id(up), "url", s(up, "url"))); urls.add(s(up, "url")); }
        }
        JsonObject b = uploads.get(s(u, "breastplate_id"));
        return o("id", id(u), "user_id", id(u), "breastplate_id", i(u, "breastplate_id"), "breastplate_url", b == null ? "" : s(b, "url"),
                "hospital", s(u, "hospital"), "professional_id", pro, "professional_name", proName(pro), "department_id", dep,
                "department_name", dname(dep), "sub_department_id", sub, "sub_department_name", dname(sub), "is_alias", 0, "reasons", "",
                "certificate_ids", s(u, "certificate_ids"), "id_card", "", "check_status", i(u, "check_status"), "certificate_urls", objs, "certificates", urls);
    }

    private JsonObject grp(int gid) {
        JsonObject d = depts.get(gid);
        int p = d == null ? 0 : i(d, "pid");
        return o("id", gid, "name", dname(gid), "img_id", 0, "img_url", d == null ? "" : url(s(d, "img")), "department_id", p,
                "department_name", dname(p), "sub_department_id", gid, "sub_department_name", dname(gid));
    }

    private JsonObject art(JsonObject a, JsonObject me) {
        int id = id(a), uid = i(a, "user_id"), gid = i(a, "group_id"), sub = i(a, "sub_department_id");
        JsonObject au = anyUser(uid);
        String img = url(s(a, "img")), video = url(s(a, "video_url")), t = s(a, "published_at");
        JsonObject ext = o("article_id", id, "more", "", "video_url", video, "video_time", s(a, "video_time"), "video_id", id,
                "course_recommend", i(a, "course_recommend"), "list_order", 0, "recommend", i(a, "recommended"), "recommend_time", t);
        return o("id", id, "article_id", id, "obj_type", i(a, "obj_type"), "type", i(a, "obj_type"), "article_type", i(a, "article_type"),
                "title", s(a, "title"), "name", s(a, "title"), "desc", s(a, "desc"), "content", s(a, "content"), "img_id", 0, "img_url", img,
                "video_img", img, "video_url", video, "video_id", id, "video_time", s(a, "video_time"), "images", "", "image_list", new JsonArray(),
                "cat_ids", new JsonArray(), "user_id", uid, "app_user_id", uid, "doctor_id", uid, "group_id", gid, "groups", grp(gid),
                "publisher", o("avatar_url", url(s(au, "avatar_url")), "name", s(au, "nickname")), "publish_name", s(au, "nickname"),
                "app_publish_name", s(au, "nickname"), "user_type", i(au, "is_doctor"), "department_id", i(a, "department_id"),
                "sub_department_id", sub, "department_name", dname(sub), "sub_department_name", dname(sub),
                "hits", i(a, "hits"), "likes", count("like", id), "collects", count("col", id), "forwarding", i(a, "forwarding"),
                "comments", filter(comments, c -> s(c, "kind").equals("a") && i(c, "obj") == id).size(),
                "is_like", has("like", me, id) ? 1 : 0, "is_collect", has("col", me, id) ? 1 : 0,
                "is_doctorConcern", has("fol", me, uid) ? "1" : "0", "is_groupConcern", has("dep", me, gid) ? "1" : "0",
                "is_top", 0, "second_top", 0, "list_order", 0, "recommended", i(a, "recommended"), "course_recommend", i(a, "course_recommend"),
                "recommend", i(a, "recommended"), "recommend_time", t, "release_source", 0, "article_source", 0, "show_type", 1, "source", "",
                "source_link", "", "status", 1, "special_id", i(a, "special_id"), "published_at", t, "created_at", t, "updated_at", t,
                "web_url", base + "web/article?id=" + id, "pdf_url", url(s(a, "pdf")), "extend_info", ext, "extend_video", ext.deepCopy());
    }

    private JsonObject live(JsonObject l, JsonObject me) {
        String sn = s(l, "streamName"), st = s(l, "status");
        JsonObject h = anyUser(i(l, "user_id"));
        long start = l(l, "start"), end = l(l, "end");
        int dur = "4".equals(st) ? (int) ((end - start) / 60) : i(l, "duration");
        String back = "4".equals(st) ? base + "media/" + sn + ".mp4" : "";
        String host = base.replaceAll("^https?://([^/]+)/$", "$1");
        int m = i(h, "id");
        return o("id", id(l), "streamName", sn, "GroupId", sn, "user_id", m, "live_title", s(l, "live_title"), "img_url", url(s(l, "img")),
                "type", s(l, "type"), "status", st, "live_state", "4".equals(st) ? "2" : "1", "start_time", fmt(start), "end_time", fmt(end),
                "stop_time", fmt(end), "add_time", fmt(start), "has_time", Math.max(0, start - now()), "duration", dur, "time_num", hms(dur * 60L),
                "introduce", s(l, "introduce"), "realname", s(h, "realname"), "doctor_url", url(s(h, "avatar_url")), "hospital", s(h, "hospital"),
                "professional_name", proName(i(h, "professional_id")), "department_id", i(l, "department_id"),
                "sub_department_name", dname(i(l, "sub_department_id")), "play_url", base + "live/" + sn + ".flv", "flv_url", base + "live/" + sn + ".flv",
                "hls_url", base + "live/" + sn + ".m3u8", "push_url", "rtmp://" + host + "/live/" + sn, "back_url", back,
                "see_num", i(l, "see_num"), "person", count("lseen", sn), "viewers", i(l, "viewers"),
                "appointment", has("appt", me, sn) ? "1" : "2", "appointment_num", count("appt", sn),
                "collection", has("lcol", me, sn) ? "1" : "2", "collection_num", count("lcol", sn),
                "like", has("llike", me, sn) ? "1" : "2", "like_num", count("llike", sn), "forward_num", i(l, "forward_num"),
                "talk_num", filter(comments, c -> s(c, "kind").equals("l") && i(c, "obj") == id(l)).size(),
                "follow", has("fol", me, m) ? "1" : "2", "concern", concern(m), "fans", fans(m));
    }

    private JsonObject dep(JsonObject d, boolean sons, Predicate<JsonObject> keep) {
        JsonObject j = o("id", id(d), "name", s(d, "name"), "pid", i(d, "pid"), "status", 1, "img_url", url(s(d, "img")), "department_desc", s(d, "desc"));
        if (sons) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("son")) if (keep.test(e.getAsJsonObject())) l.add(dep(e.getAsJsonObject(), false, null));
            j.add("son", el(l));
        }
        return j;
    }

    private static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsJsonObject());
        return out;
    }

    private List<JsonObject> sons(JsonObject d) { return list(d, "son"); }

    private List<JsonObject> tops() { return filter(new ArrayList<>(depts.values()), d -> i(d, "pid") == 0); }

    private JsonObject deptInfo(JsonObject d, JsonObject me) {
        int id = id(d), p = i(d, "pid");
        String img = url(s(d, "img"));
        JsonObject ext = o("breastplate_id", 0, "breastplate_url", "", "certificate_ids", "", "certificate_urls", new JsonArray(), "certificates", new JsonArray(),
                "check_status", 1, "department_id", p == 0 ? id : p, "department_name", dname(p == 0 ? id : p), "hospital", "", "id_card", "", "is_alias", 0,
                "professional_id", 0, "professional_name", "", "reasons", "", "sub_department_id", p == 0 ? 0 : id, "sub_department_name", p == 0 ? "" : s(d, "name"), "user_id", 0);
        return o("id", id, "user_id", 0, "name", s(d, "name"), "nickname", s(d, "name"), "realname", s(d, "name"), "avatar", "", "avatar_url", img, "img_url", img,
                "desc", s(d, "desc"), "address", "", "fans", count("dep", id), "concern", 0, "is_collect", has("dep", me, id) ? 1 : 0, "extend_info", ext);
    }

    private JsonObject cmt(JsonObject c, boolean top) {
        JsonObject u = anyUser(i(c, "uid"));
        JsonObject j = o("id", id(c), "content", s(c, "content"), "created_at", l(c, "at"), "updated_at", l(c, "at"), "img_url", url(s(u, "avatar_url")),
                "name", s(c, "name"), "user_name", s(c, "name"), "obj_id", i(c, "obj"), "obj_type", s(c, "kind").equals("a") ? i(article(s(c, "obj")), "obj_type") : 4,
                "parent_id", i(c, "parent"), "path", s(c, "path"), "time_name", ago(l(c, "at")), "user_id", i(c, "uid"), "users", mini(u),
                "users_extend", ext(u), "other_userid", i(c, "other"), "see", i(c, "see"), "status", 1, "report", count("rep", id(c)),
                "like_count", 0, "dislike_count", 0, "deleted_at", 0);
        JsonObject a = s(c, "kind").equals("a") ? article(s(c, "obj")) : live(s(c, "obj"));
        j.add("objs", o("id", i(c, "obj"), "obj_type", i(a, "obj_type"), "title", a == null ? "" : s(a, s(c, "kind").equals("a") ? "title" : "live_title")));
        j.add("parent_user", top || i(c, "other") == 0 ? new JsonArray() : mini(anyUser(i(c, "other"))));
        return j;
    }

    private JsonObject sv(JsonObject x, JsonObject me, String kind) {
        JsonObject g = depts.get(i(x, "group_id"));
        List<Object> setup = new ArrayList<>();
        if (x.has("setup")) for (JsonElement e : x.getAsJsonArray("setup")) setup.add(e.getAsString());
        return o("id", id(x), "name", s(x, "name"), "desc", s(x, "desc"), "content", s(x, "content"), "group_name", dname(i(x, "group_id")),
                "groups_id", i(x, "group_id"), "group_img", g == null ? "" : url(s(g, "img")), "department_id", i(x, "department_id"),
                "start_time", fmt(l(x, "start")), "end_time", fmt(l(x, "end")), "end_state", endState(x, me, kind), "setup", setup,
                "feedback_num", count(kind, id(x)), "sample_num", i(x, "sample_num"), "status", 1);
    }

    private String endState(JsonObject x, JsonObject me, String kind) {
        return has(kind, me, id(x)) ? "1" : now() > l(x, "end") ? "3" : "2";
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject sendSms(Req r, String kind) {
        String m = r.s("mobile");
        if (!m.matches("1\\d{10}")) return fail("请输入正确手机号");
        if (kind.equals("r") && byMobile(m) != null) return fail("该手机号已注册");
        if (kind.equals("f") && byMobile(m) == null) return fail("该手机号未注册");
        // Unlike a live SMS endpoint, which delivers the code as a text message, this stub only
        // prints the code to standard output and records it for lastSmsCode. The code is still
        // stored per kind and phone and expires 600 seconds after it is issued.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(kind + ":" + m, new String[]{code, String.valueOf(now() + 600)});
        lastSms.put(m, code);
        System.out.println("[SMS] to " + m + ": 您的验证码是" + code + "，10分钟内有效");
        return msg("验证码已发送");
    }

    private void checkCode(String kind, String m, String code) {
        String[] c = codes.get(kind + ":" + m);
        if (code.isEmpty()) throw halt("验证码不能为空");
        if (c == null || !c[0].equals(code)) throw halt("验证码错误");
        if (now() > Long.parseLong(c[1])) throw halt("验证码已过期");
    }

    private static void checkPassword(String pw) { if (pw.length() < 6 || pw.length() > 12) throw halt("密码应在6—12个字符之间"); }

    private JsonObject login(JsonObject u, String msg) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id(u));
        return okm(msg, o("token", token, "userSig", "sig" + Integer.toHexString((token + id(u)).hashCode()), "user", full(u)));
    }

    private void profile(JsonObject u, Req r) {
        for (String k : new String[]{"realname", "hospital", "breastplate_id", "certificate_ids"}) if (r.f.containsKey(k)) u.addProperty(k, r.s(k));
        for (String k : new String[]{"sex", "department_id", "sub_department_id", "professional_id"}) if (r.f.containsKey(k)) u.addProperty(k, r.n(k, 0));
        if (i(u, "sub_department_id") != 0 && i(u, "department_id") == 0) u.addProperty("department_id", pid(i(u, "sub_department_id")));
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        on("home/api/start", r -> ok(o("start_img", url(s(cfg("start"), "start_img")), "start_url", url(s(cfg("start"), "start_url")))));
        on("Live/api/version", r -> { JsonObject v = cfg("version"); return ok(o("id", s(v, "id"), "version_id", s(v, "version_id"), "desc", s(v, "desc"), "created_at", t0, "updated_at", t0)); });
        on("common/api/register_send_sms", r -> sendSms(r, "r"));
        on("common/api/find_send_sms", r -> sendSms(r, "f"));
        on("users/api/login", r -> {
            JsonObject u = byMobile(r.s("mobile"));
            if (r.s("mobile").isEmpty()) return fail("手机号不能为空");
            if (u == null) return fail("该手机号未注册");
            if (!s(u, "password").equals(r.s("password"))) return fail("密码错误");
            return login(u, "登录成功");
        });
        on("users/api/registerOne", r -> {
            String m = r.s("mobile"), pw = r.s("password");
            if (!m.matches("1\\d{10}")) return fail("请输入正确手机号");
            if (byMobile(m) != null) return fail("该手机号已注册");
            checkCode("r", m, r.s("sms_code"));
            checkPassword(pw);
            codes.remove("r:" + m);
            JsonObject u = o("id", ++seq, "mobile", m, "password", pw, "nickname", "用户" + m.substring(7), "realname", "", "sex", 0, "avatar", "",
                    "avatar_url", "", "desc", "", "address", "", "is_doctor", 0, "hospital", "", "created_at", now());
            users.add(u);
            return login(u, "注册成功");
        });
        on("users/api/findPwd", r -> {
            String m = r.s("mobile");
            JsonObject u = byMobile(m);
            if (u == null) return fail("该手机号未注册");
            checkCode("f", m, r.s("sms_code"));
            checkPassword(r.s("password"));
            codes.remove("f:" + m);
            u.addProperty("password", r.s("password"));
            revokeAll(id(u));
            return msg("密码重置成功");
        });
        on("users/api/registerTwo", r -> {
            String m = r.s("mobile");
            JsonObject u = byMobile(m);
            boolean longForm = !r.f.containsKey("password");
            if (u == null || (longForm ? !m.equals(fresh) : !s(u, "password").equals(r.s("password")))) return fail("账号或密码错误");
            if (r.s("realname").isEmpty()) return fail("请输入昵称");
            profile(u, r);
            u.addProperty("nickname", r.s("realname"));
            fresh = longForm ? "" : m;
            return msg("提交成功");
        });
        on("users/api/authDoctor", r -> {
            // first step (CertificationActivity's registerTwo): mobile, name and sex, and the password, checked when sent; the images follow with the token
            boolean first = !r.f.containsKey("breastplate_id") && !r.f.containsKey("certificate_ids");
            JsonObject u = first ? byMobile(r.s("mobile")) : need(r);
            if (u == null) return fail("该手机号未注册");
            if (r.s("realname").isEmpty()) return fail("请输入真实姓名");
            if (first && r.f.containsKey("password") && !s(u, "password").equals(r.s("password"))) return fail("账号或密码错误");
            if (first) { profile(u, r); return msg("提交成功"); }
            profile(u, r);
            u.addProperty("check_status", 1);
            u.addProperty("is_doctor", 1);
            return msg("认证成功");
        });
        on("users/api/updatepwd", r -> {
            JsonObject u = need(r);
            if (!s(u, "password").equals(r.s("old_pwd"))) return fail("原密码错误");
            checkPassword(r.s("new_pwd"));
            u.addProperty("password", r.s("new_pwd"));
            revokeAll(id(u));
            return msg("密码修改成功");
        });
        on("users/api/deleteuser", r -> {
            JsonObject u = need(r);
            u.addProperty("deleted", true);
            revokeAll(id(u));
            rels.removeIf(x -> i(x, "u") == id(u) || s(x, "k").equals("fol") && s(x, "t").equals(s(u, "id")));
            return msg("账号已注销");
        });
        on("users/api/center", r -> ok(o("center_banner", banners("center_banners"), "user", full(need(r)))));
        on("users/api/editProfile", r -> {
            JsonObject u = need(r);
            String av = r.s("avatar");
            if (!av.isEmpty() && !av.equals(s(u, "avatar"))) {
                JsonObject up = uploads.get(av);
                if (up == null) return fail("头像不存在");
                u.addProperty("avatar", av);
                u.addProperty("avatar_url", s(up, "file_path"));
            }
            for (String k : new String[]{"nickname", "realname", "hospital", "address", "desc"}) if (r.f.containsKey(k)) u.addProperty(k, r.s(k));
            profile(u, r);
            return msg("保存成功");
        });
        on("users/api/hospital", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("hospitals")) if (e.getAsString().contains(r.s("hosName"))) l.add(o("hosName", e.getAsString()));
            return ok(page(l, r.n("page", 1), 20));
        });
        on("users/api/detail", r -> {
            JsonObject me = me(r), u = user(r.n("id", 0));
            if (u == null) return fail("用户不存在");
            JsonObject info = full(u);
            info.addProperty("user_id", s(u, "id"));
            info.addProperty("is_collect", has("fol", me, id(u)) ? 1 : 0);
            return ok(o("info", info));
        });
        on("users/api/collect", r -> {
            JsonObject me = need(r), u = user(r.n("id", 0));
            if (u == null) return fail("用户不存在");
            if (id(u) == id(me)) return fail("不能关注自己");
            if (has("fol", me, id(u))) { del("fol", id(me), s(u, "id")); return msg("已取消关注"); }
            put("fol", id(me), s(u, "id"));
            return msg("关注成功");
        });
        on("common/api/tencentim", r -> {
            need(r);
            String t = r.s("id");
            for (JsonObject u : users) if (!u.has("deleted") && (s(u, "id").equals(t) || s(u, "mobile").equals(t))) return msg("操作成功");
            return fail("用户不存在");
        });
        on("users/api/usersconcern", r -> {
            JsonObject me = need(r), u = r.s("id").isEmpty() ? me : user(r.n("id", 0));
            if (u == null) return fail("用户不存在");
            List<JsonObject> l = filter(rels, x -> i(x, "u") == id(u) && (s(x, "k").equals("fol") || s(x, "k").equals("dep")));
            l.sort(Comparator.comparingLong((JsonObject x) -> l(x, "at")).thenComparingInt(x -> i(x, "id")).reversed());
            return ok(o("concern", map(page(l, r.n("page", 1), 20), x -> {
                boolean person = s(x, "k").equals("fol");
                int t = Integer.parseInt(s(x, "t"));
                JsonObject tu = person ? anyUser(t) : null;
                JsonObject users = person ? prof(tu) : deptInfo(depts.get(t), me);
                if (!person) { users.addProperty("department_name", dname(pid(t))); users.addProperty("sub_department_name", dname(t)); }
                JsonObject ec = person ? ext(tu) : deptInfo(depts.get(t), me).getAsJsonObject("extend_info");
                return o("id", id(x), "created_at", fmt(l(x, "at")), "updated_at", fmt(l(x, "at")), "doctor_id", person ? t : 0, "group_id", person ? 0 : t,
                        "is_collect", person && rel("fol", t, s(u, "id")) != null ? 1 : 0, "name", person ? s(tu, "nickname") : dname(t), "see", i(x, "see"),
                        "user_id", id(u), "user_type", person ? i(tu, "is_doctor") : 0, "users", users, "extend_concern", ec);
            })));
        });
        on("users/api/usersfans", r -> {
            JsonObject me = need(r), u = r.s("id").isEmpty() ? me : user(r.n("id", 0));
            if (u == null) return fail("用户不存在");
            return ok(map(page(rels("fol", null, s(u, "id")), r.n("page", 1), 20), x -> {
                JsonObject f = anyUser(i(x, "u"));
                return o("id", id(x), "created_at", l(x, "at"), "updated_at", fmt(l(x, "at")), "doctor_id", id(u), "group_id", 0, "user_id", id(f),
                        "is_collect", rel("fol", id(u), s(f, "id")) != null ? 1 : 0, "name", s(f, "nickname"), "see", i(x, "see"),
                        "user_type", String.valueOf(i(f, "is_doctor")), "extend_info", ext(f), "users", prof(u), "users_fans", prof(f));
            }));
        });
        on("users/api/whocollect", r -> {
            JsonObject me = need(r);
            List<JsonObject> l = page(rels("fol", null, s(me, "id")), r.n("page", 1), 20);
            List<JsonObject> out = map(l, x -> {
                JsonObject f = anyUser(i(x, "u"));
                return o("id", id(x), "created_at", l(x, "at"), "updated_at", fmt(l(x, "at")), "time_name", ago(l(x, "at")), "doctor_id", id(me), "group_id", 0,
                        "is_collect", has("fol", me, id(f)) ? 1 : 0, "name", s(f, "nickname"), "see", i(x, "see"), "user_concerns", prof(f),
                        "user_id", id(f), "user_type", i(f, "is_doctor"));
            });
            for (JsonObject x : l) x.addProperty("see", 1);
            return ok(o("list", out));
        });

        // departments and columns
        on("department/api/indexnew", r -> ok(map(tops(), d -> dep(d, true, x -> true))));
        on("department/api/department_list", r -> ok(map(tops(), d -> dep(d, true, x -> true))));
        on("department/api/rec_detail", r -> ok(map(filter(tops(), d -> !filter(sons(d), x -> i(x, "rec") == 1).isEmpty()), d -> dep(d, true, x -> i(x, "rec") == 1))));
        on("professional/api/index", r -> ok(map(objs("professionals"), p -> o("id", i(p, "id"), "name", s(p, "name")))));
        on("department/api/detail", r -> {
            JsonObject d = depts.get(r.n("id", 0));
            return d == null ? fail("科室不存在") : ok(o("info", deptInfo(d, me(r))));
        });
        on("department/api/department_collect", r -> {
            JsonObject me = need(r);
            Set<String> l = ids(r.s("department_id"));
            if (l.isEmpty()) return fail("请选择科室");
            for (String d : l) if (!depts.containsKey(Integer.parseInt(d.replaceAll("\\D", "0")))) return fail("科室不存在");
            for (String d : l) if ("2".equals(r.s("type"))) del("dep", id(me), d); else put("dep", id(me), d);
            return msg("2".equals(r.s("type")) ? "已取消关注" : "关注成功");
        });
        on("group/api/collect", r -> {
            JsonObject me = need(r);
            if (!depts.containsKey(r.n("id", 0))) return fail("科室不存在");
            if (has("dep", me, r.s("id"))) { del("dep", id(me), r.s("id")); return msg("已取消关注"); }
            put("dep", id(me), r.s("id"));
            return msg("关注成功");
        });
        on("department/api/departmentuser", r -> {
            JsonObject me = me(r);
            if (me == null) return ok(new JsonArray());
            String k = "sub" + (r.s("type").isEmpty() ? "1" : r.s("type"));
            List<JsonObject> l = rels(k, id(me), null);
            l.sort(Comparator.comparingInt((JsonObject x) -> i(x, "order")).thenComparingInt(x -> i(x, "id")));
            return ok(map(l, x -> o("id", id(x), "list_order", i(x, "order"), "sub_department_id", i(x, "t"), "user_id", id(me), "department_name", dname(i(x, "t")))));
        });
        on("department/api/save", r -> {
            JsonObject me = need(r);
            String k = "sub" + (r.s("type").isEmpty() ? "1" : r.s("type"));
            Set<String> want = ids(r.s("ids"));
            for (String d : want) if (!d.matches("\\d+") || !depts.containsKey(Integer.parseInt(d))) return fail("科室不存在");
            int max = 0;
            for (JsonObject x : rels(k, id(me), null)) if (!want.contains(s(x, "t"))) rels.remove(x); else max = Math.max(max, i(x, "order"));
            for (String d : want) if (rel(k, id(me), d) == null) put(k, id(me), d).addProperty("order", ++max);
            return msg("保存成功");
        });
        on("department/api/order", r -> {
            JsonObject me = need(r);
            String k = "sub" + (r.s("type").isEmpty() ? "1" : r.s("type"));
            for (Map.Entry<String, String> e : r.f.entrySet()) {
                JsonObject x = rel(k, id(me), e.getKey());
                if (x != null) x.addProperty("order", r.n(e.getKey(), 0));
            }
            return msg("保存成功");
        });

        // home and articles
        on("home/api/index", r -> {
            JsonObject me = me(r);
            List<JsonObject> all = sorted();
            List<JsonObject> rec = filter(all, a -> i(a, "obj_type") == 1 && i(a, "recommended") == 1);
            List<JsonObject> cases = byHits(filter(all, a -> i(a, "obj_type") == 3 && i(a, "recommended") == 1));
            List<JsonObject> videos = byHits(filter(all, a -> i(a, "obj_type") == 2));
            List<JsonObject> front = filter(videos, a -> i(a, "front") == 1);
            List<JsonObject> subs = filter(new ArrayList<>(depts.values()), d -> i(d, "pid") != 0);
            subs.sort(Comparator.comparingInt((JsonObject d) -> -(count("dep", id(d)) * 3 + filter(articles, a -> i(a, "sub_department_id") == id(d)).size())));
            List<JsonObject> lv = filter(lives, l -> "1".equals(s(l, "status")) || "2".equals(s(l, "status")));
            return ok(o("index_banner", banners("banners"),
                    "article_recommend", map(page(rec, r.n("page", 1), 10), a -> art(a, me)),
                    "case_rank", map(page(cases, 1, 6), a -> art(a, me)),
                    "video_rank", map(page(videos, 1, 6), a -> art(a, me)),
                    "video_front", map(page(front, 1, 6), a -> art(a, me)),
                    "live", map(page(lv, 1, 4), l -> live(l, me)),
                    "department_list", map(page(subs, 1, 6), d -> o("id", s(d, "id"), "name", s(d, "name"), "img_url", url(s(d, "img")),
                            "collect_state", has("dep", me, id(d)) ? "1" : "0",
                            "articlecount", filter(articles, a -> i(a, "sub_department_id") == id(d) && i(a, "obj_type") == 1).size(),
                            "videocount", filter(articles, a -> i(a, "sub_department_id") == id(d) && i(a, "obj_type") == 2).size(),
                            "casecount", filter(articles, a -> i(a, "sub_department_id") == id(d) && i(a, "obj_type") == 3).size()))));
        });
        on("common/api/hot_search", r -> ok(seed.getAsJsonArray("hot_search")));
        on("article/api/index", r -> {
            JsonObject me = me(r);
            String ot = r.s("obj_type"), kw = r.s("keyword"), au = r.s("userid"), sub = r.s("sub_department_id"), at = r.s("article_type");
            List<JsonObject> l = filter(sorted(), a -> (ot.isEmpty() || ot.equals(s(a, "obj_type")))
                    && (au.isEmpty() || au.equals(s(a, "user_id")))
                    && (sub.isEmpty() || sub.equals("0") || sub.equals(s(a, "sub_department_id")) || sub.equals(s(a, "department_id")))
                    && (!"1".equals(r.s("is_recommended")) || i(a, "recommended") == 1)
                    && (at.isEmpty() || at.equals("0") || at.equals(s(a, "article_type")))
                    && (kw.isEmpty() || s(a, "title").contains(kw) || s(a, "desc").contains(kw)));
            return ok(o("count", l.size(), "list", map(page(l, r.n("page", 1), 10), a -> art(a, me))));
        });
        on("article/api/departmentcourse", r -> courses(r, a -> i(a, "sub_department_id") == r.n("sub_department_id", -1) || i(a, "department_id") == r.n("sub_department_id", -1), false));
        on("article/api/recommendcourse", r -> courses(r, a -> i(a, "course_recommend") == 1, false));
        on("article/api/course", r -> courses(r, a -> true, true));
        on("article/api/front", r -> courses(r, a -> i(a, "front") == 1, false));
        on("article/api/detail", r -> {
            JsonObject me = me(r), a = article(r.s("id"));
            if (a == null) return fail("内容不存在");
            a.addProperty("hits", i(a, "hits") + 1);
            if (me != null) put("view", id(me), s(a, "id")).addProperty("at", now());
            JsonObject d = art(a, me);
            int gid = i(a, "group_id");
            d.add("extend_users", ext(anyUser(i(a, "user_id"))));
            d.addProperty("is_concern", (gid != 0 ? has("dep", me, gid) : has("fol", me, i(a, "user_id"))) ? "1" : "0");
            return ok(d);
        });
        on("article/api/like", r -> toggle(r, "like", "点赞成功", "已取消点赞"));
        on("article/api/collect", r -> toggle(r, "col", "收藏成功", "已取消收藏"));
        on("article/api/forwarding", r -> {
            JsonObject a = article(r.s("id"));
            if (a == null) return fail("内容不存在");
            a.addProperty("forwarding", i(a, "forwarding") + 1);
            return msg("转发成功");
        });
        H save = r -> {
            JsonObject me = need(r);
            int sub = r.n("sub_department_id", 0);
            if (!depts.containsKey(sub) || i(depts.get(sub), "pid") == 0) return fail("请选择科室");
            if (r.s("title").isEmpty()) return fail("请输入标题");
            String html = r.s("content"), text = html.replaceAll("<[^>]*>", "").replaceAll("&nbsp;", " ").trim();
            Matcher ent = Pattern.compile("&#(\\d+);").matcher(text);
            StringBuffer sb = new StringBuffer();
            while (ent.find()) ent.appendReplacement(sb, Matcher.quoteReplacement(new String(Character.toChars(Integer.parseInt(ent.group(1))))));
            text = ent.appendTail(sb).toString();
            if (text.isEmpty() && !html.contains("<img")) return fail("请输入内容");
            String img = grab(html, "<img[^>]+src=\"([^\"]+)\"");
            JsonObject a = o("id", ++seq, "obj_type", r.s("__path").endsWith("caseSave") ? 3 : 1, "article_type", 1, "title", r.s("title"),
                    "desc", text.length() > 60 ? text.substring(0, 60) : text, "content", html, "img", img == null ? "" : img, "user_id", id(me),
                    "group_id", 0, "sub_department_id", sub, "department_id", pid(sub), "recommended", 0, "published_at", now());
            articles.add(a);
            return okm("发布成功", o("id", id(a)));
        };
        on("article/api/save", r -> { r.f.put("__path", "save"); return save.run(r); });
        on("article/api/caseSave", r -> { r.f.put("__path", "caseSave"); return save.run(r); });
        on("article/api/collect_list", r -> mine(r, "col"));
        on("article/api/like_list", r -> mine(r, "like"));
        on("users/api/browseindex", r -> mine(r, "view"));

        // comments and reports
        on("comment/api/index", r -> {
            JsonObject a = article(r.s("id"));
            return a == null ? fail("内容不存在") : commentList("a", id(a), r);
        });
        on("Live/api/livecommentlist", r -> {
            JsonObject l = live(r.s("id"));
            return l == null ? fail("直播不存在") : commentList("l", id(l), r);
        });
        on("comment/api/save", r -> {
            JsonObject p = find(comments, "id", r.s("parent_id"));
            if (p != null) return saveComment(r, s(p, "kind"), i(p, "obj"));
            JsonObject a = article(r.s("obj_id"));
            return a == null ? fail("内容不存在") : saveComment(r, "a", id(a));
        });
        on("Live/api/livecomment", r -> {
            JsonObject l = live(r.s("obj_id"));
            return l == null ? fail("直播不存在") : saveComment(r, "l", id(l));
        });
        on("comment/api/del", r -> {
            JsonObject me = need(r), c = find(comments, "id", r.s("id"));
            if (c == null) return fail("评论不存在");
            if (i(c, "uid") != id(me) && !(s(c, "kind").equals("a") && i(article(s(c, "obj")), "user_id") == id(me))) return fail("只能删除自己的评论");
            comments.removeIf(x -> x == c || s(x, "path").contains("," + id(c) + ","));
            return msg("删除成功");
        });
        on("comment/api/whocomment", r -> {
            JsonObject me = need(r);
            List<JsonObject> l = filter(comments, c -> i(c, "uid") != id(me) && (i(c, "other") == id(me)
                    || s(c, "kind").equals("a") && i(c, "parent") == 0 && i(article(s(c, "obj")), "user_id") == id(me)));
            l.sort(Comparator.comparingLong((JsonObject c) -> l(c, "at")).thenComparingInt(c -> id(c)).reversed());
            l = page(l, r.n("page", 1), 20);
            List<JsonObject> out = map(l, c -> {
                JsonObject j = cmt(c, false);
                JsonObject a = s(c, "kind").equals("a") ? article(s(c, "obj")) : null;
                j.add("articles", a != null ? art(a, me) : liveArt(live(s(c, "obj"))));
                return j;
            });
            for (JsonObject c : l) c.addProperty("see", 1);
            return ok(o("list", out));
        });
        on("article/api/wholike", r -> {
            JsonObject me = need(r);
            List<JsonObject> l = filter(rels("like", null, null), x -> i(x, "u") != id(me) && i(article(s(x, "t")), "user_id") == id(me));
            l = page(l, r.n("page", 1), 20);
            List<JsonObject> out = map(l, x -> {
                JsonObject u = anyUser(i(x, "u"));
                return o("id", id(x), "articles", art(article(s(x, "t")), me), "created_at", l(x, "at"), "updated_at", fmt(l(x, "at")), "time_name", ago(l(x, "at")),
                        "img_url", url(s(u, "avatar_url")), "name", s(u, "nickname"), "obj_id", i(x, "t"), "see", i(x, "see"), "user_id", id(u));
            });
            for (JsonObject x : l) x.addProperty("see", 1);
            return ok(o("list", out));
        });
        on("article/api/countlike", r -> {
            JsonObject me = need(r);
            int likes = filter(rels("like", null, null), x -> i(x, "see") == 0 && i(x, "u") != id(me) && i(article(s(x, "t")), "user_id") == id(me)).size();
            int cs = filter(comments, c -> i(c, "see") == 0 && i(c, "uid") != id(me) && (i(c, "other") == id(me)
                    || s(c, "kind").equals("a") && i(c, "parent") == 0 && i(article(s(c, "obj")), "user_id") == id(me))).size();
            int fs = filter(rels("fol", null, s(me, "id")), x -> i(x, "see") == 0).size();
            return ok(o("countLike", likes, "countComment", cs, "countDoctor", fs));
        });
        on("report/api/report", r -> {
            JsonObject me = need(r), c = find(comments, "id", r.s("id"));
            if (c == null) return fail("评论不存在");
            if (r.s("categories").isEmpty()) return fail("请选择举报原因");
            put("rep", id(me), s(c, "id"));
            reports.add(o("id", ++seq, "uid", id(me), "comment_id", id(c), "kind", s(c, "kind"), "obj", s(c, "obj"), "author", i(c, "uid"),
                    "content", s(c, "content"), "categories", r.s("categories"), "report_type", r.n("report_type", 2), "at", now()));
            return msg("举报成功");
        });
        on("report/api/index", r -> {
            JsonObject me = need(r);
            List<JsonObject> l = filter(reports, x -> i(x, "uid") == id(me));
            l.sort(Comparator.comparingInt((JsonObject x) -> id(x)).reversed());
            return ok(o("count", l.size(), "list", map(page(l, r.n("page", 1), 10), x -> {
                JsonObject a = s(x, "kind").equals("a") ? article(s(x, "obj")) : null, au = anyUser(i(x, "author"));
                JsonObject arts = a != null ? art(a, me) : liveArt(live(s(x, "obj")));
                int n = count("rep", s(x, "comment_id"));
                return o("id", id(x), "articles", arts, "categories", s(x, "categories"), "reason", s(x, "categories"), "comment_id", i(x, "comment_id"),
                        "created_at", l(x, "at"), "updated_at", fmt(l(x, "at")), "obj_id", i(arts, "id"), "reply", "", "report_type", i(x, "report_type"),
                        "reporter_id", id(me), "reporter_name", s(me, "nickname"), "reports", n, "status", 0,
                        "publisher", o("avatar_url", url(s(au, "avatar_url")), "name", s(au, "nickname"), "newtitle", s(arts, "title"),
                                "obj_type", i(arts, "obj_type"), "report", n, "title", s(x, "content")));
            })));
        });

        // specials
        on("article/api/special", r -> {
            JsonObject me = need(r);
            return ok(o("follow_list", map(filter(specials, sp -> has("spec", me, id(sp))), sp -> o("id", s(sp, "id"), "img_url", url(s(sp, "img")), "name", s(sp, "name"))),
                    "list", map(specials, sp -> {
                        JsonObject j = special(sp, me);
                        List<JsonObject> arts = filter(sorted(), a -> i(a, "special_id") == id(sp));
                        j.add("article", arts.isEmpty() ? JsonNull.INSTANCE : art(arts.get(0), me));
                        return j;
                    })));
        });
        on("article/api/specialinfo", r -> {
            JsonObject me = need(r), sp = find(specials, "id", r.s("special_id"));
            if (sp == null) return fail("专栏不存在");
            JsonObject j = special(sp, me);
            j.add("article", el(map(page(filter(sorted(), a -> i(a, "special_id") == id(sp)), r.n("page", 1), 10), a -> art(a, me))));
            return ok(o("info", j));
        });
        on("article/api/specialfollow", r -> {
            JsonObject me = need(r), sp = find(specials, "id", r.s("special_id"));
            if (sp == null) return fail("专栏不存在");
            if ("2".equals(r.s("type"))) { del("spec", id(me), s(sp, "id")); return msg("已取消关注"); }
            put("spec", id(me), s(sp, "id"));
            return msg("关注成功");
        });

        // uploads, feedback, messages
        on("common/api/up_img", r -> {
            if (fresh.isEmpty() || !r.token.isEmpty()) need(r);
            Part p = r.parts.get("file");
            if (p == null && !r.parts.isEmpty()) p = r.parts.values().iterator().next();
            if (p == null || p.body.length == 0) return fail("请选择文件");
            String fn = p.filename == null || p.filename.isEmpty() ? "file" : p.filename.replaceAll(".*[/\\\\]", "");
            String suffix = fn.contains(".") ? fn.substring(fn.lastIndexOf('.') + 1).toLowerCase() : "bin";
            String id = String.valueOf(++seq), path = "upload/" + id + "." + suffix;
            JsonObject up = o("id", id, "file_path", path, "file_size", p.body.length, "filename", fn, "suffix", suffix, "url", url(path), "mime", p.type);
            uploads.put(id, up);
            files.put(id, p.body);
            return okm("上传成功", o("id", id, "file_path", path, "file_size", String.valueOf(p.body.length), "filename", fn, "suffix", suffix, "url", url(path)));
        });
        on("feedback/api/save", r -> {
            JsonObject me = need(r);
            if (r.s("content").isEmpty()) return fail("请输入反馈内容");
            for (String x : ids(r.s("images"))) if (!uploads.containsKey(x)) return fail("图片不存在");
            feedbacks.add(o("id", ++seq, "user_id", id(me), "phone", r.s("phone"), "content", r.s("content"), "images", r.s("images"), "at", now(), "solve", 0));
            return msg("提交成功");
        });
        on("feedback/api/index", r -> {
            JsonObject me = need(r);
            List<JsonObject> l = filter(feedbacks, f -> i(f, "user_id") == id(me));
            l.sort(Comparator.comparingInt((JsonObject f) -> id(f)).reversed());
            return ok(o("list", map(l, f -> {
                List<Object> imgs = new ArrayList<>();
                for (String x : ids(s(f, "images"))) { JsonObject up = uploads.get(x); imgs.add(o("file_path", s(up, "file_path"), "filename", s(up, "filename"), "id", id(up), "url", s(up, "url"))); }
                return o("id", id(f), "content", s(f, "content"), "created_at", s(f, "at"), "updated_at", fmt(l(f, "at")), "images", s(f, "images"), "images_list", imgs,
                        "phone", s(f, "phone"), "reply", "", "solve", i(f, "solve"), "status", i(f, "solve"), "user_id", id(me));
            })));
        });
        on("feedback/api/solve", r -> {
            JsonObject me = need(r), f = find(feedbacks, "id", r.s("id"));
            if (f == null || i(f, "user_id") != id(me)) return fail("反馈不存在");
            f.addProperty("solve", 1);
            return msg("感谢您的反馈");
        });
        on("message/api/index", r -> {
            need(r);
            List<JsonObject> l = new ArrayList<>(messages);
            l.sort(Comparator.comparingLong((JsonObject m) -> l(m, "created_at")).reversed());
            return ok(o("list", map(page(l, r.n("page", 1), 10), m -> o("id", id(m), "title", s(m, "title"), "content", s(m, "desc"),
                    "created_at", l(m, "created_at"), "web_url", base + "web/message?id=" + id(m)))));
        });

        // surveys and visits
        on("activity/api/investigationindex", r -> svIndex(r, surveys, "svdone"));
        on("activity/api/visitindex", r -> svIndex(r, visits, "vidone"));
        on("activity/api/investigationinfo", r -> {
            JsonObject me = need(r), x = find(surveys, "id", r.s("investigation_id"));
            if (x == null) return fail("问卷不存在");
            JsonObject j = sv(x, me, "svdone"), done = rel("svdone", id(me), s(x, "id"));
            Map<String, Set<String>> ans = done == null ? new HashMap<>() : answers(s(done, "data"));
            List<JsonObject> qs = new ArrayList<>();
            for (JsonElement e : x.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                List<JsonObject> kid = new ArrayList<>();
                for (JsonElement oe : q.getAsJsonArray("options")) {
                    JsonObject op = oe.getAsJsonObject();
                    String st = ans.getOrDefault(s(q, "id"), Collections.emptySet()).contains(s(op, "id")) ? "2" : "1";
                    kid.add(o("content", s(op, "content"), "id", s(op, "id"), "investigation_id", id(x), "pid", id(q), "status", st, "type", s(q, "type")));
                }
                qs.add(o("content", s(q, "content"), "id", s(q, "id"), "investigation_id", id(x), "pid", 0, "status", "1", "type", s(q, "type"), "kid", kid));
            }
            j.add("investigation", el(qs));
            return ok(o("data", j));
        });
        on("activity/api/investigation", r -> {
            JsonObject me = need(r), x = find(surveys, "id", r.s("investigation_id"));
            if (x == null) return fail("问卷不存在");
            String st = endState(x, me, "svdone");
            if (st.equals("1")) return fail("您已提交过该问卷");
            if (st.equals("3")) return fail("该问卷已结束");
            Map<String, Set<String>> ans;
            try {
                ans = answers(r.s("data"));
            } catch (Exception e) {
                return fail("提交数据有误");
            }
            for (JsonElement e : x.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                Set<String> a = ans.get(s(q, "id"));
                if (a == null || a.isEmpty() || "1".equals(s(q, "type")) && a.size() > 1) return fail("您还有问题未作答");
                for (String id : a) if (find(list(q, "options"), "id", id) == null) return fail("答案不存在");
            }
            put("svdone", id(me), s(x, "id")).addProperty("data", r.s("data"));
            return msg("提交成功");
        });
        on("activity/api/visitinfo", r -> {
            JsonObject me = need(r), x = find(visits, "id", r.s("visit_id"));
            return x == null ? fail("回访不存在") : ok(o("data", sv(x, me, "vidone")));
        });
        on("activity/api/visit", r -> {
            JsonObject me = need(r), x = find(visits, "id", r.s("visit_id"));
            if (x == null) return fail("回访不存在");
            String st = endState(x, me, "vidone");
            if (st.equals("1")) return fail("您已反馈过");
            if (st.equals("3")) return fail("该回访已结束");
            if (r.s("content").isEmpty()) return fail("请选择反馈内容");
            put("vidone", id(me), s(x, "id")).addProperty("content", r.s("content"));
            return msg("反馈成功");
        });

        // lives
        on("Live/api/livelist", r -> {
            JsonObject me = me(r);
            boolean ended = "2".equals(r.s("live_state"));
            Set<String> deps = ids(r.s("department_id"));
            List<JsonObject> l = filter(lives, x -> (ended ? "4".equals(s(x, "status")) : "1".equals(s(x, "status")) || "2".equals(s(x, "status")))
                    && (deps.isEmpty() || deps.contains(s(x, "sub_department_id")) || deps.contains(s(x, "department_id"))));
            if (ended) l.sort(Comparator.comparingLong((JsonObject x) -> l(x, "end")).reversed());
            else l.sort(Comparator.comparing((JsonObject x) -> s(x, "status")).thenComparingLong(x -> l(x, "start")));
            return ok(o("department_id", r.s("department_id"), "push_state", me != null && i(me, "is_doctor") == 1 ? "1" : "0",
                    "list", map(page(l, r.n("page", 1), Math.max(1, r.n("pageSize", 10))), x -> live(x, me))));
        });
        on("Live/api/liveinfo", r -> {
            JsonObject l = live(r.s("streamName"));
            return l == null ? fail("直播不存在") : ok(live(l, me(r)));
        });
        on("Live/api/seeperson", r -> {
            JsonObject me = need(r), l = live(r.s("streamName"));
            if (l == null) return fail("直播不存在");
            if ("2".equals(r.s("type"))) l.addProperty("viewers", Math.max(0, i(l, "viewers") - 1));
            else {
                l.addProperty("viewers", i(l, "viewers") + 1);
                l.addProperty("see_num", i(l, "see_num") + 1);
                put("lseen", id(me), s(l, "streamName"));
            }
            return msg("操作成功");
        });
        on("Live/api/appointment", r -> liveMark(r, "appt", "预约成功", "已取消预约"));
        on("Live/api/collectionlive", r -> liveMark(r, "lcol", "收藏成功", "已取消收藏"));
        on("Live/api/likelive", r -> liveMark(r, "llike", "点赞成功", "已取消点赞"));
        on("Live/api/forward", r -> {
            JsonObject l = live(r.s("streamName"));
            if (l == null) return fail("直播不存在");
            l.addProperty("forward_num", i(l, "forward_num") + 1);
            return msg("转发成功");
        });
        on("Live/api/bulletchat", r -> {
            JsonObject me = need(r), l = live(r.s("streamName"));
            if (l == null) return fail("直播不存在");
            if (r.s("content").isEmpty()) return fail("不能发送空消息");
            bullets.add(o("id", ++seq, "streamName", s(l, "streamName"), "user_id", id(me), "content", r.s("content"), "at", now(),
                    "offset", Math.max(0, now() - l(l, "start"))));
            return msg("发送成功");
        });
        on("Live/api/chatlist", r -> {
            JsonObject me = me(r), l = live(r.s("streamName"));
            if (l == null) return fail("直播不存在");
            return ok(o("list", map(filter(bullets, b -> s(b, "streamName").equals(s(l, "streamName"))), b -> o("id", s(b, "id"),
                    "streamName", s(b, "streamName"), "user_id", s(b, "user_id"), "realname", s(anyUser(i(b, "user_id")), "nickname"),
                    "content", s(b, "content"), "add_time", fmt(l(b, "at")), "time", s(b, "offset")))));
        });
        on("Live/api/creatlive", r -> {
            JsonObject me = need(r);
            if (i(me, "is_doctor") != 1) return fail("您还没有开播权限，请先完成医生认证");
            if (r.s("live_title").isEmpty()) return fail("请输入直播标题");
            int id = ++seq;
            JsonObject l = o("id", id, "streamName", "live_" + id, "user_id", id(me), "live_title", r.s("live_title"), "img", r.s("img_url"), "type", "1",
                    "status", "1", "start", now(), "introduce", "", "sub_department_id", i(me, "sub_department_id"), "department_id", i(me, "department_id"));
            lives.add(l);
            JsonObject v = live(l, me);
            return okm("创建成功", o("streamName", s(l, "streamName"), "play_url", s(v, "play_url"), "flv_url", s(v, "flv_url"), "hls_url", s(v, "hls_url"), "push_url", s(v, "push_url")));
        });
        on("Live/api/stopinfo", r -> {
            JsonObject me = need(r), l = live(r.s("streamName"));
            if (l == null) return fail("直播不存在");
            if (i(l, "user_id") == id(me) && "1".equals(s(l, "status"))) { l.addProperty("status", "4"); l.addProperty("end", now()); l.addProperty("viewers", 0); }
            JsonObject h = anyUser(i(l, "user_id"));
            long end = l(l, "end") > 0 ? l(l, "end") : now();
            return ok(o("start_time", fmt(l(l, "start")), "end_time", fmt(end), "live_time", hms(end - l(l, "start")), "see_num", i(l, "see_num"),
                    "like_num", count("llike", s(l, "streamName")), "doctor_url", url(s(h, "avatar_url")), "realname", s(h, "realname")));
        });
    }

    // ---------------------------------------------------------------- route helpers

    private List<JsonObject> banners(String k) {
        return map(objs(k), b -> o("id", id(b), "image", id(b), "image_url", url(s(b, "img")), "title", s(b, "title"),
                "url", s(b, "content").isEmpty() ? url(s(b, "url")) : base + "web/banner?id=" + id(b)));
    }

    private List<JsonObject> sorted() {
        List<JsonObject> l = new ArrayList<>(articles);
        l.sort(Comparator.comparingLong((JsonObject a) -> l(a, "published_at")).thenComparingInt(a -> id(a)).reversed());
        return l;
    }

    private List<JsonObject> byHits(List<JsonObject> l) { l.sort(Comparator.comparingInt((JsonObject a) -> -i(a, "hits"))); return l; }

    private JsonObject courses(Req r, Predicate<JsonObject> p, boolean popular) {
        JsonObject me = me(r);
        List<JsonObject> l = filter(sorted(), a -> i(a, "obj_type") == 2 && p.test(a));
        if (popular) byHits(l);
        return ok(o("count", l.size(), "list", map(page(l, r.n("page", 1), 10), a -> art(a, me))));
    }

    private JsonObject toggle(Req r, String k, String on, String off) {
        JsonObject me = need(r), a = article(r.s("id"));
        if (a == null) return fail("内容不存在");
        if (has(k, me, id(a))) { del(k, id(me), s(a, "id")); return msg(off); }
        put(k, id(me), s(a, "id"));
        return msg(on);
    }

    private JsonObject mine(Req r, String k) {
        JsonObject me = need(r);
        if ("col".equals(k) && "4".equals(r.s("obj_type"))) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : rels("lcol", id(me), null)) { JsonObject lv = live(s(x, "t")); if (lv != null) l.add(live(lv, me)); }
            return ok(o("count", l.size(), "list", page(l, r.n("page", 1), 10)));
        }
        List<JsonObject> l = filter(rels(k, id(me), null), x -> article(s(x, "t")) != null
                && (r.s("obj_type").isEmpty() || r.s("obj_type").equals(s(article(s(x, "t")), "obj_type"))));
        return ok(o("count", l.size(), "list", map(page(l, r.n("page", 1), 10), x -> {
            JsonObject a = article(s(x, "t"));
            return o("id", id(x), "obj_id", id(a), "user_id", id(me), "created_at", l(x, "at"), "updated_at", l(x, "at"), "img_url", url(s(a, "img")), "articles", art(a, me));
        })));
    }

    private JsonObject liveArt(JsonObject l) {
        if (l == null) return o("id", 0, "title", "", "img_url", "", "obj_type", 0, "cat_ids", new JsonArray(), "publisher", o("avatar_url", "", "name", ""), "extend_info", o("article_id", 0, "more", ""));
        JsonObject h = anyUser(i(l, "user_id"));
        return o("id", id(l), "title", s(l, "live_title"), "img_url", url(s(l, "img")), "obj_type", 4, "user_id", i(l, "user_id"), "cat_ids", new JsonArray(),
                "publisher", o("avatar_url", url(s(h, "avatar_url")), "name", s(h, "nickname")), "publish_name", s(h, "nickname"), "department_name", dname(i(l, "sub_department_id")),
                "extend_info", o("article_id", id(l), "more", ""), "web_url", "");
    }

    private JsonObject special(JsonObject sp, JsonObject me) {
        int n = filter(articles, a -> i(a, "special_id") == id(sp)).size();
        return o("id", s(sp, "id"), "name", s(sp, "name"), "img_url", url(s(sp, "img")), "content", s(sp, "content"), "add_time", s(sp, "add_time"),
                "fans", count("spec", id(sp)), "num", n, "state", 1, "status", has("spec", me, id(sp)) ? "1" : "0");
    }

    private JsonObject svIndex(Req r, List<JsonObject> src, String kind) {
        JsonObject me = need(r);
        boolean incomplete = i(me, "department_id") == 0;
        List<JsonObject> l = incomplete ? new ArrayList<>() : filter(src, x -> i(x, "department_id") == 0 || i(x, "department_id") == i(me, "department_id"));
        l.sort(Comparator.comparingLong((JsonObject x) -> l(x, "start")).reversed());
        return ok(o("state", incomplete ? "1" : "2", "img_url", url(s(cfg("activity"), "img")), "data", map(page(l, r.n("page", 1), 10), x -> sv(x, me, kind))));
    }

    private JsonObject addComment(String kind, int obj, int uid, String name, String content, int parent) {
        JsonObject p = parent == 0 ? null : find(comments, "id", String.valueOf(parent));
        if (parent != 0 && (p == null || !s(p, "kind").equals(kind) || i(p, "obj") != obj)) throw halt("回复的评论不存在");
        JsonObject u = anyUser(uid);
        JsonObject c = o("id", ++seq, "kind", kind, "obj", obj, "uid", uid, "name", name.isEmpty() ? s(u, "nickname") : name, "content", content,
                "parent", parent, "root", p == null ? 0 : i(p, "root") == 0 ? id(p) : i(p, "root"), "path", p == null ? ",0," : s(p, "path") + id(p) + ",",
                "other", p == null ? 0 : i(p, "uid"), "at", now(), "see", 0);
        comments.add(c);
        return c;
    }

    /** A survey's answers as sent: question id to the chosen option ids. */
    private Map<String, Set<String>> answers(String data) {
        Map<String, Set<String>> ans = new HashMap<>();
        for (JsonElement e : JsonParser.parseString(data).getAsJsonArray())
            ans.put(s(e.getAsJsonObject(), "problem_id"), ids(s(e.getAsJsonObject(), "answer_id")));
        return ans;
    }

    private JsonObject saveComment(Req r, String kind, int obj) {
        JsonObject me = need(r);
        if (r.s("content").isEmpty()) return fail("评论内容不能为空");
        addComment(kind, obj, id(me), r.s("name"), r.s("content"), r.n("parent_id", 0));
        return msg("评论成功");
    }

    private JsonObject commentList(String kind, int obj, Req r) {
        List<JsonObject> all = filter(comments, c -> s(c, "kind").equals(kind) && i(c, "obj") == obj);
        List<JsonObject> tops = filter(all, c -> i(c, "parent") == 0);
        tops.sort(Comparator.comparingLong((JsonObject c) -> l(c, "at")).thenComparingInt(c -> id(c)).reversed());
        return ok(o("comment_count", all.size(), "count", String.valueOf(all.size()), "list", map(page(tops, r.n("page", 1), 10), c -> {
            JsonObject j = cmt(c, true);
            j.add("child_list", el(map(filter(all, x -> i(x, "root") == id(c)), x -> cmt(x, false))));
            return j;
        })));
    }

    private JsonObject liveMark(Req r, String k, String on, String off) {
        JsonObject me = need(r), l = live(r.s("streamName"));
        if (l == null) return fail("直播不存在");
        if (k.equals("appt") && !"2".equals(s(l, "status"))) return fail("该直播不可预约");
        if ("2".equals(r.s("type"))) { del(k, id(me), s(l, "streamName")); return msg(off); }
        put(k, id(me), s(l, "streamName"));
        return msg(on);
    }
}
