/*
 * Int-only request body carrying an eventId, a gloriedUserId, the acting userId, and gloryType and
 * handleType codes. Every field is a primitive int starting at 0, so an id or code that was never
 * set reads as 0, not as absent.
 */
package com.sj56.hfw.data.models.home.circle.request;

public class PostLikeBody {
    private int eventId;
    private int gloriedUserId;
    private int gloryType;
    private int handleType;
    private int userId;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getGloriedUserId() {
        return gloriedUserId;
    }

    public void setGloriedUserId(int gloriedUserId) {
        this.gloriedUserId = gloriedUserId;
    }

    public int getGloryType() {
        return gloryType;
    }

    public void setGloryType(int gloryType) {
        this.gloryType = gloryType;
    }

    public int getHandleType() {
        return handleType;
    }

    public void setHandleType(int handleType) {
        this.handleType = handleType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
