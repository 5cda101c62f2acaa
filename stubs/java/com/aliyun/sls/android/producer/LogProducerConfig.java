package com.aliyun.sls.android.producer;

import android.content.Context;

/** Stands in for the Aliyun SLS log producer's configuration (endpoint, project, logstore, keys). */
public class LogProducerConfig {
    final String endpoint, project, logstore;
    /**
     * The timeout and both keys are only stored here and nothing reads them, whereas the SLS
     * producer uses them to connect and to sign uploads.
     */
    String accessKeyId, accessKeySecret;
    int connectTimeoutSec;

    public LogProducerConfig(Context context, String endpoint, String project, String logstore) throws LogProducerException {
        if (endpoint == null || project == null || logstore == null) throw new LogProducerException("endpoint, project and logstore are required");
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
    }

    public void setConnectTimeoutSec(int seconds) {
        connectTimeoutSec = seconds;
    }

    public void setAccessKeyId(String id) {
        accessKeyId = id;
    }

    public void setAccessKeySecret(String secret) {
        accessKeySecret = secret;
    }
}
