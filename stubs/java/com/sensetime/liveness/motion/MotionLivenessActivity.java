package com.sensetime.liveness.motion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import stubs.device.DeviceInput;

/**
 * Stands in for the SenseTime motion liveness screen (a camera check, not shown here). Its outcome
 * is device input of kind "liveness": the path of the face image taken (stored in
 * {@link ImageManager}), or {@code error:CODE} for a failed check; with none the user left the
 * screen (cancelled).
 */
public class MotionLivenessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String input = DeviceInput.take("liveness");
        if (input == null) {
            setResult(RESULT_CANCELED);
        } else if (input.startsWith("error:")) {
            setResult(RESULT_OK, new Intent().putExtra("result_deal_error_inner", true)
                    .putExtra("result_sdk_error_code", input.substring(6)));
        } else {
            try {
                ImageManager.getInstance().setImageResult(Collections.singletonList(Files.readAllBytes(Paths.get(input))));
                setResult(RESULT_OK, new Intent());
            } catch (IOException e) {
                setResult(RESULT_OK, new Intent().putExtra("result_deal_error_inner", true)
                        .putExtra("result_sdk_error_code", "image unreadable"));
            }
        }
        finish();
    }
}
