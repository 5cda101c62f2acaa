package com.umeng.ut.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Stands in for Umeng's device id: a random id made once per install and kept in the app's preferences. */
public class UTDevice {
    public static synchronized String getUtdid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("ut_device", Context.MODE_PRIVATE);
        String id = sp.getString("utdid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("utdid", id).apply();
        }
        return id;
    }
}
