/*
 * Renders a PDF file into an in-memory list of full-page bitmaps and serves them by position. open
 * reads every page into mList and records the page count, getItem hands items to the viewer, and
 * close recycles the bitmaps and empties the list. getBitmapHeightAndWidthOpenFile reads only the
 * first page's size, to set the shared PdfViewer.ratio used for row heights. Failures are printed
 * rather than thrown, and open also catches OutOfMemoryError, so callers may get fewer items than
 * totalPages.
 */
package com.alipay.mobile.aompfilemanager.pdf;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfImageSource {

    /**
     * The page count from the last open or size probe; it is set before rendering, so it can
     * exceed the list size if rendering stops early.
     */
    private int totalPages = 0;

    /**
     * Items are kept in page order, so index i holds page i.
     */
    private List<PdfBaseBean> mList = new ArrayList<>();

    public List<PdfBaseBean> getmList() {
        return mList;
    }

    public void setmList(List<PdfBaseBean> mList) {
        this.mList = mList;
    }

    /**
     * Appends to mList without clearing it; PdfSourceManager calls it once on each new instance.
     */
    public void open(String path) {
        PdfRenderer pdfRenderer = null;
        PdfRenderer.Page page = null;
        ParcelFileDescriptor fileDescriptor = null;
        try {
            fileDescriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            if (fileDescriptor != null) {
                pdfRenderer = new PdfRenderer(fileDescriptor);
            }
            // If the renderer was never created, this throws NullPointerException, which the catch
            // below handles like any other failure.
            totalPages = pdfRenderer.getPageCount();
            if (pdfRenderer.getPageCount() > 0) {
                totalPages = pdfRenderer.getPageCount();
                for (int i = 0; i < pdfRenderer.getPageCount(); i++) {
                    // PdfRenderer allows only one open page at a time, so the previous page is
                    // closed before the next one opens; the last page is closed in finally.
                    if (page != null) {
                        page.close();
                    }
                    page = pdfRenderer.openPage(i);
                    // The bitmap is the page size in points at 4 bytes per pixel, so a 612x792
                    // page takes about 1.9 MB; OutOfMemoryError is therefore also caught.
                    Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    // 1 表示图片类型
                    PdfBaseBean pdfBaseBean = new PdfBaseBean(bitmap, 1);
                    mList.add(pdfBaseBean);
                }
            }
        } catch (Exception | OutOfMemoryError e) {
            // 这里打印下错误
            e.printStackTrace();
        } finally {
            // Resources close in reverse order of opening, and each is null-checked because a
            // failure can stop before it is created.
            if (page != null) {
                page.close();
            }
            if (pdfRenderer != null) {
                pdfRenderer.close();
            }
            if (fileDescriptor != null) {
                try {
                    fileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public int getTotalCount() {
        return totalPages;
    }

    public void setTotalCount(int totalCount){
        this.totalPages = totalCount;
    }

    /**
     * Returns null for negative positions or ones past the rendered list, so callers must handle
     * null.
     */
    public PdfBaseBean getItem(int position) {
        if(position < 0){
            return null;
        }
        // Checks against list size rather than totalPages; a failure mid-render can leave the list
        // shorter than totalPages.
        if(position >= mList.size()){
            return null;
        }
        if(mList.isEmpty()){
            return null;
        }
        return mList.get(position);
    }

    /**
     * Only type 1 items hold Bitmaps; each is recycled once, guarded by isRecycled, and clearing
     * the list makes getItem return null afterwards.
     */
    public synchronized void close() {
        for (PdfBaseBean pdfBaseBean:mList){
            if(pdfBaseBean.getItemViewType() == 1){
                Bitmap mPdfBitmap = (Bitmap)pdfBaseBean.getT();
                if (mPdfBitmap != null && !mPdfBitmap.isRecycled()) {
                    mPdfBitmap.recycle();
                }
            }
        }
        mList.clear();
    }

    /**
     * Opens the file only to read the page count and the first page's dimensions; it renders
     * nothing and leaves mList untouched.
     */
    public void getBitmapHeightAndWidthOpenFile(String path) {
        PdfRenderer pdfRenderer = null;
        PdfRenderer.Page page = null;
        ParcelFileDescriptor fileDescriptor = null;
            try {
                fileDescriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
                if (fileDescriptor != null) {
                    pdfRenderer = new PdfRenderer(fileDescriptor);
                }
                totalPages = pdfRenderer.getPageCount();
                if (pdfRenderer.getPageCount() > 0) {
                    totalPages = pdfRenderer.getPageCount();
                    if (totalPages > 0){
                        page = pdfRenderer.openPage(0);
                        float width = page.getWidth();
                        // width is a float, so the division is floating point; a 612x792 page
                        // gives a ratio of 792/612, about 1.294.
                        PdfViewer.ratio = page.getHeight() / width;
                    }
                }
            } catch (Exception e) {
                // 这里打印下错误
                e.printStackTrace();
            } finally {
                if (page != null) {
                    page.close();
                }
                if (pdfRenderer != null) {
                    pdfRenderer.close();
                }
                if (fileDescriptor != null) {
                    try {
                        fileDescriptor.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
    }

}
