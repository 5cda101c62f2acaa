/*
 * Adds one data block to the common result fields, with an image id and an encoded image; data is
 * null when absent.
 */
package com.sj56.hfw.data.models.auth;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;

/**
 * 图形验证码: imageId is sent back with the typed code.
 */
public class ImageCodeResponse extends ActionResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String imageId;
        private String imageBase64;

        public String getImageId() {
            return imageId;
        }

        /**
         * The Base64 text is kept as received; decoding it into an image is left to the caller.
         */
        public String getImageBase64() {
            return imageBase64;
        }
    }
}
