/*
 * Counts storage reads, writes and their failures per business key in three buckets (SP, file and
 * ORM), records calls whose spend time passes a threshold, and sends both as AntEvent log events.
 * A single lazily built instance reads its settings once, from a JSON config value, and stays
 * inert unless that config sets status to true. Callers feed it through incrementAndGet and
 * methodInvokeTimeEvent, can poll canReport to learn whether a volume or time threshold has been
 * met, and call report to send and reset. The three counter maps each have their own lock, and the
 * timeout map has a separate one, so writers and the reset never interleave on the same map.
 */
package com.alipay.android.phone.mobilesdk.storage;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.antevent.AntEvent;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class UniformStorageStatisManager {

    private static final String TAG = "UniformStorageStatisManager";

    /**
     * Config key whose value is a JSON object read by initConfigParam; an absent or empty value
     * leaves every default in place.
     */
    private static final String UNIFORMSTORAGE_SWITCH = "uniformstorage_switch";

    /**
     * Values for incrementType; any other value still creates the counter entry for the key but
     * increments nothing.
     */
    public static final int OPERATION_TYPE_READ  = 0;
    public static final int OPERATION_TYPE_READ_FAIL  = 1;
    public static final int OPERATION_TYPE_WRITE  = 2;
    public static final int OPERATION_TYPE_WRITE_FAIL  = 3;

    /**
     * Values for the type argument of incrementAndGet; they pick the counter map and the key
     * suffix, and any other value touches no map.
     */
    public static final int TYPE_SP = 0;
    public static final int TYPE_FILE = 1;
    public static final int TYPE_ORM = 2;

    /**
     * methodInvokeTimeOut guards methodTimeoutParamMap and the plain ArrayLists inside it; each of
     * the other three locks guards one counter map across increments and clearing.
     */
    private Object methodInvokeTimeOut = new Object();
    private Object fileInvokeLock = new Object();
    private Object spInvokeLock = new Object();
    private Object ormInvokeLock = new Object();

    /**
     * While false, report, canReport, incrementAndGet and methodInvokeTimeEvent all return at
     * once; only initConfigParam sets it.
     */
    private boolean status = false;
    /**
     * Compared in canReport against the summed SP and file reads plus writes; orm_num is the
     * matching limit for the ORM map.
     */
    private long kv_num = 250;
    private long orm_num = 100;
    /**
     * Milliseconds that may pass since the last report before canReport returns true regardless of
     * counts; config supplies it in minutes.
     */
    private long max_time = TimeUnit.MINUTES.toMillis(30);
    /**
     * A call is recorded only when its spendTime is strictly greater than this value.
     */
    private long exception_time = 100;
    /**
     * Starts at construction time, so the time-based trigger first fires max_time after the
     * instance is created.
     */
    private long lastReportTime = SystemClock.elapsedRealtime();
    /**
     * Maps "bizType:className:methodName:methodParamNum" to every slow call recorded under that
     * key since the last report.
     */
    private Map<String, List<UniformStorageMethodTimeoutParam>> methodTimeoutParamMap = new ConcurrentHashMap<>();
    /**
     * Keys are bizType plus "_sp", "_file" or "_orm", so one business can hold an entry in each
     * map.
     */
    private Map<String, UniformStorageInvokeParam> invokeParamSpMap = new ConcurrentHashMap<>();
    private Map<String, UniformStorageInvokeParam> invokeParamFileMap = new ConcurrentHashMap<>();
    private Map<String, UniformStorageInvokeParam> invokeParamOrmMap = new ConcurrentHashMap<>();
    private TaskScheduleService taskScheduleService;
    private ThreadPoolExecutor threadPoolExecutor;
    private volatile static UniformStorageStatisManager instance;

    /**
     * Needs TaskScheduleService to be registered when the first getInstance call runs, since the
     * executor is taken from it at once; config is read last and never again.
     */
    private UniformStorageStatisManager() {
        taskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(
                        TaskScheduleService.class.getName());
        threadPoolExecutor = taskScheduleService.acquireExecutor(
                TaskScheduleService.ScheduleType.NORMAL);

        initConfigParam();
    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to threads
     * that skip the synchronized block.
     */
    public static UniformStorageStatisManager getInstance() {
        if (instance == null) {
            synchronized (UniformStorageStatisManager.class) {
                if (instance == null) {
                    instance = new UniformStorageStatisManager();
                }
            }
        }
        return instance;
    }

    /**
     * Sends the counter event, clears the counters, then sends and clears the slow-call data under
     * its lock, and only then restarts the time window.
     */
    public void report() {

        if (!status) {
            return;
        }

        // sampling: only report when the current uptime is a multiple of 100 ms
        long curTime = SystemClock.elapsedRealtime();
        // With curTime 12300 the report goes ahead; with 12301 it returns with nothing sent or
        // cleared, so counts keep growing until a later call lands on a multiple.
        boolean sampleFlag = curTime  % 100 == 0;
        if (!sampleFlag) {
            LoggerFactory.getTraceLogger().info(TAG, "!sampleFlag, curTime=" + curTime);
            return;
        }
        reportSampleLog();
        clearMap();

        synchronized (methodInvokeTimeOut) {
            reportTimeoutMethod();
            methodTimeoutParamMap.clear();
        }

        // canReport measures its max_time window from here.
        lastReportTime = SystemClock.elapsedRealtime();
    }

    /**
     * Fail counters are left out of the totals. For example, with kv_num 250, 200 SP plus 60 file
     * operations give 260 and return true even if the ORM map is empty.
     */
    public boolean canReport() {

        if (!status) {
            LoggerFactory.getTraceLogger().info(TAG, "canReport, status=" + status);
            return false;
        }

        long sp_and_file_totalNum = getSpTotalNum() + getFileTotalNum();
        long orm_totalNum = getOrmTotalNum();

        boolean lastResultFlag = SystemClock.elapsedRealtime() - lastReportTime >= max_time;
        if (sp_and_file_totalNum >= kv_num || orm_totalNum >= orm_num || lastResultFlag) {
            return true;
        }

        return false;
    }

    /**
     * Each fillBehavorParam call ends its entry with a comma, so the joined detail normally ends
     * with one, and it is trimmed here. All three maps empty give an empty detail.
     */
    private void reportSampleLog() {
        UniformStorageBehavorParam spBehavorParam = getSpBehavorParam();
        UniformStorageBehavorParam fileBehavorParam = getFileBehavorParam();
        UniformStorageBehavorParam ormBehavorParam = getOrmBehavorParam();

        String detail = spBehavorParam.stringBuilder.toString()
                + fileBehavorParam.stringBuilder.toString()
                + ormBehavorParam.stringBuilder.toString();
        if (detail.endsWith(",")) {
            detail = detail.substring(0, detail.length() - 1);
        }

        AntEvent.Builder behavorBuilder = new AntEvent.Builder();
        behavorBuilder.setEventID("1010148");
        behavorBuilder.setBizType("framework-base-service");
        behavorBuilder.setLoggerLevel(2);
        // Both fields are always sent as empty strings.
        behavorBuilder.addExtParam("source_appid", "");
        behavorBuilder.addExtParam("referer_url", "");
        behavorBuilder.addExtParam("s_r", String.valueOf(spBehavorParam.sp_read_total));
        behavorBuilder.addExtParam("s_rf", String.valueOf(spBehavorParam.sp_read_fail_total));
        behavorBuilder.addExtParam("s_w", String.valueOf(spBehavorParam.sp_write_total));
        behavorBuilder.addExtParam("s_wf", String.valueOf(spBehavorParam.sp_write_fail_total));

        behavorBuilder.addExtParam("f_r", String.valueOf(fileBehavorParam.file_read_total));
        behavorBuilder.addExtParam("f_rf", String.valueOf(fileBehavorParam.file_read_fail_total));
        behavorBuilder.addExtParam("f_w", String.valueOf(fileBehavorParam.file_write_total));
        behavorBuilder.addExtParam("f_wf", String.valueOf(fileBehavorParam.file_write_fail_total));

        behavorBuilder.addExtParam("o_r", String.valueOf(ormBehavorParam.orm_query_total));
        behavorBuilder.addExtParam("o_rf", String.valueOf(ormBehavorParam.orm_query_fail_total));
        behavorBuilder.addExtParam("o_w", String.valueOf(ormBehavorParam.orm_update_total));
        behavorBuilder.addExtParam("o_wf", String.valueOf(ormBehavorParam.orm_update_fail_total));

        behavorBuilder.addExtParam("detail", detail);

        AntEvent antEvent = behavorBuilder.build();
        antEvent.send();

    }

    /**
     * Sent on every report that passes sampling, with an empty detail when no slow call was
     * recorded.
     */
    private void reportTimeoutMethod() {

        String detail = getTimeOutMethodDetail();

        AntEvent.Builder behavorBuilder = new AntEvent.Builder();
        behavorBuilder.setEventID("1010149");
        behavorBuilder.setBizType("framework-base-service");
        behavorBuilder.setLoggerLevel(2);
        behavorBuilder.addExtParam("source_appid", "");
        behavorBuilder.addExtParam("referer_url", "");

        behavorBuilder.addExtParam("detail", detail);

        AntEvent antEvent = behavorBuilder.build();
        antEvent.send();

    }

    /**
     * Builds "key@t1#t2,key2@t3", e.g. two calls of 150 and 220 under one key give "key@150#220".
     * Any Throwable is logged, and whatever had been built so far is returned.
     */
    private String getTimeOutMethodDetail() {

        if (methodTimeoutParamMap.isEmpty()) {
            return "";
        }

        StringBuilder timeOutMethodStringBuilder = new StringBuilder();
        try {
            for (Map.Entry<String, List<UniformStorageMethodTimeoutParam>> entry: methodTimeoutParamMap.entrySet()) {
                if (entry != null) {

                    String key = entry.getKey();
                    List<UniformStorageMethodTimeoutParam> value = entry.getValue();

                    Iterator<UniformStorageMethodTimeoutParam> iterator = value.iterator();

                    timeOutMethodStringBuilder.append(key).append("@");
                    StringBuilder timeSb = new StringBuilder();
                    while (iterator.hasNext()) {
                        UniformStorageMethodTimeoutParam param = iterator.next();
                        if (param != null) {
                            timeSb.append(param.spendTime).append("#");
                        }

                    }

                    // If every param in a list was null, timeSb stays empty and the key is written
                    // as "key@" with no times.
                    if (timeSb.toString().endsWith("#")) {
                        timeOutMethodStringBuilder.append(timeSb.substring(0, timeSb.length() - 1));
                    }

                    timeOutMethodStringBuilder.append(",");

                }
            }

            if (timeOutMethodStringBuilder.toString().endsWith(",")) {
                timeOutMethodStringBuilder.setLength(timeOutMethodStringBuilder.length() - 1);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "getTimeOutMethodDetail, error=" + e);
        }

        return timeOutMethodStringBuilder.toString();
    }

    /**
     * Each map is cleared while holding the same lock incrementAndGet takes, so an increment never
     * lands halfway through a clear.
     */
    private void clearMap() {
        synchronized (spInvokeLock) {
            invokeParamSpMap.clear();
        }

        synchronized (fileInvokeLock) {
            invokeParamFileMap.clear();
        }

        synchronized (ormInvokeLock) {
            invokeParamOrmMap.clear();
        }
    }

    /**
     * Filtering happens on the caller's thread; only calls that pass are handed to the executor,
     * so the caller never waits on the timeout lock.
     */
    public void methodInvokeTimeEvent(final UniformStorageMethodTimeoutParam param) {

        if (!status) {
            return;
        }

        // With exception_time 100, a spendTime of 100 is dropped and 101 is kept.
        if (param.spendTime <= exception_time) {
            return;
        }

        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                addMethodInvokeTime(param);
            }
        });

    }

    private void addMethodInvokeTime(UniformStorageMethodTimeoutParam param) {

        synchronized (methodInvokeTimeOut) {
            // Parameter count is part of the key, so overloads of one method are listed
            // separately.
            String key = param.bizType + ":" + param.className + ":" + param.methodName + ":" + param.methodParamNum;
            List<UniformStorageMethodTimeoutParam> list = methodTimeoutParamMap.get(key);
            if (list == null) {
                list = new ArrayList<>();
                methodTimeoutParamMap.put(key, list);
            }
            list.add(param);
        }
    }

    /**
     * The map is chosen by type and the key gets the matching suffix. Exceptions are caught and
     * logged, and the elapsed-time trace is written on every call that passes the status check.
     */
    public void incrementAndGet(String bizType, int type, int incrementType) {

        if (!status) {
            return;
        }

        long startTime = System.currentTimeMillis();
        try {

            if (type == TYPE_SP) {
                synchronized (spInvokeLock) {
                    String key = bizType + "_sp";
                    incrementAndGetCommon(invokeParamSpMap, key, incrementType);
                }
            } else if (type == TYPE_FILE){

                synchronized (fileInvokeLock) {
                    String key = bizType + "_file";
                    incrementAndGetCommon(invokeParamFileMap, key, incrementType);
                }

            } else if (type == TYPE_ORM) {

                synchronized (ormInvokeLock) {
                    String key = bizType + "_orm";
                    incrementAndGetCommon(invokeParamOrmMap, key, incrementType);
                }

            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "incrementAndGet, th=" + th);
        }

        LoggerFactory.getTraceLogger().info(TAG, "bizType=" + bizType + ","
                + "type=" + type + ","
                + "flag=" + incrementType + ","
                + "spendtime=" + (System.currentTimeMillis() - startTime));

    }

    /**
     * The get-then-put is not atomic by itself; it relies on the caller holding the lock for this
     * map, so two threads cannot create duplicate entries for one key.
     */
    private void incrementAndGetCommon(Map<String, UniformStorageInvokeParam> invokeParamMap, String key, int incrementType)  {

        UniformStorageInvokeParam invokeParam = invokeParamMap.get(key);
        if (invokeParam == null) {
            invokeParam = new UniformStorageInvokeParam(key);
            invokeParamMap.put(key, invokeParam);
        }

        // An unknown incrementType leaves a zeroed entry, which later shows up in the detail
        // string with all counts at 0.
        if (incrementType == OPERATION_TYPE_READ) {
            invokeParam.read.incrementAndGet();
        } else if (incrementType == OPERATION_TYPE_READ_FAIL) {
            invokeParam.readFail.incrementAndGet();
        } else if (incrementType == OPERATION_TYPE_WRITE) {
            invokeParam.write.incrementAndGet();
        } else if (incrementType == OPERATION_TYPE_WRITE_FAIL) {
            invokeParam.writeFail.incrementAndGet();
        }

    }

    /**
     * On any error, an empty aggregate is returned, so the event is still sent with zero totals
     * and no SP detail.
     */
    private UniformStorageBehavorParam getSpBehavorParam() {

        UniformStorageBehavorParam behavorParam = new UniformStorageBehavorParam();
        try {
            behavorParam = getBehavorParam(invokeParamSpMap, TYPE_SP);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "getSpBehavorParam, error=" + e);
        }

        return behavorParam;
    }

    /**
     * Same fallback as the SP bucket: an error gives zero totals and no file detail.
     */
    private UniformStorageBehavorParam getFileBehavorParam() {

        UniformStorageBehavorParam behavorParam = new UniformStorageBehavorParam();
        try {
            behavorParam = getBehavorParam(invokeParamFileMap, TYPE_FILE);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "getFileBehavorParam, error=" + e);
        }

        return behavorParam;
    }

    /**
     * Same fallback again, for the ORM map.
     */
    private UniformStorageBehavorParam getOrmBehavorParam() {

        UniformStorageBehavorParam behavorParam = new UniformStorageBehavorParam();
        try {
            behavorParam = getBehavorParam(invokeParamOrmMap, TYPE_ORM);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "getOrmTotalNum, error=" + e);
        }

        return behavorParam;
    }

    /**
     * Reads each entry's four counters without taking the map's lock, then folds them into one
     * aggregate; type decides which totals receive them.
     */
    private UniformStorageBehavorParam getBehavorParam(Map<String, UniformStorageInvokeParam> invokeParamMap, int type) {
        UniformStorageBehavorParam behavorParam = new UniformStorageBehavorParam();

        for (Map.Entry<String, UniformStorageInvokeParam> entry: invokeParamMap.entrySet()) {
            UniformStorageInvokeParam value = entry.getValue();
            long read = value.read.get();
            long readFail = value.readFail.get();
            long write = value.write.get();
            long writeFail = value.writeFail.get();

            fillBehavorParam(behavorParam, entry.getKey(), type, read, readFail, write, writeFail);
        }

        return behavorParam;
    }

    /**
     * A key "pay_sp" with read 3, readFail 0, write 1 and writeFail 0 appends
     * "key##pay_sp@s_r##3@s_rf##0@s_w##1@s_wf##0,".
     */
    private void fillBehavorParam(UniformStorageBehavorParam behavorParam,
                                  String key, int type, long read, long readFail, long write, long writeFail) {

        // For an unknown type, no total changes, but the entry is still appended with the "s"
        // prefix.
        String logType = "s";
        if (type == TYPE_SP) {
            behavorParam.sp_read_total += read;
            behavorParam.sp_read_fail_total += readFail;
            behavorParam.sp_write_total += write;
            behavorParam.sp_write_fail_total += writeFail;
            logType = "s";
        } else if (type == TYPE_FILE) {
            behavorParam.file_read_total += read;
            behavorParam.file_read_fail_total += readFail;
            behavorParam.file_write_total += write;
            behavorParam.file_write_fail_total += writeFail;
            logType = "f";
        } else if (type == TYPE_ORM) {
            // For ORM, reads are reported as queries and writes as updates.
            behavorParam.orm_query_total += read;
            behavorParam.orm_query_fail_total += readFail;
            behavorParam.orm_update_total += write;
            behavorParam.orm_update_fail_total += writeFail;
            logType = "o";
        }

        String detail = "";
        detail = "key##" + key
                + "@" + logType + "_r##" + read
                + "@" + logType + "_rf##" + readFail
                + "@" + logType + "_w##" + write
                + "@" + logType + "_wf##" + writeFail;
        behavorParam.stringBuilder.append(detail).append(",");
    }

    /**
     * Errors yield 0, so canReport never throws; a failing map simply does not count toward a
     * threshold.
     */
    private long getSpTotalNum() {

        try {
            return getTotalNum(invokeParamSpMap);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "getSpTotalNum, error=" + e);
        }

        return 0L;
    }

    private long getFileTotalNum() {

        try {
            return getTotalNum(invokeParamFileMap);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "getFileTotalNum, error=" + e);
        }

        return 0L;
    }

    private long getOrmTotalNum() {

        try {
            return getTotalNum(invokeParamOrmMap);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "getOrmTotalNum, error=" + e);
        }

        return 0L;
    }

    /**
     * Only successful reads and writes are counted. An entry with read 5, readFail 2 and write 3
     * adds 8.
     */
    private long getTotalNum(Map<String, UniformStorageInvokeParam> invokeParamMap) {

        long totalNum = 0L;
        for(Map.Entry<String, UniformStorageInvokeParam> entry : invokeParamMap.entrySet()) {
            UniformStorageInvokeParam value = entry.getValue();
            totalNum += value.read.get();
            totalNum += value.write.get();
        }

        return totalNum;
    }

    /**
     * The JSONObject constructor is the only step here that can throw, so malformed JSON leaves
     * all defaults untouched. A missing "status" key gives false, and max_time arrives in minutes,
     * e.g. 10 becomes 600000 ms.
     */
    private void initConfigParam() {

        String configValue = getConfigValue(UNIFORMSTORAGE_SWITCH, "");
        LoggerFactory.getTraceLogger().info(TAG, "");
        if (TextUtils.isEmpty(configValue)) {
            return;
        }

        try {

            JSONObject jsonObject = new JSONObject(configValue);
            status = jsonObject.optBoolean("status");
            kv_num = jsonObject.optLong("kv_num", 250);
            orm_num = jsonObject.optLong("orm_num", 100);
            max_time = TimeUnit.MINUTES.toMillis(jsonObject.optLong("max_time", 30));
            exception_time = jsonObject.optLong("exception_time", 100);

        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "initConfigParam, error=" + e);
        }
    }

    /**
     * Falls back to defaultValue if the lookup throws.
     */
    private String getConfigValue(String key, String defaultValue) {
        String value = defaultValue;
        try {
            value = TianyanLoggingStatus.getConfigValueByKey(key, defaultValue);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "t.msg=" + t);
        }

        return value;
    }

    /**
     * Lets callers skip building a UniformStorageMethodTimeoutParam or other work while collection
     * is off.
     */
    public boolean isStatus() {
        return status;
    }

    /**
     * Per-key counters. Atomic increments allow the unlocked reads in getBehavorParam and
     * getTotalNum, and the bizType field holds the suffixed map key, not the bare business type.
     */
    static class UniformStorageInvokeParam {
        public String bizType;
        public AtomicLong read;
        public AtomicLong readFail;
        public AtomicLong write;
        public AtomicLong writeFail;

        public UniformStorageInvokeParam(String bizType) {
            this.bizType = bizType;
            read = new AtomicLong(0);
            readFail = new AtomicLong(0);
            write = new AtomicLong(0);
            writeFail = new AtomicLong(0);
        }
    }

    /**
     * One aggregate per map per report; only the four totals matching its storage type are filled.
     * stringBuilder holds the comma-ended per-key detail entries.
     */
    static class UniformStorageBehavorParam {
        public long sp_read_total;
        public long sp_write_total;
        public long sp_read_fail_total;
        public long sp_write_fail_total;

        public long file_read_total;
        public long file_write_total;
        public long file_read_fail_total;
        public long file_write_fail_total;

        public long orm_query_total;
        public long orm_update_total;
        public long orm_query_fail_total;
        public long orm_update_fail_total;

        public StringBuilder stringBuilder = new StringBuilder();
    }
}
