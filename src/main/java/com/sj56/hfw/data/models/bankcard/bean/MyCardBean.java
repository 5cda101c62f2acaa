/*
 * Holds one bound bank card as a Serializable bean: card number, bank name, icon, numeric card id,
 * default flag and status, plus three UI flags for availability, selection and whether an unbind
 * control shows. Each field is read and written only through its own getter and setter, and no
 * method derives or checks anything.
 */
package com.sj56.hfw.data.models.bankcard.bean;

import java.io.Serializable;

/**
 * @Description 功能描述: 绑定的银行卡bean
 */
public class MyCardBean implements Serializable {
    /**
     * 是否可用
     */
    private boolean isAvaliable = true;
    /**
     * 是否被选中
     */
    private boolean isChecked;

    /**
     * Starts false, so the unbind control stays hidden until a caller turns it on.
     */
    private boolean isShowUnbind;
    private String bankCardNumber; //卡号
    private String bankName; //银行名字
    /**
     * As a primitive int this reads 0 when never set, so an unset id looks the same as an id of 0.
     */
    private int bankCardId; //卡号id
    /**
     * Kept as an int rather than a boolean; which values mean "default" is left to the callers
     * that set and compare it.
     */
    private int defaultCard; //是否是默认卡
    private String bankIcon; //银行图标
    private int status; //状态

    public String getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    /**
     * Getter and setter share the spelling "Avaliable", so any code that reaches this flag by
     * property name must use that spelling.
     */
    public boolean isAvaliable() {
        return isAvaliable;
    }

    public void setAvaliable(boolean avaliable) {
        isAvaliable = avaliable;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isShowUnbind() {
        return isShowUnbind;
    }

    public void setShowUnbind(boolean showUnbind) {
        isShowUnbind = showUnbind;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }


    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(int bankCardId) {
        this.bankCardId = bankCardId;
    }

    public int getDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(int defaultCard) {
        this.defaultCard = defaultCard;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
