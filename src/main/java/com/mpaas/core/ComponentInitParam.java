/*
 * Abstract base for one component's init settings, stored under its name.
 */
package com.mpaas.core;

public abstract class ComponentInitParam {
    public abstract String getName();
}
