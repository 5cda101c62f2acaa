package org.android.agoo.xiaomi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import stubs.device.DeviceInput;

/**
 * Stands in for the Umeng push vendor channel of xiaomi (a device push service). The tap on a
 * vendor notification is device input "mipush": the Umeng message JSON, whose "mi_activity" names
 * the activity the sender chose; as the vendor service does, that activity is opened with the
 * message JSON as extra "body".
 */
public class MiPushRegistar {
    /**
     * appId, appKey and checkManifest are not read; no vendor registration takes place.
     */
    public static void register(Context context, String appId, String appKey, boolean checkManifest) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        DeviceInput.listen("mipush", json -> main.post(() -> open(app, json)));
    }

    private static void open(Context app, String json) {
        try {
            String activity = new JSONObject(json).getString("mi_activity");
            app.startActivity(new Intent().setClassName(app, activity).putExtra("body", json)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (JSONException e) {
            Log.e("MiPushRegistar", "bad vendor message: " + json, e);
        }
    }
}
