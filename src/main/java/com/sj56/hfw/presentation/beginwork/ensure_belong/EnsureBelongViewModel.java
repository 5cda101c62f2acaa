/*
 * Runs the two requests behind the confirm screen through HourlyWorkerServiceCase. Each request is
 * composed with the lifecycle binding and reports to the attached view. getPartnerInfoByInviteCode
 * resolves an invite code into partner info, and userRelationBind submits the bind body built by
 * the activity. Errors from either request go to loadFailure.
 */
package com.sj56.hfw.presentation.beginwork.ensure_belong;

import com.sj56.hfw.data.interactors.HourlyWorkerServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.hourly.PartnerBindBody;
import com.sj56.hfw.data.models.hourly.PartnerInfoResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.List;

public class EnsureBelongViewModel extends BaseViewModel<EnsureBelongContract.View> {
    public EnsureBelongViewModel(LifecycleTransformer lifecycleTransformer) {
        super(lifecycleTransformer);
    }

    /**
     * 根据邀请码获取关联人信息
     * @param code 邀请码
     */
    public void getPartnerInfoByInviteCode(String code) {
        new HourlyWorkerServiceCase()
                .getPartnerInfoByInviteCode(code)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<PartnerInfoResult>() {

                    @Override
                    public void onSuccess(PartnerInfoResult result) {
                        // When data is missing, the message is read as a list of strings and its
                        // first entry goes to bindFail; for example, ["invalid code"] shows
                        // "invalid code". An empty list calls back nothing.
                        if(result==null||result.getData()==null){
                            List<String> message = (List<String>) result.getMessage();

                            if(message.size()>0){
                                mView.bindFail(message.get(0));
                            }
                        }else {
                            // Only a non-null data bean reaches the view.
                            mView.getBelongInfoSuccess(result.getData());
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Request errors go to the view's generic failure handling, which shows
                        // the error message without closing the screen.
                        mView.loadFailure(e);
                    }

                });
    }

    public void userRelationBind(PartnerBindBody bean) {
        new HourlyWorkerServiceCase()
                .userRelationBind(bean)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult result) {
                            // The result body is not read here; reaching onSuccess is enough to
                            // trigger bindSuccess.
                            mView.bindSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed bind leaves the screen open with the error message, so the user
                        // can confirm again.
                        mView.loadFailure(e);
                    }
                });
    }

}
