package com.alipay.face.api;

/** Stands in for the Aliyun ZIM face check callback (true: the response was handled). */
public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
