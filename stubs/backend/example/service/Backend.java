/*
 * A stand-in for the app's backend server http://service.example/index.php/..., which can't be
 * had here. It keeps all state in memory (users, codes, orders, withdrawals) and answers only
 * from what it was sent; the task list comes from stubs/backend/tasks.json. The app reaches it
 * through the JDK proxy settings, so requests arrive with absolute URIs. The "SMS" verification
 * codes are printed to System.out and kept in the public map `codes`.
 */
package example.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {
    static class User {
        String uid, phone, password, ctime = now(), token;
        long money, earn, withdrawn; // cents
    }

    static class Order {
        String oid;
        User user;
        Map<String, String> task;
        boolean active; // shared (activeTaskOrder): visits of its link earn money
    }

    /** phone -> last verification code sent (register or reset); the "SMS" a test reads. */
    public final Map<String, String> codes = new ConcurrentHashMap<String, String>();

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final List<Map<String, String>> tasks;
    private final Map<String, String> registerCodes = new HashMap<String, String>();
    private final Map<String, String> resetCodes = new HashMap<String, String>();
    private final Set<String> checkedForRegister = new HashSet<String>();
    private final Set<String> allowedToReset = new HashSet<String>();
    private final Map<String, User> usersByPhone = new HashMap<String, User>();
    private final Map<String, User> usersByUid = new HashMap<String, User>();
    private final Map<String, Order> orders = new HashMap<String, Order>();
    private final List<Map<String, Object>> records = new ArrayList<Map<String, Object>>();
    private final HttpServer server;

    public Backend() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/backend/tasks.json")), StandardCharsets.UTF_8);
        tasks = gson.fromJson(json, new TypeToken<List<Map<String, String>>>() {}.getType());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Object answer = path.startsWith("/index.php/Api/") ? answer(path.substring(15), form(ex), user(ex)) : null;
            Order o = path.startsWith("/s/") ? orders.get(path.substring(3)) : null;
            if (answer != null) {
                send(ex, 200, "application/json; charset=UTF-8", gson.toJson(answer));
            } else if (o != null && o.active) { // a visit of a share link: the sharer earns the task's money
                long cents = cents(o.task.get("task_money"));
                o.user.money += cents;
                o.user.earn += cents;
                String title = o.task.get("title");
                send(ex, 200, "text/html; charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                        + title + "</title></head><body><h1>" + title + "</h1></body></html>");
            } else {
                send(ex, 404, "text/plain; charset=UTF-8", "Not Found");
            }
        } finally {
            ex.close();
        }
    }

    private Object answer(String call, Map<String, String> f, User u) {
        String phone = f.get("phone");
        switch (call) {
            case "Account/verifyCode":
                if (empty(phone)) return fail("请输入手机号");
                registerCodes.put(phone, sms(phone));
                return ok(null);
            case "Account/checkVerifyCode":
                if (f.get("code") == null || !f.get("code").equals(registerCodes.get(phone))) return fail("验证码错误");
                checkedForRegister.add(phone);
                return ok(null);
            case "Account/setPassword": {
                if (usersByPhone.containsKey(phone)) return fail("该手机号已注册");
                if (!checkedForRegister.remove(phone)) return fail("请先验证手机号");
                User n = new User();
                n.uid = String.valueOf(usersByUid.size() + 1);
                n.phone = phone;
                n.password = f.get("password");
                usersByPhone.put(phone, n);
                usersByUid.put(n.uid, n);
                return ok(null);
            }
            case "Account/getResetPasswordCode":
                if (!usersByPhone.containsKey(phone)) return fail("该手机号未注册");
                resetCodes.put(phone, sms(phone));
                return ok(null);
            case "Account/checkPasswordCode":
                if (f.get("code") == null || !f.get("code").equals(resetCodes.get(phone))) return fail("验证码错误");
                allowedToReset.add(phone);
                return ok(null);
            case "Account/resetPassword":
                if (!usersByPhone.containsKey(phone)) return fail("该手机号未注册");
                if (!allowedToReset.remove(phone)) return fail("请先验证手机号");
                usersByPhone.get(phone).password = f.get("password");
                return ok(null);
            case "Account/signIn": {
                User s = usersByPhone.get(phone);
                if (s == null || !s.password.equals(f.get("password"))) return fail("手机号或密码错误");
                byte[] b = new byte[16];
                random.nextBytes(b);
                s.token = String.format("%032x", new BigInteger(1, b));
                return ok(map("uid", s.uid, "phone", s.phone, "ctime", s.ctime, "token", s.token, "expires_in", "86400"));
            }
            case "Task/taskList":
            case "Task/addTaskOrder":
            case "Task/activeTaskOrder":
            case "Credit/getAppCreditInfo":
            case "Credit/withdrawForApp":
            case "Credit/getWithDrawLogForApp":
                return u == null ? map("success", "100", "msg", "请先登录") : signedIn(call, f, u);
            default:
                return null;
        }
    }

    private Object signedIn(String call, Map<String, String> f, User u) {
        switch (call) {
            case "Task/taskList": {
                long shown = (long) number(f.get("page"), 1) * number(f.get("limit"), 10);
                return ok(map("is_has_more", shown < tasks.size() ? 1 : 0, "list", page(tasks, f)));
            }
            case "Task/addTaskOrder": {
                Map<String, String> task = null;
                for (Map<String, String> t : tasks) if (t.get("taskid").equals(f.get("taskid"))) task = t;
                if (task == null) return fail("任务不存在");
                Order o = new Order();
                o.oid = String.valueOf(orders.size() + 1);
                o.user = u;
                o.task = task;
                orders.put(o.oid, o);
                return ok(map("oid", o.oid, "url", "http://service.example/s/" + o.oid));
            }
            case "Task/activeTaskOrder": {
                Order o = orders.get(f.get("oid"));
                if (o == null || o.user != u) return fail("订单不存在");
                o.active = true;
                return ok(null);
            }
            case "Credit/getAppCreditInfo":
                return ok(map("money", BigDecimal.valueOf(u.money, 2), "money_earn", BigDecimal.valueOf(u.earn, 2),
                        "money_withdraw", BigDecimal.valueOf(u.withdrawn, 2)));
            case "Credit/withdrawForApp": {
                boolean bank = "1".equals(f.get("type"));
                if (!bank && !"0".equals(f.get("type"))) return fail("提现方式错误");
                if (!bank && empty(f.get("alipay"))) return fail("请输入支付宝账号");
                if (bank && (empty(f.get("bank")) || empty(f.get("bank_num")) || empty(f.get("name")))) return fail("请填写完整的银行卡信息");
                long amount = cents(f.get("money"));
                if (amount <= 0) return fail("提现金额错误");
                if (amount > u.money) return fail("余额不足");
                u.money -= amount;
                u.withdrawn += amount;
                String id = String.valueOf(records.size() + 1);
                Map<String, Object> r = map("id", id, "sn", "W" + now() + id,
                        "balance", String.format(Locale.US, "%.2f", BigDecimal.valueOf(u.money, 2)),
                        "money", String.format(Locale.US, "%.2f", BigDecimal.valueOf(amount, 2)),
                        "status", "0", "ctime", now(), "uid", u.uid, "alipay", bank ? null : f.get("alipay"),
                        "bank", bank ? f.get("bank") : null, "bank_num", bank ? f.get("bank_num") : null);
                records.add(r);
                return ok(r);
            }
            default: { // Credit/getWithDrawLogForApp
                List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
                for (int i = records.size() - 1; i >= 0; i--) {
                    if (u.uid.equals(records.get(i).get("uid"))) mine.add(records.get(i));
                }
                return ok(page(mine, f));
            }
        }
    }

    private static <T> List<T> page(List<T> all, Map<String, String> f) {
        int limit = number(f.get("limit"), 10), page = number(f.get("page"), 1);
        int from = (int) Math.min((long) (page - 1) * limit, all.size());
        return new ArrayList<T>(all.subList(from, Math.min(from + limit, all.size())));
    }

    private static int number(String s, int dflt) {
        try {
            int n = Integer.parseInt(s.trim());
            return n > 0 ? n : dflt;
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static long cents(String s) { // -1 when not a decimal amount
        try {
            return new BigDecimal(s.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private String sms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return data == null ? map("success", true) : map("success", true, "data", data);
    }

    private static Map<String, Object> fail(String msg) {
        return map("success", false, "msg", msg);
    }

    private User user(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("auth");
        if (auth == null || auth.indexOf('/') < 0) return null;
        User u = usersByUid.get(auth.substring(0, auth.indexOf('/')));
        return u != null && u.token != null && u.token.equals(auth.substring(auth.indexOf('/') + 1)) ? u : null;
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        Map<String, String> f = new HashMap<String, String>();
        for (String pair : new String(buf.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            f.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return f;
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
