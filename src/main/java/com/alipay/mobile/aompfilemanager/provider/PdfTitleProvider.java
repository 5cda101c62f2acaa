/*
 * Supplies a custom view that replaces the standard PDF title bar.
 */
package com.alipay.mobile.aompfilemanager.provider;

import android.content.Context;
import android.view.View;

public interface PdfTitleProvider {
    View createTitleView(Context context);
}
