/*
 * A contract for snapshot storage. An Editor gathers files, named preference maps and an expiry
 * time, and commit returns a Receipt holding a message and a timestamp. Queries return Snapshots
 * for a time range, for everything, or for the latest commit. The Editor setters return the Editor
 * so calls can be chained before commit.
 */
package com.alipay.android.phone.mobilesdk.storage.vcs;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface VsStorage {
    Editor editor();

    List<Snapshot> query(long startTime, long endTime);

    List<Snapshot> queryAll();

    Snapshot queryLast();

    public interface Editor {
        Receipt commit(String msg);

        Editor putFile(File file);

        Editor putPreferences(String name, Map<String, String> values);

        Editor setExpireTime(long expireTime);
    }

    public interface Receipt {
        String msg();

        long timestamp();
    }

    public interface Snapshot {
        Map<String, File> files();

        Receipt getReceipt();

        Map<String, Map<String, String>> preferences();
    }
}
