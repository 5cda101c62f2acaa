/*
 * Scans a zip archive's entry table without extracting it. It returns the summed uncompressed and
 * compressed sizes, along with whether any entry name climbs out of its directory with "..".
 * inspect is the only way to get an instance, so every returned object is marked opened; an
 * archive that can't be read makes inspect throw instead.
 */
package com.alipay.mobile.aompfilemanager.utils.zip;

import com.alipay.mobile.nebula.util.H5Log;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipFileInfo {
    private String path;
    private long compressedSize;
    private long totalSize;
    private boolean opened;
    private boolean unsafe;

    private ZipFileInfo() {
    }

    public final boolean isOpened() {
        return opened;
    }

    public final long getCompressedSize() {
        return compressedSize;
    }

    public final long getTotalSize() {
        return totalSize;
    }

    public final boolean isUnsafe() {
        return unsafe;
    }

    public static ZipFileInfo inspect(String pathToZip) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(pathToZip);
            ZipFileInfo zipFileInfo = new ZipFileInfo();
            zipFileInfo.path = pathToZip;
            zipFileInfo.opened = true;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                String name = zipEntry.getName();
                if (!zipFileInfo.unsafe) {
                    // Backslashes count as separators too, so "..\evil" is flagged just like
                    // "../evil". After one name is flagged, later names are no longer checked, but
                    // their sizes are still added.
                    String normalized = name.replace('\\', '/');
                    if (normalized.equals("..")
                        || normalized.startsWith("../")
                        || normalized.endsWith("/..")
                        || normalized.contains("/../")) {
                        zipFileInfo.unsafe = true;
                    }
                }                    
                // ZipEntry reports -1 for a size it doesn't know, which lowers these totals.
                zipFileInfo.totalSize += zipEntry.getSize();
                zipFileInfo.compressedSize += zipEntry.getCompressedSize();
            }

            return zipFileInfo;
        } catch (Exception e) {
            // Checked exceptions, such as an IOException from opening the archive, are rethrown
            // unchanged without a throws clause; the RuntimeException return type only lets this
            // line compile as a throw.
            throw sneakyThrow(e);
        } finally {
            closeZip(zipFile);
        }
    }

    private static void closeZip(ZipFile zipFile) {
        try {
            if (zipFile != null) {
                zipFile.close();
            }
        } catch (Exception e) {
            H5Log.e("ZipFileInfo", e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
