/*
 * Supplies this bundle's framework metadata: two pipeline valves and one broadcast receiver, all
 * filed under the same bundle key. initDescriptionsWithMap builds each description by class name
 * and hands it to insertDescription, which groups descriptions per key in lists it creates on
 * first use. The map belongs to the caller. Entries are appended in a fixed order: the INITED
 * valve, then the STARTED valve, then the receiver.
 */
package com.alipay.android.liteprocess;

import com.alipay.mobile.framework.MetaInfoCfg;
import com.alipay.mobile.framework.MicroDescription;
import com.alipay.mobile.framework.msg.BroadcastReceiverDescription;
import com.alipay.mobile.framework.pipeline.ValveDescription;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class com_alipay_android_liteprocess_FrameworkMetaInfo extends MetaInfoCfg {
  /**
   * Appends a description to the list stored under key and creates that list the first time the
   * key is seen, so later calls for the same key accumulate in call order.
   */
  private void insertDescription(Map<String, List<MicroDescription<?>>> map, String key, MicroDescription<?> description) {
    // A null key or a null description is dropped without any error, and the map is left
    // unchanged.
    if (key == null || key.length() < 0 || description == null) {
      return;
    }
    List<MicroDescription<?>> list = map.get(key);
    if (list == null) {
      list = new ArrayList<MicroDescription<?>>();
      map.put(key, list);
    }
    list.add(description);
  }
  
  @Override
  public void initDescriptionsWithMap(Map<String, List<MicroDescription<?>>> map) {
    // The first valve joins the INITED pipeline and runs on its own named thread; the second valve
    // below joins the STARTED pipeline on a separate thread.
    ValveDescription valveDescription = new ValveDescription();
    valveDescription.setClassName("com.alipay.mobile.liteprocess.LiteProcessPipeline");
    valveDescription.setPipelineName("com.alipay.mobile.framework.INITED");
    valveDescription.setThreadName("LiteProcessStarter");
    valveDescription.setWeight(0);
    insertDescription(map, "com-alipay-android-liteprocess", valveDescription);

    ValveDescription valveDescription2 = new ValveDescription();
    valveDescription2.setClassName("com.alipay.mobile.liteprocess.LiteProcessPipeline2");
    valveDescription2.setPipelineName("com.alipay.mobile.client.STARTED");
    valveDescription2.setThreadName("LiteProcessStarter2");
    valveDescription2.setWeight(0);
    insertDescription(map, "com-alipay-android-liteprocess", valveDescription2);
    
    // A single receiver is registered for every foreground, leave, stop, resume, login, logout and
    // forced-logout message code listed below.
    BroadcastReceiverDescription broadcastReceiverDescription = new BroadcastReceiverDescription();
    broadcastReceiverDescription.setClassName("com.alipay.mobile.liteprocess.HostInfoReceiver");
    broadcastReceiverDescription.setMsgCode(new String[]{"com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND", 
    "com.alipay.mobile.framework.USERLEAVEHINT","com.alipay.mobile.framework.ACTIVITY_ALL_STOPPED",
    "com.alipay.mobile.framework.ACTIVITY_RESUME","com.alipay.security.logout","com.alipay.security.login",
    "com.alipay.android.broadcast.FORCE_LOGOUT_ACTION"});
    insertDescription(map, "com-alipay-android-liteprocess", broadcastReceiverDescription);
    
  }
}
