package com.alipay.mobile.framework;

import java.util.List;
import java.util.Map;

/**
 * Stands in for the mPaaS framework's {@code MetaInfoCfg} (not served): a bundle's list of the
 * descriptions (valves, receivers) it registers, filled into a map by bundle key.
 */
public abstract class MetaInfoCfg {

    public abstract void initDescriptionsWithMap(Map<String, List<MicroDescription<?>>> map);
}
