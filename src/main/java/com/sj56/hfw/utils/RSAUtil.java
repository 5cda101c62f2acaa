/*
 * Encrypts a string with an RSA public key supplied as Base64 X.509 text and returns the
 * ciphertext as Base64.
 */
package com.sj56.hfw.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA公钥加密密码
 */
public class RSAUtil {

    /**
     * 用Base64编码的X.509公钥加密，结果为Base64；公钥无效时抛出 IllegalArgumentException
     */
    public static String getPwd(String pwd, String publicKey) {
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            // PKCS#1 v1.5 padding is randomized, so the same password encrypts differently on each
            // call. Plaintext is limited to the key size in bytes minus 11, for example 245 bytes
            // with a 2048-bit key. Longer input fails in doFinal and surfaces as
            // IllegalArgumentException.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // NO_WRAP keeps the result on one line with no trailing newline.
            return Base64.encodeToString(cipher.doFinal(pwd.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
