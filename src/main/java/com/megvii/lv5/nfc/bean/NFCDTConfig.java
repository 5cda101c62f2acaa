/*
 * Carries a business token, a host and three path strings, built through the nested Builder. Each
 * builder setter stores one value and returns the builder for chaining, and build copies all five
 * values into a new config. Nothing is validated, so any value left unset stays null. The class is
 * Serializable, so all five public fields travel with it.
 */
package com.megvii.lv5.nfc.bean;

import java.io.Serializable;

/**
 * Describe: Detect Config Public Parameters
 */
public class NFCDTConfig implements Serializable {

    public String bizToken;
    public String host;
    public String path1;
    public String path2;
    public String path3;

    public NFCDTConfig(Builder builder) {
        this.bizToken = builder.bizToken;
        this.host = builder.host;
        this.path1 = builder.path1;
        this.path2 = builder.path2;
        this.path3 = builder.path3;
    }

    /**
     * 业务唯一标记
     */
    public String getBizToken() {
        return bizToken;
    }

    /**
     * detect url host
     */
    public String getHost() {
        return host;
    }

    /**
     * detect url path1
     */
    public String getPath1() {
        return path1;
    }

    /**
     * detect url path2
     */
    public String getPath2() {
        return path2;
    }

    /**
     * detect url path3
     */
    public String getPath3() {
        return path3;
    }


    /**
     * Only bizToken and host appear in the text; the three paths are left out.
     */
    @Override
    public String toString() {
        return "NFCDTConfig{" +
                "bizToken='" + bizToken + '\'' +
                ", host='" + host + '\'' +
                '}';
    }

    /**
     * 初始化参数Builder
     */
    public static final class Builder {
        public String bizToken;
        public String host;
        public String path1;
        public String path2;
        public String path3;

        public Builder() {
        }

        /**
         * Copies only bizToken and host from the given config; path1 to path3 start as null and
         * must be set again before build if they are needed.
         */
        public Builder(NFCDTConfig config) {
            bizToken = config.bizToken;
            host = config.host;
        }

        public Builder bizToken(String bizToken) {
            this.bizToken = bizToken;
            return this;
        }

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        public Builder path1(String path1) {
            this.path1 = path1;
            return this;
        }

        public Builder path2(String path2) {
            this.path2 = path2;
            return this;
        }

        public Builder path3(String path3) {
            this.path3 = path3;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so later setter calls do
         * not change configs already built.
         */
        public NFCDTConfig build() {
            return new NFCDTConfig(this);
        }
    }
}
