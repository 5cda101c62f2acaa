/*
 * Maps integer protocol opcodes to Operation objects, building each one on first request and
 * reusing it afterwards. Callers go through the process-wide singleton and getOperation, which
 * checks a per-opcode cache and falls back to the switch in createOperation on a miss. Only
 * non-null results are cached. The lookup and the cache fill both run under the instance lock, so
 * concurrent callers asking for the same opcode receive the same object.
 */
package com.alipay.mobile.rome.syncservice.protocol.operation;

import android.util.SparseArray;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;

public final class OperationFactory {

    /**
     * Cache from opcode to its single Operation; entries are never removed.
     */
    private final SparseArray<Operation> operations = new SparseArray<Operation>();

    public static OperationFactory getInstance() {
        return InstanceHolder.instance;
    }

    public synchronized Operation getOperation(int opCode) {

        Operation baseOperation = operations.get(opCode);

        if (baseOperation == null) {
            // Unknown opcodes yield null and are not cached, so every later request for them
            // repeats the switch and the log line.
            baseOperation = createOperation(opCode);
            if (baseOperation != null) {
                operations.put(opCode, baseOperation);
            }
        }

        return baseOperation;
    }

    private static Operation createOperation(int opCode) {
        Operation operation;
        switch (opCode) {
            case 1001:
                operation = new Sync1001Operation();
                break;
            case 4001:
                operation = new Operation4001();
                break;
            case 5001:
                operation = new Operation5001();
                break;
            case 6001:
                operation = new Sync6001Operation();
                break;
            case 2003:
                operation = new HandledAckOperation();
                break;
            case 2004:
                operation = new Operation2004();
                break;
            case 3001:
                operation = new Operation3001();
                break;
            case 3002:
                operation = new Sync3002Operation();
                break;
            default:
                operation = null;
                LogUtils.d("SyncSendOperationFactory", "unknown opcode: " + opCode);
                break;
        }

        return operation;
    }

    /**
     * Holder-class idiom: the instance is built by class initialization on the first getInstance
     * call.
     */
    private static final class InstanceHolder {

        static final OperationFactory instance = new OperationFactory();
    }

}
