/*
 * Stand-in for the hospital's server, which cannot be had here. It answers the api names that the
 * app sends, computing each answer from the request and its own data, seeded from hospital.json.
 * JDK only; start it with:  java stubs/server/HospitalServer.java [port] [data file]
 * stubs/README.md lists every api with its params and answer.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class HospitalServer {

    /** An answer that fails: its code goes out as "R", its message as "M". */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The key the app encrypts passwords with. */
    private static final byte[] AES_KEY = "yongkangrenyi-16".getBytes(StandardCharsets.UTF_8);

    private final HttpServer http;
    private final PrintStream log;
    private final Map<String, Object> data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Object> sessions = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> resetAllowed = new HashSet<>();
    private String host;
    private final Map<String, Function<Map<String, Object>, Map<String, Object>>> apis = new LinkedHashMap<>();

    private HospitalServer(int port, String dataFile, PrintStream log) throws IOException {
        this.log = log;
        data = Json.object(Json.parse(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)));
        apis.put("Z007002", this::departments);
        apis.put("Z003006", this::departmentDoctors);
        apis.put("Z003004", this::doctor);
        apis.put("Z003003", this::searchDoctors);
        apis.put("C010001", params -> reports("assays", params));
        apis.put("C010002", params -> report("assays", params));
        apis.put("C010003", params -> reports("examinations", params));
        apis.put("C010004", params -> report("examinations", params));
        apis.put("U001001", this::register);
        apis.put("U001002", this::forgetPassword);
        apis.put("U001003", this::login);
        apis.put("U001005", this::changePassword);
        apis.put("U001006", this::updateProfile);
        apis.put("U001007", params -> profile(user(params)));
        apis.put("U001008", params -> page(cards(params), params));
        apis.put("U001009", params -> answer("list", cards(params)));
        apis.put("U001010", this::bindCard);
        apis.put("U001011", this::unbindCard);
        apis.put("U001012", this::book);
        apis.put("U001013", params -> page(bookingRows(params), params));
        apis.put("U001014", params -> bookingDetail(booking(params)));
        apis.put("U001015", this::cancelBooking);
        apis.put("Z007003", this::registerDepartments);
        apis.put("Z003005", this::registerDoctors);
        apis.put("Z003007", this::schedules);
        apis.put("J001001", params -> page(queues(), params));
        apis.put("Z005001", this::symptomClasses);
        apis.put("Z005002", this::symptoms);
        apis.put("Z005003", params -> answer("list",
                find(table("symptoms"), "id", required(params, "symptom_id"), "没有该症状").get("questions")));
        apis.put("Z005004", this::possibleDiseases);
        apis.put("Z001008", this::vaccines);
        apis.put("Z001009", params -> answer("bacterin", find(table("vaccines"), "id", required(params, "id"), "没有该疫苗")));
        apis.put("Z009001", params -> {
            Map<String, Object> app = Json.object(data.get("app"));
            Map<String, Object> answer = answer("version", app.get("version"));
            answer.put("url", "http://" + host + "/app/" + app.get("file"));
            return answer;
        });
        apis.put("Z009002", params -> {
            String content = String.valueOf(required(params, "content"));
            table("feedback").add(answer("content", content));
            log.println("feedback: " + content);
            return new LinkedHashMap<>();
        });
        apis.put("U001028", this::captcha);
        apis.put("U001029", this::smsCode);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on the port (0: a free one) with the data of the file, logging to log. */
    public static HospitalServer start(int port, String dataFile, PrintStream log) throws IOException {
        HospitalServer server = new HospitalServer(port, dataFile, log);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8700;
        String file = args.length > 1 ? args[1] : "stubs/server/hospital.json";
        HospitalServer server = start(port, file, System.out);
        System.out.println("hospital server on http://127.0.0.1:" + server.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            if (exchange.getRequestURI().getPath().startsWith("/hospital/")) {
                servePage(exchange);
            } else {
                serveCaptcha(exchange);
            }
            return;
        }
        Map<String, Object> answer;
        String api = "";
        try {
            Map<String, Object> call = Json.object(Json.parse(read(exchange.getRequestBody())));
            api = String.valueOf(call.get("api"));
            Map<String, Object> params = call.get("params") == null ? new LinkedHashMap<>() : Json.object(call.get("params"));
            Function<Map<String, Object>, Map<String, Object>> handler = apis.get(api);
            if (handler == null) {
                throw new Refusal(404, "未知接口 " + api);
            }
            synchronized (this) {
                host = exchange.getRequestHeaders().getFirst("Host");
                answer = handler.apply(params);
            }
            answer.put("R", 200);
        } catch (Refusal refusal) {
            answer = new LinkedHashMap<>();
            answer.put("R", refusal.code);
            answer.put("M", refusal.getMessage());
        } catch (RuntimeException e) {
            answer = new LinkedHashMap<>();
            answer.put("R", 500);
            answer.put("M", "请求有误: " + e.getMessage());
        }
        log.println(api + " -> " + answer.get("R"));
        byte[] body = Json.write(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toString(StandardCharsets.UTF_8);
    }

    // ---- data helpers

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) (List<?>) data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object value, String missing) {
        for (Map<String, Object> row : rows) {
            if (String.valueOf(row.get(key)).equals(String.valueOf(value))) {
                return row;
            }
        }
        throw new Refusal(404, missing);
    }

    private static List<Map<String, Object>> where(List<Map<String, Object>> rows, String key, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (String.valueOf(row.get(key)).equals(String.valueOf(value))) {
                found.add(row);
            }
        }
        return found;
    }

    private static String text(Map<String, Object> params, String key) {
        Object value = params.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private static Object required(Map<String, Object> params, String key) {
        Object value = params.get(key);
        if (value == null || String.valueOf(value).isEmpty()) {
            throw new Refusal(400, "缺少参数 " + key);
        }
        return value;
    }

    /** One page of the rows, by "page_no" (from 1) and "page_size". */
    private static Map<String, Object> page(List<Map<String, Object>> rows, Map<String, Object> params) {
        int size = Math.max(1, params.get("page_size") == null ? 10 : Json.number(params.get("page_size")).intValue());
        int number = Math.max(1, params.get("page_no") == null ? 1 : Json.number(params.get("page_no")).intValue());
        int from = Math.min(rows.size(), (number - 1) * size);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        answer.put("total_page", (rows.size() + size - 1) / size);
        answer.put("page_no", number);
        return answer;
    }

    /** Every row on one page: the screens that ask for it only ever ask for page 1. */
    private static Map<String, Object> whole(List<Map<String, Object>> rows) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list", rows);
        answer.put("total_page", 1);
        return answer;
    }

    private static Map<String, Object> answer(String key, Object value) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put(key, value);
        return answer;
    }

    // ---- departments and doctors

    private Map<String, Object> departments(Map<String, Object> params) {
        Object hospital = required(params, "hospital_id");
        find(table("hospitals"), "id", hospital, "没有该医院");
        return whole(where(table("departments"), "hospital_id", hospital));
    }

    private Map<String, Object> departmentDoctors(Map<String, Object> params) {
        Object department = required(params, "faculty_id");
        find(table("departments"), "id", department, "没有该科室");
        return whole(where(table("doctors"), "dept_id", department));
    }

    private Map<String, Object> doctor(Map<String, Object> params) {
        return answer("doctor", find(table("doctors"), "id", required(params, "id"), "没有该医生"));
    }

    private Map<String, Object> searchDoctors(Map<String, Object> params) {
        Object hospital = required(params, "hospital_id");
        find(table("hospitals"), "id", hospital, "没有该医院");
        String keyword = text(params, "keyword").trim();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> doctor : table("doctors")) {
            Map<String, Object> department = find(table("departments"), "id", doctor.get("dept_id"), "没有该科室");
            if (String.valueOf(department.get("hospital_id")).equals(String.valueOf(hospital))
                    && String.valueOf(doctor.get("name")).contains(keyword)) {
                found.add(doctor);
            }
        }
        return page(found, params);
    }

    // ---- test reports

    /** A patient's reports, newest first as stored; an unknown patient has none. */
    private Map<String, Object> reports(String kind, Map<String, Object> params) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> report : where(table(kind), "patient_id", required(params, "patient_id"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (String key : new String[] {"item_id", "patient_name", "item_name", "entry_date"}) {
                row.put(key, report.get(key));
            }
            rows.add(row);
        }
        return page(rows, params);
    }

    private Map<String, Object> report(String kind, Map<String, Object> params) {
        return new LinkedHashMap<>(find(table(kind), "item_id", required(params, "barcode"), "没有该报告"));
    }

    /** The hospital's pages, made from its data: its detail page and its web site. */
    private void servePage(HttpExchange exchange) throws IOException {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        synchronized (this) {
            Map<String, Object> hospital = table("hospitals").get(0);
            html.append("<h1>").append(hospital.get("name")).append("</h1><p>电话：").append(hospital.get("phone"))
                    .append("</p>");
            if (exchange.getRequestURI().getPath().endsWith("/detail.html")) {
                html.append("<h2>科室</h2><ul>");
                for (Map<String, Object> department : where(table("departments"), "hospital_id", hospital.get("id"))) {
                    html.append("<li>").append(department.get("name")).append("</li>");
                }
                html.append("</ul><a href=\"index.html\">医院网站</a>");
            } else {
                html.append("<p>欢迎访问</p>");
            }
        }
        byte[] body = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- accounts

    private String code(int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    /** The password the app sent, decrypted. */
    private static String password(Map<String, Object> params, String key) {
        String hex = String.valueOf(required(params, key));
        try {
            byte[] sealed = new byte[hex.length() / 2];
            for (int i = 0; i < sealed.length; i++) {
                sealed[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY, "AES"));
            return new String(cipher.doFinal(sealed), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Refusal(400, "密码格式有误");
        }
    }

    private Map<String, Object> userByPhone(Object phone) {
        for (Map<String, Object> user : table("users")) {
            if (String.valueOf(user.get("phone")).equals(String.valueOf(phone))) {
                return user;
            }
        }
        return null;
    }

    /** The user of the session "S". */
    private Map<String, Object> user(Map<String, Object> params) {
        Object id = sessions.get(text(params, "S"));
        if (id == null) {
            throw new Refusal(401, "请先登录");
        }
        return find(table("users"), "id", id, "没有该用户");
    }

    private static Map<String, Object> profile(Map<String, Object> user) {
        Map<String, Object> answer = new LinkedHashMap<>();
        for (String key : new String[] {"id", "name", "id_card", "treate_card", "sex", "address", "phone"}) {
            answer.put(key, user.get(key) == null ? "" : user.get(key));
        }
        return answer;
    }

    private Map<String, Object> login(Map<String, Object> params) {
        Map<String, Object> user = userByPhone(required(params, "login_name"));
        if (user == null || !String.valueOf(user.get("password")).equals(password(params, "password"))) {
            throw new Refusal(403, "用户名或密码错误");
        }
        String session = UUID.randomUUID().toString();
        sessions.put(session, user.get("id"));
        Map<String, Object> answer = profile(user);
        answer.put("S", session);
        return answer;
    }

    private Map<String, Object> register(Map<String, Object> params) {
        String phone = String.valueOf(required(params, "phone"));
        if (userByPhone(phone) != null) {
            throw new Refusal(409, "该手机号已注册");
        }
        if (!text(params, "valid").equals(smsCodes.get(phone))) {
            throw new Refusal(400, "短信验证码错误");
        }
        smsCodes.remove(phone);
        Map<String, Object> user = new LinkedHashMap<>();
        long id = 0;
        for (Map<String, Object> row : table("users")) {
            id = Math.max(id, Long.parseLong(String.valueOf(row.get("id"))));
        }
        user.put("id", String.valueOf(id + 1));
        user.put("phone", phone);
        user.put("password", password(params, "password"));
        user.put("doctor", text(params, "doctor"));
        table("users").add(user);
        return new LinkedHashMap<>();
    }

    private Map<String, Object> captcha(Map<String, Object> params) {
        String uuid = UUID.randomUUID().toString();
        String code = code(4);
        captchas.put(uuid, code);
        log.println("captcha " + uuid + ": " + code);
        Map<String, Object> answer = answer("uuid", uuid);
        answer.put("img_url", "http://" + host + "/captcha/" + uuid + ".png");
        return answer;
    }

    /** The captcha's code drawn as seven-segment digits. */
    private void serveCaptcha(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String code;
        synchronized (this) {
            code = captchas.get(path.replaceAll("^/captcha/|\\.png$", ""));
        }
        if (code == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        int[] segments = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};
        int[][] boxes = {{2, 0, 8, 2}, {10, 2, 2, 8}, {10, 12, 2, 8}, {2, 20, 8, 2}, {0, 12, 2, 8}, {0, 2, 2, 8}, {2, 10, 8, 2}};
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF2F2E6));
        g.fillRect(0, 0, 80, 30);
        g.setColor(new Color(0x203060));
        for (int i = 0; i < code.length(); i++) {
            int on = segments[code.charAt(i) - '0'];
            for (int b = 0; b < 7; b++) {
                if ((on & (1 << b)) != 0) {
                    g.fillRect(6 + 18 * i + boxes[b][0], 4 + boxes[b][1], boxes[b][2], boxes[b][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** Checks the captcha (one try each), then texts a code to register, or allows a reset. */
    private Map<String, Object> smsCode(Map<String, Object> params) {
        String phone = String.valueOf(required(params, "phone"));
        String code = captchas.remove(text(params, "uuid"));
        if (code == null || !code.equalsIgnoreCase(text(params, "verify_code"))) {
            throw new Refusal(400, "图片验证码错误");
        }
        if ("1".equals(text(params, "type"))) {
            if (userByPhone(phone) == null) {
                throw new Refusal(404, "该手机号未注册");
            }
            resetAllowed.add(phone);
        } else {
            if (userByPhone(phone) != null) {
                throw new Refusal(409, "该手机号已注册");
            }
            String sms = code(6);
            smsCodes.put(phone, sms);
            log.println("sms to " + phone + ": code " + sms);
        }
        return new LinkedHashMap<>();
    }

    private Map<String, Object> forgetPassword(Map<String, Object> params) {
        String phone = String.valueOf(required(params, "phone"));
        Map<String, Object> user = userByPhone(phone);
        if (user == null || !resetAllowed.remove(phone)) {
            throw new Refusal(403, "请先完成图片验证");
        }
        String password = code(6);
        user.put("password", password);
        log.println("sms to " + phone + ": password " + password);
        return new LinkedHashMap<>();
    }

    private Map<String, Object> changePassword(Map<String, Object> params) {
        Map<String, Object> user = user(params);
        if (!String.valueOf(user.get("password")).equals(password(params, "old_password"))) {
            throw new Refusal(403, "原密码错误");
        }
        user.put("password", password(params, "new_password"));
        sessions.values().removeIf(id -> id.equals(user.get("id")));
        return new LinkedHashMap<>();
    }

    private Map<String, Object> updateProfile(Map<String, Object> params) {
        Map<String, Object> user = user(params);
        for (String key : new String[] {"name", "treate_card", "id_card", "sex", "address"}) {
            user.put(key, text(params, key));
        }
        return new LinkedHashMap<>();
    }

    /** The session user's bound treatment cards. */
    private List<Map<String, Object>> cards(Map<String, Object> params) {
        return where(table("cards"), "user_id", user(params).get("id"));
    }

    private Map<String, Object> bindCard(Map<String, Object> params) {
        List<Map<String, Object>> cards = cards(params);
        String cardNo = String.valueOf(required(params, "card_no"));
        if (!where(cards, "card_no", cardNo).isEmpty()) {
            throw new Refusal(409, "该就诊卡已绑定");
        }
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("user_id", user(params).get("id"));
        card.put("name", text(params, "name"));
        card.put("phone", params.containsKey("phone") ? text(params, "phone") : user(params).get("phone"));
        card.put("id_card", text(params, "id_card"));
        card.put("card_no", cardNo);
        table("cards").add(card);
        return new LinkedHashMap<>();
    }

    private Map<String, Object> unbindCard(Map<String, Object> params) {
        Object userId = user(params).get("id");
        String cardNo = String.valueOf(required(params, "card_no"));
        for (Iterator<Map<String, Object>> it = table("cards").iterator(); it.hasNext(); ) {
            Map<String, Object> card = it.next();
            if (card.get("user_id").equals(userId) && cardNo.equals(card.get("card_no"))) {
                it.remove();
                return new LinkedHashMap<>();
            }
        }
        throw new Refusal(404, "没有该就诊卡");
    }

    // ---- booking

    private Map<String, Object> registerDepartments(Map<String, Object> params) {
        Object hospital = required(params, "hospital_id");
        find(table("hospitals"), "id", hospital, "没有该医院");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> department : where(table("departments"), "hospital_id", hospital)) {
            Map<String, Object> row = answer("code", String.valueOf(department.get("id")));
            row.put("name", department.get("name"));
            rows.add(row);
        }
        return answer("list", rows);
    }

    private Map<String, Object> registerDoctors(Map<String, Object> params) {
        Object department = required(params, "dept_id");
        find(table("departments"), "id", department, "没有该科室");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> doctor : where(table("doctors"), "dept_id", department)) {
            Map<String, Object> row = answer("doctor_id", String.valueOf(doctor.get("id")));
            row.put("doctor_name", doctor.get("name"));
            row.put("doctor_position", doctor.get("position"));
            rows.add(row);
        }
        return answer("list", rows);
    }

    /** Whether the schedule's number is booked and not cancelled. */
    private boolean taken(Object schedule, Object source) {
        for (Map<String, Object> booking : where(table("bookings"), "schedule_id", schedule)) {
            if ("Y".equals(booking.get("status_flag")) && String.valueOf(source).equals(booking.get("source"))) {
                return true;
            }
        }
        return false;
    }

    /** A doctor's schedules with the numbers still free; one with none left is not listed. */
    private Map<String, Object> schedules(Map<String, Object> params) {
        Object doctor = required(params, "doctor_id");
        find(table("doctors"), "id", doctor, "没有该医生");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> schedule : where(table("schedules"), "doctor_id", doctor)) {
            Map<String, Object> row = new LinkedHashMap<>(schedule);
            List<Object> free = new ArrayList<>();
            for (Object pair : (List<?>) row.remove("sources")) {
                if (!taken(schedule.get("id"), Json.object(pair).get("source"))) {
                    free.add(pair);
                }
            }
            if (!free.isEmpty()) {
                row.put("time_pairs", free);
                rows.add(row);
            }
        }
        return answer("list", rows);
    }

    /** Takes a free number of the schedule for the session's user. */
    private Map<String, Object> book(Map<String, Object> params) {
        Map<String, Object> user = user(params);
        Map<String, Object> schedule = find(table("schedules"), "id", required(params, "id"), "没有该排班");
        String source = String.valueOf(required(params, "source"));
        Map<String, Object> pair = find(castList(schedule.get("sources")), "source", source, "没有该号源");
        if (taken(schedule.get("id"), source)) {
            throw new Refusal(409, "该号源已被预约");
        }
        Map<String, Object> doctor = find(table("doctors"), "id", schedule.get("doctor_id"), "没有该医生");
        Map<String, Object> booking = new LinkedHashMap<>();
        booking.put("id", table("bookings").size() + 1);
        booking.put("user_id", user.get("id"));
        booking.put("schedule_id", schedule.get("id"));
        booking.put("source", source);
        booking.put("dept_name", find(table("departments"), "id", doctor.get("dept_id"), "没有该科室").get("name"));
        booking.put("doctor_name", doctor.get("name"));
        booking.put("visit_time", schedule.get("date") + " " + schedule.get("period") + " "
                + String.valueOf(pair.get("time")).replaceAll(":00$", ""));
        booking.put("fee", String.valueOf(Double.parseDouble(String.valueOf(schedule.get("fee")))
                + Double.parseDouble(String.valueOf(schedule.get("service_fee")))));
        booking.put("sequence_code", source);
        booking.put("patient_name", text(params, "name"));
        booking.put("treate_card", text(params, "card_no"));
        booking.put("id_card", text(params, "id_card"));
        booking.put("phone", text(params, "phone"));
        booking.put("status_flag", "Y");
        booking.put("status", "已预约");
        table("bookings").add(booking);
        return answer("id", booking.get("id"));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> castList(Object value) {
        return (List<Map<String, Object>>) value;
    }

    /** The session user's bookings, newest first. */
    private List<Map<String, Object>> bookingRows(Map<String, Object> params) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> booking : where(table("bookings"), "user_id", user(params).get("id"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (String key : new String[] {"id", "dept_name", "doctor_name", "visit_time", "status"}) {
                row.put(key, booking.get(key));
            }
            rows.add(0, row);
        }
        return rows;
    }

    private Map<String, Object> booking(Map<String, Object> params) {
        Object userId = user(params).get("id");
        Map<String, Object> booking = find(table("bookings"), "id", Json.number(required(params, "id")).longValue(),
                "没有该预约");
        if (!booking.get("user_id").equals(userId)) {
            throw new Refusal(404, "没有该预约");
        }
        return booking;
    }

    private static Map<String, Object> bookingDetail(Map<String, Object> booking) {
        Map<String, Object> answer = new LinkedHashMap<>(booking);
        answer.remove("user_id");
        answer.remove("schedule_id");
        return answer;
    }

    /** Cancels a booking that is still open; its number is free again. */
    private Map<String, Object> cancelBooking(Map<String, Object> params) {
        Map<String, Object> booking = booking(params);
        if (!"Y".equals(booking.get("status_flag"))) {
            throw new Refusal(409, "该预约不能取消");
        }
        booking.put("status_flag", "N");
        booking.put("status", "已取消");
        return new LinkedHashMap<>();
    }

    /** The queue of each doctor on duty. */
    private List<Map<String, Object>> queues() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> queue : table("queues")) {
            Map<String, Object> doctor = find(table("doctors"), "id", queue.get("doctor_id"), "没有该医生");
            Map<String, Object> row = answer("dept_name",
                    find(table("departments"), "id", doctor.get("dept_id"), "没有该科室").get("name"));
            row.put("doctor_name", doctor.get("name"));
            row.put("current_no", queue.get("current_no"));
            row.put("wait_count", queue.get("wait_count"));
            rows.add(row);
        }
        return rows;
    }

    // ---- self-check and vaccines

    private static List<Map<String, Object>> named(List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> item = answer("id", row.get("id"));
            item.put("name", row.get("name"));
            list.add(item);
        }
        return list;
    }

    /** The parts of the body that concern a type of person (1 man, 2 woman, 3 child). */
    private Map<String, Object> symptomClasses(Map<String, Object> params) {
        String type = String.valueOf(required(params, "type"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> symptomClass : table("symptom_classes")) {
            for (Object each : (List<?>) symptomClass.get("types")) {
                if (String.valueOf(each).equals(type)) {
                    rows.add(symptomClass);
                }
            }
        }
        return answer("list", named(rows));
    }

    /** The symptoms of a part of the body; class 0 is all of them. */
    private Map<String, Object> symptoms(Map<String, Object> params) {
        String symptomClass = text(params, "class_id");
        return answer("list", named(symptomClass.isEmpty() || "0".equals(symptomClass) ? table("symptoms")
                : where(table("symptoms"), "class_id", symptomClass)));
    }

    private static List<String> ids(Map<String, Object> params, String key) {
        List<String> ids = new ArrayList<>();
        for (String id : text(params, key).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** The diseases that have any of the symptoms or answers, the most matches first. */
    private Map<String, Object> possibleDiseases(Map<String, Object> params) {
        List<String> symptoms = ids(params, "symptom_id_list");
        List<String> options = ids(params, "question_option_id_list");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> disease : table("symptom_diseases")) {
            int matches = 0;
            for (Object id : (List<?>) disease.get("symptom_ids")) {
                matches += symptoms.contains(String.valueOf(id)) ? 1 : 0;
            }
            for (Object id : (List<?>) disease.get("option_ids")) {
                matches += options.contains(String.valueOf(id)) ? 1 : 0;
            }
            if (matches > 0) {
                Map<String, Object> row = answer("name", disease.get("name"));
                row.put("matches", matches);
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Integer.compare((Integer) b.get("matches"), (Integer) a.get("matches")));
        return answer("list", rows);
    }

    private Map<String, Object> vaccines(Map<String, Object> params) {
        String keyword = text(params, "keyword").trim();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> vaccine : table("vaccines")) {
            if (String.valueOf(vaccine.get("name")).contains(keyword)) {
                found.add(vaccine);
            }
        }
        return page(named(found), params);
    }

    /** A small JSON reader and writer: objects, arrays, strings, numbers, true, false, null. */
    static final class Json {
        private final String text;
        private int at;

        private Json(String text) {
            this.text = text;
        }

        static Object parse(String text) {
            Json json = new Json(text);
            Object value = json.value();
            json.space();
            if (json.at != text.length()) {
                throw new IllegalArgumentException("JSON ends at " + json.at);
            }
            return value;
        }

        @SuppressWarnings("unchecked")
        static Map<String, Object> object(Object value) {
            if (!(value instanceof Map)) {
                throw new IllegalArgumentException("not a JSON object");
            }
            return (Map<String, Object>) value;
        }

        static Number number(Object value) {
            return value instanceof Number ? (Number) value : Double.valueOf(String.valueOf(value));
        }

        private void space() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
        }

        private char next() {
            space();
            if (at >= text.length()) {
                throw new IllegalArgumentException("JSON ends early");
            }
            return text.charAt(at);
        }

        private void expect(char c) {
            if (next() != c) {
                throw new IllegalArgumentException("expected " + c + " at " + at);
            }
            at++;
        }

        private Object value() {
            char c = next();
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                at++;
                if (next() == '}') {
                    at++;
                    return map;
                }
                do {
                    String key = string();
                    expect(':');
                    map.put(key, value());
                } while (comma());
                expect('}');
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                at++;
                if (next() == ']') {
                    at++;
                    return list;
                }
                do {
                    list.add(value());
                } while (comma());
                expect(']');
                return list;
            }
            if (c == '"') {
                return string();
            }
            for (String word : new String[] {"true", "false", "null"}) {
                if (text.startsWith(word, at)) {
                    at += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = at;
            while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) {
                at++;
            }
            String number = text.substring(start, at);
            if (number.isEmpty()) {
                throw new IllegalArgumentException("bad JSON at " + start);
            }
            return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
        }

        private boolean comma() {
            if (next() == ',') {
                at++;
                return true;
            }
            return false;
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (true) {
                char c = text.charAt(at++);
                if (c == '"') {
                    return out.toString();
                }
                if (c == '\\') {
                    char e = text.charAt(at++);
                    switch (e) {
                        case 'n': out.append('\n'); break;
                        case 't': out.append('\t'); break;
                        case 'r': out.append('\r'); break;
                        case 'b': out.append('\b'); break;
                        case 'f': out.append('\f'); break;
                        case 'u': out.append((char) Integer.parseInt(text.substring(at, at + 4), 16)); at += 4; break;
                        default: out.append(e);
                    }
                } else {
                    out.append(c);
                }
            }
        }

        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        private static void write(Object value, StringBuilder out) {
            if (value instanceof Map) {
                out.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    out.append(first ? "" : ",");
                    first = false;
                    write(String.valueOf(entry.getKey()), out);
                    out.append(':');
                    write(entry.getValue(), out);
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                boolean first = true;
                for (Object item : (List<?>) value) {
                    out.append(first ? "" : ",");
                    first = false;
                    write(item, out);
                }
                out.append(']');
            } else if (value instanceof String) {
                out.append('"');
                for (char c : ((String) value).toCharArray()) {
                    if (c == '"' || c == '\\') {
                        out.append('\\').append(c);
                    } else if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                }
                out.append('"');
            } else {
                out.append(value);
            }
        }
    }
}
