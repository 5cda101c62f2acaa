/*
 * Callbacks the filter view model uses to hand the screen its dictionary filter groups and the
 * area list for a city.
 */
package com.sj56.hfw.presentation.main.home.filtrate;

import com.sj56.hfw.data.models.home.position.bean.CityEntity;
import com.sj56.hfw.data.models.home.position.bean.FilterBean;
import com.sj56.hfw.presentation.base.viewmodel.IView;

import java.util.List;

public interface PositionFiltrateContract {
    interface View extends IView {
        void getDataSuccess(List<FilterBean> list);

        void getAddressSuccess(List<CityEntity> list);
    }
}
