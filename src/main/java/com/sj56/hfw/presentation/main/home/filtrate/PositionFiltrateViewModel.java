/*
 * Fetches the two data sets the filter screen needs through PositionServiceCase and reports the
 * results to the attached view. Each subscription is bound to the screen's lifecycle through the
 * transformer passed to the constructor. getAddress reports both success and failure, which lets
 * the screen go on to the dictionary request either way; getDict reports only success.
 */
package com.sj56.hfw.presentation.main.home.filtrate;

import com.sj56.hfw.data.interactors.PositionServiceCase;
import com.sj56.hfw.data.models.home.position.request.DictRequest;
import com.sj56.hfw.data.models.home.position.result.AddressListResult;
import com.sj56.hfw.data.models.home.position.result.DictResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class PositionFiltrateViewModel extends BaseViewModel<PositionFiltrateContract.View> {


    public PositionFiltrateViewModel(LifecycleTransformer lifecycleTransformer) {
        super(lifecycleTransformer);
    }


    public void getDict() {
        DictRequest dictRequest = new DictRequest();
        // The four type codes are fixed; the groups in the response are passed to the view as
        // returned.
        List<Integer> list = new ArrayList<>();
        list.add(3);
        list.add(4);
        list.add(5);
        list.add(10);
        dictRequest.setTypes(list);
        new PositionServiceCase().getDictList(dictRequest).compose(bindToLifecycle()).subscribe(new BaseSubscriber<DictResult>() {
            @Override
            public void onSuccess(DictResult dictResult) {
                mView.getDataSuccess(dictResult.getData());
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    public void getAddress(String cityCode) {
        new PositionServiceCase().getAddress(cityCode).compose(bindToLifecycle()).subscribe(new BaseSubscriber<AddressListResult>() {
            @Override
            public void onSuccess(AddressListResult addressListResult) {
                mView.getAddressSuccess(addressListResult.getData());
            }

            @Override
            public void onFailure(Throwable t) {
                mView.loadFailure(t);
            }
        });
    }

}
