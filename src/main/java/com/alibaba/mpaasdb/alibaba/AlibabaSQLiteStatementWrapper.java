/*
 * Adapts a compiled statement from the com.alibaba.sqlcrypto library to MPSQLiteStatement,
 * forwarding each bind, execute, query and close call to the one wrapped statement.
 * AlibabaSQLiteDatabaseWrapper.compileStatement creates these wrappers.
 */
package com.alibaba.mpaasdb.alibaba;

import android.os.ParcelFileDescriptor;

import com.alibaba.mpaasdb.MPSQLiteStatement;
import com.alibaba.sqlcrypto.sqlite.SQLiteStatement;

public class AlibabaSQLiteStatementWrapper implements MPSQLiteStatement {

    /**
     * Held for the wrapper's whole life, so after close later calls still reach the closed
     * statement.
     */
    private SQLiteStatement mReal;

    public AlibabaSQLiteStatementWrapper(SQLiteStatement sqLiteStatement) {
        mReal = sqLiteStatement;
    }

    /**
     * Returns the wrapped statement itself, not a copy.
     */
    @Override
    public Object getReal() {
        return mReal;
    }

    @Override
    public void close() {
        mReal.close();
    }

    @Override
    public void execute() {
        mReal.execute();
    }

    @Override
    public int executeUpdateDelete() {
        return mReal.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return mReal.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return mReal.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return mReal.simpleQueryForString();
    }

    @Override
    public ParcelFileDescriptor simpleQueryForBlobFileDescriptor() {
        return mReal.simpleQueryForBlobFileDescriptor();
    }

    /**
     * Bind indexes and values go to the wrapped statement as given, so the index base and any
     * range checks belong to that library.
     */
    @Override
    public void bindNull(int index) {
        mReal.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        mReal.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        mReal.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        mReal.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        mReal.bindBlob(index, value);
    }
}
