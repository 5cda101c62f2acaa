/*
 * Checks once whether the encrypted SQLite database class can be loaded, and caches the answer in
 * two static flags so that later calls skip the reflection lookup.
 */
package com.alibaba.mpaasdb;

public class MPDBUtil {
    private static boolean hasAlibabaSQLite = false;
    private static boolean hasInitAlibabaSQLite = false;

    public static boolean hasAlibabaSQLite() {
        if (hasInitAlibabaSQLite) {
            return hasAlibabaSQLite;
        }

        try {
            Class<?> clazz = Class.forName("com.alibaba.sqlcrypto.sqlite.SQLiteDatabase");
            hasAlibabaSQLite = clazz != null;
        } catch (Exception e) {
            hasAlibabaSQLite = false;
        } finally {
            hasInitAlibabaSQLite = true;
        }

        return hasAlibabaSQLite;
    }
}
