/*
 * Runs ORMLite on the encrypted SQLite backend by extending its open helper and bridging in both
 * directions with an outer MPSQLiteOpenHelper. DAOs come from an AndroidConnectionSource built on
 * the outer helper. Backend lifecycle callbacks go to that helper, with the raw database wrapped
 * in a new AlibabaSQLiteDatabaseWrapper. During onCreate and onUpgrade, a special connection
 * wrapping the database being built is saved on the connection source and cleared afterwards, so
 * DAO work inside those hooks has a connection to that database. Constructors install the field
 * encryption agent, most also run a one-time native library check, and close marks the instance
 * closed.
 */
package com.alibaba.mpaasdb.alibaba;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.j256.ormlite.android.AndroidConnectionSource;
import com.alibaba.j256.ormlite.android.AndroidDatabaseConnection;
import com.alibaba.j256.ormlite.dao.Dao;
import com.alibaba.j256.ormlite.dao.DaoManager;
import com.alibaba.j256.ormlite.dao.RuntimeExceptionDao;
import com.alibaba.j256.ormlite.field.encrypt.OrmLiteEncryptionProcessor;
import com.alibaba.j256.ormlite.logger.Logger;
import com.alibaba.j256.ormlite.logger.LoggerFactory;
import com.alibaba.j256.ormlite.support.ConnectionSource;
import com.alibaba.j256.ormlite.support.DatabaseConnection;
import com.alibaba.j256.ormlite.table.DatabaseTableConfigLoader;
import com.alibaba.mpaasdb.MPSQLiteOpenHelper;
import com.alibaba.sqlcrypto.DatabaseErrorHandler;
import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alibaba.sqlcrypto.sqlite.SQLiteOpenHelper;
import com.alipay.android.phone.mobilesdk.storage.database.TaobaoOrmLiteEncryptionAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;

public class AlibabaOrmLiteSqliteOpenHelper extends SQLiteOpenHelper {
    /**
     * Folder names joined with LIB_NAME into the two places the native library is looked for: the
     * app data dir's lib folder and the app-private plugins_lib dir.
     */
    private static final String LIB = "lib";
    private static final String PLUGINS_LIB = "plugins_lib";
    private static final String LIB_NAME = "libdatabase_sqlcrypto.so";

    protected static Logger logger = LoggerFactory.getLogger(AlibabaOrmLiteSqliteOpenHelper.class);
    /**
     * Built from the outer helper rather than from this instance, and shared by every DAO that
     * getDao creates.
     */
    protected AndroidConnectionSource connectionSource;
    /**
     * Defaults to false and is passed to each special connection made in onCreate and onUpgrade.
     */
    protected boolean cancelQueriesEnabled;

    /**
     * Receives every lifecycle callback, each with the backend database wrapped fresh.
     */
    private MPSQLiteOpenHelper mOuterHelper;

    /**
     * Volatile so that a close on one thread is seen by getConnectionSource on another; it only
     * ever goes from true to false.
     */
    private volatile boolean isOpen = true;

    /**
     * Static, so the native library report and load attempt run at most once across all instances,
     * even when that attempt failed.
     */
    private static boolean sHasErrorReported = false;

    /**
     * Hands the outer helper to the connection source, then installs the encryption agent and may
     * run the native library check.
     */
    public AlibabaOrmLiteSqliteOpenHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory,
                                          int databaseVersion, MPSQLiteOpenHelper outerHelper) {
        super(context, databaseName, factory, databaseVersion);
        mOuterHelper = outerHelper;
        this.connectionSource = new AndroidConnectionSource(outerHelper);
        afterConstructor(context);
    }

    /**
     * Same as the constructor above, except that the backend also receives the corruption handler.
     */
    public AlibabaOrmLiteSqliteOpenHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory,
                                          int databaseVersion, DatabaseErrorHandler errorHandler, MPSQLiteOpenHelper
                                                  outerHelper) {
        super(context, databaseName, factory, databaseVersion, errorHandler);
        mOuterHelper = outerHelper;
        this.connectionSource = new AndroidConnectionSource(outerHelper);
        afterConstructor(context);
    }

    /**
     * This constructor skips afterConstructor, so it neither logs construction nor tries the
     * native library load.
     */
    public AlibabaOrmLiteSqliteOpenHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory,
                                          int databaseVersion, InputStream stream, MPSQLiteOpenHelper outerHelper) {
        super(context, databaseName, factory, databaseVersion);
        mOuterHelper = outerHelper;
        this.connectionSource = new AndroidConnectionSource(outerHelper);
        // The encryption agent is still installed here, so encrypted fields keep working on this
        // path.
        OrmLiteEncryptionProcessor.setOrmLiteEncryptionAgent(TaobaoOrmLiteEncryptionAgent.getInstance(context));

        // A null stream means there are no table configs to load; openFile(null) ends up here.
        if (stream == null) {
            return;
        }
        try {
            // Parses the config through a 4096-char buffer and caches the table configs in
            // DaoManager, so later createDao calls pick them up.
            DaoManager.addCachedDatabaseConfigs(DatabaseTableConfigLoader.loadDatabaseConfigFromReader(new
                    BufferedReader(new InputStreamReader(stream), 4096)));
        } catch (SQLException e) {
            // A parse failure becomes unchecked and aborts construction; the finally block still
            // closes the stream.
            throw new IllegalStateException("Could not load object config file", e);
        } finally {
            // Close errors are ignored, because by then the configs are either loaded or the
            // exception is already on its way out.
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }

    public AlibabaOrmLiteSqliteOpenHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory,
                                          int databaseVersion, int configFileId, MPSQLiteOpenHelper realHelper) {
        // openFileId runs before delegation, so a bad resource id fails before the backend helper
        // is built.
        this(context, databaseName, factory, databaseVersion, openFileId(context, configFileId), realHelper);
    }

    public AlibabaOrmLiteSqliteOpenHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory,
                                          int databaseVersion, File configFile, MPSQLiteOpenHelper realHelper) {
        // A null configFile yields a null stream and no configs; a missing file throws
        // IllegalArgumentException before delegation.
        this(context, databaseName, factory, databaseVersion, openFile(configFile), realHelper);
    }

    /**
     * Reached from the final onCreate below, once a special connection is in place; subclasses
     * override this form.
     */
    public void onCreate(SQLiteDatabase database, final ConnectionSource connectionSource) {
        mOuterHelper.onCreate(new AlibabaSQLiteDatabaseWrapper(database), connectionSource);
    }

    /**
     * Reached from the final onUpgrade below with the version pair unchanged, for example 1 and 2.
     */
    public void onUpgrade(SQLiteDatabase database, final ConnectionSource connectionSource, final int oldVersion,
                          final int newVersion) {
        mOuterHelper.onUpgrade(new AlibabaSQLiteDatabaseWrapper(database), connectionSource, oldVersion, newVersion);
    }

    /**
     * Logs a warning with a stack trace when called after close, but still returns the closed
     * source instead of failing.
     */
    public ConnectionSource getConnectionSource() {
        if (!isOpen) {
            logger.warn(new IllegalStateException(), "Getting connectionSource was called after closed");
        }
        return connectionSource;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        ConnectionSource cs = getConnectionSource();

        DatabaseConnection connection = cs.getSpecialConnection();

        boolean clearSpecial = false;
        // An existing special connection is reused and left in place; only one created here is
        // cleared afterwards.
        if (connection == null) {
            AlibabaSQLiteDatabaseWrapper wrapper = new AlibabaSQLiteDatabaseWrapper(db);
            connection = new AndroidDatabaseConnection(wrapper, true, cancelQueriesEnabled);
            try {
                // clearSpecial is set only after the save succeeds, so a failed save never
                // triggers a clear of an unsaved connection.
                cs.saveSpecialConnection(connection);
                clearSpecial = true;
            } catch (SQLException e) {
                throw new IllegalStateException("Could not save special connection", e);
            }
        }
        try {
            onCreate(db, cs);
        } finally {
            // Clearing in finally removes the connection even when the hook throws, so later calls
            // do not reuse a connection to the schema-change database.
            if (clearSpecial) {
                cs.clearSpecialConnection(connection);
            }
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ConnectionSource cs = getConnectionSource();

        DatabaseConnection connection = cs.getSpecialConnection();

        boolean clearSpecial = false;
        if (connection == null) {
            AlibabaSQLiteDatabaseWrapper wrapper = new AlibabaSQLiteDatabaseWrapper(db);
            connection = new AndroidDatabaseConnection(wrapper, true, cancelQueriesEnabled);
            try {
                cs.saveSpecialConnection(connection);
                clearSpecial = true;
            } catch (SQLException e) {
                throw new IllegalStateException("Could not save special connection", e);
            }
        }
        try {
            onUpgrade(db, cs, oldVersion, newVersion);
        } finally {
            if (clearSpecial) {
                cs.clearSpecialConnection(connection);
            }
        }
    }

    @Override
    public void close() {
        // The backend database closes first, then the connection source; isOpen turns false only
        // if both close calls return normally.
        super.close();
        connectionSource.close();
        isOpen = false;
    }

    public boolean isOpen() {
        return this.isOpen;
    }

    /**
     * Goes through getConnectionSource, so a call after close logs the warning; DaoManager caches
     * DAOs per connection source and class.
     */
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        return DaoManager.createDao(getConnectionSource(), clazz);
    }

    /**
     * Wraps the DAO so SQLExceptions surface unchecked; a failure to create it is rethrown as a
     * RuntimeException naming the class.
     */
    public <D extends RuntimeExceptionDao<T, ?>, T> D getRuntimeExceptionDao(Class<T> clazz) {
        try {
            Dao<T, ?> dao = getDao(clazz);
            @SuppressWarnings("unchecked") D castDao = (D) new RuntimeExceptionDao<>(dao);
            return castDao;
        } catch (SQLException e) {
            throw new RuntimeException("Could not create RuntimeExcepitionDao for class " + clazz, e);
        }
    }

    @Override
    public String toString() {
        // Class name plus the hex hash, which is what the construction trace log prints for this.
        return getClass().getSimpleName() + "@" + Integer.toHexString(super.hashCode());
    }

    /**
     * Opens the raw resource whose id is given; the null check turns an absent stream into
     * IllegalStateException.
     */
    private static InputStream openFileId(Context context, int configFileId) {
        InputStream stream = context.getResources().openRawResource(configFileId);
        if (stream == null) {
            throw new IllegalStateException("Could not find object config file with id " + configFileId);
        }
        return stream;
    }

    /**
     * Returns null for a null file so the stream constructor skips config loading.
     */
    private static InputStream openFile(File configFile) {
        if (configFile == null) {
            return null;
        }
        try {
            return new FileInputStream(configFile);
        } catch (FileNotFoundException e) {
            throw new IllegalArgumentException("Could not open config file " + configFile, e);
        }
    }

    private void afterConstructor(Context context) {
        // Registers the encryption agent obtained for this context with the ORM field encryption
        // processor.
        OrmLiteEncryptionProcessor.setOrmLiteEncryptionAgent(TaobaoOrmLiteEncryptionAgent.getInstance(context));
        logger.trace("{}: constructed connectionSource {}", this, connectionSource);

        // If the database library is not enabled yet, report once where its so file lies and try loading it directly
        if (!SQLiteDatabase.isDatabaseEnabled() && !sHasErrorReported) {
            try {
                // For example, with data dir /data/data/app the first candidate is
                // /data/data/app/lib/libdatabase_sqlcrypto.so.
                String loadLibFrom = context.getApplicationInfo().dataDir + File.separator + LIB + File.separator + LIB_NAME;
                // getDir creates plugins_lib if it is missing, with mode 0 meaning app-private.
                String pluginsLibDir = context.getDir(PLUGINS_LIB, 0).getAbsolutePath();
                String pluginsSO = pluginsLibDir + File.separator + LIB_NAME;

                File libFile = new File(loadLibFrom);
                File pluginsLibFile = new File(pluginsSO);
                long libSize = 0L;
                // 0 means neither file exists, 1 the lib copy, 2 the plugins copy; the lib copy
                // wins when both exist.
                int loadOK = 0;
                if (libFile.exists()) {
                    loadOK = 1;
                    libSize = libFile.length();
                } else if (pluginsLibFile.exists()) {
                    loadOK = 2;
                    loadLibFrom = pluginsSO;
                    libSize = pluginsLibFile.length();
                }

                // For example, if only a plugins copy of 1048576 bytes exists, the report reads
                // "2|1048576" and that path is loaded.
                errorReport(loadOK + "|" + libSize);

                // When no file is found, libSize stays 0 and nothing is loaded; an empty file is
                // skipped the same way.
                if (libSize > 0 && !TextUtils.isEmpty(loadLibFrom)) {
                    System.load(loadLibFrom);//不依赖classLoader
                }
            } catch (Throwable t) {
                errorReport(t.toString());
            } finally {
                // Set even on failure, so no later instance reports or retries the load.
                sHasErrorReported = true;
            }
        }
    }

    private void errorReport(String errorReason) {
        // Any failure of the monitor logger is swallowed, so reporting can never break
        // construction.
        try {
            com.alipay.mobile.common.logging.api.LoggerFactory.getMonitorLogger()
                    .mtBizReport("MTBIZ_DB_SO", errorReason, null, null);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase database) {
        // Each forwarded callback gets its own new wrapper around the same backend database.
        mOuterHelper.onConfigure(new AlibabaSQLiteDatabaseWrapper(database));
    }

    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Forwarded with the versions untouched.
        mOuterHelper.onDowngrade(new AlibabaSQLiteDatabaseWrapper(database), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase database) {
        // Runs after create or upgrade when the backend opens the database, with a fresh wrapper.
        mOuterHelper.onOpen(new AlibabaSQLiteDatabaseWrapper(database));
    }
}
