package com.sj56.hfw.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 当前时间，时分数字串，如 "0930"
     */
    public static String getNowTime() {
        return new SimpleDateFormat("HHmm", Locale.CHINA).format(new Date());
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    /**
     * "yyyy-MM-dd HH:mm" 转 Date（后面的秒忽略），格式不对时为null
     */
    public static Date string4date(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Date 转 "MM月dd日 HH:mm"，null时为空串
     */
    public static String date7string(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(date);
    }
}
