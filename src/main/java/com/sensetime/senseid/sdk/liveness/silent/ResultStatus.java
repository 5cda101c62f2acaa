/*
 * Holds a result code, a message and an arbitrary data object for one outcome. The package-private
 * constructors and setters fill these fields, and the public getters read them.
 */
package com.sensetime.senseid.sdk.liveness.silent;

import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;

public class ResultStatus {
    protected ResultCode mResultCode;

    protected String mMessage;

    protected Object mData;

    /**
     * Leaves all three fields null until the setters are called.
     */
    ResultStatus() {

    }

    ResultStatus(ResultCode resultCode, String message, Object data) {
        mResultCode = resultCode;
        mMessage = message;
        mData = data;
    }

    public native ResultCode getResultCode();

    native void setResultCode(ResultCode resultCode);

    public native String getMessage();

    native void setMessage(String message);

    public native Object getData();

    native void setData(Object data);

}
