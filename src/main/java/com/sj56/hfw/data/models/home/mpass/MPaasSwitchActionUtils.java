/*
 * Turns remote switch strings from MPaasSwitchUtils into booleans. Each check fetches one JSON
 * string, parses it with Gson into MPaasWalletBean and reads isEnabled. The checks differ mainly
 * in their result when the string is null or parses to null: false for mainTabCircle and
 * newSalaryWithdraw, true for all others. positionDetailNav and homeMiniEntry also compare the
 * bean's version with the installed app version. Malformed JSON makes Gson throw
 * JsonSyntaxException, and no check catches it.
 */
package com.sj56.hfw.data.models.home.mpass;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sj56.hfw.utils.AppVersionUtil;

public class MPaasSwitchActionUtils {
    /**
     * Consults no switch and always forwards to MPaasH5Utils.gotoSalaryInfoPage.
     */
    public static void payrollAction(Context context) {
        MPaasH5Utils.gotoSalaryInfoPage(context);
    }

    /**
     * Returns false only when the switch is disabled, or when it is enabled with a non-empty
     * version equal to the app's version name. Everything else returns true, including no switch,
     * a null parse, and an enabled switch with an empty version, which falls through to the last
     * return. Example: enabled with version "A" gives false on app version "A" and true on "B".
     */
    public static boolean positionDetailNav(Context context) {
        Gson gson = new Gson();
        String jobDetailNavSwitch = MPaasSwitchUtils.getJobDetailNavSwitch();
        if (jobDetailNavSwitch != null) {
            MPaasWalletBean mWallBean = gson.fromJson(jobDetailNavSwitch, MPaasWalletBean.class);
            if (mWallBean != null) {
                boolean enabled = mWallBean.isEnabled();
                if (enabled) {
                    String appVersionName = AppVersionUtil.getAppVersionName(context);
                    if (!TextUtils.isEmpty(mWallBean.getVersion())) {
                        // appVersionName must be non-null, since equals is called on it.
                        if (appVersionName.equals(mWallBean.getVersion())) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Same decision table as positionDetailNav, read from the getHomeMiniProgramEntrySwitch
     * string: a disabled switch or a matching version gives false, anything else gives true.
     */
    public static boolean homeMiniEntry(Context context) {
        Gson gson = new Gson();
        String homeMiniProgramEntrySwitch = MPaasSwitchUtils.getHomeMiniProgramEntrySwitch();
        if (homeMiniProgramEntrySwitch != null) {
            MPaasWalletBean mWallBean = gson.fromJson(homeMiniProgramEntrySwitch, MPaasWalletBean.class);
            if (mWallBean != null) {
                boolean enabled = mWallBean.isEnabled();
                if (enabled) {
                    String appVersionName = AppVersionUtil.getAppVersionName(context);
                    if (!TextUtils.isEmpty(mWallBean.getVersion())) {
                        if (appVersionName.equals(mWallBean.getVersion())) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                } else {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Returns false when there is no parsed switch; unlike the two version-checked methods, the
     * version field plays no part.
     */
    public static boolean mainTabCircle(Context context) {
        Gson gson = new Gson();
        String mainCircle = MPaasSwitchUtils.getMainCircleSwitch();
        if (mainCircle != null) {
            MPaasWalletBean mWallBean = gson.fromJson(mainCircle, MPaasWalletBean.class);
            if (mWallBean != null) {
                return mWallBean.isEnabled();
            }
        }
        return false;
    }

    /**
     * Same shape as mainTabCircle: false unless a parsed switch has enabled true.
     */
    public static boolean newSalaryWithdraw(Context context) {
        Gson gson = new Gson();
        String newSalaryWithdraw = MPaasSwitchUtils.getNewSalaryWithdrawSwitch();
        if (newSalaryWithdraw != null) {
            MPaasWalletBean mWallBean = gson.fromJson(newSalaryWithdraw, MPaasWalletBean.class);
            if (mWallBean != null) {
                boolean enabled = mWallBean.isEnabled();
                return enabled;
            }
        }
        return false;
    }

    /**
     * Defaults to true and returns false only when a parsed switch has enabled false.
     */
    public static boolean salaryWithdrawSwitch() {
        Gson gson = new Gson();
        String salaryWithdrawSwitch = MPaasSwitchUtils.getSalaryWithdrawSwitch();
        if (salaryWithdrawSwitch != null) {
            MPaasWalletBean mWallBean = gson.fromJson(salaryWithdrawSwitch, MPaasWalletBean.class);
            if (mWallBean != null) {
                boolean enabled = mWallBean.isEnabled();
                return enabled;
            }
        }
        return true;
    }

    /**
     * Same default-true rule as salaryWithdrawSwitch, read from getIsOnlyCMBC.
     */
    public static boolean salaryIsOnlyCmbc() {
        Gson gson = new Gson();
        String isOnlyCMBC = MPaasSwitchUtils.getIsOnlyCMBC();
        if (isOnlyCMBC != null) {
            MPaasWalletBean mWallBean = gson.fromJson(isOnlyCMBC, MPaasWalletBean.class);
            if (mWallBean != null) {
                boolean enabled = mWallBean.isEnabled();
                return enabled;
            }
        }
        return true;
    }

    /**
     * This check and the next four share the default-true rule, each reading the MPaasSwitchUtils
     * string of the same name.
     */
    public static boolean LivingIsDataTreasure() {
        Gson gson = new Gson();
        String mianttabInvate = MPaasSwitchUtils.LivingIsDataTreasure();
        if (mianttabInvate != null) {
            MPaasWalletBean mWallBean = gson.fromJson(mianttabInvate, MPaasWalletBean.class);
            if (mWallBean != null) {
                boolean enabled = mWallBean.isEnabled();
                return enabled;
            }
        }
        return true;
    }

    /**
     * Default-true: false only when a parsed switch has enabled false.
     */
    public static boolean SelfIsDataTreasure() {
        Gson gson = new Gson();
        String mianttabInvate = MPaasSwitchUtils.SelfIsDataTreasure();
        if (mianttabInvate != null) {
            MPaasWalletBean mWallBean = gson.fromJson(mianttabInvate, MPaasWalletBean.class);
            if (mWallBean != null) {
                boolean enabled = mWallBean.isEnabled();
                return enabled;
            }
        }
        return true;
    }

    /**
     * Default-true: false only when a parsed switch has enabled false.
     */
    public static boolean OCRIsDataTreasure() {
        Gson gson = new Gson();
        String mianttabInvate = MPaasSwitchUtils.OCRIsDataTreasure();
        if (mianttabInvate != null) {
            MPaasWalletBean mWallBean = gson.fromJson(mianttabInvate, MPaasWalletBean.class);
            if (mWallBean != null) {
                boolean enabled = mWallBean.isEnabled();
                return enabled;
            }
        }
        return true;
    }

    /**
     * Default-true: false only when a parsed switch has enabled false.
     */
    public static boolean RealNameIsDataTreasure() {
        Gson gson = new Gson();
        String mianttabInvate = MPaasSwitchUtils.RealNameIsDataTreasure();
        if (mianttabInvate != null) {
            MPaasWalletBean mWallBean = gson.fromJson(mianttabInvate, MPaasWalletBean.class);
            if (mWallBean != null) {
                boolean enabled = mWallBean.isEnabled();
                return enabled;
            }
        }
        return true;
    }

    /**
     * Default-true: false only when a parsed switch has enabled false.
     */
    public static boolean RealNameConflictIsDataTreasure() {
        Gson gson = new Gson();
        String mianttabInvate = MPaasSwitchUtils.RealNameConflictIsDataTreasure();
        if (mianttabInvate != null) {
            MPaasWalletBean mWallBean = gson.fromJson(mianttabInvate, MPaasWalletBean.class);
            if (mWallBean != null) {
                boolean enabled = mWallBean.isEnabled();
                return enabled;
            }
        }
        return true;
    }
}
