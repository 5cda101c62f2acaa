/*
 * Request body naming a certification by certifyId, sceneId and userId, with plain getters and
 * setters.
 */
package com.sj56.hfw.data.models.hourly;

import java.io.Serializable;

public class GetCertifyDetailBody implements Serializable {

    /**
     * A String, like CertifyIdBean.certifyId in GetCertifyIdInfoResult, so that value can be
     * copied here without conversion.
     */
    private String certifyId;
    private Integer sceneId;
    private Integer userId;

    public String getCertifyId() {
        return certifyId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public Integer getSceneId() {
        return sceneId;
    }

    public void setSceneId(Integer sceneId) {
        this.sceneId = sceneId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
