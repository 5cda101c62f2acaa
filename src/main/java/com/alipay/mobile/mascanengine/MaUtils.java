/*
 * Scan-engine helpers: decoding UTF-8 bytes and shortening duration strings, both falling back to
 * "0"; padding a luminance-only camera frame into an NV21-sized buffer; and copying an asset into
 * a file. The NV21 path allocates width*height*3/2 bytes, copies the Y plane in, then fills the
 * rest with 0x80 by repeatedly doubling copies. All methods are static and keep no state.
 */
package com.alipay.mobile.mascanengine;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.ma.MaLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class MaUtils {
    public static final String TAG = "MaUtils";

    public static String utfBytesToString(byte[] bytes) {
        if (bytes == null) {
            return "0";
        }
        try {
            return new String(bytes, Charset.forName("utf-8"));
        } catch (Exception e) {
            MaLogger.debug(TAG, "utfBytesToString: " + e.getMessage());
        }

        return "0";
    }

    public static String microsecondsStringToMilliSeconds(String duration) {
        String time = "0";
        // Drops the last three characters; for example, "123456" becomes "123". Input that is
        // null, empty or three characters or fewer gives "0", and digits are not checked.
        if (!TextUtils.isEmpty(duration) && duration.length() > 3) {
            time = duration.substring(0, duration.length() - 3);
        }
        return time;
    }

    /**
     * 将只含Y分量的帧数据转换为NV21格式
     */
    public static byte[] convertYBufferToNV21(byte[] srcImgBuffer, int previewWidth, int previewHeight) {
        long t1 = System.currentTimeMillis();
        if (srcImgBuffer != null && previewWidth > 0 && previewHeight > 0) {
            // NV21 holds a full Y plane plus half as many chroma bytes, hence the factor 3/2; for
            // example, 640x480 gives 460800 bytes.
            int newFrameLen = previewWidth * previewHeight * 3 / 2;
            byte[] newFrameData = new byte[newFrameLen];
            try {
                System.arraycopy(srcImgBuffer, 0, newFrameData, 0, srcImgBuffer.length);
                padBufferTail(newFrameData, srcImgBuffer.length);
            } catch (Exception e) {
                MaLogger.error(TAG, "convertYBufferToNV21 with error:" + e.toString());
            }
            long t2 = System.currentTimeMillis();
            MaLogger.debug(TAG, "convertYBufferToNV21 consume:" + (t2 - t1));
            return newFrameData;
        }
        // A null buffer or non-positive sizes return the input unchanged rather than a new frame.
        return srcImgBuffer;
    }

    private static void padBufferTail(byte[] bufferWithTail, int startPadIdx) {
        int totalDataSize = bufferWithTail.length;
        if (totalDataSize <= 0) {
            return;
        }
        /* 尾部填充0x80, 再以倍增方式复制已填充部分直到末尾 */
        bufferWithTail[startPadIdx] = (byte) 0x80;
        int paddedSize;
        // Each pass copies all bytes padded so far, doubling them. For example, with start 6 and
        // length 16, byte 6 is set, copies of 1, 2 and 4 bytes fill 7 to 13, and a last copy of 2
        // fills 14 to 15. Source and destination never overlap, since the count is at most dstIdx
        // - startPadIdx.
        for (int dstIdx = startPadIdx + 1; dstIdx < totalDataSize; dstIdx += paddedSize) {
            paddedSize = dstIdx - startPadIdx;
            int numBytesToPad = totalDataSize - dstIdx;
            numBytesToPad = (numBytesToPad < paddedSize) ? numBytesToPad : paddedSize;
            System.arraycopy(bufferWithTail, startPadIdx, bufferWithTail, dstIdx, numBytesToPad);
        }
    }

    /**
     * 拷贝文件
     *
     * @param context
     * @param srcfile   assets下的资源路径
     * @param directory dest路径
     * @return 是否拷贝成功
     */
    public static boolean copyFileFromAssets(Context context, String srcfile, File directory) {
        boolean ok = false;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(srcfile);
            File file = directory;
            // The File argument is opened directly as the output file, so it must name a file
            // rather than a directory; an existing file is overwritten.
            out = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream, and the > 0 test also stops on a zero-length read.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            ok = true;
        } catch (IOException e) {
            // On failure false is returned, and a partly written file may remain.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ok;
    }
}
