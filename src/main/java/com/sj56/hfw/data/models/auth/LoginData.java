/*
 * Public-field login payload; the int loginType is 0 unless assigned.
 */
package com.sj56.hfw.data.models.auth;

public class LoginData {
    public String userPhone;
    public String userPassword;
    public String authCode;
    public int loginType; // 登录方式
}
