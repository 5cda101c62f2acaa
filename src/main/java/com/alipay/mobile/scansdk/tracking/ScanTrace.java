/*
 * Records the timing of the main scan flow through a static facade over one TraceRecorder.
 * startTrace must come first: it replaces any earlier recorder and pushes a root entry.
 * beginSection and endSection then push and pop entries, writing start and end times to a timeline
 * and durations to a summary. finishTrace closes the trace and, when Logger.debug is on, logs
 * both. Calls made before startTrace are ignored.
 */
package com.alipay.mobile.scansdk.tracking;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.mobile.bqcscanservice.Logger;

import java.util.Stack;

/**
 * 扫码主流程打点记录
 *
 */
public class ScanTrace {
    public static final String TAG = "ScanTrace";

    private static TraceRecorder recorder;

    /**
     * 主流程记录开始
     */
    public static void startTrace() {
        recorder = new TraceRecorder();
        recorder.start();
    }


    /**
     * Sections may nest. Each one must be closed with endSection using the same bizName and
     * sectionName, in reverse order of opening, for its duration to reach the summary.
     */
    public static void beginSection(String bizName, String sectionName) {
        if (Logger.debug) {
            Logger.d(TAG, "beginScanTraceSection", ", bizName:", bizName, ", sectionName:", sectionName);
        }
        if (recorder != null) {
            recorder.beginSection(bizName, sectionName);
        }
    }

    public static void endSection(String bizName, String sectionName) {
        if (Logger.debug) {
            Logger.d(TAG, "endScanTraceSection", ", bizName:", bizName, ", sectionName:", sectionName);
        }
        if (recorder != null) {
            recorder.endSection(bizName, sectionName);
        }
    }

    public static void finishTrace() {
        if (recorder != null) {
            recorder.finish();
        }
    }

    /**
     * 添加额外信息，使用 key=value 的方式表示
     */
    public static void addAttribute(String key, String value) {
        if (recorder != null) {
            recorder.addAttribute(key, value);
        }
    }


    /**
     * class用来记录各个打点的关系
     */
    private static class TraceRecorder {

        private static final int STATE_ALL_START = 1;
        private static final int STATE_TRACE_FINISH = 2;
        private int state;
        /**
         * 记录每个打点的开始时间和结束时间
         */
        private StringBuilder timeline;
        /**
         * 记录的一些总结信息，将会把所有打点的耗时记录下来
         */
        private StringBuilder summary;
        /**
         * Unlike the other builders, this one is created with the recorder, so addAttribute works
         * before start and after finish, joining entries as key=value^.
         */
        private StringBuilder extras = new StringBuilder();

        private Stack<TraceEntry> stack;

        void start() {
            state = STATE_ALL_START;
            long startTime = SystemClock.elapsedRealtime();
            timeline = new StringBuilder(100);
            timeline.append("start=").append(startTime).append("###");
            summary = new StringBuilder(100);
            stack = new Stack<>();
            TraceEntry entry = new TraceEntry();
            entry.isSection = true;
            entry.startTime = startTime;
            stack.push(entry);
        }

        /**
         * Ignored once finish has run, because state is then STATE_TRACE_FINISH, until startTrace
         * builds a new recorder.
         */
        void beginSection(String bizName, String sectionName) {
            if (state == STATE_ALL_START
                    && timeline != null
                    && stack != null) {
                long startTime = SystemClock.elapsedRealtime();
                timeline.append("[")
                        .append(bizName)
                        .append("_")
                        .append(sectionName)
                        .append("=")
                        .append(startTime)
                        .append("###");
                TraceEntry entry = new TraceEntry();
                entry.bizName = bizName;
                entry.sectionName = sectionName;
                entry.isSection = true;
                entry.startTime = startTime;
                stack.push(entry);
            }
        }

        void endSection(String bizName, String sectionName) {
            if (state == STATE_ALL_START
                    && timeline != null
                    && stack != null
                    && !stack.empty()
                    && summary != null) {
                long endTime = SystemClock.elapsedRealtime();
                timeline.append("]")
                        .append(bizName)
                        .append("_")
                        .append(sectionName)
                        .append("=")
                        .append(endTime)
                        .append("###");
                // The top entry is popped even when the names differ, so a mismatched end drops
                // that section's duration and unwinds one level. For example, begin a_b then end
                // c_d leaves only the root, so total is still reported.
                TraceEntry entry = stack.pop();
                if (TextUtils.equals(entry.bizName, bizName)
                        && TextUtils.equals(entry.sectionName, sectionName)
                        && endTime >= entry.startTime) {
                    summary.append(bizName)
                            .append("_")
                            .append(sectionName)
                            .append("=")
                            .append(endTime - entry.startTime)
                            .append("###");
                }
            }
        }


        /**
         * Total is appended only when the root alone is left on the stack, that is, when every
         * section was ended. For example, start at 1000, a_b from 1010 to 1050 and finish at 1100
         * give the timeline start=1000###[a_b=1010###]a_b=1050###end=1100 and the summary
         * a_b=40###total=100. After such a balanced finish the stack is empty, so a second call
         * does nothing.
         */
        void finish() {
            state = STATE_TRACE_FINISH;
            boolean total = false;
            if (timeline != null && stack != null && !stack.empty() && summary != null) {
                long endTime = SystemClock.elapsedRealtime();
                timeline.append("end=").append(endTime);
                if (stack.size() == 1) {
                    TraceEntry startEntry = stack.pop();
                    if (startEntry.bizName == null && startEntry.sectionName == null) {
                        summary.append("total").append("=").append(endTime - startEntry.startTime);
                        total = true;
                    }
                }
                printTrace(total);
            }

        }

        /**
         * Nothing is output without Logger.debug, and the summary is printed only when total was
         * computed.
         */
        private void printTrace(boolean total) {
            if (Logger.debug) {
                Logger.d(TAG, timeline);
                if (total) {
                    Logger.d(TAG, summary.toString());
                }
            }
        }

        public void addAttribute(String key, String value) {
            extras.append(key)
                    .append("=")
                    .append(value)
                    .append("^");
        }

    }


    /**
     * The root entry made by start has null names, which is how finish tells it apart from real
     * sections.
     */
    static private class TraceEntry {
        String bizName;
        String sectionName;

        long startTime;
        boolean isSection;
    }

}
