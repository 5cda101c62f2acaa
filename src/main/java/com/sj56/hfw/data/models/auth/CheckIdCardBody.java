/*
 * Public-field body of an int user id, 0 if unset, and an id-card string.
 */
package com.sj56.hfw.data.models.auth;

public class CheckIdCardBody {
    public int userId;
    public String idCard;
}
