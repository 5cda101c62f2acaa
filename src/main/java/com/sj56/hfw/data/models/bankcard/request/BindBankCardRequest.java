/*
 * Gathers the holder, card and bank details for a card binding through independent setters and no
 * getters. The class keeps no rule between its fields, so whatever each setter received is what
 * gets serialised.
 */
package com.sj56.hfw.data.models.bankcard.request;

import java.io.Serializable;

public class BindBankCardRequest implements Serializable {
    private String projectMark;
    /**
     * userId is an int: if setUserId is never called it stays 0, while every unset String field
     * stays null.
     */
    private int userId;
    private String bankUserName;
    private String bankCardNumber;
    private String bankName;
    private String userIdCard;
    private String openBank;
    private String openPlace;
    private String bankBindPhone;

    public void setProjectMark(String projectMark) {
        this.projectMark = projectMark;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setUserIdCard(String userIdCard) {
        this.userIdCard = userIdCard;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public void setOpenPlace(String openPlace) {
        this.openPlace = openPlace;
    }

    public void setBankBindPhone(String bankBindPhone) {
        this.bankBindPhone = bankBindPhone;
    }
}
