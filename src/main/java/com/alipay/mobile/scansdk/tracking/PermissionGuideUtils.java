/*
 * Holds the keys and numeric codes of the camera permission guide, plus guide entry points whose
 * bodies do nothing; isGuideNeeded always answers false.
 */
package com.alipay.mobile.scansdk.tracking;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

/**
 * Permission指示
 */
public class PermissionGuideUtils {

    private static final String TAG = "PermissionGuideUtils";

    private static final String GUIDE_TAG = "maScanPG";

    /**
     * 权限指引 key
     */
    public static final String KEY_GUIDE = "permission_guide_key";

    /**
     * 权限引导的 checkpath key
     */
    public static final String KEY_CHECK_PATH = "permisssion_check_path";

    /**
     * 1 .没有权限
     */
    private static final String KEY_CAMERA_PERMISSION_GUIDE = "camera_permission_guide";

    /**
     * 2. 打不开
     */
    private static final String KEY_CAMERA_OPEN_ERROR_GUIDE = "camera_openerror_guide";


    private static String pathTag;
    private static String userTag;


    public static final int CODE_101 = 101;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
    public static final int CODE_17 = 17;
    public static final int CODE_18 = 18;
    public static final int CODE_19 = 19;
    private static final String KEY_CAMERA_REBOOT_ERROR_STATUS = "camera_reboot_error_status";
    private static long lastTime;

    private static boolean enabled = true;

    /**
     * Ignores its argument, so the enabled field keeps its initial true.
     */
    public static void setEnabled(boolean v) {
    }

    /**
     * Returns false regardless of any state in this class.
     */
    public static boolean isGuideNeeded() {
            return false;
    }

    /**
     * showGuide, setGuideShown and hideGuide return at once: none of them reads the activity,
     * force or checkLastTimeMinute argument, and none updates lastTime.
     */
    public static void showGuide(BaseFragmentActivity context, boolean checkLastTimeMinute) {
    }

    public static void showGuide(BaseFragmentActivity context) {
    }

    public static void setGuideShown(boolean force) {
    }

    public static void hideGuide(BaseFragmentActivity context, boolean checkLastTimeMinute) {
    }

}
