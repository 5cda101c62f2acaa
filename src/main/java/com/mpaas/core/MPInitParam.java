/*
 * Builder-style parameter bag for initialization: an optional callback plus component params keyed
 * by each component's getName(). Instances come only from obtain(), and each setter returns this
 * so calls can be chained.
 */
package com.mpaas.core;

import java.util.LinkedHashMap;

/**
 * MP 初始化参数，各种初始化参数统一从这里设置。<br/>
 *
 */
public class MPInitParam {

    private MPCallback callback;

    /**
     * Insertion order is kept; re-adding a name replaces the value but keeps its original
     * position.
     */
    private final LinkedHashMap<String, ComponentInitParam> components = new LinkedHashMap<>();

    public interface MPCallback {
        void onInit();
    }

    public static MPInitParam obtain() {
        return new MPInitParam();
    }

    private MPInitParam() {}

    public MPInitParam addComponentInitParam(ComponentInitParam componentInitParam) {
        // A null argument throws NullPointerException here, because getName() is called on it.
        components.put(componentInitParam.getName(), componentInitParam);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends ComponentInitParam> T getComponentInitParam(String name) {
        // Returns null for an unknown name; if T does not match the stored type, the unchecked
        // cast fails with ClassCastException at the caller's assignment.
        return (T) components.get(name);
    }

    public MPInitParam setCallback(MPCallback callback) {
        this.callback = callback;
        return this;
    }

    public MPCallback getCallback() {
        return callback;
    }
}
