/*
 * Runs camera work on the looper of whatever Handler uses this callback, reading and writing the
 * shared CameraController fields (cameraId, camera, surfaceTexture). Message 1 must run before 2,
 * 3 or 4, because those act only when the opened camera passes isCameraAvailable. The outcome of
 * opening is reported back through notifyCameraEvent.
 */
package com.megvii.lv5;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

public class CameraHandler implements Handler.Callback {
    public final CameraController cameraController;

    public CameraHandler(CameraController cameraController) {
        this.cameraController = cameraController;
    }

    // 1 opens the camera, 2 starts the preview, 3 and 4 take a picture.
    @Override
    public boolean handleMessage(Message msg) {
        String.valueOf(msg);
        switch (msg.what) {
            case 1:
                // An id of -1 means no camera was found; event 3 reports the failure and the
                // camera field is left as it was.
                int cameraId = cameraController.findCameraId((Context) null);
                cameraController.cameraId = cameraId;
                if (-1 == cameraId) {
                    cameraController.notifyCameraEvent(3, null);
                    return false;
                }

                try {
                    // Any failure of Camera.open is reported with the same event 3 as a missing
                    // camera; on success, event 1 carries the info built from the opened camera.
                    cameraController.camera = Camera.open(cameraId);
                    cameraController.notifyCameraEvent(1, cameraController.buildCameraInfo());
                    return false;
                } catch (Exception e) {
                    cameraController.notifyCameraEvent(3, null);
                    e.printStackTrace();
                    return false;
                }
            case 2:
                if (cameraController.isCameraAvailable(cameraController.camera)) {
                    try {
                        cameraController.camera.setPreviewTexture(cameraController.surfaceTexture);
                        cameraController.camera.startPreview();
                        Camera camera = cameraController.camera;
                        Camera.Size size = camera.getParameters().getPreviewSize();
                        // Each frame buffer is sized for 12 bits per pixel, e.g. 640x480 gives
                        // 640*480*3/2 = 460800 bytes; three buffers are queued so frames can be
                        // filled while others are still in use.
                        int lens = size.height * size.width * 3 / 2;
                        byte[] firstBuffer = new byte[lens];
                        camera.addCallbackBuffer(firstBuffer);
                        byte[] secondBuffer = new byte[lens];
                        camera.addCallbackBuffer(secondBuffer);
                        byte[] thirdBuffer = new byte[lens];
                        camera.addCallbackBuffer(thirdBuffer);
                        if (cameraController.camera != null) {
                            // The controller itself receives preview frames as the preview
                            // callback.
                            cameraController.camera.setPreviewCallback(cameraController);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
                if (cameraController.isCameraAvailable(cameraController.camera)) {
                    // The controller receives the picture data as the JPEG callback; no shutter or
                    // raw callback is requested.
                    cameraController.camera.takePicture(null, null, cameraController);
                }
                break;
            case 4:
                if (cameraController.isCameraAvailable(cameraController.camera)) {
                    cameraController.camera.takePicture(null, null, cameraController);
                }
                break;
        }

        // Returning false in every case lets the Handler's own handleMessage run as well.
        return false;
    }
}
