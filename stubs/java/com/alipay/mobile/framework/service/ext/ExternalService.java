package com.alipay.mobile.framework.service.ext;

/** Stands in for the mPaaS framework's base class of external services. */
public abstract class ExternalService {
}
