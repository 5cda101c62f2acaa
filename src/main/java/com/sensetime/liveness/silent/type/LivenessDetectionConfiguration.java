/*
 * Carries the tuning values for silent liveness detection: minimum frames and duration, a liveness
 * score threshold, on/off switches for occlusion, brown mask, overall quality, blur, illumination
 * and eye-open checks with their thresholds, a timeout, face distance rates and a
 * restart-on-failure flag. Every field starts at a matching DEFAULT_ constant, and each setter
 * returns the same instance so calls can be chained. The object is Parcelable, and its Parcel
 * constructor reads the fields back in exactly the order writeToParcel writes them.
 */
package com.sensetime.liveness.silent.type;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Final and holding only primitive fields, all of which are written to the parcel, so a copy made
 * through CREATOR carries the full state of an instance.
 */
public final class LivenessDetectionConfiguration implements Parcelable {
    /**
     * These defaults are the initial field values; an instance made with the no-argument
     * constructor and never touched by a setter reports exactly these numbers.
     */
    public static final int DEFAULT_MIN_FRAMES = 4;// Minimum number of video frames
    public static final int DEFAULT_MIN_DURATION = 3;// Minimum video access time
    public static final float DEFAULT_LIVENESS_THRESHOLD = 0.88f;// Minimum silence liveness threshold

    public static final boolean DEFAULT_OCCLUSION_ABILITY = true;// Default mask occlusion detection
    public static final boolean DEFAULT_REBEGIN_SETTING = false;// Default fail-to-rebegin setting
    public static final boolean DEFAULT_BROWN_ABILITY = false;// Default brown mask detection
    public static final boolean DEFAULT_WHOLE_QUALITY_ABILITY = false;// Default whole quality Detection
    public static final boolean DEFAULT_BLURRY_ABILITY = false;// Default blurry detection
    public static final float DEFAULT_BLURRY_THRESHOLD = 1.4f;// Minimum Blurring  Degree
    public static final boolean DEFAULT_ILLUMINATION_ABILITY = false;// Default illumination detection
    public static final float DEFAULT_LOW_LIGHT_THRESHOLD = 1.899f;   // Minimum lighting threshold
    public static final float DEFAULT_HIGH_LIGHT_THRESHOLD = 4.997f;//Maximum lighting threshold
    /**
     * Initial value of mDetectTimeout; the code here attaches no unit to it.
     */
    public static final int DEFAULT_TIME_OUT_LIMIT = 10;
    /**
     * Initial values for mFaceFarRate and mFaceCloseRate; the far default 0.4f is half of the
     * close default 0.8f.
     */
    public static final float DEFAULT_FACE_FAR_RATE = 0.4f;
    public static final float DEFAULT_FAR_CLOSE_RATE = 0.8f;
    public static final boolean DEFAULT_EYE_OPEN_ABILITY = false;
    public static final float DEFAULT_EYE_OPEN_THRESHOLD = 0.47f;

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray returns an array of
     * the requested size whose slots are all null.
     */
    public static final Creator<LivenessDetectionConfiguration> CREATOR = new Creator<LivenessDetectionConfiguration>() {
        @Override
        public LivenessDetectionConfiguration createFromParcel(Parcel in) {
            return new LivenessDetectionConfiguration(in);
        }

        @Override
        public LivenessDetectionConfiguration[] newArray(int size) {
            return new LivenessDetectionConfiguration[size];
        }
    };
    /**
     * Seventeen fields, all initialised from the constants above; the Parcel constructor
     * overwrites every one of them, so the defaults apply only to instances made with the
     * no-argument constructor.
     */
    private int mMinDuration = DEFAULT_MIN_DURATION;
    private int mMinFrames = DEFAULT_MIN_FRAMES;
    private float mLivenessThreshold = DEFAULT_LIVENESS_THRESHOLD;
    private boolean mOcclusionEnable = DEFAULT_OCCLUSION_ABILITY;
    private boolean mBrownEnable = DEFAULT_BROWN_ABILITY;
    private boolean mQualityEnable = DEFAULT_WHOLE_QUALITY_ABILITY;
    private boolean mBlurryEnable = DEFAULT_BLURRY_ABILITY;
    private float mBlurryThreshold = DEFAULT_BLURRY_THRESHOLD;
    private boolean mIlluminationEnable = DEFAULT_ILLUMINATION_ABILITY;
    private float mLowLightThreshold = DEFAULT_LOW_LIGHT_THRESHOLD;
    private float mHighLightThreshold = DEFAULT_HIGH_LIGHT_THRESHOLD;
    private int mDetectTimeout = DEFAULT_TIME_OUT_LIMIT;
    private float mFaceFarRate = DEFAULT_FACE_FAR_RATE;
    private float mFaceCloseRate = DEFAULT_FAR_CLOSE_RATE;
    private boolean mEyeOpenEnable = DEFAULT_EYE_OPEN_ABILITY;
    private float mEyeOpenThreshold = DEFAULT_EYE_OPEN_THRESHOLD;
    private boolean mFailToRebeginEnable = DEFAULT_REBEGIN_SETTING;

    public int getMinDuration() {
        return mMinDuration;
    }

    /**
     * Set the minimum length of time when detection starts
     */
    public LivenessDetectionConfiguration setMinDuration(int minDuration) {
        // Stores the value unchecked, so zero or negative numbers pass through; returning this
        // allows chains such as new
        // LivenessDetectionConfiguration().setMinDuration(5).setMinFrames(6).
        this.mMinDuration = minDuration;
        return this;
    }

    public int getMinFrames() {
        return mMinFrames;
    }

    /**
     * Set the minimum effective frame number when detection starts
     */
    public LivenessDetectionConfiguration setMinFrames(int minFrames) {
        this.mMinFrames = minFrames;
        return this;
    }

    public boolean isOcclusionEnable() {
        return mOcclusionEnable;
    }

    /**
     * Set whether mask occlusion detection is enabled (the default is true).
     */
    public LivenessDetectionConfiguration setOcclusionEnable(boolean occlusionEnable) {
        // Occlusion is the only detection switch whose default is true; turning it off here
        // changes only this instance, not DEFAULT_OCCLUSION_ABILITY.
        this.mOcclusionEnable = occlusionEnable;
        return this;
    }

    public boolean isFailToRebeginEnable() {
        return mFailToRebeginEnable;
    }

    /**
     * Set whether detection restarts after a failure
     */
    public LivenessDetectionConfiguration setFailToRebeginEnable(boolean failToRebeginEnable) {
        this.mFailToRebeginEnable = failToRebeginEnable;
        return this;
    }

    public float getLivenessThreshold() {
        return mLivenessThreshold;
    }

    /**
     * Set the living threshold for silent detection, not for mask occlusion detection.
     * The higher the live threshold, the stricter it is; the lower the live threshold, the looser it is.
     * The recommended value is 0.88f.
     */
    public LivenessDetectionConfiguration setLivenessThreshold(float livenessThreshold) {
        // No range check is made: any float, including values above 1 or below 0, is kept as
        // given.
        this.mLivenessThreshold = livenessThreshold;
        return this;
    }

    public boolean isBrownEnable() {
        return mBrownEnable;
    }

    /**
     * Set whether brown mask detection is enabled.
     */
    public LivenessDetectionConfiguration setBrownEnable(boolean brownEnable) {
        this.mBrownEnable = brownEnable;
        return this;
    }

    public boolean isQualityEnable() {
        return mQualityEnable;
    }

    /**
     * Set whether the overall quality detection is enabled
     */
    public LivenessDetectionConfiguration setQualityEnable(boolean qualityEnable) {
        this.mQualityEnable = qualityEnable;
        return this;
    }

    public boolean isBlurryEnable() {
        return mBlurryEnable;
    }

    /**
     * Set whether blurry detection is enabled.
     */
    public LivenessDetectionConfiguration setBlurryEnable(boolean blurryEnable) {
        this.mBlurryEnable = blurryEnable;
        return this;
    }

    public float getBlurryThreshold() {
        return mBlurryThreshold;
    }

    /**
     * Set the blurring threshold for blurring detection. The recommended value is 1.4f
     */
    public LivenessDetectionConfiguration setBlurryThreshold(float blurryThreshold) {
        this.mBlurryThreshold = blurryThreshold;
        return this;
    }

    public boolean isIlluminationEnable() {
        return mIlluminationEnable;
    }

    /**
     * Set whether the lighting detection is enabled.
     */
    public LivenessDetectionConfiguration setIlluminationEnable(boolean illuminationEnable) {
        this.mIlluminationEnable = illuminationEnable;
        return this;
    }

    public float getLowLightThreshold() {
        return mLowLightThreshold;
    }

    /**
     * Setting the illumination threshold for illumination detection, the recommended values are 1.899f and 4.997f
     */
    public LivenessDetectionConfiguration setLowLightThreshold(float threshold) {
        // The low bound is stored independently; nothing here compares it with
        // mHighLightThreshold, so keeping low under high is left to the caller.
        this.mLowLightThreshold = threshold;
        return this;
    }

    public float getHighLightThreshold() {
        return mHighLightThreshold;
    }

    public LivenessDetectionConfiguration setHighLightThreshold(float highLightDiff) {
        // Whatever the parameter name suggests, the value becomes the upper illumination bound
        // returned by getHighLightThreshold, default 4.997f.
        this.mHighLightThreshold = highLightDiff;
        return this;
    }

    public int getDetectTimeout() {
        return mDetectTimeout;
    }

    /**
     * set TimeOut limit
     */
    public LivenessDetectionConfiguration setDetectTimeout(int detectTimeout) {
        this.mDetectTimeout = detectTimeout;
        return this;
    }

    public float getFaceFarRate() {
        return mFaceFarRate;
    }

    /**
     * Set near and far degree of face
     */
    public LivenessDetectionConfiguration setFaceFarRate(float faceFarRate) {
        this.mFaceFarRate = faceFarRate;
        return this;
    }

    public float getFaceCloseRate() {
        return mFaceCloseRate;
    }

    public LivenessDetectionConfiguration setFaceCloseRate(float faceCloseRate) {
        // Pairs with setFaceFarRate; the value is stored without any comparison against the far
        // rate.
        this.mFaceCloseRate = faceCloseRate;
        return this;
    }

    public boolean isEyeOpenEnable() {
        return mEyeOpenEnable;
    }

    /**
     * Set eye open detection switch
     */
    public LivenessDetectionConfiguration setEyeOpenEnable(boolean eyeOpenEnable) {
        this.mEyeOpenEnable = eyeOpenEnable;
        return this;
    }

    public float getEyeOpenThreshold() {
        return mEyeOpenThreshold;
    }

    /**
     * Set eye open threshold value
     */
    public LivenessDetectionConfiguration setEyeOpenThreshold(float eyeOpenThreshold) {
        this.mEyeOpenThreshold = eyeOpenThreshold;
        return this;
    }

    /**
     * Leaves every field at its DEFAULT_ value; configure it afterwards through the chained
     * setters.
     */
    public LivenessDetectionConfiguration() {

    }


    /**
     * Reads must follow writeToParcel field for field: two ints and a float first, then
     * byte-encoded flags interleaved with floats and one int, ending with mFailToRebeginEnable;
     * any byte other than 0 becomes true. Reordering, or adding a field on only one side, shifts
     * every later read.
     */
    protected LivenessDetectionConfiguration(Parcel in) {
        mMinDuration = in.readInt();
        mMinFrames = in.readInt();
        mLivenessThreshold = in.readFloat();
        mOcclusionEnable = in.readByte() != 0;
        mBrownEnable = in.readByte() != 0;
        mQualityEnable = in.readByte() != 0;
        mBlurryEnable = in.readByte() != 0;
        mBlurryThreshold = in.readFloat();
        mIlluminationEnable = in.readByte() != 0;
        mLowLightThreshold = in.readFloat();
        mHighLightThreshold = in.readFloat();
        mDetectTimeout = in.readInt();
        mFaceFarRate = in.readFloat();
        mFaceCloseRate = in.readFloat();
        mEyeOpenEnable = in.readByte() != 0;
        mEyeOpenThreshold = in.readFloat();
        mFailToRebeginEnable = in.readByte() != 0;
    }


    @Override
    public int describeContents() {
        // 0 signals that the parcel holds no special objects such as file descriptors, only ints,
        // floats and bytes.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout shared with the Parcel constructor; a new field has to be
        // added at the same position in both.
        dest.writeInt(mMinDuration);
        dest.writeInt(mMinFrames);
        dest.writeFloat(mLivenessThreshold);
        // Each boolean takes one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (mOcclusionEnable ? 1 : 0));
        dest.writeByte((byte) (mBrownEnable ? 1 : 0));
        dest.writeByte((byte) (mQualityEnable ? 1 : 0));
        dest.writeByte((byte) (mBlurryEnable ? 1 : 0));
        dest.writeFloat(mBlurryThreshold);
        dest.writeByte((byte) (mIlluminationEnable ? 1 : 0));
        dest.writeFloat(mLowLightThreshold);
        dest.writeFloat(mHighLightThreshold);
        dest.writeInt(mDetectTimeout);
        dest.writeFloat(mFaceFarRate);
        dest.writeFloat(mFaceCloseRate);
        dest.writeByte((byte) (mEyeOpenEnable ? 1 : 0));
        dest.writeFloat(mEyeOpenThreshold);
        dest.writeByte((byte) (mFailToRebeginEnable ? 1 : 0));
    }

    @Override
    public String toString() {
        // Lists all seventeen fields with their current values, in the same order as the parcel
        // layout.
        return "LivenessDetectionConfiguration{" +
                "mMinDuration=" + mMinDuration +
                ", mMinFrames=" + mMinFrames +
                ", mLivenessThreshold=" + mLivenessThreshold +
                ", mOcclusionEnable=" + mOcclusionEnable +
                ", mBrownEnable=" + mBrownEnable +
                ", mQualityEnable=" + mQualityEnable +
                ", mBlurryEnable=" + mBlurryEnable +
                ", mBlurryThreshold=" + mBlurryThreshold +
                ", mIlluminationEnable=" + mIlluminationEnable +
                ", mLowLightThreshold=" + mLowLightThreshold +
                ", mHighLightThreshold=" + mHighLightThreshold +
                ", mDetectTimeout=" + mDetectTimeout +
                ", mFaceFarRate=" + mFaceFarRate +
                ", mFaceCloseRate=" + mFaceCloseRate +
                ", mEyeOpenEnable=" + mEyeOpenEnable +
                ", mEyeOpenThreshold=" + mEyeOpenThreshold +
                ", mFailToRebeginEnable=" + mFailToRebeginEnable +
                '}';
    }


}
