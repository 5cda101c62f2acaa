package com.sensetime.senseid.sdk.liveness.silent;

/**
 * 用于配置图像选择功能的参数，包括 mYaw、mNod、mRoll、mEye、mMouth、mSharpness、mIntegrity几个配置项，默认全部关闭。
 */
public final class FaceSelectFilters {

    final boolean mYawEnable;
    final boolean mNodEnable;
    final boolean mRollEnable;

    final boolean mSharpnessEnable;
    final boolean mEyeEnable;
    final boolean mMouthEnable;
    final boolean mIntegrityEnable;

    final float mYawLeft;
    final float mYawRight;
    final float mNodUp;
    final float mNodDown;
    final float mRollLeft;
    final float mRollRight;

    final float mSharpness;
    final float mEye;
    final float mMouth;
    final float mIntegrity;

    /**
     * Equivalent to a Builder with everything at its defaults: all filters off.
     */
    private FaceSelectFilters() {
        this(new Builder());
    }

    /**
     * Copies every field from the builder, so later changes to that builder do not affect this
     * instance.
     */
    private FaceSelectFilters(Builder builder) {
        mEyeEnable = builder.mEyeEnable;
        mEye = builder.mEye;
        mMouthEnable = builder.mMouthEnable;
        mMouth = builder.mMouth;
        mSharpnessEnable = builder.mSharpnessEnable;
        mSharpness = builder.mSharpness;
        mIntegrityEnable = builder.mIntegrityEnable;
        mIntegrity = builder.mIntegrity;
        mYawEnable = builder.mYawEnable;
        mYawLeft = builder.mYawLeft;
        mYawRight = builder.mYawRight;
        mNodEnable = builder.mNodEnable;
        mNodUp = builder.mNodUp;
        mNodDown = builder.mNodDown;
        mRollEnable = builder.mRollEnable;
        mRollLeft = builder.mRollLeft;
        mRollRight = builder.mRollRight;
    }

    final native boolean isSharpnessEnable();

    public final native boolean isEyeEnable();

    final native boolean isMouthEnable();

    final native boolean isIntegrityEnable();

    final native boolean isYawEnable();

    final native boolean isNodEnable();

    final native boolean isRollEnable();

    /**
     * Returns a builder preloaded with this object's values, so a variant can be derived without
     * changing this instance.
     */
    public final native Builder newBuilder();

    /**
     * FaceSelectFilters 的构建器
     */
    public static final class Builder {

        private boolean mSharpnessEnable;
        private boolean mEyeEnable;
        private boolean mMouthEnable;
        private boolean mIntegrityEnable;

        private boolean mYawEnable;
        private boolean mNodEnable;
        private boolean mRollEnable;

        private float mSharpness;
        private float mEye;
        private float mMouth;
        private float mIntegrity;

        private float mYawLeft;
        private float mYawRight;
        private float mNodUp;
        private float mNodDown;
        private float mRollLeft;
        private float mRollRight;

        /**
         * Construct the Builder class with all filters disabled.
         */
        public Builder() {

            // Each score threshold defaults to 0 and each filter is off. A threshold only matters
            // once its enable flag is set.
            mEyeEnable = false;
            mEye = 0;
            mMouthEnable = false;
            mMouth = 0;
            mSharpnessEnable = false;
            mSharpness = 0;
            mIntegrityEnable = false;
            mIntegrity = 0;

            mYawEnable = false;
            // Angle ranges default to the full -90..90 span on every axis. Enabling an angle
            // filter without narrowing the range would therefore exclude nothing within that span.
            mYawLeft = -90;
            mYawRight = 90;
            mNodEnable = false;
            // For nod, "up" is the negative bound and "down" is the positive bound.
            mNodUp = -90;
            mNodDown = 90;
            mRollEnable = false;
            mRollLeft = -90;
            mRollRight = 90;
        }

        /**
         * Construct a Builder class with the value initialised at faceSelectFilters
         *
         * @param faceSelectFilters FaceSelectFilters
         */
        Builder(FaceSelectFilters faceSelectFilters) {
            // Copy constructor behind newBuilder(). It must list every field that the
            // FaceSelectFilters constructor copies, or values will be lost on a round trip.
            mEyeEnable = faceSelectFilters.mEyeEnable;
            mEye = faceSelectFilters.mEye;
            mMouthEnable = faceSelectFilters.mMouthEnable;
            mMouth = faceSelectFilters.mMouth;
            mSharpnessEnable = faceSelectFilters.mSharpnessEnable;
            mSharpness = faceSelectFilters.mSharpness;
            mIntegrityEnable = faceSelectFilters.mIntegrityEnable;
            mIntegrity = faceSelectFilters.mIntegrity;

            mYawEnable = faceSelectFilters.mYawEnable;
            mYawLeft = faceSelectFilters.mYawLeft;
            mYawRight = faceSelectFilters.mYawRight;
            mNodEnable = faceSelectFilters.mNodEnable;
            mNodUp = faceSelectFilters.mNodUp;
            mNodDown = faceSelectFilters.mNodDown;
            mRollEnable = faceSelectFilters.mRollEnable;
            mRollLeft = faceSelectFilters.mRollLeft;
            mRollRight = faceSelectFilters.mRollRight;
        }

        /**
         * Enable the filter for eye detection.
         *
         * @param enable    Enable the filter when true and disable the filter when false
         * @param threshold The threshold about eye detection will be set.
         * @return Current Builder object which will contain the parameter after set.
         */
        public final native Builder setEyeEnable(boolean enable, float threshold);

        /**
         * Enable the filter for mouth detection.
         *
         * @param enable    Enable the filter when true and disable the filter when false
         * @param threshold The threshold about mouth detection will be set.
         * @return Current Builder object which will contain the parameter after set.
         */
        private native Builder setMouthEnable(boolean enable, float threshold);

        /**
         * Enable the filter for blur image.
         *
         * @param enable    Enable the filter when true and disable the filter when false
         * @param threshold The threshold about blur image detection will be set.
         * @return Current Builder object which will contain the parameter after set.
         */
        private native Builder setSharpnessEnable(boolean enable, float threshold);

        /**
         * Enable the filter for integrity image.
         *
         * @param enable    Enable the filter when true and disable the filter when false
         * @param threshold The threshold about integrity detection will be set.
         * @return Current Builder object which will contain the parameter after set.
         */
        private native Builder setIntegrityEnable(boolean enable, float threshold);

        /**
         * Enable the filter for yaw angle detection.
         *
         * @param enable    Enable the filter when true and disable the filter when false
         * @param threshold_left The threshold about yaw angle left side will be set.
         * @param threshold_right The threshold about yaw angle right side will be set.
         * @return Current Builder object which will contain the parameter after set.
         */
        private native Builder setYawEnable(boolean enable, float threshold_left, float threshold_right);

        /**
         * Enable the filter for nod angle detection.
         *
         * @param enable    Enable the filter when true and disable the filter when false
         * @param threshold_up The threshold about nod angle up side will be set.
         * @param threshold_down The threshold about nod angle down side will be set.
         * @return Current Builder object which will contain the parameter after set.
         */
        private native Builder setNodEnable(boolean enable, float threshold_up, float threshold_down);

        /**
         * Enable the filter for roll angle detection.
         *
         * @param enable    Enable the filter when true and disable the filter when false
         * @param threshold_left The threshold about roll angle left side will be set.
         * @param threshold_right The threshold about roll angle right side will be set.
         * @return Current Builder object which will contain the parameter after set.
         */
        private native Builder setRollEnable(boolean enable, float threshold_left, float threshold_right);

        /**
         * Get the parameter configuration object of FaceSelectFilters.
         *
         * @return FaceSelectFilters data object contain the config
         *         parameters.
         */
        public final native FaceSelectFilters build();
    }
}
