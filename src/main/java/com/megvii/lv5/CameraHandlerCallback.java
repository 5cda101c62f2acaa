/*
 * Runs the camera lifecycle as numbered messages on a Handler: open the device, build image
 * readers and a capture session, trigger autofocus, stop the preview, and release everything.
 * Every step reads and writes fields of the one CameraHelper it was given, so the steps depend on
 * order. The session step needs cameraDevice already set, and the autofocus steps need the
 * requestBuilder and captureSession that it produces. Asynchronous results come back on the same
 * handler through the helper's state and capture callbacks.
 */
package com.megvii.lv5;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Objects;

public class CameraHandlerCallback implements Handler.Callback {
    public final CameraHelper owner;

    public CameraHandlerCallback(CameraHelper camera) {
        this.owner = camera;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Objects.toString(msg);
        switch (msg.what) {
            // open the camera
            case 1: {
                CameraHelper cameraInterface = owner;

                cameraInterface.cameraManager = (CameraManager) cameraInterface.context.getSystemService(Context.CAMERA_SERVICE);
                if (cameraInterface.isNotNull(cameraInterface.cameraManager)) {
                    cameraInterface.cameraId = "" + cameraInterface.findCameraId(cameraInterface.context);

                    if (cameraInterface.isNotNull((Object) cameraInterface.cameraId)) {
                        try {
                            // Without the CAMERA permission the switch is left with no error
                            // report, unlike the null-manager and exception paths below.
                            if (ActivityCompat.checkSelfPermission(cameraInterface.context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                break;
                            }
                            // The open result arrives later through stateCallback on the helper's
                            // handler; a normal return leaves the switch before reportError.
                            cameraInterface.cameraManager.openCamera(cameraInterface.cameraId, cameraInterface.stateCallback, cameraInterface.handler);
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reached when the CameraManager is unavailable or openCamera throws.
                cameraInterface.reportError(3);
                break;
            }
            // create the image readers and the capture session
            case 2: {
                CameraHelper cameraInterface = owner;

                int VIDEO_WIDTH = cameraInterface.previewWidth;
                int VIDEO_HEIGHT = cameraInterface.previewHeight;
                // maxImages is 1, so the listener has to close each image before another can be
                // acquired.
                cameraInterface.previewReader = ImageReader.newInstance(cameraInterface.previewWidth, cameraInterface.previewHeight, ImageFormat.YUV_420_888, 1);
                cameraInterface.previewReader.setOnImageAvailableListener(cameraInterface.previewImageListener, cameraInterface.handler);

                int STILL_WIDTH = cameraInterface.pictureWidth;
                int STILL_HEIGHT = cameraInterface.pictureHeight;
                cameraInterface.pictureReader = ImageReader.newInstance(cameraInterface.pictureWidth, cameraInterface.pictureHeight, ImageFormat.JPEG, 1);
                cameraInterface.pictureReader.setOnImageAvailableListener(cameraInterface.pictureImageListener, cameraInterface.handler);

                // Without an open device the readers exist but no session is created.
                if (!cameraInterface.isNotNull(cameraInterface.cameraDevice)) break;

                // The preview texture is sized from CameraConfig, not from previewWidth and
                // previewHeight.
                cameraInterface.surfaceTexture.setDefaultBufferSize(CameraConfig.textureWidth, CameraConfig.textureHeight);
                Surface fragmentSurface = new Surface(cameraInterface.surfaceTexture);
                ArrayList<Surface> surfaces = new ArrayList<>();
                surfaces.add(cameraInterface.previewReader.getSurface());
                surfaces.add(cameraInterface.pictureReader.getSurface());
                surfaces.add(fragmentSurface);
                try {
                    cameraInterface.requestBuilder= cameraInterface.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                    // Only the YUV reader and the texture surface are targets of the repeating
                    // preview request. The JPEG reader is only a session output, which camera2
                    // requires before any request may target it.
                    cameraInterface.requestBuilder.addTarget(cameraInterface.previewReader.getSurface());
                    cameraInterface.requestBuilder.addTarget(fragmentSurface);
                    // SessionStateCallback receives the configured session on the same handler.
                    cameraInterface.cameraDevice.createCaptureSession(surfaces, new SessionStateCallback(cameraInterface), cameraInterface.handler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // trigger autofocus
            case 3: {
                CameraHelper cameraInterface = owner;
                try {
                    // The trigger value persists in the shared builder until another step
                    // overwrites it, and state 1 is set before the capture is queued. A missing
                    // builder or session lands in the catch.
                    cameraInterface.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);

                    cameraInterface.state = 1;
                    CaptureRequest request = cameraInterface.requestBuilder.build();
                    cameraInterface.captureSession.capture(request, cameraInterface.captureCallback, cameraInterface.handler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Same autofocus trigger as message 3.
            case 4: {
                CameraHelper cameraInterface = owner;
                try {
                    cameraInterface.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
                    cameraInterface.state = 1;
                    CaptureRequest request = cameraInterface.requestBuilder.build();
                    cameraInterface.captureSession.capture(request, cameraInterface.captureCallback, cameraInterface.handler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // stop the preview
            case 5: {
                owner.stopPreview();
                break;
            }
            // release the camera
            case 6: {

                CameraHelper cameraInterface = owner;

                // State 5 is set even when a release already happened.
                cameraInterface.state = 5;
                // The released flag makes the release run once; later release messages only set
                // the state.
                if (!cameraInterface.released) {
                    cameraInterface.released = true;
                    // Polls every 1 ms, for up to 50 ms, for the frame in progress to finish. If
                    // frameIdle never turns true, the release goes ahead after about 50 ms. The
                    // sleep blocks this handler thread, so queued messages wait.
                    long start = System.currentTimeMillis();
                    while (!cameraInterface.frameIdle && (System.currentTimeMillis() - start < 50)) {
                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    cameraInterface.stopPreview();

                    // Closing and clearing happen under lock, so other code holding the same lock
                    // sees either the open fields or the fully cleared ones. notifyClosed is
                    // called while the lock is still held.
                    synchronized (cameraInterface.lock) {
                        if (cameraInterface.isNotNull(cameraInterface.cameraDevice)) {
                            cameraInterface.cameraDevice.close();
                            cameraInterface.cameraDevice = null;
                        }
                        if (cameraInterface.isNotNull(cameraInterface.pictureReader)) {
                            cameraInterface.pictureReader.close();
                            cameraInterface.pictureReader = null;
                        }
                        cameraInterface.cameraId = null;
                        cameraInterface.surfaceTexture = null;
                        cameraInterface.lastFrame = null;
                        cameraInterface.lastImage = null;
                        cameraInterface.opened = false;

                        cameraInterface.notifyClosed();
                    }
                }
                break;
            }
        }
        // Returning false lets the Handler's own handleMessage run as well after this callback.
        return false;
    }
}
