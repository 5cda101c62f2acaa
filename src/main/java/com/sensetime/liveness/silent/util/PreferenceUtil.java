/*
 * Static getter and setter pairs over one SharedPreferences instance, each pair tied to a private
 * key constant. Every getter returns a hard-coded default while its key has never been written.
 * init must run before any other method, because mPreferences is null until then and every
 * accessor would throw NullPointerException. Each key is read and written with only one type;
 * reading a key stored under a different type throws ClassCastException.
 */
package com.sensetime.liveness.silent.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stores the silent liveness detection settings in the default shared preferences.
 */
public final class PreferenceUtil {

    /**
     * These strings are the names persisted on the device, so changing one makes existing installs
     * fall back to the default for that setting.
     */
    private static final String KEY_PASS_CONDITION_MIN_DURATION = "key_min_duration";
    private static final String KEY_PASS_CONDITION_MIN_FRAME_NUM = "key_min_frame_num";
    private static final String KEY_LIVENESS_THRESHOLD = "key_liveness_threshold";
    private static final String KEY_OCCLUSION_ABILITY = "key_occlusion_ability";
    private static final String KEY_BROWN_OCCLUSION = "key_brown_occlusion";
    private static final String KEY_BLURRY_FILTER_ABILITY = "key_blurry_filter_ability";
    private static final String KEY_BLURRY_FILTER_THRESHOLD = "key_blurry_filter_threshold";

    private static final String KEY_ILLUMINATION_FILTER_ABILITY = "key_illumination_filter_ability";
    private static final String KEY_LOW_LIGHT_THRESHOLD = "key_low_light_threshold";
    private static final String KEY_HIGH_LIGHT_THRESHOLD = "key_high_light_threshold";
    private static final String KEY_DETECT_TIMEOUT_LIMIT = "key_detect_timeout_limit";

    private static final String KEY_FACE_CLOSE_RATE = "key_face_close_rate";
    private static final String KEY_FACE_FAR_RATE = "key_face_far_rate";
    private static final String KEY_EYE_OPEN_ABILITY = "key_eye_open_ability";
    private static final String KEY_EYE_OPEN_THRESHOLD = "key_eye_open_threshold";

    private static final String KEY_QUALITY_DETECT_ABILITY = "key_quality_detect_ability";
    private static final String KEY_FAIL_THEN_REBEGIN = "key_fail_then_rebegin";

    /**
     * Shared by all accessors; null until init runs, and replaced by any later init call.
     */
    private static SharedPreferences mPreferences;

    /**
     * Any Context of the same app resolves to the same default preferences file, so the context
     * passed here only needs to be non-null.
     */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context can not be null.");
        }
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static int getMinDuration() {
        // Default of 3 applies until setMinDuration has been called once.
        return mPreferences.getInt(KEY_PASS_CONDITION_MIN_DURATION, 3);
    }

    public static void setMinDuration(int duration) {
        // apply() updates the in-memory map at once and writes to disk in the background, so an
        // immediate getMinDuration already sees the new value.
        mPreferences.edit().putInt(KEY_PASS_CONDITION_MIN_DURATION, duration).apply();
    }

    public static int getMinFrameNumbers() {
        return mPreferences.getInt(KEY_PASS_CONDITION_MIN_FRAME_NUM, 4);
    }

    public static void setMinFrameNumbers(int frameNumbers) {
        mPreferences.edit().putInt(KEY_PASS_CONDITION_MIN_FRAME_NUM, frameNumbers).apply();
    }

    public static float getLivenessThreshold() {
        // Default 0.88; nothing here limits the stored score to any range.
        return mPreferences.getFloat(KEY_LIVENESS_THRESHOLD, 0.88f);
    }

    public static void setLivenessThreshold(float livenessScore) {
        mPreferences.edit().putFloat(KEY_LIVENESS_THRESHOLD, livenessScore).apply();
    }

    public static boolean isOcclusionEnable() {
        return mPreferences.getBoolean(KEY_OCCLUSION_ABILITY, true);
    }

    public static void setOcclusionEnable(boolean ability) {
        mPreferences.edit().putBoolean(KEY_OCCLUSION_ABILITY, ability).apply();
    }

    public static boolean isBrownOcclusionEnable() {
        // Defaults to off, unlike general occlusion, which defaults to on.
        return mPreferences.getBoolean(KEY_BROWN_OCCLUSION, false);
    }

    public static void setBrownOcclusionEnable(boolean ability) {
        mPreferences.edit().putBoolean(KEY_BROWN_OCCLUSION, ability).apply();
    }

    public static boolean isBlurryFilterEnable() {
        return mPreferences.getBoolean(KEY_BLURRY_FILTER_ABILITY, false);
    }

    public static void setBlurryFilterEnable(boolean ability) {
        mPreferences.edit().putBoolean(KEY_BLURRY_FILTER_ABILITY, ability).apply();
    }

    public static float getBlurryFilterThreshold() {
        // Default 1.4; the threshold is stored and returned whether or not the blurry filter is
        // enabled.
        return mPreferences.getFloat(KEY_BLURRY_FILTER_THRESHOLD, 1.4f);
    }

    public static void setBlurryFilterThreshold(float threshold) {
        mPreferences.edit().putFloat(KEY_BLURRY_FILTER_THRESHOLD, threshold).apply();
    }

    public static void setIlluminationFilterEnable(boolean ability) {
        mPreferences.edit().putBoolean(KEY_ILLUMINATION_FILTER_ABILITY, ability).apply();
    }

    /**
     * Reads the same key that setIlluminationFilterEnable writes, defaulting to false.
     */
    public static boolean isIlluminationFilter() {
        return mPreferences.getBoolean(KEY_ILLUMINATION_FILTER_ABILITY, false);
    }

    public static float getLowLightThreshold() {
        // Default 1.899, paired with the high-light default of 4.997; no check keeps the low value
        // below the high value when either is set.
        return mPreferences.getFloat(KEY_LOW_LIGHT_THRESHOLD, 1.899f);
    }

    public static void setLowLightThreshold(float threshold) {
        mPreferences.edit().putFloat(KEY_LOW_LIGHT_THRESHOLD, threshold).apply();
    }

    public static float getHighLightThreshold() {
        return mPreferences.getFloat(KEY_HIGH_LIGHT_THRESHOLD, 4.997f);
    }

    public static void setHighLightThreshold(float threshold) {
        mPreferences.edit().putFloat(KEY_HIGH_LIGHT_THRESHOLD, threshold).apply();
    }

    public static int getDetectTimeoutLimit() {
        // Default 10 when unset.
        return mPreferences.getInt(KEY_DETECT_TIMEOUT_LIMIT, 10);
    }

    public static void setDetectTimeoutLimit(int limit) {
        mPreferences.edit().putInt(KEY_DETECT_TIMEOUT_LIMIT, limit).apply();
    }

    public static float getFaceCloseRate() {
        // Default 0.8, with 0.4 for the far rate; setters accept any pair, including close below
        // far.
        return mPreferences.getFloat(KEY_FACE_CLOSE_RATE, 0.8f);
    }

    public static void setFaceCloseRate(float rate) {
        mPreferences.edit().putFloat(KEY_FACE_CLOSE_RATE, rate).apply();
    }

    public static float getFaceFarRate() {
        return mPreferences.getFloat(KEY_FACE_FAR_RATE, 0.4f);
    }

    public static void setFaceFarRate(float rate) {
        mPreferences.edit().putFloat(KEY_FACE_FAR_RATE, rate).apply();
    }

    public static void setEyeOpenAbility(boolean ability) {
        mPreferences.edit().putBoolean(KEY_EYE_OPEN_ABILITY, ability).apply();
    }

    public static boolean isEyeOpenEnable() {
        return mPreferences.getBoolean(KEY_EYE_OPEN_ABILITY, false);
    }

    public static float getEyeOpenThreshold() {
        // Default 0.47, returned independently of isEyeOpenEnable.
        return mPreferences.getFloat(KEY_EYE_OPEN_THRESHOLD, 0.47f);
    }

    public static void setEyeOpenThreshold(float threshold) {
        mPreferences.edit().putFloat(KEY_EYE_OPEN_THRESHOLD, threshold).apply();
    }

    public static boolean isQualityDetectEnable() {
        return mPreferences.getBoolean(KEY_QUALITY_DETECT_ABILITY, false);
    }

    public static void setQualityDetectEnable(boolean enable) {
        mPreferences.edit().putBoolean(KEY_QUALITY_DETECT_ABILITY, enable).apply();
    }


    public static boolean isRebeginEnable() {
        // Defaults to false until setRebeginEnable(true) is stored.
        return mPreferences.getBoolean(KEY_FAIL_THEN_REBEGIN, false);
    }

    public static void setRebeginEnable(boolean enable) {
        mPreferences.edit().putBoolean(KEY_FAIL_THEN_REBEGIN, enable).apply();
    }
}
