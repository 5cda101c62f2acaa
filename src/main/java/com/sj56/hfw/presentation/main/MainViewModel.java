/*
 * Starts the main screen's background requests, each a fresh service-case call bound to the
 * lifecycle transformer passed in at construction and reported to the attached MainConstract.View.
 * Failures go to loadFailure for the red dot and to getFailFunctionStatus for the city sync,
 * circle sync and version check. The unread count, device binding and version record drop them
 * silently. syncData also stores the circle role and user status in SharePrefrence, where
 * CircleHomeFragment reads them. The view must be attached before any call.
 */
package com.sj56.hfw.presentation.main;

import android.text.TextUtils;

import com.sj56.hfw.HfwApp;
import com.sj56.hfw.data.interactors.MessageCase;
import com.sj56.hfw.data.interactors.PositionServiceCase;
import com.sj56.hfw.data.interactors.ResumeServiceCase;
import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.interactors.circle.CircleCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.circle.result.SyncUserDataResult;
import com.sj56.hfw.data.models.home.mpass.upgrade.AppVersionResult;
import com.sj56.hfw.data.models.home.resume.result.DeliveryRedDotResult;
import com.sj56.hfw.data.models.message.DeviceBindBody;
import com.sj56.hfw.data.models.message.UnReadMsgNumResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.DevicesUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.VirtualkeyboardHeight;
import com.trello.rxlifecycle.LifecycleTransformer;

// 主页 view model
public class MainViewModel extends BaseViewModel<MainConstract.View> {

    public MainViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }

    //未读消息数
    public void getUnreadMsgCount() {
        // The view gets no callback on failure; on success it receives the raw number from
        // result.getData().
        new MessageCase().getMyUnreadMessageNumber().compose(bindToLifecycle()).subscribe(new BaseSubscriber<UnReadMsgNumResult>() {
            @Override
            public void onSuccess(UnReadMsgNumResult result) {
                mView.getMyUnreadMessage(result.getData());
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    //我的页面气泡数量
    public void getAppDeliveryRedDot() {
        new ResumeServiceCase().getAppDeliveryRedDot().compose(bindToLifecycle()).subscribe(new BaseSubscriber<DeliveryRedDotResult>() {
            @Override
            public void onSuccess(DeliveryRedDotResult result) {
                mView.getDeliveryRedDotSuccess(result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.loadFailure(throwable);
            }
        });
    }

    //同步用户的登录城市
    public void syncUserData(String city) {
        // A null or empty city uses the no-argument sync call instead of sending an empty string;
        // the success result is not used.
        PositionServiceCase positionServiceCase = new PositionServiceCase();
        (TextUtils.isEmpty(city) ? positionServiceCase.syncUserData() : positionServiceCase.syncUserData(city))
                .compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult result) {
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.getFailFunctionStatus(throwable);
            }
        });
    }

    //同步招聘圈用户数据
    public void syncData() {
        // Both values are overwritten on each successful sync; CircleHomeFragment treats
        // userStatus 1 as barred from posting and circleRole 1 as allowed to delete any post.
        new CircleCase().syncUserData().compose(bindToLifecycle()).subscribe(new BaseSubscriber<SyncUserDataResult>() {
            @Override
            public void onSuccess(SyncUserDataResult result) {
                // read by the circle screens: circle owner, blocked user
                new SharePrefrence().saveInt("circleRole", result.getData().getCircleRole());
                new SharePrefrence().saveInt("userStatus", result.getData().getUserStatus());
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.getFailFunctionStatus(throwable);
            }
        });
    }

    /**
     * 设备用户绑定
     */
    public void addUserDeviceBinding(boolean isEnable) {
        // The body describes this device: push token, type, model, whether notifications are
        // enabled (sent as the text 已打开 or 未打开), the current user id, app version and OS version.
        DeviceBindBody bindBody = new DeviceBindBody();
        bindBody.setDeviceToken(new SharePrefrence().getDeviceToken());
        bindBody.setDeviceType("Android");
        bindBody.setPhoneType(DevicesUtils.getPhoneModel());
        bindBody.setNoticeWhetherOpen(isEnable ? "已打开" : "未打开");
        // The user id is stored as a string and parsed here; a missing or non-numeric id throws
        // NumberFormatException before any request is made.
        bindBody.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
        String version = VirtualkeyboardHeight.getLocalVersionName(HfwApp.getAppContext());
        // A null version name is sent as an empty string.
        bindBody.setAppVersion(version == null ? "" : version);
        bindBody.setSystemVersion(DevicesUtils.getSystemVersion());
        new MessageCase().addUserDeviceBinding(bindBody).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult result) {
                mView.getCodeSuccess(result);
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    //App版本校验
    public void checkAppVersion() {
        new UserServiceCase().appVersion().compose(bindToLifecycle()).subscribe(new BaseSubscriber<AppVersionResult>() {
            @Override
            public void onSuccess(AppVersionResult result) {
                // Only the hfw_android field of the version data is passed on; missing data yields
                // null, which the view receives as is.
                mView.getAppVersionSuccess(result.getData() == null ? null : result.getData().getHfw_android());
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.getFailFunctionStatus(throwable);
            }
        });
    }

    //记录用户当前的App版本
    public void saveUserUpdateAppVersion(MainActivity activity) {
        // Neither outcome reaches the view, so this call changes nothing on screen.
        new UserServiceCase().saveUserUpdateAppVersion().compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult result) {
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }
}
