/*
 * Declares empty View and Presenter roles; View only inherits IView.
 */
package com.sj56.hfw.presentation;

import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface WebViewContract {
    interface View extends IView {
    }
    interface Presenter {

    }
}
