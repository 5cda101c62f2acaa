/*
 * Wraps a com.alibaba.sqlcrypto transaction listener as an MPSQLiteTransactionListener, and each
 * callback forwards to it. AlibabaSQLiteDatabaseWrapper casts the object returned by getReal when
 * beginning a transaction with a listener.
 */
package com.alibaba.mpaasdb.alibaba;

import com.alibaba.mpaasdb.MPSQLiteTransactionListener;
import com.alibaba.sqlcrypto.sqlite.SQLiteTransactionListener;

public class AlibabaSQLiteTransactionListenerWrapper implements MPSQLiteTransactionListener {

    private SQLiteTransactionListener mReal;

    public AlibabaSQLiteTransactionListenerWrapper(SQLiteTransactionListener sqLiteTransactionListener) {
        mReal = sqLiteTransactionListener;
    }

    @Override
    public Object getReal() {
        return mReal;
    }

    @Override
    public void onBegin() {
        mReal.onBegin();
    }

    @Override
    public void onCommit() {
        mReal.onCommit();
    }

    @Override
    public void onRollback() {
        mReal.onRollback();
    }
}
