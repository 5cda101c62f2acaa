// Stands in for the outside services the app calls with plain OkHttp (OkhttpUtils): the data
// treasure service (image upload, ID card OCR, real-name check, face comparison) and the public
// service's per-project logout check. These calls carry no login: the stand-in takes them as the
// phone's, i.e. from the user of the latest signed-in request (Store.lastUser); a logout check is
// for the user whose check list was asked for last (Store.cancelChecked).
package stubs.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import stubs.device.DeviceInput;
import stubs.server.Backend.Reply;
import stubs.server.Backend.Req;
import stubs.server.Store.User;

import static stubs.server.Store.map;

final class DataApi {

    static void register(Backend b) {
        Store s = b.store;
        b.openPost("image/upload", q -> {
            Map<String, byte[]> parts = parts(q);
            return upload(s, parts, "file");
        });
        b.openPost("image/upload/idcard", q -> {
            Map<String, byte[]> parts = parts(q);
            return upload(s, parts, "head", "nation");
        });
        // Reads an ID card image: the stand-in can't read pictures. The card photographed is device
        // input "ocr" (its fields as JSON: name, idcard, nation, birthday, address, authority,
        // timelimit; the latest counts); without one it gives what it knows of the uploader's ID card
        // (the real-name data), and nothing for a user it knows none of.
        b.openPost("ocr/idcard", q -> {
            Map<String, Object> img = s.images.get(String.valueOf(q.s("imageId")));
            if (img == null) return reply(s, "10017", "照片不存在", null);
            User u = (User) img.get("user");
            for (String card; (card = DeviceInput.take("ocr")) != null; ) s.card = card;
            if ("1".equals(img.get("type")) && s.card != null) {
                return reply(s, "10000", "成功", Backend.GSON.fromJson(s.card, Map.class));
            }
            if (!"1".equals(img.get("type")) || u == null || !u.realName) return reply(s, "10001", "查询无结果", null);
            Map<String, Object> data = new LinkedHashMap<>();
            Object info = u.state.get("idCardInfo");
            if (info instanceof Map) data.putAll((Map<String, Object>) info);
            data.put("name", u.userName);
            data.put("idcard", u.idCard);
            data.put("birthday", u.idCard.substring(6, 10) + "-" + u.idCard.substring(10, 12) + "-" + u.idCard.substring(12, 14));
            return reply(s, "10000", "成功", data);
        });
        // result 1: the name matches the ID number's real-name record, 2: it doesn't.
        b.openPost("verify/realname", q -> {
            if (blank(q.s("name")) || blank(q.s("idcard"))) return reply(s, "10002", "参数错误", null);
            User u = holder(s, q.s("idcard"));
            if (u == null) return reply(s, "10001", "查询无结果", null);
            return reply(s, "10000", "成功", map("result", u.userName.equals(q.s("name").trim()) ? "1" : "2"));
        });
        // Compares the face photo with the photo on file for the ID number: the first face photo
        // compared for that person is kept as it.
        b.openPost("verify/face", q -> {
            if (blank(q.s("name")) || blank(q.s("idcard"))) return reply(s, "10002", "参数错误", null);
            Map<String, Object> img = s.images.get(String.valueOf(q.s("imageId")));
            if (img == null) return reply(s, "10017", "照片不存在", null);
            User u = holder(s, q.s("idcard"));
            if (u == null) return reply(s, "10001", "查询无结果", null);
            if (!u.userName.equals(q.s("name").trim())) return reply(s, "10016", "姓名与身份证号不匹配", null);
            byte[] face = ((List<byte[]>) img.get("images")).get(0);
            byte[] onFile = (byte[]) u.state.computeIfAbsent("facePhoto", k -> face);
            return reply(s, "10000", "成功", map("score", String.format("%.4f", similarity(face, onFile))));
        });
        // Whether the check item (one of fetchCancelledDetectionList) keeps the account the list was asked for.
        b.openPost("user/logout/detect", q -> {
            User u = s.cancelChecked;
            if (u == null) throw new Backend.Fail(400, "请先获取检测项");
            String check = q.s("projectRemark");
            String blocker = AccountApi.blocker(String.valueOf(check), u);
            return map("projectName", check, "allowed", blocker == null, "detectionComment", blocker == null ? "检测通过" : blocker);
        });
    }

    /** Keeps the named image parts under a new id: code 10000 with the id, or the service's refusal. */
    private static Reply upload(Store s, Map<String, byte[]> parts, String... names) throws IOException {
        List<byte[]> images = new ArrayList<>();
        for (String n : names) {
            byte[] img = parts.get(n);
            if (img == null) return reply(s, "10004", "上传失败", null);
            if (img.length > 1024 * 1024) return reply(s, "10003", "只支持最大 1M 文件的上传", null);
            if (ImageIO.read(new ByteArrayInputStream(img)) == null) return reply(s, "10002", "无法解析该图片格式", null);
            images.add(img);
        }
        String id = s.hex(16);
        byte[] type = parts.get("type");
        s.images.put(id, map("type", type == null ? "" : new String(type, StandardCharsets.UTF_8), "user", s.lastUser, "images", images));
        return reply(s, "10000", "成功", id);
    }

    private static Reply reply(Store s, String code, String message, Object data) {
        return new Reply().with("code", code).with("message", message).with("seqNo", s.hex(8)).with("data", data);
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** The real-named user holding that ID number. */
    private static User holder(Store s, String idCard) {
        for (User u : s.users.values()) if (!u.cancelled && u.realName && u.idCard.equalsIgnoreCase(idCard.trim())) return u;
        return null;
    }

    /** The parts of a multipart/form-data body, by name. */
    private static Map<String, byte[]> parts(Req q) {
        Map<String, byte[]> out = new LinkedHashMap<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(q.type);
        if (!m.find()) return out;
        String body = new String(q.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + m.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) continue;
            String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            out.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return out;
    }

    /** How alike two pictures are: the correlation of their 16x16 grey images, 0 to 1. */
    private static double similarity(byte[] a, byte[] b) throws IOException {
        double[] x = grey(a), y = grey(b);
        if (x == null || y == null) return 0;
        double mx = 0, my = 0;
        for (int i = 0; i < x.length; i++) {
            mx += x[i] / x.length;
            my += y[i] / y.length;
        }
        double xy = 0, xx = 0, yy = 0;
        for (int i = 0; i < x.length; i++) {
            xy += (x[i] - mx) * (y[i] - my);
            xx += (x[i] - mx) * (x[i] - mx);
            yy += (y[i] - my) * (y[i] - my);
        }
        if (xx == 0 || yy == 0) return xx == yy && mx == my ? 1 : 0;
        return Math.max(0, xy / Math.sqrt(xx * yy));
    }

    private static double[] grey(byte[] data) throws IOException {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
        if (img == null) return null;
        double[] out = new double[256];
        for (int i = 0; i < 256; i++) {
            int rgb = img.getRGB((i % 16) * img.getWidth() / 16, (i / 16) * img.getHeight() / 16);
            out[i] = 0.299 * (rgb >> 16 & 0xff) + 0.587 * (rgb >> 8 & 0xff) + 0.114 * (rgb & 0xff);
        }
        return out;
    }
}
