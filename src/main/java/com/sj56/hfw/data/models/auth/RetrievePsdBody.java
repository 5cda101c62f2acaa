/*
 * Public-field body of a new password, an auth code and a user phone.
 */
package com.sj56.hfw.data.models.auth;

public class RetrievePsdBody {
    public String newPass;
    public String authCode;
    public String userPhone;
}
