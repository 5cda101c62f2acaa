/*
 * Converts yyyy-MM-dd HH:mm:ss strings to epoch milliseconds, and epoch milliseconds to a Chinese
 * label. The label counts seconds, minutes or hours ago, and after a day it shows a calendar date,
 * measured against the system clock.
 */
package com.sj56.hfw.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public static long DateString2Long(String str) {
        // Stays 0 when the string does not match the pattern.
        long ret = 0;
        try {
            Date date = dateTimeFormat.parse(str);
            if (date != null) {
                ret = date.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String format(long datelong) {
        String result;
        long time = System.currentTimeMillis();
        long delta = time - datelong;
        // The bands are checked from the smallest. For example, a delta of 90,000 ms fails this
        // test and gives 90,000 / 60,000 = 1, so the label is "1分钟前". A datelong in the future
        // gives a negative delta and lands here.
        if (delta < 1L * 60 * 1000) {
            //1分钟内，显示秒数
            long seconds = delta / 1000;
            result = seconds + "秒前";
            return result;
        }
        if (delta < 60L * 60 * 1000) {//1小时内，显示分钟数
            long minutes = delta / (60 * 1000);
            result = minutes + "分钟前";
            return result;
        }
        if (delta < 24L * 60 * 60 * 1000) {//1天内，显示小时数
            long hours = delta / (60 * 60 * 1000);
            result = hours + "小时前";
            return result;
        }
        Date date = new Date(datelong);
        SimpleDateFormat showDateFormat = null;
        // Below this constant the year is dropped; at or above it the full year/month/day is
        // shown.
        if (delta < 1471228928L) {
            //约17天内，显示 月/日
            showDateFormat = new SimpleDateFormat("MM/dd", Locale.CHINA);
        } else {
            //否则显示 年/月/日
            showDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        }
        result = showDateFormat.format(date);
        return result;
    }
}
