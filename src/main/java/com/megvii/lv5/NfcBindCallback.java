/*
 * Handles the reply to the NFC request-id bind call that starts after a card read. Both outcomes
 * record a tracking event. Success keeps detection locked, posts UI messages and calls
 * uploadDelta, while failure unlocks detection and shows a failure text.
 */
package com.megvii.lv5;

import com.megvii.lv5.nfc.guild.NFCDetectActivity;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class NfcBindCallback implements NetworkCallback {
    public final NFCDetectActivity activity;

    public NfcBindCallback(NFCDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(String content) {
        // Detecting stays true, so the card-read callback ignores further reads while the result
        // is handled.
        NFCDetectActivity.setDetecting(activity, true);
        NFCDetectActivity.sendUiMessage(activity, 1203);
        activity.uiHandler.sendEmptyMessageDelayed(1206, 1000);

        JSONObject event = null;
        String bizToken = activity.bizToken;
        try {
            event = new JSONObject();
            event.put("type", "track");
            event.put("project", LivenessGlobals.projectName);
            event.put("event_id", UUID.randomUUID().toString());
            event.put("time", System.currentTimeMillis());
            event.put("event", "pass_nfc");
            JSONObject properties = new JSONObject();
            properties.put("biz_token", bizToken);
            // Pre-increment gives each event the next shared index: if the counter is 7, it
            // becomes 8 and this event carries 8. The counter moves even if a later put throws.
            properties.put("index", ++LivenessGlobals.eventIndex);
            event.put("properties", properties);
            LivenessGlobals.lastEventName = "pass_nfc";
        } catch (JSONException e) {
            e.printStackTrace();
            // A failed build leaves event null, and report is still called with it.
            event = null;
        }
        EventReporter.report(event);
        activity.uploadDelta();
    }

    @Override
    public void onChunk(int httpcode, byte[] bytes) {
        // Clearing detecting lets the next card read be processed.
        NFCDetectActivity.setDetecting(activity, false);
        JSONObject event = null;
        String bizToken = activity.bizToken;
        try {
            event = new JSONObject();
            event.put("type", "track");
            event.put("project", LivenessGlobals.projectName);
            event.put("event_id", UUID.randomUUID().toString());
            event.put("time", System.currentTimeMillis());
            event.put("event", "nfc_detect_fail:reid_bind_error");
            JSONObject properties = new JSONObject();
            properties.put("biz_token", bizToken);
            properties.put("index", ++LivenessGlobals.eventIndex);
            event.put("properties", properties);
            LivenessGlobals.lastEventName = "nfc_detect_fail:reid_bind_error";
        } catch (JSONException e) {
            e.printStackTrace();
            event = null;
        }
        EventReporter.report(event);
        activity.showFailedReason("识别失败，请重试");
    }
}
