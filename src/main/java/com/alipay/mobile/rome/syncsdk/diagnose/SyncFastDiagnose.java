/*
 * Keeps one pending diagnostic record per trace id in a static ConcurrentHashMap, fills in its
 * fields while a sync message moves through the SDK, and hands it to MonitorInfoUtil.record when
 * it is reported. Records are created by addTraceIdAndType. They are found either by trace id (the
 * map key, also stored as param2) or by the thread id stored in them. They are reported directly
 * by doMonitor and doMonitorByThreadId, or through the checkDoMonitor paths once both the dispatch
 * flag and the ack flag are set. Each reporting path removes the record from the map. Most methods
 * return at once when SyncConfigStrategy.isNoNeedRecordLog() is true, so nothing is stored or
 * reported then.
 */
package com.alipay.mobile.rome.syncsdk.diagnose;

import android.text.TextUtils;

import com.alipay.mobile.common.netsdkextdependapi.monitorinfo.MonitorInfoUtil;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

public class SyncFastDiagnose {
    /**
     * Shared by every caller thread, and a ConcurrentHashMap, so the thread-id scans can iterate
     * while other threads add or remove entries without a ConcurrentModificationException.
     */
    private static final ConcurrentHashMap<String,DiagnoseModel> itemMap = new ConcurrentHashMap<String, DiagnoseModel>();

    public static final String TRACE_ID_KEY = "TRACEID";

    //===============================subType 可能的值===============================
    public static final String PARAM_APPEND_INFO = "info"; //附加信息
    public static final String SUB_TYPE_UP = "up";
    public static final String SUB_TYPE_DOWN = "down";
    public static final String SUB_TYPE_STATISTIC = "statistic";
    public static final String SUB_TYPE_CMD = "cmd";
    public static final String SUB_TYPE_DISPATCH = "disp";
    //特殊事件同步
    public static final String SUB_TYPE_EVENT = "event";


    //===============================param1 可能的值=================================
    public static final String PARAM2_DISPATCH_OK      = "success";
    public static final String PARAM2_SHORT_LINK       = "short";
    public static final String PARAM2_FOREGROUND       = "foreground";
    public static final String PARAM2_BACKGROUND       = "background";
    public final static String PARAM2_EVENT_EXP        = "event_exp";
    public final static String PARAM2_GESTURE          = "gesture";



    //===============================param3 可能的值=================================
    public static final String PARAM3_ACK_SUCCESS       = "ack";
    public static final String PARAM3_BIZ_NOT_EXISTED   = "bizNotExisted";
    public static final String PARAM3_BIZ_DISPATCHING   = "bizDispatching";
    public static final String PARAM3_NO_SYNC_PACKET    = "noSyncPacket";  //没解到sync包
    public static final String PARAM3_EXCEED_PACKET_SIZE = "exceedPacketSize"; //超过限定的数目
    public static final String PARAM3_UNKNOWN_BIZ_CODE  = "unknownCode";
    public static final String PARAM3_UNKNOWN_BIZ       = "unknownBiz";
    public static final String PARAM3_TACKLE_ERROR = "tackleError";
    public static final String PARAM3_DISPATCH_FAIL     = "fail";
    public static final String PARAM3_SEND_NUM_ERROR    = "sendNumError";
    public static final String PARAM3_SYNC_TO_PUSH_ERROR = "sync2pushError";
    public static final String PARAM3_CMD_EXISTED  = "cmdExisted";
    public static final String PARAM3_OBJECT_NULL   = "msgOrCmdNull";
    public static final String PARAM3_HANDLED_FAIL = "handleFailed";
    public static final String PARAM3_UNKNOWN_EXCEPTION = "unknownException";
    public static final String PARAM3_NO_LONGLINK_CALLBACK = "longlinkCallback_null";
    public final static String PARAM3_NO_DATA           = "noData";
    public final static String PARAM3_NO_NEED_DISPATCH  = "noNeedDispatch";
    public final static String PARAM3_NO_CALLBACK      = "noRegisterCallback";
    public static final String  PARAM3_ID_NOT_MATCH         = "principalIdNotMatch"; //userID/currentUserId不匹配场景
    public static final String PARAM3_NOT_CURRENT_APP       = "notCurrentApp";
    public static final String PARAM3_EMPTY_ID  = "nullPrincipalId";
    public static final String PARAM3_PB_ENCODE_ERROR = "pbEncodeError";
    public static final String PARAM3_PB_DECODE_ERROR = "pbDataError";
    public static final String PARAM3_DATA_ERROR = "dataError";
    public static final String PARAM3_EMPTY_SEND_DATA = "emptySendData";
    public static final String PARAM3_DISPATCHED = "dispatched";
    //Special Event Sync 场景
    public static final String PARAM3_DB_QUERY_EXP = "dbQueryExp";
    public static final String PARAM3_DB_INSERT_EXP = "dbInsertExp";

    public final static String PARAM2_LOGIN            = "login";
    public final static String PARAM2_LOGOUT           = "logout";
    public final static String PARAM2_CLEAR_ACCOUNT    = "clear";


    //==============================================================================
    public static String buildTraceId(long tid,String userId){
        return userId + "_"+tid;
    }

    public static String buildTraceId(String tid,String userId){
        return userId + "_"+tid;
    }

    /**
     * Passes false, which marks the new record as already dispatched, so a later ack alone
     * completes it.
     */
    public static void addTraceIdAndType(String traceId, String sysUserId) {
        addTraceIdAndType(traceId, sysUserId, false);
    }

    /**
     * Starts a record bound to the calling thread, with the user id in param1 and the trace id in
     * param2. param2 must match the map key, because removeAndMonitor looks records up by param2.
     */
    public static void addTraceIdAndType(String traceId, String sysUserId,boolean dispatchedFlag) {
        if(SyncConfigStrategy.isNoNeedRecordLog())
            return;

        //paramete
        if(TextUtils.isEmpty(traceId))
            return;
        //create
        DiagnoseModel model = new DiagnoseModel();
        model.setParam1(sysUserId);
        model.setParam2(traceId);
        model.setSubType("SYNC");
        model.threadId=Thread.currentThread().getId();
        // The flag is inverted. Passing true leaves dispatched false, so the dispatch and the ack
        // must both be signalled before applyFlagAndMonitor reports. Passing false means only the
        // ack is still awaited.
        model.dispatched = !dispatchedFlag;
        // Replaces any earlier record under the same trace id, and the fields of that earlier
        // record are lost.
        itemMap.put(traceId, model);
    }

    public static void addParam3(String traceId, String str){
        if(SyncConfigStrategy.isNoNeedRecordLog())
            return;
        //paramete
        if(TextUtils.isEmpty(traceId))
            return;
        DiagnoseModel model = itemMap.get(traceId);
        if(model==null){
            model = new DiagnoseModel();
            model.setParam2(traceId);
            model.setSubType("SYNC");
            model.threadId=Thread.currentThread().getId();
        }
        // Overwrites param3 rather than appending to it, and stores empty or null values as given.
        model.setParam3(str);
    }

    public static void addExtParamByTraceId(String traceId, String key, String value){
        if(SyncConfigStrategy.isNoNeedRecordLog())
            return;
        if(TextUtils.isEmpty(traceId))
            return;
        DiagnoseModel model = itemMap.get(traceId);
        if(model == null) {
            model = new DiagnoseModel();
            model.setSubType("SYNC");
        }
        model.addExtParam(key, value);
        // Rebinds the record to the calling thread, so later ByThreadId calls made from this
        // thread find it.
        model.threadId=Thread.currentThread().getId();
    }

    /**
     * Returns param2 of the first record bound to the current thread, or null if no record is
     * bound to it. ConcurrentHashMap iteration order is not defined, so when several records share
     * one thread, which one is returned is not fixed.
     */
    public static String getTraceIdByTreadId(){
        if(SyncConfigStrategy.isNoNeedRecordLog())
            return null;
        Iterator<Entry<String, DiagnoseModel>> iterator = itemMap.entrySet().iterator();
        while(iterator.hasNext()){
            Entry<String, DiagnoseModel> entry = iterator.next();
            DiagnoseModel model = entry.getValue();
            if(model!=null && Thread.currentThread().getId() == model.threadId){
                return model.getParam2();
            }
        }
        return null;
    }

    public static void addParam3ByThreadId(String value){
        addParamByThreadId(value, null, null);
    }

    /**
     * Finds the record by scanning param2 values instead of looking up the key. Only the first
     * match is touched, and an empty value still ends the scan while leaving param3 unchanged.
     */
    public static void addParam3ByTraceIdCheck(String traceId, String value){
        if(SyncConfigStrategy.isNoNeedRecordLog())
            return;
        if(TextUtils.isEmpty(traceId))
            return;
        // matched against param2 of each model
        Iterator<Entry<String, DiagnoseModel>> iterator = itemMap.entrySet().iterator();
        while(iterator.hasNext()){
            Entry<String, DiagnoseModel> entry = iterator.next();
            DiagnoseModel model = entry.getValue();
            if(model!=null && traceId.equals(model.getParam2())){
                if(!TextUtils.isEmpty(value))
                    model.setParam3(value);
                break;
            }
        }

    }

    /**
     * Updates only the first record bound to the current thread. An empty param3 or an empty
     * extKey skips that part of the update, and extValue may be null.
     */
    public static void addParamByThreadId(String param3, String extKey, String extValue){
        if(SyncConfigStrategy.isNoNeedRecordLog())
            return;
        //append
        Iterator<Entry<String, DiagnoseModel>> iterator = itemMap.entrySet().iterator();
        while(iterator.hasNext()){
            Entry<String, DiagnoseModel> entry = iterator.next();
            DiagnoseModel model = entry.getValue();
            if(model!=null && Thread.currentThread().getId() == model.threadId){
                if(!TextUtils.isEmpty(param3))
                    model.setParam3(param3);
                if(!TextUtils.isEmpty(extKey))
                    model.addExtParam(extKey,extValue);
                break;
            }
        }
    }

    public static void addExtParamByThreadId(String extKey, String extValue){
        addParamByThreadId(null, extKey, extValue);
    }

    /**
     * flag is FLAG_DISPATCHED or FLAG_ACKED. param3 is written before the flag is applied, so it
     * is included if this call completes the record.
     */
    public static void checkDoMonitor(int flag, String traceId, String param3, String extKey, String extValue){
        if(SyncConfigStrategy.isNoNeedRecordLog())
            return;
        if(TextUtils.isEmpty(traceId))
            return;
        DiagnoseModel model = itemMap.get(traceId);
        if(model==null){
            model = new DiagnoseModel();
            model.setSubType("SYNC");
            model.setParam1(SUB_TYPE_DOWN);
            model.setParam2(traceId);
            model.dispatched = true;
            model.ackSended = true;
        }
        if(!TextUtils.isEmpty(param3))
            model.setParam3(param3);
        applyFlagAndMonitor(flag, model, extKey, extValue);
    }

    // records the model once both dispatch and ack have been seen
    private static void applyFlagAndMonitor(int flag, DiagnoseModel model, String extKey, String extValue) {
        if(model == null)
            return;
        if(flag == FLAG_DISPATCHED){
            if(model.ackSended){
                removeAndMonitor(model.getParam2());
                return;
            }else{
                model.dispatched= true;
                if(!TextUtils.isEmpty(extKey))
                    model.addExtParam(extKey,extValue);
            }
        }
        if(flag == FLAG_ACKED){
            if(model.dispatched){
                removeAndMonitor(model.getParam2());
                return;
            }else{
                model.ackSended = true;
                if(!TextUtils.isEmpty(extKey))
                    model.addExtParam(extKey,extValue);
            }
        }
    }

    /**
     * Sets dispatched directly, not inverted as in addTraceIdAndType, and never triggers a report
     * even if the ack was already seen. traceId must not be null, because ConcurrentHashMap.get
     * rejects null keys.
     */
    public static void setDispatchedFlag(String traceId, boolean dispatchedFlag){
        if(SyncConfigStrategy.isNoNeedRecordLog())
            return;
        DiagnoseModel model = itemMap.get(traceId);
        if(model == null)
            return;
        model.dispatched = dispatchedFlag;
    }

    /**
     * The flag values accepted by checkDoMonitor and checkDoMonitorByThreadId.
     */
    public static final int FLAG_DISPATCHED = 0;
    public static final int FLAG_ACKED = 1;
    /**
     * Applies the flag to the first record bound to the current thread only. Records on other
     * threads, and further records on this thread, are left alone.
     */
    public static void checkDoMonitorByThreadId(int flag, String param3, String extKey, String extValue){
        if(SyncConfigStrategy.isNoNeedRecordLog())
            return;
        Iterator<Entry<String, DiagnoseModel>> iterator = itemMap.entrySet().iterator();
        while(iterator.hasNext()){
            Entry<String, DiagnoseModel> entry = iterator.next();
            DiagnoseModel model = entry.getValue();
            if(model!=null && Thread.currentThread().getId() == model.threadId){
                if(!TextUtils.isEmpty(param3))
                    model.setParam3(param3);
                applyFlagAndMonitor(flag, model, extKey, extValue);
                break;
            }
        }
    }

    public static void doMonitorByThreadId(){
        doMonitorByThreadId(null, null, null);
    }

    /**
     * Reports the first record bound to the current thread no matter how its dispatch and ack
     * flags are set, then removes it from the map.
     */
    public static void doMonitorByThreadId(String param3, String extKey, String extValue){
        if(SyncConfigStrategy.isNoNeedRecordLog())
            return;
        if(itemMap.isEmpty()){
            LogUtils.i("SyncFastDiagnose", "[doMonitorByThreadId] itemMap is empty.");
            return;
        }
        Iterator<Entry<String, DiagnoseModel>> iterator = itemMap.entrySet().iterator();
        // Because of the break below, this list holds at most one key. Removal waits until the
        // scan has finished.
        List<String> keys = new ArrayList<String>(itemMap.size());
        while(iterator.hasNext()){
            Entry<String, DiagnoseModel> entry = iterator.next();
            DiagnoseModel model = entry.getValue();
            if(model!=null && Thread.currentThread().getId() == model.threadId){
                model.setBizType("network");
                if(!TextUtils.isEmpty(param3))
                    model.setParam3(param3);
                if(!TextUtils.isEmpty(extKey))
                    model.addExtParam(extKey,extValue);
                LogUtils.d("SyncFastDiagnose", model.toString());
                MonitorInfoUtil.record(model);
                keys.add(entry.getKey());
                break;
            }
        }
        if(keys.isEmpty())
            return;
        try{
            Iterator<String> keyIterator = keys.iterator();
            while(keyIterator.hasNext()){
                String key = keyIterator.next();
                itemMap.remove(key);
            }
            keys.clear();
        }catch (Throwable e) {
            LogUtils.e("SyncFastDiagnose", "[doMonitorByThreadId] ");
        }
    }

    /**
     * Map removal happens once per key. If two threads complete the same trace, only the one that
     * obtains the record sends it to MonitorInfoUtil.
     */
    private static void removeAndMonitor(String traceId) {
        if(SyncConfigStrategy.isNoNeedRecordLog())
            return;
        DiagnoseModel model = itemMap.remove(traceId);
        if(model==null)
            return;
        model.setBizType("network");
        MonitorInfoUtil.record(model);
    }

    public static void doMonitor(String param1, String traceId, String param3){
        doMonitor(param1, traceId, param3, null, null);
    }

    /**
     * Reports at once without checking the flags. param1, param2 and subType are always
     * overwritten, while an empty param3 or extKey keeps what the record already had. Only a null
     * traceId is rejected, and an empty one is still reported.
     */
    public static void doMonitor(String param1, String traceId, String param3, String extKey, String extValue){
        if(SyncConfigStrategy.isNoNeedRecordLog())
            return;
        if(traceId==null) {
            LogUtils.e("SyncFastDiagnose", String.format("doMonitor: can't perform, because of traceId(param2) is null, " +
                    "with(param1[%s], param3[%s], key[%s], value[%s])", param1, param3, extKey, extValue));
            return;
        }
        // Removing the record before it is recorded stops the thread-id and flag paths from
        // reporting the same record again. A missing record is replaced by a fresh, empty one.
        DiagnoseModel model = itemMap.remove(traceId);
        if(model==null)
            model = new DiagnoseModel();

        model.setBizType("network");
        model.setSubType("SYNC");
        model.setParam1(param1);
        model.setParam2(traceId);
        if(!TextUtils.isEmpty(param3))
            model.setParam3(param3);

        if(!TextUtils.isEmpty(extKey))
            model.addExtParam(extKey,extValue);

        MonitorInfoUtil.record(model);
    }



}
