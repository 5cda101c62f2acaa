/*
 * Empty view contract for the belong screen, adding nothing to IView.
 */
package com.sj56.hfw.presentation.beginwork.belong;

import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface MyBelongContract {
    interface View extends IView {
    }
}
