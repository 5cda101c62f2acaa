package com.mpaas;

import android.content.Context;

import com.mpaas.core.MPInitParam;

/**
 * Stands in for mPaaS's {@code MPInitParamManifest} (not served): the class named by the
 * "mpaas.init.param" manifest meta-data, which gives the init params.
 */
public interface MPInitParamManifest {

    MPInitParam initParam(Context context);
}
