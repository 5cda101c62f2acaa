/*
 * Collects the device's supported CPU ABIs once, when the class is first initialised, by running
 * getprop and parsing its output into a static list. On API 21 and later it reads the
 * comma-separated ABI list; on earlier versions it reads the primary and then the secondary ABI
 * property. Command errors are only logged, so the list can end up empty. getCpuAbis returns that
 * list directly, with no copy or recomputation.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.utils;

import android.os.Build;
import android.text.TextUtils;

import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 通过getprop命令获取当前设备支持的abi类型
 */
public class CpuAbis {
    private static final String TAG       = "CpuAbis";

    private static final String COMMAND_1 = "getprop ro.product.cpu.abi";
    private static final String COMMAND_2 = "getprop ro.product.cpu.abi2";
    private static final String COMMAND_3 = "getprop ro.product.cpu.abilist";

    /**
     * Filled only by the static initialiser below. Entries keep the order in which the commands
     * produced them, and duplicates are not removed.
     */
    static private List<String> sCpuAbis  = new ArrayList<String>();

    static {
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            getCpuAbis(COMMAND_3, sCpuAbis);
        } else {
            // The primary ABI is added before the secondary one. A secondary property with empty
            // output adds nothing.
            getCpuAbis(COMMAND_1, sCpuAbis);
            getCpuAbis(COMMAND_2, sCpuAbis);
        }
    }

    /**
     * Adds the comma-separated, trimmed, non-empty entries of the command's first output line; errors are only logged,
     * leaving the list unchanged.
     */
    private static void getCpuAbis(String command, List<String> abis) {
        Process p = null;
        BufferedReader bufferedReader = null;
        InputStreamReader inputStreamReader = null;
        try {
            p = Runtime.getRuntime().exec(command);
            inputStreamReader = new InputStreamReader(p.getInputStream());
            bufferedReader = new BufferedReader(inputStreamReader);
            // Only the first output line is parsed. Example: "arm64-v8a, armeabi-v7a,,armeabi"
            // adds three trimmed entries and skips the empty one.
            String abi = bufferedReader.readLine();
            if (abi != null) {
                abi = abi.trim();
                if (!TextUtils.isEmpty(abi)) {
                    for (String item : abi.split(",")) {
                        item = item.trim();
                        if (!TextUtils.isEmpty(item)) {
                            abis.add(item);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            TraceLogger.e(TAG, e);
        } finally {
            // Cleanup runs whether or not reading succeeded: the buffered reader is closed, then
            // the inner reader, and then the process is destroyed. Each step catches its own
            // failure, so one failure does not skip the rest.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable throwable) {
                    TraceLogger.w(TAG, throwable);
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Throwable throwable) {
                    TraceLogger.w(TAG, throwable);
                }
            }
            if (p != null) {
                try {
                    p.destroy();
                } catch (Throwable throwable) {
                    TraceLogger.w(TAG, throwable);
                }
            }
        }
    }

    /**
     * 获取该设备支持的CPU ABI列表
     * @return abi列表
     */
    public static List<String> getCpuAbis() {
        // Returns the shared static list itself, so callers see, and can change, the same
        // instance.
        return sCpuAbis;
    }
}
