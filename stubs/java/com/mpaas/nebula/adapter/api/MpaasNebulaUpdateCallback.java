package com.mpaas.nebula.adapter.api;

/** Stands in for the mPaaS Nebula callback of an offline package update. */
public abstract class MpaasNebulaUpdateCallback {
    public void onResult(boolean success, boolean isLimit) {
    }
}
