package com.umeng.umverify.listener;

import android.content.Context;

/** Stands in for the Umeng one-key login page's control click callback. */
public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
