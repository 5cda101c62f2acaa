/*
 * Crops an image to the aspect ratio passed in a UCrop-style intent. onCreate decodes the input
 * URI, crops it and shows the result. save writes the bitmap held in cropped as JPEG to the output
 * URI when the user confirms. Cancel finishes without setting a result. Any exception while
 * reading or cropping returns RESULT_ERROR with the exception under UCrop.EXTRA_ERROR.
 */
package com.sj56.hfw.presentation.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.kevin.crop.UCrop;
import com.sj56.hfw.R;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 头像裁剪：按 UCrop 传入的宽高比从图片中心裁剪，缩放到最大尺寸以内，确认后以 JPEG 写入输出地址并返回
 */
public class CropActivity extends Activity {
    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        Intent intent = getIntent();
        // Missing aspect extras default to 1:1 and missing max sizes to 0, meaning no limit; if
        // decoding yields null, crop throws a NullPointerException that lands in the catch below.
        try (InputStream in = getContentResolver().openInputStream(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
            cropped = crop(BitmapFactory.decodeStream(in),
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 1), intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 1),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.iv_crop)).setImageBitmap(cropped);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_ensure).setOnClickListener(v -> save());
    }

    /**
     * The largest centred region of the given aspect ratio, scaled down to fit the maximum size
     * (0 means no limit).
     */
    static Bitmap crop(Bitmap source, float ratioX, float ratioY, int maxWidth, int maxHeight) {
        int width = source.getWidth();
        // Starts from the full width: for a 1000x800 image at 4:3, height = round(1000*3/4) = 750,
        // which fits, so a 1000x750 region is taken from y offset 25.
        int height = Math.round(width * ratioY / ratioX);
        // If the height overflows, the full height is used instead: a 600x800 image at 1:2 gives
        // height 1200 > 800, so height becomes 800, width round(800*1/2) = 400, and the x offset
        // is 100.
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = Math.round(height * ratioX / ratioY);
        }
        Bitmap bitmap = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        float scale = 1f;
        // The smaller of the two fits wins, so both limits hold: 1000x750 with max 500x500 gives
        // min(0.5, 0.667) = 0.5, giving 500x375; a region already within both limits is returned
        // unscaled.
        if (maxWidth > 0 && width > maxWidth) scale = Math.min(scale, maxWidth / (float) width);
        if (maxHeight > 0 && height > maxHeight) scale = Math.min(scale, maxHeight / (float) height);
        return scale < 1f ? Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true) : bitmap;
    }

    private void save() {
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            // Always JPEG at quality 90, whatever the output URI; if opening or writing throws,
            // RESULT_ERROR replaces the OK result, and the activity finishes either way.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
