/*
 * Holds a single public string id, null until assigned.
 */
package com.sj56.hfw.data.models.auth;

public class RegisterBackData {
    public String id;
}
