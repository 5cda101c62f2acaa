package com.sj56.hfw.data.models.api.action;

import java.io.Serializable;

/**
 * 接口返回基类: code is the business result (200 success), message is usually a text but a list
 * of strings for the upgrade codes, token is set when the server issues a new one.
 */
public class ActionResult implements Serializable {
    public int code;
    /**
     * Typed Object because message can be text or a list of strings. Check its type before
     * casting.
     */
    private Object message;
    private String token;
    /**
     * Not sent by the server; BaseSubscriber sets it on a 200 result.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public Object getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    /**
     * Reflects only what setSuccess stored; it defaults to false.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
