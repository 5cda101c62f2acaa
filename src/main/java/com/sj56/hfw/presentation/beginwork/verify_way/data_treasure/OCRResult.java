/*
 * Read-only holder of an ID card recognition response: code, message and sequence number at the
 * top level, and the card's text fields in the nested data object, all as strings.
 */
package com.sj56.hfw.presentation.beginwork.verify_way.data_treasure;

/**
 * @Description 功能描述: 身份证识别结果（code "10000" 为成功）
 */
public class OCRResult {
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

    /**
     * Every card field, including birthday and validity period, is kept as the raw string from the
     * response; nothing here parses or checks them.
     */
    public static class DataBean {
        private String name;
        private String idcard;
        private String nation;
        private String birthday;
        private String address;
        private String authority;
        private String timelimit;

        public String getName() {
            return name;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getNation() {
            return nation;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getAddress() {
            return address;
        }

        public String getAuthority() {
            return authority;
        }

        public String getTimelimit() {
            return timelimit;
        }
    }
}
