/*
 * Serializable request bean holding two strings, a protocol type and a using-project value, with
 * getters and setters that store them unchanged.
 */
package com.sj56.hfw.data.models.account;

import java.io.Serializable;

public class ProtocolCheckRequest implements Serializable {
    private String protocolType;
    private String usingProject;

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public String getUsingProject() {
        return usingProject;
    }

    public void setUsingProject(String usingProject) {
        this.usingProject = usingProject;
    }
}
