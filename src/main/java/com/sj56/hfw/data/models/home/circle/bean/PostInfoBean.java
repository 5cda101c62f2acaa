/*
 * Holds one post as parsed: its circle and topic, content and images, author, counters, like,
 * follow and reward state, and the reward log. Only gloryNum and userGloryStatus have setters, so
 * a like can be reflected by changing this object in place. Everything else stays as received.
 */
package com.sj56.hfw.data.models.home.circle.bean;

import java.io.Serializable;
import java.util.List;

public class PostInfoBean implements Serializable {
    private int postId;
    private int circleId;
    private String circleName;
    private int topicId;
    private String topicName;
    private String postContent;
    /**
     * postImageList and rewardsLog are Lists that stay null when the response omits them, so check
     * for null before iterating or reading their size.
     */
    private List<String> postImageList;
    /**
     * pushTimeMillis is a long, so timestamp values beyond the int range fit.
     */
    private long pushTimeMillis;
    private int userId;
    private String userNickName;
    private String userIcon;
    private int userRole;
    /**
     * 是否精华
     */
    private int hotStatus;
    /**
     * The counters and status flags are all ints, so a missing value reads 0 and cannot be told
     * apart from a real zero.
     */
    private int lookNum;
    private int commentNum;
    private int gloryNum;
    private int userGloryStatus;
    private int hasFocus;
    private int rewardStatus;
    private List<RewardsLogBean> rewardsLog;

    public int getPostId() {
        return postId;
    }

    public int getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getPostContent() {
        return postContent;
    }

    public List<String> getPostImageList() {
        return postImageList;
    }

    public long getPushTimeMillis() {
        return pushTimeMillis;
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

    public int getHotStatus() {
        return hotStatus;
    }

    public int getLookNum() {
        return lookNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getGloryNum() {
        return gloryNum;
    }

    public void setGloryNum(int gloryNum) {
        this.gloryNum = gloryNum;
    }

    public int getUserGloryStatus() {
        return userGloryStatus;
    }

    public void setUserGloryStatus(int userGloryStatus) {
        this.userGloryStatus = userGloryStatus;
    }

    public int getHasFocus() {
        return hasFocus;
    }

    public int getRewardStatus() {
        return rewardStatus;
    }

    public List<RewardsLogBean> getRewardsLog() {
        return rewardsLog;
    }
}
