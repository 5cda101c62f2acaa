/*
 * Holds one comment as parsed, with its author, text, time, reply target and counts. Only the like
 * status and like count have setters, so those two can be updated in place after parsing, and all
 * other values stay read-only.
 */
package com.sj56.hfw.data.models.home.circle.bean;

import java.io.Serializable;

public class PostDetailCommentBean implements Serializable {
    private int commentId;
    private int userId;
    private String userNickName;
    private String userIcon;
    /**
     * 1官方
     */
    private int userRole;
    /**
     * 当前用户是否点赞
     */
    private int userGloryStatus;
    private int gloryNum;
    private String content;
    /**
     * createTimeMillis is a long, so timestamp values beyond the int range fit.
     */
    private long createTimeMillis;
    /**
     * replyUserId and replyUserName describe whom the comment answers; as an int, replyUserId
     * reads 0 when absent.
     */
    private int replyUserId;
    private String replyUserName;
    private int oneCommentNum;

    public int getCommentId() {
        return commentId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public int getUserRole() {
        return userRole;
    }

    public int getUserGloryStatus() {
        return userGloryStatus;
    }

    public void setUserGloryStatus(int userGloryStatus) {
        this.userGloryStatus = userGloryStatus;
    }

    public int getGloryNum() {
        return gloryNum;
    }

    public void setGloryNum(int gloryNum) {
        this.gloryNum = gloryNum;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTimeMillis() {
        return createTimeMillis;
    }

    public int getReplyUserId() {
        return replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public int getOneCommentNum() {
        return oneCommentNum;
    }
}
