/*
 * Loads the full city list for the city picker and hands it to the attached view. The request is
 * bound to the lifecycle given to the constructor. Success calls getCityListSuccess, and a failure
 * is ignored, so the view gets no callback.
 */
package com.sj56.hfw.presentation.main.home.city;

import com.sj56.hfw.data.interactors.PositionServiceCase;
import com.sj56.hfw.data.models.home.position.result.CityListResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

// 选择城市 view model
public class SelectCityViewModel extends BaseViewModel<SelectCityContract.View> {
    public SelectCityViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }

    //获取所有city
    public void getAllCity() {
        new PositionServiceCase().getAllProvice().compose(bindToLifecycle()).subscribe(new BaseSubscriber<CityListResult>() {
            @Override
            public void onSuccess(CityListResult result) {
                mView.getCityListSuccess(result);
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }
}
