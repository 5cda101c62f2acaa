/*
 * Receives NFC card-read results and turns them into tracking events, UI messages and, on success,
 * a bind request for the request id of the read. It shares state with NFCDetectActivity: detecting
 * blocks new results while one is being handled, and lastReadStatus lets repeated START callbacks
 * be told apart. START reports its event and UI message only when they were not the latest ones.
 * SUCCESS locks detection and binds, and any other status is treated as a failure.
 */
package com.megvii.lv5;

import android.content.Context;
import android.text.TextUtils;

import com.solvetec.froadeid.base.libs.core.ReadInfoType;
import com.solvetec.froadeid.base.libs.sdk.ReadCardInfoCallBack;
import com.solvetec.libreadcard.constants.ReadCardStatus;
import com.megvii.lv5.nfc.guild.NFCDetectActivity;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class NfcReadCallback implements ReadCardInfoCallBack {
    public final NFCDetectActivity activity;

    public NfcReadCallback(NFCDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void readResult(ReadCardStatus state, ReadInfoType dataMap, String errcode, String msg) {
        String text = "startRead>>>readResult() called with: state = [" + state + "], errcode = [" + errcode + "], msg = [" + msg + "]";
        int length = text.length();
        int maxLen = 2000;
        int startIndex = 0;
        int endIndex = maxLen;
        int i = 0;
        while (i < 100) {
            if (length <= endIndex) {
                text.substring(startIndex, length);
                break;
            }
            text.substring(startIndex, endIndex);
            i++;
            startIndex = endIndex;
            endIndex += maxLen;
        }
        int zeroIndex = NFCDetectActivity.ZERO_INDEX;
        // If NFC is not ready, only UI message 1205 is sent; readStatus and lastReadStatus stay
        // unchanged.
        if (!activity.isNfcReady()) {
            NFCDetectActivity.sendUiMessage(activity, 1205);
            return;
        }
        // While a success is being handled (detecting is true), results are dropped without
        // updating any status.
        if (activity.detecting) {
            return;
        }
        activity.readStatus = state;
        JSONObject nfc_detect_card;
        JSONObject nfcReadCardSuccess;

        if (state == ReadCardStatus.START) {
            // Comparing with the last event name keeps repeated START callbacks from logging
            // nfc_detect_card more than once in a row.
            if (!"nfc_detect_card".equals(LivenessGlobals.lastEventName)) {
                nfc_detect_card = null;
                String bizToken = activity.bizToken;
                try {
                    nfc_detect_card = new JSONObject();
                    nfc_detect_card.put("type", "track");
                    nfc_detect_card.put("project", LivenessGlobals.projectName);
                    nfc_detect_card.put("event_id", UUID.randomUUID().toString());
                    nfc_detect_card.put("time", System.currentTimeMillis());
                    nfc_detect_card.put("event", "nfc_detect_card");
                    JSONObject properties9 = new JSONObject();
                    properties9.put("biz_token", bizToken);
                    properties9.put("index", ++LivenessGlobals.eventIndex);
                    nfc_detect_card.put("properties", properties9);
                    LivenessGlobals.lastEventName = "nfc_detect_card";
                } catch (JSONException e) {
                    e.printStackTrace();
                    nfc_detect_card = null;
                }
                EventReporter.report(nfc_detect_card);
            }
            // lastReadStatus holds the status of the previous processed callback, so 1202 is sent
            // only on the first START after a different status.
            if (activity.lastReadStatus != ReadCardStatus.START) {
                NFCDetectActivity.sendUiMessage(activity, 1202);
            }
        } else if (state == ReadCardStatus.SUCCESS) {
            // Detection is locked before the bind request, so later callbacks return early until
            // NfcBindCallback or a failed parse clears it.
            NFCDetectActivity.setDetecting(activity, true);
            nfcReadCardSuccess= null;
            String bizToken = activity.bizToken;
            try {
                nfcReadCardSuccess = new JSONObject();
                nfcReadCardSuccess.put("type", "track");
                nfcReadCardSuccess.put("project", LivenessGlobals.projectName);
                nfcReadCardSuccess.put("event_id", UUID.randomUUID().toString());
                nfcReadCardSuccess.put("time", System.currentTimeMillis());
                nfcReadCardSuccess.put("event", "nfc_read_card_success");
                JSONObject properties = new JSONObject();
                properties.put("biz_token", bizToken);
                properties.put("index", ++LivenessGlobals.eventIndex);
                nfcReadCardSuccess.put("properties", properties);
                LivenessGlobals.lastEventName = "nfc_read_card_success";
            } catch (JSONException e) {
                e.printStackTrace();
                nfcReadCardSuccess = null;
            }
            EventReporter.report(nfcReadCardSuccess);

            // the request id sits after the first ':' of the message, without its first and last two characters
            String reqId = null;
            try {
                if (TextUtils.isEmpty(msg) || !msg.contains(":")) {
                    activity.detecting = false;
                } else {
                    String[] parts = msg.split(":");
                    // Example: a parts[1] of "_abc__" (6 characters) gives substring(1, 4) =
                    // "abc". Text after a second ':' is not included. A segment under 3
                    // characters, or a message whose only ':' is at the end, throws and is caught
                    // below.
                    reqId = parts[1].substring(1, parts[1].length() - 2);
                }
            } catch (Throwable e) {
                // Any parse failure unlocks detection so the next read can proceed; reqId stays
                // null and no bind is sent.
                activity.detecting = false;
            }
            if (reqId != null) {
                HttpRequestManager requestManager = HttpRequestManager.getInstance();
                Context applicationContext = activity.getApplicationContext();
                String apiHost = activity.apiHost;
                String bindBizToken = activity.bizToken;
                String nfcSource = activity.nfcSource;
                NfcBindCallback bindCallback = new NfcBindCallback(activity);
                HashMap params = new HashMap<>();
                params.put("biz_token", bindBizToken);
                params.put("nfc_reqid", reqId);
                params.put("nfc_source", nfcSource);
                HashMap headers = new HashMap<>();
                headers.put("User-Agent", new DeviceInfo(applicationContext).getUserAgent());
                // The bind posts biz_token, nfc_reqid and nfc_source, with the device User-Agent,
                // to the API host; its outcome arrives in NfcBindCallback.
                requestManager.request(applicationContext, apiHost + "/faceid/v5/sdk/nfc/reqid/bind", 2000, params, headers, bindCallback);
            }
        } else {
            // Any status other than START and SUCCESS is handled as a failure: an event named from
            // errcode is reported, then onReadFailed is called.
            LivenessGlobals globals = LivenessGlobals.Holder.INSTANCE;
            String bizToken = activity.bizToken;
            nfcReadCardSuccess = null;
            try {
                nfcReadCardSuccess = new JSONObject();
                nfcReadCardSuccess.put("type", "track");
                nfcReadCardSuccess.put("project", LivenessGlobals.projectName);
                nfcReadCardSuccess.put("event_id", UUID.randomUUID().toString());
                nfcReadCardSuccess.put("time", System.currentTimeMillis());
                nfcReadCardSuccess.put("event", globals.buildEventName("nfc_detect_fail", errcode));
                JSONObject properties = new JSONObject();
                properties.put("biz_token", bizToken);
                properties.put("index", ++LivenessGlobals.eventIndex);
                nfcReadCardSuccess.put("properties", properties);
                // The stored name is the plain prefix, not the errcode-specific event name, so a
                // later START compares against this prefix.
                LivenessGlobals.lastEventName = "nfc_detect_fail";
            } catch (JSONException e) {
                e.printStackTrace();
                nfcReadCardSuccess = null;
            }
            EventReporter.report(nfcReadCardSuccess);
            activity.onReadFailed(errcode);
        }
        // Reached on every processed callback, so the next call compares against this status.
        activity.lastReadStatus = state;
    }
}
