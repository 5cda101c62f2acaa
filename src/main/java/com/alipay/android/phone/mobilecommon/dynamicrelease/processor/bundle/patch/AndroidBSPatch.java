/*
 * Applies a binary patch by passing the three file paths and the two expected MD5 values to
 * BasePatcher. It logs the boolean outcome and returns it, and any exception from the patcher
 * reaches the caller.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle.patch;

import com.alipay.mobile.common.patch.BasePatcher;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mpaas.bundle.patch.IBSPatch;

import java.io.File;

public class AndroidBSPatch implements IBSPatch {

    @Override
    public boolean patch(File oldFile, File newFile, File patchFile, String newFileMd5, String patchFileMd5) throws Exception {
        // BasePatcher takes the target path first, then the old file, then the patch, which is a
        // different order from this method's parameters.
        boolean bRet = BasePatcher.patcher(newFile.getAbsolutePath(), oldFile.getAbsolutePath(), patchFile.getAbsolutePath(), newFileMd5, patchFileMd5);
        TraceLogger.d("DynamicRelease", "AndroidBSPatch.patch(oldFile=" + oldFile + ", newFile=" + newFile + "[" + newFileMd5 + "], patchFile=" + patchFile + "[" + patchFileMd5 + "]): bRet=" + bRet);
        return bRet;
    }
}
