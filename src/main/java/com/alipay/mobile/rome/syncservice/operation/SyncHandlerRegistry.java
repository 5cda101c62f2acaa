/*
 * Maps an integer opcode to a single cached SyncHandler per code, held in a process-wide
 * singleton. getOperation looks in the concurrent cache first, and on a miss it builds the handler
 * through createOperation's switch and caches it. Codes the switch does not know yield null and
 * are never cached.
 */
package com.alipay.mobile.rome.syncservice.operation;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SyncHandlerRegistry {
    /**
     * Keys are the decimal string of the opcode, so 7001 is stored under "7001".
     */
    private final Map<String, SyncHandler<?>> cache = new ConcurrentHashMap<String, SyncHandler<?>>();

    private static volatile SyncHandlerRegistry instance;

    /**
     * 获取注册表单例对象, DCL+volatile
     */
    public static SyncHandlerRegistry getInstance() {
        if (instance == null) {
            synchronized (SyncHandlerRegistry.class) {
                if (instance == null) {
                    instance = new SyncHandlerRegistry();
                }
            }
        }

        return instance;
    }

    private SyncHandlerRegistry() {
    }

    /**
     * On a miss the handler is created and stored. An unknown opcode returns null and is not
     * cached, so every later lookup of that code tries the switch again and logs again.
     */
    public SyncHandler getOperation(int opCode) {
        SyncHandler<?> operation = cache.get(String.valueOf(opCode));
        if (operation == null) {
            operation = createOperation(opCode);
            if (operation != null)
                cache.put(String.valueOf(opCode), operation);
        }
        return operation;
    }

    /**
     * Each call returns a new instance. In the default branch the code is logged under the tag
     * "SyncOperationFactory" and null is returned.
     */
    private static SyncHandler createOperation(int opCode) {
        switch (opCode) {
            case 5002:
                return new OpCode5002Handler();
            case 6002:
                return new OpCode6002Handler();
            case 6005:
                return new SyncOpCode6005Handler();
            case 7001:
                return new OnlineMsgOpHandler();
            case 9001:
                return new TopicSyncOpHandler();
            case 2001:
                return new OpCode2001Handler();
            case 2005:
                return new OpCode2005Handler();
            case 2007:
                return new OpCode2007Handler();
            case 2009:
                return new OpCode2009Handler();
            case 2011:
                return new OpCode2011Handler();
            case 2013:
                return new OpCode2013Handler();
            default: {
                LogUtils.d("SyncOperationFactory", "unknown opcode: " + opCode);
                return null;
            }
        }
    }
}
