/*
 * Returns money, or "0.00" when it is null or empty, if new SharePrefrence().getIsSee(see) is
 * true; otherwise returns "****".
 */
package com.sj56.hfw.utils;

import org.apache.commons.lang3.StringUtils;

public class TextUtil {
    public static String getMoney(String money, int see) {
        //判断是否看见金额 是就显示金额 不是就显示*号
        if (new SharePrefrence().getIsSee(see)) {
            return StringUtils.isEmpty(money) ? "0.00" : money;
        } else {
            return "****";
        }
    }
}
