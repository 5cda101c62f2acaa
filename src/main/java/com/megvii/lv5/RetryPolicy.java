/*
 * Holds a request timeout, a retry limit and a current retry count, which starts at 0; the default
 * constructor gives 2500 ms and one retry.
 */
package com.megvii.lv5;

public class RetryPolicy {
    public int timeoutMs;
    public final int maxRetries;
    public int currentRetry;

    public RetryPolicy() {
        this(2500, 1, 1.0f);
    }

    public RetryPolicy(int timeoutMs, int maxRetries, float multiplier) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
    }

}
