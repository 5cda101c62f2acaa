/*
 * Declares an empty final class that holds no fields, methods or state.
 */
package com.alipay.android.phonmobilecommon.dynamicrelease;


public final class DynamicReleaseHolder {

}
