package com.sensetime.senseid.sdk.liveness.silent;

/**
 * 高级用户获取更多状态的监听接口
 */
public interface OnAdvancedLivenessListener {

    /**
     * 初始化成功后回调
     */
    void onInitialized();

    /**
     * 获得检测到的人脸状态信息
     *
     * @param facePosition         返回人脸当前位置状态
     * @param faceOcclusion        返回当前存在的遮挡状态
     * @param faceDistance         返回感测到距离状态
     * @param environmentExposure  返回当前环境内的光照状态
     */
    void onFaceStatusChanged(int facePosition, FaceOcclusion faceOcclusion, int faceDistance, int environmentExposure);

    /**
     * 在线检测开始时回调
     */
    void onOnlineCheckBegin();

    /**
     * 检测成功时回调
     *
     * @param livenessResult 本地操作的结果
     * @param cloudInfo      服务端检测的结果
     */
    void onSuccess(LivenessResult livenessResult, CloudInfo cloudInfo);

    /**
     * 检测失败时回调
     *
     * @param livenessResult 本地检测结果
     * @param cloudInfo      服务端检测结果
     */
    void onFailure(LivenessResult livenessResult, CloudInfo cloudInfo);

}
