/*
 * A Camera2 session callback. Once a session is configured and the device is still ready, it
 * switches to continuous-video autofocus, stores the session and starts a repeating request on the
 * controller's handler.
 */
package com.megvii.lv5;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public class SessionStateCallback extends CameraCaptureSession.StateCallback {

  public final Camera2Controller camera;

  public SessionStateCallback(Camera2Controller camera) {
    this.camera = camera;
  }

  @Override
  public void onConfigured(CameraCaptureSession session) {
    // If the device is no longer ready, the session is neither stored nor started.
    if (!camera.isReady(camera.cameraDevice)) {
      return;
    }
    try {
      camera.captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
      camera.session = session;
      // With no capture listener, per-frame results go unobserved, and the handler decides which
      // thread runs the request callbacks.
      session.setRepeatingRequest(camera.captureBuilder.build(), null, camera.handler);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onConfigureFailed(CameraCaptureSession session) {
  }

}
