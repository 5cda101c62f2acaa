/*
 * Chooses how to build a CKApp for a node. With no app instance id, it wraps the JS task id from
 * the pre-init data in a CubeSpaApp. Otherwise it asks AntCube for an app by that instance id. It
 * returns null when the task id is also empty.
 */
package com.alipay.mobile.nebulax.engine.cube.app;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.antcube.AntCube;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.kernel.node.Node;
import com.antfin.cube.cubecore.api.CKApp;

public class CubeAppFactory {

    private static final String TAG = "a:CubeSpa";

    public static CKApp createApp(Node node, String appInstanceId, Bundle launchParams, Bundle preInitData) {
        CKApp cubeApp = null;

        if (TextUtils.isEmpty(appInstanceId)) {
            // The task id read under "cubejstask" becomes the CubeSpaApp's page tag and the id
            // whose JS is removed on destroy.
            String cubeJsTaskId = preInitData.getString("cubejstask");

            if (!TextUtils.isEmpty(cubeJsTaskId)) {
                cubeApp = new CubeSpaApp(node, cubeJsTaskId, launchParams);
            } else {
                NXLogger.w(TAG, "cubeJsTaskId is null");
            }
        } else {
            cubeApp = AntCube.createApp(appInstanceId, launchParams);
        }

        return cubeApp;
    }
}
