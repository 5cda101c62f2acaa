package com.alipay.mobile.framework.pipeline;

import com.alipay.mobile.framework.MicroDescription;

/**
 * Stands in for the mPaaS framework's {@code ValveDescription} (not served): a task run on a named
 * thread when a pipeline fires.
 */
public class ValveDescription extends MicroDescription<ValveDescription> {
    private String pipelineName;
    private String threadName;
    private int weight;

    public void setPipelineName(String pipelineName) {
        this.pipelineName = pipelineName;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
