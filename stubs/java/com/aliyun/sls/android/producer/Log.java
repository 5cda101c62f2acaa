package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stands in for one Aliyun SLS log entry: named contents in order. */
public class Log {
    private final Map<String, String> contents = new LinkedHashMap<>();

    public void putContent(String key, String value) {
        contents.put(key, value);
    }

    public Map<String, String> getContent() {
        return contents;
    }
}
