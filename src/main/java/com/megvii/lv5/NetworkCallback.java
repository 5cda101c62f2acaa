/*
 * Receives streamed network data: onChunk gets a byte array with its length, and onStatus a status
 * string.
 */
package com.megvii.lv5;

public interface NetworkCallback {
    void onChunk(int length, byte[] data);

    void onStatus(String string);
}
