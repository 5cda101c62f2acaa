/*
 * Read-only holder of a face comparison response: code, message and sequence number, plus a nested
 * data object that carries the similarity score as a string, which callers must parse themselves.
 */
package com.sj56.hfw.presentation.beginwork.verify_way.data_treasure;

/**
 * @Description 功能描述: 人脸比对结果（code "10000" 为成功，data.score 为相似度）
 */
public class FaceVerifyResult {
    private String code;
    private String message;
    private String seqNo;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String score;

        public String getScore() {
            return score;
        }
    }
}
