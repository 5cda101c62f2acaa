/*
 * Holds seven per-face quality scores, all 0 until set by package code; toString is native.
 */
package com.sensetime.senseid.sdk.liveness.silent;

public class FaceFilterInfo {

    float integrityScore;
    float sharpnessScore;
    float yawScore;
    float nodScore;
    float rollScore;
    float eyeStatusScore;
    float mouthStatusScore;

    @Override
    public native String toString();
}
