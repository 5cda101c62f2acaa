package com.alipay.mpaas.bundle.patch;

import java.io.File;

/**
 * bspatch interface
 */
public interface IBSPatch {
    /**
     * bspatch files
     * @param o old file
     * @param n new file
     * @param d diff file
     * @param nMd5 expected md5 of n
     * @param dMd5 md5 of d
     * @return bspatch result
     * @throws Exception
     */
    boolean patch(File o, File n, File d, String nMd5, String dMd5) throws Exception;
}
