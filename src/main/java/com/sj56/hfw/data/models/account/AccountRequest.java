/*
 * Carries one phone number and has no getter, so it is only read when serialised.
 */
package com.sj56.hfw.data.models.account;

import java.io.Serializable;

public class AccountRequest implements Serializable {
    private String userPhone;

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
