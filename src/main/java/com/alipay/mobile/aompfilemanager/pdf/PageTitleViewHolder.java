/*
 * Binds the title row above the PDF pages. When something is registered under the "pdf" key in the
 * shared H5PdfUtils registry, its custom view is added and the standard title bar is hidden.
 * Otherwise the bar shows the given title text.
 */
package com.alipay.mobile.aompfilemanager.pdf;

import android.view.View;
import android.widget.FrameLayout;

import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.aompfilemanager.R;
import com.alipay.mobile.aompfilemanager.provider.H5PdfUtils;
import com.alipay.mobile.aompfilemanager.provider.PdfTitleProvider;

public class PageTitleViewHolder extends BaseHolder{
    private AUTitleBar title_bar;
    private FrameLayout pdf_title_item;
    public PageTitleViewHolder(View itemView) {
        super(itemView);
        pdf_title_item = itemView.findViewById(R.id.pdf_title_item);
        title_bar = itemView.findViewById(R.id.title_bar);
    }

    public void bindData(String title,int position) {
        if (H5PdfUtils.instance() != null && H5PdfUtils.instance().mCustomProviders.get("pdf") != null) {
            // The registered object is cast to PdfTitleProvider, so whatever is stored under "pdf"
            // must implement it.
            PdfTitleProvider provider = (PdfTitleProvider) H5PdfUtils.instance().getProvider("pdf");
            View customView = provider.createTitleView(pdf_title_item.getContext());
            if (customView != null) {
                pdf_title_item.addView(customView);
            }
            // The default bar is hidden even when the provider returns null, which leaves the row
            // with no title view.
            title_bar.setVisibility(View.GONE);
        }else {
            title_bar.setVisibility(View.VISIBLE);
            title_bar.setTitleText(title);
        }
    }
}
