/*
 * Plain RecyclerView view holder base that the PDF page holder and title holder both extend.
 */
package com.alipay.mobile.aompfilemanager.pdf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseHolder extends RecyclerView.ViewHolder {
    public BaseHolder(View itemView) {
        super(itemView);
    }
}
