package com.alipay.mpaas.bundle.zip;

import java.io.File;

/**
 * user-define SevenZ handler
 */
public interface ISevenZHandler extends IZipHandler {
    /**
     * check the file is 7z file
     * @param file
     * @return true if file is 7z file, if not false
     */
    boolean is7zFile(File file);
}
