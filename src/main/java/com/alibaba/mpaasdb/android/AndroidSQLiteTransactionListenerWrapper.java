/*
 * Adapts a platform SQLiteTransactionListener to MPSQLiteTransactionListener by forwarding the
 * begin, commit and rollback callbacks unchanged; getReal() returns the platform listener so
 * AndroidSQLiteDatabaseWrapper can pass it when starting a transaction.
 */
package com.alibaba.mpaasdb.android;

import android.database.sqlite.SQLiteTransactionListener;

import com.alibaba.mpaasdb.MPSQLiteTransactionListener;

public class AndroidSQLiteTransactionListenerWrapper  implements MPSQLiteTransactionListener{
    private SQLiteTransactionListener mReal;

    public AndroidSQLiteTransactionListenerWrapper(SQLiteTransactionListener listener){
        mReal = listener;
    }
    
    /**
     * Returns the underlying implementation object.
     */
    @Override
    public Object getReal(){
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
