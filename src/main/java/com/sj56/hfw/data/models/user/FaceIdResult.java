/*
 * Holds a success flag and a boxed similarity score, each with a getter and setter.
 */
package com.sj56.hfw.data.models.user;

import java.io.Serializable;

/**
 * 人脸比对结果
 */
public class FaceIdResult implements Serializable {
    private boolean success;
    /**
     * Boxed Double, so null when no score was set.
     */
    private Double similarity;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Double getSimilarity() {
        return similarity;
    }

    public void setSimilarity(Double similarity) {
        this.similarity = similarity;
    }
}
