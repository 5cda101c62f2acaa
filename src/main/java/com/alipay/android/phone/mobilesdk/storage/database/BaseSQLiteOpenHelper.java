/*
 * Hands out DAOs wrapped in a dynamic proxy instead of the raw OrmLite DAOs, so that every DAO
 * call can be counted and timed. getDaoProxy builds a cache key from the entity class name, the
 * database name and a business type. On a cache miss, newDaoProxy fetches the plain DAO through
 * getDao, wraps it in a DaoInvocationHandler carrying the BehavorParam labels, and stores the
 * proxy. The daoMap cache is shared state: getDaoProxy reads and fills it under the instance lock,
 * close empties it, and the next getDaoProxy call rebuilds it.
 */
package com.alipay.android.phone.mobilesdk.storage.database;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.alibaba.j256.ormlite.dao.Dao;
import com.alibaba.mpaasdb.MPDatabaseErrorHandler;
import com.alibaba.mpaasdb.MPSQLiteDatabase;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseSQLiteOpenHelper extends OrmLiteSqliteOpenHelper {
    private Context context;
    /**
     * Keys look like "className_databaseName_bizTypeOrSimpleName". A value can be null, because a
     * failed newDaoProxy returns null and that null is still stored.
     */
    private Map<String, Dao<?, ?>> daoMap;

    public BaseSQLiteOpenHelper(Context context, String databaseName, MPSQLiteDatabase.MPCursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
        initParam(context);
    }

    public BaseSQLiteOpenHelper(Context context, String databaseName, MPSQLiteDatabase.MPCursorFactory factory, int databaseVersion, int configFileId) {
        super(context, databaseName, factory, databaseVersion, configFileId);
        initParam(context);
    }

    public BaseSQLiteOpenHelper(Context context, String databaseName, MPSQLiteDatabase.MPCursorFactory factory, int databaseVersion, File configFile) {
        super(context, databaseName, factory, databaseVersion, configFile);
        initParam(context);
    }

    public BaseSQLiteOpenHelper(Context context, String databaseName, MPSQLiteDatabase.MPCursorFactory factory, int databaseVersion, InputStream stream) {
        super(context, databaseName, factory, databaseVersion, stream);
        initParam(context);
    }

    public BaseSQLiteOpenHelper(Context context, String databaseName, MPSQLiteDatabase.MPCursorFactory factory, int databaseVersion, MPDatabaseErrorHandler errorHandler) {
        super(context, databaseName, factory, databaseVersion, errorHandler);
        initParam(context);
    }

    /**
     * Each constructor calls this after super, so a context and an empty cache exist before the
     * first getDaoProxy call.
     */
    private void initParam(Context context) {
        this.context = context;
        this.daoMap = new HashMap();
    }

    /**
     * Delegates unchanged; newDaoProxy relies on it to obtain the unwrapped DAO that the proxy
     * forwards to.
     */
    @Override
    @Deprecated
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) {
        return super.getDao(clazz);
    }

    /**
     * Returns null for a null class. Example: class com.x.User, database "app.db" and an empty
     * bizType give the key "com.x.User_app.db_User".
     */
    public synchronized <D extends Dao<T, ?>, T> D getDaoProxy(Class<T> cls, String bizType) {
        D d;
        if (cls == null) {
            LoggerFactory.getTraceLogger().info("getDaoProxy", "cls is null");
            d = null;
        } else {
            // A null or empty bizType falls back to the simple class name, so one class used under
            // different bizTypes gets separate proxies and separate statistics labels.
            String cacheKey = TextUtils.isEmpty(bizType) ? cls.getSimpleName() : bizType;
            String clsName = cls.getName();
            String databaseName = getDatabaseName();
            String key = clsName + "_" + databaseName + "_" + cacheKey;
            LoggerFactory.getTraceLogger().info("getDaoProxy", "key=" + key);
            // After close has run on a non-empty map, the field is null, and the cache is
            // recreated here.
            if (this.daoMap == null) {
                this.daoMap = new HashMap();
            }
            // containsKey is used rather than a null check on get, so a null cached from a failed
            // creation is returned as null again without another attempt.
            if (this.daoMap.containsKey(key)) {
                Dao profile = (Dao) this.daoMap.get(key);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("in daoMap cache, equals null=");
                d = (D) profile;
                LoggerFactory.getTraceLogger().info("getDaoProxy", stringBuilder.append(profile == null).toString());
            } else {
                // The full composite key is passed on, and it becomes BehavorParam.bizType, so the
                // statistics for this proxy are labelled with the whole key rather than the raw
                // bizType.
                d = newDaoProxy(cls, key);
                this.daoMap.put(key, d);
            }
        }
        return d;
    }

    /**
     * Any Throwable is logged and turned into null. The proxy implements only the Dao interface,
     * so callers can rely on it only as a Dao.
     */
    private <D extends Dao<T, ?>, T> D newDaoProxy(Class<T> cls, String cacheKey) {
        try {
            Dao originDao = getDao(cls);
            DaoInvocationHandler<Dao> daoInvocationHandler = new DaoInvocationHandler(originDao, initBehavorParam(cls.getName(), cacheKey));
            return (D) Proxy.newProxyInstance(Dao.class.getClassLoader(), new Class[]{Dao.class}, daoInvocationHandler);
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("getDaoProxy", "error=" + th);
            return null;
        }
    }

    private DaoInvocationHandler.BehavorParam initBehavorParam(String clsName, String cacheKey) {
        DaoInvocationHandler.BehavorParam behavorParam = new DaoInvocationHandler.BehavorParam();
        behavorParam.bizType = cacheKey;
        behavorParam.databaseName = getDatabaseName();
        behavorParam.daoClassName = clsName;
        return behavorParam;
    }

    /**
     * The map is only nulled when it held entries; after that, getDaoProxy starts a fresh map on
     * its next call.
     */
    @Override
    public void close() {
        // The parent is closed first; the cache is then dropped, subject to the rule in the
        // comment above.
        super.close();
        if (this.daoMap != null && !this.daoMap.isEmpty()) {
            this.daoMap.clear();
            this.daoMap = null;
        }
    }
}
