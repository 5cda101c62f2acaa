/*
 * Handles the result of the NFC configuration request for an NfcDetector. A successful body with a
 * config object logs a pass event, reports success and starts the NFC activity with the returned
 * connection settings. Without config it reports SYSTEM_QUIT instead. An optional cloud policy
 * object then overwrites the static NfcUiConfig values. Failed requests arrive through onChunk and
 * become error reports.
 */
package com.megvii.lv5;

import com.megvii.lv5.nfc.bean.NFCDTConfig;
import com.megvii.lv5.nfc.view.NFCLoadingView;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class NfcInitCallback implements NetworkCallback {

  public final NFCDTConfig config;

  public final NfcDetector callback;

  public NfcInitCallback(NfcDetector callback, NFCDTConfig config) {
    this.callback = callback;
    this.config = config;
  }

  @Override
  public void onStatus(String s) {

    try {
      JSONObject object = new JSONObject(s);
      // optString yields an empty string when source is absent.
      String source = object.optString("source");
      if (object.has("config")) {
        JSONObject config = object.getJSONObject("config");
        String appIdKey = config.optString("appid");
        String ip = config.optString("ip");
        // The port and key count default to 0 when missing or not numeric. The app id and ip
        // default to empty strings.
        int port = config.optInt("port", 0);
        int keyNum = config.optInt("key_num", 0);
        String bizToken = this.config.getBizToken();
        JSONObject event;
        try {
          event = new JSONObject();
          event.put("type", "track");
          event.put("project", LivenessGlobals.projectName);
          event.put("event_id", UUID.randomUUID().toString());
          event.put("time", System.currentTimeMillis());
          event.put("event", "nfc_pass_init");
          JSONObject prop = new JSONObject();
          prop.put("biz_token", bizToken);
          prop.put("index", ++LivenessGlobals.eventIndex);
          event.put("properties", prop);
          LivenessGlobals.lastEventName = "nfc_pass_init";
        } catch (JSONException e) {
          e.printStackTrace();
          event = null;
        }
        EventReporter.report(event);
        // Success is reported before the activity is launched, so the callback hears about it
        // first.
        callback.reportStatus(ErrorCode.GET_CONFIG_SUCCESS);
        NfcDetector.startNfcActivity(callback, this.config, source, appIdKey, ip, port, keyNum);
      } else {
        callback.reportStatus(ErrorCode.SYSTEM_QUIT);
      }
      // The policy is applied even when config was missing and SYSTEM_QUIT was already reported.
      if (object.has("clould_policy_config")) {
        JSONObject clouldPolicyConfig = object.getJSONObject("clould_policy_config");
        int nfc_location = clouldPolicyConfig.optInt("nfc_location", 1);
        int nfc_animation_time = clouldPolicyConfig.optInt("nfc_animation_time", 5);
        int logoLoading = clouldPolicyConfig.optInt("show_logo", 0);
        // Only the exact value 1 turns the failure text on. When the key is absent it turns off,
        // overriding the NfcUiConfig default of true.
        boolean showJump = clouldPolicyConfig.optInt("failed_jump_text_show", 0) == 1 ? true : false;
        String jumpTxt = clouldPolicyConfig.optString("failed_jump_text", "返回");

        // Value 1 and any unknown value, for example 7, fall through to TOP.
        switch (nfc_location) {
          case 2:
            NfcUiConfig.loadingPosition = NFCLoadingView.Alignment.CENTER;
            break;

          case 3:
            NfcUiConfig.loadingPosition = NFCLoadingView.Alignment.BOTTOM;
            break;

          default:
            NfcUiConfig.loadingPosition = NFCLoadingView.Alignment.TOP;
            break;
        }
        NfcUiConfig.animationTime = nfc_animation_time;
        NfcUiConfig.showLogo = logoLoading == 1 ? true : false;
        NfcUiConfig.showFailedText = showJump;
        NfcUiConfig.failedJumpText = jumpTxt;
      }

    } catch (Throwable e) {
      e.printStackTrace();
      // Any error lands here and ends in SYSTEM_QUIT, whether it is malformed JSON, a wrong-typed
      // config object, or a failure while starting the activity.
      callback.reportStatus(ErrorCode.SYSTEM_QUIT);
    }
  }

  @Override
  public void onChunk(int i, byte[] bytes) {
    String response = new String(bytes);
    // 400 maps to BIZ_TOKEN_DENIED; every other code, including negative codes for failures
    // without a server response, maps to INTERNAL_ERROR.
    switch (i) {
      case 400:
        callback.reportStatus(ErrorCode.BIZ_TOKEN_DENIED);
        break;

      case 404:
      case 500:
        callback.reportStatus(ErrorCode.INTERNAL_ERROR);
        break;

      default:
        callback.reportStatus(ErrorCode.INTERNAL_ERROR);
        break;
    }
  }

}
