package com.sj56.hfw.data.models.auth;

/**
 * Registration form with public fields only.
 */
public class RegisterData {
    public String authCode;//验证码
    public String mobile;//电话号码
    public String name;//姓名
    public String email;//邮箱
    public String department;//部门
    public String position;//职位
    public String password;//密码
}
