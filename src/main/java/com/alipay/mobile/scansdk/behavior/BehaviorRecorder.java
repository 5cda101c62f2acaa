/*
 * Static recording entry points for scan behaviour take counters, timings, rectangles, flags and
 * text, and do nothing with them. Any caller can invoke them in any order, from any thread, with
 * null or out-of-range arguments, and no state changes. The class holds no fields, and the
 * constructor and every overload, including the report, log and mark families, return at once.
 * recordMultiResult is the only method with a body: it reads the result's array into a local and
 * then drops it.
 */
package com.alipay.mobile.scansdk.behavior;

import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.alipay.mobile.scan.record.behavior.BatchBuryRecordCommitRunnable;

import java.util.Map;

/**
 * 行为记录接口，当前均为空实现
 */
public class BehaviorRecorder {
    /**
     * Instances carry no state and every method is static, so creating one is never required.
     */
    public BehaviorRecorder() {
    }

    static public void recordStart() {
    }

    static public void recordScale(float scale , int flag) {
    }

    static public void recordCode(int value) {
    }

    static public void recordCodePair(int value1, int value2) {
    }

    static public void recordRect(int left, int top, int right, int bottom) {
    }

    static public void recordLayout(int isRightCtrl, int top_height, int bottom_height, int ctrl_height, int layout_type, int ctrl_left_w, int ctrl_right_w) {
    }

    static public void recordDetailed(int left, int top, String type, int bottom, int width, int height, int angle, int jpgrotate, int decodewidth) {
    }

    /**
     * The cost, data and heap size arguments are neither checked nor kept, so a negative cost or
     * null strings cause no harm.
     */
    static public void recordTiming(int state, long cost, String codetype, int flag, String data, int heapsize) {
    }

    static public void recordIntText(int state, int cost, String codetype) {}

    static public void recordIntsText(int mLastCodeDx, int type, int cost, String codetype) {
    }

    static public void recordCodeText(int code, String text) {
    }

    static public void recordCodeTexts(int code, String text, String pic) {
    }

    static public void recordDuration(long v) {
    }

    static public void report(long v){}

    static public void recordMessage(String msg) {
    }

    static public void recordMessageDuration(String tag, long timeStamp) {
    }

    static public void recordSpan(String name, long duration, long start, int count, String msg) {
    }

    /**
     * The runnable is neither run nor stored, so any commit work it carries does not happen
     * through this call; a caller that needs that work done has to run it itself.
     */
    static public void recordBatch(String tag, long duration, boolean record, BatchBuryRecordCommitRunnable runnable) {
    }

    static public void recordPair(String key, String value) {
    }

    static public void recordTriple(String prefix, String key, String value) {
    }

    static public void recordQuad(String prefix, String key, String value, String s2) {
    }

    static public void recordFull(String module, String action, long time,
                                    String type, boolean shake, int batteryLevel,
                                    String batteryStatus, long viewTime) {
    }

    static public void recordFullStatus(boolean type, long cost, boolean used, int battery,
                                        String pkg, String from, long startA, boolean shared,
                                        String level, String act, String version, boolean isTime, boolean isRotate,
                                        boolean isEight, String size, String temp, boolean use, String dur, boolean demote) {
    }

    static public void recordOctet(String a, String b, String c, String d, String e, String f, String g, String h) {
    }

    static public void recordFlag(String flag, boolean value) {
    }

    static public void recordFlagText(String flag, boolean value, String data) {
    }

    static public void recordFlags(boolean v1, boolean enable, String type) {
    }

    /**
     * Each report overload, whatever its argument count or types, returns at once without reading
     * its arguments.
     */
    static public void report() {
    }

    static public void report(String v0) {

    }

    static public void report(String v1, String dimensions) {
        
    }

    static public void report(String type, String flag, String value) {
    }

    static public void report(String type, String content, String level, String code) {
    }

    static public void report(boolean value, String event, String action) {
    }

    static public void report(int type) {
    }

    /**
     * The enabled-style flags gate nothing here, because there is no recording path for them to
     * switch on or off.
     */
    static public void recordEnabled(boolean enabled) {
    }

    static public void recordEnabledCode(boolean enable, int code) {
    }

    static public void recordEnabledCodeText(boolean enable, int code, String type) {
    }

    static public void recordEnabledPair(boolean first, String type, String desc) {
    }

    static public void recordEnabledTiming(boolean enabled, long timestamp, String desc, String cost) {
    }

    /**
     * The map is neither iterated nor retained, so callers may keep changing it after the call.
     */
    static public void recordEnabledDetail(boolean enable, int width, String height, int code, int thrChain, String cost, Map<String, String> msg) {
    }

    static public void log() {
    }

    static public void log(String msg) {
    }

    static public void log(String type, String msg) {
    }

    static public void log(String type, String desc, String msg) {
    }

    static public void mark() {
    }

    static public void mark(String msg) {
    }

    static public void mark(String v1, String v2) {
    }

    static public void mark(String v1, String v2, String v3) {

    }

    /**
     * beginEvent and endEvent keep no pairing, so an end without a begin, or repeated begins with
     * the same name, raise no error.
     */
    static public void beginEvent(String event) {
    }

    static public void endEvent(String event) {
    }

    static public void recordError(String exception) {
    }

    static public void recordWarning(String exception) {

    }

    /**
     * Only a null check and a field read happen. A null result skips even the read, and a non-null
     * result with a null array is read but never dereferenced, so neither case throws.
     */
    static public void recordMultiResult(MultiMaScanResult result) {
        if (result != null) {
            MaScanResult[] maScanResults = result.maScanResults;
        }
    }
}
