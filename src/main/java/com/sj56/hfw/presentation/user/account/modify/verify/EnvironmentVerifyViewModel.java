/*
 * Issues the three network calls behind the verification screen and reports each result to the
 * attached view. The captcha request stores the returned image id in preferences, and the SMS-code
 * request reads it back from there, so getImageCode must succeed before getUpdateCode can pair the
 * typed answer with its image. Every failure is passed to the view's loadFailure.
 */
package com.sj56.hfw.presentation.user.account.modify.verify;

import android.graphics.Bitmap;

import com.sj56.hfw.data.interactors.AccountServiceCase;
import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.auth.ImageCodeRequest;
import com.sj56.hfw.data.models.auth.ImageCodeResponse;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.BitmapUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.trello.rxlifecycle.LifecycleTransformer;

public class EnvironmentVerifyViewModel extends BaseViewModel<EnvironmentVerifyContract.View> {

    public EnvironmentVerifyViewModel(LifecycleTransformer lifecycleProvider) {
        super(lifecycleProvider);
    }

    public void getImageCode() {
        UserServiceCase userServiceCase = new UserServiceCase();
        userServiceCase.getImageCodeBase64()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ImageCodeResponse>() {
                    @Override
                    public void onSuccess(ImageCodeResponse response) {
                        // A null response or null data produces no view callback at all.
                        if (response != null) {
                            if (response.getData() != null) {
                                String imageId = response.getData().getImageId();
                                // A missing or empty id leaves the previously stored one in place.
                                if (imageId != null && !imageId.isEmpty()) {
                                    SharePrefrence sharePrefrence = new SharePrefrence();
                                    sharePrefrence.setImgCodeHeader(imageId);
                                }

                                String imageBase64 = response.getData().getImageBase64();
                                // Strips a data-URI prefix: for "data:image/png;base64,AAAA", only
                                // "AAAA" after the first comma is decoded.
                                if (imageBase64.contains(",")) {
                                    imageBase64 = imageBase64.split(",")[1];
                                }
                                // The bitmap may be null, and in that case getImgCode keeps the
                                // current image.
                                Bitmap bitmap = BitmapUtils.StringToBitmap(imageBase64);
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

    public void getUpdateCode(String phone, String imgCode){
        ImageCodeRequest request=new ImageCodeRequest();
        request.userPhone = phone;
        SharePrefrence sharePrefrence = new SharePrefrence();
        // Uses the id saved by the latest successful getImageCode, so the typed answer is checked
        // against that image.
        request.imageId = sharePrefrence.getImageCodeHeader();
        request.imageCode = imgCode;
        new AccountServiceCase().phoneValid(request)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult actionResult) {
                        // Only tells the view to start its countdown; the result body is not read.
                        mView.getCodeSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    public void submitCode(String phone , String code){
        new AccountServiceCase().verifyCode(phone,"accountChange",code)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult actionResult) {
                        // The result body is not read; the view only navigates.
                        mView.submitCodeSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }
}
