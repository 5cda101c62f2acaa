/*
 * Holds one shared IFileProvider, null until set; volatile publishes it across threads.
 */
package com.alipay.mobile.file;

public class FileProviderUtil {

    private static volatile IFileProvider provider;

    public static IFileProvider getFileProvider() {
        return provider;
    }

    public static void setFileProvider(IFileProvider provider) {
        FileProviderUtil.provider = provider;
    }
}
