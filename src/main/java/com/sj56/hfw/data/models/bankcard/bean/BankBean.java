/*
 * Read-only bank entry of a display name and an icon value, both null when absent.
 */
package com.sj56.hfw.data.models.bankcard.bean;

import java.io.Serializable;

public class BankBean implements Serializable {
    private String bankName;
    private String bankIcon;

    public String getBankName() {
        return bankName;
    }

    public String getBankIcon() {
        return bankIcon;
    }
}
