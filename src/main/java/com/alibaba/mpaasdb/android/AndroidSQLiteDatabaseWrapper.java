/*
 * Adapts an Android platform SQLiteDatabase to the MPSQLiteDatabase interface by forwarding each
 * call to the single held instance. Arguments that are themselves MP wrappers (the cursor factory
 * and the transaction listener) are first unwrapped through getReal() and cast to their platform
 * types, so they must wrap platform objects or the cast throws ClassCastException. Only statements
 * are wrapped on the way back: compileStatement returns an AndroidSQLiteStatementWrapper, while
 * cursors and all other results come back exactly as the platform returns them. The open helper
 * wrapper builds a new instance of this class on every getWritableDatabase and getReadableDatabase
 * call, so transaction state and the open or closed state belong to the platform object, not to
 * any one wrapper.
 */
package com.alibaba.mpaasdb.android;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import com.alibaba.mpaasdb.MPSQLiteDatabase;
import com.alibaba.mpaasdb.MPSQLiteStatement;
import com.alibaba.mpaasdb.MPSQLiteTransactionListener;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The db passed in must be non-null, because every method dereferences mReal without a check;
 * constructing the wrapper neither opens nor closes the database.
 */
public class AndroidSQLiteDatabaseWrapper implements MPSQLiteDatabase{
	/**
	 * This is the wrapper's only state; it is set once in the constructor and never reassigned, so
	 * several wrappers may point at the same platform database.
	 */
	private SQLiteDatabase mReal;
    public AndroidSQLiteDatabaseWrapper(SQLiteDatabase db){
        mReal = db;
    }
    
    /**
     * Returns the underlying implementation object.
     */
    @Override
    public Object getReal(){
        // Callers cast the result to SQLiteDatabase to reach platform methods that the interface
        // does not expose.
        return mReal;
    }

    @Override
	public void setLockingEnabled(boolean lockingEnabled) {
		mReal.setLockingEnabled(lockingEnabled);
	}

    @Override
	public void beginTransaction() {
		// Each call must be paired with endTransaction, usually in a finally block; the platform
		// commits only if setTransactionSuccessful was called in between, and transactions may
		// nest on one thread.
		mReal.beginTransaction();
	}

    @Override
	public void beginTransactionNonExclusive() {
		// The pairing rules are the same as for beginTransaction, but the platform starts the
		// transaction in IMMEDIATE rather than EXCLUSIVE mode, so other connections can still read
		// while write-ahead logging is on.
		mReal.beginTransactionNonExclusive();
	}

    @Override
	public void beginTransactionWithListener(MPSQLiteTransactionListener transactionListener) {
		// A null listener passes through as null; otherwise getReal() must return a platform
		// SQLiteTransactionListener, such as the one held by
		// AndroidSQLiteTransactionListenerWrapper.
		SQLiteTransactionListener realListener = (transactionListener == null) ? null : (SQLiteTransactionListener)transactionListener.getReal();
		mReal.beginTransactionWithListener(realListener);
	}

	@Override
	public void beginTransactionWithListenerNonExclusive(MPSQLiteTransactionListener transactionListener) {
		// The listener is unwrapped the same way as in beginTransactionWithListener, and the
		// transaction then starts in non-exclusive mode.
		SQLiteTransactionListener realListener = (transactionListener == null) ? null : (SQLiteTransactionListener)transactionListener.getReal();
		mReal.beginTransactionWithListenerNonExclusive(realListener);		
	}

    @Override
	public void endTransaction() {
		// Ends the innermost transaction; when the outermost one ends, the platform commits only
		// if every nested level was marked successful, and otherwise rolls back the whole
		// transaction.
		mReal.endTransaction();
	}

    @Override
	public void setTransactionSuccessful() {
		// Call this on the same thread before endTransaction and do no further database work in
		// between; errors raised after this call do not stop the commit.
		mReal.setTransactionSuccessful();
	}
    
    @Override
    public boolean inTransaction() {
        return mReal.inTransaction();
    }

    @Override
	public boolean isDbLockedByCurrentThread() {
		return mReal.isDbLockedByCurrentThread();
	}

    @Override
	public boolean isDbLockedByOtherThreads() {
		return mReal.isDbLockedByOtherThreads();
	}

    @Override
	public boolean yieldIfContended() {
		// Forwarded to the plain platform method, which does not throw in nested transactions.
		return mReal.yieldIfContended();
	}

    @Override
	public boolean yieldIfContendedSafely() {
		// Unlike yieldIfContended, the platform throws here instead of yielding when the current
		// transaction is nested, because a yield ends and restarts the transaction.
		return mReal.yieldIfContendedSafely();
	}

	@Override
	public boolean yieldIfContendedSafely(long sleepAfterYieldDelayMillis) {
		// When it does yield, the platform sleeps for the given number of milliseconds before
		// taking the lock again, which gives waiting threads time to run.
		return mReal.yieldIfContendedSafely(sleepAfterYieldDelayMillis);
	}

    @Override
	public Map<String, String> getSyncedTables() {
		return mReal.getSyncedTables();
	}

    @Override
	public int getVersion() {
		// Reads SQLite's user_version, which the open helper compares with its requested version
		// to choose between onCreate, onUpgrade and onDowngrade.
		return mReal.getVersion();
	}

    @Override
	public void setVersion(int version) {		
		// Writes user_version; changing it outside the helper's callbacks changes which callback
		// runs on the next open.
		mReal.setVersion(version);
	}

    @Override
	public long getMaximumSize() {
		return mReal.getMaximumSize();
	}

    @Override
	public long setMaximumSize(long numBytes) {
		// Returns the limit actually set, rounded up to whole pages: with a 4096-byte page, a
		// request for 10000 bytes gives 3 pages, so 12288 is returned.
		return mReal.setMaximumSize(numBytes);
	}

    @Override
	public long getPageSize() {
		return mReal.getPageSize();
	}

    @Override
	public void setPageSize(long numBytes) {
		mReal.setPageSize(numBytes);
	}

    @Override
	public void markTableSyncable(String table, String deletedTable) {
		mReal.markTableSyncable(table, deletedTable);
	}

    @Override
	public void markTableSyncable(String table, String foreignKey, String updateTable) {
		mReal.markTableSyncable(table, foreignKey, updateTable);
	}

    @Override
	public MPSQLiteStatement compileStatement(String sql){
		MPSQLiteStatement statement = null;
		SQLiteStatement real = mReal.compileStatement(sql);
		// Each call returns a new wrapper around a new platform statement; the caller owns it and
		// must close it, and closing the wrapper closes the platform statement.
		statement = new AndroidSQLiteStatementWrapper(real);
		return statement;
	}
    
    /**
     * See
     * {@link android.database.sqlite.SQLiteDatabase#query(boolean, String, String[], String, String[], String, String, String, String)}.
     */
    @Override
    public Cursor query(boolean distinct, String table, String[] columns,
                        String selection, String[] selectionArgs, String groupBy,
                        String having, String orderBy, String limit) {
        // The cursor is returned as the platform object rather than wrapped, so the caller closes
        // it directly.
        return mReal.query(distinct, table, columns, selection, selectionArgs, groupBy,
                having, orderBy, limit);
    }
    
    /**
     * See
     * {@link android.database.sqlite.SQLiteDatabase#query(boolean, String, String[], String, String[], String, String, String, String, android.os.CancellationSignal)}.
     */
    @Override
    public Cursor query(boolean distinct, String table, String[] columns,
                        String selection, String[] selectionArgs, String groupBy,
                        String having, String orderBy, String limit, CancellationSignal cancellationSignal) {
        return mReal.query(distinct, table, columns, selection, selectionArgs, groupBy,
                having, orderBy, limit, cancellationSignal);
    }
    
    /**
     * See
     * {@link android.database.sqlite.SQLiteDatabase#queryWithFactory(android.database.sqlite.SQLiteDatabase.CursorFactory, boolean, String, String[], String, String[], String, String, String, String)}.
     */
    @Override
    public Cursor queryWithFactory(MPCursorFactory cursorFactory,
                        boolean distinct, String table, String[] columns,
                        String selection, String[] selectionArgs, String groupBy,
                        String having, String orderBy, String limit) {
        // A null factory reaches the platform as null, and the database's default cursor factory
        // is then used; the other factory overloads below unwrap the same way.
        SQLiteDatabase.CursorFactory realFactory =  (cursorFactory == null) ? null :(SQLiteDatabase.CursorFactory)cursorFactory.getReal();
        return mReal.queryWithFactory(realFactory, distinct, table, columns, selection, selectionArgs, groupBy,
                having, orderBy, limit);
    }
    
    /**
     * See
     * {@link android.database.sqlite.SQLiteDatabase#queryWithFactory(android.database.sqlite.SQLiteDatabase.CursorFactory, boolean, String, String[], String, String[], String, String, String, String, android.os.CancellationSignal)}.
     */
    @Override
    public Cursor queryWithFactory(MPCursorFactory cursorFactory,
            boolean distinct, String table, String[] columns,
            String selection, String[] selectionArgs, String groupBy,
            String having, String orderBy, String limit, CancellationSignal cancellationSignal) {
        SQLiteDatabase.CursorFactory realFactory =  (cursorFactory == null) ? null :(SQLiteDatabase.CursorFactory)cursorFactory.getReal();
        return mReal.queryWithFactory(realFactory, distinct, table, columns, selection, selectionArgs, groupBy,
                having, orderBy, limit, cancellationSignal);
    }

    /**
     * See
     * {@link android.database.sqlite.SQLiteDatabase#query(String, String[], String, String[], String, String, String)}.
     */
    @Override
    public Cursor query(String table, String[] columns, String selection,
                        String[] selectionArgs, String groupBy, String having,
                        String orderBy) {

        return mReal.query(table, columns, selection, selectionArgs, groupBy,
                having, orderBy);
    }

    /**
     * See
     * {@link android.database.sqlite.SQLiteDatabase#query(String, String[], String, String[], String, String, String, String)}.
     */
    @Override
    public Cursor query(String table, String[] columns, String selection,
                        String[] selectionArgs, String groupBy, String having,
                        String orderBy, String limit) {

        return mReal.query(table, columns, selection, selectionArgs, groupBy,
                having, orderBy, limit);
    }

    /**
     * See
     * {@link android.database.sqlite.SQLiteDatabase#rawQuery(String, String[])}.
     */
    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        // Each selection argument binds, as a string, to the next ? in sql, so the number of
        // arguments must match the number of placeholders.
        return mReal.rawQuery(sql, selectionArgs);
    }
    
    /**
     * See
     * {@link android.database.sqlite.SQLiteDatabase#rawQuery(String, String[], CancellationSignal)}.
     */
    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs, CancellationSignal cancellationSignal) {
        return mReal.rawQuery(sql, selectionArgs, cancellationSignal);
    }

    /**
     * See
     * {@link android.database.sqlite.SQLiteDatabase#rawQueryWithFactory(android.database.sqlite.SQLiteDatabase.CursorFactory, String, String[], String)}.
     */
    @Override
    public Cursor rawQueryWithFactory(MPCursorFactory cursorFactory,
                                      String sql, String[] selectionArgs,
                                      String editTable) {
        SQLiteDatabase.CursorFactory realFactory =  (cursorFactory == null) ? null :(SQLiteDatabase.CursorFactory)cursorFactory.getReal();
        return mReal.rawQueryWithFactory(realFactory, sql, selectionArgs, editTable);
    }
    
    /**
     * See
     * {@link android.database.sqlite.SQLiteDatabase#rawQueryWithFactory(android.database.sqlite.SQLiteDatabase.CursorFactory, String, String[], String, android.os.CancellationSignal)}.
     */
    @Override
    public Cursor rawQueryWithFactory(MPCursorFactory cursorFactory,
            String sql, String[] selectionArgs,
            String editTable, CancellationSignal cancellationSignal) {
        SQLiteDatabase.CursorFactory realFactory =  (cursorFactory == null) ? null :(SQLiteDatabase.CursorFactory)cursorFactory.getReal();
        return mReal.rawQueryWithFactory(realFactory, sql, selectionArgs, editTable, cancellationSignal);
    }

    /**
     * See
     * {@link android.database.sqlite.SQLiteDatabase#insert(String, String, ContentValues)}.
     */
    @Override
    public long insert(String table, String nullColumnHack, ContentValues values){
        // The platform catches SQL errors here and returns -1 instead of a row id; insertOrThrow
        // below throws those errors instead.
        return mReal.insert(table, nullColumnHack, values);
    }

    /**
     * See
     * {@link android.database.sqlite.SQLiteDatabase#insertOrThrow(String, String, ContentValues)}.
     */
    @Override
    public long insertOrThrow(String table, String nullColumnHack,
                              ContentValues values){
        return mReal.insertOrThrow(table, nullColumnHack, values);
    }

    /**
     * See
     * {@link android.database.sqlite.SQLiteDatabase#replace(String, String, ContentValues)}.
     */
    @Override
    public long replace(String table, String nullColumnHack,
                        ContentValues initialValues){
        // Inserts the row, replacing any existing row that breaks a uniqueness constraint; like
        // insert, it returns -1 on error, while replaceOrThrow throws.
        return mReal.replace(table, nullColumnHack, initialValues);
    }

    /**
     * See
     * {@link android.database.sqlite.SQLiteDatabase#replaceOrThrow(String, String, ContentValues)}.
     */
    @Override
    public long replaceOrThrow(String table, String nullColumnHack,
                               ContentValues initialValues){
        return mReal.replaceOrThrow(table, nullColumnHack, initialValues);
    }

    /**
     * See
     * {@link android.database.sqlite.SQLiteDatabase#insertWithOnConflict(String, String, ContentValues, int)}.
     */
    @Override
    public long insertWithOnConflict(String table, String nullColumnHack,
            ContentValues initialValues, int conflictAlgorithm){
        // conflictAlgorithm is one of SQLiteDatabase's CONFLICT_ constants; with CONFLICT_IGNORE a
        // conflicting row is skipped and -1 is returned.
        return mReal.insertWithOnConflict(table, nullColumnHack, initialValues, conflictAlgorithm);
    }

    /**
     * See
     * {@link android.database.sqlite.SQLiteDatabase#delete(String, String, String[])}.
     */
    @Override
    public int delete(String table, String whereClause, String[] whereArgs){
        // Returns the number of rows removed; a null whereClause removes every row in the table.
        return mReal.delete(table, whereClause, whereArgs);
    }

    /**
     * See
     * {@link android.database.sqlite.SQLiteDatabase#update(String, ContentValues, String, String[])}.
     */
    @Override
    public int update(String table, ContentValues values, String whereClause,
                      String[] whereArgs) {
        // Returns the number of rows changed; the platform rejects empty values.
        return mReal.update(table, values, whereClause, whereArgs);
    }

    /**
     * See
     * {@link android.database.sqlite.SQLiteDatabase#updateWithOnConflict(String, ContentValues, String, String[], int)}.
     */
    @Override
    public int updateWithOnConflict(String table, ContentValues values,
            String whereClause, String[] whereArgs, int conflictAlgorithm){
        return mReal.updateWithOnConflict(table, values, whereClause, whereArgs, conflictAlgorithm);
    }


    /**
     * See
     * {@link android.database.sqlite.SQLiteDatabase#execSQL(String)}.
     */
    @Override
    public void execSQL(String sql) {
        // Runs one statement that returns no rows; use the query methods for SELECT.
        mReal.execSQL(sql);
    }

    /**
     * See
     * {@link android.database.sqlite.SQLiteDatabase#execSQL(String, Object[])}.
     */
    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        mReal.execSQL(sql, bindArgs);
    }

    @Override
	public boolean isReadOnly() {
		return mReal.isReadOnly();
	}

    @Override
	public boolean isOpen() {
		return mReal.isOpen();
	}

	@Override
	public boolean needUpgrade(int newVersion) {
		// Returns true when newVersion is greater than the stored user_version; for example, a
		// stored version of 2 and a newVersion of 3 give true.
		return mReal.needUpgrade(newVersion);
	}

	@Override
	public String getPath() {
		return mReal.getPath();
	}

	@Override
	public void setLocale(Locale locale) {
		mReal.setLocale(locale);	
	}

	@Override
	public void setMaxSqlCacheSize(int cacheSize) {
		mReal.setMaxSqlCacheSize(cacheSize);
        
	}

	@Override
	public void setForeignKeyConstraintsEnabled(boolean enable) {
		// The platform rejects this call while a transaction is in progress.
		mReal.setForeignKeyConstraintsEnabled(enable);
        
	}

	@Override
	public boolean enableWriteAheadLogging() {
		// Returns true at once if write-ahead logging is already on, and false without enabling it
		// for an in-memory database.
		return mReal.enableWriteAheadLogging();
	}

	@Override
	public void disableWriteAheadLogging() {
		 mReal.disableWriteAheadLogging();
	}

	@Override
	public boolean isWriteAheadLoggingEnabled() {
		return mReal.isWriteAheadLoggingEnabled();
	}

	@Override
	public List<Pair<String, String>> getAttachedDbs() {
		return mReal.getAttachedDbs();
	}

	@Override
	public boolean isDatabaseIntegrityOk() {
		return mReal.isDatabaseIntegrityOk();
	}

	@Override
	public void close() {
		// Closes the platform database itself, so every wrapper that holds the same instance is
		// affected.
		mReal.close();
	}
}
