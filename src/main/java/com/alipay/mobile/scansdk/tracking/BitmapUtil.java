/*
 * Decodes the full-size image behind a content Uri into a Bitmap through the context's
 * ContentResolver, with no sampling.
 */
package com.alipay.mobile.scansdk.tracking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.InputStream;

public class BitmapUtil {
    private static String TAG = "BitmapUtil";

    /**
     * Returns null when the stream cannot be opened or decoding yields nothing; any exception
     * along the way is logged and also leads to null.
     */
    public static Bitmap decodeUri(Context context, Uri uri) {
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            }
        } catch (Exception exception) {
            LoggerFactory.getTraceLogger().error(TAG, "uri2Bitmap: Exception " + exception.getMessage());
        }
        return bitmap;
    }
}
