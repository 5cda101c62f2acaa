/*
 * Builds OkHttp calls for image upload, ID-card OCR, real-name and face verification, and a
 * pre-logout project check, all on one lazily built client. Each public method assembles a body,
 * resolves its URL through url(), and wraps it in a POST via post(). It returns an unstarted Call,
 * so callers choose execute or enqueue and own cancellation.
 */
package com.sj56.hfw.utils;

import com.google.gson.Gson;
import com.sj56.hfw.data.models.account.LogoutDetectBean;
import com.sj56.hfw.data.network.retrofit.NetMgr;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 直接用OkHttp发出的请求：数据宝图片上传、身份证OCR、实名与人脸比对，以及注销前的项目检测。
 * 回调在OkHttp的线程上执行。
 */
public class OkhttpUtils {

    /** 数据宝接口 */
    private static final String CHINA_DATA_URL = "https://chinadata.example/";
    /** 公共服务 */
    private static final String CORE_URL = "https://common.example/";

    /**
     * Every uploaded file part is sent with this media type, whatever the file's extension.
     */
    private static final MediaType IMAGE = MediaType.parse("image/png");
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Built once in client() and reused, so all calls share its connection pool and timeouts.
     */
    private static OkHttpClient client;

    private static synchronized OkHttpClient client() {
        if (client == null) {
            // Connect and read time out after 30 s, and writes after 60 s.
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * 接口地址；设置了本机接口地址时换成它
     */
    private static String url(String host, String path) {
        // A non-null NetMgr.apiBase() replaces either host, and the path is appended directly. The
        // base therefore needs a trailing slash: base "B/" plus "ocr/idcard" gives "B/ocr/idcard".
        String base = NetMgr.apiBase();
        return (base != null ? base : host) + path;
    }

    private static Call post(String url, RequestBody body) {
        // No headers are added here; the request carries only the URL and body.
        Request request = new Request.Builder().url(url).post(body).build();
        return client().newCall(request);
    }

    /**
     * 上传图片，type 1 证件照，2 人脸照；成功时data为imageId
     */
    public static Call uploadPic(File file, int type) {
        // Multipart form with a text part "type" (for example, 2 becomes "2") and a "file" part
        // named after the file itself.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", String.valueOf(type))
                .addFormDataPart("file", file.getName(), RequestBody.create(IMAGE, file))
                .build();
        return post(url(CHINA_DATA_URL, "image/upload"), body);
    }

    /**
     * 身份证正反面一次上传
     */
    public static Call uploadIdCardPic(File fileHead, File fileNation, int type) {
        // Both sides of the card go in one request, as parts "head" and "nation", alongside the
        // type.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", String.valueOf(type))
                .addFormDataPart("head", fileHead.getName(), RequestBody.create(IMAGE, fileHead))
                .addFormDataPart("nation", fileNation.getName(), RequestBody.create(IMAGE, fileNation))
                .build();
        return post(url(CHINA_DATA_URL, "image/upload/idcard"), body);
    }

    /**
     * 身份证OCR识别
     */
    public static Call idcardVerify(String imageId) {
        RequestBody body = new FormBody.Builder()
                .add("imageId", imageId)
                .build();
        return post(url(CHINA_DATA_URL, "ocr/idcard"), body);
    }

    /**
     * 实人认证：姓名与身份证号
     */
    public static Call imgVerify(String name, String idCard) {
        RequestBody body = new FormBody.Builder()
                .add("name", name)
                .add("idcard", idCard)
                .build();
        return post(url(CHINA_DATA_URL, "verify/realname"), body);
    }

    /**
     * 人像比对：上传的人脸照与身份证登记照比对
     */
    public static Call faceVerify(String imageId, String name, String idCard) {
        FormBody.Builder builder = new FormBody.Builder()
                .add("name", name)
                .add("idcard", idCard);
        // imageId is optional here. When it is null the field is omitted and only name and idcard
        // are sent.
        if (imageId != null) {
            builder.add("imageId", imageId);
        }
        return post(url(CHINA_DATA_URL, "verify/face"), builder.build());
    }

    /**
     * 注销前检测一个项目
     */
    public static Call logoutCall(LogoutDetectBean bean) {
        // The whole bean is serialized by Gson and sent as the JSON body.
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(bean));
        return post(url(CORE_URL, "user/logout/detect"), body);
    }
}
