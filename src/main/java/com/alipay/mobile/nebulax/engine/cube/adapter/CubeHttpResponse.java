/*
 * Value object returned to Cube's HTTP listener: callers get a Builder from newBuilder(), chain
 * the setters, and call build(), which copies the builder's fields into a new response through the
 * private constructor.
 */
package com.alipay.mobile.nebulax.engine.cube.adapter;

import com.antfin.cube.platform.handler.ICKRequestHandler;

public class CubeHttpResponse implements ICKRequestHandler.ICKHttpResponse {

    private int statusCode;
    private byte[] data;
    private String errorCode;
    private String errorMessage;

    /**
     * The byte array reference is assigned, not copied, so the response and the builder share one
     * array.
     */
    private CubeHttpResponse(Builder builder) {
        statusCode = builder.statusCode;
        data = builder.data;
        errorCode = builder.errorCode;
        errorMessage = builder.errorMessage;
    }

    @Override
    public int getStatusCode() {
        return this.statusCode;
    }

    @Override
    public byte[] getData() {
        return this.data;
    }

    @Override
    public String getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    public static Builder newBuilder() {
        return new Builder();

    }

    public static class Builder {
        /**
         * No setter exists for this field, so every response built here reports a status code of
         * 0.
         */
        private int statusCode;
        private byte[] data;
        private String errorCode;
        private String errorMessage;

        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder setErrorCode(String errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        /**
         * Each call creates a new response from the builder's current values, so a reused builder
         * keeps values set before.
         */
        public CubeHttpResponse build() {
            return new CubeHttpResponse(this);
        }
    }
}
