/*
 * Turns numbers into display strings rounded to a fixed number of decimals. formatn, format and
 * format1 scale by a power of ten, round with Math.round and scale back, so the result prints as
 * Java's default double text with trailing zeros dropped. saveDecimal instead always prints
 * exactly two decimals. The BigDecimal overloads work on doubleValue(), and format and format1
 * return "0" for null.
 */
package com.sj56.hfw.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DoubleFormatUtil {


    /**
     * 四舍五入保留指定位数的小数，decimal为0时转换成整数
     *
     * @param d       处理数
     * @param decimal 保留的小数位数
     * @return 将原来数的小数点向后移动decimal位 再四舍五入 最后缩小
     */
    public static String formatn(double d, int decimal) {
        // With decimal 0 the long from Math.round prints without a point; otherwise
        // formatn(3.14159, 2) scales to 314.159, rounds to 314 and divides back to 3.14, while
        // formatn(1.5, 2) prints 1.5.
        if (decimal == 0)
            return "" + Math.round(d);
        else
            return "" + Math.round((d) * Math.pow(10, decimal)) / Math.pow(10, decimal);
    }

    public static String formatn(BigDecimal d, int decimal) {
        if (decimal == 0)
            return "" + Math.round(d.doubleValue());
        else
            return "" + Math.round(d.doubleValue() * Math.pow(10, decimal)) / Math.pow(10, decimal);
    }

    //四舍五入,小数点后保留两位
    public static String format(double d) {

        // Whole values print as a long, so 3.0 becomes "3" rather than "3.0"; 2.456 rounds through
        // 245.6 to 246 and prints "2.46".
        if (d % 1 == 0) {
            return "" + (long) d;
        }
        return "" + Math.round((d) * Math.pow(10, 2)) / Math.pow(10, 2);
    }

    public static String format(BigDecimal bigDecimal) {
        if (bigDecimal == null)
            return "0";
        double d = bigDecimal.doubleValue();
        if (d % 1 == 0) {
            return "" + (long) d;
        }
        return "" + Math.round((d) * Math.pow(10, 2)) / Math.pow(10, 2);
    }

    //四舍五入,小数点后保留两位,最后一位是零，不向后移
    public static String format1(double d) {

        if (d % 1 == 0) {
            return "" + (long) d;
        }
        // True when the floating-point remainder of d by 0.1 falls within 0.00001 of 0.1; such
        // values are printed with one decimal by %.1f in the default locale.
        if (Math.abs(d % 0.1 - 0.1) < 0.00001) {
            return String.format("%.1f", d);
        }
        return "" + Math.round((d) * Math.pow(10, 2)) / Math.pow(10, 2);
    }

    public static String format1(BigDecimal bigDecimal) {
        if (bigDecimal == null)
            return "0";
        double d = bigDecimal.doubleValue();
        if (d % 1 == 0) {
            return "" + (long) d;
        }
        if (Math.abs(d % 0.1 - 0.1) < 0.00001) {
            return String.format("%.1f", bigDecimal);
        }
        return "" + Math.round((d) * Math.pow(10, 2)) / Math.pow(10, 2);
    }


    /**
     * 保留两位小数点
     */
    public static String saveDecimal(float value) {
        // String.valueOf gives the short decimal text, so HALF_UP rounds the value as printed;
        // DecimalFormat "######0.00" then forces at least one integer digit and exactly two
        // decimals, so 3 prints as "3.00".
        float zhi = new BigDecimal(String.valueOf(value)).setScale(2,
                BigDecimal.ROUND_HALF_UP).floatValue();
        DecimalFormat format = new DecimalFormat("######0.00");
        return format.format(zhi);
    }

    public static String saveDecimal(double value) {
        double zhi = new BigDecimal(String.valueOf(value)).setScale(2,
                BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat format = new DecimalFormat("######0.00");
        return format.format(zhi);
    }
}
