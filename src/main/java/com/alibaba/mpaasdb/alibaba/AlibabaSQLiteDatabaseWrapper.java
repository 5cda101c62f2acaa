/*
 * Adapts a database object from the com.alibaba.sqlcrypto library to the MPSQLiteDatabase
 * interface by forwarding each database operation to one wrapped instance. Most methods pass their
 * arguments and results through unchanged. Transaction listeners and cursor factories are
 * unwrapped with getReal before forwarding, and compileStatement wraps its result in an
 * AlibabaSQLiteStatementWrapper. The wrapped database is the only state kept, so thread-safety,
 * transaction nesting and behaviour after close all come from that object.
 */
package com.alibaba.mpaasdb.alibaba;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import com.alibaba.mpaasdb.MPSQLiteDatabase;
import com.alibaba.mpaasdb.MPSQLiteStatement;
import com.alibaba.mpaasdb.MPSQLiteTransactionListener;
import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alibaba.sqlcrypto.sqlite.SQLiteTransactionListener;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AlibabaSQLiteDatabaseWrapper implements MPSQLiteDatabase {

    /**
     * The one wrapped database. It is set once in the constructor, never reassigned, and every
     * method below dereferences it.
     */
    private SQLiteDatabase mReal;

    /**
     * There is no null check here. A null database is accepted, and each later forwarded call then
     * fails with NullPointerException.
     */
    public AlibabaSQLiteDatabaseWrapper(SQLiteDatabase sqLiteDatabase) {
        mReal = sqLiteDatabase;
    }

    /**
     * Returns the wrapped library database itself, not a copy, so calls made on it act on the same
     * connection and state as calls made through this wrapper.
     */
    @Override
    public Object getReal() {
        return mReal;
    }

    @Override
    public void setLockingEnabled(boolean lockingEnabled) {
        mReal.setLockingEnabled(lockingEnabled);
    }

    /**
     * Transaction calls pass straight through, so any pairing or nesting rules for the begin
     * variants, setTransactionSuccessful and endTransaction are enforced by the wrapped database,
     * not here.
     */
    @Override
    public void beginTransaction() {
        mReal.beginTransaction();
    }

    @Override
    public void beginTransactionNonExclusive() {
        mReal.beginTransactionNonExclusive();
    }

    @Override
    public void beginTransactionWithListener(MPSQLiteTransactionListener transactionListener) {
        // Unwraps the MP listener to the library listener it holds, and a null listener stays
        // null. The cast requires getReal to return a com.alibaba.sqlcrypto
        // SQLiteTransactionListener, as AlibabaSQLiteTransactionListenerWrapper does. Any other
        // listener throws ClassCastException here, before a transaction is begun.
        SQLiteTransactionListener listener = transactionListener == null ? null : (SQLiteTransactionListener) transactionListener.getReal();
        mReal.beginTransactionWithListener(listener);
    }

    @Override
    public void beginTransactionWithListenerNonExclusive(MPSQLiteTransactionListener transactionListener) {
        // Same unwrapping and cast requirement as beginTransactionWithListener; only the forwarded
        // call differs.
        SQLiteTransactionListener listener = transactionListener == null ? null : (SQLiteTransactionListener) transactionListener.getReal();
        mReal.beginTransactionWithListenerNonExclusive(listener);
    }

    @Override
    public void endTransaction() {
        mReal.endTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        mReal.setTransactionSuccessful();
    }

    /**
     * Read from the wrapped database on each call, so it also reflects transactions begun through
     * the object returned by getReal.
     */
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

    @SuppressWarnings("deprecation")
    @Override
    public boolean yieldIfContended() {
        // Forwarded to the plain method, which does not throw in nested transactions.
        return mReal.yieldIfContended();
    }

    @Override
    public boolean yieldIfContendedSafely() {
        return mReal.yieldIfContendedSafely();
    }

    @Override
    public boolean yieldIfContendedSafely(long sleepAfterYieldDelay) {
        return mReal.yieldIfContendedSafely(sleepAfterYieldDelay);
    }

    @Override
    public Map<String, String> getSyncedTables() {
        return mReal.getSyncedTables();
    }

    @Override
    public int getVersion() {
        return mReal.getVersion();
    }

    @Override
    public void setVersion(int version) {
        mReal.setVersion(version);
    }

    @Override
    public long getMaximumSize() {
        return mReal.getMaximumSize();
    }

    @Override
    public long setMaximumSize(long numBytes) {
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
    public void markTableSyncable(String table, String foreignKey) {
        mReal.markTableSyncable(table, foreignKey);
    }

    @Override
    public void markTableSyncable(String table, String foreignKey, String updateTable) {
        mReal.markTableSyncable(table, foreignKey, updateTable);
    }

    /**
     * Each call compiles a fresh statement and gives it a new wrapper. The caller owns the
     * returned statement and releases it with its close, which forwards to the compiled statement.
     */
    @Override
    public MPSQLiteStatement compileStatement(String sql) {
        return new AlibabaSQLiteStatementWrapper(mReal.compileStatement(sql));
    }

    @Override
    public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy,
                        String having, String orderBy, String limit) {
        // Cursors are returned as the library produces them, with no wrapping, because its result
        // is already assignable to android.database.Cursor.
        return mReal.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    @Override
    public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy,
                        String having, String orderBy, String limit, CancellationSignal cancellationSignal) {
        return mReal.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit, cancellationSignal);
    }

    @Override
    public Cursor queryWithFactory(MPCursorFactory cursorFactory, boolean distinct, String table, String[] columns, String selection,
                                   String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        // A null factory is forwarded as null. A non-null factory must hold a
        // SQLiteDatabase.CursorFactory of this library, otherwise the cast throws
        // ClassCastException before the query runs.
        SQLiteDatabase.CursorFactory factory = cursorFactory == null ? null : (SQLiteDatabase.CursorFactory) cursorFactory.getReal();
        return mReal.queryWithFactory(factory, distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    @Override
    public Cursor queryWithFactory(MPCursorFactory cursorFactory, boolean distinct, String table, String[] columns, String selection,
                                   String[] selectionArgs, String groupBy, String having, String orderBy, String limit, CancellationSignal cancellationSignal) {
        SQLiteDatabase.CursorFactory factory = cursorFactory == null ? null : (SQLiteDatabase.CursorFactory) cursorFactory.getReal();
        return mReal.queryWithFactory(factory, distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit, cancellationSignal);
    }

    @Override
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        return mReal.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    @Override
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        return mReal.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return mReal.rawQuery(sql, selectionArgs);
    }

    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs, CancellationSignal cancellationSignal) {
        return mReal.rawQuery(sql, selectionArgs, cancellationSignal);
    }

    @Override
    public Cursor rawQueryWithFactory(MPCursorFactory cursorFactory, String sql, String[] selectionArgs, String editTable) {
        // Same factory unwrapping and cast requirement as queryWithFactory.
        SQLiteDatabase.CursorFactory factory = cursorFactory == null ? null : (SQLiteDatabase.CursorFactory) cursorFactory.getReal();
        return mReal.rawQueryWithFactory(factory, sql, selectionArgs, editTable);
    }

    @Override
    public Cursor rawQueryWithFactory(MPCursorFactory cursorFactory, String sql, String[] selectionArgs, String editTable, CancellationSignal cancellationSignal) {
        SQLiteDatabase.CursorFactory factory = cursorFactory == null ? null : (SQLiteDatabase.CursorFactory) cursorFactory.getReal();
        return mReal.rawQueryWithFactory(factory, sql, selectionArgs, editTable, cancellationSignal);
    }

    /**
     * The insert, replace, delete and update results are the wrapped database's own return values,
     * passed back unchanged. Their meaning, including any value that signals failure, is therefore
     * defined by that library.
     */
    @Override
    public long insert(String table, String nullColumnHack, ContentValues values) {
        return mReal.insert(table, nullColumnHack, values);
    }

    @Override
    public long insertOrThrow(String table, String nullColumnHack, ContentValues values) {
        return mReal.insertOrThrow(table, nullColumnHack, values);
    }

    @Override
    public long replace(String table, String nullColumnHack, ContentValues values) {
        return mReal.replace(table, nullColumnHack, values);
    }

    @Override
    public long replaceOrThrow(String table, String nullColumnHack, ContentValues values) {
        return mReal.replaceOrThrow(table, nullColumnHack, values);
    }

    @Override
    public long insertWithOnConflict(String table, String nullColumnHack, ContentValues initialValues, int conflictAlgorithm) {
        return mReal.insertWithOnConflict(table, nullColumnHack, initialValues, conflictAlgorithm);
    }

    @Override
    public int delete(String table, String whereClause, String[] whereArgs) {
        return mReal.delete(table, whereClause, whereArgs);
    }

    @Override
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return mReal.update(table, values, whereClause, whereArgs);
    }

    @Override
    public int updateWithOnConflict(String table, ContentValues values, String whereClause, String[] whereArgs, int conflictAlgorithm) {
        return mReal.updateWithOnConflict(table, values, whereClause, whereArgs, conflictAlgorithm);
    }

    /**
     * SQL text and bind arguments reach the wrapped database untouched, because this layer does no
     * escaping or validation.
     */
    @Override
    public void execSQL(String sql) {
        mReal.execSQL(sql);
    }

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

    @SuppressWarnings("deprecation")
    @Override
    public boolean needUpgrade(int newVersion) {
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
        mReal.setForeignKeyConstraintsEnabled(enable);
    }

    /**
     * Both the result of enabling and the reported state come from the wrapped database. No flag
     * is cached here, so isWriteAheadLoggingEnabled also reflects changes made through getReal.
     */
    @Override
    public boolean enableWriteAheadLogging() {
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

    /**
     * Closing forwards to the wrapped database but keeps the reference. getReal still returns the
     * closed object, later calls still reach it, and isOpen reports its state.
     */
    @Override
    public void close() {
        mReal.close();
    }

}
