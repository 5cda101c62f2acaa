/*
 * Read-only pair of a notice switch and its board text; the flag defaults to false and the text to
 * null when absent.
 */
package com.sj56.hfw.data.models.home.mpass;

import java.io.Serializable;

public class MPaasWalletNoticeBean implements Serializable {
    private boolean noticeEnabled;
    private String noticeBoard;

    public boolean isNoticeEnabled() {
        return noticeEnabled;
    }

    public String getNoticeBoard() {
        return noticeBoard;
    }
}
