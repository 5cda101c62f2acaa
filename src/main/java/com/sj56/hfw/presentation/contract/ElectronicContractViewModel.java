/*
 * Sends the signing-status update for the contract screen and reports the outcome to the attached
 * view. updateFddUserInfo decides from the stored sign code and the signing scene whether to call
 * the service, then subscribes through the lifecycle transformer so the request is tied to the
 * activity's lifecycle.
 */
package com.sj56.hfw.presentation.contract;

import com.sj56.hfw.data.interactors.ContractServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.SharePrefrence;
import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * 电子合同 viewModel
 */

public class ElectronicContractViewModel extends BaseViewModel<ElectronicContractContract.View> {
    /**
     * The transformer comes from the activity's bindToLifecycle and is applied to every request.
     */
    public ElectronicContractViewModel(LifecycleTransformer bindToLifecycle) {
        super(bindToLifecycle);
    }


    /**
     * 签约成功后对用户的实行状态做修改
     * @param signType  签署场景
     */
    public void updateFddUserInfo(int signType) {
        SharePrefrence sp =new SharePrefrence();
        // Sign code 0 always updates; sign code 1 updates only when signType is 0, so the
        // activity's default of -1 skips it; any other code sends nothing.
        if(sp.getSignCode()==0) {//法大大合同签约业务
            new ContractServiceCase().updateFddUserInfo().compose(bindToLifecycle())
                    .subscribe(new BaseSubscriber<ActionResult>() {
                        @Override
                        public void onStart() {
                            // The empty state is set when the request starts and reset to the same
                            // value on both success and failure.
                            stateModel.setEmptyState(-2);
                        }

                        @Override
                        public void onSuccess(ActionResult o) {
                            stateModel.setEmptyState(-1);
                            // The activity records success in successFddStatus.
                            mView.successFddStatus(o);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            stateModel.setEmptyState(-1);
                            // Failure goes to the view's loadFailure, which in the activity shows
                            // the error message as a toast.
                            mView.loadFailure(e);
                        }
                    });
        }else if(sp.getSignCode()==1&&signType==0){
            // Same request and handlers as the sign code 0 branch.
            new ContractServiceCase().updateFddUserInfo().compose(bindToLifecycle())
                    .subscribe(new BaseSubscriber<ActionResult>() {
                        @Override
                        public void onStart() {
                            stateModel.setEmptyState(-2);
                        }

                        @Override
                        public void onSuccess(ActionResult o) {
                            stateModel.setEmptyState(-1);
                            mView.successFddStatus(o);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            stateModel.setEmptyState(-1);
                            mView.loadFailure(e);
                        }
                    });
        }
    }
}
