/*
 * Body with only setters for changing a follow relation from userId to targetUserId.
 */
package com.sj56.hfw.data.models.home.circle.request;

import java.io.Serializable;

public class FollowsRequest implements Serializable {
    /**
     * 1关注 2取消关注
     */
    private int handleState;
    /**
     * handleState defaults to 0, which is neither listed case, so leaving it unset sends a value
     * outside both.
     */
    private int userId;
    private int targetUserId;

    public void setHandleState(int handleState) {
        this.handleState = handleState;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }
}
