/*
 * Request body carrying a bind state, an invite code, a bind type and three user ids; callers fill
 * it through write-only setters and nothing here reads the values back.
 */
package com.sj56.hfw.data.models.hourly;

import java.io.Serializable;

public class PartnerBindBody implements Serializable {
    /**
     * Every int field left unset keeps Java's default of 0, never null.
     */
    private int bindState;
    private String inviteCode;
    private int bindType;
    private int masterUserId;
    private int smallUserId;
    private int triggerUserId;

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public void setMasterUserId(int masterUserId) {
        this.masterUserId = masterUserId;
    }

    public void setSmallUserId(int smallUserId) {
        this.smallUserId = smallUserId;
    }

    public void setTriggerUserId(int triggerUserId) {
        this.triggerUserId = triggerUserId;
    }
}
