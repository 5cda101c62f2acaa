/*
 * Drives the change-phone flow for an UpdateTelephoneContract.View: it fetches an image captcha,
 * requests a change-phone code, and submits the new number. getImageCode stores the returned image
 * id in SharePrefrence and getUpdateCode reads it back, so the image must be fetched before a code
 * request for the two to match. Each request is built on a new UserServiceCase and bound to the
 * view's lifecycle. Each reports success to its own view callback and failures to loadFailure,
 * except the image fetch, whose failure handler does nothing.
 */
package com.sj56.hfw.presentation.user.updateTelephone;

import android.graphics.Bitmap;

import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.auth.ChangePhoneCodeResult;
import com.sj56.hfw.data.models.auth.ImageCodeRequest;
import com.sj56.hfw.data.models.auth.ImageCodeResponse;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.BitmapUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.trello.rxlifecycle.LifecycleTransformer;

public class UpdateTelephoneViewModle extends BaseViewModel<UpdateTelephoneContract.View> {

    public UpdateTelephoneViewModle(LifecycleTransformer provider) {
        super(provider);
    }

    /**
     * sources is sent as the phone number, and code as the text the user typed from the captcha
     * image.
     */
    public void getUpdateCode(String sources,String code) {

        ImageCodeRequest request = new ImageCodeRequest();
        request.userPhone = sources;
        SharePrefrence sharePrefrence = new SharePrefrence();
        // Pairs the typed code with the image id saved by the last getImageCode call; if none has
        // run, whatever the preferences hold is sent.
        request.imageId = sharePrefrence.getImageCodeHeader();
        request.imageCode = code;
        new UserServiceCase().formalSendNewChangePhoneCode(request)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ChangePhoneCodeResult>() {

                    @Override
                    public void onStart() {
                        // The empty state is set to -2 when the request starts and back to -1 on
                        // both success and failure.
                        stateModel.setEmptyState(-2);
                    }

                    @Override
                    public void onSuccess(ChangePhoneCodeResult baseIdResult) {
                        stateModel.setEmptyState(-1);
                        mView.getUpdateCodeSuccess(baseIdResult);
                    }

                    @Override
                    public void onFailure(Throwable failure) {

                        stateModel.setEmptyState(-1);
                        mView.loadFailure(failure);
                    }
                });
    }

    public void getImageCode(){
        new UserServiceCase().getImageCodeBase64().compose(this.<ImageCodeResponse>bindToLifecycle())
                .subscribe(new BaseSubscriber<ImageCodeResponse>() {
                    @Override
                    public void onSuccess(ImageCodeResponse imageCodeResponse) {
                        if (imageCodeResponse != null &&
                                imageCodeResponse.getData() != null) {
                            String imageId = imageCodeResponse.getData().getImageId();
                            // An absent or empty id leaves the previously stored id in place, so
                            // the next code request still sends the old one.
                            if (imageId != null && !imageId.isEmpty()) {
                                SharePrefrence sharePrefrence = new SharePrefrence();
                                sharePrefrence.setImgCodeHeader(imageId);
                            }
                            String base64 = imageCodeResponse.getData().getImageBase64();
                            // Strips a data-URI prefix before decoding into a Bitmap, so
                            // "data:image/png;base64,AAAA" becomes "AAAA".
                            if (base64.contains(",")) {
                                base64 = base64.split(",")[1];
                            }
                            Bitmap bitmap = BitmapUtils.StringToBitmap(base64);
                            mView.getImgCode(bitmap);
                        }
                    }

                    @Override
                    public void onFailure(Throwable failure) {

                    }
                });
    }

    public void changeNewPhone(String telephone,String tempUniqueId,boolean status) {
        UserServiceCase userServiceCase = new UserServiceCase();
        // The user id comes from preferences; tempUniqueId and status are passed through
        // unchanged, and the result goes to checkCodeSuccess.
        userServiceCase.chengeNewPhone(telephone,new SharePrefrence().getUserId(),tempUniqueId,status)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult uploadFilesResult) {
                        mView.checkCodeSuccess(uploadFilesResult);
                    }

                    @Override
                    public void onFailure(Throwable failure) {
                        mView.loadFailure(failure);
                    }
                });
    }
}
