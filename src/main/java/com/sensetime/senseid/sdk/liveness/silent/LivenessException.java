/*
 * Checked exception that wraps a ResultStatus; its code and message come from native accessors,
 * not from Exception's own message.
 */
package com.sensetime.senseid.sdk.liveness.silent;

import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;

public class LivenessException extends Exception {

    private ResultStatus mResultStatus;

    LivenessException(ResultStatus resultStatus) {
        this.mResultStatus = resultStatus;
    }

    public native ResultCode getCode();

    @Override
    public native String getMessage();

}
