package com.sensetime.liveness.silent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.sensetime.liveness.silent.util.SimpleImageStore;

import stubs.device.DeviceInput;

/**
 * Stands in for the SenseTime silent liveness screen (a camera check, not shown here). Its outcome
 * is device input of kind "liveness": the path of the face image taken (put in
 * {@link SimpleImageStore} under the returned key), or {@code error:CODE} for a failed check; with
 * none the user left the screen (cancelled).
 */
public class SilentLivenessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String input = DeviceInput.take("liveness");
        Bitmap face = input == null || input.startsWith("error:") ? null : BitmapFactory.decodeFile(input);
        if (input == null) {
            setResult(RESULT_CANCELED);
        } else if (face == null) {
            setResult(RESULT_OK, new Intent().putExtra("result_deal_error_inner", true)
                    .putExtra("result_sdk_error_code", input.startsWith("error:") ? input.substring(6) : "image unreadable"));
        } else {
            String key = "liveness_" + System.currentTimeMillis();
            SimpleImageStore.getInstance().put(key, face);
            setResult(RESULT_OK, new Intent().putExtra("result_image_key", key));
        }
        finish();
    }
}
