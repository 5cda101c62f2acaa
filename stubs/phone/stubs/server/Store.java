// Stands in for the app's backend: the in-memory state of the stand-in server (users, codes,
// tokens, and the seed lists of jobs, circles, posts, cities, banks read from stubs/data/seed.json).
package stubs.server;

import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class Store {

    /** One account. Fields are what the endpoints read and change. */
    static final class User {
        final int id;
        String phone;
        String password;
        String userName = "";
        String nickName;
        String icon = "";
        String idCard = "";
        boolean realName;
        String regTime;
        String payPassword;
        int payPwdErrors;
        final List<Map<String, Object>> payPwdLog = new ArrayList<>();
        double hourlyBalance;
        double salary;
        double serviceFee;
        final Map<String, String> exBind = new LinkedHashMap<>();
        final Set<Integer> circles = new LinkedHashSet<>();
        final Set<Integer> follows = new LinkedHashSet<>();
        final Set<Integer> likedPosts = new LinkedHashSet<>();
        final Set<Integer> likedComments = new LinkedHashSet<>();
        final List<Map<String, Object>> deliveries = new ArrayList<>();
        final List<Map<String, Object>> cards = new ArrayList<>();
        final List<Map<String, Object>> flows = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final List<Map<String, Object>> signs = new ArrayList<>();
        final List<Map<String, Object>> gps = new ArrayList<>();
        /** Work bench, partner, contracts and certification state. */
        final Map<String, Object> state = new ConcurrentHashMap<>();
        Map<String, Object> resume;
        Map<String, Object> device;
        String lastCity;
        boolean cancelled;

        User(int id, String phone) {
            this.id = id;
            this.phone = phone;
            this.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            this.regTime = now();
        }
    }

    final Map<String, List<Map<String, Object>>> seed;
    final Map<Integer, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    /** Codes sent by SMS, keyed by purpose and phone. */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, String> imageCodes = new ConcurrentHashMap<>();
    final AtomicInteger ids = new AtomicInteger(100000);
    final SecureRandom random = new SecureRandom();
    final List<Map<String, Object>> posts = new ArrayList<>();
    final List<Map<String, Object>> comments = new ArrayList<>();
    final Map<String, Map<String, Object>> withdrawals = new ConcurrentHashMap<>();
    /** Objects uploaded to the OSS endpoint, by request path; also the seed's pictures under /img/. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Images uploaded to the data treasure service, by image id: type, uploader and the image bytes. */
    final Map<String, Map<String, Object>> images = new ConcurrentHashMap<>();
    /** The fields of the ID card last held to the phone's camera (device input "ocr"), as JSON. */
    volatile String card;
    /** The user of the latest signed-in request: the phone's user, for calls that carry no login. */
    volatile User lastUser;
    /** The user whose account-cancel check list was asked for last: the logout checks judge this user. */
    volatile User cancelChecked;

    private Store(Map<String, List<Map<String, Object>>> seed) {
        this.seed = seed;
        for (Map<String, Object> u : list("users")) {
            User user = new User(((Number) u.get("userId")).intValue(), (String) u.get("phone"));
            user.password = (String) u.get("password");
            user.userName = (String) u.getOrDefault("userName", "");
            if (u.get("nickName") != null) user.nickName = (String) u.get("nickName");
            user.icon = (String) u.getOrDefault("userIcon", "");
            user.idCard = (String) u.getOrDefault("idCard", "");
            user.realName = !user.idCard.isEmpty();
            if (u.get("idCardInfo") != null) user.state.put("idCardInfo", u.get("idCardInfo"));
            if (u.get("state") != null) user.state.putAll((Map<String, Object>) u.get("state"));
            user.hourlyBalance = ((Number) u.getOrDefault("hourlyBalance", 0)).doubleValue();
            user.salary = ((Number) u.getOrDefault("salary", 0)).doubleValue();
            user.serviceFee = ((Number) u.getOrDefault("serviceFee", 0)).doubleValue();
            if (u.get("exBind") != null) user.exBind.putAll((Map<String, String>) u.get("exBind"));
            users.put(user.id, user);
        }
        for (Map<String, Object> d : list("deliveries")) user(((Number) d.get("userId")).intValue()).deliveries.add(d);
        for (Map<String, Object> m : list("messages")) user(((Number) m.get("userId")).intValue()).messages.add(m);
        for (Map<String, Object> c : list("cards")) user(((Number) c.get("userId")).intValue()).cards.add(c);
        for (Map<String, Object> f : list("flows")) user(((Number) f.get("userId")).intValue()).flows.add(f);
        posts.addAll(list("posts"));
        comments.addAll(list("comments"));
    }

    /**
     * Reads the seed. Its pictures (https://img.example/PATH) are served by the stand-in at base + img/PATH,
     * each a small PNG of one colour drawn from its path; a PATH ending .pdf (a signed file) is a one-page PDF.
     */
    static Store load(String file, String base) throws IOException {
        String text = shiftDates(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), YearMonth.now())
                .replace("https://img.example/", base + "img/");
        Store s = new Store(Backend.GSON.fromJson(text, new TypeToken<Map<String, List<Map<String, Object>>>>() {
        }.getType()));
        Matcher m = Pattern.compile(Pattern.quote(base) + "(img/[^\"]+)").matcher(text);
        while (m.find()) {
            String path = m.group(1);
            s.files.put("/" + path, path.endsWith(".pdf") ? WorkApi.pdf("Signed file " + path) : png(path.hashCode() & 0xffffff));
        }
        return s;
    }

    /**
     * Moves the seed's dates (yyyy-MM-dd, yyyy-MM, yyyy/MM, yyyy年MM) by as many months as lie between the seed's
     * month, December 2026, and now, keeping day (clamped to the month's length) and time.
     */
    static String shiftDates(String text, YearMonth now) {
        long months = YearMonth.of(2026, 12).until(now, ChronoUnit.MONTHS);
        Matcher m = Pattern.compile("(?<!\\d)(\\d{4})([-/年])(\\d{2})(?:\\2(\\d{2}))?(?!\\d)").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            YearMonth month = YearMonth.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(3))).plusMonths(months);
            String date = String.format("%04d%s%02d", month.getYear(), m.group(2), month.getMonthValue());
            if (m.group(4) != null) {
                date += m.group(2) + String.format("%02d", Math.min(Integer.parseInt(m.group(4)), month.lengthOfMonth()));
            }
            m.appendReplacement(out, Matcher.quoteReplacement(date));
        }
        m.appendTail(out);
        return out.toString();
    }

    static byte[] png(int rgb) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    List<Map<String, Object>> list(String name) {
        return seed.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The seed entry of a list whose field key equals id, or a 400 refusal. */
    Map<String, Object> find(List<Map<String, Object>> list, String key, Object id, String what) {
        for (Map<String, Object> m : list) {
            if (String.valueOf(m.get(key)).equals(String.valueOf(id))) return m;
        }
        throw new Backend.Fail(400, what);
    }

    User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (!u.cancelled && u.phone.equals(phone)) return u;
        }
        return null;
    }

    User user(int id) {
        User u = users.get(id);
        if (u == null) throw new Backend.Fail(400, "用户不存在");
        return u;
    }

    /** The user of that phone, registered on first use. */
    synchronized User register(String phone) {
        User u = userByPhone(phone);
        if (u == null) {
            u = new User(ids.incrementAndGet(), phone);
            users.put(u.id, u);
        }
        return u;
    }

    String issueToken(User u) {
        String t = hex(16);
        tokens.put(t, u);
        return t;
    }

    void dropTokens(User u) {
        tokens.values().removeIf(x -> x == u);
    }

    /** Generates a 6-digit code for the phone and "sends" it: the phone's inbox is the log. */
    String sendSms(String purpose, String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Backend.Fail(400, "请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(purpose + ":" + phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        stubs.device.DeviceInput.deliver("sms", code);
        return code;
    }

    /** Checks a code sent for that purpose; a right code is used up. */
    void checkSms(String purpose, String phone, String code) {
        String want = smsCodes.get(purpose + ":" + phone);
        if (want == null || !want.equals(code)) throw new Backend.Fail(400, "验证码错误");
        smsCodes.remove(purpose + ":" + phone);
    }

    int nextId() {
        return ids.incrementAndGet();
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> copy(Map<String, Object> m) {
        return new HashMap<>(m);
    }
}
