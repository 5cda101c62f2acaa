/*
 * Reports device memory and storage as strings or as a yes/no verdict. Byte counts become
 * megabytes through decimal division by 10^6, while process PSS, which the platform gives in
 * kilobytes, is divided by 1024. Failures are logged or swallowed and yield 0.00, null or false.
 */
package com.alipay.mobile.scansdk.tracking;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import com.alipay.mobile.bqcscanservice.Logger;

import java.math.BigDecimal;

public class MemoryUtil {

    private static final String TAG = "MemoryUtil";


    /**
     * Multiplies the block size by the available block count on the data partition; for example,
     * 4096 bytes times 610352 blocks is 2500001792 bytes, formatted as 2500.00. The context is not
     * used.
     */
    public static String getAvailableStorage(Context context) {
        long availableStorage = 0;
        try {
            //检测内部存储可用容量
            StatFs statfs = new StatFs(Environment.getDataDirectory().getPath());


            long blockSize = statfs.getBlockSize();
            long availableBlock = statfs.getAvailableBlocks();


            availableStorage = blockSize * availableBlock;
        } catch (Throwable e) {
            Logger.e(TAG, new Object[]{"getAvailableInternalMemorySize: "}, e);
        }
        return formatMegabytes(new BigDecimal(availableStorage));
    }

    public static String formatMegabytes(BigDecimal megabytes) {
        if (megabytes == null) {
            megabytes = new BigDecimal(0);
        }
        // Division by a power of ten always terminates, so BigDecimal.divide without a scale does
        // not throw here; String.format then rounds to two decimals in the default locale.
        megabytes = megabytes.divide(new BigDecimal("1000000"));

        return String.format("%.2f", megabytes);
    }

    public static String getProcessPssMemory(Context context) {
        if (context == null) {
            return null;
        }

        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE); //取得ActivityManager
            int[] iarray = new int[1];
            iarray[0] = android.os.Process.myPid();
            Debug.MemoryInfo[] dinfo = am.getProcessMemoryInfo(iarray); //取得设备当前内存的状况
            if(dinfo != null && dinfo.length > 0) {
                int sysTotalPss = dinfo[0].getTotalPss();
                // getTotalPss is in kilobytes, so dividing by 1024 gives whole megabytes; for
                // example, 153600 becomes "150".
                return String.valueOf(sysTotalPss / 1024);
            }
        } catch (Exception e) {
            Logger.e(TAG, new Object[]{"getProcPssMemory error="}, e);
        }

        return null;
    }


    /**
     * Returns true only when the system is not in a low-memory state and available memory is above
     * both 20% of total and 800 decimal megabytes. For example, with 4000 MB total, 900 MB
     * available passes and 790 MB fails. Any exception, including one from a null context, returns
     * false.
     */
    public static boolean isMemoryRich(Context context) {
        try {
            ActivityManager localActivityManager = (ActivityManager) context.getSystemService("activity");
            ActivityManager.MemoryInfo localMemoryInfo = new ActivityManager.MemoryInfo();
            localActivityManager.getMemoryInfo(localMemoryInfo);
            long availableMemory = MemoryUtil.toMegabytes(localMemoryInfo.availMem);
            long totalMemory = MemoryUtil.toMegabytes(localMemoryInfo.totalMem);
            if (localMemoryInfo.lowMemory) {
                // 系统可用内存不足，不抛异常
                return false;
            }
            if (availableMemory < 0) {
                return false;
            }
            // 假设 20%
            if (availableMemory <= (long) (totalMemory * 0.2)) {
                return false;
            }
            // 最小阈值 800。假设 800 是个安全值
            if (availableMemory <= 800) {
                return false;
            }

            Logger.d(TAG, "isMemoryRich availableMemory=", availableMemory);


        } catch (Exception e) {
            return false;
        }
        return true;

    }

    /**
     * Converts bytes to megabytes by dividing by 10^6: 2e9 becomes 2000, 5e8 becomes 500, and
     * values below 10^6 become 0.
     */
    private static long toMegabytes(long value) {
        return value / 1000000L;
    }
}
