/*
 * Holds a single boolean flag, false by default, that is public and also sits behind an is-getter
 * and a setter.
 */
package com.sj56.hfw.data.models.user;

public class SetPayPsdBody {

    /**
     * 设置成功
     */
    public boolean setSuccessful;

    public boolean isSetSuccessful() {
        return setSuccessful;
    }

    public void setSetSuccessful(boolean setSuccessful) {
        this.setSuccessful = setSuccessful;
    }
}
