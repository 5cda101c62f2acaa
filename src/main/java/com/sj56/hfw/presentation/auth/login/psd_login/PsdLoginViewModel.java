/*
 * Logs the user in and then registers the device. login encrypts the password with a fixed RSA
 * public key and sends it with the phone number. On success it stores the returned user id, tells
 * the view, then builds the device binding from that id, the notification flag and device details.
 * Each request is tied to the lifecycle passed to the constructor. syncUserData and the binding
 * call ignore their results.
 */
package com.sj56.hfw.presentation.auth.login.psd_login;

import android.util.Log;

import com.sj56.hfw.HfwApp;
import com.sj56.hfw.data.interactors.MessageCase;
import com.sj56.hfw.data.interactors.PositionServiceCase;
import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.auth.LoginResult;
import com.sj56.hfw.data.models.message.DeviceBindBody;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.DevicesUtils;
import com.sj56.hfw.utils.RSAUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.VirtualkeyboardHeight;
import com.trello.rxlifecycle.LifecycleTransformer;

public class PsdLoginViewModel extends BaseViewModel<PsdLoginContract.View> {

    private final static String TAG = "PsdLoginViewModel";
    /**
     * Holds the encrypted password from the latest login call, not the typed text.
     */
    private String psd;

    public PsdLoginViewModel(LifecycleTransformer bindLifecycle) {
        super(bindLifecycle);
    }

    public void syncUserData() {
        PositionServiceCase positionServiceCase = new PositionServiceCase();
        positionServiceCase.syncUserData()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult actionResult) {

                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    public void login(String tel, String pwd, boolean isEnable) {
        String publickey="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCPVwjLt+RXmEm1yBP8hOhkNrmpiByA/OPt3qbsITnFoWvzPIfjOgdB"
                + "YZvOSrU6ky0jbt02dvS6nWQFHShKZa50WYSRLjtj6pUO6r/N/EhfQNFZdTj4ZMvq1gWbG49zikkSSCrrxU79gxv8"
                + "b8NsQK/mfp8QXiU4bdGZxiBD1fTslQIDAQAB";
        try {
            // Encrypts the typed password with the public key above; the result, not the plain
            // text, goes to the server.
            psd = RSAUtil.getPwd(pwd, publickey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        new UserServiceCase().login2(tel, psd)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<LoginResult>() {
                    @Override
                    public void onStart() {
                        // The state becomes -2 when the request starts and -1 on both success and
                        // failure, so it returns to -1 however the call ends.
                        stateModel.setEmptyState(-2);
                    }

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        stateModel.setEmptyState(-1);
                        if (loginResult.getData() != null) {
                            // The id is saved before the binding runs because addUserDeviceBinding
                            // reads it back from preferences. When data is null, nothing is saved
                            // here, so the binding uses whatever id was stored before.
                            new SharePrefrence().setUserId(loginResult.getData().getUserId() + "");
                        }
                        mView.successLogin();
                        // The binding starts only after the view has been told of the successful
                        // login.
                        addUserDeviceBinding(isEnable);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, e.getMessage());
                        stateModel.setEmptyState(-1);
                        mView.loadFailure(e);
                    }
                });
    }

    public void addUserDeviceBinding(boolean isEnable) {
        // 设备用户绑定
        DeviceBindBody bindBody = new DeviceBindBody();
        bindBody.setDeviceToken(new SharePrefrence().getDeviceToken());
        bindBody.setDeviceType("Android");
        bindBody.setPhoneType(DevicesUtils.getPhoneModel());

        //通知是否开启
        if (isEnable) {
            // One of two fixed strings is sent, chosen by whether notifications were enabled when
            // the login was tapped.
            bindBody.setNoticeWhetherOpen("已打开");
        } else {
            bindBody.setNoticeWhetherOpen("未打开");
        }

        // The id is kept as a string in preferences and converted back to an int for the body.
        bindBody.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));

        String version = VirtualkeyboardHeight.getLocalVersionName(HfwApp.getAppContext());
        // A missing version name is sent as an empty string instead of null.
        if (version == null) {
            version = "";
        }
        bindBody.setAppVersion(version);
        bindBody.setSystemVersion(DevicesUtils.getSystemVersion());

        new MessageCase().addUserDeviceBinding(bindBody)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult actionResul) {

                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

}
