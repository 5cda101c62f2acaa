/*
 * Mutable description of one withdrawal option: a name, a nickname, an external account and a URL,
 * each with a getter and setter.
 */
package com.sj56.hfw.data.models.user;

import java.io.Serializable;

public class WithDrawTypeBean implements Serializable {
    private String name;
    private String nickName;
    private String exAccount;
    /**
     * All four fields are Strings and stay null until a setter fills them.
     */
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getExAccount() {
        return exAccount;
    }

    public void setExAccount(String exAccount) {
        this.exAccount = exAccount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
