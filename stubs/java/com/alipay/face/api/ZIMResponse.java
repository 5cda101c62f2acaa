package com.alipay.face.api;

/** Stands in for the result of an Aliyun ZIM face check: a code and a reason. */
public class ZIMResponse {
    public int code;
    public String reason;

    @Override
    public String toString() {
        return "ZIMResponse{code=" + code + ", reason=" + reason + "}";
    }
}
