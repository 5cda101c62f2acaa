/*
 * Holds a user id and a card device string as public, mutable fields.
 */
package com.sj56.hfw.data.models.user;

public class LastPaymentBody {
    public int userId;
    public String cardDevice;
}
