/*
 * Defines the single callback a view model uses to deliver a page of users.
 */
package com.sj56.hfw.presentation.main.circle.mine.minefans;

import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface MineFansContract {

    interface View extends IView {
        void getFansList(MIneFansBean fansBean);
    }
}
