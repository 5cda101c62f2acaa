package com.umeng.umverify.listener;

/** Stands in for the Umeng one-key login token callback (results are JSON strings). */
public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
