/*
 * Callback that receives an init status, then a detection result with its token.
 */
package com.megvii.lv5.nfc.listenner;

public interface NFCDetectCallback {
    void onInit(int code, String error);
    void onResult(int code, String error, String dtToken);
}
