package com.umeng.umverify.listener;

/** Stands in for the Umeng one-key login pre-fetch callback. */
public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
