package com.alipay.mobile.framework;

/**
 * Stands in for the mPaaS framework's {@code MicroDescription} (not served): a registered class of a
 * bundle, by name.
 */
public abstract class MicroDescription<T extends MicroDescription<T>> {
    private String className;

    public void setClassName(String className) {
        this.className = className;
    }
}
