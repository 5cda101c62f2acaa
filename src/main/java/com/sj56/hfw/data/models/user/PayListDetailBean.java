/*
 * Holds a month string that is public and also reachable through its getter and setter.
 */
package com.sj56.hfw.data.models.user;

public class PayListDetailBean {

    public String month;


    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
