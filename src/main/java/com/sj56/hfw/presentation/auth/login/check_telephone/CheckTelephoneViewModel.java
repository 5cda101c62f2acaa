/*
 * Network side of the check-telephone screen. getImageCode fetches a captcha image, stores its id
 * in SharePrefrence and hands the decoded bitmap to the view. getChangeCode sends the phone number
 * and the typed answer, together with that stored id, to request an SMS code. Because the id is
 * read back from storage, getImageCode must have succeeded before getChangeCode can match the
 * captcha. Results reach the attached view through getImgCode, getCodeChangeSuccess and
 * getCodeFail, and both calls are bound to the screen lifecycle.
 */
package com.sj56.hfw.presentation.auth.login.check_telephone;

import android.graphics.Bitmap;

import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.auth.ImageCodeRequest;
import com.sj56.hfw.data.models.auth.ImageCodeResponse;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.BitmapUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.trello.rxlifecycle.LifecycleTransformer;

public class CheckTelephoneViewModel extends BaseViewModel<CheckTelephoneContract.View> {
    public CheckTelephoneViewModel(LifecycleTransformer lifecycleTransformer) {
        super(lifecycleTransformer);
    }

    /**
     * 发送验证码
     */
    public void getChangeCode(String mobile, String imgCode) {
        ImageCodeRequest request = new ImageCodeRequest();
        request.userPhone = mobile;
        // Reads the id saved by the most recent captcha load, so the answer is checked against the
        // image on screen.
        request.imageId = new SharePrefrence().getImageCodeHeader();
        request.imageCode =imgCode;

        new UserServiceCase()
                .sendChangCode(request)
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {

                    @Override
                    public void onStart() {
                        // The state model is set to -2 when the request starts and back to -1 on
                        // either outcome.
                        stateModel.setEmptyState(-2);
                    }

                    @Override
                    public void onSuccess(ActionResult actionResult) {
                        stateModel.setEmptyState(-1);
                        mView.getCodeChangeSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        stateModel.setEmptyState(-1);
                        mView.getCodeFail(e);
                    }
                });
    }



    /**
     * 获取图形验证码
     */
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
                                // Only a non-empty id replaces the stored one.
                                if (null != imgId && !imgId.isEmpty()) {
                                    new SharePrefrence().setImgCodeHeader(imgId);
                                }

                                String imgCode = imageCodeResponse.getData().getImageBase64();
                                Bitmap bitmap;
                                // Keeps only the text after the comma, so
                                // "data:image/png;base64,AAAA" becomes "AAAA" before decoding.
                                if(imgCode.contains(",")){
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

                    }
                });
    }
}
