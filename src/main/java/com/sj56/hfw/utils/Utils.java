/*
 * Assorted static helpers: input checks by regular expression, screen and status-bar sizes,
 * dp-to-pixel conversion, decimal formatting, host matching, a click throttle and a SIM check. The
 * two click methods share lastClickTime, so a click accepted by either one starts the same
 * one-second window for both.
 */
package com.sj56.hfw.utils;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    private static long lastClickTime;
    public static final int DELAY = 1000;


    /**
     * 验证是否电话
     */
    public static boolean isMobile(String phone) {
        // Eleven digits in total, the first being 1, and nothing else. 13800000000 passes, while a
        // leading + or any space fails.
        Pattern pattern = Pattern.compile("^1\\d{10}$");
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }


    /**
     * 验证是否邮箱
     */
    public static boolean isEmail(String email) {
        // The part before @ allows only ASCII letters, digits and CJK characters, so dots or plus
        // signs there fail. The domain needs at least one dot-separated label after the first.
        Pattern pattern = Pattern.compile("^[A-Za-z0-9\\u4e00-\\u9fa5]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * 获得屏幕宽度
     *
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        return outSize.x;
    }

    /**
     * 获得屏幕高度
     *
     * @return 屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        return outSize.y;
    }

    /**
     * 获得状态栏的高度，取不到时返回-1
     */
    public static int getBarheight(Context context) {
        // 获得状态栏高度
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, which leads to -1.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);// 根据资源ID获取响应的尺寸值
        }
        return -1;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for positive values: 10 dp at density 2.75
        // is 27.5 + 0.5 = 28.0, giving 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void setBackgroundDrawable(View view, Context context, int resId) {
        view.setBackground(ContextCompat.getDrawable(context, resId));
    }


    public static String format(Number num) {
        if (num == null) {
            return "";
        }
        // US-locale format with grouping commas stripped: 12345.6 gives "12345.6", 3 gives
        // "3.0", 1.234567 gives "1.2346".
        NumberFormat decimalFormat = DecimalFormat.getInstance(Locale.US);
        decimalFormat.setMinimumFractionDigits(1);
        decimalFormat.setMaximumFractionDigits(4);

        return decimalFormat.format(num).replace(",", "");
    }

    public static String format(String num) {
        // Null or non-numeric text throws from Double.parseDouble instead of returning an empty
        // string as the Number overload does.
        Double aDouble = Double.parseDouble(num);

        NumberFormat decimalFormat = DecimalFormat.getInstance(Locale.US);
        decimalFormat.setMinimumFractionDigits(1);
        decimalFormat.setMaximumFractionDigits(4);

        return decimalFormat.format(aDouble).replace(",", "");
    }

    /**
     * SpannableString 类型转换
     */
    public static String format(SpannableString num) {
        Double aDouble = Double.parseDouble(num.toString());

        // Uses the default locale, unlike the two overloads above that fix Locale.US.
        NumberFormat decimalFormat = DecimalFormat.getInstance();
        decimalFormat.setMinimumFractionDigits(1);
        decimalFormat.setMaximumFractionDigits(4);

        return decimalFormat.format(aDouble).replace(",", "");
    }

    public static String format(String num, int mindigit, int maxdigit) {
        // Empty or null input gives an empty string. Otherwise the caller sets both fraction
        // limits, so "2.5" with 2 and 2 gives "2.50".
        if (!TextUtils.isEmpty(num)) {
            Double aDouble = Double.parseDouble(num);

            NumberFormat decimalFormat = DecimalFormat.getInstance();
            decimalFormat.setMinimumFractionDigits(mindigit);
            decimalFormat.setMaximumFractionDigits(maxdigit);

            return decimalFormat.format(aDouble).replace(",", "");
        } else {
            return "";
        }
    }

    public static String format(Number num, int digit) {
        NumberFormat decimalFormat = DecimalFormat.getInstance();
        decimalFormat.setMinimumFractionDigits(1);
        // A digit below 1 also lowers the minimum to that value, so digit 0 rounds to a whole
        // number: 3.7 gives "4".
        decimalFormat.setMaximumFractionDigits(digit);

        return decimalFormat.format(num).replace(",", "");
    }


    public static String format(String num, int digit) {
        Double aDouble = Double.parseDouble(num);

        NumberFormat decimalFormat = DecimalFormat.getInstance();
        decimalFormat.setMinimumFractionDigits(1);
        decimalFormat.setMaximumFractionDigits(digit);

        return decimalFormat.format(aDouble).replace(",", "");
    }
    /**
     * 是否快速点击
     */
    /**
     * Whether target is on the host of base, the link a web screen was opened with; only such
     * pages stay in the screen's WebView with its appSdk bridge.
     */
    public static boolean isSameHost(String base, String target) {
        // Hosts are compared case-insensitively. A null base, or a target without a host such as a
        // relative path, gives false.
        String host = Uri.parse(target).getHost();
        return base != null && host != null && host.equalsIgnoreCase(Uri.parse(base).getHost());
    }

    public static boolean isFastClick() {
        long nowTime = System.currentTimeMillis();
        // The window counts from the last accepted click. With one accepted at 5000 ms, a call at
        // 5600 returns true and leaves the time unchanged, while a call at 6001 returns false and
        // records 6001. The first call passes because lastClickTime starts at 0.
        if (nowTime - lastClickTime > DELAY) {
            lastClickTime = nowTime;
            return false;
        }
        return true;
    }

    /**
     * 是否不是快速点击
     */
    public static boolean isNotFastClick() {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime > DELAY) {
            lastClickTime = nowTime;
            return true;
        }
        return false;
    }

    /**
     * 检查设备是否有SIM卡，取不到TelephonyManager时视为有
     */
    public static boolean hasSimCard(Context context) {
        // Only the ABSENT and UNKNOWN states make the result false; every other state, ready or
        // locked, leaves it true.
        boolean result = true;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            int simState = telephonyManager.getSimState();
            switch (simState) {
                case TelephonyManager.SIM_STATE_ABSENT:
                    result = false; // 没有SIM卡
                    break;
                case TelephonyManager.SIM_STATE_UNKNOWN:
                    result = false;
                    break;
            }
        }
        Log.d("try", result?"\u6709SIM\u5361":"\u65e0SIM\u5361");
        return result;
    }





}
