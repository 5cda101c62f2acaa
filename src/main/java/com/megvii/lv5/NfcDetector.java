/*
 * A singleton (reached through Holder) that reports NFC initialisation outcomes to a registered
 * callback and launches the NFC detection activity. reportResult records a tracking event for
 * codes other than 1000 and 1006, uploads a payload when a biz token is set, and then notifies the
 * callback. Any code other than 1000 and 1006 also clears the callback and the sdkRunning flag.
 */
package com.megvii.lv5;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.megvii.lv5.lib.jni.MegDelta;
import com.megvii.lv5.nfc.bean.NFCDTConfig;
import com.megvii.lv5.nfc.guild.NFCDetectActivity;
import com.megvii.lv5.nfc.listenner.NFCDetectCallback;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class NfcDetector {

  public static volatile boolean sdkRunning = false;

  public Context context;

  public NFCDetectCallback callback;

  public NFCDTConfig config;

  public static final class Holder {

    public static final NfcDetector INSTANCE = new NfcDetector();

  }

  public void reportStatus(ErrorCode code) {
    reportResult(code.code, code.message);
  }

  public void reportResult(int code, String msg) {
    // With no callback registered, nothing happens at all: no tracking event, no upload.
    if (callback != null) {
      // Code 1006 goes straight to the callback with no event, no upload and no reset, so the
      // callback stays registered.
      if (code == 1006) {
        callback.onInit(code, msg);
        return;
      } else if (code != 1000) {
        JSONObject event= null;
        //记录nfc识别失败事件
        String name = "nfc_failed_init:" + msg;
        try {
          String token = config == null ? "" : config.getBizToken();
          event = new JSONObject();
          event.put("type", "track");
          event.put("project", LivenessGlobals.projectName);
          event.put("event_id", UUID.randomUUID().toString());
          event.put("time", System.currentTimeMillis());
          event.put("event", name);
          JSONObject prop = new JSONObject();
          prop.put("biz_token", token);
          // Pre-increments a counter shared with other events, so if the counter was 4, this event
          // gets index 5.
          int currentId = ++LivenessGlobals.eventIndex;
          prop.put("index", currentId);
          event.put("properties", prop);
          LivenessGlobals.lastEventName = name;
        } catch (JSONException e) {
          e.printStackTrace();
          event = null;
        }
        EventReporter.report(event);
      }

      // The upload happens for success and failure alike, as long as a non-empty biz token is
      // configured.
      if (config != null && (!TextUtils.isEmpty(config.getBizToken()))) {

        String enBizToken = DetectUtils.encodeToken(config.getBizToken());
        byte[] uploadInfo = MegDelta.getDeltaWithoutVideo(EventReporter.getPayload(), enBizToken, "");
        NetworkClient.getInstance().upload(context, config.getHost(),
            config.getBizToken(), 2, uploadInfo, -1, null);
      }
      callback.onInit(code, msg);
      // After a failure, later reports are ignored until a new callback is set. Success keeps the
      // current callback.
      if (code != 1000) {
        callback = null;
        sdkRunning = false;
      }
    }
  }

  public static void startNfcActivity(NfcDetector call, NFCDTConfig config, String source, String appId, String ip,
      int port, int keyNum) {
    Intent intent = new Intent(call.context, NFCDetectActivity.class);
    intent.putExtra("biz_token", config.getBizToken());
    intent.putExtra("source", source);
    intent.putExtra("host", config.getHost());
    intent.putExtra("ip", ip);
    intent.putExtra("port", port);
    intent.putExtra("appId", appId);
    intent.putExtra("keyNum", keyNum);
    // NEW_TASK is required when the stored context is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    call.context.startActivity(intent);

  }

}
