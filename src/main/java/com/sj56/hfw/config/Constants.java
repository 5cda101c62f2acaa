package com.sj56.hfw.config;

/**
 * 全局常量
 */
public class Constants {

    /**
     * Token sent in the PASO-API-Authorization header; UseCase refreshes it from SharePrefrence
     * before each client is built.
     */
    public static String accessToken = "";
}
