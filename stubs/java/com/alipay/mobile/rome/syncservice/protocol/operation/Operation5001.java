package com.alipay.mobile.rome.syncservice.protocol.operation;

import com.alipay.mobile.rome.syncservice.sync.model.SyncRecord;

import java.util.List;

import org.json.JSONArray;

/** Stands in for the sync SDK's 5001 operation (not in the tree): reports stored records to the server. */
public class Operation5001 extends Operation {
    private int hasNextPage;
    private List<SyncRecord> records;

    public void sendRecords(int hasNextPage, List<SyncRecord> records) {
        this.hasNextPage = hasNextPage;
        this.records = records;
        send();
    }

    @Override
    public byte[] buildRequest() {
        JSONArray list = new JSONArray();
        if (records != null) {
            for (SyncRecord record : records) {
                list.put(json("id", record.id, "bizType", record.bizType, "syncKey", record.syncKey));
            }
        }
        return sendJson(json("hasNextPage", hasNextPage, "records", list));
    }

    @Override
    protected int getOpCode() {
        return 5001;
    }
}
