/*
 * Declares the one callback the city picker's view receives when the full city list loads.
 */
package com.sj56.hfw.presentation.main.home.city;

import com.sj56.hfw.data.models.home.position.result.CityListResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface SelectCityContract {

    interface View extends IView {

        void getCityListSuccess(CityListResult data);
    }
}
