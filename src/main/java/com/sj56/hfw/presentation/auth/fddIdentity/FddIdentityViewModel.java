/*
 * Sends real-name identity data and two lookups through ContractServiceCase, and passes each
 * outcome to the attached FddIdentityContract.View. The two upload methods copy their arguments
 * field by field into a fresh AddFaceInfoBody. They differ only in the endpoint they call and in
 * the success callback they use. Every request is composed with bindToLifecycle(), so its
 * subscription follows the lifecycle transformer given to the constructor. Results reach the view
 * through mView, so a view must be attached before any call.
 */
package com.sj56.hfw.presentation.auth.fddIdentity;

import com.sj56.hfw.data.interactors.ContractServiceCase;
import com.sj56.hfw.data.models.account.CheckIdCardExistResult;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.feed_back.AddFaceInfoBody;
import com.sj56.hfw.data.models.home.circle.result.BasicIntResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * Holds no fields of its own, and each call builds a new ContractServiceCase, so separate requests
 * share no state inside this class.
 */
public class FddIdentityViewModel extends BaseViewModel<FddIdentityContract.View> {

    public FddIdentityViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }

    /**
     * 添加实名认证信息 人脸识别方式 (带活体识别)
     * 前两个参数未被使用
     */
    public void addFacePLusInfo(String unusedFirst, String unusedSecond, String backIdCode, String justIdCode,
                                String ocrAddress, String ocrBirth, String ocrIdCode,
                                String ocrNationality, String ocrIssue, String ocrSex, String ocrUserName, boolean ocrFace,
                                int userId, String idCardBack, String idCardRight, boolean isFace, String cardRightRect,
                                String cardBackRect, String portrait, String portraitRect, String validDateStart,
                                String validDateEnd, String source, String realNameLiveImage) {
        // A new body is built for each call, so values from earlier requests never carry into this
        // one. isFace is not copied into the body; it only goes to the view callbacks.
        AddFaceInfoBody body = new AddFaceInfoBody();
        body.backIdCode = backIdCode;
        body.justIdCode = justIdCode;
        body.ocrAddress = ocrAddress;
        body.ocrBirth = ocrBirth;
        body.ocrFace = ocrFace;
        body.ocrIdCode = ocrIdCode;
        body.ocrIssue = ocrIssue;
        body.ocrNationality = ocrNationality;
        body.ocrSex = ocrSex;
        body.ocrUserName = ocrUserName;
        body.userId = userId;
        body.idCardRight = idCardRight;
        body.idCardBack = idCardBack;
        body.cardRightRect = cardRightRect;
        body.cardBackRect = cardBackRect;
        body.portrait = portrait;
        body.portraitRect = portraitRect;
        body.validDateStart = validDateStart;
        body.validDateEnd = validDateEnd;
        body.source = source;
        body.realNameLiveImage = realNameLiveImage;
        // Posts to addFacePLusInfo. On success the server result and the caller's isFace go to
        // successFaceInfo; on failure the error and isFace go to failFaceInfo.
        new ContractServiceCase().addFacePLusInfo(body).compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ActionResult result) {
                        mView.successFaceInfo(result, isFace);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.failFaceInfo(e, isFace);
                    }
                });
    }

    /**
     * 更新实名认证信息
     */
    public void updateInfo(String backIdCode, String justIdCode, String ocrAddress, String ocrBirth, String ocrIdCode,
                           String ocrNationality, String ocrIssue, String ocrSex, String ocrUserName, boolean ocrFace,
                           int userId, String idCardBack, String idCardRight, boolean isFace, String cardRightRect,
                           String cardBackRect, String portrait, String portraitRect, String validDateStart, String validDateEnd,
                           String source, String realNameLiveImage) {
        // Sets exactly the same fields as addFacePLusInfo, so a field added to AddFaceInfoBody has
        // to be set in both methods.
        AddFaceInfoBody body = new AddFaceInfoBody();
        body.backIdCode = backIdCode;
        body.justIdCode = justIdCode;
        body.ocrAddress = ocrAddress;
        body.ocrBirth = ocrBirth;
        body.ocrFace = ocrFace;
        body.ocrIdCode = ocrIdCode;
        body.ocrIssue = ocrIssue;
        body.ocrNationality = ocrNationality;
        body.ocrSex = ocrSex;
        body.ocrUserName = ocrUserName;
        body.userId = userId;
        body.idCardRight = idCardRight;
        body.idCardBack = idCardBack;
        body.cardRightRect = cardRightRect;
        body.cardBackRect = cardBackRect;
        body.portrait = portrait;
        body.portraitRect = portraitRect;
        body.validDateStart = validDateStart;
        body.validDateEnd = validDateEnd;
        body.source = source;
        body.realNameLiveImage = realNameLiveImage;
        // Sends to reUpdateUserRealInfo instead. Success discards the ActionResult and only calls
        // updateInfoSuccess, while failure shares failFaceInfo with the add flow.
        new ContractServiceCase().reUpdateUserRealInfo(body).compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult result) {
                        mView.updateInfoSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.failFaceInfo(e, isFace);
                    }
                });
    }

    /**
     * Fetches the server's current time as an int and hands it to getCurrentTimeSuccess.
     */
    public void getNowTimeForApp() {
        new ContractServiceCase().getNowTimeForApp().compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<BasicIntResult>() {
                    @Override
                    public void onSuccess(BasicIntResult basicIntResult) {
                        // A null result gives no callback, and a failed request is dropped as
                        // well, so in those cases the view never hears back.
                        if (basicIntResult != null) {
                            mView.getCurrentTimeSuccess(basicIntResult.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * Queries checkIdCardExist for the given number and passes the whole result object to
     * checkIdExists without a null check; a failure produces no callback.
     */
    public void checkIdCardExist(String idCardNumber) {
        new ContractServiceCase().checkIdCardExist(idCardNumber).compose(bindToLifecycle()).subscribe(new BaseSubscriber<CheckIdCardExistResult>() {
            @Override
            public void onSuccess(CheckIdCardExistResult existResult) {
                mView.checkIdExists(existResult);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }
}
