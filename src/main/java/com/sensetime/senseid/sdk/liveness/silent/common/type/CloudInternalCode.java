/*
 * Names the result codes a cloud service request can report, as int constants inside an annotation
 * type: 1000 for success, -1 for an unknown error, codes from 9001 to 9016 for API key, signature,
 * bundle id, quota and request-freshness failures, and 9100 for any other error. Because the
 * annotation carries no members, applying it adds only a marker on the element.
 */
package com.sensetime.senseid.sdk.liveness.silent.common.type;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * With CLASS retention the marker stays in the compiled class but is not visible through runtime
 * reflection. The target limits it to methods, fields, parameters and local variables that hold
 * one of these codes.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
public @interface CloudInternalCode {

    /**
     * 未知错误。
     */
    int UNKNOWN = -1;

    /**
     * 服务请求成功。
     */
    int SUCCESS = 1000;

    /**
     * 签名缺少APP签名。
     */
    int APP_SIGN_MISSING = 9009;

    /**
     * 签名无效，找不到匹配的签名值。
     */
    int INVALID_SIGN = 9014;

    /**
     * 签名中的APP签名无效，找不到匹配的签名值。
     */
    int INVALID_APP_SIGN = 9010;

    /**
     * 签名无效。
     */
    int INVALID_SIGNATURE = 9011;

    /**
     * bundle id无效。
     */
    int INVALID_BUNDLE_ID = 9012;

    /**
     * 请求已过期。
     */
    int REQUEST_EXPIRED = 9015;

    /**
     * Duplicate request.
     */
    int DUPLICATE_REQUEST = 9016;

    /**
     * 客户账户状态错误或额度耗尽。
     */
    int PERMISSION_DENIED = 9005;

    /**
     * 该AppId的授权序列号（API_KEY）过期。
     */
    int API_KEY_HAS_EXPIRED = 9004;

    /**
     * 该AppId的授权序列号（API_KEY）状态异常。
     */
    int API_KEY_IS_DISABLED = 9003;

    /**
     * 鉴权信息API_KEY无效。
     */
    int INVALID_API_KEY = 9002;

    /**
     * 鉴权信息API_KEY不存在。
     */
    int API_KEY_MISSING = 9001;

    /**
     * 超过AppId授权额度。
     */
    int DAILY_RATE_LIMIT_EXCEEDED = 9008;

    /**
     * 该AppId对应的bundle id状态异常。
     */
    int BUNDLE_ID_IS_DISABLED = 9007;

    /**
     * 该AppId没有对应的bundle id。
     */
    int BUNDLE_ID_MISSING = 9006;

    /**
     * 其它错误。
     */
    int OTHER_ERROR = 9100;
}
