/*
 * Holds one public boolean flag, false unless set, telling whether a check succeeded.
 */
package com.sj56.hfw.data.models.user;

public class CheckCodeBody {

    public boolean checkSuccess;
}
