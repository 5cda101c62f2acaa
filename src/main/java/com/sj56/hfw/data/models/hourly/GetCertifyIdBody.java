/*
 * Write-only request collecting a certificate name and number, device meta info, user id, mobile,
 * IP, device model, a product code and a scene id. Every field except userId is a String and stays
 * null until set; userId is an int and is 0 until set.
 */
package com.sj56.hfw.data.models.hourly;

import java.io.Serializable;

/**
 * 实人认证初始化参数
 */
public class GetCertifyIdBody implements Serializable {
    private String certName;
    private String certNo;
    private String metaInfo;
    private int userId;
    private String mobile;
    private String ip;
    private String model;
    private String productCode;
    private String sceneId;

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setMetaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }
}
