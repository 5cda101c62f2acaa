/*
 * Runs the online stage of silent liveness detection. Once the native detector reports a result,
 * the signed detection data goes to a cloud service, and the id it returns goes to a second,
 * anti-hack check. Success or a coded failure is then reported to the wrapped listener. init must
 * run first, because it stores the listener wrapper that every notify method reads. Each cloud
 * response is checked for a network error, then for a matching random biz_no and a native
 * signature check, before any of its fields are used. The cropped face rect held by the base class
 * goes into every reported result.
 */
package com.sensetime.senseid.sdk.liveness.silent;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import com.sensetime.senseid.sdk.liveness.silent.common.network.HttpListener;
import com.sensetime.senseid.sdk.liveness.silent.common.network.HttpResult;
import com.sensetime.senseid.sdk.liveness.silent.common.type.ModelType;
import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.silent.common.util.JsonparseUtil;

import java.util.List;
import java.util.UUID;

/**
 * Overrides of the base class's hooks are native here, apart from processDetectResult, which
 * starts the two-step cloud flow.
 */
final class OnlineSilentLivenessLibrary extends AbstractSilentLivenessLibrary {
    /**
     * Created afresh for each detection result in internalProcessDetectResult, and reused by the
     * nested listener to send the second, anti-hack request.
     */
    private SilentLivenessHttpUtils mHttpUtils = null;
    /**
     * Set by init. While it is null, every notify method returns without calling anything, so no
     * callbacks fire before init.
     */
    private LivenessListenerWrapper mOnLivenessListenerWarp = null;
    /**
     * Application context derived from init's argument, or null when that argument was null.
     */
    private Context mApplicationContext;

    // internal JNI APIs

    private native ApiResult<Integer> na6453be5c97c0ea7711fbe6(String headers, String data);

    /**
     * Its result is passed with each of the two cloud requests.
     */
    private native String getCertificateSha1Fingerprint();

    private native String byte2HexFormatted(byte[] arr);

    /**
     * Returns 0 when the response passes. Returns 3 when the response is null or its body data is
     * empty, 1 when its biz_no field differs from the bizNo sent, and 2 when the native check on
     * headers and body fails. The checks run in that order, so a response with an empty body
     * yields 3 without biz_no ever being read.
     */
    private int checkCloudResult(HttpResult result, String bizNo) {
        if (result == null|| TextUtils.isEmpty(result.getResultData())) {
            return 3;//表示校验结果错误
        }
        String outBizNo = JsonparseUtil.optString(result.getResultData(), "biz_no");
        // bizNo is the caller's own random value and is never null, so equals is called on it
        // rather than on the parsed field, which may be missing.
        if (!bizNo.equals(outBizNo)) {
            return 1;//表示bizno错误
        }
        String headers = result.getHeader().toString();
        String body = result.getResultData();
        ApiResult<Integer> apiResult = na6453be5c97c0ea7711fbe6(headers, body.trim());
        if (apiResult == null || apiResult.getCode() != 0) {
            return 2;//表示结果验签错误
        }
        return 0;
    }

    /**
     * Turns a nonzero checkCloudResult value into a failure. Values 1 and 2 become an untrusted
     * result carrying the HTTP status and cloud code. Value 3 becomes a server access error with
     * an empty request id and -1 for both codes. Any other value reports nothing. When
     * detectResult is null, the debug info and frames are sent as null.
     */
    private void dealUntrustedResult(int checkValue, HttpResult result,
                                     DetectResult detectResult, SignedObject score) {
        ResultCode resultCode = null;
        Rect faceRect = null;
        int httpCode = -1;
        int jsonCode = -1;
        String requestId = result.getHeaderField("x-request-id");
        HttpResultWrapper wrap = new HttpResultWrapper(result);
        switch (checkValue) {
            case 1:
            case 2:
                resultCode = ResultCode.STID_E_UNTRUSTED_RESULT;
                faceRect = mCroppedRect;
                httpCode = result.getHttpStatusCode();
                jsonCode = wrap.getCloudInternalCode();
                break;
            case 3:
                resultCode = ResultCode.STID_E_SERVER_ACCESS;
                faceRect = mCroppedRect;
                requestId = "";
                break;
            default:
                break;
        }
        if (null == resultCode) {
            return;
        }
        SignedObject debugInfo = null;
        List<VerifiedFrame> faceImages = null;
        if (null != detectResult) {
            debugInfo = detectResult.protobuf;
            faceImages = detectResult.frameList;
        }
        notifyFailure(resultCode, debugInfo, faceImages, score, faceRect, requestId, httpCode, jsonCode);
    }

    /**
     * The three overloads differ only in whether a message goes into LivenessResult or a liveness
     * score goes into CloudInfo. Each one reports only when the wrapped listener is an
     * OnAdvancedLivenessListener; with any other listener, or before init, the call does nothing.
     */
    private void notifyFailure(ResultCode code, SignedObject object, List<VerifiedFrame> frameList, SignedObject finalProtobuf, Rect rect, String requestId,
                               int httpStatusCode, int jsonCode) {
        if (null == mOnLivenessListenerWarp) {
            return;
        }
        if (mOnLivenessListenerWarp.getListener() instanceof OnAdvancedLivenessListener) {
            mOnLivenessListenerWarp.onFailure(
                    new LivenessResult(code, object, frameList, finalProtobuf, rect),
                    new CloudInfo(requestId, httpStatusCode, jsonCode)
            );
        }
    }

    /**
     * Used by init to pass the native init outcome's content as the failure message.
     */
    private void notifyFailure(ResultCode code, String message, SignedObject object, List<VerifiedFrame> frameList, SignedObject finalProtobuf, Rect rect, String requestId,
                               int httpStatusCode, int jsonCode) {
        if (null == mOnLivenessListenerWarp) {
            return;
        }
        if (mOnLivenessListenerWarp.getListener() instanceof OnAdvancedLivenessListener) {
            mOnLivenessListenerWarp.onFailure(
                    new LivenessResult(code, object, frameList, finalProtobuf, rect, message),
                    new CloudInfo(requestId, httpStatusCode, jsonCode)
            );
        }
    }


    /**
     * Used when the anti-hack check rejects the face, so the liveness score returned by the cloud
     * still reaches the listener.
     */
    private void notifyFailure(ResultCode code, SignedObject object, List<VerifiedFrame> frameList, SignedObject finalProtobuf, Rect rect, String requestId,
                               int httpStatusCode, int jsonCode, double livenessScore) {
        if (null == mOnLivenessListenerWarp) {
            return;
        }
        if (mOnLivenessListenerWarp.getListener() instanceof OnAdvancedLivenessListener) {
            mOnLivenessListenerWarp.onFailure(
                    new LivenessResult(code, object, frameList, finalProtobuf, rect),
                    new CloudInfo(requestId, httpStatusCode, jsonCode, livenessScore)
            );
        }
    }

    /**
     * Follows the same listener condition as notifyFailure, and the result code is always OK.
     */
    protected final void notifySuccess(SignedObject object, List<VerifiedFrame> frameList, SignedObject finalProtobuf, Rect rect, String requestId,
                                       int httpStatusCode, int jsonCode, double livenessScore) {
        if (null == mOnLivenessListenerWarp) {
            return;
        }
        if (mOnLivenessListenerWarp.getListener() instanceof OnAdvancedLivenessListener) {
            mOnLivenessListenerWarp.onSuccess(
                    new LivenessResult(ResultCode.OK, object, frameList, finalProtobuf, rect),
                    new CloudInfo(requestId, httpStatusCode, jsonCode, livenessScore)
            );
        }
    }

    // native APIs

    @Override
    protected final native void onStatusUpdate(int code, FaceOcclusion faceOcclusionResult, int frameWidth, int frameHeight);

    @Override
    protected final native void release();

    @Override
    protected final native int createWrapperHandle(String... args);

    @Override
    protected final native void setDetectTimeout(int milliseconds);

    @Override
    final native boolean stopDetection();

    @Override
    protected final native boolean setFaceDistanceRate(float min, float max);

    @Override
    protected final native void notifyError(ResultCode resultCode);

    protected final native void notifyStatusUpdate(int code, FaceOcclusion faceOcclusionResult, int frameWidth, int frameHeight);

    protected final native void releaseReferences();

    protected final native void notifyNetworkBegin();

    /**
     * Returns true only after the native init reports OK and onInitialized has been called on the
     * wrapper. A null wrapper returns false with no callback. The license path must be non-empty
     * and its file must read as non-empty text, otherwise STID_E_LICENSE_FILE_NOT_FOUND is
     * reported. Each model path is paired with the code reported when that model cannot be found.
     */
    final boolean init(Context context, final String licenseFilePath, String detectModelFile,
                       final String alignModelFile, String faceQualityModelFile,
                       final String excellentModelFile, final LivenessListenerWrapper listenerWrapper) {
        if (null == listenerWrapper) {
            return false;
        }
        mOnLivenessListenerWarp = listenerWrapper;
        // A null context is reported as invalid arguments, but initialization goes on through the
        // steps below.
        if (context == null) {
            notifyFailure(ResultCode.STID_E_INVALID_ARGUMENTS, null, null, null, null, null,-1,-1);
        }
        mApplicationContext = context == null ? null : context.getApplicationContext();
        // Records whether the face quality model was omitted. That model alone is built with the
        // extra true flag below.
        mNoneQualityModel = TextUtils.isEmpty(faceQualityModelFile);

        if (TextUtils.isEmpty(licenseFilePath)) {
            notifyFailure(ResultCode.STID_E_LICENSE_FILE_NOT_FOUND, null, null, null, null, null,-1,-1);
            return false;
        }

        String license = LicenseFileReader.getStringFromFile(licenseFilePath);
        if (TextUtils.isEmpty(license)) {
            notifyFailure(ResultCode.STID_E_LICENSE_FILE_NOT_FOUND, null, null, null, null, null,-1,-1);
            return false;
        }
        InitOutcome outcome = init(context, license,
                new ModelType(detectModelFile, ResultCode.STID_E_DETECTION_MODEL_FILE_NOT_FOUND),
                new ModelType(alignModelFile, ResultCode.STID_E_ALIGNMENT_MODEL_FILE_NOT_FOUND),
                new ModelType(faceQualityModelFile, ResultCode.STID_E_FACE_QUALITY_MODEL_FILE_NOT_FOUND, true),
                new ModelType(excellentModelFile, ResultCode.STID_E_FRAME_SELECTOR_MODEL_FILE_NOT_FOUND));
        if (outcome.mCode == ResultCode.OK) {
            listenerWrapper.onInitialized();
            return true;
        } else {
            // The outcome code is cast to ResultCode, and its content is turned into text for the
            // message.
            notifyFailure((ResultCode) outcome.mCode, String.valueOf(outcome.mContent), null, null, null, null, null,-1,-1);
            return false;
        }

    }

    @Override
    protected final void processDetectResult(ResultCode resultCode, final DetectResult result, final long startTime, final SignedObject protobuf) {
        internalProcessDetectResult(resultCode, result, startTime, protobuf);

    }

    /**
     * A non-OK local result is reported at once, with no network calls. Otherwise two cloud
     * requests run in sequence: the first sends the detection data and must return an id, and the
     * second checks that id for spoofing. Every branch returns right after one notify call, so at
     * most one success or failure reaches the listener per detection.
     */
    private void internalProcessDetectResult(ResultCode resultCode,
                                             final DetectResult detectResult,
                                             final long startTime, final SignedObject finalProtobuf
    ) {
        if (ResultCode.OK != resultCode) {
            notifyFailure(resultCode, detectResult.protobuf, detectResult.frameList, finalProtobuf, mCroppedRect, null,-1,-1);
            return;
        }

        // Sent only once local detection has succeeded, just before the first request is built.
        notifyNetworkBegin();

        mHttpUtils = new SilentLivenessHttpUtils();
        // A random UUID with its four dashes removed, giving 32 hex characters. checkCloudResult
        // later requires the response's biz_no to equal it, which ties the response to this
        // request.
        final String bizNo = UUID.randomUUID().toString().replace("-", "");
        String contentJson = mHttpUtils.generateContentJson(detectResult.protobuf, startTime, 1, "2.6.0", bizNo).toString();
        HttpListener listener = new HttpListener() {
            @Override
            public final void onFinished(HttpResult result) {
                HttpResultWrapper wrap= new HttpResultWrapper(result);
                ResultCode resultCode=wrap.getResultCode();
                //网络错误
                if (ResultCode.OK != resultCode) {
                    // The request id, HTTP status and cloud internal code are read from the
                    // response even on a network error.
                    notifyFailure(resultCode, detectResult.protobuf, detectResult.frameList, finalProtobuf, mCroppedRect,
                            result.getHeaderField("x-request-id"),
                            result.getHttpStatusCode(),wrap.getCloudInternalCode());
                    return;
                }

                int checkValue = checkCloudResult(result, bizNo);
                if (0 != checkValue) {
                    dealUntrustedResult(checkValue, result, detectResult, finalProtobuf);
                    return;
                }
                // A missing or empty id ends the flow with a server access error, since the
                // anti-hack request cannot be built without it.
                String livenessId = JsonparseUtil.optString(result.getResultData(), "id");
                if (TextUtils.isEmpty(livenessId)) {
                    notifyFailure(ResultCode.STID_E_SERVER_ACCESS, detectResult.protobuf, detectResult.frameList, finalProtobuf, mCroppedRect,
                            result.getHeaderField("x-request-id"),
                            result.getHttpStatusCode(),wrap.getCloudInternalCode());
                    return;
                }

                // A separate random id for the second request, so that its response is checked
                // against its own biz_no.
                final String antiBizNo = UUID.randomUUID().toString().replace("-", "");
                // Carries the first response's x-request-id along with the liveness id.
                String antihackJson= mHttpUtils.generateAntihackJson(livenessId,true, "2.6.0", antiBizNo, result.getHeaderField("x-request-id")).toString();
                final HttpListener antiHackListener = new HttpListener() {
                    @Override
                    public final void onFinished(final HttpResult result) {
                        HttpResultWrapper wrap= new HttpResultWrapper(result);
                        ResultCode resultCode=wrap.getResultCode();
                        if (ResultCode.OK != resultCode) {
                            notifyFailure(resultCode, detectResult.protobuf, detectResult.frameList, finalProtobuf, mCroppedRect,
                                    result.getHeaderField("x-request-id"),
                                    result.getHttpStatusCode(),wrap.getCloudInternalCode());
                            return;
                        }
                        int checkValue = checkCloudResult(result, antiBizNo);
                        if (0 != checkValue) {
                            dealUntrustedResult(checkValue, result, detectResult, finalProtobuf);
                            return;
                        }
                        double score = JsonparseUtil.optDouble(result.getResultData(), "hackness_score");
                        double livenessScore = JsonparseUtil.optDouble(result.getResultData(), "liveness_score");
                        onAntiHack(detectResult.protobuf, score,livenessScore, detectResult, finalProtobuf, result.getHeaderField("x-request-id"),
                                result.getHttpStatusCode(),wrap.getCloudInternalCode());
                    }
                };
                // Sent from inside the first request's listener, so it starts only after the first
                // response has passed every check.
                mHttpUtils.checkAntihackSync(antiHackListener, antihackJson, getCertificateSha1Fingerprint(), "2.6.0", "senseid_antispoofing");
            }
        };
        // Both requests pass the same fingerprint, version and service name.
        mHttpUtils.checkLivenessIdSync(listener, contentJson, getCertificateSha1Fingerprint(), "2.6.0", "senseid_antispoofing");
    }


    /**
     * Only a hackness_score exactly equal to 0 counts as success. Any other value, for example
     * 0.3, reports STID_E_HACK. Because Double.compare orders -0.0 below 0.0 and treats NaN as
     * unequal, those values also fail. Both paths forward the liveness score and the cloud
     * details.
     */
    protected final void onAntiHack(SignedObject detectResult, double score, double livenessScore, DetectResult result, SignedObject finalProtobuf, String requestId,
                                    int httpStatusCode, int jsonCode) {
        if (Double.compare(score, 0) == 0) {
            notifySuccess(detectResult, result.frameList, finalProtobuf, mCroppedRect, requestId,
                    httpStatusCode,jsonCode,livenessScore);
        } else {
            notifyFailure(ResultCode.STID_E_HACK, detectResult, result.frameList, finalProtobuf, mCroppedRect,
                    requestId,
                    httpStatusCode,jsonCode,livenessScore);
        }
    }

    /**
     * Wraps one response so that its native getters can derive the SDK result code and the cloud's
     * internal code from it.
     */
    private final class HttpResultWrapper {
        public HttpResultWrapper(HttpResult result) {
            mHttpResult = result;
        }

        public final native ResultCode getResultCode();
        public final native int getCloudInternalCode();

        private final HttpResult mHttpResult;


    }
}
