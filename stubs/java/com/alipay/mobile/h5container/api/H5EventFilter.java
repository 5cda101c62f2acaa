package com.alipay.mobile.h5container.api;

import java.util.HashSet;
import java.util.Set;

/** Stands in for the Nebula H5 container's filter of the actions a plugin handles. */
public class H5EventFilter {
    private final Set<String> actions = new HashSet<>();

    public void addAction(String action) {
        actions.add(action);
    }

    public boolean hasAction(String action) {
        return actions.contains(action);
    }
}
