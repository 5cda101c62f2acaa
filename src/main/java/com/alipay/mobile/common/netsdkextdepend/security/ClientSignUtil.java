/*
 * Produces a hex signature for a SignRequest using one of four digests chosen by its signType,
 * keyed or salted with the request's appSec. clientSign first fills an empty appSec from the app
 * manifest meta-data. It then dispatches to HMAC-SHA256 keyed by appSec over the content, or to
 * SM3, SHA-256 or MD5 over the string appSec + "&" + content. Each path returns a new SignResult
 * carrying the signType and, on success, a lowercase hex sign. On failure success is false, and
 * every path but SHA-256 also sets an error code. The hex encoder and digest helpers keep no
 * state, so calls need no ordering.
 */
package com.alipay.mobile.common.netsdkextdepend.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alipay.mobile.common.netsdkextdepend.selfutil.EnvUtil;
import com.alipay.mobile.common.netsdkextdependapi.security.SignRequest;
import com.alipay.mobile.common.netsdkextdependapi.security.SignResult;
import com.alipay.mobile.common.transport.utils.LogCatUtil;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.digests.SM3Digest;

public class ClientSignUtil {
    private static final String TAG = "ClientSignUtil";

    private static final String ENCODING_NAME = "UTF-8";

    private static final char[] HEX_DIGITS_LOWER = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final char[] HEX_DIGITS_UPPER = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static SignResult clientSign(SignRequest request){
        // The request is changed in place, so an appSec looked up here stays on the object for
        // later calls with it.
        if (TextUtils.isEmpty(request.appSec)){
            request.appSec = getAppSecFromMetaData(EnvUtil.getContext());
        }
        // getAppSecFromMetaData returns "" rather than null on any failure, so this check covers
        // both a missing key and a read error, and no digest runs.
        if(TextUtils.isEmpty(request.appSec)){
            SignResult signResult = new SignResult();
            signResult.setErrorCode("7014.4");//未读取到应用appSec
            signResult.setSuccess(false);
            return signResult;
        }

        // Type 3 maps to HMAC-SHA256, 5 to SM3 and 4 to SHA-256; every other value, including 0
        // and unknown types, falls through to MD5.
        if(request.signType == 3){
            return signHmacSha256(request);
        } else if(request.signType == 5){
            return signSm3(request);
        } else if(request.signType == 4){
            return signSha256(request);
        } else {//默认用md5.
            return signMd5(request);
        }
    }

    private static SignResult signSha256(SignRequest request) {
        // Salt and content are joined with '&'; for example, appSec "k" and content "a=1" hash the
        // string "k&a=1".
        String unSignContent = request.appSec + '&' + request.content;
        LogCatUtil.debug(TAG, request.content);

        SignResult result = new SignResult();
        result.signType = request.signType;
        String sign = null;
        try {
            byte[] sha256Bytes = sha256Bytes(unSignContent);
            sign = toHexString(sha256Bytes);
            result.setSuccess(true);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            result.setSuccess(false);
        }
        result.sign = sign;
        return result;
    }

    private static SignResult signMd5(SignRequest request) {
        String unSignContent = request.appSec + '&' + request.content;
        LogCatUtil.debug(TAG, request.content);

        SignResult result = new SignResult();
        result.signType = request.signType;
        String sign = null;
        try {
            // MD5 yields 16 bytes, so the sign is 32 hex characters.
            byte[] digestAsBytes = MessageDigest.getInstance("MD5").digest(unSignContent.getBytes("utf-8"));
            sign = toHexString(digestAsBytes);
            result.setSuccess(true);
        }  catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            result.setErrorCode("704");//unsupported Encoding and NoSuchAlgorithm
            result.setSuccess(false);
        }
        result.sign = sign;
        return result;
    }

    private static SignResult signSm3(SignRequest request) {
        String unSignContent = new StringBuilder(request.appSec).append("&").append(request.content).toString();
        LogCatUtil.debug(TAG, request.content);

        SignResult result = new SignResult();
        result.signType = request.signType;
        try {
            result.sign = sm3Hex(unSignContent);
            result.setSuccess(true);
        } catch (Exception e) {
            e.printStackTrace();
            result.setErrorCode("702");//sm3 encoding exception
            result.setSuccess(false);
        }
        return result;
    }

    private static SignResult signHmacSha256(SignRequest request) {
        SignResult result = new SignResult();
        result.signType = request.signType;
        try {
            // Here the appSec is the HMAC key and is not joined into the signed text; only the
            // content is hashed.
            result.sign = hmacSha256Hex(request.content, request.appSec);
            result.setSuccess(true);
        } catch (Exception e) {
            e.printStackTrace();
            result.setErrorCode("701");//hmac exception
            result.setSuccess(false);
        }
        return result;
    }

    private static String sm3Hex(String strInput) {
        byte[] srcData = strInput.getBytes(StandardCharsets.UTF_8);
        SM3Digest digest = new SM3Digest();
        digest.update(srcData, 0, srcData.length);
        // getDigestSize sizes the buffer exactly (32 bytes for SM3), so doFinal fills it
        // completely and the hex sign is 64 characters.
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        return toHexString(hash);
    }

    private static String hmacSha256Hex(String strInput, String key) throws GeneralSecurityException {
        // A fresh Mac is built on each call, so no keyed state is shared between calls.
        Mac mac = Mac.getInstance("hmacsha256");
        SecretKeySpec secret = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "hmacsha256");
        mac.init(secret);
        byte[] digest  = mac.doFinal(strInput.getBytes(StandardCharsets.UTF_8));
        StringBuilder result = new StringBuilder();
        for (byte jByte : digest) {
            // Masking with 0xFF drops the sign extension of negative bytes, and OR-ing 0x100
            // forces three hex digits so a leading zero survives. For example, byte 0x0A becomes
            // 0x10A, then "10a", and substring(1,3) keeps "0a".
            result.append(Integer.toHexString(jByte & 0xFF | 0x100).substring(1, 3));
        }
        // Integer.toHexString already emits lowercase, so the output matches the case of
        // toHexString.
        return result.toString().toLowerCase();
    }

    private static String toHexString(byte[] data) {
        // Both delegations end at encodeHex with HEX_DIGITS_LOWER, so every sign from this class
        // is lowercase hex.
        return new String(toUpperHexChars(data));
    }

    private static char[] toUpperHexChars(byte[] data) {
        return toLowerHexChars(data);
    }

    private static char[] toLowerHexChars(byte[] data) {
        return encodeHex(data, HEX_DIGITS_LOWER);
    }

    private static char[] encodeHex(byte[] data, char[] digits) {
        int len = data.length;
        // Two characters per byte, so a 32-byte digest becomes 64 characters; an empty array gives
        // an empty string.
        char[] out = new char[len << 1];
        int i = 0;
        for (int j = 0; j < len; ++j) {
            // Emits the high nibble, then the low nibble. For example, byte 0xA7 (-89): 240 & -89
            // = 0xA0, and >>> 4 gives 10, which is 'a'; 15 & -89 = 7, which is '7'. Masking before
            // the shift keeps sign bits out of the index.
            out[i++] = digits[(240 & data[j]) >>> 4];
            out[i++] = digits[15 & data[j]];
        }
        return out;
    }

    private static byte[] sha256Bytes(String origin) throws UnsupportedEncodingException {
        byte[] byteArr = origin.getBytes("utf-8");
        return digestSha256(byteArr);
    }

    private static byte[] digestSha256(byte[] a) {
        return getSha256Digest().digest(a);
    }

    public static MessageDigest getSha256Digest() {
        return getDigest("SHA-256");
    }

    /**
     * Wraps the checked NoSuchAlgorithmException in an unchecked IllegalArgumentException, so the
     * SHA-256 helpers only declare the encoding exception.
     */
    public static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String getAppSecFromMetaData(Context context) {
        try {
            // Catching Throwable also covers a null metaData bundle when the manifest declares no
            // meta-data.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object o = appInfo.metaData.get("mpaas_appsec");
            String appsec = o != null ? o.toString() : null;
            // Non-string meta-data values become text through toString; an empty value is treated
            // as absent and "" is returned.
            if (!TextUtils.isEmpty(appsec)) {
                // The secret itself is masked in the log.
                LogCatUtil.info(TAG, "getAppKeyFromMetaData. appsec=[***]");
                return appsec;
            }
        } catch (Throwable e) {
            LogCatUtil.warn(TAG, "getAppKeyFromMetaData get appsec fail", e);
        }
        return "";
    }


}
