/*
 * Request body with a password, its confirmation and a submit type, set through write-only
 * setters.
 */
package com.sj56.hfw.data.models.withdrawpwd;

import java.io.Serializable;

public class AddOrEditPwdBody implements Serializable {
    private String password;
    private String confirmPassword;
    /**
     * An int, so 0 when unset.
     */
    private int submitType;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setSubmitType(int submitType) {
        this.submitType = submitType;
    }
}
