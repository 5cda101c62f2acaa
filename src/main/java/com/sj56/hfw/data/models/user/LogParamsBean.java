/*
 * Serializable holder of six log fields: failure reasons, request interface time, source, status,
 * request id and recognition time. Each field is private and sits behind a plain getter and
 * setter.
 */
package com.sj56.hfw.data.models.user;

import java.io.Serializable;

public class LogParamsBean implements Serializable {
    private String failure_reasons;
    /**
     * Unlike recognition_time, this time is kept as a string, so no numeric or format check
     * applies.
     */
    private String request_interface_time;
    private String source;
    private String status;
    private String request_id;
    /**
     * A boxed Long, so it can stay null when unset. Unboxing a null into a long throws
     * NullPointerException.
     */
    private Long recognition_time;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Accessor names keep the snake_case of their fields, for example getFailure_reasons for
     * failure_reasons.
     */
    public String getFailure_reasons() {
        return failure_reasons;
    }

    public void setFailure_reasons(String failure_reasons) {
        this.failure_reasons = failure_reasons;
    }

    public Long getRecognition_time() {
        return recognition_time;
    }

    public void setRecognition_time(Long recognition_time) {
        this.recognition_time = recognition_time;
    }

    public String getRequest_interface_time() {
        return request_interface_time;
    }

    public void setRequest_interface_time(String request_interface_time) {
        this.request_interface_time = request_interface_time;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }
}
