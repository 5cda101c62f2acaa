/*
 * Unpacks a zip file into a directory on disk. extract opens the file and passes the stream to
 * extractStream, which writes each entry under the target directory after it rejects names that
 * could land outside it. Outcomes come back as a boolean, and failures are logged rather than
 * thrown.
 */
package com.alipay.mobile.aompfilemanager.utils.zip;

import android.text.TextUtils;

import com.alipay.mobile.nebula.util.H5IOUtils;
import com.alipay.mobile.nebula.util.H5Log;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipExtractor {

    private static boolean extractStream(InputStream stream, String targetDir) {
        ZipInputStream zipIn = null;
        byte[] buf = H5IOUtils.getBuf(2 * 1024);
        try {
            
            zipIn = new ZipInputStream(new BufferedInputStream(stream));
            // Appending "x" and then taking the parent turns "/data/out/" into "/data/out"; entry
            // paths below join targetDir and the name by plain concatenation, so targetDir should
            // end with a separator.
            String basePath = new File(targetDir + "x").getAbsoluteFile().getParentFile().getCanonicalPath();
            ZipEntry nextEntry;

            while ((nextEntry = zipIn.getNextEntry()) != null) {
                String entryName = nextEntry.getName();
                if (TextUtils.isEmpty(entryName)) {
                    H5Log.w("TinyAppZipUtils", "zipEntry is illegal");
                    continue;
                }
                
                // A quick textual check for ".." segments, run before the canonical-path test
                // below.
                if (entryName.startsWith("../")
                    || entryName.endsWith("/..")
                    || entryName.contains("/../")) {
                    H5Log.w("TinyAppZipUtils", "zipEntry is illegal");
                    continue;
                }
                
                File entryPath = new File(targetDir + entryName);
                if (!isInside(basePath, entryPath)) {
                    H5Log.w("TinyAppZipUtils", "zipEntry is illegal");
                    continue;
                }
                if (nextEntry.isDirectory()) {
                    entryPath.mkdirs();
                    continue;
                }
                File parent = entryPath.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }

                int len;
                // Each file entry is copied in 2 KB chunks through the pooled buffer. The inner
                // finally closes the output even when a write throws; that exception then ends the
                // whole extraction with false and leaves earlier entries on disk.
                FileOutputStream newFile = new FileOutputStream(entryPath);
                try {
                    while ((len = zipIn.read(buf)) > 0) {
                        newFile.write(buf, 0, len);
                    }
                } finally {
                    H5IOUtils.closeQuietly(newFile);
                }
            }
            return true;
        } catch (Exception e) {
            H5Log.e("TinyAppZipUtils", e);
            return false;
        } finally {
            // The buffer came from H5IOUtils.getBuf and is handed back here on every path.
            H5IOUtils.returnBuf(buf);
            H5IOUtils.closeQuietly(zipIn);
        }
    }

    private static boolean isInside(String basePath, File target) throws IOException {
        String targetPath = target.getCanonicalPath();
        // The separator suffix stops a sibling such as "/data/out2" from passing as inside the
        // base "/data/out".
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

    
    public static boolean extract(String sourcePath, String destDir) {
        
        FileInputStream fis = null;
        // Only a source file that can't be opened is caught here; extractStream reports every
        // other failure through its own return value.
        boolean decompressResult = true;
        try {
            fis = new FileInputStream(sourcePath);
            decompressResult = extractStream(fis, destDir);
        } catch (FileNotFoundException ex) {
            H5Log.e("TinyAppZipUtils", "exception", ex);
            decompressResult = false;
        }
        return decompressResult;
    }

}
