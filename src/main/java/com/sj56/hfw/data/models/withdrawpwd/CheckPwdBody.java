/*
 * Request body holding one password string, set through a write-only setter.
 */
package com.sj56.hfw.data.models.withdrawpwd;

import java.io.Serializable;

public class CheckPwdBody implements Serializable {
    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
