/*
 * Response whose data holds one user's id, name, phone, icon, type and bind type, each read
 * through a getter only; data stays null until something fills it in.
 */
package com.sj56.hfw.data.models.hourly;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;

public class PartnerInfoResult extends ActionResult {
    private PartnerInfoBean data;

    public PartnerInfoBean getData() {
        return data;
    }

    public static class PartnerInfoBean implements Serializable {
        private int userId;
        private String userName;
        private String userPhone;
        private String userIcon;
        private String type;
        /**
         * bindType is a String here, while PartnerBindBody holds its bindType as an int.
         */
        private String bindType;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getType() {
            return type;
        }

        public String getBindType() {
            return bindType;
        }
    }
}
