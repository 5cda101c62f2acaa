package com.alipay.mpaas.bundle.diff;

import java.io.File;

/**
 * bsdiff interface
 */
public interface IBSDiff {
    /**
     * bsdiff files
     * @param o old file
     * @param n new file
     * @param d diff file
     * @throws Exception
     */
    public void diff(File o, File n, File d) throws Exception;
}
