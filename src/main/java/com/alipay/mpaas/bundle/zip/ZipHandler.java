/*
 * Extracts an archive into a freshly emptied directory while capturing each entry's header data
 * (name, time, CRC, sizes, method, the private flag field, extra bytes, comment), its MD5 and a
 * detected type into a ZipFileRecord, and builds an archive from a directory by replaying such a
 * record. The public zip and unzip first remove any existing target and then delegate to the
 * protected doZip and doUnzip. Types assigned during unzip steer how doZip later fills in size and
 * CRC. Without a record, doZip just deflates the files listed in the directory at the highest
 * level.
 */
package com.alipay.mpaas.bundle.zip;

import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.security.Md5Verifier;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mpaas.bundle.record.EntryType;
import com.alipay.mpaas.bundle.record.ZipEntryRecord;
import com.alipay.mpaas.bundle.record.ZipFileRecord;
import com.alipay.mpaas.bundle.util.Crc32;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import okio.ByteString;

/**
 * user-define zip handler
 */
public class ZipHandler implements IZipHandler {
    private static final String TAG = "ZipHandler";
    /**
     * Name of ZipEntry's non-public flag field, read and written through reflection with all
     * failures ignored.
     */
    private static final String FIELD_NAME_FLAG = "flag";
    /**
     * Set only by the second constructor; while it is null, doUnzip never marks an entry as
     * SEVEN_Z.
     */
    private ISevenZHandler mSevenZHandler;

    public ZipHandler() {
    }

    public ZipHandler(ISevenZHandler sevenZHandler) {
        mSevenZHandler = sevenZHandler;
    }

    /**
     * An archive counts as a zip when java.util.zip.ZipFile can open it; any exception, including
     * a missing or unreadable file, yields false.
     */
    @Override
    public boolean isZipFile(File zipFile) {
        boolean isZip = false;
        try {
            ZipFile tmp = new ZipFile(zipFile);
            isZip = true;
            tmp.close();
        } catch (Exception e) {
            // ignore
        }
        return isZip;
    }

    @Override
    public void zip(File srcDir, ZipFileRecord zipFileRecord, File outZipFile) throws Exception {
        Log.i(TAG, "zip : " + srcDir + " => " + outZipFile);

        // The old archive is removed first, and a failed delete aborts before anything is written.
        if (outZipFile.exists() && !FileUtil.deleteSingleFileImmediately(outZipFile)) {
            throw new IOException("Failed to delete file: " + outZipFile);
        }

        doZip(srcDir, zipFileRecord, outZipFile);
    }

    @Override
    public ZipFileRecord unzip(File zipFile, File destDir) throws Exception {
        Log.d(TAG, "unzip : " + zipFile + " => " + destDir);

        // destDir is deleted and recreated, so extraction starts from an empty directory; a failed
        // delete or mkdirs throws before any entry is read.
        if (destDir.exists() && !FileUtil.deleteFile(destDir)) {
            throw new IOException("Failed to delete dir: " + destDir);
        }

        if (!destDir.mkdirs()) {
            throw new IOException("Failed to mkdir: " + destDir);
        }

        return doUnzip(zipFile, destDir);
    }

    protected void doZip(File dir, ZipFileRecord zipFileRecord, File zipFile) throws Exception {
        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile));
        // Without a usable record, entry names come from stripping the directory's absolute path
        // plus separator, e.g. dir /a/b and file /a/b/x.so give entry x.so.
        if (zipFileRecord == null || zipFileRecord.records == null
                || zipFileRecord.records.isEmpty()) {
            // 设置压缩等级为最高
            zos.setLevel(Deflater.BEST_COMPRESSION);
            File[] subFiles = FileUtil.listFiles(dir);
            String prefix = dir.getAbsolutePath() + File.separator;
            for (File src : subFiles) {
                Log.d(TAG, "PutNextEntry: " + src);
                ZipEntry entry = new ZipEntry(src.getAbsolutePath().replace(prefix, ""));
                entry.setSize(src.length());
                entry.setMethod(ZipEntry.DEFLATED);
                entry.setTime(System.currentTimeMillis());

                zos.putNextEntry(entry);
                FileInputStream fis = new FileInputStream(src);
                StreamUtil.copyStreamWithoutClosing(fis, zos);
                StreamUtil.closeSafely(fis);
                zos.closeEntry();
                zos.flush();
            }
        } else {
            // Replay path: level and archive comment come from the record, and entries are written
            // in the record's list order.
            zos.setLevel(zipFileRecord.level);
            if (zipFileRecord.comment != null) {
                zos.setComment(zipFileRecord.comment);
            }
            for (ZipEntryRecord zipEntryRecord : zipFileRecord.records) {
                File src = new File(dir, zipEntryRecord.name);
                Log.d(TAG, "PutNextEntry: " + src);
                ZipEntry entry = new ZipEntry(zipEntryRecord.name);
                entry.setTime(zipEntryRecord.mtime);
                // A missing method defaults to DEFLATED and is written back into the caller's
                // record.
                if (zipEntryRecord.method == null) {
                    zipEntryRecord.method = ZipEntry.DEFLATED;
                }
                entry.setMethod(zipEntryRecord.method);
                // For SEVEN_Z entries size and, when STORED, CRC and compressed size come from the
                // file on disk rather than the record; ZipOutputStream needs all three before the
                // data of a STORED entry.
                if (EntryType.SEVEN_Z == zipEntryRecord.entryType) {
                    entry.setSize(src.length());
                    if (zipEntryRecord.method == ZipEntry.STORED) {
                        entry.setCrc(Crc32.genCRC32(src));
                        entry.setCompressedSize(src.length());
                    }
                } else {
                    // 不处理 7z 文件
                    if (zipEntryRecord.crc == null) {
                        zipEntryRecord.crc = Crc32.genCRC32(src);
                    }
                    entry.setCrc(zipEntryRecord.crc);
                    if (zipEntryRecord.size == null) {
                        zipEntryRecord.size = src.length();
                    }
                    entry.setSize(zipEntryRecord.size);
                    if (zipEntryRecord.method == ZipEntry.STORED) {
                        entry.setCompressedSize(zipEntryRecord.csize);
                    }
                }
                // A failed reflective write is swallowed and the entry is still written.
                if (zipEntryRecord.flag != null) {
                    try {
                        ReflectUtil.setFieldValue(ZipEntry.class, entry, FIELD_NAME_FLAG,
                                zipEntryRecord.flag);
                    } catch (Throwable e) {
                        // ignore
                    }
                }
                if (zipEntryRecord.extra != null) {
                    entry.setExtra(zipEntryRecord.extra.toByteArray());
                }
                if (zipEntryRecord.comment != null) {
                    entry.setComment(zipEntryRecord.comment);
                }

                zos.putNextEntry(entry);
                // When src is not a regular file, as for a directory entry, only the header is
                // written.
                if (src.isFile()) {
                    FileInputStream fis = new FileInputStream(src);
                    StreamUtil.copyStreamWithoutClosing(fis, zos);
                    StreamUtil.closeSafely(fis);
                }
                zos.closeEntry();
                zos.flush();
            }
        }
        zos.close();
    }

    protected ZipFileRecord doUnzip(File zipFile, File destDir) throws Exception {
        ZipFileRecord zipFileRecord = new ZipFileRecord();
        // The ZipFile stays open across all entries and the finally block closes it even when a
        // check or write fails.
        ZipFile zf = new ZipFile(zipFile);
        try {
        zipFileRecord.records = new ArrayList<ZipEntryRecord>();
        try {
            // Some runtimes lack getComment; catching Throwable leaves the comment null instead of
            // failing the unzip.
            zipFileRecord.comment = zf.getComment();
        } catch (Throwable e) {
            Log.w(TAG, "java.lang.NoSuchMethodError: java.util.zip.ZipFile.getComment().");
        }
        // MD5 of the archive file itself, separate from the per-entry MD5s taken after extraction.
        zipFileRecord.md5 = Md5Verifier.genFileMd5sum(zipFile);
        Enumeration<? extends ZipEntry> enumeration = zf.entries();
        while (enumeration.hasMoreElements()) {
            ZipEntry entry = enumeration.nextElement();
            String name = entry.getName();
            // A bad name aborts the whole unzip, and files already extracted remain in destDir.
            if (!pathSecurityCheck(name)) {
                throw new IOException("pathSecurityCheck fail: " + name);
            }
            ZipEntryRecord zipEntryRecord = new ZipEntryRecord();
            if (entry.isDirectory()) {
                zipEntryRecord.entryType = EntryType.DIRECTORY;
                // mkdir
                File dir = new File(destDir, name);
                Log.d(TAG, "ExtractEntry: " + dir);
                if (!dir.exists()) {
                    if (!dir.mkdirs()) {
                        throw new IOException("Failed to mkdir: " + dir);
                    }
                }
            } else {
                // mkdir parent
                File newFile = new File(destDir, name);
                // With flat names this parent is destDir itself, which unzip has just created.
                File parentDir = newFile.getParentFile();
                if (!parentDir.exists()) {
                    if (!parentDir.mkdirs()) {
                        throw new IOException("Failed to mkdir: " + parentDir);
                    }
                }
                // write
                StreamUtil.streamToStream(zf.getInputStream(entry), new FileOutputStream(newFile));
                Log.d(TAG, "ExtractEntry: " + newFile);
                zipEntryRecord.md5 = Md5Verifier.genFileMd5sum(newFile);
                // Zip is checked first, then 7z only when a handler exists, else FILE; doZip later
                // treats SEVEN_Z by recomputing size and CRC from disk.
                if (isZipFile(newFile)) {
                    zipEntryRecord.entryType = EntryType.ZIP;
                } else if (mSevenZHandler != null
                        && mSevenZHandler.is7zFile(newFile)) {
                    zipEntryRecord.entryType = EntryType.SEVEN_Z;
                } else {
                    zipEntryRecord.entryType = EntryType.FILE;
                }
            }
            zipEntryRecord.name = name;
            zipEntryRecord.mtime = entry.getTime();
            // getCrc and getSize return -1 when unknown, but the boxed values are never null here,
            // so doZip uses them as recorded instead of recomputing.
            zipEntryRecord.crc = entry.getCrc();
            zipEntryRecord.size = entry.getSize();
            zipEntryRecord.csize = entry.getCompressedSize();
            zipEntryRecord.method = entry.getMethod();
            // private flag
            try {
                // On any failure the flag stays null and doZip skips restoring it.
                zipEntryRecord.flag = (Integer) ReflectUtil.getFieldValue(ZipEntry.class, entry,
                        FIELD_NAME_FLAG);
            } catch (Throwable e) {
                // ignore
            }
            byte[] extra = entry.getExtra();
            if (null != extra) {
                // Kept as an okio ByteString and turned back into a byte array by doZip.
                zipEntryRecord.extra = ByteString.of(extra);
            }
            zipEntryRecord.comment = entry.getComment();
            zipFileRecord.records.add(zipEntryRecord);
        }
        } finally {
            zf.close();
        }

        return zipFileRecord;
    }

    /**
     * Rejects names holding '..', either path separator or '%', so only top-level names pass and a
     * nested name such as lib/a.so or a directory name such as lib/ fails; a null name throws
     * NullPointerException.
     */
    public static boolean pathSecurityCheck(String name) {
        return !(name.contains("..") || name.contains("/") || name.contains("\\") || name
                .contains("%"));
    }
}
