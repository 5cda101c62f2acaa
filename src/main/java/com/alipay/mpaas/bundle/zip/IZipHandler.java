package com.alipay.mpaas.bundle.zip;

import com.alipay.mpaas.bundle.record.ZipFileRecord;

import java.io.File;

/**
 * user-define zip handler
 */
public interface IZipHandler {
    /**
     * check the file is zip file
     * @param file
     * @return true if file is zip file, if not false
     */
    boolean isZipFile(File file);

    /**
     * @param srcDir dir will be zipped
     * @param zipFileRecord zip file records
     * @param outFile the file path which zip to
     */
    void zip(File srcDir, ZipFileRecord zipFileRecord, File outFile) throws Exception;

    /**
     * @param zipFile the file will be unzip
     * @param destDir dir to unzip into
     * @return ZipFileRecord
     */
    ZipFileRecord unzip(File zipFile, File destDir) throws Exception;
}
