package com.alipay.mobile.rome.syncservice.protocol.operation;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncservice.sync.BizSyncKeyStore;
import com.alipay.mobile.rome.syncservice.sync.register.AppBizRegistry;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Stands in for the sync SDK's 3001 operation (not in the tree): the user id and the local sync key
 * of each biz registered for the main app.
 */
public class Operation3001 extends Operation {
    public byte[] buildData() {
        String appName = LongLinkAppInfo.getInstance().getMainAppName();
        String userId = LongLinkAppInfo.getInstance().getUserId();
        BizRegistry.getInstance(appName);
        AppBizRegistry registry = BizRegistry.getAppRegistry(appName);
        JSONObject keys = new JSONObject();
        try {
            for (String bizName : AppBizRegistry.getBizNames()) {
                keys.put(String.valueOf(registry.getBizType(bizName)),
                        BizSyncKeyStore.getInstance().getSyncKey(bizName, userId, appName));
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return json("userId", userId, "bizSyncKeys", keys).toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public byte[] buildRequest() {
        try {
            return sendJson(new JSONObject(new String(buildData(), StandardCharsets.UTF_8)));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected int getOpCode() {
        return 3001;
    }
}
