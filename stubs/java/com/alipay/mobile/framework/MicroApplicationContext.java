package com.alipay.mobile.framework;

/**
 * Stands in for the mPaaS framework's application context (handed to upgrade callbacks): finds a
 * framework service by its interface name, null when the framework has none.
 */
public interface MicroApplicationContext {
    Object findServiceByInterface(String name);
}
