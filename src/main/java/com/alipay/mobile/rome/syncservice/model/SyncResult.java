package com.alipay.mobile.rome.syncservice.model;

/**
 * 处理同步数据的结果
 */
public final class SyncResult {
    private ResultCodeEnum resultCode;

    /**
     * message and detail stay null unless they are set.
     */
    public SyncResult(ResultCodeEnum resultCode) {
        this.resultCode = resultCode;
    }

    public SyncResult(ResultCodeEnum resultCode, String message) {
        this.resultCode = resultCode;
        this.message = message;
    }

    private String message;

    private String detail;

    /**
     * get the value of resultCode
     */
    public final ResultCodeEnum getResultCode() {
        return resultCode;
    }

    /**
     * get the value of message
     */
    public final String getMessage() {
        return message;
    }

    /**
     * get the value of detail
     */
    public final String getDetail() {
        return detail;
    }

    /**
     * set the value of detail.
     */
    public final SyncResult setDetail(String detail) {
        // Returns this so the call can be chained after the constructor.
        this.detail = detail;
        return this;
    }
}
