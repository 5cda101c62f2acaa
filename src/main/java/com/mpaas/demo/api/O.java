/*
 * Declares an empty final class, with no fields or methods, in this package.
 */
package com.mpaas.demo.api;

public final class O {
}
