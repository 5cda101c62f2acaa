/*
 * Transaction lifecycle callbacks, with getReal exposing the backend listener object.
 */
package com.alibaba.mpaasdb;

public interface MPSQLiteTransactionListener {
    Object getReal();

    void onBegin();

    void onCommit();

    void onRollback();
}
