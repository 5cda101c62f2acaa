/*
 * Applies one entry record of a patch, producing newFile from the old file and the patch file.
 * Directories are created. FILE entries are copied from the patch (ADD), copied from the old file
 * (NOCHANGE), rebuilt with the IBSPatch (CHANGE), or not written at all (REMOVE). ZIP and SEVEN_Z
 * entries behave the same way, except that CHANGE unzips both archives, reads the nested
 * entry_records.pb, and patches each inner entry by calling patch recursively before rezipping.
 * BundlePatch drives the outermost level and uses getZipHandler for its own unzip and zip.
 */
package com.alipay.mpaas.bundle.patch;

import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.security.Md5Verifier;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mpaas.bundle.record.EntryType;
import com.alipay.mpaas.bundle.record.ZipEntryRecord;
import com.alipay.mpaas.bundle.record.ZipFileRecord;
import com.alipay.mpaas.bundle.zip.ISevenZHandler;
import com.alipay.mpaas.bundle.zip.IZipHandler;
import com.squareup.wire.Wire;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * description: patch o to diff to get n
 * ||-----------------------------||
 * ||          | type | op type  ||
 * ||-----------------------------||
 * ||          |      |  ADD     || n = d
 * ||   entry  | FILE |---------||
 * ||   type   |      |  CHANGE  || n = bspatch(o,d)
 * ||          |------------------||
 * ||          | ZIP  |  xxx     || n = merge(o + d)
 * ||-----------------------------||
 */
public class ZipPatch {

    public static final String ENTRY_RECORDS = "entry_records.pb";
    public static final String TAG = "ZipPatch";

    /**
     * mZipHandler unzips ZIP entries and packs both ZIP and SEVEN_Z results. mSevenZHandler only
     * unzips SEVEN_Z entries. mBSPatch rebuilds changed FILE entries.
     */
    private final IZipHandler mZipHandler;
    private final ISevenZHandler mSevenZHandler;
    private final IBSPatch mBSPatch;

    public ZipPatch(IZipHandler zipHandler, ISevenZHandler sevenZHandler, IBSPatch bsPatch) {
        mZipHandler = zipHandler;
        mSevenZHandler = sevenZHandler;
        mBSPatch = bsPatch;
    }

    public IZipHandler getZipHandler() {
        return mZipHandler;
    }

    public ISevenZHandler getSevenZHandler() {
        return mSevenZHandler;
    }

    public IBSPatch getBSPatch() {
        return mBSPatch;
    }

    /**
     * pathFileMd5 is the md5 of the patch file, and the record's own md5 is the expected md5 of
     * the rebuilt file; both matter only when bspatch runs. Returns false when a copy or bspatch
     * fails or the entry type is not handled. Throws IllegalArgumentException when the op cannot
     * run with the files that exist.
     */
    public boolean patch(ZipEntryRecord zipEntryRecord, File oldFile, File newFile, File pathFile, String pathFileMd5) throws Exception {
        boolean bRet;
        String newFileMd5 = zipEntryRecord.md5;
        // A directory needs no old or patch content, and an existing one is accepted as it is.
        if (zipEntryRecord.entryType == EntryType.DIRECTORY) {
            if (!newFile.exists()) {
                if (!newFile.mkdirs()) {
                    throw new IOException("Failed to mkdirs: " + newFile);
                }
                Log.d(TAG, "mkdirs: " + newFile);
            }
            return true;
        }

        // oldFile and pathFile need not exist; each op type checks only the files it needs.
        Log.d(TAG, "enter patch. entryType: " + zipEntryRecord.entryType + ", opType: " + zipEntryRecord.opType
                + "\noldFile: " + oldFile + " exists: " + oldFile.exists() + "\npatchFile: " + pathFile + " exists: " + pathFile.exists());

        if (zipEntryRecord.entryType == EntryType.FILE) {
            boolean bLegalParams = true;
            switch (zipEntryRecord.opType) {
                case ADD:
                    // ADD ignores the old file entirely.
                    if (pathFile.exists()) {
                        bRet = FileUtil.copyFile(pathFile, newFile);
                        Log.i(TAG, "copyFile(add): " + pathFile + " => " + newFile + " because old file not exist.");
                    } else {
                        bRet = false;
                        bLegalParams = false;
                    }
                    break;
                case CHANGE:
                    if (pathFile.exists() && oldFile.exists()) {
                        // The record's md5 goes in as the expected md5 of the new file, and the
                        // computed patch md5 as the md5 of the diff. The result is whatever
                        // bspatch returns.
                        bRet = mBSPatch.patch(oldFile, newFile, pathFile, newFileMd5, pathFileMd5);
                        Log.i(TAG, "bspatch: " + oldFile + " vs " + pathFile + "[" + pathFileMd5 + "] => " + newFile + "[" + newFileMd5 + "], bRet="+ bRet);
                    } else {
                        bRet = false;
                        bLegalParams = false;
                    }
                    break;
                case REMOVE:
                    // REMOVE writes nothing, so the entry is simply absent from the new directory
                    // and from any rezipped output. A patch file that is present for a removed
                    // entry counts as illegal.
                    if (!pathFile.exists()) {
                        Log.i(TAG, "removeFile: " + oldFile);
                        bRet = true;
                    } else {
                        bRet = false;
                        bLegalParams = false;
                    }
                    break;
                case NOCHANGE:
                    // NOCHANGE copies the old file. If the old file is missing, for instance
                    // because BundlePatch's fallbacks did not find it, the op is illegal.
                    if (oldFile.exists()) {
                        bRet = FileUtil.copyFile(oldFile, newFile);
                        Log.i(TAG, "copyFile(no-change): " + oldFile + " => " + newFile);
                    } else {
                        bRet = false;
                        bLegalParams = false;
                    }
                    break;
                default:
                    bRet = false;
                    bLegalParams = false;
                    break;
            }

            // Illegal combinations throw instead of returning false, so an enclosing loop stops at
            // the first one instead of going on to other entries.
            if (!bLegalParams) {
                // throw an illegal argument exception
                Log.e(TAG, "isLegalOperate! FILE OP:" + zipEntryRecord.opType + " not legal operate! \npatchFile " + pathFile + ",  exists: " + pathFile.exists()
                        + "\noldFile " + oldFile + ", exists: " + oldFile.exists());
                throw new IllegalArgumentException("isLegalOperate: " + zipEntryRecord.opType);
            }
            return bRet;
        } else if (zipEntryRecord.entryType == EntryType.ZIP || zipEntryRecord.entryType == EntryType.SEVEN_Z) {
            boolean bLegalParams = true;
            switch (zipEntryRecord.opType) {
                case ADD:
                    if (pathFile.exists()) {
                        bRet = FileUtil.copyFile(pathFile, newFile);
                        Log.i(TAG, "copyFile(add): " + oldFile + " => " + newFile + " because no patch file!");
                    } else {
                        bRet = false;
                        bLegalParams = false;
                    }
                    break;
                case CHANGE:
                    if (pathFile.exists() && oldFile.exists()) {
                        String oldFileName = oldFile.getName();
                        if (oldFileName.contains(".")) {
                            oldFileName = oldFileName.substring(0, oldFileName.lastIndexOf("."));
                        }
                        // An inner archive is unzipped into a directory beside it, named without
                        // its last extension. For example, assets/res.zip in the outer old
                        // directory unzips into assets/res.
                        final File oldUnzipDir = new File(oldFile.getParent(), oldFileName);
                        if (EntryType.ZIP == zipEntryRecord.entryType) {
                            mZipHandler.unzip(oldFile, oldUnzipDir);
                        } else {
                            mSevenZHandler.unzip(oldFile, oldUnzipDir);
                        }

                        String pathFileName = pathFile.getName();
                        if (pathFileName.contains(".")) {
                            pathFileName = pathFileName.substring(0, pathFileName.lastIndexOf("."));
                        }
                        final File pathUnzipDir = new File(pathFile.getParent(), pathFileName);
                        if (EntryType.ZIP == zipEntryRecord.entryType) {
                            mZipHandler.unzip(pathFile, pathUnzipDir);
                        } else {
                            mSevenZHandler.unzip(pathFile, pathUnzipDir);
                        }
                        final ZipFileRecord zipFileRecord;
                        FileInputStream f = null;
                        try {
                            // The inner patch archive must carry its own entry_records.pb listing
                            // the inner entries; if it is missing, opening it throws.
                            f = new FileInputStream(new File(pathUnzipDir, ENTRY_RECORDS));
                            byte[] bytes = StreamUtil.streamToBytes(f);
                            zipFileRecord = new Wire().parseFrom(bytes, ZipFileRecord.class);
                            Log.w(TAG, pathFile + "'zipFileRecord => " + zipFileRecord);
                        } finally {
                            StreamUtil.closeSafely(f);
                        }
                        String newFileName = newFile.getName();
                        if (newFileName.contains(".")) {
                            newFileName = newFileName.substring(0, newFileName.lastIndexOf("."));
                        }
                        final File newUnzipDir = new File(newFile.getParentFile(), newFileName);
                        // The new inner directory starts out empty, so only entries written in
                        // this pass are zipped.
                        if (newUnzipDir.exists()) {
                            FileUtil.deleteFile(newUnzipDir);
                        }
                        if (!newUnzipDir.mkdirs()) {
                            throw new IOException("Failed to mkdirs: " + newUnzipDir);
                        }
                        bRet = true;
                        // bRet starts true and is cleared by the first inner entry that fails.
                        for (ZipEntryRecord entryRecord : zipFileRecord.records) {
                            final File newFileEntry = resolveEntry(newUnzipDir, entryRecord.name);
                            final File pathFileEntry = resolveEntry(pathUnzipDir, entryRecord.name);
                            final File oldFileEntry = resolveEntry(oldUnzipDir, entryRecord.name);
                            String md5 = null;
                            if (entryRecord.entryType == EntryType.FILE) {
                                md5 = Md5Verifier.genFileMd5sum(pathFileEntry);
                            }
                            // Because !bRet short-circuits, the remaining inner entries are not
                            // patched at all once one fails, unlike BundlePatch's outer loop. For
                            // example, with entries A, B and C where B fails, C is skipped and
                            // nothing is rezipped.
                            if (!bRet || ! patch(entryRecord, oldFileEntry, newFileEntry, pathFileEntry, md5)) {
                                bRet = false;
                            } else {
                                bRet = true;
                            }
                        }
                        // On success the archive is rebuilt at newFile; on failure newFile is left
                        // as it was.
                        if (bRet) {
                            if (newFile.exists()) {
                                FileUtil.deleteFile(newFile);
                            }
                            if (EntryType.ZIP == zipEntryRecord.entryType) {
                                mZipHandler.zip(newUnzipDir, zipFileRecord, newFile);
                            } else {
                                // SEVEN_Z results are also packed by the zip handler, not the 7z
                                // handler, after the parsed record's level is set to 9.
                                zipFileRecord.level = 9;
                                mZipHandler.zip(newUnzipDir, zipFileRecord, newFile);
                            }
                        }
                        // The three inner working directories are removed whether the patch
                        // succeeded or failed, but an exception above skips this step.
                        FileUtil.deleteFile(oldUnzipDir);
                        FileUtil.deleteFile(newUnzipDir);
                        FileUtil.deleteFile(pathUnzipDir);
                    } else {
                        bRet = false;
                        bLegalParams = false;
                    }
                    break;
                case REMOVE:
                    if (!pathFile.exists()) {
                        Log.i(TAG, "removeFile: " + oldFile);
                        bRet = true;
                    } else {
                        bRet = false;
                        bLegalParams = false;
                    }
                    break;
                case NOCHANGE:
                    if (oldFile.exists()) {
                        bRet = FileUtil.copyFile(oldFile, newFile);
                        Log.i(TAG, "copyFile(no-change-zip): " + oldFile + " => " + newFile + " because no patch file!");
                    } else {
                        bRet = false;
                        bLegalParams = false;
                    }
                    break;
                default:
                    bRet = false;
                    bLegalParams = false;
                    break;
            }

            // As with files, a missing required file throws instead of returning false.
            if (!bLegalParams) {
                throw new IllegalArgumentException("ZIP OP:" + zipEntryRecord.opType + " not legal operate! patchFile exists: " + pathFile.exists()
                        + " oldFile exists: " + oldFile.exists());
            }
            return bRet;
        } else {
            //not support it!
            return false;
        }
    }

    /**
     * Same containment check as in BundlePatch. An inner record named "../../x" throws IOException
     * before any file is written, and base "/a/b" does not accept "/a/bc".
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
