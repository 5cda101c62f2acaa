/*
 * Adapts AlibabaOrmLiteSqliteOpenHelper to the MPSQLiteOpenHelper interface. The constructors turn
 * the neutral cursor factory and error handler into backend types through getReal, then build the
 * real helper with the caller's outer helper. Database, DAO, password and close calls go to that
 * real helper, and returned databases are wrapped anew on every call. The lifecycle hook methods
 * forward straight to the outer helper; the real helper also calls the outer helper directly, so
 * backend callbacks do not pass through this wrapper.
 */
package com.alibaba.mpaasdb.alibaba;

import android.content.Context;

import com.alibaba.j256.ormlite.dao.Dao;
import com.alibaba.j256.ormlite.support.ConnectionSource;
import com.alibaba.mpaasdb.MPDatabaseErrorHandler;
import com.alibaba.mpaasdb.MPSQLiteDatabase;
import com.alibaba.mpaasdb.MPSQLiteOpenHelper;
import com.alibaba.sqlcrypto.DatabaseErrorHandler;
import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.InputStream;
import java.sql.SQLException;

public class AlibabaOrmLiteSqliteOpenHelperWrapper implements MPSQLiteOpenHelper {

    /**
     * Owned backend helper, exposed through getReal.
     */
    private AlibabaOrmLiteSqliteOpenHelper mReal;

    /**
     * Target of every lifecycle hook method below.
     */
    private MPSQLiteOpenHelper mOuterHelper;

    /**
     * A null factory or handler is passed on as null; a non-null one must return the backend type
     * from getReal, or the cast throws ClassCastException.
     */
    public AlibabaOrmLiteSqliteOpenHelperWrapper(Context context, String databaseName,
                                                 MPSQLiteDatabase.MPCursorFactory factory, int databaseVersion,
                                                 MPDatabaseErrorHandler errorHandler, MPSQLiteOpenHelper outerHelper) {
        this.mOuterHelper = outerHelper;

        SQLiteDatabase.CursorFactory cursorFactory = (factory == null ? null : (SQLiteDatabase.CursorFactory)
                factory.getReal());
        DatabaseErrorHandler handler = (errorHandler == null ? null : (DatabaseErrorHandler) errorHandler.getReal());

        mReal = new AlibabaOrmLiteSqliteOpenHelper(context, databaseName, cursorFactory, databaseVersion, handler, outerHelper);
    }

    /**
     * Has no error handler; the real helper loads the table configs from the stream and closes it.
     */
    public AlibabaOrmLiteSqliteOpenHelperWrapper(Context context, String databaseName,
                                                 MPSQLiteDatabase.MPCursorFactory factory, int databaseVersion, InputStream stream,
                                                 MPSQLiteOpenHelper outerHelper) {
        this.mOuterHelper = outerHelper;

        SQLiteDatabase.CursorFactory cursorFactory = (factory == null ? null : (SQLiteDatabase.CursorFactory)
                factory.getReal());

        mReal = new AlibabaOrmLiteSqliteOpenHelper(context, databaseName, cursorFactory, databaseVersion, stream, outerHelper);
    }

    /**
     * A null configFile means no table configs are loaded.
     */
    public AlibabaOrmLiteSqliteOpenHelperWrapper(Context context, String databaseName,
                                                 MPSQLiteDatabase.MPCursorFactory factory, int databaseVersion, File configFile,
                                                 MPSQLiteOpenHelper outerHelper) {
        this.mOuterHelper = outerHelper;

        SQLiteDatabase.CursorFactory cursorFactory = (factory == null ? null : (SQLiteDatabase.CursorFactory)
                factory.getReal());

        mReal = new AlibabaOrmLiteSqliteOpenHelper(context, databaseName, cursorFactory, databaseVersion, configFile,
                outerHelper);
    }

    /**
     * Plain form with no handler and no configs; the real helper runs its native library check.
     */
    public AlibabaOrmLiteSqliteOpenHelperWrapper(Context context, String databaseName,
                                                 MPSQLiteDatabase.MPCursorFactory factory, int databaseVersion, MPSQLiteOpenHelper outerHelper) {
        this.mOuterHelper = outerHelper;

        SQLiteDatabase.CursorFactory cursorFactory = (factory == null ? null : (SQLiteDatabase.CursorFactory)
                factory.getReal());

        mReal = new AlibabaOrmLiteSqliteOpenHelper(context, databaseName, cursorFactory, databaseVersion, outerHelper);
    }

    @Override
    public Object getReal() {
        // Returns the AlibabaOrmLiteSqliteOpenHelper, so callers that need backend access can cast
        // to it.
        return mReal;
    }

    @Override
    public String getDatabaseName() {
        return mReal.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        mReal.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public MPSQLiteDatabase getWritableDatabase() {
        // Each call makes a new wrapper, so two calls give distinct wrapper objects around the
        // backend database.
        return new AlibabaSQLiteDatabaseWrapper(mReal.getWritableDatabase());
    }

    @Override
    public MPSQLiteDatabase getReadableDatabase() {
        return new AlibabaSQLiteDatabaseWrapper(mReal.getReadableDatabase());
    }

    @Override
    public void close() {
        // Also closes the shared connection source and marks the real helper closed.
        mReal.close();
    }

    @Override
    public void setPassword(String password) {
        // Forwarded unchanged to the backend helper.
        mReal.setPassword(password);
    }

    @Override
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        // DAOs come from the real helper's connection source, which is built on the outer helper.
        return mReal.getDao(clazz);
    }

    @Override
    public ConnectionSource getConnectionSource() {
        return mReal.getConnectionSource();
    }

    @Override
    public void onConfigure(MPSQLiteDatabase db) {
        // Calling this directly runs the outer helper's hook.
        mOuterHelper.onConfigure(db);
    }

    @Override
    public void onCreate(MPSQLiteDatabase db) {
        mOuterHelper.onCreate(db);
    }

    @Override
    public void onCreate(MPSQLiteDatabase db, ConnectionSource database) {
        // The backend create path calls the outer helper's form of this method itself.
        mOuterHelper.onCreate(db, database);
    }

    @Override
    public void onUpgrade(MPSQLiteDatabase db, int oldVersion, int newVersion) {
        mOuterHelper.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(MPSQLiteDatabase db, ConnectionSource database, int oldVersion, int newVersion) {
        // The backend upgrade path calls the outer helper's form of this method itself.
        mOuterHelper.onUpgrade(db, database, oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(MPSQLiteDatabase db, int oldVersion, int newVersion) {
        // Forwarded with the versions untouched.
        mOuterHelper.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(MPSQLiteDatabase db) {
        // Reaches the outer helper's open hook only when called on this wrapper.
        mOuterHelper.onOpen(db);
    }
}
