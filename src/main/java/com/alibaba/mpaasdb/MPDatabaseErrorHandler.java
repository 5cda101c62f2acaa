/*
 * Corruption callback; the open-helper wrapper casts its getReal result to the backend
 * DatabaseErrorHandler.
 */
package com.alibaba.mpaasdb;

import android.database.sqlite.SQLiteDatabase;

public interface MPDatabaseErrorHandler {
    Object getReal();

    void onCorruption(SQLiteDatabase dbObj);
}
