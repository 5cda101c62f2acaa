/*
 * Issues the four network calls behind the logout verification screen and reports each outcome to
 * the attached view: captcha fetch, SMS code request, protocol lookup and account cancellation.
 * Every call is composed with the lifecycle transformer given to the constructor, and any error is
 * passed to the view's loadFailure. getImageCode stores the captcha's imageId in shared
 * preferences and getUpdateCode reads it back, so the code request carries the id of the most
 * recently fetched picture.
 */
package com.sj56.hfw.presentation.user.account.logout.verify;

import android.graphics.Bitmap;

import com.sj56.hfw.data.interactors.AccountServiceCase;
import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.models.account.CancelAccountRequest;
import com.sj56.hfw.data.models.account.ProtocolCheckRequest;
import com.sj56.hfw.data.models.account.ProtocolCheckResult;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.auth.ImageCodeRequest;
import com.sj56.hfw.data.models.auth.ImageCodeResponse;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.BitmapUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.trello.rxlifecycle.LifecycleTransformer;

public class LogoutVerifyViewModel extends BaseViewModel<LogoutVerifyContract.View> {

    public LogoutVerifyViewModel(LifecycleTransformer bindToLifecycle) {
        super(bindToLifecycle);
    }


    /**
     * 获取图片验证码
     */
    public void getImageCode() {
        new UserServiceCase().getImageCodeBase64()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ImageCodeResponse>() {
                    @Override
                    public void onSuccess(ImageCodeResponse imageCodeResponse) {

                        // A response without data returns without calling the view.
                        if (imageCodeResponse == null || imageCodeResponse.getData() == null) {
                            return;
                        }
                        String imageId = imageCodeResponse.getData().getImageId();
                        // A null or empty id leaves the previously stored id in place.
                        if (imageId != null && !imageId.isEmpty()) {
                            new SharePrefrence().setImgCodeHeader(imageId);
                        }
                        String imgBase64 = imageCodeResponse.getData().getImageBase64();
                        // Keeps only the part after the first comma, which drops a prefix such as
                        // "data:image/png;base64," so that just the Base64 payload reaches the
                        // decoder.
                        if (imgBase64.contains(",")) {
                            String substring = imgBase64.split(",")[1];
                            imgBase64 = substring;
                        }
                        // The decoded bitmap is passed on as is; the view skips it when it is
                        // null.
                        Bitmap bm = BitmapUtils.StringToBitmap(imgBase64);
                        //返回视图数据
                        mView.getImgCode(bm);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                        mView.loadFailure(e);
                    }
                });
    }

    /**
     * 发送验证码
     *
     * @param userPhone
     * @param imageCode
     */
    public void getUpdateCode(String userPhone, String imageCode) {
        ImageCodeRequest request = new ImageCodeRequest();
        request.userPhone = userPhone;
        // Pairs the typed captcha with the imageId stored by the latest getImageCode call.
        request.imageId = new SharePrefrence().getImageCodeHeader();
        request.imageCode = imageCode;

        new AccountServiceCase().cancelPhone(request)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult baseResult) {
                        // The response body is not read; success only tells the view to start its
                        // countdown.
                        mView.getCodeSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {

                        mView.loadFailure(e);
                    }
                });
    }

    /**
     * 注销账号
     *
     * @param userPhone
     * @param code
     * @param protocolId
     */
    public void cancelAccount(String userPhone, String code, int protocolId) {
        CancelAccountRequest request = new CancelAccountRequest();
        request.setAuthCode(code);
        request.setProtocolId(protocolId);
        request.setUserPhone(userPhone);
        // The protocol id is sent as given, which is 0 if none was found, and the version is fixed
        // at "v1".
        request.setVersion("v1");

        new AccountServiceCase().cancelAccount(request)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult baseResult) {
                        // The response body is not read; the view then clears the session and
                        // returns to login.
                        mView.submitCodeSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {

                        mView.loadFailure(e);
                    }
                });
    }

    public void checkUserHasNewProtocol() {
        ProtocolCheckRequest request = new ProtocolCheckRequest();
        // CANCEL_PROTOCOL 注销协议
        request.setProtocolType("CANCEL_PROTOCOL");
        // Looks up the cancellation protocol for the "HRP" project.
        request.setUsingProject("HRP");

        new AccountServiceCase().checkUserHasNewProtocol(request)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ProtocolCheckResult>() {
                    @Override
                    public void onSuccess(ProtocolCheckResult baseResult) {
                        // The result's data may be null and goes straight to the view, which
                        // checks it before storing the id.
                        mView.getProtocolSuccess(baseResult.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {

                        mView.loadFailure(e);
                    }
                });
    }


}
