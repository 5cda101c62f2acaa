/*
 * Builds JSON analytics events and keeps shared tracking state in static fields: the project name
 * stamped on every track event, a running event counter and the last event name. A single instance
 * sits in InstanceHolder. createTrackEvent takes its index from the caller, while
 * createNextTrackEvent advances the shared counter. buildErrorMessage forms the event string for
 * an error code, and each JSON builder returns null if building throws JSONException.
 */
package com.megvii.lv5;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class LivenessGlobals {
    public static String projectName = "";
    public static String lastEventName = "";
    public static int eventIndex = 0;

    public final String buildErrorMessage(String used, String error) {
        // error must be non-null, since a switch on a null String throws NullPointerException; any
        // unlisted code, such as F33001 or F33006, becomes decode_error, and e.g. ("x", "F33002")
        // yields "x:user_timeout_F33002".
        String eventName = "";
        switch (error) {
            case "F33004":
            case "F31001":
            case "F31002":
            case "F31003":
            case "F31004":
            case "F31007":
                eventName = "system_quit";
                break;
            case "F33002":
                eventName = "user_timeout";
                break;
            case "F32001":
            case "F32002":
            case "F3F001":
                eventName = "network_error";
                break;
            case "F30004":
            case "F30005":
            case "F30010":
                eventName = "not_support";
                break;
            default:
                eventName = "decode_error";
                break;
        }
        return used + ":" + eventName + "_" + error;
    }

    public JSONObject createTrackEvent(String used, String bizToken, int index) {
        try {
            JSONObject error = new JSONObject();
            error.put("type", "track");
            error.put("project", projectName);
            // Each event gets a new random UUID and the current wall-clock time in milliseconds.
            error.put("event_id", UUID.randomUUID().toString());
            error.put("time", System.currentTimeMillis());
            error.put("event", used);
            JSONObject json = new JSONObject();
            json.put("biz_token", bizToken);
            json.put("index", index);
            error.put("properties", json);
            return error;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public JSONObject createHeaderEvent(Map<String, Object> map) {
        try {
            // The map becomes the properties object as is; this is a profile_set event with the
            // fixed name nfc_set_header, not a track event.
            JSONObject json = new JSONObject(map);
            JSONObject error = new JSONObject();
            error.put("properties", json);
            error.put("time", System.currentTimeMillis());
            error.put("type", "profile_set");
            error.put("project", projectName);
            error.put("event_id", UUID.randomUUID().toString());
            error.put("event", "nfc_set_header");
            return error;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public JSONObject createNextTrackEvent(String used, String bizToken) {
        try {
            JSONObject error = new JSONObject();
            error.put("type", "track");
            error.put("project", projectName);
            error.put("event_id", UUID.randomUUID().toString());
            error.put("time", System.currentTimeMillis());
            error.put("event", used);
            JSONObject json = new JSONObject();
            json.put("biz_token", bizToken);
            // The counter is incremented before use, so the first call gives index 1, the next 2,
            // and so on; if a later put throws, the counter stays advanced while lastEventName
            // keeps its old value.
            ++eventIndex;
            json.put("index", LivenessGlobals.eventIndex);
            error.put("properties", json);
            lastEventName = used;
            return error;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first accessed, through JVM class initialization.
         */
        public static final LivenessGlobals INSTANCE = new LivenessGlobals();
    }
}
