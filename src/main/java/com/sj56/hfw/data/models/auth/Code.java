/*
 * Holds a secret flag, a verification code string and a skip string as public fields that also
 * have getters and setters.
 */
package com.sj56.hfw.data.models.auth;

public class Code {
    /**
     * Primitive boolean, so it reads false until set.
     */
    public boolean userSecret;
    public String verificationCode;
    public String skip;


    public boolean isUserSecret() {
        return userSecret;
    }

    public void setUserSecret(boolean userSecret) {
        this.userSecret = userSecret;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getSkip() {
        return skip;
    }

    public void setSkip(String skip) {
        this.skip = skip;
    }
}
