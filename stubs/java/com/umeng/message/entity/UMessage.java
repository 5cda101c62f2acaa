package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for a Umeng push message: read from the message JSON
 * ({@code {"body": {"title", "text", "ticker", "custom", "after_open"}, "extra": {...}}}).
 */
public class UMessage {
    public String title;
    public String text;
    public String ticker;
    public String custom;
    public String after_open;
    private final JSONObject raw;

    public UMessage(JSONObject raw) throws JSONException {
        this.raw = raw;
        JSONObject body = raw.optJSONObject("body");
        if (body == null) body = new JSONObject();
        title = body.optString("title", null);
        text = body.optString("text", null);
        ticker = body.optString("ticker", null);
        custom = body.optString("custom", null);
        after_open = body.optString("after_open", null);
    }

    public JSONObject getRaw() {
        return raw;
    }

    @Override
    public String toString() {
        return raw.toString();
    }
}
