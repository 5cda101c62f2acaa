/*
 * Builds a request signature for a SignRequest by hashing or keyed-hashing its app secret together
 * with its content, with the algorithm chosen by signType. sign first fills a missing secret from
 * the "mpaas_appsec" application meta-data and returns a failed result if it is still empty. Each
 * branch returns a SignResult with the signType copied, a hex signature and a success flag, or an
 * error code on failure. The SHA-256, SM3 and default branches hash the text "appSec&content" and
 * encode it as uppercase hex through encodeHex, while the HMAC branch keys HMAC-SHA256 with the
 * secret over the content alone and yields lowercase hex.
 */
package com.mpaas.security.android.signing;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.netsdkextdependapi.security.SignRequest;
import com.alipay.mobile.common.netsdkextdependapi.security.SignResult;
import com.mpaas.security.android.api.util.EnvUtil;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.digests.SM3Digest;

/**
 * 带签名的接口通用签名工具
 */
public final class ClientSignUtil {
    private static final String CHARSET_NAME = "UTF-8";

    /**
     * 对给定API接口参数进行签名
     *
     * @param signRequest 待签名的接口请求信息。
     * @return 签名结果，签名结果
     */
    public static SignResult sign(SignRequest signRequest) {
        // 签名密钥缺失时，直接从meta-data中获取
        if (TextUtils.isEmpty(signRequest.appSec)) {
            // The secret read from meta-data is written back into the caller's SignRequest, so it
            // stays set on that object after this call.
            signRequest.appSec = readAppSecFromMetaData(EnvUtil.getContext());
        }
        // readAppSecFromMetaData returns an empty string both when the entry is absent and when
        // reading fails, so both cases end here.
        if (TextUtils.isEmpty(signRequest.appSec)) {
            SignResult errorResult = new SignResult();
            // 签名密钥错误
            errorResult.setErrorCode("7014.4");
            errorResult.setSuccess(false);
            return errorResult;
        }

        SignResult signResult = null;
        // Any signType other than 5, 4 or 3 falls through to signDigest.
        switch (signRequest.signType) {
        case 5: // SM3哈希算法
            signResult = signSm3(signRequest);
            break;
        case 4: // SHA256哈希算法
            signResult = signSha256(signRequest);
            break;
        case 3: // hmacsha256
            signResult = signHmacSha256(signRequest);
            break;
        default:
            signResult = signDigest(signRequest);
        }

        return signResult;
    }

    /**
     * 获取sha256签名
     */
    private static SignResult signSha256(SignRequest signRequest) {
        String sign = null;
        SignResult signResult = new SignResult();
        // Joins secret and content with "&": secret "k" and content "a=1" hash the string "k&a=1".
        String deviceId = signRequest.appSec + "&" + signRequest.content;
        LoggerFactory.getTraceLogger().debug("ClientSignUtil", signRequest.content);
        signResult.signType = signRequest.signType;
        try {
            // A missing SHA-256 provider surfaces from getDigest as IllegalArgumentException,
            // which this catch does not cover, so it propagates to sign's caller.
            byte[] byte_sha256 = sha256Of(deviceId);
            sign = toHex(byte_sha256);
            signResult.setSuccess(true);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            signResult.setSuccess(false);
        }
        // On the caught failure, sign stays null and no error code is set in this branch.
        signResult.sign = sign;
        return signResult;
    }

    /**
     * 其他签名类型按默认摘要算法签名
     */
    private static SignResult signDigest(SignRequest signRequest) {
        String sign = null;
        SignResult signResult = new SignResult();
        final String originValue = signRequest.appSec + "&"
                + signRequest.content;
        LoggerFactory.getTraceLogger().debug("ClientSignUtil", signRequest.content);
        signResult.signType = signRequest.signType;
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] digested =  digest.digest(originValue.getBytes("utf-8"));
            sign = toHex(digested);
            signResult.setSuccess(true);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            /**错误码，算法错误**/
            signResult.setErrorCode("704");
            signResult.setSuccess(false);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            signResult.setErrorCode("704");
            signResult.setSuccess(false);
        }
        signResult.sign = sign;
        return signResult;
    }

    /**
     * 获取SM3签名系列
     */
    private static SignResult signSm3(SignRequest signRequest) {
        SignResult signResult = new SignResult();
        // Same "appSec&content" layout as the SHA-256 branch.
        final String originValue = new StringBuilder(signRequest.appSec)
                .append("&").append(signRequest.content).toString();
        LoggerFactory.getTraceLogger().debug("ClientSignUtil", signRequest.content);
        signResult.signType = signRequest.signType;
        try {
            signResult.sign = sm3Hex(originValue);
            signResult.setSuccess(true);
        } catch (Exception e) {
            e.printStackTrace();
            signResult.setErrorCode("702");// 算法错误
            signResult.setSuccess(false);
        }
        return signResult;
    }

    /**
     * 获取hmacsha256签名
     */
    private static SignResult signHmacSha256(SignRequest signRequest) {
        SignResult signResult = new SignResult();
        signResult.signType = signRequest.signType;
        try{
            // Content is the MAC message and appSec the key; they are not joined with "&" as in
            // the other branches.
            String septer = hmacSha256Hex(signRequest.content, signRequest.appSec);
            signResult.sign = septer;
            signResult.setSuccess(true);
        }
        catch(Exception e){
            e.printStackTrace();
            signResult.setErrorCode("701");//算法错误.
            signResult.setSuccess(false);
        }
        return signResult;
    }

    /**
     * Feeds the UTF-8 bytes into BouncyCastle's SM3Digest and reads its getDigestSize() bytes (32
     * for SM3) with doFinal, giving 64 uppercase hex characters.
     */
    private static String sm3Hex(String context) {
        byte[] str = context.getBytes(StandardCharsets.UTF_8);
        SM3Digest digest = new SM3Digest();
        digest.update(str, 0, str.length);
        byte[] result = new byte[digest.getDigestSize()];
        digest.doFinal(result, 0);
        return toHex(result);
    }

    /**
     * Throws instead of catching, so signHmacSha256 turns any failure here into error code 701;
     * sign has already rejected an empty secret before this is reached.
     */
    private static String hmacSha256Hex(String origin, String keyStr) throws InvalidKeyException, NoSuchAlgorithmException {
        String id = "hmacsha256";
        SecretKey secretKey = null;

        // The same "hmacsha256" name is used for the Mac and the key spec; JCA provider lookups
        // match algorithm names without regard to case.
        Mac mac = Mac.getInstance(id);
        secretKey = new SecretKeySpec(keyStr.getBytes(StandardCharsets.UTF_8),id);
        mac.init(secretKey);

        byte[] hash = mac.doFinal(origin.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        String stmp;
        for (byte b : hash) {
            stmp=Integer.toHexString(b & 0XFF | 0X100);//转换成16进制后，最高位可能是0，不全，比如一个byte是0x07,转换成16进制应该是07，若发现是7，需要进行补0操作
            // Example: byte 0xA5 gives 0xA5 | 0x100 = 0x1A5, "1a5", and substring(1,3) keeps "a5";
            // byte 0x07 gives "107" and keeps "07".
            sb.append(stmp.substring(1,3));
        }
        // Result is 64 lowercase characters for the 32-byte HMAC-SHA256 output, unlike the
        // uppercase text toHex returns.
        return sb.toString().toLowerCase();
    }

    private static String toHex(final byte[] input) {
        return new String(toHexChars(input));
    }

    private static final char[] EMPTY_CHARS = {};
    private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    /**
     * Converts an array of bytes into an array of characters representing the
     * hexadecimal values of each byte in order. The returned array will be
     * double the length of the passed array, as it takes two characters to
     * represent any given byte.
     *
     * @param input
     *            a byte[] to convert to Hex characters
     * @return A char[] containing hexadecimal characters in uppercase.
     */
    private static char[] toHexChars(final byte[] input) {
        return hexEncode(input);
    }

    private static char[] hexEncode(final byte[] input) {
        return encodeHex(input, HEX_DIGITS);
    }

    /**
     * Each byte becomes two characters, high nibble first: 0x3C gives '3','C'. Masking with 0xF0
     * before the unsigned shift removes the sign-extended bits of a negative byte, so (byte)0xF0
     * gives index 15, 'F'. An empty array gives an empty result.
     */
    private static char[] encodeHex(final byte[] data, final char[] toDigits) {
        final int len = data.length;
        // Output is twice the input length, since len << 1 equals len * 2.
        final char[] out = new char[len << 1];
        // two characters form the hex value.
        for (int i = 0, j = 0; i < len; i++) {
            out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
            out[j++] = toDigits[0x0F & data[i]];
        }
        return out;
    }

    private static byte[] sha256Of(final String s) throws UnsupportedEncodingException {
        return sha256(s.getBytes("utf-8"));
    }

    private static byte[] sha256(final byte[] s) {
        return sha256Digest().digest(s);
    }

    private static MessageDigest sha256Digest() {
        return getDigest("SHA-256");
    }

    /**
     * Turns the checked NoSuchAlgorithmException into an unchecked IllegalArgumentException that
     * keeps the original as its cause.
     */
    private static MessageDigest getDigest(final String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (final NoSuchAlgorithmException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    /**
     * Reads the "mpaas_appsec" manifest meta-data value. It returns an empty string when the value
     * is absent or empty, or when any Throwable occurs; a null metaData bundle raises
     * NullPointerException, which the catch also handles. The log writes a fixed mask, not the
     * value.
     */
    private static String readAppSecFromMetaData(Context context) {
        String AppSec = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Object obj = appInfo.metaData.get("mpaas_appsec");
            String _AppKey = (obj != null) ? obj.toString() : null;

            if (!TextUtils.isEmpty(_AppKey)) {
                AppSec = _AppKey;
                LoggerFactory
                        .getTraceLogger()
                        .info("ClientSignUtil",
                                "getAppKeyFromMetaData. appsec=[***]");
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn("ClientSignUtil",
                    "getAppKeyFromMetaData get appsec fail", e);
        }
        return AppSec;
    }
}
