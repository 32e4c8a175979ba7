// Stands in for the app's backend server, which can't be had: the servlets UserServlet, ExtendServlet,
// UserShopServlet and Uploader, the file area under /huaxinsi/, and the SMS gateway (codes are printed).
// State lives in memory, seeded from seed.json; it listens on 127.0.0.1 only.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class BackendServer {
    private static final String[] PLATFORMS = {"淘宝", "天猫", "京东", "唯品会", "蘑菇街", "美丽说"};
    private static final int PAGE = 4;

    static class User {
        String userid, phone, username, photo, yquerid, level, time, wechat, zhifubao, zfbname, yinhang, bankname, bankholder;
        double money;
        List<Map<String, String>> feedback = new ArrayList<>();
    }

    static class Order {
        String userid, onumber, laiyuanid, status, time;
        double fanli;
    }

    static class Earning {
        String userid, from, time;
        double money;
        boolean settled;
    }

    static class Withdrawal {
        String userid, laiyuan, time;
        long money;
    }

    static class GiftOrder {
        String userid, ordernumber, spid, price, name, phone, address, time;
        List<Map<String, String>> steps = new ArrayList<>();
    }

    static class Seed {
        Map<String, String> files, modules, wxpay;
        List<Map<String, Object>> banners, shops, gifts;
        Map<String, List<Map<String, Object>>> products;
        List<User> users;
        List<Order> orders;
        List<Earning> earnings;
        List<Withdrawal> withdrawals;
        List<GiftOrder> giftorders;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final Seed seed;
    private final Map<String, String> codes = new HashMap<>(), zfbCodes = new HashMap<>(), zfbUsers = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int seq;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            String text = new String(readAll(in), StandardCharsets.UTF_8).replace("{server}", url());
            Matcher m = Pattern.compile("\\{day-(\\d+)}").matcher(text);
            StringBuffer sb = new StringBuffer();
            while (m.find()) m.appendReplacement(sb, time(-Integer.parseInt(m.group(1))));
            seed = gson.fromJson(m.appendTail(sb).toString(), Seed.class);
        }
        seed.files.forEach((k, v) -> files.put(k, v.getBytes(StandardCharsets.UTF_8)));
        http.createContext("/", this::handle);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer b = new BackendServer(port);
        b.http.start();
        return b;
    }

    public static void main(String[] args) throws Exception {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend replacement listening at " + b.url());
        Thread.currentThread().join();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last login code sent to this phone (huoquyanzhengma). */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    /** The last Alipay binding code sent to this phone (huoquzhifubaoyanzhengma). */
    public synchronized String alipayCode(String phone) {
        return zfbCodes.get(phone);
    }

    private synchronized void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        byte[] body = readAll(x.getRequestBody()), out;
        int status = 200;
        try {
            Object r = null;
            if (x.getRequestMethod().equals("POST") && path.matches("/(app|huaxinsi)/servlet/(UserServlet|ExtendServlet|UserShopServlet)")) {
                Map<String, String> p = params(x.getRequestURI().getRawQuery());
                params(new String(body, StandardCharsets.UTF_8)).forEach(p::putIfAbsent);
                try {
                    r = answer(p);
                } catch (IllegalStateException e) {
                    r = msg(201, e.getMessage());
                }
            } else if (x.getRequestMethod().equals("POST") && path.equals("/huaxinsi/servlet/Uploader")) {
                r = upload(x.getRequestHeaders().getFirst("Content-Type"), body);
            }
            if (r != null) {
                out = gson.toJson(r).getBytes(StandardCharsets.UTF_8);
            } else if (x.getRequestMethod().equals("GET") && path.startsWith("/huaxinsi/") && (out = file(path.substring(10))) != null) {
                type = URLConnection.guessContentTypeFromName(path);
                type = type == null ? "application/octet-stream" : type.startsWith("text/") ? type + "; charset=utf-8" : type;
            } else {
                status = 404;
                out = gson.toJson(msg(404, "not found")).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = gson.toJson(msg(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    private Object answer(Map<String, String> p) {
        String opt = String.valueOf(p.get("opt")), phone = p.get("phone");
        switch (opt) {
            case "zhuce": {
                User inviter = byPhone(p.get("yqphone"));
                if (inviter == null) return msg(201, "邀请人错误");
                if (phone == null || phone.isEmpty() || byPhone(phone) != null) return msg(202, "账号已存在");
                User u = new User();
                u.userid = String.valueOf(seed.users.stream().mapToLong(v -> Long.parseLong(v.userid)).max().orElse(10000) + 1);
                u.phone = phone;
                u.username = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                u.photo = url() + "/huaxinsi/img/9e9e9e.png";
                u.yquerid = inviter.userid;
                u.level = "1";
                u.time = time(0);
                seed.users.add(u);
                return msg(200, "注册成功");
            }
            case "huoquyanzhengma":
                return sms(codes, phone, "验证码");
            case "denglu": {
                User u = byPhone(phone);
                if (!codeOk(codes, phone, p.get("code"))) return msg(201, "验证码错误");
                if (u == null) return msg(202, "该手机号未注册，请填写邀请人手机号注册");
                codes.remove(phone);
                User inv = user(u.yquerid);
                return m("code", 200, "message", "登录成功", "userid", u.userid, "username", u.username, "phone", u.phone,
                        "photo", u.photo, "yquerid", u.yquerid, "yqusername", inv == null ? null : inv.username,
                        "yqphoto", inv == null ? null : inv.photo, "alipay_account", u.zhifubao, "bank_number", u.yinhang);
            }
            case "huodong":
                return m("code", 200, "data", seed.banners);
            case "mokuailainjie": {
                String link = seed.modules.get(p.get("mokuai"));
                return link == null ? msg(201, "没有该模块") : m("code", 200, "link", link);
            }
            case "pinpaigou":
                return m("code", 200, "shop", seed.shops);
            case "rexiao": {
                List<Map<String, Object>> l = seed.products.get(p.get("pintai"));
                return m("code", l == null ? 201 : 200, "shangping", page(l == null ? Collections.emptyList() : l, p));
            }
            case "souuso": {
                String k = p.get("keyword") == null ? "" : p.get("keyword").trim().toLowerCase();
                List<Map<String, Object>> hits = seed.products.values().stream().flatMap(List::stream)
                        .filter(v -> (v.get("title") + " " + v.get("shop_title")).toLowerCase().contains(k)).collect(Collectors.toList());
                int code = hits.isEmpty() ? 201 : 200;
                if (p.getOrDefault("laiyuan", "").matches("[0-3]")) {
                    return m("code", code, "data", page(hits, p).stream().map(v -> m("pict_url", v.get("photo"), "title", v.get("title"),
                            "zk_final_price", v.get("zk_price"), "volume", v.get("volume"), "shop_title", v.get("shop_title"),
                            "provcity", v.get("provcity"), "item_url", v.get("url"))).collect(Collectors.toList()));
                }
                return m("code", code, "shangpin", page(hits, p).stream().map(v -> m("pictUrlForH5", v.get("photo"), "title", v.get("title"),
                        "zkPrice", v.get("zk_price"), "biz30day", v.get("volume"), "shopInfo", m("name", v.get("shop_title")),
                        "itemUrl", v.get("url"))).collect(Collectors.toList()));
            }
            case "shenjihuiyuan":
                return m("code", 200, "data", seed.gifts);
            case "wode": {
                User u = me(p);
                String now = month(0);
                return m("code", 200, "money", String.valueOf((long) Math.floor(u.money)), "amount", money(earned(u, now, false)),
                        "amountMoney", money(earned(u, now, null)), "level", u.level);
            }
            case "benyueshouyi": {
                User u = me(p);
                String now = month(0), last = month(-1);
                return m("beyueshouyi", money(earned(u, now, null)), "shangyueshouyi", money(earned(u, last, null)),
                        "benyuetixian", money(withdrawn(u, now)), "shangyuetixian", money(withdrawn(u, last)),
                        "beyueyugu", money(earned(u, now, false)), "shangyueyugu", money(earned(u, last, false)),
                        "benyuejiesuan", money(earned(u, now, true)), "shangyuejiesuan", money(earned(u, last, true)));
            }
            case "xiugaitouxiang":
                me(p).photo = p.get("photo");
                return msg(200, "修改成功");
            case "xiugainame":
                me(p).username = p.get("username");
                return msg(200, "修改成功");
            case "bangdingweixinhao":
                me(p).wechat = p.get("number");
                return msg(200, "绑定成功");
            case "tijiaofankui":
                me(p).feedback.add(m("text", p.get("text"), "contacts", p.get("contacts"), "time", time(0)));
                return msg(200, "反馈成功");
            case "account": {
                User u = me(p);
                return m("code", 200, "zhifubao", u.zhifubao, "yinhang", u.yinhang);
            }
            case "huoquzhifubaoyanzhengma":
                zfbUsers.put(phone, me(p).userid);
                return sms(zfbCodes, phone, "支付宝验证码");
            case "tianjiazfb": {
                User u = user(zfbUsers.get(phone));
                if (u == null || !codeOk(zfbCodes, phone, p.get("code"))) return msg(201, "验证码错误");
                zfbCodes.remove(phone);
                zfbUsers.remove(phone);
                u.zhifubao = p.get("number");
                u.zfbname = p.get("name");
                return msg(200, "添加成功");
            }
            case "tianjiayinhangkahao": {
                User u = me(p);
                u.yinhang = p.get("number");
                u.bankname = p.get("yinhang");
                u.bankholder = p.get("name");
                return msg(200, "添加成功");
            }
            case "tixian": {
                User u = me(p);
                String l = p.get("laiyuan");
                long amount = p.getOrDefault("money", "").matches("\\d{1,9}") ? Long.parseLong(p.get("money")) : 0;
                if (amount <= 0) return msg(201, "提现金额有误");
                if (amount > u.money) return msg(201, "余额不足");
                if ("1".equals(l) ? u.zhifubao == null : u.yinhang == null) return msg(201, "请先添加提现账户");
                Withdrawal w = new Withdrawal();
                w.userid = u.userid;
                w.money = amount;
                w.laiyuan = l;
                w.time = time(0);
                u.money -= amount;
                seed.withdrawals.add(w);
                return msg(200, "申请提现成功");
            }
            case "tixianjilu": {
                String id = me(p).userid;
                List<Object> l = new ArrayList<>();
                for (Withdrawal w : seed.withdrawals) {
                    if (w.userid.equals(id)) l.add(0, m("time", w.time, "money", String.valueOf(w.money), "txlaiyuan", "1".equals(w.laiyuan) ? "支付宝" : "银行卡"));
                }
                return l.isEmpty() ? msg(201, "暂无记录") : m("code", 200, "data", l);
            }
            case "tijiaodingdan": {
                User u = me(p);
                String number = p.get("orderid"), from = p.get("laiyuanid");
                if (number == null || number.isEmpty() || !String.valueOf(from).matches("[0-5]")) return msg(202, "订单信息有误");
                if (seed.orders.stream().anyMatch(o -> o.onumber.equals(number) && o.laiyuanid.equals(from))) return msg(201, "订单已存在");
                Order o = new Order();
                o.userid = u.userid;
                o.onumber = number;
                o.laiyuanid = from;
                o.status = "daisheng";
                o.time = time(0);
                seed.orders.add(o);
                return msg(200, "提交成功");
            }
            case "daisheng":
            case "daifan":
            case "yifan":
            case "wuxiao": {
                String id = me(p).userid;
                return m("code", 200, "data", seed.orders.stream().filter(o -> o.userid.equals(id) && o.status.equals(opt))
                        .map(o -> m("onumber", o.onumber, "time", o.time)).collect(Collectors.toList()));
            }
            case "tuigaungshouyi": {
                String id = me(p).userid;
                return earnings(seed.earnings.stream().filter(e -> e.userid.equals(id)).map(e -> {
                    User v = user(e.from);
                    return m("photo", v.photo, "name", v.username, "id", v.userid, "money", money(e.money), "cjtime", e.time);
                }).collect(Collectors.toList()));
            }
            case "gouwushouyi": {
                String id = me(p).userid;
                return earnings(seed.orders.stream().filter(o -> o.userid.equals(id) && o.fanli > 0 && credited(o))
                        .map(o -> m("name", PLATFORMS[Integer.parseInt(o.laiyuanid)], "id", o.onumber, "money", money(o.fanli), "cjtime", o.time))
                        .collect(Collectors.toList()));
            }
            case "wodehuiyuan": {
                List<User> first = invitees(me(p).userid);
                return m("code", 200, "count", String.valueOf(first.size()),
                        "count1", String.valueOf(first.stream().mapToInt(v -> invitees(v.userid).size()).sum()),
                        "data", first.stream().map(this::member).collect(Collectors.toList()));
            }
            case "erjihuiyuan":
                return m("code", 200, "data", Collections.singletonList(invitees(me(p).userid).stream()
                        .map(v -> invitees(v.userid).stream().map(this::member).collect(Collectors.toList())).collect(Collectors.toList())));
            case "wodexiaoxi":
                return m("code", 200, "data", invitees(me(p).userid).stream().map(v -> m("username", v.username)).collect(Collectors.toList()));
            case "gerendingdan": {
                String id = me(p).userid;
                GiftOrder g = null;
                for (GiftOrder o : seed.giftorders) if (o.userid.equals(id)) g = o;
                if (g == null) return msg(201, "暂无订单");
                Map<String, Object> gift = gift(g.spid);
                return m("code", 200, "spname", gift.get("name"), "onumber", g.ordernumber, "sxtime", g.time, "photo", gift.get("photo"), "price", g.price);
            }
            case "shenchengdingdan": {
                User u = me(p);
                Map<String, Object> gift = gift(p.get("spid"));
                if (gift == null) return msg(201, "礼包不存在");
                GiftOrder g = new GiftOrder();
                g.userid = u.userid;
                g.ordernumber = "HX" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
                g.spid = p.get("spid");
                g.price = String.valueOf(gift.get("price"));
                g.name = p.get("name");
                g.phone = phone;
                g.address = p.get("diqu") + " " + p.get("jiedao") + " " + p.get("dizhi");
                g.time = time(0);
                g.steps.add(m("context", "订单已生成，等待付款", "time", g.time));
                seed.giftorders.add(g);
                return m("code", 200, "ordernumber", g.ordernumber, "price", g.price);
            }
            case "zhifu": {
                return giftOrder(p.get("ordernumber")) == null ? msg(201, "订单不存在") : m("code", 200, "data", prepay());
            }
            case "698":
                return "2".equals(me(p).level) ? m("code", 200, "data", prepay()) : msg(202, "当前等级未能达到要求");
            case "wuliu": {
                GiftOrder g = giftOrder(p.get("order"));
                return g == null ? msg(201, "暂无物流信息") : m("code", 200, "message", "查询成功", "data", g.steps);
            }
            default:
                return null;
        }
    }

    private Object upload(String contentType, byte[] body) {
        String b = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String t = new String(body, StandardCharsets.ISO_8859_1);
        int start = t.indexOf(b), head = t.indexOf("\r\n\r\n", start);
        Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(t.substring(start, head));
        String name = f.find() ? new String(f.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : "file";
        String path = "upload/" + (++seq) + "_" + name.replaceAll("[^\\w.-]", "_");
        files.put(path, t.substring(head + 4, t.indexOf("\r\n" + b, head)).getBytes(StandardCharsets.ISO_8859_1));
        return m("code", 200, "data", path);
    }

    private byte[] file(String path) throws IOException {
        if (!files.containsKey(path) && path.matches("img/[0-9a-f]{6}\\.png")) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.decode("#" + path.substring(4, 10)).getRGB();
            for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(img, "png", o);
            files.put(path, o.toByteArray());
        }
        return files.get(path);
    }

    private Map<String, Object> sms(Map<String, String> store, String phone, String what) {
        if (phone == null || !phone.matches("1\\d{10}")) return msg(201, "手机号有误");
        String code = String.format("%06d", random.nextInt(1000000));
        store.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return msg(200, what + "已发送");
    }

    private Map<String, Object> prepay() {
        String prepayid = "wx" + hex(14);
        Map<String, Object> d = m("appid", seed.wxpay.get("appid"), "noncestr", hex(16), "package", "Sign=WXPay",
                "partnerid", seed.wxpay.get("partnerid"), "prepayid", prepayid, "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        String signed = d.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&")) + "&key=" + seed.wxpay.get("key");
        try {
            StringBuilder sign = new StringBuilder();
            for (byte c : MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8))) sign.append(String.format("%02X", c));
            d.put("sign", sign.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        d.put("packageX", d.get("package"));
        return d;
    }

    private double earned(User u, String month, Boolean settled) {
        double sum = 0;
        for (Earning e : seed.earnings) {
            if (e.userid.equals(u.userid) && e.time.startsWith(month) && (settled == null || settled == e.settled)) sum += e.money;
        }
        for (Order o : seed.orders) {
            if (o.userid.equals(u.userid) && o.time.startsWith(month) && (settled == null ? credited(o) : o.status.equals(settled ? "yifan" : "daifan"))) sum += o.fanli;
        }
        return sum;
    }

    /** Orders whose rebate is credited: awaiting payout or paid. */
    private static boolean credited(Order o) {
        return o.status.matches("daifan|yifan");
    }

    private static boolean codeOk(Map<String, String> store, String phone, String code) {
        return code != null && code.equals(store.get(phone));
    }

    /** None answers a null body: the app tells "暂无收益" only for that. */
    private static Object earnings(List<Map<String, Object>> l) {
        return l.isEmpty() ? JsonNull.INSTANCE : m("code", 200, "data", l);
    }

    private double withdrawn(User u, String month) {
        return seed.withdrawals.stream().filter(w -> w.userid.equals(u.userid) && w.time.startsWith(month)).mapToLong(w -> w.money).sum();
    }

    private List<User> invitees(String userid) {
        return seed.users.stream().filter(v -> userid.equals(v.yquerid)).collect(Collectors.toList());
    }

    private Map<String, Object> member(User v) {
        return m("photo", v.photo, "username", v.username, "userid", v.userid, "time", v.time);
    }

    private Map<String, Object> gift(String id) {
        return seed.gifts.stream().filter(g -> g.get("id").equals(id)).findFirst().orElse(null);
    }

    private GiftOrder giftOrder(String number) {
        return seed.giftorders.stream().filter(o -> o.ordernumber.equals(number)).findFirst().orElse(null);
    }

    private User user(String id) {
        return id == null ? null : seed.users.stream().filter(v -> v.userid.equals(id)).findFirst().orElse(null);
    }

    private User me(Map<String, String> p) {
        User u = user(p.containsKey("userid") ? p.get("userid") : p.get("id"));
        if (u == null) throw new IllegalStateException("用户不存在");
        return u;
    }

    private User byPhone(String phone) {
        return phone == null ? null : seed.users.stream().filter(v -> v.phone.equals(phone)).findFirst().orElse(null);
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> l, Map<String, String> p) {
        int n = p.getOrDefault("pageno", "0").matches("\\d{1,6}") ? Integer.parseInt(p.get("pageno")) : 0;
        return l.subList(Math.min(l.size(), n * PAGE), Math.min(l.size(), n * PAGE + PAGE));
    }

    private static String month(int add) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, add);
        return new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }

    private static String time(int addDays) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + addDays * 86400000L));
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private String hex(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append(Integer.toHexString(random.nextInt(16)));
        return b.toString();
    }

    private static Map<String, Object> msg(int code, String message) {
        return m("code", code, "message", message);
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> m(Object... kv) {
        Map<String, V> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], (V) kv[i + 1]);
        return r;
    }

    private static Map<String, String> params(String q) throws IOException {
        Map<String, String> r = new LinkedHashMap<>();
        if (q == null) return r;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) r.putIfAbsent(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }
}
