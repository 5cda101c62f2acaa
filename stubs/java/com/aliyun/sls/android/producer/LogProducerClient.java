package com.aliyun.sls.android.producer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Aliyun SLS log producer client. The log service can't be reached here, so
 * added logs are queued in memory and written to the Android log under the client's logstore.
 */
public class LogProducerClient {
    private final LogProducerConfig config;
    private final List<Log> queue = new ArrayList<>();

    public LogProducerClient(LogProducerConfig config) throws LogProducerException {
        this.config = config;
    }

    public synchronized void addLog(Log log) {
        queue.add(log);
        android.util.Log.i("SLS", config.project + "/" + config.logstore + " " + log.getContent());
    }
}
