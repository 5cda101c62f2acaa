/*
 * Rebuilds a new bundle zip from an old bundle and a patch bundle. Both are unzipped into sibling
 * directories, and the patch's entry_records.pb is parsed into a ZipFileRecord. Each recorded
 * entry is resolved in the new, patch and old directories and passed to ZipPatch.patch, which
 * writes the new entry. Old entries missing from the unzipped old bundle can first be filled from
 * native library directories or from an old zip. The new directory is zipped to the target only
 * when every entry succeeds, and then the working directories are deleted.
 */
package com.alipay.mpaas.bundle.patch;

import com.alipay.mobile.quinox.bundle.Bundle;
import com.alipay.mobile.quinox.bundle.bytedata.ByteDataBundleOperator;
import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.security.Md5Verifier;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mpaas.bundle.diff.DiffFileMap;
import com.alipay.mpaas.bundle.record.EntryType;
import com.alipay.mpaas.bundle.record.ZipEntryRecord;
import com.alipay.mpaas.bundle.record.ZipFileRecord;
import com.squareup.wire.Wire;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Merges an old bundle with a patch bundle into a new bundle,
 * patching entry by entry with {@link ZipPatch}.
 */
public class BundlePatch {

    private static final String TAG = "ZipPatch";
    public static final String SUFFIX_DOT_ZIP = ".zip";
    public static final String PREFIX_MERGED = "merged";

    private final ZipPatch mZipPatch;

    /**
     * The ZipPatch supplies both the per-entry patcher and the zip handler used for the outer
     * unzip and rezip.
     */
    public BundlePatch(ZipPatch zipPatch) {
        mZipPatch = zipPatch;
    }

    /**
     * merge
     * @param oldBundle old bundle
     * @param pathBundle patch bundle
     * @param outputDir output dir a merged bundle
     * @throws Exception
     */
    public File patch(File oldBundle,   File pathBundle,   File outputDir,  String oldMd5,  String pathMd5) throws Exception {
        // merge path bundle and old bundle  to output dir
        ByteDataBundleOperator bundleOperator = new ByteDataBundleOperator(null);
        // The old bundle is opened only to read its name, which names the output. For example,
        // bundle name "foo" gives outputDir/merged_foo.zip. No old zip or library directories are
        // passed on, so old entries missing from the old bundle stay missing.
        Bundle bundleRecord =
            bundleOperator.createBundleFromZipFile(oldBundle.getAbsolutePath());
        File targetFile = new File(outputDir, PREFIX_MERGED + "_"+ bundleRecord.getName() + SUFFIX_DOT_ZIP);
        patch(null, null, oldBundle, targetFile, pathBundle,  oldMd5, pathMd5);
        return targetFile;
    }

    /**
     * oldZipFile and oldLibDir are optional fallback sources for missing old entries. If oldFile
     * is null, every old entry starts out absent. Returns false, without writing targetFile, when
     * any entry fails.
     */
    public boolean patch(File oldZipFile, File[] oldLibDir, File oldFile, File targetFile, File pathFile,  String oldMd5,  String pathMd5)
            throws Exception {
        // Checksums are compared case-insensitively, and only when an expected value is given. A
        // mismatch throws before anything is unzipped.
        if (pathMd5 != null && !pathMd5.equalsIgnoreCase(Md5Verifier.genFileMd5sum(pathFile))) {
            throw new IOException("Md5 mismatch: " + pathFile);
        }
        if (oldFile != null && oldMd5 != null && !oldMd5.equalsIgnoreCase(Md5Verifier.genFileMd5sum(oldFile))) {
            throw new IOException("Md5 mismatch: " + oldFile);
        }
        boolean ret = true;
        final File oldUnzipDir;
        if (oldFile == null) {
            // With no old bundle, temp_old is never filled by unzipping, so only the lib/ and
            // assets/ fallbacks can supply old entries.
            oldUnzipDir = new File(targetFile.getParent(), "temp_old");
        } else {
            String oldFileName = oldFile.getName();
            // Only the last extension is stripped, so "a.b.zip" unzips into the directory "a.b"
            // next to the file.
            if (oldFileName.contains(".")) {
                oldFileName = oldFileName.substring(0, oldFileName.lastIndexOf("."));
            }
            oldUnzipDir = new File(oldFile.getParent(), oldFileName);
            mZipPatch.getZipHandler().unzip(oldFile, oldUnzipDir);
        }

        // unzip path bundle
        final ZipFileRecord zipFileRecord;
        String pathFileName = pathFile.getName();
        if (pathFileName.contains(".")) {
            pathFileName = pathFileName.substring(0, pathFileName.lastIndexOf("."));
        }
        final File pathUnzipDir = new File(pathFile.getParent(), pathFileName);
        mZipPatch.getZipHandler().unzip(pathFile, pathUnzipDir);
        FileInputStream fileInputStream = null;
        try {
            // The patch bundle must carry entry_records.pb at its root. If it is missing, opening
            // it throws and nothing is patched.
            fileInputStream = new FileInputStream(new File(pathUnzipDir, ZipPatch.ENTRY_RECORDS));
            byte[] bytes = StreamUtil.streamToBytes(fileInputStream);
            zipFileRecord = new Wire().parseFrom(bytes, ZipFileRecord.class);
            Log.w(ZipPatch.TAG, pathFile + "'zipFileRecord => " + zipFileRecord);
        } finally {
            StreamUtil.closeSafely(fileInputStream);
        }

        // final dir
        String newUnzipStr = targetFile.getName();
        if (newUnzipStr.contains(".")) {
            newUnzipStr = newUnzipStr.substring(0, newUnzipStr.lastIndexOf("."));
        }
        final File newUnzipDir = new File(targetFile.getParent(), newUnzipStr);
        // The new directory is rebuilt empty so that files from an earlier run cannot end up in
        // the output.
        if (newUnzipDir.exists()) {
            FileUtil.deleteFile(newUnzipDir);
        }
        if (!newUnzipDir.mkdirs()) {
            throw new IOException("Failed to mkdirs: " + newUnzipDir);
        }

        // DiffFileMap tolerates a missing map file and then maps nothing.
        DiffFileMap diffFileMap = new DiffFileMap(new File(pathUnzipDir, DiffFileMap.ASSET_NAME));

        ZipFile oldUnzipFile = null;
        for (ZipEntryRecord entryRecord : zipFileRecord.records) {
            final String newEntryName = entryRecord.name;
            // The map asset only guides this merge, so it is not written into the new bundle.
            if (DiffFileMap.ASSET_NAME.equals(newEntryName)) {
                continue;
            }
            // resolveEntry throws before any file is touched if a name such as "../x" would land
            // outside its base directory.
            final File newFile = resolveEntry(newUnzipDir, newEntryName);
            final File pathFileEntry = resolveEntry(pathUnzipDir, newEntryName);

            String oldEntryName = diffFileMap.getMappedEntry(newEntryName);
            if (oldEntryName != null) {
                Log.i(ZipPatch.TAG, "[diff map] map new entry: " + newEntryName + " to old entry: " + oldEntryName);
            }
            // Without a mapping, the old entry has the same name as the new one.
            if (oldEntryName == null) {
                oldEntryName = newEntryName;
            }
            final File oldFileEntry = resolveEntry(oldUnzipDir, oldEntryName);

            if (!oldFileEntry.exists()) {
                if (oldEntryName.startsWith("lib/") && oldLibDir != null) {
                    // The .so name is the text after the last separator, so
                    // "lib/arm64-v8a/libfoo.so" gives "libfoo.so". The library directories are
                    // tried in order, and the first match is copied into the old unzip directory.
                    String soName = oldEntryName.substring(oldEntryName.lastIndexOf(File.separator) + 1);
                    // find it in android LD_LIBRARY_PATH
                    for (File libDir : oldLibDir) {
                        File libSo = new File(libDir, soName);
                        boolean libSoExist = libSo.exists();
                        Log.i(ZipPatch.TAG, libSo + " exists=" + libSoExist);
                        if (libSoExist) {
                            FileUtil.copySingleFile(libSo, oldFileEntry);
                            Log.d(ZipPatch.TAG, "copy file :" + libSo + "=>" + oldFileEntry);
                            break;
                        }
                    }
                } else if (oldEntryName.startsWith("assets/") && oldZipFile != null) {
                    // The old zip is opened on the first asset that needs it and then reused for
                    // later assets.
                    if (oldUnzipFile == null) {
                        oldUnzipFile = new ZipFile(oldZipFile);
                    }
                    ZipEntry entry = oldUnzipFile.getEntry(oldEntryName);
                    if (entry != null) {
                        InputStream is = oldUnzipFile.getInputStream(entry);
                        // If the asset is not in the old zip either, the old entry stays missing,
                        // and ZipPatch decides whether that is allowed for the op type.
                        StreamUtil.streamToFile(is, oldFileEntry);
                        StreamUtil.closeSafely(is);
                    } else {
                        Log.w(ZipPatch.TAG, oldEntryName  + " is not exist in" + oldZipFile);
                    }
                }
            }
            String pathFileMd5 = null;
            // Only FILE entries get the md5 of their patch file, which ZipPatch forwards to
            // bspatch. Other entry types pass null.
            if (entryRecord.entryType == EntryType.FILE) {
                pathFileMd5 = Md5Verifier.genFileMd5sum(pathFileEntry);
            }
            // patch runs before ret is checked, so entries after a failed one are still processed,
            // and ret stays false once any entry returns false. An exception from patch ends the
            // loop at once.
            boolean bTemp = mZipPatch.patch(entryRecord, oldFileEntry, newFile, pathFileEntry, pathFileMd5);
            if (bTemp && ret) {
                ret = true;
            } else {
                ret = false;
            }
            Log.d(ZipPatch.TAG, "BundlePatch.ZipPatch.patch(" + newEntryName + " [" + entryRecord.entryType+ "]) : bTemp=" + bTemp + ", bRet=" + ret);
        }
        // A failed entry skips zipping and leaves targetFile untouched. An existing target is
        // deleted first so the zip is written to an empty path.
        if (ret) {
            if (targetFile.exists()) {
                FileUtil.deleteFile(targetFile);
            }
            mZipPatch.getZipHandler().zip(newUnzipDir, zipFileRecord, targetFile);
        }
        // These deletions run only if nothing above threw. oldUnzipDir is removed even when it
        // sits next to the caller's old bundle.
        FileUtil.deleteFile(oldUnzipDir);
        FileUtil.deleteFile(newUnzipDir);
        FileUtil.deleteFile(pathUnzipDir);
        return ret;
    }

    /**
     * Canonical paths resolve ".." and symbolic links, so a name is accepted only if it is the
     * base directory itself or lies beneath it. Adding the separator before the prefix test stops
     * base "/a/b" from accepting "/a/bc".
     */
    private static File resolveEntry(File baseDir, String entryName) throws IOException {
        File file = new File(baseDir, entryName);
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!filePath.equals(basePath) && !filePath.startsWith(basePath + File.separator)) {
            throw new IOException("Entry is outside of target dir: " + entryName);
        }
        return file;
    }
}
