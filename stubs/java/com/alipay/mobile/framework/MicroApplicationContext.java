package com.alipay.mobile.framework;

/** Stands in for the mPaaS framework's application context (handed to upgrade callbacks). */
public interface MicroApplicationContext {
}
