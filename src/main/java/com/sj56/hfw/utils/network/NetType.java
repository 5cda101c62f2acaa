package com.sj56.hfw.utils.network;

/**
 * 网络类型
 */
public enum NetType {
    /** 有网络时都接收（注解用） */
    AUTO,
    /** WiFi */
    WIFI,
    /** 移动网络（net接入点） */
    CMNET,
    /** 移动网络（wap接入点） */
    CMWAP,
    /** 无网络 */
    NONE
}
