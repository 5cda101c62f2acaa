/*
 * A runtime exception for download failures, with a fixed message for each known failure case.
 * When it wraps another throwable, it takes the message from that throwable's cause chain.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.download;

public class DownloadException extends RuntimeException {
    public final static String MSG_MISMATCH_NETWORK_TYPE = "mismatch network type";
    public final static String MSG_TARGET_FILE_NOT_EXIST = "target file not exist";
    public final static String MSG_REACH_DIFF_MAX_SIZE = "reach diff max size";

    private String errorMsg;

    public DownloadException(String errorMsg) {
        super(errorMsg);
        this.errorMsg = errorMsg;
    }

    /**
     * For the chain A caused by B caused by C, the loop stops at C, leaving errorMsg as B's
     * message. If the throwable has no cause, errorMsg stays null.
     */
    public DownloadException(Throwable throwable) {
        super(throwable);
        Throwable t = throwable;
        while (t.getCause() != null) {
            errorMsg = t.getMessage();
            t = t.getCause();
        }
    }

    @Override
    public String getMessage() {
        // Falls back to the superclass message when no message was taken from the chain.
        return errorMsg == null ? super.getMessage() : errorMsg;
    }
}
