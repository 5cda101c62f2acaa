/*
 * Wraps one native liveness-detection handle from MegLiveDetector and exposes its lifecycle and
 * per-frame calls. initialize creates the handle and loads model data, and it must succeed before
 * the other calls do anything; without a handle they return null, an empty string, empty bytes or
 * nothing. detectFrame feeds one frame, reads the current step, and copies the results for that
 * step into a single reused DetectResult. Every method except the constructor and extractJson
 * locks on the class object, so those calls are serialized across all instances. release frees the
 * handle and resets the shared DetectStateMachine singleton.
 */
package com.megvii.lv5.sdk.detect;

import android.text.TextUtils;

import com.megvii.lv5.DetectResult;
import com.megvii.lv5.DetectStateMachine;
import com.megvii.lv5.DetectionType;
import com.megvii.lv5.lib.jni.MegLiveDetector;
import com.megvii.lv5.sdk.base.BaseModel;

public class MegliveModeImpl extends BaseModel {
    /**
     * Native handle; zero means none has been created or it was released. initialize refuses to
     * run while it is nonzero, and every other native call is guarded by it.
     */
    public long mHandle;
    /**
     * Created by initialize and overwritten in place by each detectFrame. Fields that the current
     * step does not read keep their values from earlier frames.
     */
    public DetectResult mDetectResult;

    /**
     * Starts without a handle, so every call except initialize and release is a no-op until
     * initialize succeeds.
     */
    public MegliveModeImpl() {
        mHandle = 0;
    }

    /**
     * Returns null when there is no handle. Otherwise it returns the same mDetectResult object on
     * every call, so a caller holding an earlier result sees later frames' values.
     */
    public DetectResult detectFrame(byte[] frame, int inputWidth, int inputHeight,
                                    int degree, boolean raiseTop, float mirrorAngleTolerance,
                                    boolean frontCamera, boolean rotateImage) {
        // release takes the same class lock, so the handle cannot be freed by another thread while
        // a frame is being processed.
        synchronized (MegliveModeImpl.class) {
            if (mHandle == 0) {
                return null;
            }

            // Detection runs first; the step and the per-step results below are then queried from
            // the same handle.
            MegLiveDetector.getInstance().nativeLiveDetect(mHandle, frame, inputWidth,
                    inputHeight, degree, raiseTop, mirrorAngleTolerance,
                    frontCamera, rotateImage);

            int currentStep = MegLiveDetector.getInstance().getCurrentStep(mHandle);
            mDetectResult.step = currentStep;

            // 动作录制
            mDetectResult.videoRecord = MegLiveDetector.getInstance().doActionVideoRecord(mHandle);

            // Step 0 reads both the quality error and the action failure. Steps 2, 5, 7, 9 and 11
            // read only the quality error. Steps 1 and 3 read the action index and type, step 8
            // reads the progress, and steps 10 and 13 read the live failure. Step 12 and any
            // unlisted value add nothing beyond step and videoRecord.
            if (currentStep == 0) {
                mDetectResult.qualityErrorType = MegLiveDetector.getInstance().getQualityErrorType(mHandle);
                mDetectResult.actionFailedType = MegLiveDetector.getInstance().getActionFailedType(mHandle);
            } else if (currentStep == 2) {
                mDetectResult.qualityErrorType = MegLiveDetector.getInstance().getQualityErrorType(mHandle);
            } else if (currentStep == 3 || currentStep == 1) { // 动作当前指令， 动作指令进度
                mDetectResult.actionCurrentIndex = MegLiveDetector.getInstance().getActionCurrentIndex(mHandle);
                mDetectResult.actionCurrentType = MegLiveDetector.getInstance().getActionCurrentType(mHandle);
            } else if (currentStep == 5) {
                mDetectResult.qualityErrorType = MegLiveDetector.getInstance().getQualityErrorType(mHandle);
            } else if (currentStep == 7) {
                mDetectResult.qualityErrorType = MegLiveDetector.getInstance().getQualityErrorType(mHandle);
            } else if (currentStep == 8) { // 获取活体进度
                mDetectResult.liveProgress = MegLiveDetector.getInstance().getLiveProgress(mHandle);
            } else if (currentStep == 9) {
                mDetectResult.qualityErrorType = MegLiveDetector.getInstance().getQualityErrorType(mHandle);
            } else if (currentStep == 10) {
                mDetectResult.liveFailedType = MegLiveDetector.getInstance().getLiveFailedType(mHandle);
            } else if (currentStep == 11) {
                mDetectResult.qualityErrorType = MegLiveDetector.getInstance().getQualityErrorType(mHandle);
            } else if (currentStep == 12) {
                // 此步骤无需读取额外结果
            } else if (currentStep == 13) {
                mDetectResult.liveFailedType = MegLiveDetector.getInstance().getLiveFailedType(mHandle);
            }

            return this.mDetectResult;
        }
    }

    /**
     * Returns null without a handle, otherwise the native best image bytes as they are.
     */
    public byte[] getBestImage() {
        synchronized (MegliveModeImpl.class) {
            if (mHandle == 0) {
                return null;
            }
            return MegLiveDetector.getInstance().getImageBest(mHandle);
        }
    }

    /**
     * Returns an empty string without a handle; otherwise the native string is trimmed by
     * extractJson to start at its first brace.
     */
    public String getMirrorQualityInfoJson() {
        synchronized (MegliveModeImpl.class) {
            if (mHandle == 0) {
                return "";
            }
            String json = MegLiveDetector.getInstance().getPassMirrorQualityInfoJson(mHandle);
            return extractJson(json);
        }
    }

    /**
     * Same handling as the mirror variant, applied to the liveness quality string.
     */
    public String getLivenessQualityInfoJson() {
        synchronized (MegliveModeImpl.class) {
            if (mHandle == 0) {
                return "";
            }
            String json = MegLiveDetector.getInstance().getPassLivenessQualityInfoJson(mHandle);
            return extractJson(json);
        }
    }

    /**
     * Without a handle this returns an empty byte array, not null. goodMirrorImage and
     * goodLiveImage are passed on as given, even if null. Only log and goodImage are replaced by
     * empty bytes.
     */
    public byte[] getDelta2(String faceQualityPara, boolean raiseTop, boolean frontCamera,
                            String mirrorInfo, String detailInfo, byte[] log,
                            byte[] goodImage, byte[] goodMirrorImage, byte[] goodLiveImage,
                            int mirrorWidth, int mirrorHeight) {
        synchronized (MegliveModeImpl.class) {
            if (mHandle == 0) {
                return "".getBytes();
            }
            byte[] nullStrBytes = "".getBytes();
            // The log is kept only when raiseTop and frontCamera are both true. For example,
            // raiseTop true and frontCamera false drops the log, and the next check turns it into
            // empty bytes.
            if (!(raiseTop && frontCamera)) {
                log = null;
            }
            if (log == null) {
                log = nullStrBytes;
            }
            if (goodImage == null) {
                goodImage = nullStrBytes;
            }
            byte[] delta = MegLiveDetector.getInstance().getDelta(mHandle,
                    faceQualityPara, raiseTop, frontCamera, mirrorInfo, detailInfo, log,
                    goodImage, goodMirrorImage, goodLiveImage,mirrorWidth,mirrorHeight);
            return delta;
        }
    }

    /**
     * Silently ignored when there is no handle, so white balance can only be set after initialize.
     */
    public void enableWhiteBalance2(boolean enable) {
        synchronized (MegliveModeImpl.class) {
            if (mHandle == 0) {
                return;
            }
            MegLiveDetector.getInstance().enableWhiteBalance(mHandle, enable);
        }
    }

    /**
     * The flags are forwarded in this order to the native call; the call does nothing before
     * initialize or after release.
     */
    public void setActionBlockConfig(boolean eyeBrowEnable, boolean eyeEnable, boolean noseEnable,
                                     boolean cheekEnable, boolean mouthEnable, boolean chinEnable,
                                     boolean faceEnable, boolean frameEnable) {
        synchronized (MegliveModeImpl.class) {
            if (mHandle == 0) {
                return;
            }
            MegLiveDetector.getInstance().nativeSetActionBlockConfig(
                    mHandle, eyeBrowEnable, eyeEnable, noseEnable, cheekEnable,
                    mouthEnable, chinEnable, faceEnable, frameEnable);
        }
    }

    /**
     * Returns false at once if a handle already exists, so release must come before initializing
     * again. On success the result is whatever nativeLoadModel reports. If loading returns false,
     * the handle stays nonzero and still needs release.
     */
    public boolean initialize(DetectionType detectionType, double faceMinThreshold,
                              double faceRatio, int cameraHeight, int cameraWidth,
                              int length, int[] livenessTypeList,
                              byte[] image, byte[] image1, byte[] image2,
                              String optionText, String extraText, int optionFlag,
                              long firstLimit, long secondLimit, long thirdLimit, long fourthLimit,
                              float scoreFactor,
                              String modelTag, float lowerRatio, float upperRatio, String versionTag,
                              int modeFlag,
                              boolean enableRefinenose) {
        synchronized (MegliveModeImpl.class) {
            if (mHandle != 0) {
                return false;
            }
            boolean isLengthMatch = true;
            // Only the match flag records the check. For example, length 3 with a two-element
            // array gives false, yet both are still passed to the native call unchanged.
            if (livenessTypeList == null || length != livenessTypeList.length) {
                isLengthMatch = false;
            }
            // The result object is replaced before the handle is created, so it exists even when
            // creation returns zero.
            mDetectResult = new DetectResult();
            mHandle = MegLiveDetector.getInstance().nativeCreateHandle(detectionType.ordinal(),
                    faceMinThreshold, faceRatio, cameraHeight, isLengthMatch,
                    cameraWidth, length, livenessTypeList,
                    optionText, extraText, optionFlag, firstLimit, secondLimit, thirdLimit, fourthLimit,
                    scoreFactor,
                    modelTag, lowerRatio, upperRatio, versionTag, modeFlag, enableRefinenose);
            if (mHandle != 0) {
                return MegLiveDetector.getInstance().nativeLoadModel(mHandle, image, image1, image2);
            }
            return false;
        }
    }

    /**
     * Resets detection state on the existing handle and keeps the handle itself. It does nothing
     * without one.
     */
    public void reset() {
        synchronized (MegliveModeImpl.class) {
            if (mHandle == 0) {
                return;
            }
            MegLiveDetector.getInstance().nativeResetLiveDetect(mHandle);
        }
    }

    /**
     * Forwards the count and the array together without checking that they agree; it does nothing
     * without a handle.
     */
    public void setBadImageTypes(int livenessLength, int[] livenessType) {
        synchronized (MegliveModeImpl.class) {
            if (mHandle == 0) {
                return;
            }
            MegLiveDetector.getInstance().setBadImageTypeArray(
                    mHandle, livenessLength, livenessType);
        }
    }

    /**
     * Forwards every threshold positionally to nativeSetLiveConfig, so the argument order here
     * must match the native parameter order. It has no effect before initialize.
     */
    public void setLiveConfig(float ImageHeightWidthRatio,
                              float highlight_thres,
                              float yaw_threshold,
                              float pitch_threshold,
                              float roll_threshold,
                              float pitch_shake_threshold,
                              float yaw_shake_threshold,
                              float mirror_illumination_diff_threshold,
                              float liveness_score_threshold,
                              float frame_blur_threshold,
                              float center_x_distance_threshold,
                              float center_y_distance_threshold,
                              float action_box_center_x_distance_threshold,
                              float action_box_center_y_distance_threshold,
                              float action_rotate_diff_threshold,
                              float eye_diff_threshold,
                              float pupil_x_distance_threshold,
                              float pupil_y_distance_threshold,
                              float add_border_ratio,
                              int completeness_select_threshold,
                              int delta_select_threshold,
                              boolean enableDetectMask,
                              float MaskScoreThreshold) {
        synchronized (MegliveModeImpl.class) {
            if (mHandle == 0) {
                return;
            }
            MegLiveDetector.getInstance().nativeSetLiveConfig(mHandle,
                    ImageHeightWidthRatio,
                    highlight_thres,
                    yaw_threshold,
                    pitch_threshold,
                    roll_threshold,
                    pitch_shake_threshold,
                    yaw_shake_threshold,
                    mirror_illumination_diff_threshold,
                    liveness_score_threshold,
                    frame_blur_threshold,
                    center_x_distance_threshold,
                    center_y_distance_threshold,
                    action_box_center_x_distance_threshold,
                    action_box_center_y_distance_threshold,
                    action_rotate_diff_threshold,
                    eye_diff_threshold,
                    pupil_x_distance_threshold,
                    pupil_y_distance_threshold,
                    add_border_ratio,
                    completeness_select_threshold,
                    delta_select_threshold,
                    enableDetectMask,
                    MaskScoreThreshold
            );
        }
    }

    /**
     * Starts detection on the handle; before initialize it does nothing.
     */
    public void start() {
        synchronized (MegliveModeImpl.class) {
            if (mHandle == 0) {
                return;
            }
            MegLiveDetector.getInstance().nativeStartLiveDetect(mHandle);
        }
    }

    /**
     * Stops detection but keeps the handle, unlike release.
     */
    public void stop() {
        synchronized (MegliveModeImpl.class) {
            if (mHandle == 0) {
                return;
            }
            MegLiveDetector.getInstance().nativeStopLiveDetect(mHandle);
        }
    }

    /**
     * Zeroing the handle after freeing it makes a second release skip the native free. It also
     * makes every other method fall back to its no-handle return.
     */
    public void release() {
        synchronized (MegliveModeImpl.class) {
            if (mHandle != 0) {
                MegLiveDetector.getInstance().nativeRelease(mHandle);
                mHandle = 0;
            }
            // The state machine reset runs even when no handle existed, so release always leaves
            // it not running at state 0.
            DetectStateMachine stateMachine = DetectStateMachine.INSTANCE;
            stateMachine.running = false;
            stateMachine.state = 0;
        }
    }

    /**
     * Does not lock and reads only its argument. It returns the text from the first '{' to the
     * end. For example, "ok:{\"a\":1}" yields "{\"a\":1}", starting at index 3.
     */
    public final String extractJson(String originStr) {
        if (TextUtils.isEmpty(originStr)) {
            return "";
        }
        int leftIndex = originStr.indexOf("{");
        int rightIndex = originStr.length();
        // Null or empty input, a string without '{', or any string of three characters or fewer
        // gives "". For example, "{}" has length 2 and yields "" even though it contains a brace.
        if (leftIndex < 0 || rightIndex <= 3) {
            return "";
        }
        return originStr.substring(leftIndex, rightIndex);
    }

}
