package com.umeng.umverify.listener;

import android.content.Context;

/** Stands in for the Umeng one-key login callback of a view added to the login page. */
public interface UMCustomInterface {
    void onClick(Context context);
}
