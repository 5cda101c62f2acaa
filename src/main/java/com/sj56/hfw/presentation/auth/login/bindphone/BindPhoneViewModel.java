/*
 * Drives the bind-phone screen: each public method starts one network call through a service case,
 * binds it to the screen lifecycle, and reports the outcome to the attached view through mView.
 * Captcha loading stores the returned image id in SharePrefrence, and getChangeCode later reads
 * that id back into its request, so getImageCode must have succeeded before a code is requested.
 * Both third-party bind calls save the returned user id before telling the view the login
 * succeeded. syncUserData fires a sync and ignores the result.
 */
package com.sj56.hfw.presentation.auth.login.bindphone;

import android.graphics.Bitmap;

import com.sj56.hfw.data.interactors.LoginAuthServiceCase;
import com.sj56.hfw.data.interactors.PositionServiceCase;
import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.auth.ImageCodeRequest;
import com.sj56.hfw.data.models.auth.ImageCodeResponse;
import com.sj56.hfw.data.models.auth.LoginResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.BitmapUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.trello.rxlifecycle.LifecycleTransformer;

public class BindPhoneViewModel extends BaseViewModel<BindPhoneContract.View> {

    public BindPhoneViewModel(LifecycleTransformer lifecycleTransformer) {
        super(lifecycleTransformer);
    }

    public void syncUserData() {
        // Both callbacks below are empty, so neither outcome of the sync reaches the view.
        new PositionServiceCase()
                .syncUserData()
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult actionResult) {
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    public void getImageCode() {
        new UserServiceCase()
                .getImageCodeBase64()
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<ImageCodeResponse>() {
                    @Override
                    public void onSuccess(ImageCodeResponse imageCodeResponse) {
                        if (imageCodeResponse != null) {
                            if (null != imageCodeResponse.getData()) {
                                String imgId = imageCodeResponse.getData().getImageId();
                                // An id is saved only when it is non-empty, so a response without
                                // one leaves the id from the previous captcha in storage.
                                if (null != imgId && !imgId.isEmpty()) {
                                    new SharePrefrence().setImgCodeHeader(imgId);
                                }

                                String imgCode = imageCodeResponse.getData().getImageBase64();
                                Bitmap bitmap;
                                // Strips a data-URI style prefix, so for
                                // "data:image/png;base64,AAAA" the split keeps "AAAA". A string
                                // without a comma is decoded as it is.
                                if (imgCode.contains(",")) {
                                    String[] s = imgCode.split(",");
                                    imgCode = s[1];
                                }
                                bitmap = BitmapUtils.StringToBitmap(imgCode);
                                mView.getImgCode(bitmap);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }



    public void getChangeCode(String mobile, String imgCode) {
        ImageCodeRequest request = new ImageCodeRequest();
        request.userPhone = mobile;
        // Pairs the typed answer with the image id saved by getImageCode, so the server can match
        // it to the captcha that was shown.
        request.imageId = new SharePrefrence().getImageCodeHeader();
        request.imageCode = imgCode;

        new UserServiceCase()
                .sendCode(request)
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {

                    @Override
                    public void onStart() {
                        // Sets the shared state model to -2 as the request starts, and both
                        // outcomes below set it back to -1.
                        stateModel.setEmptyState(-2);
                    }

                    @Override
                    public void onSuccess(ActionResult actionResult) {
                        stateModel.setEmptyState(-1);
                        mView.getCodeSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        stateModel.setEmptyState(-1);
                        mView.getCodeFail(e);
                    }
                });
    }

    public void wxBindPhone(String wxCode, String mobile) {
        new LoginAuthServiceCase()
                .wxBindPhone(wxCode, mobile)
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<LoginResult>() {

                    @Override
                    public void onSuccess(LoginResult loginResultContext) {
                        if (loginResultContext != null) {
                            // The numeric user id becomes a string by concatenation, and it is
                            // stored before successLogin is called.
                            new SharePrefrence().setUserId(loginResultContext.getData().getUserId() + "");
                            mView.successLogin();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    public void zfbBindPhone(String ssoCode, String mobile) {
        new LoginAuthServiceCase()
                .zfbBindPhone(ssoCode, mobile)
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<LoginResult>() {

                    @Override
                    public void onSuccess(LoginResult loginResultContext) {
                        if (loginResultContext != null) {
                            // Handled the same way as wxBindPhone, only through the zfb bind call
                            // with an sso code.
                            new SharePrefrence().setUserId(loginResultContext.getData().getUserId() + "");
                            mView.successLogin();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }
}
