/*
 * Downloads, saves and loads images for display. returnBitMap fetches a URL over HTTP, decodes it
 * and hands the bitmap to saveImage. saveImage writes it as a PNG under a hfwPicture folder,
 * reports the outcome through the caller's Handler as message code 17 or 18, and asks the media
 * scanner to index the file. saveImageToGallery writes a JPEG into a qrcode folder instead,
 * getWXThumb encodes a 100x100 PNG thumbnail, and loadRoundImage has Glide load a URL into an
 * ImageView with rounded corners.
 */
package com.sj56.hfw.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.util.Util;
import com.sj56.hfw.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.annotation.Nullable;

public class ImageUtil {

    /**
     * 图片长度的限制
     */
    public static final int IMAGE_LENGTH_LIMIT = (1024 * 1024) * 6;// 6M

    /**
     * 存储图片的目录
     */
    public static String path = "hfwPicture";
    /**
     * Message.what codes sent to the caller's Handler; 17 carries a text in obj, while 18 is sent
     * as an empty message.
     */
    private static final int DOWNLOAD_SUCCESS = 17; // 下载完成
    private static final int DOWNLOAD_FAILD = 18; // 下载失败

    /**
     * Chooses external storage when it is mounted read-write, else the data directory, and names
     * the file after the last URL segment. It writes the bitmap as PNG at quality 100. A null
     * bitmap makes compress throw, which the catch reports as 18.
     */
    private static void saveImage(final Handler handler, Context context, // 利用handler更新ui
            String url, Bitmap bitmap) {
        String imagePath = null;
        // 判断sdcard是否挂载
        if (checkSDCard()) {
            imagePath = Environment.getExternalStorageDirectory().getPath()
                    + "/" + path;
        } else {
            imagePath = Environment.getDataDirectory().getPath() + "/" + path;
        }
        // 获取图片名称
        String imageName = url
                .substring(url.lastIndexOf("/") + 1, url.length());
        // For a url ending in /photos/cat.jpg the segment is cat.jpg and the name becomes cat.png.
        // A name with several dots such as a.b.jpg keeps only a, and a URL without a slash uses
        // the whole string, since lastIndexOf gives -1.
        imageName = (imageName.split("\\."))[0] + ".png"; // 获取不带后缀的图片名称
        // 判断该路径是否存在
        File path = new File(imagePath);
        // mkdir creates only the final folder level; if the folder still cannot be used, opening
        // the stream below throws and the catch reports 18.
        if (!path.exists()) {
            path.mkdir();
        }
        // 获取文件路径
        File file = new File(path, imageName); 
        try {
            FileOutputStream fos = new FileOutputStream(file); // 将数据写入到该文件
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) { // 以PNG格式保存文件
                Message msg = new Message();
                msg.what = DOWNLOAD_SUCCESS;
                // ImageUtil.path is qualified because the local File named path shadows the static
                // field inside this method.
                msg.obj = "保存成功，路径/sd卡/" + ImageUtil.path + "/" + imageName;
                handler.sendMessage(msg);
            } else {
                handler.sendEmptyMessage(DOWNLOAD_FAILD);
            }
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(DOWNLOAD_FAILD);// 下载失败
        }
        // 通知Gallery更新
        Uri uri = Uri.fromFile(file);
        // Runs after both the success and the failure branches, so the scanner is asked to index
        // the file either way.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    /**
     * Performs blocking network I/O on the calling thread, which Android forbids on the main
     * thread, so call it from a worker thread; results reach the UI only through the Handler.
     * Connection and read errors are reported as 18.
     */
    public static void returnBitMap(Handler handler, final String url, Context context) {
        try {
            // 下载图片
            URL imageURL = new URL(url);
            HttpURLConnection httpConn = (HttpURLConnection) imageURL.openConnection();
            httpConn.setDoInput(true);
            httpConn.connect(); // 连接远程资源
            InputStream is = httpConn.getInputStream();// 获取输入流   
            // decodeStream returns null for data it cannot decode; saveImage then reports failure
            // through the Handler.
            Bitmap bitmap = BitmapFactory.decodeStream(is); // 解码为Bitmap
            saveImage(handler, context, url, bitmap);
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(DOWNLOAD_FAILD);// 下载失败
        }
    }

    /**
     * 检查SDCard是否存在
     */
    private static boolean checkSDCard() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false and sends saveImage to the
        // data directory.
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 将图片保存到手机
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp, String name) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "qrcode");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // name is used unchanged as the file name, while the content is always JPEG at quality 80.
        File file = new File(appDir, name);
        boolean success = false;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            success = bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
            // 最后通知图库更新
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // Returns compress's result; an IOException from opening or writing the file returns
            // false and skips the media scan broadcast.
            return success;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Scales the original to exactly 100x100 without keeping aspect ratio, so a 400x200 image is
     * stretched, and returns that bitmap's PNG encoding in the stream.
     */
    public static ByteArrayOutputStream getWXThumb(Bitmap bitmapOrg) {
        // 目标宽高
        int width = 100;
        int height = 100;

        int w = bitmapOrg.getWidth();
        int h = bitmapOrg.getHeight();

        // 按目标宽高创建
        Bitmap bmp = Bitmap.createScaledBitmap(bitmapOrg, width, height, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int bitmapSize = Util.getBitmapByteSize(w, h, Bitmap.Config.ARGB_8888);
        int quality;
        //原始图片byte 存储空间
        //quality = （当前空间/最大空间）* 100
        if (bitmapSize > IMAGE_LENGTH_LIMIT) {
            // Util.getBitmapByteSize gives width*height*4 for ARGB_8888. A 2000x1500 image is
            // 12,000,000 bytes, above the 6,291,456 limit, so 6291456/12000000*100 is about 52,
            // which the floor below raises to 75.
            quality = (int) ((IMAGE_LENGTH_LIMIT / (float) bitmapSize) * 100);
        } else {
            quality = 90;
        }

        // 避免转换过度，最低为75
        if (quality < 75) {
            quality = 75;
        }
        //保存原图质量
        bitmapOrg.compress(Bitmap.CompressFormat.PNG, quality, baos);
        //重置baos 存储空间
        baos.reset();
        //保存裁减后的图片质量 85
        bmp.compress(Bitmap.CompressFormat.PNG, 85, baos);
        return baos;
    }

    /**
     * 加载圆角图片
     *
     * @param radius 圆角半径
     */
    public static void loadRoundImage(final Context context, final int radius, String url, @Nullable int errorholder, final ImageView ImageView) {

        // A caller passing 0 gets the default failure drawable; any other value is used as a
        // drawable resource id.
        if (errorholder == 0) {
            errorholder = R.drawable.ic_default_load_fail_image;
        }

        // asBitmap makes Glide deliver a Bitmap so it can be wrapped below, and
        // DiskCacheStrategy.NONE keeps the image out of Glide's disk cache.
        Glide.with(context)
                .load(url).
                asBitmap().
                error(errorholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(new BitmapImageViewTarget(ImageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // super sets the plain bitmap first; the rounded drawable then replaces it, with
                // the radius taken in pixels as given.
                super.setResource(resource);
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                roundedBitmapDrawable.setCornerRadius(radius);
                ImageView.setImageDrawable(roundedBitmapDrawable);
            }
        });

    }
}
