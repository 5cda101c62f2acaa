package com.alipay.mobile.framework.msg;

import com.alipay.mobile.framework.MicroDescription;

/**
 * Stands in for the mPaaS framework's {@code BroadcastReceiverDescription} (not served): a receiver
 * and the message codes it listens for.
 */
public class BroadcastReceiverDescription extends MicroDescription<BroadcastReceiverDescription> {
    private String[] msgCode;

    public void setMsgCode(String[] msgCode) {
        this.msgCode = msgCode;
    }
}
