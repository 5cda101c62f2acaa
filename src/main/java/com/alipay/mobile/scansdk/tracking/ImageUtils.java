/*
 * Builds rotation-corrected thumbnails from an image file or a file descriptor, and maps points
 * between two coordinate spaces. Both thumbnail builders read the EXIF orientation and decode the
 * bounds once to learn the original size. They then pick a sample size with computeSampleSize
 * against a 1500-pixel long side, decode again at that size, and let rotateThumb turn the bitmap
 * upright before filling a ThumbnailInfo. mapPoint stands apart from them: it maps a point from
 * one width and height into another, applying a 0, 90, 180 or 270 rotation around the centres.
 */
package com.alipay.mobile.scansdk.tracking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.os.Build;

import com.alipay.mobile.bqcscanservice.Logger;

import java.io.File;
import java.io.FileDescriptor;

public class ImageUtils {

    private static final String TAG = "ImageUtils_SCAN";
    private static final int MAX_LONG_SIDE = 1500;    //压缩后最大长边


    /**
     * width and height describe the final rotated thumbnail, while outWidth and outHeight are the
     * raw decoded bounds before sampling and rotation. For example, a 4000x3000 source with
     * rotation 90 and sampleSize 4 gives outWidth 4000, outHeight 3000, width 750 and height 1000.
     */
    public static class ThumbnailInfo {
        public Bitmap bitmap;   // 缩略图实例
        public int sampleSize;  // 采样率（原始图/缩略图）
        public int rotation;    // 原图旋转角度
        public int height; // 缩略图高
        public int width; // 缩略图宽
        public int outHeight; // 原图高
        public int outWidth;  // 原图宽

    }

    /**
     * 创建缩略图(从文件描述符）
     *
     * @param fd 文件描述符
     * @return ThumbnailInfo 缩略图的信息 如果返回 null 表示有问题
     */
    public static final ThumbnailInfo createThumbFromFd(FileDescriptor fd) {
        if (fd != null) {
            ThumbnailInfo thumbInfo = null;
            int rotation = 0;
            // ExifInterface accepts a FileDescriptor only from API 24 on, so on older releases the
            // orientation is not read and the thumbnail stays unrotated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    ExifInterface exif = new ExifInterface(fd);
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    // Only the three pure rotations are recognised; any other orientation value,
                    // mirrored ones included, leaves rotation at 0.
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                        rotation = 90;
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                        rotation = 180;
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                        rotation = 270;
                    }
                } catch (Exception e) {
                    rotation = 0;
                }
            }


            try {
                //第一次调用表示获取图片宽高
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, this call fills outWidth and outHeight without
                // allocating pixels, and its return value is overwritten below.
                Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fd, null, opts);
                // 计算采样率
                int w = opts.outWidth;
                int h = opts.outHeight;
                int sampleSize = computeSampleSize(opts, MAX_LONG_SIDE);

                opts.inSampleSize = sampleSize;
                opts.inJustDecodeBounds = false;
                opts.inInputShareable = true;
                opts.inPurgeable = true;
                //第二次调用表示获取缩略图
                bitmap = BitmapFactory.decodeFileDescriptor(fd, null, opts);
                if (bitmap == null){
                    Logger.d(TAG, "createThumbBitmapFromFd: decodeFile=null");
                    return null;
                }
                Bitmap.Config type = bitmap.getConfig();
                Logger.d(TAG, "createThumbBitmapFromFd, Width= ", w, ", Height=", h, ", rotation=", rotation,
                        ",longSide=", MAX_LONG_SIDE, ", type=", type.name());
                if (bitmap != null) {
                    thumbInfo = new ThumbnailInfo();
                    thumbInfo.bitmap = bitmap;
                    thumbInfo.rotation = rotation;
                    thumbInfo.sampleSize = sampleSize;
                    //旋转缩略图
                    thumbInfo = rotateThumb(thumbInfo);
                    thumbInfo.outHeight = h;
                    thumbInfo.outWidth = w;
                    thumbInfo.height = thumbInfo.bitmap.getHeight();
                    thumbInfo.width =thumbInfo.bitmap.getWidth();
                }
            } catch (Throwable e) {
                Logger.e(TAG,"createThumbnail error:" , e.getMessage());
            }
            return thumbInfo;
        }
        return null;
    }

    /**
     * 创建缩略图(从文件路径）
     *
     * @return ThumbnailInfo 缩略图的信息 如果返回 null 表示有问题
     */
    public static final ThumbnailInfo createThumbFromFile(File image) {
        // A null or missing file returns null at once; here the path-based ExifInterface is used
        // on every API level.
        if (image != null && image.exists()) {
            int rotation = 0;
            try {
                ExifInterface exif = new ExifInterface(image.getAbsolutePath());
                int orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    rotation = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    rotation = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    rotation = 270;
                }
            } catch (Exception e) {
                rotation = 0;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            //第一次调用表示获取图片宽高
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(image.getPath(), opts);
            //图片原始尺寸
            int w = opts.outWidth;
            int h = opts.outHeight;
            Bitmap bitmap = null;
            //计算到缩略图的采样率
            int sampleSize = computeSampleSize(opts, MAX_LONG_SIDE);
            //第二次调用表示获取缩略图
            opts.inSampleSize = sampleSize;
            opts.inJustDecodeBounds = false;
            opts.inInputShareable = true;
            opts.inPurgeable = true;
            // Only the second decode is wrapped. A throw there leaves bitmap null, which skips
            // building the ThumbnailInfo so the method returns null.
            try {
                bitmap = BitmapFactory.decodeFile(image.getPath(), opts);
                if (bitmap == null){
                    Logger.d(TAG, "createThumbBitmapFromFile: decodeFile=null");
                    return null;
                }
                Bitmap.Config type = bitmap.getConfig();
                Logger.d(TAG, "createThumbBitmapFromFile, Width=", w, ", Height=", h, ", rotation=", rotation
                        , ",longSide=", MAX_LONG_SIDE, ", type=", type.name());
            } catch (Throwable throwable) {
                Logger.d(TAG, "createThumbBitmapFromFile", throwable.getLocalizedMessage());
            }
            ThumbnailInfo thumbInfo = null;
            if (bitmap != null) {
                thumbInfo = new ThumbnailInfo();
                thumbInfo.bitmap = bitmap;
                thumbInfo.rotation = rotation;
                thumbInfo.sampleSize = sampleSize;
                //旋转缩略图
                thumbInfo = rotateThumb(thumbInfo);
                thumbInfo.outHeight = h;
                thumbInfo.outWidth = w;
                thumbInfo.width = thumbInfo.bitmap.getWidth();
                thumbInfo.height = thumbInfo.bitmap.getHeight();
            }
            return thumbInfo;

        }
        return null;
    }

    //旋转缩略图的实例
    private static ThumbnailInfo rotateThumb(ThumbnailInfo thumbInfo) {
        ThumbnailInfo mix = null;
        if (thumbInfo != null && thumbInfo.rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(thumbInfo.rotation,
                    thumbInfo.bitmap.getWidth() / 2,
                    thumbInfo.bitmap.getHeight() / 2
            );
            Bitmap tmp = Bitmap.createBitmap(thumbInfo.bitmap, 0, 0,
                    thumbInfo.bitmap.getWidth(), thumbInfo.bitmap.getHeight(),
                    matrix, true);
            // recycle old bitmap
            thumbInfo.bitmap.recycle();
            if (tmp != null) {
                mix = thumbInfo;
                mix.bitmap = tmp;
            }
            return mix;
        }
        return thumbInfo;
    }

    /**
     * Returns 1 when the longer side is under longSide. Otherwise it takes the ratio of the longer
     * side to longSide, forced to 1 when the width is at most longSide, and raises it to the next
     * power of two strictly above it if it is at most 8, or rounds it up to a multiple of 8 if
     * larger. With longSide 1500: 1200x800 gives 1; 4000x3000 gives ratio 2 and size 4; 1000x3000
     * gives ratio 1 and size 2; 30000x20000 gives ratio 20 and size 24.
     */
    private static final int computeSampleSize(BitmapFactory.Options options, int longSide) {
        int w = options.outWidth;
        int h = options.outHeight;
        Logger.d(TAG, "computeInitialSampleSize w=", w, ",h=", h);
        int longValue = h >= w ? h : w;
        //图片的长边小于指定尺寸的也不予缩略
        if (longValue < longSide) {
            return 1;
        }
        //获取比值
        int beZoom = w <= longSide ? 1 : longValue / longSide;
        //调整到2的指数级
        int roundedSize;
        if (beZoom <= 8) {
            roundedSize = 1;
            while (roundedSize <= beZoom) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (beZoom + 7) / 8 * 8;
        }
        return roundedSize;
    }

    /**
     * 根据图像预览数据的宽高信息生成的bitmap的宽高信息和需要转换到的bitmap的宽高信息，对点坐标做转换
     *
     * @return Point 坐标变换后的坐标
     */
    public static final Point mapPoint(int x1, int y1, int w1, int h1,
                                       int rotated,
                                       int w2, int h2) {
        float ww;
        float hh;
        // For 90 and 270 the source axes swap, so the x scale compares the target width with the
        // source height, and the y scale compares the target height with the source width.
        if (rotated == 90 || rotated == 270) {
            ww = 1.0f * w2 / h1;
            hh = 1.0f * h2 / w1;
        } else {
            ww = w2 * 1.0f / w1;
            hh = h2 * 1.0f / h1;
        }
        Matrix matrix = new Matrix();

        // The steps run in this order: move the source centre to the origin, rotate, scale, then
        // move to the target centre; integer halving shifts odd sizes by half a pixel. For
        // example, (100,50) in 640x480 rotated 90 into 480x640 has both scales at 1; centring
        // gives (-220,-190), the clockwise rotation gives (190,-220) and recentring gives
        // (430,100).
        matrix.postTranslate(-w1 / 2, -h1 / 2); //置原中心
        matrix.postRotate(rotated);

        matrix.postScale(ww, hh);

        matrix.postTranslate(w2 / 2, h2 / 2); //置目标中心

        float []points = new float[]{x1, y1};
        matrix.mapPoints(points);
        Point point = new Point();
        // The casts truncate toward zero, so fractional results lose their fraction rather than
        // being rounded.
        point.x = (int)points[0];
        point.y = (int)points[1];
        return point;
    }
}
