/*
 * Mutable bean holding a mini type, a new password and a real-name user id, read and written
 * through plain accessors.
 */
package com.sj56.hfw.data.models.account;

public class ChangePwdAndLoginBean {
    private String miniType;
    private String newPassWord;
    /**
     * Boxed Integer, so it stays null until set rather than defaulting to 0.
     */
    private Integer realNameUserId;

    public String getMiniType() {
        return miniType;
    }

    public void setMiniType(String miniType) {
        this.miniType = miniType;
    }

    public String getNewPassWord() {
        return newPassWord;
    }

    public void setNewPassWord(String newPassWord) {
        this.newPassWord = newPassWord;
    }

    public Integer getRealNameUserId() {
        return realNameUserId;
    }

    public void setRealNameUserId(Integer realNameUserId) {
        this.realNameUserId = realNameUserId;
    }
}
