/*
 * Carries one face-status sample: occlusion details plus integer codes for position, distance and
 * light intensity. Objects are built by either constructor or the native buildFaceStatusInfo
 * factory and read through native getters. They are updated only from within the package through
 * native setters.
 */
package com.sensetime.senseid.sdk.liveness.silent;

/**
 * 面部状态检测信息，用于获取遮挡、位置、距离、光照等检测结果信息。
 */
public final class FaceStatusInfo {

    /**
     * 遮挡信息
     * Face occlusion score.
     *
     * @see FaceOcclusion
     */
    private FaceOcclusion mFaceOcclusion;

    /**
     * 人脸所处的位置信息
     */
    private int mFacePosition;

    /**
     * 人脸的距离状态
     */
    private int mFaceDistance;

    /**
     * 人脸所处的环境亮度信息
     */
    private int mLightIntensity;


    /**
     * Leaves the three codes at 0 and occlusion null until the setters run.
     */
    public FaceStatusInfo() {
    }

    /**
     * Argument order is position, occlusion, distance, exposure, and the exposure value is stored
     * as mLightIntensity.
     */
    public FaceStatusInfo(int position, FaceOcclusion faceOcclusion, int distance, int exposure) {
        mFaceDistance = distance;
        mFacePosition = position;
        mLightIntensity = exposure;
        mFaceOcclusion = faceOcclusion;
    }

    public static native FaceStatusInfo buildFaceStatusInfo(int position, FaceOcclusion faceOcclusion, int distance, int exposure);

    /**
     * 获取检测到的遮挡信息
     *
     * @return 返回遮挡信息
     */
    public final native FaceOcclusion getFaceOcclusion();

    /**
     * 获取人脸当前位置状态
     *
     * @return 返回当前人脸位置状态
     */
    public final native int getFacePosition();

    /**
     * 获取当前人脸的距离状态
     *
     * @return 返回当前人脸的距离状态
     */
    public final native int getFaceDistance();

    /**
     * 获取人脸所处环境的光照状态
     *
     * @return 返回人脸所处环境的光照状态
     */
    public final native int getLightIntensity();

    final native void setFaceOcclusion(FaceOcclusion faceOcclusion);

    final native void setFacePosition(int position);

    final native void setFaceDistance(int distance);

    final native void setLightIntensity(int exposure);
}
