package com.aliyun.sls.android.producer;

/** Stands in for the Aliyun SLS log producer's setup error. */
public class LogProducerException extends Exception {
    public LogProducerException(String message) {
        super(message);
    }
}
