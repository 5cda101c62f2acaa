/*
 * Runs the sync service's idle-time work. It first lets RecordHelper do its idle processing. Then,
 * only when the record-count report switch is on, it reads the stored message-record count and
 * sends the record statistics through the fast-diagnose monitor once that count reaches the
 * configured minimum.
 */
package com.alipay.mobile.rome.syncservice.event;

import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.monitor.ReportFormatter;
import com.alipay.mobile.rome.syncservice.sync.storage.record.RecordHelper;
import com.alipay.mobile.rome.syncservice.sync.storage.record.RecordStore;

public class IdleTask implements Runnable {
    @Override
    public void run() {
        // This runs on every idle pass, before the switch check, so idle processing does not
        // depend on the report config.
        RecordHelper.getInstance().onIdle();

        /**
         * 消息记录数达到SyncReportRecordCount的时候，则触发监控
         */
        if(SyncConfigStrategy.isReportRecordCountSwitchOpened()){
            RecordStore recRecStore = RecordStore.getInstance(AppContextHelper.getApplicationContext());
            final long count = recRecStore.getRecordCount();
            LogUtils.d("IdleTask", "count=" + count + ", min report_record_count=" + SyncConfigStrategy.getReportRecordCount());
            // The comparison is inclusive. With a configured minimum of 500, a count of 500
            // reports and 499 does not. The count goes into the report as a string, next to the
            // formatted stats.
            if (count >= SyncConfigStrategy.getReportRecordCount()) {
                SyncFastDiagnose.doMonitor("statistic", Long.toString(count), ReportFormatter.format(recRecStore.getRecordStats()));
            }
        }
    }
}
