/*
 * One system message with full and preview text, linked to a post by postId. createTimestamp is a
 * long, and postId reads 0 when absent.
 */
package com.sj56.hfw.data.models.home.circle.bean;

import java.io.Serializable;

public class SystemMsgBean implements Serializable {
    private int postId;
    private String content;
    private String previewContent;
    private long createTimestamp;

    public int getPostId() {
        return postId;
    }

    public String getContent() {
        return content;
    }

    public String getPreviewContent() {
        return previewContent;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }
}
