/*
 * Wraps a certification id response: an ActionResult subclass whose data is a Serializable
 * CertifyIdBean carrying the certifyId string and a realName code.
 */
package com.sj56.hfw.data.models.hourly;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;

public class GetCertifyIdInfoResult extends ActionResult {

    private CertifyIdBean data;

    public CertifyIdBean getData() {
        return data;
    }

    public void setData(CertifyIdBean data) {
        this.data = data;
    }

    public static class CertifyIdBean implements Serializable {

        private String certifyId;
        /**
         * Boxed Integer, null until set; no values for it are defined in this class.
         */
        private Integer realName;

        public String getCertifyId() {
            return certifyId;
        }

        public void setCertifyId(String certifyId) {
            this.certifyId = certifyId;
        }

        public Integer getRealName() {
            return realName;
        }

        public void setRealName(Integer realName) {
            this.realName = realName;
        }
    }
}
