package com.umeng.message.api;

/** Stands in for the Umeng push registration callback. */
public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
