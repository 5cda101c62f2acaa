/*
 * Adapts a platform SQLiteStatement to MPSQLiteStatement by forwarding each execute, query and
 * bind call unchanged to the held instance; AndroidSQLiteDatabaseWrapper.compileStatement creates
 * these wrappers.
 */
package com.alibaba.mpaasdb.android;

import android.database.sqlite.SQLiteStatement;
import android.os.ParcelFileDescriptor;

import com.alibaba.mpaasdb.MPSQLiteStatement;

public class AndroidSQLiteStatementWrapper  implements MPSQLiteStatement {

    private SQLiteStatement mReal;
    public AndroidSQLiteStatementWrapper(SQLiteStatement statement){
        mReal = statement;
    }
    
    /**
     * Returns the underlying implementation object.
     */
    @Override
    public Object getReal(){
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
		// Returns the new row id, or -1 if the statement inserted nothing.
		return mReal.executeInsert();
	}

	@Override
	public long simpleQueryForLong() {
		// Reads the first column of the first row; the platform throws SQLiteDoneException when
		// there is no row.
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

	@Override
	public void bindNull(int index) {
		// Bind indexes start at 1, and a bound value stays in place for later executions until it
		// is rebound or cleared.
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
