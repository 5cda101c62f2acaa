/*
 * Runs the network calls behind phone login through the service cases, binding each to the screen
 * lifecycle and reporting results to the attached LoginContract.View. codeLogin stores the
 * returned user id, tells the view, then registers the device; getImageCode fetches an image
 * captcha and saves its id so getChangeCode can send that id with the typed answer when asking for
 * an SMS code. wxLogin exchanges a WeChat code for a login result, and syncUserData and
 * addUserDeviceBinding are fire-and-forget calls whose outcomes are ignored.
 */
package com.sj56.hfw.presentation.auth.login.new_login;

import android.graphics.Bitmap;
import android.util.Log;

import com.sj56.hfw.HfwApp;
import com.sj56.hfw.data.interactors.LoginAuthServiceCase;
import com.sj56.hfw.data.interactors.MessageCase;
import com.sj56.hfw.data.interactors.PositionServiceCase;
import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.auth.ImageCodeRequest;
import com.sj56.hfw.data.models.auth.ImageCodeResponse;
import com.sj56.hfw.data.models.auth.LoginResult;
import com.sj56.hfw.data.models.message.DeviceBindBody;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.BitmapUtils;
import com.sj56.hfw.utils.DevicesUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.VirtualkeyboardHeight;
import com.trello.rxlifecycle.LifecycleTransformer;

public class LoginViewModel extends BaseViewModel<LoginContract.View> {

    public LoginViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }

    /**
     * Result and errors are both dropped; callers get no signal either way.
     */
    public void syncUserData() {
        PositionServiceCase serviceCase = new PositionServiceCase();
        serviceCase.syncUserData()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult actionResult) {

                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }

    /**
     * The view state is set to -2 when the request starts and back to -1 on both success and
     * failure, so the two paths must stay paired.
     */
    public void codeLogin(String telNum, String code, boolean notificationEnable) {
        UserServiceCase serviceCase = new UserServiceCase();
        serviceCase.codeLogin(telNum, code)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<LoginResult>() {

                    @Override
                    public void onStart() {
                        stateModel.setEmptyState(-2);
                    }

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        stateModel.setEmptyState(-1);
                        // The user id is saved only when data is present, but successLogin and
                        // device binding still run when it is absent.
                        if (loginResult.getData() != null) {
                            SharePrefrence sharePrefrence = new SharePrefrence();
                            sharePrefrence.setUserId(loginResult.getData().getUserId() + "");
                        }
                        mView.successLogin();
                        // Runs after successLogin, using the notification flag captured by
                        // LoginPresenter at tap time.
                        addUserDeviceBinding(notificationEnable);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e("qqq", throwable.getMessage());
                        stateModel.setEmptyState(-1);
                        // Errors go to the view's loadFailure rather than getCodeFail, which is
                        // used only for SMS code requests.
                        mView.loadFailure(throwable);
                    }
                });
    }

    /**
     * 获取验证码
     */
    public void getChangeCode(String telNum, String input) {
        ImageCodeRequest request = new ImageCodeRequest();
        request.userPhone = telNum;
        // imageId is the id stored by getImageCode, so the captcha image must be fetched before
        // this call for the typed answer to match it.
        request.imageId = new SharePrefrence().getImageCodeHeader();
        request.imageCode = input;
        UserServiceCase serviceCase = new UserServiceCase();
        serviceCase.sendCode(request)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onStart() {
                        stateModel.setEmptyState(-2);
                    }

                    @Override
                    public void onSuccess(ActionResult codeData) {
                        stateModel.setEmptyState(-1);
                        // The no-argument getCodeSuccess is called; the CodeData overload is not
                        // used here.
                        mView.getCodeSuccess();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        stateModel.setEmptyState(-1);
                        mView.getCodeFail(throwable);
                    }
                });
    }

    /**
     * 绑定设备的Token 在登陆接口后运行
     */
    public void addUserDeviceBinding(boolean notificationEnable) {
        // Builds the binding body from the stored push token, the fixed platform "Android", the
        // phone model and system version, and the app version, which becomes an empty string when
        // it cannot be read.
        String deviceToken = new SharePrefrence().getDeviceToken();
        String platform = "Android";

        DeviceBindBody body = new DeviceBindBody();
        body.setDeviceToken(deviceToken);
        body.setDeviceType(platform);
        body.setPhoneType(DevicesUtils.getPhoneModel());
        // The notification setting is sent as one of two fixed text labels rather than a boolean.
        if (notificationEnable){
            body.setNoticeWhetherOpen("已打开");
        }else {
            body.setNoticeWhetherOpen("未打开");
        }
        String version = VirtualkeyboardHeight.getLocalVersionName(HfwApp.getAppContext());
        body.setAppVersion(version == null?"":version);
        body.setSystemVersion(DevicesUtils.getSystemVersion());

        MessageCase messageCase = new MessageCase();
        messageCase.addUserDeviceBinding(body)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult uSignResult) {
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    public void getImageCode(){
        UserServiceCase serviceCase = new UserServiceCase();
        serviceCase.getImageCodeBase64()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ImageCodeResponse>() {
                    @Override
                    public void onSuccess(ImageCodeResponse imageCodeResponse) {
                        // A null response or null data ends the call silently, leaving the
                        // previous image and id in place.
                        if (imageCodeResponse==null||imageCodeResponse.getData()==null)return;
                        String imageId = imageCodeResponse.getData().getImageId();
                        // An empty or null id keeps the previously stored one.
                        if (imageId!=null&&!imageId.isEmpty()) new SharePrefrence().setImgCodeHeader(imageId);
                        String base64 = imageCodeResponse.getData().getImageBase64();
                        // A data-URI prefix is stripped by keeping the part after the comma, e.g.
                        // "data:image/png;base64,AAAA" becomes "AAAA"; a plain base64 string is
                        // used as is.
                        Bitmap imgCodeImagebase64 = BitmapUtils.StringToBitmap(base64.contains(",") ? base64.split(",")[1] : base64);
                        mView.getImgCode(imgCodeImagebase64);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }


    public void wxLogin(String code){
        LoginAuthServiceCase serviceCase = new LoginAuthServiceCase();
        serviceCase.wxLogin(code)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // With null data nothing is saved or reported, and failures are ignored,
                        // so the view only hears about successful WeChat logins.
                        if(loginResult.getData() != null){
                            SharePrefrence sharePrefrence = new SharePrefrence();
                            sharePrefrence.setUserId(loginResult.getData().getUserId() +"");
                            mView.authLoginSuccess(loginResult,"wx");
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });

    }
}
