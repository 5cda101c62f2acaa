package com.megvii.lv5.sdk.manager;

import android.app.Activity;

import stubs.device.DeviceInput;

/**
 * Stands in for the face liveness and comparison SDK (camera, liveness detection and the
 * comparison service). The device's answer comes from the phone runner or a test as the input
 * "face": {@code pass,SIMILARITY} or {@code fail,SIMILARITY}; with no such input the camera saw no
 * face and the check fails. The live face is compared with the reference image the app hands over,
 * or, when it hands over none, with the photo of the identity on file at the service.
 */
public class FaceVerifyManager {
    private static final FaceVerifyManager instance = new FaceVerifyManager();

    public interface FaceVerifyListener {
        void onFinish(boolean passed, Double similarity, String message);
    }

    public static FaceVerifyManager getInstance() {
        return instance;
    }

    /**
     * Compares the live face with the reference image of the given scene; the listener is called
     * on the activity's main thread.
     */
    public void startVerify(Activity activity, int scene, byte[] referenceImage, FaceVerifyListener listener) {
        String input = DeviceInput.take("face");
        activity.runOnUiThread(() -> {
            // Without a reference image the service compares the live face with the identity on file.
            if (input == null) {
                listener.onFinish(false, null, "未检测到人脸");
                return;
            }
            String[] parts = input.split(",");
            listener.onFinish("pass".equals(parts[0]), parts.length > 1 ? Double.valueOf(parts[1]) : null, null);
        });
    }
}
