// Stands in for the app's backend: login, SMS and image codes, user info, OSS credentials, app
// version, third-party binds and push messages (UserServiceCase, LoginAuthServiceCase, MessageCase,
// AccountServiceCase).
package stubs.server;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import stubs.device.Settings;

import stubs.server.Backend.Fail;
import stubs.server.Backend.Req;
import stubs.server.Store.User;

import static stubs.server.Backend.ok;
import static stubs.server.Store.map;

final class AccountApi {

    /** Third-party logins waiting for a phone: the session token handed out with binded=true, to "wx:code" or "zfb:code". */
    private static final Map<String, String> pending = new ConcurrentHashMap<>();
    /** Web logins by QR uuid: scanned, allowed or cancelled; a code allowed or cancelled once has expired. */
    static final Map<String, String> webLogins = new ConcurrentHashMap<>();

    static void register(Backend b) {
        Store s = b.store;
        b.openGet("imageVerify/getImageCodeBase64/{p}", q -> imageCode(s));
        b.openGet("imageVerify/getImageCode/{p}", q -> imageCode(s));
        b.openPost("sms/sendCode/app/v2/{p}", q -> {
            checkImage(s, q);
            s.sendSms("app", q.s("userPhone"));
            return null;
        });
        b.openPost("sms/sendCode/app/retrieve/v2/{p}", q -> {
            checkImage(s, q);
            if (s.userByPhone(q.s("userPhone")) == null) throw new Fail(400, "该手机号未注册");
            s.sendSms("retrieve", q.s("userPhone"));
            return null;
        });
        b.openPost("auth/web/retrievePassword/{p}", q -> {
            User u = s.userByPhone(q.need("userPhone", "请输入手机号"));
            s.checkSms("retrieve", q.s("userPhone"), q.s("authCode"));
            if (u == null) throw new Fail(400, "该手机号未注册");
            u.password = q.need("newPass", "请输入新密码");
            return null;
        });
        b.openPost("auth/app/login/{p}", q -> {
            String phone = q.need("userPhone", "请输入手机号");
            User u;
            if (q.i("loginType", 0) == 100) {
                s.checkSms("app", phone, q.s("authCode"));
                u = s.register(phone);
            } else {
                u = s.userByPhone(phone);
                if (u == null || u.password == null || !u.password.equals(q.s("userPassword"))) {
                    throw new Fail(400, "账号或密码错误");
                }
            }
            return login(s, u);
        });
        // The one-key stand-in's carrier token carries the phone number the carrier vouches for.
        b.openPost("auth/app/umLogin/{p}", q -> {
            String phone = q.s("token");
            if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(400, "一键登录校验失败");
            return login(s, s.register(phone));
        });
        b.openPost("app/userservice/open/register", q -> {
            String phone = q.need("mobile", "请输入手机号");
            s.checkSms("app", phone, q.s("authCode"));
            if (s.userByPhone(phone) != null) throw new Fail(400, "该手机号已注册");
            User u = s.register(phone);
            u.password = q.s("password");
            if (q.s("name") != null) u.userName = q.s("name");
            return map("id", String.valueOf(u.id));
        });
        b.get("Auth/logout", q -> {
            s.dropTokens(q.user);
            return map("setSuccessful", true);
        });
        // The default heads the user may return to: objects of the user bucket, named by their keys.
        for (Map<String, Object> d : s.list("defaultIcons")) {
            try {
                s.files.put("/" + USER_BUCKET + "/" + d.get("key"), Store.png(String.valueOf(d.get("key")).hashCode() & 0xffffff));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        b.get("staff/{p}/getAppUserInfo/{v}", q -> userBean(s, b, q.user));
        b.get("user/getUserBasicInfoById/{p}", q -> {
            User u = s.user(q.i("userId", q.user.id));
            return map("userName", u.userName, "userIcon", iconUrl(b, u.icon), "nickName", u.nickName);
        });
        b.post("app/userservice/modify/{user_id}", q -> {
            User u = q.user;
            if (q.s("userName") != null) u.userName = q.s("userName");
            if (q.s("userIcon") != null) u.icon = q.s("userIcon");
            return null;
        });
        b.post("user/editUserIconById/{p}", q -> {
            q.user.icon = q.need("userIcon", "头像地址为空");
            return map("setSuccessful", true);
        });
        b.get("auth/app/saveUserUpdateAppVersion/{p}", q -> null);
        b.post("sms/{p}/idCardVerification/{v}", q -> {
            if (!q.user.realName) throw new Fail(400, "请先完成实名认证");
            if (!q.user.idCard.equalsIgnoreCase(q.need("idCard", "请输入身份证号"))) throw new Fail(400, "身份证号与实名信息不一致");
            return null;
        });
        b.post("sms/sendCode/changePhone/v2/{p}", q -> {
            checkImage(s, q);
            String phone = q.s("userPhone");
            User other = s.userByPhone(phone);
            if (other != null && other != q.user) {
                return new Backend.Reply().with("code", 90115).with("message", "该手机号已绑定其他账号").with("data", projects(s));
            }
            s.sendSms("changePhone", phone);
            return null;
        });
        b.get("user/changePhone/{p}", q -> {
            String phone = q.need("userPhone", "请输入手机号");
            s.checkSms("changePhone", phone, q.s("authCode"));
            if (s.userByPhone(phone) != null) throw new Fail(400, "该手机号已绑定其他账号");
            q.user.phone = phone;
            return null;
        });
        b.get("sms/sendSmsCode/changePayPass/{p}", q -> {
            s.sendSms("payPass", q.user.phone);
            return null;
        });
        b.get("sms/verifyCode/changePayPass/{p}", q -> {
            boolean right;
            try {
                s.checkSms("payPass", q.user.phone, q.s("authCode"));
                right = true;
            } catch (Fail f) {
                right = false;
            }
            return map("checkSuccess", right);
        });
        b.get("sts/{p}/getAliBaBaCopyright/{v}", q -> oss(s));
        b.get("sts/{p}/getAliBaBaSts/{v}", q -> oss(s));
        b.get("user/findUserCanLoginProjects/{p}", q -> new ArrayList<>(projects(s).values()));
        b.get("realName/checkUserCertificationByUserId/{p}", q -> q.user.realName);
        b.get("auth/app/updateScanned/{p}", q -> webLogin(s, q, "scanned"));
        b.get("auth/app/allowWebLogin/{p}", q -> webLogin(s, q, "allowed"));
        b.get("auth/app/cancelWebLogin/{p}", q -> webLogin(s, q, "cancelled"));
        b.get("sms/sendCode/conflictingPhoneValid/{p}", q -> {
            s.sendSms("conflict", q.need("userPhone", "请输入手机号"));
            return null;
        });
        b.get("sms/verifyCode/conflictingPhoneValid/{p}", q -> {
            String phone = q.need("userPhone", "请输入手机号");
            s.checkSms("conflict", phone, q.s("authCode"));
            User other = s.userByPhone(phone);
            if (other == null) throw new Fail(400, "该手机号未绑定其他账号");
            other.state.put("conflictCode", q.s("authCode"));
            return map("userId", other.id, "createTime", other.regTime);
        });
        // The other account of the number is cancelled with the code verified for it, and the number goes to the caller.
        b.post("user/cancelConflictingAccount/{p}", q -> {
            String phone = q.need("userPhone", "请输入手机号");
            User other = s.userByPhone(phone);
            if (other == null || other == q.user) throw new Fail(400, "该手机号未绑定其他账号");
            if (!String.valueOf(q.s("authCode")).equals(other.state.get("conflictCode"))) throw new Fail(400, "验证码错误");
            if (!blockers(other).isEmpty()) throw new Fail(400, "当前账号暂不能注销");
            other.state.remove("conflictCode");
            other.cancelled = true;
            s.dropTokens(other);
            q.user.phone = phone;
            return null;
        });
        b.post("user/changePassWordAndLogin/{p}", q -> {
            User u = s.user(q.i("realNameUserId", q.user.id));
            if (u != q.user && !u.idCard.equalsIgnoreCase(q.user.idCard)) throw new Fail(400, "实名信息不一致");
            u.password = q.need("newPassWord", "请输入新密码");
            return login(s, u);
        });
        // The newest version is the upgrade server's (setting upgrade.newestVersion), else the seed's, as major.minor.
        b.openGet("appversion", q -> {
            String newest = Settings.get("upgrade.newestVersion");
            if (newest == null) newest = (String) s.find(s.list("config"), "key", "hfw_android", "无版本信息").get("value");
            return map("hfw_android", majorMinor(newest));
        });

        // Account cancel and phone change checks (AccountServiceCase).
        b.post("sms/sendCode/cancelAccount/{p}", q -> {
            checkImage(s, q);
            s.sendSms("cancelAccount", q.user.phone);
            return null;
        });
        b.post("user/cancelAccount/{p}", q -> {
            s.checkSms("cancelAccount", q.user.phone, q.s("authCode"));
            List<Object> blockers = blockers(q.user);
            if (!blockers.isEmpty()) throw new Fail(400, "当前账号暂不能注销");
            q.user.state.put("protocol:" + q.s("protocolId"), Store.now());
            q.user.cancelled = true;
            s.dropTokens(q.user);
            return null;
        });
        // The check items; each is then judged by user/logout/detect for the user the list was asked for.
        b.post("user/fetchCancelledDetectionList/{p}", q -> {
            s.cancelChecked = q.i("userId", 0) > 0 ? s.user(q.i("userId", 0)) : q.user;
            List<Object> out = new ArrayList<>();
            for (String check : CANCEL_CHECKS) out.add(map("projectRemark", check));
            return out;
        });
        b.post("protocol/checkUserHasNewProtocol/{p}", q -> {
            Map<String, Object> p = s.find(s.list("protocols"), "protocolType", q.s("protocolType"), "协议不存在");
            Map<String, Object> out = Store.copy(p);
            out.put("userId", q.user.id);
            out.put("needed", !q.user.state.containsKey("protocol:" + p.get("protocolId")));
            return out;
        });
        b.post("user/changePhoneDetection/{p}", q -> q.user.phone.equals(q.s("userPhone")) && q.user.state.get("work") == null);
        b.post("sms/sendCode/accountChange/{p}", q -> {
            checkImage(s, q);
            s.sendSms("accountChange", q.need("userPhone", "请输入手机号"));
            return null;
        });
        b.get("sms/verifyCode/{type}/{p}", q -> {
            s.checkSms(q.s("type"), q.need("userPhone", "请输入手机号"), q.s("authCode"));
            return null;
        });

        // Third-party logins: the WeChat / Alipay stand-in hands the app a code naming the account.
        for (String ex : new String[]{"wx", "zfb"}) {
            String login = ex.equals("wx") ? "auth/app/wxAuthAppLogin/{p}" : "auth/app/zfbAuthAppLogin/{p}";
            b.openPost(login, q -> {
                String account = q.need("code", "授权失败");
                for (User u : s.users.values()) {
                    if (!u.cancelled && account.equals(u.exBind.get(ex))) return login(s, u);
                }
                String session = s.hex(16);
                pending.put(session, ex + ":" + account);
                return ok(map("binded", true)).with("token", session);
            });
            b.openPost("auth/app/" + ex + "BindPhone/{p}", q -> {
                String p = pending.remove(String.valueOf(q.token));
                if (p == null) throw new Fail(400, "授权已失效，请重新授权");
                String phone = q.need("userPhone", "请输入手机号");
                try {
                    s.checkSms("app", phone, q.s("authCode"));
                } catch (Fail f) {
                    pending.put(q.token, p);
                    throw f;
                }
                User u = s.register(phone);
                u.exBind.put(ex, p.substring(p.indexOf(':') + 1));
                return login(s, u);
            });
            b.post("auth/app/" + (ex.equals("wx") ? "wxBindApp2" : "zfbBindApp") + "/{p}", q -> {
                String account = q.need("code", "授权失败");
                for (User u : s.users.values()) {
                    if (u != q.user && account.equals(u.exBind.get(ex))) throw new Fail(400, "该账号已绑定其他用户");
                }
                q.user.exBind.put(ex, account);
                return null;
            });
        }
        b.get("auth/app/zfbAuthAppSign/{p}", q -> "app_id=" + q.need("appId", "缺少appId") + "&sign=" + s.hex(16));
        b.post("auth/app/unbindExInfo/{p}", q -> {
            if (q.user.exBind.remove(q.need("exType", "缺少类型")) == null) throw new Fail(400, "未绑定该账号");
            return null;
        });
        b.get("userDtl/findUserExBindList/{p}", q -> {
            List<Object> list = new ArrayList<>();
            for (String ex : new String[]{"wx", "zfb"}) {
                String acc = q.user.exBind.get(ex);
                list.add(map("exType", ex, "binded", acc != null, "exAccount", acc, "nickName", acc == null ? null : q.user.nickName));
            }
            return list;
        });

        // Push messages the server sent to the user.
        b.post("push/{system}/getMyPushMessageList", q -> q.page(q.user.messages));
        b.get("push/{system}/updateMyPushMessageSeen", q -> {
            s.find(q.user.messages, "pushRecordId", q.s("pushRecordId"), "消息不存在").put("seen", true);
            return null;
        });
        b.get("push/{system}/getMyUnreadMessageNumber", q -> unread(q.user));
        b.post("device/{system}/addUserDeviceBinding", q -> {
            q.user.device = q.body;
            return updateDemand(s, q);
        });
    }

    static Backend.Reply login(Store s, User u) {
        return ok(map("userId", u.id, "userPhone", u.phone, "binded", false)).with("token", s.issueToken(u));
    }

    /** The checks an account must pass before it is cancelled. */
    static final String[] CANCEL_CHECKS = {"钱包余额", "上班打卡"};

    /** Why the check keeps the user's account from being cancelled (money left in a wallet, a shift not ended), or null. */
    static String blocker(String check, User u) {
        if (check.equals(CANCEL_CHECKS[0]) && u.salary + u.serviceFee + u.hourlyBalance > 0) return "钱包中仍有余额未提现";
        if (check.equals(CANCEL_CHECKS[1]) && u.state.get("work") != null) return "当前仍在上班打卡中";
        return null;
    }

    /** What keeps an account from being cancelled. */
    static List<Object> blockers(User u) {
        List<Object> out = new ArrayList<>();
        for (String check : CANCEL_CHECKS) if (blocker(check, u) != null) out.add(map("projectRemark", blocker(check, u)));
        return out;
    }

    static int unread(User u) {
        int n = 0;
        for (Map<String, Object> m : u.messages) if (!Boolean.TRUE.equals(m.get("seen"))) n++;
        return n;
    }

    /** Adds a message to the user's push list, as the push service would deliver it; its row opens the text. */
    static void notify(Store s, User u, String title, String content) {
        notify(s, u, title, content, "text", content);
    }

    /** Adds a message whose row does the action (text, url, wallet, moneybag, payroll...) with that value. */
    static void notify(Store s, User u, String title, String content, String action, String value) {
        List<Object> actions = new ArrayList<>();
        actions.add(map("action", action, "actionBody", List.of(map("actionKey", action, "actionValue", value))));
        u.messages.add(0, map("pushRecordId", s.nextId(), "messageTitle", title, "messageContent", content,
                "pushTime", Store.now(), "seen", false, "wholeMessageIconUrl", "", "action", actions));
    }

    /** "5.13.2" as "5.13": the form the app reads a version in (a decimal number). */
    static String majorMinor(String version) {
        String[] parts = version.trim().split("\\.");
        return parts.length < 2 ? parts[0] : parts[0] + "." + parts[1];
    }

    private static boolean older(String version, String than) {
        if (version == null || than == null) return false;
        String[] a = version.trim().split("\\."), b = than.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    /**
     * The server's answer to the version a device binds with: below the setting forceUpdate.minVersion
     * it no longer serves that version (-3000, update or leave); below forceUpdate.newestVersion it
     * offers the update (-3010). The message names the apk the server hands out (at download/), its
     * size in MB, its version and the setting forceUpdate.memo. Else the binding is answered ok.
     */
    private static Object updateDemand(Store s, Req q) {
        String app = q.s("appVersion");
        String min = Settings.get("forceUpdate.minVersion");
        String newest = Settings.get("forceUpdate.newestVersion");
        int code = older(app, min) ? -3000 : older(app, newest) ? -3010 : 0;
        if (code == 0) return null;
        String version = newest != null && !older(newest, min) ? newest : min;
        String path = "/download/hfw-" + version + ".apk";
        byte[] apk = release(s, path);
        String memo = Settings.get("forceUpdate.memo");
        return new Backend.Reply().with("code", code).with("message", List.of(q.b.url() + path.substring(1),
                String.format("%.1f", apk.length / 1048576.0), version, memo == null ? "新版本 " + version : memo));
    }

    /** The apk a download path names (/download/hfw-VERSION.apk), now among the served files; null for another path. */
    static byte[] release(Store s, String path) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/download/hfw-([\\d.]+)\\.apk").matcher(path);
        return m.matches() ? s.files.computeIfAbsent(path, k -> apk(m.group(1))) : null;
    }

    /** The apk of a version as the server hands it out: an archive naming the package and version. */
    private static byte[] apk(String version) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.setLevel(0);
            zip.putNextEntry(new java.util.zip.ZipEntry("META-INF/version"));
            zip.write(("com.sj56.hfw " + version + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.putNextEntry(new java.util.zip.ZipEntry("classes.dex"));
            zip.write(new byte[1 << 20]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static Map<String, Object> userBean(Store s, Backend b, User u) {
        StringBuilder defaults = new StringBuilder();
        for (Map<String, Object> d : s.list("defaultIcons")) defaults.append(defaults.length() == 0 ? "" : ",").append(d.get("key"));
        Object card = null;
        for (Map<String, Object> c : u.cards) if (card == null || "1".equals(String.valueOf(c.get("defaultCard")))) card = c.get("bankCardId");
        return map("userId", u.id, "phoneNumber", u.phone, "userName", u.userName, "userIcon", iconUrl(b, u.icon), "idCard", u.idCard,
                "regTime", u.regTime, "nickName", u.nickName, "realName", u.realName, "defaultIcon", defaults.toString(),
                "bankCardId", card == null ? null : String.valueOf(card));
    }

    /** The user bucket of the OSS endpoint, where avatars are uploaded. */
    private static final String USER_BUCKET = "hfw-user";

    /** Where the head is served: a URL as it is, an object key of the user bucket at the OSS endpoint. */
    static String iconUrl(Backend b, String icon) {
        return icon == null || icon.isEmpty() || icon.startsWith("http") ? icon : b.url() + USER_BUCKET + "/" + icon;
    }

    private static Map<String, Object> projects(Store s) {
        Map<String, Object> m = map();
        for (Map<String, Object> p : s.list("projects")) m.put((String) p.get("key"), p.get("name"));
        return m;
    }

    private static Object webLogin(Store s, Req q, String state) {
        String uuid = q.need("uuid", "二维码无效");
        if (!projects(s).containsKey(q.s("targetProject"))) throw new Fail(1006, "暂无该项目权限");
        String was = webLogins.get(uuid);
        if (was != null && !was.equals("scanned")) throw new Fail(2017, "二维码已经过期");
        webLogins.put(uuid, state);
        return null;
    }

    /**
     * The key, secret and token are random hex on each call. Real STS credentials are issued by
     * Alibaba Cloud and checked by OSS, but this stub's file endpoint in Backend takes uploads
     * without ever reading them.
     */
    private static Object oss(Store s) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return map("accessKeyId", "STS." + s.hex(8), "accessKeySecret", s.hex(16), "securityToken", s.hex(24),
                "expiration", f.format(new Date(System.currentTimeMillis() + 3600_000L)));
    }

    /** A new 4-character image code, drawn as a PNG; its text is also logged, as a reader of the picture would see it. */
    private static Object imageCode(Store s) throws IOException {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(chars.charAt(s.random.nextInt(chars.length())));
        String id = s.hex(8);
        s.imageCodes.put(id, code.toString());
        System.out.println("Image code " + id + ": " + code);
        stubs.device.DeviceInput.deliver("imagecode", code.toString());
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        g.drawString(code.toString(), 18, 28);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return map("imageId", id, "imageBase64", "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray()));
    }

    /** The image code the user typed must be the one drawn for that image id; each image serves one check. */
    private static void checkImage(Store s, Req q) {
        String want = s.imageCodes.remove(String.valueOf(q.s("imageId")));
        if (want == null || !want.equalsIgnoreCase(String.valueOf(q.s("imageCode")).trim())) {
            throw new Fail(400, "图形验证码错误");
        }
    }
}
