/*
 * Stand-in for the mediation server at Constants.WEB_URL (http://mediation.example:81/app), which cannot be had here.
 * It answers the mobile interface (POST /app/interface/mobile_public.ashx?mode=...[&token=...]) from an in-memory store
 * seeded from /mediation/seed.json, and GETs with placeholder images and pages. Clients reach it through the JVM proxy
 * setting (http.proxyHost=127.0.0.1, http.proxyPort=port()), so the app keeps its own URLs.
 */
package mediation;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * The mediation server's stand-in. Tests and the start example play the mediation centre through
 * {@link #receive}, {@link #accept}, {@link #reject} and {@link #finish}.
 */
public class MediationServer {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] PROFILE = {"user_name", "id_card", "phone", "telphone", "email"};
    private static final String[] SCORES = {"mediator_working_attitude", "mediator_program_specification",
            "mediator_professional_knowledge", "mediator_mediation_skills", "mediate_fruit_satisfaction",
            "mediate_course_satisfaction"};
    private static final Set<String> TOKEN_MODES = new HashSet<>(Arrays.asList("user_info_chg_by_token",
            "user_pwd_chg_by_token", "user_logout", "get_user_msg_by_lasttime", "add_apply_dispute_info",
            "get_apply_dispute_list_by_token", "get_apply_user_finish_dispute", "user_make_dispute_score"));

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final JsonArray xzTree = new JsonArray();
    private final JsonArray classes;
    private final JsonArray banners;
    private final Map<String, String> regionNames = new HashMap<>();
    private final List<JsonObject> depts = new ArrayList<>();
    private final List<JsonObject> infos = new ArrayList<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> disputes = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<Integer, List<JsonObject>> msgs = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    /** Loads the seed: region tree, dispute classes, organisations with mediators, articles, banners. */
    public MediationServer() {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                MediationServer.class.getResourceAsStream("/mediation/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        classes = seed.getAsJsonArray("classes");
        banners = seed.getAsJsonArray("banners");

        JsonObject district = seed.getAsJsonObject("district");
        JsonArray streets = new JsonArray();
        xzTree.add(region(str(district, "code"), str(district, "name"), null, 1, streets));
        for (JsonElement e : seed.getAsJsonArray("streets")) {
            JsonObject s = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement c : s.getAsJsonArray("communities")) {
                items.add(region(str(s, "code") + String.format("%03d", items.size() + 1), c.getAsString(),
                        str(s, "code"), items.size() + 1, null));
            }
            streets.add(region(str(s, "code"), str(s, "name"), str(district, "code"), streets.size() + 1, items));
        }

        JsonArray types = seed.getAsJsonArray("service_types");
        JsonArray levels = seed.getAsJsonArray("levels");
        Map<String, String> committees = new HashMap<>();
        int mediatorId = 1000;
        for (JsonElement e : seed.getAsJsonArray("depts")) {
            JsonObject o = e.getAsJsonObject();
            int id = depts.size() + 1;
            String name = str(o, "name");
            String xz = str(o, "xz");
            JsonObject sp = new JsonObject();
            sp.addProperty("service_id", id);
            sp.addProperty("service_name", str(o, "short"));
            sp.addProperty("service_full_name", name);
            sp.addProperty("svr_address", str(o, "addr"));
            sp.addProperty("svr_tel", str(o, "tel"));
            sp.add("lat", o.get("lat"));
            sp.add("lon", o.get("lon"));
            sp.add("service_type", types.get(o.get("type").getAsInt()));
            sp.addProperty("photo_url", "/upload/dept" + id + ".jpg");
            sp.addProperty("dept_abstract", name + "位于" + str(o, "addr") + "，主要调解" + str(o, "areas") + "。");
            sp.addProperty("mail_box", "dept" + id + "@mediation.example");
            sp.addProperty("establish_date", (2005 + id % 12) + "-0" + (1 + id % 9) + "-15");
            sp.addProperty("institution_no", String.format("PDTJ%04d", id));
            sp.addProperty("organization_lead", str(o, "lead"));
            sp.addProperty("postal_code", String.valueOf(200120 + id));
            sp.addProperty("xz_code", xz);

            JsonObject d = new JsonObject();
            d.addProperty("dept_id", id);
            d.addProperty("dept_code", String.format("TJ%03d", id));
            d.addProperty("dept_name", name);
            d.addProperty("dept_sort", id);
            d.addProperty("xz_code", xz);
            d.addProperty("xz_name", regionNames.get(xz));
            if (o.get("type").getAsInt() == 1) {
                // A street's own committee comes first in the seed; it heads the committees of its street.
                committees.putIfAbsent(xz, str(d, "dept_code"));
                d.addProperty("p_dept_code", committees.get(xz.substring(0, 9)));
            }
            d.add("service_point", sp);
            JsonArray staff = new JsonArray();
            for (JsonElement m : o.getAsJsonArray("m")) {
                JsonObject u = new JsonObject();
                u.addProperty("user_id", ++mediatorId);
                u.add("user_name", m);
                u.addProperty("phone", String.format("1391600%04d", mediatorId));
                u.addProperty("telphone", str(o, "tel"));
                u.addProperty("email", "m" + mediatorId + "@mediation.example");
                u.addProperty("mediator_number", String.format("PD%05d", mediatorId));
                u.add("mediator_level_str", levels.get(mediatorId % levels.size()));
                u.addProperty("practice_areas", str(o, "areas"));
                u.addProperty("user_abstract", m.getAsString() + "，" + name + "调解员，擅长" + str(o, "areas") + "。");
                u.addProperty("role_name", staff.size() == 0 ? "首席调解员" : "调解员");
                u.addProperty("dept_name", name);
                staff.add(u);
            }
            d.add("sys_user_list", staff);
            depts.add(d);
        }

        JsonArray topics = seed.getAsJsonArray("info_topics");
        for (JsonElement e : seed.getAsJsonArray("info_groups")) {
            JsonObject g = e.getAsJsonObject();
            JsonArray groupCodes = g.getAsJsonArray("codes");
            for (int i = 0; i < groupCodes.size(); i++) {
                String topic = i < topics.size() ? topics.get(i).getAsString() : str(g, "extra");
                for (JsonElement title : g.getAsJsonArray("titles")) {
                    int id = infos.size() + 1;
                    String time = String.format("2024-%02d-%02d 09:30:00", 1 + id % 12, 1 + id % 28);
                    JsonObject info = new JsonObject();
                    info.addProperty("info_id", id);
                    info.addProperty("info_title", String.format(title.getAsString(), topic));
                    info.addProperty("info_summary", topic + "方面的" + str(g, "name") + "。");
                    info.addProperty("info_class_code", groupCodes.get(i).getAsString());
                    info.addProperty("info_class_name", topic + str(g, "name"));
                    info.addProperty("create_time", time);
                    info.addProperty("public_time", time);
                    info.addProperty("page_url", "/web/info.html?id=" + id);
                    infos.add(info);
                }
            }
        }
    }

    /** Starts serving on 127.0.0.1; port 0 takes any free port. */
    public MediationServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "mediation-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdown();
    }

    /** The last SMS code made for that phone (what the user would read on the phone). */
    public synchronized String validationCode(String mobile) {
        return codes.get(mobile);
    }

    public synchronized JsonObject user(String loginName) {
        for (JsonObject u : users) {
            if (str(u, "login_name").equals(loginName)) return u;
        }
        return null;
    }

    /** The user's disputes, newest first. */
    public synchronized List<JsonObject> disputes(String loginName) {
        return disputes(id(user(loginName)), false);
    }

    public synchronized JsonObject dispute(int disputeId) {
        for (JsonObject d : disputes) {
            if (d.get("dispute_id").getAsInt() == disputeId) return d;
        }
        return null;
    }

    /** The centre receives the application: status 1 and a case number. */
    public synchronized void receive(int disputeId) {
        JsonObject d = dispute(disputeId);
        d.addProperty("dispute_no", String.format("%d浦调%04d", LocalDateTime.now().getYear(), disputeId));
        change(d, 1, "receive_time", "您的调解申请已接收，案号" + str(d, "dispute_no") + "。");
    }

    /** Status 3 with the mediator in charge; receives the application first when that has not happened. */
    public synchronized void accept(int disputeId, String mediatorName, String deptName) {
        JsonObject d = received(disputeId);
        d.addProperty("sign_user_name", mediatorName);
        d.addProperty("sign_dept_name", deptName);
        change(d, 3, "accept_time", "案件" + str(d, "dispute_no") + "已受理，由" + deptName + "的" + mediatorName + "调解。");
    }

    /** Status 2 with the cause; receives the application first when that has not happened. */
    public synchronized void reject(int disputeId, String cause) {
        JsonObject d = received(disputeId);
        d.addProperty("unaccept_cause", cause);
        change(d, 2, "unaccept_time", "案件" + str(d, "dispute_no") + "不予受理：" + cause);
    }

    public synchronized void finish(int disputeId) {
        JsonObject d = dispute(disputeId);
        change(d, 5, null, "案件" + str(d, "dispute_no") + "调解已完成，欢迎对本次调解服务进行评价。");
    }

    private JsonObject received(int disputeId) {
        if (!dispute(disputeId).has("dispute_no")) receive(disputeId);
        return dispute(disputeId);
    }

    private void change(JsonObject d, int status, String timeField, String text) {
        String now = now();
        d.addProperty("dispute_status", status);
        d.addProperty("update_time", now);
        if (timeField != null) d.addProperty(timeField, now);
        message(d.get("apply_user_id").getAsInt(), text);
    }

    private void message(int userId, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("msg_content", text);
        m.addProperty("create_time", now());
        msgs.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, m);
    }

    private List<JsonObject> disputes(int userId, boolean finished) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : disputes) {
            if (d.get("apply_user_id").getAsInt() == userId && (!finished || d.get("dispute_status").getAsInt() == 5)) {
                out.add(0, d);
            }
        }
        return out;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        byte[] out;
        String type;
        if ("POST".equals(ex.getRequestMethod())) {
            String reply;
            try {
                JsonElement body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
                reply = answer(query.get("mode"), query.get("token"),
                        body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = fail(e.toString());
            }
            out = reply.getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        } else if (path.endsWith(".png") || path.endsWith(".jpg") || "personal_get_photo_by_id".equals(query.get("mode"))) {
            out = png(path + query.get("id"));
            type = "image/png";
        } else {
            out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>调解服务</title></head><body><h1>调解服务</h1><p>"
                    + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream body = ex.getResponseBody()) {
            body.write(out);
        }
    }

    private synchronized String answer(String mode, String token, JsonObject body) {
        JsonObject user = token == null ? null : tokens.get(token);
        if (user == null && TOKEN_MODES.contains(mode)) return fail("登录已失效，请重新登录");
        switch (mode) {
            case "make_phone_validate_code": {
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(str(body, "mobile"), code);
                System.out.println("[SMS to " + str(body, "mobile") + "] validation code " + code);
                return ok(null);
            }
            case "user_reg": {
                JsonObject in = body.getAsJsonObject("user_info");
                if (!str(in, "validate_code").equals(codes.get(str(in, "phone")))) return fail("验证码错误");
                if (user(str(in, "login_name")) != null) return fail("该用户名已被注册");
                JsonObject u = new JsonObject();
                u.addProperty("user_id", users.size() + 1);
                u.add("login_name", in.get("login_name"));
                u.add("login_pwd", in.get("login_pwd"));
                u.add("phone", in.get("phone"));
                users.add(u);
                return ok(null);
            }
            case "user_login": {
                JsonObject u = user(str(body, "login_name"));
                if (u == null || !str(u, "login_pwd").equals(str(body, "login_pwd"))) return fail("用户名或密码错误");
                return ok(userJson(u, issue(u)));
            }
            case "user_info_chg_by_token": {
                JsonObject in = body.getAsJsonObject("user_info");
                for (String k : PROFILE) {
                    if (in.has(k) && !in.get(k).isJsonNull()) user.add(k, in.get(k));
                }
                return ok(userJson(user, token));
            }
            case "user_pwd_chg_by_token": {
                if (!str(user, "login_pwd").equals(str(body, "old_pwd"))) return fail("原密码错误");
                user.add("login_pwd", body.get("login_pwd"));
                tokens.values().removeIf(v -> v == user);
                return ok(userJson(user, issue(user)));
            }
            case "user_logout":
                tokens.remove(token);
                return ok(null);
            case "get_user_msg_by_lasttime": {
                String last = str(body, "last_time");
                JsonArray out = new JsonArray();
                for (JsonObject m : msgs.getOrDefault(id(user), Collections.<JsonObject>emptyList())) {
                    if (last.isEmpty() || str(m, "create_time").compareTo(last) > 0) out.add(m);
                }
                return ok(out);
            }
            case "get_tj_class_list":
                return ok(classes);
            case "get_xz_tree":
                return ok(xzTree);
            case "add_apply_dispute_info": {
                JsonObject d = body.getAsJsonObject("apply_dispute_info");
                int id = disputes.size() + 1;
                String now = now();
                d.addProperty("dispute_id", id);
                d.addProperty("apply_id", id);
                d.add("apply_user_id", user.get("user_id"));
                d.addProperty("dispute_status", 0);
                d.addProperty("apply_method", 2);
                d.addProperty("apply_time", now);
                d.addProperty("update_time", now);
                for (JsonElement c : classes) {
                    if (str(c.getAsJsonObject(), "class_code").equals(str(d, "class_code"))) {
                        d.add("class_name", c.getAsJsonObject().get("tjclass_name"));
                    }
                }
                d.addProperty("xz_code_name", regionNames.get(str(d, "xz_code")));
                disputes.add(d);
                message(id(user), "您的" + str(d, "class_name") + "调解申请已提交，请等待调解中心接收。");
                return ok(d);
            }
            case "get_apply_dispute_list_by_token":
                return ok(disputes(id(user), false));
            case "get_apply_user_finish_dispute":
                return ok(disputes(id(user), true));
            case "user_make_dispute_score": {
                JsonObject in = body.getAsJsonObject("dispute_info");
                JsonObject d = dispute(in.get("dispute_id").getAsInt());
                if (d == null || d.get("apply_user_id").getAsInt() != id(user)) return fail("没有这个案件");
                int sum = 0;
                for (String k : SCORES) {
                    d.add(k, in.get(k));
                    sum += in.get(k).getAsInt();
                }
                d.addProperty("score", String.format(Locale.ROOT, "%.1f", sum / 6.0));
                d.addProperty("score_time", now());
                message(id(user), "您对案件" + str(d, "dispute_no") + "的评价（" + str(d, "score") + "分）已提交，谢谢。");
                return ok(d);
            }
            case "get_service_points_list_by_type": {
                String deptCode = str(body, "dept_code");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject d : depts) {
                    if (str(point(d), "service_type").equals(str(body, "service_type"))
                            && (deptCode.isEmpty() || deptCode.equals(str(d, "p_dept_code")))) rows.add(d);
                }
                int from = body.get("b_row").getAsInt() - 1;
                int to = Math.min(rows.size(), from + body.get("row_cnt").getAsInt());
                return ok(from < to ? rows.subList(from, to) : null);
            }
            case "get_st_dept_xz_list": {
                Map<String, JsonObject> streets = new LinkedHashMap<>();
                for (JsonObject d : depts) {
                    if (d.has("p_dept_code") && !streets.containsKey(str(d, "p_dept_code"))) {
                        JsonObject s = new JsonObject();
                        s.add("p_dept_code", d.get("p_dept_code"));
                        s.addProperty("xz_name", regionNames.get(str(d, "xz_code").substring(0, 9)));
                        streets.put(str(d, "p_dept_code"), s);
                    }
                }
                return ok(streets.values());
            }
            case "get_dept_sp_sys_list_by_lon_and_lat": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject d : depts) {
                    double lat = point(d).get("lat").getAsDouble(), lon = point(d).get("lon").getAsDouble();
                    if (!body.has("max_lat") || lat <= body.get("max_lat").getAsDouble() && lat >= body.get("min_lat").getAsDouble()
                            && lon <= body.get("max_lon").getAsDouble() && lon >= body.get("min_lon").getAsDouble()) rows.add(d);
                }
                return ok(rows);
            }
            case "get_dept_sp_sys_list_like_sp_sys": {
                String like = str(body, "like_str");
                int likeType = body.get("like_type").getAsInt();
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject d : depts) {
                    boolean hit = likeType == 0 && str(point(d), "service_full_name").contains(like);
                    for (JsonElement u : d.getAsJsonArray("sys_user_list")) {
                        hit |= likeType == 1 && str(u.getAsJsonObject(), "user_name").contains(like);
                    }
                    if (hit) rows.add(d);
                }
                return ok(rows);
            }
            case "get_mediator_list": {
                JsonArray all = new JsonArray();
                for (JsonObject d : depts) all.addAll(d.getAsJsonArray("sys_user_list"));
                return ok(all);
            }
            case "get_public_info_list_by_code": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject info : infos) {
                    if (str(info, "info_class_code").equals(str(body, "info_class_code"))) rows.add(info);
                }
                return ok(rows);
            }
            case "get_carousel_figure_list":
                return ok(banners);
            default:
                return fail("不支持的接口：" + mode);
        }
    }

    private String issue(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    /** The user as the app reads it: without the password, with the session's token. */
    private static JsonObject userJson(JsonObject user, String token) {
        JsonObject out = user.deepCopy();
        out.remove("login_pwd");
        out.addProperty("token", token);
        return out;
    }

    private JsonObject region(String code, String name, String parent, int sort, JsonArray items) {
        regionNames.put(code, name);
        JsonObject xz = new JsonObject();
        xz.addProperty("xz_code", code);
        xz.addProperty("sjxz_code", parent);
        xz.addProperty("xz_name", name);
        xz.addProperty("xz_sort", sort);
        xz.add("xz_items", items);
        return xz;
    }

    private String ok(Object data) {
        return reply(1, "成功", data == null ? null : gson.toJson(data));
    }

    private String fail(String message) {
        return reply(0, message, null);
    }

    private String reply(int code, String message, String data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        r.addProperty("data", data);
        return gson.toJson(r);
    }

    private static JsonObject point(JsonObject dept) {
        return dept.getAsJsonObject("service_point");
    }

    private static int id(JsonObject user) {
        return user.get("user_id").getAsInt();
    }

    /** A member as a string, "" when absent or null. */
    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    /** A small solid-colour PNG, its colour taken from the key so different images differ. */
    private static byte[] png(String key) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 48];
        Arrays.fill(pixels, 0x808080 | key.hashCode() & 0x7F7F7F);
        image.setRGB(0, 0, 64, 48, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Starts the server (port from args[0], else 8081) and says how to point a JVM at it. */
    public static void main(String[] args) throws IOException {
        MediationServer server = new MediationServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("Mediation server stand-in for http://mediation.example:81/app listening on http://127.0.0.1:" + server.port());
        System.out.println("Point a JVM at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port()
                + " (or curl -x http://127.0.0.1:" + server.port() + ")");
    }
}
