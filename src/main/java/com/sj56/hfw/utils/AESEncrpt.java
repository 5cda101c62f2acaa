package com.sj56.hfw.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding 加解密，密文为Base64；用于支付密码与扫码内容
 */
public class AESEncrpt {

    /** 与服务端约定的16字节密钥 */
    public static final String AESE_KEY = "YOUR_AES_KEY_16B";

    public static String Encrypt(String sSrc, String sKey) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, sKey);
        byte[] encrypted = cipher.doFinal(sSrc.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * 解密；密文或密钥不对时抛出异常
     */
    public static String Decrypt(String sSrc, String sKey) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, sKey);
        byte[] original = cipher.doFinal(Base64.decode(sSrc, Base64.DEFAULT));
        return new String(original, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String sKey) throws Exception {
        if (sKey == null || sKey.length() != 16) {
            throw new IllegalArgumentException("Key长度不是16位");
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(sKey.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
