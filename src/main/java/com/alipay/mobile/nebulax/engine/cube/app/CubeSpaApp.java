/*
 * Adapts a single Cube page to the CKApp interface for one JS task. createPage builds the view
 * through AntCube and tags it with the task id; when the view is a CKSingleView it also keeps the
 * view and its app instance id. callJsBridge forwards to that kept view and getAppInstanceId
 * returns the captured id, so both yield null until createPage has produced a CKSingleView.
 * onDestroy asks the node's CubeSPALoadFinishPoint extension to remove the JS for the task id.
 */
package com.alipay.mobile.nebulax.engine.cube.app;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antcube.AntCube;
import com.alipay.mobile.nebulax.common.NXProxy;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.api.extensions.cube.CubeSPALoadFinishPoint;
import com.alipay.mobile.nebulax.kernel.extension.ExtensionPoint;
import com.alipay.mobile.nebulax.kernel.node.Node;
import com.alipay.mobile.nebulax.kernel.track.EventTracker;
import com.alipay.mobile.nebulax.kernel.track.TrackId;
import com.antfin.cube.cubecore.api.CKApp;
import com.antfin.cube.cubecore.api.CKSingleView;
import com.antfin.cube.cubecore.api.CKView;

public class CubeSpaApp implements CKApp {
  private static final String TAG = "b:CubeSpa";
  private Bundle launchParams;
  private Node node;
  private CKSingleView singleView;
  private String appInstanceId = null;
  private String jsTaskId;

  public CubeSpaApp(Node node, String jsTaskId, Bundle launchParams) {
    this.node = node;
    this.jsTaskId = jsTaskId;
    this.launchParams = launchParams;
  }

  public void onCreate() {
    NXLogger.d(TAG, "onCreate");
  }

  public void onResume() {
    NXLogger.d(TAG, "onResume");
  }

  public void onPause() {

  }

  @Override
  public void onDestroy() {
    NXLogger.d(TAG, "onDestroy");
    ((CubeSPALoadFinishPoint)ExtensionPoint.as(CubeSPALoadFinishPoint.class)
            .node(node).create()).removeCubeJs(jsTaskId);
  }

  @Override
  public CKView createPage(Activity activity, String s, int width, int height, Bundle bundle) {

    // Records a view-creation tracking stub against the node before the view is built.
    NXProxy.get(EventTracker.class).stub(node, TrackId.ck_spa_create_view);

    // The page-name argument and the passed bundle are not used; the page comes from the launch
    // parameters given at construction, with the activity's base context.
    CKView singleView = AntCube.createSinglePage(activity.getBaseContext(),  null, width, height, launchParams);
    //AntCube 可能是扩展过。此时不一定是CubeKit类

    if (singleView instanceof CKSingleView) {
      this.singleView = (CKSingleView) singleView;
      appInstanceId = this.singleView.getAppInstanceId();
      NXLogger.d(TAG, "CubeKit.createSingleView success,appInstanceID is:\t" + appInstanceId);
    }
    // The local view is tagged whatever its type, but only a CKSingleView is stored in the field
    // that is returned below.
    singleView.setTag(jsTaskId);

    return this.singleView;
  }

  public String getJsfmError() {
    NXLogger.d(TAG, "getJsfmError");
    // Always null; no error is captured here.
    return null;
  }

  @Override
  public JSONObject callJsBridge(String s, JSONObject jsonObject) {
    NXLogger.d(TAG, "callJsBridge");
    if (singleView != null) {
      return singleView.callJsBridge(s, jsonObject);
    }

    return null;
  }

  @Override
  public String getAppInstanceId() {
    return appInstanceId;
  }

}
