/*
 * Downloads the PDF named by the intent's url extra on a background thread into a fixed cache
 * file. It then renders every page on the main thread as a screen-width bitmap and adds the
 * bitmaps in order to a LinearLayout. A failed download shows the load-fail text plus a toast with
 * the exception message; a render failure shows only the load-fail text. The loading label is
 * hidden once all pages are added.
 */
package com.sj56.hfw.presentation.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * PDF 查看：extra "url" 为文件地址，下载到缓存后逐页显示
 */
public class MyPdfViewActivity extends Activity {
    private LinearLayout llPages;
    private TextView tvLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pdf_view);
        llPages = findViewById(R.id.ll_pages);
        tvLoading = findViewById(R.id.tv_loading);
        findViewById(R.id.left_img_iv).setOnClickListener(v -> finish());
        String url = getIntent().getStringExtra("url");
        // Every opening writes the same cache file, so a later download replaces the earlier PDF.
        File file = new File(getCacheDir(), "view.pdf");
        new Thread(() -> {
            // The output file is opened before the status check, so a non-2xx response throws and
            // leaves an empty file; on success the streams close before showPages runs on the main
            // thread.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                 InputStream in = response.body().byteStream();
                 FileOutputStream out = new FileOutputStream(file)) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read signals end of stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // Views may only be touched on the main thread, so both the page display and the
                // error message are posted back with runOnUiThread.
                runOnUiThread(() -> showPages(file));
            } catch (Exception e) {
                runOnUiThread(() -> {
                    tvLoading.setText(R.string.pdf_load_fail);
                    ToastUtil.toasts(e.getMessage());
                });
            }
        }).start();
    }

    private void showPages(File file) {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // Each page is closed before the next opens, since PdfRenderer allows only one
                // open page at a time.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Height keeps the page's aspect ratio at screen width, with integer division:
                    // a 600x800 page on a 1080 px screen gives 1080*800/600 = 1440 px.
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    // The bitmap starts transparent, so it is filled white before rendering to
                    // give pages a white background.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView imageView = new ImageView(this);
                    imageView.setImageBitmap(bitmap);
                    imageView.setAdjustViewBounds(true);
                    llPages.addView(imageView);
                }
            }
            tvLoading.setVisibility(android.view.View.GONE);
        } catch (Exception | LinkageError e) {
            // LinkageError: a device without the native PDF renderer
            tvLoading.setText(R.string.pdf_load_fail);
        }
    }
}
