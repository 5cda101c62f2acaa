/*
 * Declares the single callback through which SelectCircleActivity receives the circle list data.
 */
package com.sj56.hfw.presentation.main.circle.publish.circle;

import com.sj56.hfw.data.models.home.circle.result.CircleListResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface SelectCircleContract {
    interface View extends IView {
        void getCircleListSuccess(CircleListResult.DataBean circleListBean);
    }
}
