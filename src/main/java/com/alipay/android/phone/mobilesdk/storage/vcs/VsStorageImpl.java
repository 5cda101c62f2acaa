/*
 * Stores versioned snapshots of files, directories and string maps under one repository directory.
 * Each snapshot is a subdirectory named by its commit time in milliseconds, holding copies of the
 * content and a manifest of names, relative paths, MD5 digests and types. An editor queues put
 * actions, and commit runs them into a temporary work directory, writes the manifest, then renames
 * the work directory to the timestamp name, undoing completed actions if any step throws. Queries
 * rebuild snapshots from disk and check each against its manifest, deleting directories that fail
 * the check or are past their expire time, so the constructor's background queryAll also serves as
 * cleanup. Reads and writes run under both the instance monitor and the process lock.
 */
package com.alipay.android.phone.mobilesdk.storage.vcs;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.utils.FileUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.IOUtil;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.quinox.utils.ProcessLock;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

public class VsStorageImpl implements VsStorage{

    /**
     * Orders snapshots newest first by negating the ascending comparison of receipt timestamps;
     * the helper returns only -1, 0 or 1, so negation cannot overflow.
     */
    private static final Comparator<VsStorage.Snapshot> TIMESTAMP_DESC_COMPARATOR = new Comparator<Snapshot>() {
        @Override
        public final int compare(Snapshot lhs, Snapshot rhs) {
            return -VsStorageImpl.compare(lhs.getReceipt().timestamp(), rhs.getReceipt().timestamp());
        }
    };

    private static final String TAG = "VsStorage";

    /**
     * Root holding one subdirectory per snapshot plus the non-numeric entries "tmp" and
     * "FileLock", which query skips because their names do not parse as longs.
     */
    private final File mRepositoryDir;
    /**
     * Taken inside the instance monitor around each listing, commit and cleanup; every caller
     * takes it inside a try and releases it in the matching finally.
     */
    private final ProcessLock mProcessLock;

    VsStorageImpl(File directory) {
        mRepositoryDir = directory;
        // Only the parent is created here; the repository directory itself first appears when
        // commit calls mkdirs on its "tmp" child, and listFiles on a missing directory returns
        // null, which both queries treat as no snapshots.
        if (!directory.exists()) {
            final File parentFile = directory.getParentFile();
            parentFile.mkdirs();
        }
        mProcessLock = new ProcessLock(new File(directory, "FileLock"));
        // Starts cleanup at once on another thread while the caller may already be querying or
        // committing; the shared monitor serialises the two.
        deleteExpiredSnapshotAsync();
    }

    /**
     * Cleanup works through queryAll: building a snapshot throws a check failure on an expired or
     * corrupt directory, and query deletes such directories, so the logged size counts only the
     * snapshots that remain.
     */
    private void deleteExpiredSnapshotAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LoggerFactory.getTraceLogger().warn(TAG, mRepositoryDir.getAbsolutePath() + " deleteExpiredSnapshotAsync start.");
                    final List<Snapshot> all = queryAll();
                    LoggerFactory.getTraceLogger().warn(TAG, mRepositoryDir.getAbsolutePath() + " deleteExpiredSnapshotAsync end, current snapshot size:" + all.size());
                } catch (Throwable e) {
                    // Failures are only logged, since nothing waits on this thread.
                    LoggerFactory.getTraceLogger().warn(TAG, e);
                }
            }
        }, TAG).start();

    }

    /**
     * Lists directories whose numeric names fall in the inclusive range, builds a snapshot for
     * each and returns them newest first; with directories 100, 200 and 300 and range 150 to 300
     * it returns 300 then 200. Directories failing validation are deleted, ones that hit an I/O
     * error are left on disk and skipped, and an empty or missing repository yields an immutable
     * empty list.
     */
    @Override
    public synchronized List<Snapshot> query(final long startTimeInclude, final long endTimeInclude) {
        List<Snapshot> resultList;
        try{
            mProcessLock.lock();
            File[] children = mRepositoryDir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    try {
                        // Names that are not numbers, such as "tmp" or "FileLock", throw here and
                        // are rejected.
                        final long timestamp = Long.parseLong(pathname.getName());
                        return timestamp >= startTimeInclude && timestamp <= endTimeInclude && pathname.isDirectory();
                    } catch (NumberFormatException e) {
                        return false;
                    }
                }
            });
            if (children != null && children.length>0) {
                resultList = new ArrayList<>();
                for (File child : children) {
                    try {
                        final SnapshotImpl snapshot = new SnapshotImpl(child);
                        resultList.add(snapshot);
                    } catch (SnapshotImpl.CheckException e) {
                        // A check failure covers a missing or mismatched manifest, a bad digest
                        // and an expired snapshot; in each case the whole directory is removed so
                        // later queries do not meet it again.
                        LoggerFactory.getTraceLogger().warn(TAG, "SnapshotDir check corrupt, msg:" + e.getMessage());
                        try {
                            delFiles(child);
                        } catch (IOException e1) {
                            LoggerFactory.getTraceLogger().warn(TAG, e1);
                        }
                    } catch (IOException e) {
                        // An I/O error does not delete anything: the directory stays on disk and
                        // is only left out of this result.
                        LoggerFactory.getTraceLogger().warn(TAG, e);
                        LoggerFactory.getTraceLogger().warn(TAG, "skip snapshotDir:" + child.getAbsolutePath());
                        continue;
                    }
                }
                // Sorts by receipt timestamps, which the snapshot check has already proven equal
                // to the directory names.
                Collections.sort(resultList, TIMESTAMP_DESC_COMPARATOR);
            } else {
                resultList = Collections.emptyList();
            }
        } finally {
            mProcessLock.unlock();
        }

        return resultList;
    }

    /**
     * Zero to Long.MAX_VALUE covers every non-negative numeric directory name, so this call also
     * runs the expiry cleanup across the whole repository.
     */
    @Override
    public List<Snapshot> queryAll() {
        return query(0, Long.MAX_VALUE);
    }

    /**
     * Returns the newest snapshot that passes validation, or null when none does or when an I/O
     * error is met. Directories are sorted by name descending and tried in turn, and each one that
     * fails the check is deleted before the next is tried, so with 300 expired and 200 valid it
     * removes 300 and returns 200.
     */
    @Override
    public synchronized Snapshot queryLast() {
        Snapshot snapshot = null;
        try{
            mProcessLock.lock();
            File[] children = mRepositoryDir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    // Unlike query, this filter keeps any directory that has a manifest file,
                    // whatever its name.
                    return pathname.isDirectory() && new File(pathname, SnapshotImpl.MANIFEST_FILE_NAME).isFile();
                }
            });

            if (children != null) {
                // Arrays.asList writes through to the array, so sorting the list sorts the listing
                // in place.
                List<File> pathNameList = Arrays.asList(children);
                Collections.sort(pathNameList, new Comparator<File>() {
                    @Override
                    public int compare(File lhs, File rhs) {
                        return -VsStorageImpl.compare(getTimeStamp(lhs), getTimeStamp(rhs));
                    }

                    private long getTimeStamp(File file) {
                        long timestamp;
                        try {
                            timestamp = Long.parseLong(file.getName());
                        } catch (NumberFormatException e) {
                            // Non-numeric names sort as the smallest value and are tried last; a
                            // leftover work directory holding a manifest then fails the
                            // name-versus-timestamp check and is deleted.
                            timestamp = Long.MIN_VALUE;
                        }
                        return timestamp;
                    }
                });
                for (File child : pathNameList) {
                    try {
                        snapshot = new SnapshotImpl(child);
                        break;
                    } catch (SnapshotImpl.CheckException e) {
                        LoggerFactory.getTraceLogger().warn(TAG, e);
                        try {
                            delFiles(child);
                        } catch (IOException e1) {
                            LoggerFactory.getTraceLogger().warn(TAG, e1);
                        }
                    } catch (IOException e) {
                        // Unlike query, an I/O error ends the search instead of moving on to an
                        // older snapshot, and the result is null.
                        LoggerFactory.getTraceLogger().warn(TAG, e);
                        snapshot = null;
                        break;
                    }
                }
            }
        } finally {
            mProcessLock.unlock();
        }

        return snapshot;
    }

    /**
     * Each call returns an independent editor with its own queued actions; nothing touches disk
     * until its commit runs.
     */
    @Override
    public Editor editor() {
        return new EditorImpl();
    }

    /**
     * Two node maps match when they have the same size and each node equals the node under the
     * same key in the other map; FileNode.equals ignores the root, so a source tree can be
     * compared with its copy in another place.
     */
    private boolean checkFileNodeSame(Map<String, FileNode> nodes1, Map<String, FileNode> nodes2) {
        if (nodes1.size() != nodes2.size()) {
            return false;
        }

        for (Map.Entry<String, FileNode> entry : nodes1.entrySet()) {
            final FileNode node = entry.getValue();
            if (!node.equals(nodes2.get(entry.getKey()))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Fills the map with every file and directory below dirFile, keyed by path relative to it; the
     * root itself is left out.
     */
    private void collectFileNode(Map<String, FileNode> container, File dirFile) {
        collectFileNode(container, dirFile, dirFile);
    }

    private void collectFileNode(Map<String, FileNode> container, File rootDir, File dirFile) {
        // Reference comparison works because the two-argument overload passes the same File object
        // twice; recursive calls pass children from listFiles, which are new objects.
        if (dirFile != rootDir) {
            final FileNode fileNode = new FileNode(rootDir, dirFile);
            container.put(fileNode.path, fileNode);
        }
        if (dirFile.isDirectory()) {
            final File[] childFiles = dirFile.listFiles();
            if (childFiles != null && childFiles.length > 0) {
                for (File childFile : childFiles) {
                    // Depth-first recursion: for root /w/_d holding sub/a.txt, the map gets the
                    // keys "sub" and "sub/a.txt".
                    collectFileNode(container, rootDir, childFile);
                }
            }
        }
    }

    /**
     * Queues put actions and applies them in a single commit; once a commit reaches the action
     * stage, the editor refuses any further commit.
     */
    private class EditorImpl implements Editor {

        /**
         * Replayed by commit in the order the put methods were called.
         */
        private final List<Action> mActions = new ArrayList<>();

        /**
         * Staging area inside the repository, wiped and recreated at the start of each commit; it
         * becomes the snapshot directory by rename, so staging and publishing happen under the
         * same parent.
         */
        private final File mWorkDir = new File(mRepositoryDir, "tmp");

        /**
         * Set only after the work directory is ready, so a commit that fails before that point
         * leaves the editor usable; once set it stays set even if the rest of the commit fails.
         */
        private boolean mCommitted = false;

        /**
         * The default is five days expressed in milliseconds. The value is added to the commit
         * timestamp to form the expire header.
         */
        private Long mExpireTime = TimeUnit.DAYS.toMillis(5);

        public EditorImpl() {
        }

        /**
         * Captures the name and the map reference only; the map's contents are read when commit
         * runs. The output file name is "_vsp_" plus the name, so "settings" is stored as
         * "_vsp_settings".
         */
        @Override
        public Editor putPreferences(String name, Map<String, String> map) {
            final HashMap<String, Object> params = new HashMap<>(2);
            params.put(Action.ACTION_PUT_PERFERENCES_PARAMS_KEY_NAME, name);
            params.put(Action.ACTION_PUT_PERFERENCES_PARAMS_KEY_MAP, map);
            mActions.add(new Action(Action.ACTION_PUT_PREFERENCES, params));
            return this;
        }

        /**
         * Stores only the absolute path, so the file or directory is read and copied at commit
         * time and must exist then, otherwise commit fails with FileNotFoundException.
         */
        @Override
        public Editor putFile(File file) {
            final HashMap<String, Object> params = new HashMap<>(1);
            params.put(Action.ACTION_PUT_FILE_PARAMS_KEY_FILE_PATH, file.getAbsolutePath());
            mActions.add(new Action(Action.ACTION_PUT_FILE, params));
            return this;
        }

        /**
         * The value is a duration in milliseconds added to the commit timestamp, not an absolute
         * time; the snapshot becomes invalid once that sum is no later than the current time.
         */
        @Override
        public Editor setExpireTime(long expireTime) {
            mExpireTime = expireTime;
            return this;
        }

        /**
         * Under the instance monitor and the process lock: clear and recreate the work directory,
         * pick a free timestamp, run each queued action, write the manifest, then rename the work
         * directory to the timestamp. A throw at any step after the actions start reverts the
         * completed put actions in reverse order, deletes the work directory and passes the error
         * on.
         */
        @Override
        public Receipt commit(final String msg) throws IOException {
            synchronized (VsStorageImpl.this) {
                if (mCommitted) {
                    // Checked before any disk work, so a repeated call fails without touching the
                    // repository.
                    throw new IllegalStateException("editor can't committed twice.");
                }
                try {
                    mProcessLock.lock();
                    // A work directory left by an earlier failed or interrupted commit is
                    // discarded first, so none of its files enter this snapshot.
                    if (mWorkDir.exists()) {
                        delFiles(mWorkDir);
                    }
                    if (!mWorkDir.mkdirs()) {
                        throw new IOException("can't create dir:" + mWorkDir.getAbsolutePath());
                    }

                    mCommitted = true;
                    final Stack<Action> stack = new Stack<>();
                    // Iterates over a copy of the queue rather than the live list.
                    final List<Action> actions = new ArrayList<>(mActions);
                    boolean isCommitSuccess = true;
                    final List<Action.Result> results = new ArrayList<>();

                    long timestamp = System.currentTimeMillis();
                    File snapshotDir = new File(mRepositoryDir, String.valueOf(timestamp));
                    // Two commits in the same millisecond would share a name, so the timestamp is
                    // bumped until unused: with 1000 taken it tries 1001. The manifest header
                    // records the bumped value, which keeps it equal to the directory name.
                    while (snapshotDir.exists()) { // timestamp重复了
                        timestamp++;
                        snapshotDir = new File(mRepositoryDir, String.valueOf(timestamp));
                    }

                    try {
                        for (Action action : actions) {
                            final Action.Result result = action.doWork();
                            if (result != null) {
                                results.add(result);
                            }
                            // Only actions that finished are pushed, so revert never runs for an
                            // action that threw partway; the commit action itself is never pushed.
                            stack.add(action);
                        }

                        final Map<String, Object> params = new HashMap<>(1);
                        params.put(Action.ACTION_COMMIT_PARAMS_KEY_RESULTS, results);
                        // Stored boxed as a Long, which the commit action unboxes when it reads
                        // the parameter.
                        params.put(Action.ACTION_COMMIT_PARAMS_KEY_TIME_STAMP, timestamp);
                        params.put(Action.ACTION_COMMIT_PARAMS_KEY_MSG, msg);
                        if (mExpireTime != null) {
                            // With the default of five days (432,000,000 ms) and timestamp
                            // 1,000,000, the header records 433,000,000.
                            params.put(Action.ACTION_COMMIT_PARAMS_KEY_EXPIRE_TIME, timestamp + mExpireTime);
                        }
                        final Action commitAction = new Action(Action.ACTION_COMMIT, params);
                        // Runs after all put actions because the manifest lists their results.
                        commitAction.doWork();


                        // The rename publishes the snapshot: before it no directory with this
                        // numeric name exists, so a query finds either no snapshot or one that
                        // already has its manifest.
                        if (!mWorkDir.renameTo(snapshotDir)) {
                            try {
                                delFiles(mWorkDir);
                            } catch (Throwable ignore) {
                            }
                            throw new IOException(mWorkDir.getAbsolutePath() + " can't rename to " + snapshotDir.getAbsolutePath());
                        }

                        final long finalTimestamp = timestamp;
                        // The receipt carries the final, possibly bumped timestamp, which names
                        // the new snapshot directory and can be passed to query.
                        return new Receipt() {
                            @Override
                            public long timestamp() {
                                return finalTimestamp;
                            }

                            @Override
                            public String msg() {
                                return msg;
                            }
                        };
                    } catch (Throwable e) {
                        isCommitSuccess = false;
                        throw e;
                    } finally {
                        // Rollback errors are swallowed so the caller sees the exception that
                        // caused the rollback.
                        if (!isCommitSuccess) {
                            try {
                                while (!stack.empty()) {
                                    final Action action = stack.pop();
                                    action.revert();
                                }
                                VsStorageImpl.delFiles(mWorkDir);
                            } catch (Throwable ignore) {
                            }
                        }
                    }

                } finally {
                    mProcessLock.unlock();
                }
            }
        }

        /**
         * One queued operation, an integer kind with its arguments in a string-keyed map; doWork
         * writes a file or tree into the work directory and describes it with a Result, and revert
         * removes that output again.
         */
        private class Action {

            private static final int ACTION_PUT_PREFERENCES = 0;

            /**
             * Parameter keys for the preferences action; the same name builds the output file name
             * in both doWork and revert, so both refer to the same file.
             */
            private static final String ACTION_PUT_PERFERENCES_PARAMS_KEY_NAME = "name";
            private static final String ACTION_PUT_PERFERENCES_PARAMS_KEY_MAP = "map";

            private final static String PROPERTIES_FILE_NAME_PREFIX = "_vsp_";


            private static final int ACTION_PUT_FILE = 1;

            private static final String ACTION_PUT_FILE_PARAMS_KEY_FILE_PATH = "filePath";
            /**
             * Key under which a directory copy's node map travels from doWork to the commit
             * action.
             */
            private static final String ACTION_PUT_FILE_RESULT_EXTRA_KEY_FILE_NODES = "fileNodes";


            private static final int ACTION_COMMIT = 2;

            private static final String ACTION_COMMIT_PARAMS_KEY_RESULTS = "results";
            private static final String ACTION_COMMIT_PARAMS_KEY_TIME_STAMP = "timestamp";
            private static final String ACTION_COMMIT_PARAMS_KEY_MSG = "msg";
            private static final String ACTION_COMMIT_PARAMS_KEY_EXPIRE_TIME = "expireTime";

            private final int mAction;
            private final Map<String, Object> mParams;

            Action(int action, Map<String, Object> params) {
                mParams = params;
                mAction = action;
            }

            /**
             * Performs the action against the work directory and returns what the manifest must
             * record, or null for the commit action. The put cases return from inside their
             * blocks, so the switch has no break statements between them.
             */
            private Result doWork() throws IOException {
                switch (mAction) {
                    case ACTION_PUT_PREFERENCES: {
                        final Object object = mParams.get(ACTION_PUT_PERFERENCES_PARAMS_KEY_MAP);
                        if (object != null) {
                            final Map<String, String> map = (Map<String, String>) object;
                            final Properties properties = new Properties();
                            // The map is copied into Properties so it is written in the standard
                            // escaped key-value format that Properties.load reads back when the
                            // snapshot is built.
                            properties.putAll(map);
                            final String name = (String) mParams.get(ACTION_PUT_PERFERENCES_PARAMS_KEY_NAME);
                            final String outName = convertToPreferencesFileName(name);
                            FileOutputStream fileOutputStream = null;
                            File out = new File(mWorkDir, outName);
                            try {
                                fileOutputStream = new FileOutputStream(out);
                                properties.store(fileOutputStream, null);
                                // The digest is taken of the file as written; the snapshot check
                                // later compares it with the file on disk.
                                final String md5 = MD5Util.getFileMD5String(out);
                                return new Result(name, md5, Manifest.TYPE_PREFERENCES, out);
                            } finally {
                                IOUtil.closeStream(fileOutputStream);
                            }
                        }
                    }
                    //fallthrough
                    case ACTION_PUT_FILE: {
                        final String filePath = (String) mParams.get(ACTION_PUT_FILE_PARAMS_KEY_FILE_PATH);
                        File in = new File(filePath);
                        if (!in.exists()) {
                            throw new FileNotFoundException(filePath);
                        } else {
                            if (in.isFile()) {
                                final String inMd5 = MD5Util.getFileMD5String(in);
                                // The output name is the whole source path with slashes turned
                                // into underscores, so /data/a/b.txt becomes _data_a_b.txt.
                                File out = new File(mWorkDir, formatFilePathToFileName(filePath));
                                com.alipay.mobile.common.utils.FileUtils.copyFile(in, out);
                                final String outMd5 = MD5Util.getFileMD5String(out);
                                // Digests before and after the copy must match; a source changed
                                // during the copy or a bad write fails the commit.
                                if (!TextUtils.equals(outMd5, inMd5)) {
                                    throw new IOException("md5 change when copy file.");
                                }

                                return new Result(filePath, outMd5, Manifest.TYPE_FILE, out);
                            } else {
                                // For a directory, the source tree is walked before and after
                                // copying, and the two node maps must agree in keys, kinds and
                                // file digests; LinkedHashMap keeps walk order for the manifest
                                // entries.
                                final Map<String, FileNode> inFileNodes = new LinkedHashMap<>();
                                collectFileNode(inFileNodes, in);
                                File out = new File(mWorkDir, formatFilePathToFileName(filePath));
                                FileUtils.copyDirectory(in, out, null, true);
                                final Map<String, FileNode> outFileNodes = new LinkedHashMap<>();
                                collectFileNode(outFileNodes, out);
                                if (!checkFileNodeSame(inFileNodes, outFileNodes)) {
                                    throw new IOException("file change when copy dir.");
                                } else {
                                    // The root entry has an empty digest; its content is covered
                                    // by the per-node entries the commit action derives from the
                                    // node map in extras.
                                    final Result result = new Result(filePath, "", Manifest.TYPE_ROOT_NODE, out);
                                    result.extras.put(ACTION_PUT_FILE_RESULT_EXTRA_KEY_FILE_NODES, outFileNodes);
                                    return result;
                                }
                            }
                        }
                    }
                    case ACTION_COMMIT: {
                        final List<Result> results = (List<Result>) mParams.get(ACTION_COMMIT_PARAMS_KEY_RESULTS);
                        final long timestamp = (long) mParams.get(ACTION_COMMIT_PARAMS_KEY_TIME_STAMP);
                        final String msg = (String) mParams.get(ACTION_COMMIT_PARAMS_KEY_MSG);
                        final Manifest manifest = new Manifest();
                        manifest.header.put(Manifest.HEADER_TIMESTAMP, String.valueOf(timestamp));
                        manifest.header.put(Manifest.HEADER_MSG, String.valueOf(msg));

                        final Long expireTime = (Long) mParams.get(ACTION_COMMIT_PARAMS_KEY_EXPIRE_TIME);
                        if (expireTime != null) {
                            manifest.header.put(Manifest.HEADER_EXPIRE_TIME, String.valueOf(expireTime));
                        }
                        for (Result result : results) {
                            // Manifest paths are relative to the work directory, which becomes the
                            // snapshot directory: /repo/tmp/_vsp_settings is recorded as
                            // _vsp_settings, so the paths still resolve after the rename.
                            final String path = result.out.getAbsolutePath().substring(mWorkDir.getAbsolutePath().length() + 1);
                            manifest.manifestItems.add(new Manifest.ManifestItem(result.name, path, result.md5, result.type));
                            if (Manifest.TYPE_ROOT_NODE.equals(result.type)) {
                                //noinspection unchecked
                                final Map<String, FileNode> fileNodeMap = (Map<String, FileNode>) result.extras.get(ACTION_PUT_FILE_RESULT_EXTRA_KEY_FILE_NODES);
                                if (fileNodeMap != null) {
                                    for (Map.Entry<String, FileNode> entry : fileNodeMap.entrySet()) {
                                        final FileNode value = entry.getValue();
                                        // Each node entry uses the root's relative path as its
                                        // name and the node's path inside the root as its path,
                                        // which is how the snapshot check links nodes back to
                                        // their root; directories carry an empty digest.
                                        manifest.manifestItems.add(new Manifest.ManifestItem(path, entry.getKey(), value.md5, value.isDir ? Manifest.TYPE_NODE_DIR : Manifest.TYPE_NODE_FILE));
                                    }
                                }
                            }
                        }

                        FileOutputStream fileOutputStream = null;
                        try {
                            fileOutputStream = new FileOutputStream(new File(mWorkDir, SnapshotImpl.MANIFEST_FILE_NAME));
                            manifest.store(fileOutputStream);
                            // The manifest is written after every put action has finished, so a
                            // work directory holding a manifest already has all its content files.
                            fileOutputStream.close();
                        } finally {
                            IOUtil.closeStream(fileOutputStream);
                        }
                    }
                }
                return null;
            }

            /**
             * Removes the output this action placed in the work directory, if present; the commit
             * deletes the whole work directory after all reverts in any case.
             */
            private void revert() {
                switch (mAction) {
                    case ACTION_PUT_PREFERENCES: {
                        final Object object = mParams.get(ACTION_PUT_PERFERENCES_PARAMS_KEY_MAP);
                        if (object != null) {
                            final String name = (String) mParams.get(ACTION_PUT_PERFERENCES_PARAMS_KEY_NAME);
                            final String outName = convertToPreferencesFileName(name);
                            File out = new File(mWorkDir, outName);
                            if (out.exists()) {
                                final boolean delete = out.delete();
                                LoggerFactory.getTraceLogger().info(TAG, "revert " + out.getAbsolutePath() + ", result:" + delete);
                            }
                        }
                        break;
                    }

                    case ACTION_PUT_FILE: {
                        final String filePath = (String) mParams.get(ACTION_PUT_FILE_PARAMS_KEY_FILE_PATH);
                        final File out = new File(mWorkDir, formatFilePathToFileName(filePath));
                        if (out.exists()) {
                            final boolean delete = out.delete();
                            LoggerFactory.getTraceLogger().info(TAG, "revert " + out.getAbsolutePath() + ", result:" + delete);
                        }
                        break;
                    }
                }


            }

            private String convertToPreferencesFileName(final String name) {
                return PROPERTIES_FILE_NAME_PREFIX + name;
            }

            private String formatFilePathToFileName(final String filePath) {
                // replaceAll takes a regex, but "/" has no special meaning there, so each slash
                // simply becomes an underscore.
                return filePath.replaceAll("/", "_");
            }

            /**
             * Outcome of one put action: the name the caller used, the digest of the written file
             * (empty for a directory root), the manifest type, the output location, and extras for
             * type-specific data.
             */
            private class Result {
                private final String name;
                private final String md5;
                private final String type;
                private final File out;
                private final Map<String, Object> extras = new HashMap<>();

                public Result(String name, String md5, String type, File out) {
                    this.name = name;
                    this.md5 = md5;
                    this.type = type;
                    this.out = out;
                }
            }
        }
    }

    /**
     * Used for invalid snapshot directories and for the work directory; it delegates to the
     * storage FileUtils helper, and callers catch and log the declared IOException.
     */
    public static void delFiles(File file) throws IOException {
        FileUtils.deleteQuietly(file);
    }

    /**
     * Read-only view of one snapshot directory; the constructor loads and checks everything, so an
     * instance exists only for a directory that passed validation when it was built.
     */
    private class SnapshotImpl implements Snapshot {

        private final static String MANIFEST_FILE_NAME = "_vs_manifest";

        private final String mManifestVersion;
        private final long mTimestamp;
        private final String mMsg;
        /**
         * Preferences keyed by the name given to putPreferences; files and directory roots keyed
         * by the source path given to putFile.
         */
        private final Map<String, Map<String, String>> mPreferences = new HashMap<>();
        private final Map<String, File> mFiles = new HashMap<>();

        /**
         * Checks in order: manifest present, timestamp header present and equal to the directory
         * name, expire time still in the future, then each item against disk. Any mismatch throws
         * CheckException, which the queries answer by deleting the directory; I/O errors while
         * reading the manifest or content pass through as IOException.
         */
        SnapshotImpl(File snapshotDir) throws CheckException, IOException {
            final File manifestFile = new File(snapshotDir, MANIFEST_FILE_NAME);
            if (!manifestFile.isFile()) {
                throw new CheckException(manifestFile.getAbsolutePath() + " is not exist or not a file.");
            } else {
                FileInputStream fis = null;
                final Manifest manifest;
                try {
                    fis = new FileInputStream(manifestFile);
                    manifest = new Manifest(fis);
                } finally {
                    IOUtil.closeStream(fis);
                }

                final String timestamp = manifest.header.get(Manifest.HEADER_TIMESTAMP);
                if (timestamp == null) {
                    throw new CheckException("not timestamp header in " + manifestFile.getAbsolutePath());
                }
                // The name is compared as text before parsing, so a directory named 0100 with
                // header 100 fails even though the numbers agree.
                if (!TextUtils.equals(snapshotDir.getName(), timestamp)) {
                    throw new CheckException("dir name don't match timestamp in header. dirName=" + snapshotDir.getName() + ", timestamp=" + timestamp);
                } else {
                    try {
                        mTimestamp = Long.parseLong(timestamp);
                    } catch (NumberFormatException e) {
                        throw new CheckException(e.getMessage());
                    }
                }

                mManifestVersion = manifest.header.get(Manifest.HEADER_VERSION);
                mMsg = manifest.header.get(Manifest.HEADER_MSG);

                final String expireTime = manifest.header.get(Manifest.HEADER_EXPIRE_TIME);
                if (expireTime != null) {
                    try {
                        final long l = Long.parseLong(expireTime);
                        final long currentTimeMillis = System.currentTimeMillis();
                        // Equal counts as expired: with header 433,000,000 the snapshot is
                        // rejected once the clock reads 433,000,000.
                        if (l <= currentTimeMillis) {
                            throw new CheckException("already over expireTime, expireTime:" + l + ", currentTime:" + currentTimeMillis);
                        }
                    } catch (NumberFormatException e) {
                        throw new CheckException(e.getMessage());
                    }
                }

                for (Manifest.ManifestItem manifestItem : manifest.manifestItems) {
                    final File file = new File(snapshotDir, manifestItem.path);

                    // For each root, the nodes belonging to it are gathered by matching their name
                    // to the root's path; then every file and directory found on disk under the
                    // root must have such a node of the same kind and, for files, the same digest.
                    if (TextUtils.equals(manifestItem.type, Manifest.TYPE_ROOT_NODE)) { //只需要处理根节点
                        // check all item with name.
                        final String rootNodeName = manifestItem.path;
                        final Map<String, Manifest.ManifestItem> manifestItemsMap = new HashMap<>();
                        for (Manifest.ManifestItem item : manifest.manifestItems) {
                            if (Manifest.TYPE_NODE_DIR.equals(item.type) || Manifest.TYPE_NODE_FILE.equals(item.type)) {
                                if (TextUtils.equals(item.name, rootNodeName)) {
                                    manifestItemsMap.put(item.path, item);
                                }
                            }
                        }

                        //baseDir
                        final File rootDir = new File(snapshotDir, rootNodeName);
                        final Map<String, FileNode> diskFileNodesContainer = new HashMap<>();
                        collectFileNode(diskFileNodesContainer, rootDir);

                        for (Map.Entry<String, FileNode> fileNodeEntry : diskFileNodesContainer.entrySet()) {
                            final String nodePath = fileNodeEntry.getKey();
                            final Manifest.ManifestItem item = manifestItemsMap.get(nodePath);
                            if (item == null) {
                                throw new CheckException("no node " + nodePath + " found in manifest.");
                            } else {
                                final FileNode fileNode = fileNodeEntry.getValue();
                                final boolean manifestIsDir = Manifest.TYPE_NODE_DIR.equals(item.type);
                                if (fileNode.isDir != manifestIsDir) {
                                    throw new CheckException("node type not same, isDir:" + fileNode.isDir + ", manifest.isDir:" + manifestIsDir);
                                }
                                if (!manifestIsDir && !TextUtils.equals(item.md5, fileNode.md5)) {
                                    throw new CheckException(new File(fileNode.root, fileNode.path).getAbsolutePath() + " md5 check failed.");
                                }
                            }
                        }

                        // A directory root is exposed under the source path given to putFile,
                        // pointing at the copied tree inside the snapshot.
                        mFiles.put(manifestItem.name, file);
                    } else if (TextUtils.equals(manifestItem.type, Manifest.TYPE_NODE_FILE) || TextUtils.equals(manifestItem.type, Manifest.TYPE_NODE_DIR)) {
                        // dir and file nodes are checked together with their root node
                    } else {

                        // Plain files and preferences are checked by a digest of the whole file
                        // before being used.
                        final String md5 = MD5Util.getFileMD5String(file);
                        if (!TextUtils.equals(md5, manifestItem.md5)) {
                            throw new CheckException(file.getAbsolutePath() + " md5 check failed.");
                        }
                        switch (manifestItem.type) {
                            case Manifest.TYPE_FILE: {
                                mFiles.put(manifestItem.name, file);
                                break;
                            }
                            case Manifest.TYPE_PREFERENCES: {
                                InputStream inputStream = null;
                                try {
                                    inputStream = new FileInputStream(file);
                                    final Properties properties = new Properties();
                                    properties.load(inputStream);
                                    final Map<String, String> map = new HashMap<>(properties.size());
                                    // stringPropertyNames lists only keys whose key and value are
                                    // both strings, so each cast receives a String.
                                    for (String name : properties.stringPropertyNames()) {
                                        map.put(name, (String) properties.get(name));
                                    }
                                    mPreferences.put(manifestItem.name, map);
                                } finally {
                                    IOUtil.closeStream(inputStream);
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
            }

        }

        /**
         * Returns a new outer map on each call; the inner maps are the ones this snapshot holds.
         */
        @Override
        public Map<String, Map<String, String>> preferences() {
            return new HashMap<>(mPreferences);
        }

        @Override
        public Map<String, File> files() {
            return new HashMap<>(mFiles);
        }

        @Override
        public Receipt getReceipt() {
            return new Receipt() {
                @Override
                public long timestamp() {
                    return mTimestamp;
                }

                @Override
                public String msg() {
                    return mMsg;
                }
            };
        }

        /**
         * Marks a snapshot directory as invalid; the queries delete the directory on this
         * exception but not on an IOException.
         */
        private class CheckException extends Exception {
            public CheckException(String msg) {
                super(msg);
            }
        }
    }

    /**
     * One file or directory from a tree walk: its path relative to the walk root, whether it is a
     * directory, its MD5 (empty for directories), and the root's absolute path, used in error
     * messages.
     */
    private static class FileNode {
        public String md5;
        public String path;
        public boolean isDir;
        public String root;


        public FileNode(File rootDir, File file) {
            this.isDir = file.isDirectory();
            if (!isDir) {
                this.md5 = MD5Util.getFileMD5String(file);
            } else {
                this.md5 = "";
            }
            if (rootDir == file) {
                this.path = "";
            } else {
                // Relative path cut after the root path and its separator: root /w/_d and file
                // /w/_d/sub/a.txt give sub/a.txt.
                this.path = file.getAbsolutePath().substring(rootDir.getAbsolutePath().length() + 1);
            }
            this.root = rootDir.getAbsolutePath();
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof FileNode) {
                final FileNode other = (FileNode) o;
                // Equality ignores the root, so the same tree under two different roots compares
                // equal node by node.
                return isDir == other.isDir && TextUtils.equals(md5, other.md5) && TextUtils.equals(path, other.path);
            } else {
                return super.equals(o);
            }
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(new Object[]{isDir, md5, path, root});
        }
    }

    /**
     * Text format of a snapshot manifest: key=value header lines, one blank line, then groups of
     * name, path, md5 and type lines, each group ended by a blank line. The same class writes it
     * at commit and parses it when a snapshot is built.
     */
    private static class Manifest {
        public static final String TYPE_FILE = "file";
        /**
         * These type strings are written into manifests on disk and matched exactly when reading,
         * so changing any of them makes items in existing snapshots stop matching their type.
         */
        public static final String TYPE_PREFERENCES = "perferences";
        // 接下来的几类文件有父子节点关系
        public static final String TYPE_ROOT_NODE = "rootDir";
        public static final String TYPE_NODE_DIR = "dirNode";
        public static final String TYPE_NODE_FILE = "fileNode";


        public static final String HEADER_MSG = "msg";
        public static final String HEADER_TIMESTAMP = "timestamp";
        public static final String HEADER_VERSION = "manifestVersion";
        public static final String HEADER_EXPIRE_TIME = "expireTime";

        private static final int MANIFEST_VERSION = 1;

        private final Map<String, String> header = new HashMap<>();
        private final List<ManifestItem> manifestItems = new ArrayList<>();

        Manifest() {
        }

        Manifest(InputStream inputStream) throws IOException {
            // InputStreamReader without a charset uses the platform default, as the writer in
            // store does, so both ends use the same encoding on one device.
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            boolean isHeader = true;
            ManifestItem item = null;
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                final String trimLine = line.trim();
                if (trimLine.isEmpty()) {
                    // The first blank line ends the header; later blank lines close the current
                    // item, which is added only if all four fields are set, otherwise it is kept
                    // and later lines fill or overwrite its fields.
                    if (isHeader) {
                        isHeader = false;
                        continue;
                    } else {
                        if (item != null && item.checkValid()) {
                            manifestItems.add(item);
                            item = null;
                        }
                        continue;
                    }
                }

                int indexSplit = trimLine.indexOf("=");
                // Lines without "=" or starting with it are ignored; the value is everything after
                // the first "=", so a value containing "=" is read back whole.
                if (indexSplit > 0) {
                    final String key = trimLine.substring(0, indexSplit);
                    final String value = trimLine.substring(indexSplit + 1);
                    if (isHeader) {
                        header.put(key, value);
                    } else {
                        if (item == null) {
                            item = new ManifestItem();
                        }
                        // Keys other than the four item keys are ignored inside an item.
                        switch (key) {
                            case ManifestItem.KEY_NAME: {
                                item.name = value;
                                break;
                            }
                            case ManifestItem.KEY_PATH: {
                                item.path = value;
                                break;
                            }
                            case ManifestItem.KEY_MD5: {
                                item.md5 = value;
                                break;
                            }
                            case ManifestItem.KEY_TYPE: {
                                item.type = value;
                                break;
                            }
                        }
                    }
                }
            }


        }

        public void store(OutputStream output) throws IOException {
            final BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(output));
            // The version is written only when the header lacks one, and ahead of the other header
            // lines; the order of the rest follows HashMap iteration.
            if (!header.containsKey(HEADER_VERSION)) {
                bufferedWriter.write(HEADER_VERSION + "=" + MANIFEST_VERSION);
                bufferedWriter.newLine();
            }

            for (Map.Entry<String, String> entry : header.entrySet()) {
                bufferedWriter.write(entry.getKey() + "=" + entry.getValue());
                bufferedWriter.newLine();
            }
            // This blank line is the header terminator the parser looks for.
            bufferedWriter.newLine();
            for (ManifestItem item : manifestItems) {
                item.write(bufferedWriter);
                // The blank line after each item is what makes the parser add it, the last item
                // included.
                bufferedWriter.newLine();
            }

            // Flushes but does not close the writer; the caller owns and closes the stream.
            bufferedWriter.flush();
        }

        private static class ManifestItem {
            private static final String KEY_NAME = "name";
            private static final String KEY_PATH = "path";
            private static final String KEY_MD5 = "md5";
            private static final String KEY_TYPE = "type";

            public String name;
            public String path;
            public String md5;
            public String type;

            public ManifestItem() {
            }

            public ManifestItem(String name, String path, String md5, String type) {
                this.name = name;
                this.path = path;
                this.md5 = md5;
                this.type = type;
            }

            /**
             * All four fields must be non-null for an item to be added while parsing; directory
             * entries have an empty md5, which is not null, so they pass.
             */
            private boolean checkValid() {
                return this.name != null && this.path != null && this.md5 != null && this.type != null;
            }

            private void write(BufferedWriter bufferedWriter) throws IOException {
                bufferedWriter.write(KEY_NAME + "=" + this.name);
                bufferedWriter.newLine();
                bufferedWriter.write(KEY_PATH + "=" + this.path);
                bufferedWriter.newLine();
                bufferedWriter.write(KEY_MD5 + "=" + this.md5);
                bufferedWriter.newLine();
                bufferedWriter.write(KEY_TYPE + "=" + this.type);
                bufferedWriter.newLine();
            }
        }
    }

    /**
     * Ascending comparison of two longs that returns only -1, 0 or 1, which the descending
     * comparators negate.
     */
    private static int compare(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }
}
