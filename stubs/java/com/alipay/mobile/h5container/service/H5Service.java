package com.alipay.mobile.h5container.service;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.h5container.api.H5Page;

/**
 * Stands in for the Nebula H5 container service (a host). No H5 engine runs here, so no page is
 * ever on top.
 */
public class H5Service extends ExternalService {
    public H5Page getTopH5Page() {
        return null;
    }
}
