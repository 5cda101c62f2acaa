package com.alibaba.mpaasdb.android;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.j256.ormlite.dao.Dao;
import com.alibaba.j256.ormlite.support.ConnectionSource;
import com.alibaba.mpaasdb.MPDatabaseErrorHandler;
import com.alibaba.mpaasdb.MPSQLiteDatabase;
import com.alibaba.mpaasdb.MPSQLiteOpenHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;
import java.io.InputStream;
import java.sql.SQLException;

/**
 * Adapts an {@link AndroidOrmLiteSqliteOpenHelper} to {@link MPSQLiteOpenHelper}, wrapping the
 * returned databases and forwarding the lifecycle callbacks to the outer helper.
 */
public class AndroidOrmLiteSqliteOpenHelperWrapper implements MPSQLiteOpenHelper{
    /**
     * Tag for trace-log warnings, taken from the class's simple name.
     */
    private static final String TAG = AndroidOrmLiteSqliteOpenHelperWrapper.class.getSimpleName();

    /**
     * Every database, DAO and connection call in this class forwards to this helper.
     */
    private AndroidOrmLiteSqliteOpenHelper mReal;
    /**
     * Receives every lifecycle callback, so the schema logic lives in the outer helper and not in
     * this adapter.
     */
    private MPSQLiteOpenHelper mOuterHelper;

    public AndroidOrmLiteSqliteOpenHelperWrapper(Context context, String databaseName,
                    MPSQLiteDatabase.MPCursorFactory factory, int databaseVersion,
                    MPDatabaseErrorHandler errorHandler, MPSQLiteOpenHelper outerHelper) {
        mOuterHelper = outerHelper;
        DatabaseErrorHandler realErrorHandler = null;
        // A null factory stays null, and the platform then uses its default cursor factory.
        SQLiteDatabase.CursorFactory realFactory = (factory != null) ? (SQLiteDatabase.CursorFactory)factory.getReal() : null;
        if (errorHandler != null) {
            // A null handler is passed on as null, so the real helper uses its default error
            // handling.
            realErrorHandler = (DatabaseErrorHandler)errorHandler.getReal();
        }
        // The outer helper is handed to the real helper as well, so its callbacks reach the outer
        // helper.
        mReal = new AndroidOrmLiteSqliteOpenHelper(context,databaseName,realFactory,databaseVersion,realErrorHandler,outerHelper);
    }
    
    public AndroidOrmLiteSqliteOpenHelperWrapper(Context context, String databaseName,
                    MPSQLiteDatabase.MPCursorFactory factory, int databaseVersion, InputStream statementsStream,MPSQLiteOpenHelper outerHelper) {
        mOuterHelper = outerHelper;
        
        SQLiteDatabase.CursorFactory realFactory = (factory != null) ? (SQLiteDatabase.CursorFactory)factory.getReal() : null;
        // The statements stream is only forwarded here, and reading it is left to the real helper.
        mReal = new AndroidOrmLiteSqliteOpenHelper(context,databaseName,realFactory,databaseVersion,statementsStream,outerHelper);
    }

    /**
     * Create a helper object to create, open, and/or manage a database.
     *
     * @param context to use to open or create the database
     * @param databaseName of the database file
     * @param factory to use for creating cursor objects, or null for the default
     * @param databaseFile of the database
     */
    public AndroidOrmLiteSqliteOpenHelperWrapper(Context context, String databaseName,
                     MPSQLiteDatabase.MPCursorFactory factory, int databaseVersion,
                     File databaseFile,MPSQLiteOpenHelper outerHelper) {
        mOuterHelper = outerHelper;
        
        SQLiteDatabase.CursorFactory realFactory = (factory != null) ? (SQLiteDatabase.CursorFactory)factory.getReal() : null;
        // The given file is forwarded as the database location alongside the name.
        mReal = new AndroidOrmLiteSqliteOpenHelper(context,databaseName,realFactory,databaseVersion,databaseFile,outerHelper);
    }

    /**
     * Create a helper object to create, open, and/or manage a database.
     *
     * @param context to use to open or create the database
     * @param databaseName of the database file
     * @param factory to use for creating cursor objects, or null for the default
     * @param databaseVersion number of the database
     */
    public AndroidOrmLiteSqliteOpenHelperWrapper(Context context, String databaseName,
                    MPSQLiteDatabase.MPCursorFactory factory, int databaseVersion, MPSQLiteOpenHelper outerHelper) {
        mOuterHelper = outerHelper;
        SQLiteDatabase.CursorFactory realFactory = (factory != null) ? (SQLiteDatabase.CursorFactory)factory.getReal() : null;
        mReal = new AndroidOrmLiteSqliteOpenHelper(context,databaseName,realFactory,databaseVersion,outerHelper);
    }

    /**
     * Returns the underlying implementation object.
     */
    @Override
    public Object getReal(){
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
		SQLiteDatabase db = mReal.getWritableDatabase();
        // Each call builds a fresh wrapper, so two calls return different wrapper objects even
        // when the underlying database is the same.
        return new AndroidSQLiteDatabaseWrapper(db);
	}
    @Override
	public MPSQLiteDatabase getReadableDatabase() {
		SQLiteDatabase db = mReal.getReadableDatabase();
        return new AndroidSQLiteDatabaseWrapper(db);
	}

    @Override
	public void close() {
		mReal.close();
	}

    @Override
    public void setPassword(String password){
        // Encryption is not possible on the platform database, so the password is dropped and only
        // a warning is logged.
        LoggerFactory.getTraceLogger().warn(TAG, "can not encrypt android sqlite!!");
    }

	@Override
	public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
		return mReal.getDao(clazz);
	}

    @Override
	public ConnectionSource getConnectionSource() {
		return mReal.getConnectionSource();
	}

	@Override
    public void onConfigure(MPSQLiteDatabase db) {
		// Forwarded without the real database, so the outer helper only ever sees the wrapped
		// database.
		mOuterHelper.onConfigure(db);
    }

    @Override
	public void onCreate(MPSQLiteDatabase db) {
        mOuterHelper.onCreate(db);
	}

    @Override
	public void onCreate(MPSQLiteDatabase database, ConnectionSource connectionSource) {
        mOuterHelper.onCreate(database, connectionSource);
	}

    @Override
	public void onUpgrade(MPSQLiteDatabase db, int oldVersion, int newVersion) {
        mOuterHelper.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
	public void onUpgrade(MPSQLiteDatabase database, ConnectionSource connectionSource,
                             int oldVersion, int newVersion) {
        // Forwards the version pair unchanged, so the outer helper gets the old version and the
        // new version as given.
        mOuterHelper.onUpgrade(database, connectionSource, oldVersion, newVersion);
	}

    @Override
	public void onDowngrade(MPSQLiteDatabase db, int oldVersion, int newVersion) {
        mOuterHelper.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
	public void onOpen(MPSQLiteDatabase db) {
        mOuterHelper.onOpen(db);
	}
}
