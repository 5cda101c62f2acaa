/*
 * Declares an empty final class with no fields or methods.
 */
package com.alipay.mobile.quinox.core;

public final class QuinoxCore {
}
