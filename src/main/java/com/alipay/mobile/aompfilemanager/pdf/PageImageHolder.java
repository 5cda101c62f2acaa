/*
 * Holds one rendered PDF page row. The constructor sizes the row to the full screen width and to a
 * height scaled by the shared PdfViewer.ratio. bindData then fills the image and a one-based page
 * counter.
 */
package com.alipay.mobile.aompfilemanager.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.aompfilemanager.R;

public class PageImageHolder extends BaseHolder{
    private ImageView imageView;
    private TextView textView;
    private int pageHeight;


    public PageImageHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.page);
        textView = (TextView) itemView.findViewById(R.id.page_index);
        WindowManager wm = (WindowManager)itemView.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // The ratio is the first page's height over its width, as
        // PdfImageSource.getBitmapHeightAndWidthOpenFile sets it; for example, a width of 1080 and
        // a ratio of 1.414 give a row height of 1527.
        pageHeight = (int) (width * PdfViewer.ratio);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = width;
        params.height = pageHeight;
    }

    public void bindData(Bitmap bitmap, int position,int totalCount) {
        // The image is 16dp shorter than its row; at density 3.0 that is 48 px.
        imageView.getLayoutParams().height = pageHeight - dp2px(itemView.getContext(),16);
        imageView.setImageBitmap(bitmap);
        // position is zero-based, so position 0 of 10 pages shows "1/10".
        textView.setText(String.format("%d/%d",position + 1,totalCount));
    }

    public static int dp2px(Context context, final float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; 10dp at
        // density 2.75 gives 27.5 + 0.5, cast to 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
