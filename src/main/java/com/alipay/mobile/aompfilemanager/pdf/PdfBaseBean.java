/*
 * Pairs one list item with its RecyclerView view type; PdfImageSource stores each rendered page
 * Bitmap here with type 1.
 */
package com.alipay.mobile.aompfilemanager.pdf;

public class PdfBaseBean<T> {
    private int itemViewType;
    private T t;


    public PdfBaseBean(T t, int itemViewType) {
        this.t = t;
        this.itemViewType = itemViewType;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }
}
