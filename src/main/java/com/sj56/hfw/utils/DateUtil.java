/*
 * Date and time helpers built on shared static SimpleDateFormat instances in Locale.CHINA, plus a
 * few local formatters. They convert between strings, Date and epoch millis and compare strings
 * with each other or with the clock. Time-of-day windows are tested with android.text.format.Time,
 * and one method checks digit patterns in numeric strings. Most parse failures are caught and
 * mapped to a fallback such as null, "", 0, false, true or the current time, so check each
 * method's fallback before relying on its result. The static formatters are shared mutable
 * objects, and compareDateTime rewrites the pattern of simpleDateFormat.
 */
package com.sj56.hfw.utils;

import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class DateUtil {
    public static SimpleDateFormat dateFormatNew = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA);
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    public static SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA);
    public static SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.CHINA);
    public static SimpleDateFormat dateMinFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
    public static SimpleDateFormat nowDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);

    /**
     * Expects yyyy-MM-dd HH:mm:ss. Any exception, including one from a null input, yields null.
     */
    public static Date stringToDate(String s) {
        try {
            return dateMinFormat.parse(s);
        } catch (Exception pe) {
            return null;
        }
    }

    /**
     * Date-only variant using yyyy-MM-dd; it also returns null on any failure.
     */
    public static Date stringToDatePay(String s){
        try {
            return dateFormat.parse(s);
        } catch (Exception pe) {
            return null;
        }
    }

    /**
     * Current time with milliseconds. The other "now" methods differ only in pattern: timeToString
     * stops at seconds, and dateFormatToString uses underscores.
     */
    public static String dateToString() {
        try {
            return dateTimeFormat.format(new Date());
        } catch (Exception pe) {
            return "";
        }
    }

    public static String timeToString() {
        try {
            return dateMinFormat.format(new Date());
        } catch (Exception pe) {
            return "";
        }
    }

    public static String dateFormatToString() {
        try {
            return dateFormatNew.format(new Date());
        } catch (Exception pe) {
            return "";
        }
    }

    public static long getStringToDate(String date) {
        // 注意format的格式要与日期String的格式相匹配
        Date d = new Date();
        try {
            // d starts as the current time, so an input that fails to parse returns now instead of
            // an error value. The input must carry milliseconds to match yyyy-MM-dd HH:mm:ss.SSS.
            d = dateTimeFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long millSec = d.getTime();
        return millSec;
    }

    public static String getDateToString(long time) {
        Date d = new Date(time);
        String dateStr = dateMinFormat.format(d);
        return dateStr;
    }


    /**
     * 比较时间，时间年月大于当前年月时返回true
     * @param date
     * @param nowDate
     * @return
     */
    public static boolean compareDateTime(String date, String nowDate){
        boolean isApply = false;
        if(StringUtils.isEmpty(date) || StringUtils.isEmpty(nowDate)){
            return isApply;
        }
        try {
            // applyPattern mutates the shared simpleDateFormat, so after the first call every user
            // of that field formats and parses as yyyyMM. Only the year and month are read:
            // "202405" against "202404" returns true, and equal months return false.
            simpleDateFormat.applyPattern("yyyyMM");
            Date d1 = simpleDateFormat.parse(date);
            Date d2 = simpleDateFormat.parse(nowDate);
            // Date.compareTo returns 1 only when d1 is later.
            if(d1.compareTo(d2) == 1){
                isApply = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isApply;
    }

    /**
     * 判断某时间是否在今天
     * @param date
     * @return
     */
    public static boolean isToday(String date) {
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();
        try {
            Date date1 = dateMinFormat.parse(date);
            cal.setTime(date1);
            // The same day means the same YEAR and DAY_OF_YEAR in the default time zone.
            // Unparsable input falls through to false.
            if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
                int diffDay = cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);

                if (diffDay == 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getNowData(){
        try {
            return nowDateFormat.format(new Date());
        } catch (Exception pe) {
            return "";
        }
    }

    public static String addDateMinut(String day, int x)
    {//返回的是字符串型的时间，输入的 day 为字符串型的时间，x为要添加的小时数
        // Uses the default locale and time zone, unlike the shared Locale.CHINA formatters.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;// 定义时间类型
        try
        {
            date = format.parse(day);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if(date == null)
            return "";
        System.out.println("front:" + format.format(date)); //显示输入的日期
        Calendar cal = Calendar.getInstance();// 创建一个日历引用
        cal.setTime(date);// 将cal的时间设为输入的时间
        // x is added in hours. For example, "... 23:00:00" with x = 2 rolls to 01:00:00 on the
        // next day, and a negative x moves back.
        cal.add(Calendar.HOUR, x);
        Date newtime = cal.getTime(); // 通过cal获取时间
        System.out.println("after:" + format.format(newtime)); // 显示更新以后的日历时间
        String ndate = format.format(newtime);
        return ndate;
    }

    public static boolean isFiveMinutesDifference(String dateString) {
        // Missing or unparsable input counts as true. Only a time less than two whole minutes old,
        // or one in the future, returns false.
        if (dateString == null || dateString.isEmpty()) {
            return true;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(date == null){
            return true;
        }

        // 获取当前时间
        Date currentDate = new Date();
        // 计算时间差
        long difference = currentDate.getTime() - date.getTime();
        // 计算毫秒差距转换为分钟
        long minutesDifference = difference / (60 * 1000);
        // Integer division truncates, so 119 seconds gives 1 and returns false, while 120 seconds
        // gives 2 and returns true.
        if(minutesDifference < 2){
            return false;
        }
        return true;
    }

    // 判断当前时间是否在end之前，true:当前时间在end时间之前;false:当前时间在end时间之后；
    public static boolean isCurrentInEndTime(int year,int mouth,int day) {
        boolean isEffect = false;
        long time = System.currentTimeMillis();
        Time nowTime = new Time();
        nowTime.set(time);
        Time endTime = new Time();
        endTime.year = year;
        // Time months are 0-based, so the 1-based month is shifted down. Hour, minute and second
        // stay 0, so the end is the start of that day and the result turns false once that day
        // begins.
        endTime.month = mouth - 1;
        endTime.monthDay = day;
        if (nowTime.before(endTime)) {
            isEffect = true;
        }

        return isEffect;
    }

    // 判断当前时间是否在一个时间段内 true:当前时间在时间段内,false:当前时间在时间段之外
    public static boolean isCurrentInTimeScope(int beginHour, int beginMin, int endHour, int endMin) {
        boolean result = false;
        // 86,400,000 fits in an int, so the int product does not overflow.
        final long aDayInMillis = 1000 * 60 * 60 * 24;
        final long currentTimeMillis = System.currentTimeMillis();

        Time now = new Time();
        now.set(currentTimeMillis);

        Time startTime = new Time();
        startTime.set(currentTimeMillis);
        startTime.hour = beginHour;
        startTime.minute = beginMin;


        Time endTime = new Time();
        endTime.set(currentTimeMillis);
        endTime.hour = endHour;
        endTime.minute = endMin;

        // A start that is not earlier than the end means the window crosses midnight. Take 22:00
        // to 06:00: at 03:00, now lies between yesterday 22:00 and today 06:00. At 23:00 it fails
        // that test but is not before today's 22:00. Both sides of midnight therefore return true.
        if (!startTime.before(endTime)) {
            // 时间段跨天：开始时间按前一天计算
            startTime.set(startTime.toMillis(true) - aDayInMillis);
            result = !now.before(startTime) && !now.after(endTime);

            Time startTimeInToday = new Time();
            startTimeInToday.set(startTime.toMillis(true) + aDayInMillis);

            if (!now.before(startTimeInToday)) {
                return true;
            } else {
                return result;
            }
        }
        // Same-day window, inclusive at both ends.
        result = !now.before(startTime) && !now.after(endTime);
        return result;
    }

    /**
     * 判断数字串中是否有过多的重复或连续数字
     *
     * @param repeatNum 数字串
     * @return true/false：满足条件/重复或连续数字
     */
    public static boolean getRepeatNum(String repeatNum) {
        // Every character must be a digit from 0 to 9, or Integer.parseInt throws
        // NumberFormatException. An empty or one-digit string returns true.
        boolean isValid = true;
        // 将一个字符串中的值转化成int数组
        int length = repeatNum.length();
        int[] arr = new int[length];
        for (int i = 0; i < repeatNum.length(); i++) {
            arr[i] = Integer.parseInt(repeatNum.substring(i, i + 1));
        }

        int repeat = 0;
        int danjian = 0;
        int changjian = 0;
        //循环判断相邻两位是否相等、递增或递减
        for (int index = 0; index < length - 1; index++) {
            if (arr[index] == arr[index + 1]) {
                repeat = repeat + 1;
                if (repeat >= 2) {
                    isValid = false;
                    break;
                }
            } else repeat = 0;

            if (arr[index] + 1 == arr[index + 1]) {
                danjian = danjian + 1;
                if (danjian >= 3) {
                    isValid = false;
                    break;
                }
            } else danjian = 0;

            if (arr[index] - 1 == arr[index + 1]) {
                changjian = changjian + 1;
                if (changjian >= 3) {
                    isValid = false;
                    break;
                }
            } else changjian = 0;
        }

        return isValid;
    }

    /**
     *  判断本地时间与UTC时间大小
     * @param localTime 本地时间，格式 yyyy-MM-dd HH:mm:ss
     * @param isotTime 以Z结尾的UTC时间
     * @return 1:UTC时间较早；2:相等；3:UTC时间较晚；0:解析失败
     */
    public static int timeCompare(String localTime,String isotTime){
        /*1.字符串转时间*/
        int flag=0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" );
        /*2.时间格式化*/
        try {
            // Replacing Z with " UTC" lets the Z pattern letter read the zone, so the ISO time is
            // taken as UTC while localTime is parsed in the default time zone. A null argument or
            // a bad format leaves flag at 0.
            String isoTimeNew=isotTime.replace("Z"," UTC");
            //定义格式，不然会错
            SimpleDateFormat format   = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss Z");
            Date isoTime = format.parse(isoTimeNew);
            Date nowTime=sdf.parse(localTime);
            if (isoTime.getTime()<nowTime.getTime()) {
                flag=1;
            } else if (isoTime.getTime()==nowTime.getTime()){
                flag=2;
            } else if (isoTime.getTime()>nowTime.getTime()){
                flag=3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
}
