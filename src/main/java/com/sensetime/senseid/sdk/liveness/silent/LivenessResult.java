/*
 * Immutable outcome of a silent liveness run: a result code, an optional detail message, signed
 * protobuf data, the verified frames, and a signed cropped image with its rectangle. Package code
 * builds it through either constructor, and callers read it through the getters, most of them
 * native.
 */
package com.sensetime.senseid.sdk.liveness.silent;

import android.graphics.Rect;

import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;

import java.util.List;

/**
 * 静默活体检测业务结果
 */
public final class LivenessResult {

    private final ResultCode mResultCode;
    /**
     * 详细错误信息
     */
    private final String mDetailErrorMessage;
    private final SignedObject mProtobufData;
    private final List<VerifiedFrame> mFrameList;
    private final SignedObject mCroppedImage;
    private final Rect mCroppedRect;

    LivenessResult(ResultCode code, SignedObject data,
                   List<VerifiedFrame> frameList,
                   SignedObject croppedImage, Rect croppedRect) {
        // Without a detail argument the message is an empty string rather than null.
        this(code, data, frameList, croppedImage, croppedRect, "");
    }

    LivenessResult(ResultCode code, SignedObject data,
                   List<VerifiedFrame> frameList,
                   SignedObject croppedImage, Rect croppedRect, String detail) {
        this.mResultCode = code;
        this.mDetailErrorMessage = detail;
        this.mProtobufData = data;
        this.mFrameList = frameList;
        this.mCroppedImage = croppedImage;
        this.mCroppedRect = croppedRect;
    }

    public final native ResultCode getResultCode();

    public final native SignedObject getProtobufData();

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this result.
     */
    public final List<VerifiedFrame> getFrameList() {
        return mFrameList;
    }

    public final native SignedObject getCroppedImage();

    public final native Rect getCroppedRect();

    public final native String getDetailErrorMessage();
}
