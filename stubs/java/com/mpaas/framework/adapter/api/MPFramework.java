package com.mpaas.framework.adapter.api;

import com.alipay.mobile.h5container.service.H5Service;

import java.util.HashMap;
import java.util.Map;

/** Stands in for the mPaaS framework facade: hands out the external services by class name. */
public class MPFramework {
    private static final Map<String, Object> services = new HashMap<>();

    static {
        services.put(H5Service.class.getName(), new H5Service());
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getExternalService(String name) {
        return (T) services.get(name);
    }
}
