/*
 * Unzips an archive by handing the work to a separate process service, reached through a
 * connection that is requested and then released for each call. The target directory is created
 * locally first. The remote call only reports success as a boolean.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle.patch;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.process.ProcessServiceConnection;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mpaas.bundle.record.ZipFileRecord;
import com.alipay.mpaas.bundle.zip.ISevenZHandler;
import com.alipay.mpaas.bundle.zip.ZipHandler;

import java.io.File;

public class UC7ZHandler extends ZipHandler implements ISevenZHandler {
    private Context mContext;

    public UC7ZHandler(Context context) {
        mContext = context;
    }

    @Override
    public boolean is7zFile(File file) {
        throw new RuntimeException("Method Stub!");
    }

    @Override
    public ZipFileRecord unzip(File zipFile, File tarPath) throws Exception {
        // The connection is requested before the try, so the finally block can always release it,
        // even if mkdirs or the remote unzip throws.
        ProcessServiceConnection connection = ProcessServiceConnection.request(mContext);
        try {
            // The mkdirs result is only logged, so extraction is attempted even if the directory
            // could not be created.
            if (!tarPath.exists()) {
                boolean bRet = tarPath.mkdirs();
                TraceLogger.d("DynamicRelease", "mkdirs(" + tarPath + "), bRet=" + bRet);
            }

            // Extraction runs in the separate process service; no record is built here
            boolean bRet = connection.getDynamicReleaseProcessor().unzip(zipFile.getAbsolutePath(), tarPath.getAbsolutePath());
            TraceLogger.d("DynamicRelease", "unzip(zipFile=" + zipFile + ", tarPath=" + tarPath + "), bRet=" + bRet);
        } finally {
            ProcessServiceConnection.release(mContext, connection);
        }
        // The remote bRet is only logged, and null is returned whatever it was.
        return null;
    }
}
