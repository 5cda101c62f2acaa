/*
 * Read-only holder of a real-name check response. The verdict sits in data.result as a string, and
 * getData returns whatever was set, so a missing data object comes back as null.
 */
package com.sj56.hfw.presentation.beginwork.verify_way.data_treasure;

/**
 * @Description 功能描述: 实名核验结果（code "10000" 为成功，data.result 为核验结论）
 */
public class RealNameResult {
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
        private String result;

        public String getResult() {
            return result;
        }
    }
}
