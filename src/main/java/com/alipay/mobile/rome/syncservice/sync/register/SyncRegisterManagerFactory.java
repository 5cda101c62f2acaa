/*
 * Hands out one SyncRegisterManager per app ID. An empty ID maps to a single main manager built
 * with the no-argument constructor. Any other ID maps to a manager built with that ID and cached
 * in a concurrent map. Both paths first read without locking, then lock on the factory class and
 * read again before creating, so callers asking for the same key get the same instance. Managers
 * are created lazily on first request, and this class never removes them.
 */
package com.alipay.mobile.rome.syncservice.sync.register;

import com.alipay.mobile.rome.syncservice.util.MessageCodec;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SyncRegisterManagerFactory {
    private static SyncRegisterManager mainSyncRegisterManager;
    /**
     * Keyed by app ID; entries are added only while holding the class lock, but reads go through
     * the map without locking.
     */
    private static Map<String, SyncRegisterManager> multiAppRegisterMngMap = new ConcurrentHashMap<>();

    /**
     * 根据APP_ID获取SyncRegisterManager
     * @param appId 如果为空，默认Main IM
     */
    public static final SyncRegisterManager getSyncRegisterManager(String appId) {
        // Whatever MessageCodec treats as empty selects the main manager rather than a per-app
        // one.
        if (MessageCodec.isEmpty(appId)) {
            return getMainSyncRegisterManager();
        } else {
            //如果是多IM，进行获取
            return innerGetSyncRegisterManager(appId);
        }
    }

    /**
     * 获取Main SyncRegisterManager
     */
    public static final SyncRegisterManager getMainSyncRegisterManager() {
        //如果已经存在，直接返回
        if (null != mainSyncRegisterManager) {
            return mainSyncRegisterManager;
        } else {
            //对象加锁
            synchronized (SyncRegisterManagerFactory.class) {
                //double check
                if (null != mainSyncRegisterManager) {
                    return mainSyncRegisterManager;
                } else {
                    //否则，进行创建
                    mainSyncRegisterManager = new SyncRegisterManager();
                    return mainSyncRegisterManager;
                }
            }
        }
    }

//----------------------------------------------------------------------------------------------------------------------------
//------------------------------------Other App SyncRegisterManager  method----------------------------------------------------
//----------------------------------------------------------------------------------------------------------------------------
    /**
     * 获取AppId 对应的SyncRegisterManager
     */
    private static SyncRegisterManager innerGetSyncRegisterManager(String appId) {
        Map<String, SyncRegisterManager> map = getMultiAppRegisterMngMap();

        SyncRegisterManager syncRegisterManager = map.get(appId);
        //如果已经存在，直接返回
        if (null != syncRegisterManager) {
            return syncRegisterManager;
        } else {
            // The second lookup inside the lock stops two threads that both missed above from each
            // creating and storing a manager, which would hand out different instances for one app
            // ID.
            synchronized(SyncRegisterManagerFactory.class){
                //DoubleCheck
                syncRegisterManager = map.get(appId);
                if (null == syncRegisterManager) {
                    syncRegisterManager = new SyncRegisterManager(appId);
                    map.put(appId, syncRegisterManager);
                }
            }
        }

        // Returns either the instance found by the first lookup or the one found or created under
        // the lock.
        return syncRegisterManager;
    }

    /**
     * Returns the shared map, creating a new one under the class lock only when the field is null.
     */
    private static final Map<String, SyncRegisterManager> getMultiAppRegisterMngMap() {
        if (null != multiAppRegisterMngMap) {
            return multiAppRegisterMngMap;
        } else {
            synchronized (SyncRegisterManagerFactory.class) {
                //DoubleCheck
                if (null != multiAppRegisterMngMap) {
                    return multiAppRegisterMngMap;
                } else {
                    multiAppRegisterMngMap = new ConcurrentHashMap<>();
                    return multiAppRegisterMngMap;
                }
            }
        }
    }




}
