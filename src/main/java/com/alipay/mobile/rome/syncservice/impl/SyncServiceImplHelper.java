/*
 * An empty final class with no fields, constructors or methods.
 */
package com.alipay.mobile.rome.syncservice.impl;

public final class SyncServiceImplHelper {
}
