/*
 * A backend-neutral open-helper contract. Callers get databases, DAOs and the ORM connection
 * source through it, and the backend helper calls its onConfigure, onCreate, onUpgrade,
 * onDowngrade and onOpen hooks with wrapped databases. getReal exposes the backend helper instance
 * behind the interface.
 */
package com.alibaba.mpaasdb;

import com.alibaba.j256.ormlite.dao.Dao;
import com.alibaba.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public interface MPSQLiteOpenHelper {

    Object getReal();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    MPSQLiteDatabase getWritableDatabase();

    MPSQLiteDatabase getReadableDatabase();

    void close();

    void setPassword(String password);

    <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException;

    ConnectionSource getConnectionSource();

    void onConfigure(MPSQLiteDatabase db);

    void onCreate(MPSQLiteDatabase db);

    /**
     * The ConnectionSource variant is the one the backend helper calls while creating tables,
     * passing its own connection source.
     */
    void onCreate(MPSQLiteDatabase db, ConnectionSource database);

    void onUpgrade(MPSQLiteDatabase db, int oldVersion, int newVersion);

    void onUpgrade(MPSQLiteDatabase db, ConnectionSource database, int oldVersion, int newVersion);

    void onDowngrade(MPSQLiteDatabase db, int oldVersion, int newVersion);

    void onOpen(MPSQLiteDatabase db);
}
