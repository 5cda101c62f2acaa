/*
 * Wraps a user-state response whose DataBean mixes three String fields, one Integer userId and
 * four boolean flags, held as data by this ActionResult subclass. The field types set the defaults
 * a caller sees before anything is set: the Strings and userId are null, while each flag reads
 * false.
 */
package com.sj56.hfw.data.models.hourly;

import com.sj56.hfw.data.models.api.action.ActionResult;

public class GetUserCollectStateResult extends ActionResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String currentIdentity;
        private String healthCard;
        private String personType;
        /**
         * Boxed, unlike the flags, so it can be null and must be checked before unboxing.
         */
        private Integer userId;
        /**
         * Primitive booleans cannot hold null, so a flag that was never set reads the same as an
         * explicit false, and code cannot tell the two apart.
         */
        private boolean whetherGreyList;
        private boolean whetherRealName;
        private boolean whetherRelationPartner;
        private boolean whetherSign;

        public String getCurrentIdentity() {
            return currentIdentity;
        }

        public void setCurrentIdentity(String currentIdentity) {
            this.currentIdentity = currentIdentity;
        }

        public String getHealthCard() {
            return healthCard;
        }

        public void setHealthCard(String healthCard) {
            this.healthCard = healthCard;
        }

        public String getPersonType() {
            return personType;
        }

        public void setPersonType(String personType) {
            this.personType = personType;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        /**
         * Boolean getters use the is prefix, so JavaBeans introspection sees properties named
         * whetherGreyList and so on.
         */
        public boolean isWhetherGreyList() {
            return whetherGreyList;
        }

        public void setWhetherGreyList(boolean whetherGreyList) {
            this.whetherGreyList = whetherGreyList;
        }

        public boolean isWhetherRealName() {
            return whetherRealName;
        }

        public void setWhetherRealName(boolean whetherRealName) {
            this.whetherRealName = whetherRealName;
        }

        public boolean isWhetherRelationPartner() {
            return whetherRelationPartner;
        }

        public void setWhetherRelationPartner(boolean whetherRelationPartner) {
            this.whetherRelationPartner = whetherRelationPartner;
        }

        public boolean isWhetherSign() {
            return whetherSign;
        }

        public void setWhetherSign(boolean whetherSign) {
            this.whetherSign = whetherSign;
        }
    }
}
