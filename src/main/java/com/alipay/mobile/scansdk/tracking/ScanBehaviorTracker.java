/*
 * Static hooks that report scan behavior, each sending a fixed dot-separated event id to one of
 * three sinks. Methods named start* hand their id to onScanEvent. Most stop* methods hand the same
 * id to onScanTag, so the two calls of a step can be matched by id. logTrace and logResult pass an
 * id plus a caller payload to recordEvent. The class keeps no state, so calls can come in any
 * order from any caller. The remaining lifecycle hooks take no arguments.
 */
package com.alipay.mobile.scansdk.tracking;

import android.app.Activity;

public class ScanBehaviorTracker {

    public static void onActivityAttached(Activity target) {
    }

    /**
     * Sends a child id of the flow id that stopScanFlow tags, so start and end use different
     * strings.
     */
    public static void startScanFlow() {
        onScanEvent("a48.b136.c28977.d55587");
    }

    public static void onScanEvent(String event) {
    }

    /**
     * Tags the shared prefix that every step id below extends, such as "…c2826.d115150" for focus.
     */
    public static void stopScanSession() {
        onScanTag("a48.b136.c2826");
    }

    public static void stopFirstStep() {
        onScanTag("a48.b136.c2826.d3930");
    }

    public static void onScanReset() {
    }

    public static void stopSecondStep() {
        onScanTag("a48.b136.c2826.d89545");
    }

    /**
     * Pairs a fixed trace id with an arbitrary object, which goes to recordEvent unchanged.
     */
    public static void logTrace(Object obj) {
        recordEvent("a48.b136.c2826.d89542", obj);
    }

    public static void recordEvent(String namespace, Object params) {
    }

    public static void stopScanFlow() {
        onScanTag("a48.b136.c28977");
    }

    public static void startSecondStep() {
        onScanEvent("a48.b136.c2826.d89545");
    }

    public static void stopDetectStep() {
        onScanTag("a48.b136.c2826.d89541");
    }

    public static void startDetectStep() {
        onScanEvent("a48.b136.c2826.d89543");
    }

    public static void startRecognizeStep() {
        onScanEvent("a48.b136.c2826.d105869");
    }

    public static void startDecodeStep() {
        onScanEvent("a48.b136.c2826.d105870");
    }

    public static void stopRecognizeStep() {
        onScanTag("a48.b136.c2826.d105869");
    }

    public static void stopDecodeStep() {
        onScanTag("a48.b136.c2826.d105870");
    }

    public static void stopCaptureStep() {
        onScanTag("a48.b136.c2826.d115152");
    }

    public static void stopFocusStep() {
        onScanTag("a48.b136.c2826.d115150");
    }

    public static void stopAlignStep() {
        onScanTag("a48.b136.c2826.d115151");
    }

    public static void startCaptureStep() {
        onScanEvent("a48.b136.c2826.d115152");
    }

    public static void startFocusStep() {
        onScanEvent("a48.b136.c2826.d115150");
    }

    public static void startAlignStep() {
        onScanEvent("a48.b136.c2826.d115151");
    }

    /**
     * Same route as logTrace but under a separate result id, so traces and results stay apart.
     */
    public static void logResult(Object obj) {
        recordEvent("a48.b136.c2826.d89544", obj);
    }

    public static void stopExposeStep() {
        onScanTag("a48.b136.c2826.d141826");
    }

    public static void startExposeStep() {
        onScanEvent("a48.b136.c2826.d141826");
    }

    public static void stopResultStep() {
        onScanTag("a48.b136.c2826.d146834");
    }

    public static void startResultStep() {
        onScanEvent("a48.b136.c2826.d146834");
    }

    /**
     * Receives the id from every stop* method, including stopScanSession and stopScanFlow.
     */
    public static void onScanTag(String tag) {
    }

    public static void recordPair(String key, String value, String extra) {
    }

    public static void recordDetail(String detail1, String detail2, String detail3, String detail4, String detail5, String detail6) {
    }

    public static void onScanSuccess() {
    }

    public static void onScanResume() {
    }

    public static void onScanPause() {
    }

    public static void onScanCancel() {
    }

    public static void onScanFinish() {
    }

    public static void onScanError() {
    }

    public static void onScanRetry() {
    }

    public static void onScanTimeout() {
    }

    public static void onScanStart() {
    }

    public static void onScanStop() {
    }
}
