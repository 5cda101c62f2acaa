package com.alipay.mobile.common.logging.api.antevent;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stands in for the mPaaS behaviour event: send writes the event and its parameters to the Android log. */
public class AntEvent {
    private final String eventId;
    private final String bizType;
    private final int loggerLevel;
    private final Map<String, String> extParams;

    private AntEvent(Builder builder) {
        eventId = builder.eventId;
        bizType = builder.bizType;
        loggerLevel = builder.loggerLevel;
        extParams = new LinkedHashMap<>(builder.extParams);
    }

    public void send() {
        Log.i("AntEvent", eventId + " " + bizType + " level=" + loggerLevel + " " + extParams);
    }

    public static class Builder {
        private String eventId;
        private String bizType;
        private int loggerLevel;
        private final Map<String, String> extParams = new LinkedHashMap<>();

        public Builder setEventID(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setBizType(String bizType) {
            this.bizType = bizType;
            return this;
        }

        public Builder setLoggerLevel(int loggerLevel) {
            this.loggerLevel = loggerLevel;
            return this;
        }

        public Builder addExtParam(String key, String value) {
            extParams.put(key, value);
            return this;
        }

        public AntEvent build() {
            return new AntEvent(this);
        }
    }
}
