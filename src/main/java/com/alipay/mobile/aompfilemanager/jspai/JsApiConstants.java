/*
 * Declares an empty final class with no constants or members.
 */
package com.alipay.mobile.aompfilemanager.jspai;

public final class JsApiConstants {
}
