/*
 * Loads a text table of "left => right" pairs, one per line, and answers lookups against it. The
 * constructor reads the file once if it exists. getMappedEntry returns the right-hand side for an
 * exact left-hand match, and null otherwise, including when the file is missing.
 */
package com.alipay.mpaas.bundle.diff;

import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mpaas.bundle.patch.ZipPatch;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * map new apk entry to old apk entry
 * META format: assets/xx.foo => assets/yy.foo
 *
 */
public class DiffFileMap {

    public static final String ASSET_NAME = "assets/diff_file_map.ini";
    /**
     * Exactly one whitespace character must sit on each side of =>. Group 1 is greedy, so "a => b
     * => c" gives the key "a => b" and the value "c".
     */
    protected static final Pattern REGEX = Pattern.compile("(.*)\\s=>\\s(.*)");
    private Map<String, String> mFileMap;

    public DiffFileMap(File meta) {
        if (meta.exists()) {
            mFileMap = new HashMap<String, String>();
            initFileMap(meta);
        }
    }

    private  void initFileMap(File meta) {
        String assetContent = null;
        try {
            // The bytes are decoded with the platform default charset. If the file cannot be
            // opened, the content stays null and the map stays empty instead of failing the
            // constructor.
            assetContent = new String(StreamUtil.streamToBytes(new FileInputStream(meta)));
        } catch (FileNotFoundException e) {

        }
        if (assetContent != null) {
            String[] lines = assetContent.split("\n");
            for (String line : lines) {
                Matcher matcher = REGEX.matcher(line);
                if (matcher.matches() && matcher.groupCount() == 2) {
                    String oldKey = matcher.group(1);
                    String newKey = matcher.group(2);
                    // A repeated left-hand side overwrites the earlier pair, so the last line
                    // wins.
                    mFileMap.put(oldKey, newKey);
                } else {
                    // Blank lines, including the one after a trailing newline, also end up here
                    // and are only logged.
                    Log.e(ZipPatch.TAG, "map regex error in : " + line);
                }
            }
        }
    }

    public String getMappedEntry(String entryName) {
        if (mFileMap == null || !mFileMap.containsKey(entryName)) {
            return null;
        }
        return mFileMap.get(entryName);
    }

}
