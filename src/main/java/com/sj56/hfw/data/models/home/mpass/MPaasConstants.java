/*
 * String keys naming each H5 page; MPaasH5Utils switches on these exact values both to build mPaaS
 * launch bundles and to pick the older WebView links.
 */
package com.sj56.hfw.data.models.home.mpass;

/**
 * <pre>
 *     desc  : MPaasConstants MPaas的常用常量
 * </pre>
 */
public class MPaasConstants {
    public final static String MPAAS_KEY_POLICY = "policy";
    public final static String MPAAS_KEY_STATEMENT = "statements";
    public final static String MPAAS_KEY_PROTOCOL = "useragreements";
    public final static String MPAAS_KEY_PAYROLL = "payroll";
    public final static String MPAAS_KEY_WORK_RECORD = "work_record";
}
