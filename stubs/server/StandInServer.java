/*
 * Stand-in for the two score hosts and WeChat's web API, which cannot be reached here. Port 80
 * serves www.scores-a.example and www.scores-b.example (told apart by the Host header), port 443
 * serves api.weixin.qq.com over https. Rows come from the data file; all state is in memory.
 * Run: java stubs/server/StandInServer.java <data file> <keystore.jks, password changeit>
 * Test-only control: POST http://www.scores-a.example/stub/pay form prepayid=<id> marks that order
 * paid (nothing else does) and gives its user the order's level for its number of days.
 */
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;
import javax.net.ssl.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {
    static final List<String[]> SONGS = new ArrayList<>(), ARTICLES = new ArrayList<>(), RANKS = new ArrayList<>();
    static final Map<String, User> USERS = new HashMap<>(), TOKENS = new HashMap<>();
    static final Map<String, Order> ORDERS = new HashMap<>();
    static final Map<String, String> WX_TOKENS = new HashMap<>();
    static int nextId = 1;

    static class User {
        int id = nextId++, level = 1;
        long end;
        List<Fav> favs = new ArrayList<>(), favsOt = new ArrayList<>();
    }

    record Fav(String id, String musicId, String title, String songName, long created, long time) {}

    record Order(User user, int level, int days) {}

    public static void main(String[] args) throws Exception {
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            String[] f = line.split("\t", -1);
            if (!line.startsWith("#") && f.length > 3) // S: song, A: article, R: ranking keyword (columns in the file's header)
                (f[0].equals("S") ? SONGS : f[0].equals("A") ? ARTICLES : RANKS).add(f);
        }
        ARTICLES.sort(Comparator.comparingInt(a -> -Integer.parseInt(a[5])));
        RANKS.sort(Comparator.comparingInt(r -> -Integer.parseInt(r[2])));
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance(new File(args[1]), pass);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", ex -> serve(ex, true));
        HttpServer http = HttpServer.create(new InetSocketAddress(80), 0);
        http.createContext("/", ex -> serve(ex, false));
        https.start();
        http.start();
        System.out.println("up: " + SONGS.size() + " songs, " + ARTICLES.size() + " articles, " + RANKS.size() + " keywords");
    }

    static void serve(HttpExchange ex, boolean wx) throws IOException {
        Raw out = null;
        try {
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            parse(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getPath(), token = ex.getRequestHeaders().getFirst("token");
            boolean post = ex.getRequestMethod().equals("POST");
            synchronized (StandInServer.class) {
                out = wx ? weixin(path, p) : host.equals("www.scores-b.example") ? hostB(path, p)
                        : host.equals("www.scores-a.example") ? hostA(path, p, TOKENS.get(token), post) : null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + (out == null ? 404 : 200));
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            byte[] b = out.json.getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
        }
        ex.close();
    }

    static Raw hostA(String path, Map<String, String> p, User u, boolean post) {
        String id = p.getOrDefault("music_id", "");
        long now = System.currentTimeMillis();
        switch (path) {
            case "/home/music/xmllist": {
                String key = p.getOrDefault("key", "");
                List<String[]> hits = SONGS.stream().filter(s -> s[2].contains(key) || s[3].contains(key)).toList();
                int page = num(p.get("page"), 1);
                return obj("code", 0, "msg", "ok", "data", obj("total", hits.size(), "current_page", page,
                        "data", arr(page(hits, page, num(p.get("limit"), 20)), s -> obj("id", j(s[1]), "song_name", s[2],
                                "singer", s[3], "arranger", s[4], "create_time", j(s[5]), "alias", s[6]))));
            }
            case "/api/login/index": {
                String openId = p.getOrDefault("open_id", "");
                if (openId.isEmpty() || !md5(openId + p.get("timestamp") + "SIGN_SALT_PLACEHOLDER").equals(p.get("sign")))
                    return msg(1, "签名错误");
                User user = USERS.computeIfAbsent(openId, k -> new User());
                String token = hex(16);
                TOKENS.put(token, user);
                return obj("code", 0, "msg", "登录成功", "token", token,
                        "data", obj("id", user.id, "level", level(user), "end_time", level(user) > 1 ? user.end / 1000 : 0));
            }
            case "/stub/pay": {
                Order o = post ? ORDERS.remove(p.get("prepayid")) : null; // a paid order leaves the unpaid list
                if (o == null) return msg(1, "无此订单或已支付");
                o.user.level = o.level;
                o.user.end = now + o.days * 86400000L;
                return msg(0, "支付成功");
            }
        }
        if (!path.matches("/api/(user/(user_info|level_info_new)|order/add|music_collect/(collect|cancel_collect|collect_list)(_ot)?)"))
            return null;
        if (u == null) return msg(401, "请先登录");
        boolean ot = path.endsWith("_ot");
        List<Fav> favs = ot ? u.favsOt : u.favs;
        switch (path.substring(path.lastIndexOf('/') + 1).replace("_ot", "")) {
            case "user_info":
                return obj("code", 0, "data", obj("id", u.id, "level", level(u), "end_time", level(u) > 1 ? time(u.end) : ""));
            case "level_info_new":
                return obj("code", 0, "data", obj("id", 19, "title", "年度会员", "money", "30.00", "day", 366));
            case "add": {
                int level = num(p.get("level_id"), 0), days = num(p.get("day"), 0);
                if (level < 2 || days < 1) return msg(1, "参数错误");
                String prepay = "wx" + hex(14), nonce = hex(16), stamp = String.valueOf(now / 1000);
                ORDERS.put(prepay, new Order(u, level, days));
                return obj("code", 0, "msg", "下单成功", "data", obj("appid", "wxa1b2c3d4e5f60718", "partnerid", "1900000109",
                        "prepayid", prepay, "package", "Sign=WXPay", "noncestr", nonce, "timestamp", stamp, "sign", md5(prepay + nonce + stamp).toUpperCase()).json);
            }
            case "collect": {
                String[] item = (ot ? ARTICLES : SONGS).stream().filter(r -> r[1].equals(id)).findFirst().orElse(null);
                if (item == null) return msg(1, "乐谱不存在");
                if (favs.stream().anyMatch(f -> f.musicId.equals(id))) return msg(1, "已收藏");
                String title = p.getOrDefault("title", "");
                favs.add(0, ot ? new Fav(String.valueOf(nextId++), id, title.isEmpty() ? item[2] : title, item[2], now, now)
                        : new Fav(id, id, item[2], item[2], Long.parseLong(item[5]) * 1000, now));
                return msg(0, "收藏成功");
            }
            case "cancel_collect":
                return favs.removeIf(f -> f.musicId.equals(id)) ? msg(0, "取消收藏成功") : msg(1, "未收藏");
            default:
                return obj("code", 0, "msg", "ok", "data", arr(favs, f -> obj("id", f.id, "music_id", f.musicId, "title", f.title,
                        "song_name", f.songName, "create_time", time(f.created), "collcet_time", time(f.time))));
        }
    }

    static Raw hostB(String path, Map<String, String> p) {
        int page = num(p.get("page"), 1);
        String id = p.getOrDefault("id", ""), cat = p.getOrDefault("catid", ""), kw = p.getOrDefault("kw", "");
        if (path.equals("/plugin.php") && id.equals("xcrecords:xyapi"))
            return obj("code", 0, "lists", arr(page(RANKS, page, 20), r -> obj("keywd", r[1], "num", r[2], "maxc", r[3])));
        if (path.equals("/plugin.php") && id.equals("jnpar_discuzapi")) {
            List<String[]> hits = new ArrayList<>(ARTICLES.stream().filter(a -> cat.isEmpty() || a[3].equals(cat)).toList());
            if ("asc".equals(p.get("ascdesc"))) Collections.reverse(hits);
            return obj("lists", arr(page(hits, page, 50), a -> obj("aid", a[1], "title", a[2], "catid", a[3],
                    "username", a[4], "viewnum", a[5], "pic", a[6])));
        }
        if (path.equals("/search.php")) {
            String col = p.getOrDefault("column", "");
            List<String[]> hits = ARTICLES.stream().filter(a -> a[2].contains(kw) && (col.isEmpty() || a[3].equals(col))).toList();
            return obj("lists", arr(page(hits, page, 50), a -> obj("aid", a[1], "title", a[2], "username", a[4],
                    "viewnum", a[5], "summary", a[2] + "，" + a[4] + "编配")));
        }
        return null;
    }

    static Raw weixin(String path, Map<String, String> p) {
        if (path.equals("/sns/oauth2/access_token")) {
            // Any non-empty code is accepted here, any number of times, and appid, secret and
            // grant_type are never read, unlike WeChat's oauth2 access_token call, which checks
            // them and takes each code only once.
            String code = p.getOrDefault("code", "");
            if (code.isEmpty()) return obj("errcode", 40029, "errmsg", "invalid code");
            String token = hex(20);
            // The openid is built from the code itself, so different codes give different users in
            // this stub, whereas WeChat returns the same openid for a user each time that user
            // authorises the app.
            WX_TOKENS.put(token, "o" + code);
            // Tokens issued here never expire although expires_in says 7200 seconds, whereas
            // WeChat refuses them after that time; the reply also lacks WeChat's refresh_token.
            return obj("access_token", token, "expires_in", 7200, "openid", "o" + code, "scope", "snsapi_userinfo");
        }
        if (!path.equals("/sns/userinfo")) return null;
        String openId = WX_TOKENS.get(p.get("access_token"));
        if (openId == null || !openId.equals(p.get("openid"))) return obj("errcode", 40001, "errmsg", "invalid credential");
        // Only openid, nickname, sex and headimgurl are returned, fewer fields than WeChat's
        // userinfo response, which also carries province, city, country and privilege.
        return obj("openid", openId, "nickname", "用户" + openId, "sex", 0,
                "headimgurl", "https://thirdwx.qlogo.cn/mmopen/vi_32/" + openId + "/132");
    }

    static int level(User u) {
        return u.end > System.currentTimeMillis() ? u.level : 1;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        long from = (long) (Math.max(page, 1) - 1) * Math.max(size, 1);
        return from >= all.size() ? List.of() : all.subList((int) from, (int) Math.min(all.size(), from + Math.max(size, 1)));
    }

    static void parse(String s, Map<String, String> into) {
        for (String kv : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            int i = kv.indexOf('=');
            into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    static int num(String s, int dflt) {
        return s != null && s.matches("\\d{1,9}") ? Integer.parseInt(s) : dflt;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        new SecureRandom().nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String md5(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // Tiny JSON writer: String values are quoted and escaped, Numbers and Raw (objects, arrays) go in as they are.
    record Raw(String json) {}

    static Raw j(String json) {
        return new Raw(json);
    }

    static Raw msg(int code, String msg) {
        return obj("code", code, "msg", msg);
    }

    static Raw obj(Object... kv) {
        StringJoiner sj = new StringJoiner(",", "{", "}");
        for (int i = 0; i < kv.length; i += 2)
            sj.add(q((String) kv[i]) + ":" + (kv[i + 1] instanceof Raw r ? r.json : kv[i + 1] instanceof Number ? kv[i + 1] : q((String) kv[i + 1])));
        return j(sj.toString());
    }

    static <T> Raw arr(List<T> items, Function<T, Raw> f) {
        return j(items.stream().map(t -> f.apply(t).json).collect(Collectors.joining(",", "[", "]")));
    }

    static String q(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray())
            sb.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        return sb.append('"').toString();
    }
}
