/*
 * Models a certification detail response as three nested value classes: this ActionResult subclass
 * holds a CertifyDetailBean, which holds a MaterialInfoVerify, which holds a FacialPictureFront.
 * Reaching the picture URL therefore means calling
 * getData().getMaterialInfo().getFacialPictureFront().getPictureUrl(), and any link in that chain
 * can be null, so each level needs a check. All three nested classes implement Serializable, so
 * the whole tree can go through Java serialization together. Every leaf value is a String,
 * including flags and scores.
 */
package com.sj56.hfw.data.models.hourly;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;

public class GetCertifyDetailResult extends ActionResult {

    private CertifyDetailBean data;

    public CertifyDetailBean getData() {
        return data;
    }

    public void setData(CertifyDetailBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances need no enclosing GetCertifyDetailResult and can be
     * created or passed around on their own.
     */
    public static class CertifyDetailBean implements Serializable {

        private String code;
        private MaterialInfoVerify materialInfo;
        private String message;
        /**
         * Held as a String rather than a boolean, so a caller must compare its text; nothing here
         * parses it into true or false.
         */
        private String passed;
        private String requestId;
        /**
         * Sits beside code as a second String code; the class does not relate the two.
         */
        private String subCode;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getPassed() {
            return passed;
        }

        public void setPassed(String passed) {
            this.passed = passed;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public String getSubCode() {
            return subCode;
        }

        public void setSubCode(String subCode) {
            this.subCode = subCode;
        }

        public MaterialInfoVerify getMaterialInfo() {
            return materialInfo;
        }

        public void setMaterialInfo(MaterialInfoVerify materialInfo) {
            this.materialInfo = materialInfo;
        }

    }

    public static class MaterialInfoVerify implements Serializable {

        /**
         * Both face fields are plain Strings with no checks, so their meaning is left to the code
         * that reads them.
         */
        private String faceAttack;
        private String faceOcclusion;
        private FacialPictureFront facialPictureFront;

        public String getFaceAttack() {
            return faceAttack;
        }

        public void setFaceAttack(String faceAttack) {
            this.faceAttack = faceAttack;
        }

        public String getFaceOcclusion() {
            return faceOcclusion;
        }

        public void setFaceOcclusion(String faceOcclusion) {
            this.faceOcclusion = faceOcclusion;
        }

        public FacialPictureFront getFacialPictureFront() {
            return facialPictureFront;
        }

        public void setFacialPictureFront(FacialPictureFront facialPictureFront) {
            this.facialPictureFront = facialPictureFront;
        }

    }

    public static class FacialPictureFront implements Serializable {

        /**
         * Five independent Strings; nothing here derives a URL from an object name or checks that
         * any of them is set.
         */
        private String ossObjectName;
        private String ossVerifyVideoObjectName;
        private String pictureUrl;
        /**
         * A String, so ordering or thresholding scores needs parsing, which throws
         * NumberFormatException on text that is not a number.
         */
        private String qualityScore;
        private String verifyVideoUrl;

        public String getOssObjectName() {
            return ossObjectName;
        }

        public void setOssObjectName(String ossObjectName) {
            this.ossObjectName = ossObjectName;
        }

        public String getOssVerifyVideoObjectName() {
            return ossVerifyVideoObjectName;
        }

        public void setOssVerifyVideoObjectName(String ossVerifyVideoObjectName) {
            this.ossVerifyVideoObjectName = ossVerifyVideoObjectName;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getVerifyVideoUrl() {
            return verifyVideoUrl;
        }

        public void setVerifyVideoUrl(String verifyVideoUrl) {
            this.verifyVideoUrl = verifyVideoUrl;
        }

        public String getQualityScore() {
            return qualityScore;
        }

        public void setQualityScore(String qualityScore) {
            this.qualityScore = qualityScore;
        }
    }
}
