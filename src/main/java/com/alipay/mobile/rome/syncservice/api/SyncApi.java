/*
 * Declares an empty, final class with no fields, methods or constructors.
 */
package com.alipay.mobile.rome.syncservice.api;

public final class SyncApi {
 
}
