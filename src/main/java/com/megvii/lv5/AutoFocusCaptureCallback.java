/*
 * Finishes an autofocus cycle when the trigger capture completes. It cancels the trigger and then
 * restarts the repeating preview, using the shared request builder and the camera handler.
 */
package com.megvii.lv5;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public class AutoFocusCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final CameraHelper owner;

    public AutoFocusCaptureCallback(CameraHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        CameraHelper camera = owner;

        try {
            // A null session means the camera has been released, so nothing is sent.
            if (camera.captureSession == null) return;

            camera.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
            CaptureRequest captureRequest = camera.requestBuilder.build();
            camera.captureSession.capture(captureRequest, camera.captureCallback, camera.handler);

            camera.state = 0;
            // The builder keeps the last trigger value, so it is reset to IDLE before the
            // repeating request is built; otherwise every preview frame would carry CANCEL.
            camera.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
            CaptureRequest previewRequest = camera.requestBuilder.build();
            camera.captureSession.setRepeatingRequest(previewRequest, null, camera.handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
