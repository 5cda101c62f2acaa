/*
 * Declares a final class that has no fields or methods of its own.
 */
package com.alipay.android.liteprocess.api;

public final class LiteProcessApi {
}
