/*
 * Real-time detection event that adds an event type and a phase to the result code, message and
 * payload inherited from ResultStatus. Instances come from the package-private constructor or the
 * native buildDetectionEvent factory. Event and phase can later be changed through package-private
 * native setters, while all getters are native.
 */
package com.sensetime.senseid.sdk.liveness.silent;

import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;

/**
 * 提供阶段头像检测过程中的实时返回信息
 */
public final class DetectionEvent extends ResultStatus {

    private int mEvent;
    private int mPhase;

    DetectionEvent(int event, int phase, ResultCode resultCode, String message, Object data) {
        mEvent = event;
        mPhase = phase;
        mResultCode = resultCode;
        mMessage = message;
        mData = data;
    }

    static native DetectionEvent buildDetectionEvent(int event, int phase, ResultCode resultCode, String message, Object any);

    /**
     * 获取事件类型
     *
     * @return 返回事件类型
     * @see DetectionEvent#getData()
     */
    public final native int getEvent();

    /**
     * 获取检测阶段
     *
     * @return 返回检测阶段
     */
    public final native int getPhase();

    @Override
    public final native ResultCode getResultCode();

    @Override
    public final native String getMessage();

    @Override
    public final native Object getData();

    final native void setEvent(int event);

    final native void setPhase(int phase);

}
