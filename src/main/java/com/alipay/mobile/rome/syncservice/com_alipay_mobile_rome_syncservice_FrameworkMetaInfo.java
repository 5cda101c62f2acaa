/*
 * Registers this bundle's framework components under its own app id: a non-lazy long-link sync
 * service, a broadcast receiver for account, foreground, uplink and config events, and a valve on
 * the client-started pipeline. initDescriptionsWithMap builds each description and files it
 * through insertDescription, which groups descriptions by app id in the map the caller supplies.
 */
package com.alipay.mobile.rome.syncservice;

import com.alipay.mobile.framework.MetaInfoCfg;
import com.alipay.mobile.framework.MicroDescription;
import com.alipay.mobile.framework.msg.BroadcastReceiverDescription;
import com.alipay.mobile.framework.pipeline.ValveDescription;
import com.alipay.mobile.framework.service.ServiceDescription;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class com_alipay_mobile_rome_syncservice_FrameworkMetaInfo extends MetaInfoCfg {
    
    /**
     * Appends to the list already stored for appId, creating and storing a new list on first use,
     * so repeated calls for one id accumulate in call order. A null appId or md is skipped.
     */
    private void insertDescription(Map<String, List<MicroDescription<?>>> map, String appId, MicroDescription<?> md) {
        if (appId == null || appId.length() < 0 || md == null) {
            return;
        }
        List<MicroDescription<?>> list = map.get(appId);
        if (list == null) {
            list = new ArrayList<MicroDescription<?>>();
            map.put(appId, list);
        }

        list.add(md);
    }
    
    /**
     * Each block has its own scope, so the same local name can be reused. All three descriptions
     * go to the same app id, in this order.
     */
    @Override
    public void initDescriptionsWithMap(Map<String, List<MicroDescription<?>>> mapList) {

        {
            ServiceDescription description1 =  new ServiceDescription();
            description1.setClassName("com.alipay.mobile.rome.syncservice.service.LongLinkSyncServiceImpl");
            description1.setInterfaceClass("com.alipay.mobile.rome.longlinkservice.LongLinkSyncService");
            description1.setLazy(false);
            insertDescription(mapList, "com-alipay-mobile-rome-syncservice", description1);
        }

        {
            BroadcastReceiverDescription description1 = new BroadcastReceiverDescription();
            description1.setClassName("com.alipay.mobile.rome.syncservice.event.LongLinkEventReceiver");
            // The receiver is registered for these nine message codes.
            description1.setMsgCode(new String[] { 
                    "com.alipay.mobile.framework.USERLEAVEHINT", 
                    "com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND",
                    "com.alipay.security.login", 
                    "com.alipay.security.logout",
                    "com.alipay.security.cleanAccount",
                    "com.alipay.mobile.GESTURE_SETTING_SUCESS",
                    "com.alipay.longlink.UPLINK",
                    "com.alipay.android.broadcast.FORCE_LOGOUT_ACTION",
                    "com.alipay.mobile.client.CONFIG_CHANGE"
            });
            insertDescription(mapList, "com-alipay-mobile-rome-syncservice", description1);
        }
        
        {
            // The valve is attached to the client-started pipeline with weight 0 and a thread name
            // equal to its class name.
            ValveDescription description1 =  new ValveDescription();
            description1.setClassName("com.alipay.mobile.rome.longlinkservice.SyncServiceValve");
            description1.setPipelineName("com.alipay.mobile.client.STARTED");
            description1.setThreadName("com.alipay.mobile.rome.longlinkservice.SyncServiceValve");
            description1.setWeight(0);
            insertDescription(mapList, "com-alipay-mobile-rome-syncservice", description1);
        }       
    }
}
