/*
 * Body with only a setter for one code string, which stays null until setCode is called.
 */
package com.sj56.hfw.data.models.auth;

import java.io.Serializable;

public class WxLoginBody implements Serializable {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
