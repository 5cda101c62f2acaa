/*
 * Packs device properties and a captured frame into one Base64 string: a 4-byte "STID" tag, a
 * 4-byte little-endian length, the RSA-encrypted property text, then the JPEG bytes. encodeBitmap
 * gets the property text from the Properties singleton and passes it to encryptWithPublicKey. It
 * then joins the pieces in that fixed order, so a reader must parse the length to find where the
 * image starts.
 */
package com.sensetime.senseid.sdk.liveness.interactive.common.property;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.sensetime.senseid.sdk.liveness.interactive.common.util.ImageUtil;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.json.JSONObject;

public final class PropertyImage {

    /**
     * Encrypts with the embedded public key and returns the ciphertext blocks joined end to end.
     * Any exception yields an empty buffer, so the caller then writes a length of 0.
     */
    private static ByteBuffer encryptWithPublicKey(byte[] plainBytes) {
        try {
            String publicKeyString = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDX5cvblqf/JLaDOLDbj3V9+UzqDhu/1762Pb7wgCeaKiYneUH/BEL81NMGHVp33ny4RLVIETCeWv05nYCuWQX9AijXkPpw9qvqE8x1nZY6wlTQM6VuBBlb1mbmWv4jSdiweGpmjBne/q087SNewCGL/MsFVmZPGfpu1QpstabmzwIDAQAB";
            byte[] keyBytes = Base64.decode(publicKeyString, 2);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(keySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, publicKey);
            int inputLen = plainBytes.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            // RSA encrypts the input in blocks of at most 117 bytes
            for(int count = 0; inputLen - offSet > 0; offSet = 117 * count) {
                byte[] cache;
                // offSet is recomputed as 117 * count after count increments. For 300 input bytes
                // the chunks are 0–116, 117–233 and 234–299 (66 bytes); an empty input skips the
                // loop and gives an empty result.
                if(inputLen - offSet > 117) {
                    cache = cipher.doFinal(plainBytes, offSet, 117);
                } else {
                    cache = cipher.doFinal(plainBytes, offSet, inputLen - offSet);
                }

                out.write(cache, 0, cache.length);
                ++count;
            }

            byte[] encryptedData = out.toByteArray();
            out.close();
            return ByteBuffer.wrap(encryptedData);
        } catch (Exception e) {
            return ByteBuffer.wrap(new byte[0]);
        }
    }

    public static String encodeBitmap(Context context, String livenessName, String horizontal, String authkey, JSONObject extra_info, Bitmap bitmap, int quality, boolean contailFullImageTag) {
        ByteBuffer magicString = ByteBuffer.allocate(4);
        magicString.put("STID".getBytes(Charset.forName("UTF-8")));
        Properties properties = Properties.getInstance();
        String propertyStrings = properties.build(context, livenessName, horizontal, authkey, extra_info, contailFullImageTag);
        ByteBuffer propertyBuffers = encryptWithPublicKey(propertyStrings.getBytes());
        ByteBuffer propertyBuffersLenBufs = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        // limit() of a wrapped buffer is its array length, so this records the ciphertext size a
        // reader needs to split properties from image.
        propertyBuffersLenBufs.putInt(propertyBuffers.limit());
        byte[] image = ImageUtil.bitmapToJpeg(bitmap, quality);
        ByteBuffer imageBuffer = ByteBuffer.wrap(image);
        // For 256 ciphertext bytes and a 10000-byte JPEG this is 4 + 4 + 256 + 10000 = 10264
        // bytes, filled exactly, so array() below holds no trailing zeros.
        ByteBuffer allBuffers = ByteBuffer.allocate(magicString.limit() + 4 + propertyBuffers.limit() + imageBuffer.limit());
        allBuffers.put(magicString.array()).put(propertyBuffersLenBufs.array()).put(propertyBuffers.array()).put(imageBuffer.array());
        return Base64.encodeToString(allBuffers.array(), 2);
    }
}
