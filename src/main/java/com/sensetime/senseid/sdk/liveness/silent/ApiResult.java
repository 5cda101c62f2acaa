/*
 * Immutable holder pairing a return code and message with a typed result; only getResult is
 * implemented in Java, while the code, message and toString accessors are native.
 */
package com.sensetime.senseid.sdk.liveness.silent;

/**
 * 结果封装类
 *
 * @param <T> 数据类型
 */
class ApiResult<T> {

    /**
     * 返回码
     */
    private final int mCode;

    /**
     * 返回码消息
     */
    private final String mMessage;

    /**
     * 实际结果
     */
    private final T mResult;

    ApiResult(int code, String message, T result) {
        this.mCode = code;
        this.mMessage = message;
        this.mResult = result;
    }

    public native int getCode();

    public native String getMessage();

    public T getResult() {
        return mResult;
    }

    @Override
    public native String toString();
}
