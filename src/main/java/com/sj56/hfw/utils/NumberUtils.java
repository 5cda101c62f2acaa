/*
 * Formats numbers for display: thousands-separated amounts with a fixed number of decimals, counts
 * shortened to units of 万 (ten thousand), and doubles rounded up to one decimal. bigAmountFormat
 * works on BigDecimal strings to keep precision for large amounts, and uses amountFormat only to
 * round the fractional part.
 */
package com.sj56.hfw.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.apache.commons.lang3.StringUtils;

public class NumberUtils {

    /**
     * 保留points位小数 带有,600,000.00
     * toPlainString return java.lang.String ,不包含幂。
     *
     * @param amount（要格式化的数字）
     * @return
     */
    public static String bigAmountFormat(String amount, int points) {
        // Empty input gives an empty string. A non-numeric string makes the BigDecimal constructor
        // throw NumberFormatException, which is not caught here.
        if (StringUtils.isEmpty(amount)) {
            return "";
        }

        BigDecimal bigDecimal = new BigDecimal(amount);

        String bigAmount = bigDecimal.toPlainString();

        String[] strings = bigAmount.split("\\.");

        String bigAmountDecimal = strings[0];

        // toPlainString avoids exponent notation, so "1E+3" splits as 1000 with fraction "0".
        String smallAmountDecimal = strings.length > 1 ? "0." + strings[1] : "0";

        // Rounding the fraction alone can reach 1: "999.996" with 2 points gives "1.00", so str[0]
        // is "1" and the integer part becomes 1000.
        String smallAmountString = amountFormat(smallAmountDecimal, points);

        String[] str = smallAmountString.split("\\.");

        if (str != null && str.length > 1) {

            smallAmountDecimal = "." + str[1];

        } else {
            smallAmountDecimal = "";
        }

        if (str != null && "1".equals(str[0])) {
            BigDecimal b1 = new BigDecimal(bigAmountDecimal);
            BigDecimal b2 = new BigDecimal(1);
            bigAmountDecimal = b1.add(b2).toString();
        }

        String amountString = new StringBuffer(bigAmountDecimal).reverse().toString();

        char[] ids = amountString.toCharArray();

        String idstr = "";

        for (int i = 0; i < ids.length; i++) {
            // Digits are grouped from the right by reversing: 1234567 becomes 7654321, then
            // 765,432,1, reversed back to 1,234,567. So "1234567.896" with 2 points yields
            // "1,234,567.90".
            if (i % 3 == 0 && i != 0) {
                idstr += ",";
            }
            idstr += ids[i];
        }
        idstr = new StringBuffer(idstr).reverse().toString() + smallAmountDecimal;

        //除去负数的,

        if (idstr.startsWith("-")) {

            // A minus sign takes a digit slot in the reversed string, so -123456 produces
            // "-,123,456" and the stray comma is dropped.
            if (idstr.charAt(1) == ',') {

                idstr = "-" + idstr.substring(2);
            }

        } else {
            if (idstr.startsWith(",")) {
                idstr = idstr.substring(1);
            }
        }

        return idstr;
    }

    /**
     * 保留points位小数
     *
     * @param amount（要格式化的数字）
     * @return
     */
    public static String amountFormat(String amount, int points) {
        if (StringUtils.isEmpty(amount)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // points of 0 or less gives no fraction, while 2 makes the pattern ###,###,###,###,##0.00,
        // so "1234.5" gives "1,234.50". DecimalFormat rounds HALF_EVEN by default, so "0.125"
        // gives "0.12".
        if (points > 0) {
            builder.append(".");
            for (int i = 0; i < points; i++) {
                builder.append("0");
            }
        }

        String formatString = "###,###,###,###,##0" + builder.toString();
        DecimalFormat format = new DecimalFormat(formatString);
        try {
            return format.format(new BigDecimal(amount));
        } catch (Exception e) {
            e.printStackTrace();
            // Unparseable input yields an empty string here rather than an exception.
            return "";
        }
    }

    public static String toNumber(int num) {
        // 12345 gives 1.2345, rounded half up to 1.2 and shown as "1.2万"; 20000 gives "2.0万"
        // because the double keeps one decimal.
        if (num <= 0) {
            return "0";
        } else if (num < 10000) {
            return num + "";
        } else {
            double fNum = num / 10000.0;
            double fNumResut = new BigDecimal(fNum).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            return fNumResut + "万";
        }
    }

    public static String formatDouble(double d) {
        BigDecimal bd = BigDecimal.valueOf(d);
        // 向上保留1位小数，整数时去掉小数部分
        double aDouble = bd.setScale(1, BigDecimal.ROUND_UP).doubleValue();
        double l = Math.round(aDouble);
        // A whole result prints without a decimal, so 3.0 gives "3" while 2.1 gives "2.1".
        if (l - aDouble == 0) {
            return String.valueOf((long) aDouble);
        } else {
            return String.valueOf(aDouble);
        }
    }
}
