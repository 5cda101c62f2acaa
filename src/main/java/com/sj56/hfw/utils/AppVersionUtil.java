/*
 * Reads the installed app's version name and orders dotted version strings by their numeric parts,
 * so a version a server reports can be checked against the running one part by part.
 */
package com.sj56.hfw.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtil {

    /**
     * 获取当前版本号名称，取不到时为空串
     */
    public static String getAppVersionName(Context context) {
        try {
            // PackageInfo.versionName may be null, so it falls back to an empty string just as a
            // missing package does.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Compares two version names part by part as numbers: negative when v1 is older, so "5.9" is
     * older than "5.12" and "3.8" equals "3.8.0".
     */
    public static int compareVersion(String v1, String v2) {
        String[] parts1 = v1.trim().split("\\.");
        String[] parts2 = v2.trim().split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            // A missing part counts as 0; a non-numeric part makes parseInt throw
            // NumberFormatException, which reaches the caller.
            int part1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
            int part2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;
            if (part1 != part2) {
                return Integer.compare(part1, part2);
            }
        }
        return 0;
    }
}
