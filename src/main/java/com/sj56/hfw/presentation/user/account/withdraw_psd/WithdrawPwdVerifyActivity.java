/*
 * Checks the user's identity by face detection before the withdrawal password is changed. On start
 * it shows the loading hud and fetches real-name details, keeping the name, ID card and user ID
 * for the later face-detection call. Tapping the start button asks the server for the
 * password-change record and branches on its status. Each onResume also fetches the server time;
 * if the device clock is off by more than 300 seconds, a dialog blocks the screen until the user
 * opens date settings or the activity closes. Face detection can start only after the real-name
 * response has filled mUserName.
 */
package com.sj56.hfw.presentation.user.account.withdraw_psd;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.interactors.ContractServiceCase;
import com.sj56.hfw.data.interactors.HourlyWorkerServiceCase;
import com.sj56.hfw.data.interactors.WithdrawPwdServiceCase;
import com.sj56.hfw.data.models.home.circle.result.BasicIntResult;
import com.sj56.hfw.data.models.hourly.RealNameDetailResult;
import com.sj56.hfw.data.models.withdrawpwd.ModifyPwdRecordResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.databinding.ActivityWithdrawPwdVerifyBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.presentation.user.account.face.FaceIdVerifyUtils;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.widget.HfwDialog;

public class WithdrawPwdVerifyActivity extends BaseVMActivity<BaseViewModel, ActivityWithdrawPwdVerifyBinding> {
    /**
     * Filled only by getRealNameInfoSuccess, so it stays null until the real-name request succeeds
     * with data; the face-detection branches test it before starting.
     */
    private String mUserName;
    private String mIdCard;
    private Integer mUserId;
    private byte[] mHeadData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_pwd_verify;
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_toolbar)).setText("身份验证");
        findViewById(R.id.iv_back_toolbar).setOnClickListener(view -> finish());
        // The hud shown here is closed on both the success and failure paths of getRealDetailInfo,
        // so the request must follow this call.
        showLoadingDialog();
        getRealDetailInfo();
        // A tap only queries the record when Utils.isNotFastClick lets it through, which limits
        // repeated taps.
        mBinding.tvBeginFaceVerify.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                modifyPasswordRecord();
            }
        });

    }

    @Override
    protected void initEventHandler() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the return from the system date settings opened by
        // the skew dialog, so the clock check repeats after the user changes the time.
        getNowTimeForApp();
    }
    /**
     * 获取实名信息
     */
    public void getRealDetailInfo() {
        HourlyWorkerServiceCase workerServiceCase = new HourlyWorkerServiceCase();
        // On success the response goes to getRealNameInfoSuccess. A failure only closes the hud
        // and leaves the name, ID card and user ID null.
        workerServiceCase.getRealDetailDtoByUserId().compose(bindToLifecycle()).subscribe(new BaseSubscriber<RealNameDetailResult>() {
            @Override
            public void onSuccess(RealNameDetailResult realNameDetailResult) {
                getRealNameInfoSuccess(realNameDetailResult);
            }

            @Override
            public void onFailure(Throwable e) {
                if (hud != null) {
                    hud.dismiss();
                }
            }
        });

    }

    /**
     *查询修改提现密码记录
     */
    public void modifyPasswordRecord() {
        WithdrawPwdServiceCase case1 = new WithdrawPwdServiceCase();
        // A failed request is ignored, so the tap has no visible effect; on success the record's
        // data bean decides what happens next.
        case1.modifyPasswordRecord().compose(bindToLifecycle()).subscribe(new BaseSubscriber<ModifyPwdRecordResult>() {
            @Override
            public void onSuccess(ModifyPwdRecordResult result) {
                getModifyPwdRecordSuccess(result.getData());
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * Status 4 and 5 both request permissions[1] and then permissions[2] before starting face
     * detection; status 6 shows the server's message; other statuses and a null bean do nothing.
     * The two branches differ only in their handling of an empty name: under status 5 the user is
     * told to complete real-name verification first, while under status 4 nothing is shown.
     */
    private void getModifyPwdRecordSuccess(ModifyPwdRecordResult.ModifyPwdDataBean modifyPwdDataBean) {
        if (modifyPwdDataBean != null) {
            if(modifyPwdDataBean.getStatus() == 4){
                // The second permission is requested only after the first is granted. If the first
                // is refused, the chain stops without feedback.
                checkPermissions(permissions[1],granted -> {
                    if(granted){
                        checkPermissions(permissions[2],granted1 -> {
                            if (granted1){
                                if(!TextUtils.isEmpty(mUserName)){
                                    FaceIdVerifyUtils faceIdVerifyUtils = new FaceIdVerifyUtils();
                                    // Starts face detection with the fields stored from the
                                    // real-name response, passing this activity and the fixed
                                    // argument 3.
                                    faceIdVerifyUtils.initFaceDetect(WithdrawPwdVerifyActivity.this,3,
                                            mUserName, mIdCard,mUserId,mHeadData);
                                }
                            }else{
                                // Shown when the second permission is refused. Both dialog buttons
                                // only dismiss it, and the user stays on this screen.
                                DialogUtils.showDialog(WithdrawPwdVerifyActivity.this, R.layout.dialog_no_camera_tips, v -> {
                                    v.findViewById(R.id.tv_cancel)
                                            .setOnClickListener(v1 -> DialogUtils.dismissDialog());
                                    v.findViewById(R.id.tv_ensure)
                                            .setOnClickListener(v2 -> DialogUtils.dismissDialog());
                                });
                            }
                        });
                    }
                });
            }else if(modifyPwdDataBean.getStatus() == 5){
                checkPermissions(permissions[1],granted -> {
                    if(granted){
                        checkPermissions(permissions[2],granted1 -> {
                            if (granted1){
                                if(!TextUtils.isEmpty(mUserName)){
                                    FaceIdVerifyUtils faceIdVerifyUtils = new FaceIdVerifyUtils();
                                    faceIdVerifyUtils.initFaceDetect(WithdrawPwdVerifyActivity.this,3,
                                            mUserName, mIdCard,mUserId,mHeadData);
                                }else{
                                    ToastUtil.toasts(getString(R.string.real_name_first));
                                }
                            }else{
                                DialogUtils.showDialog(WithdrawPwdVerifyActivity.this, R.layout.dialog_no_camera_tips, v -> {
                                    v.findViewById(R.id.tv_cancel)
                                            .setOnClickListener(v1 -> DialogUtils.dismissDialog());
                                    v.findViewById(R.id.tv_ensure)
                                            .setOnClickListener(v2 -> DialogUtils.dismissDialog());
                                });
                            }
                        });
                    }
                });
            }else if(modifyPwdDataBean.getStatus() == 6){
                // The toast is skipped when the server sends status 6 with an empty or null
                // message.
                if(!TextUtils.isEmpty(modifyPwdDataBean.getMessage())){
                    ToastUtil.toasts(modifyPwdDataBean.getMessage());
                }
            }
        }
    }

    /**
     * Fields are copied only when both the result and its data are present. The hud is closed in
     * every case, so a response without data still ends the loading state.
     */
    private void getRealNameInfoSuccess(RealNameDetailResult realNameDetailResult) {
        if (realNameDetailResult != null) {
            if(realNameDetailResult.getData() != null){
                mUserName = realNameDetailResult.getData().getUserName();
                mIdCard = realNameDetailResult.getData().getIdCard();
                mUserId = realNameDetailResult.getData().getUserId();
            }
        }
        if (hud != null) {
            hud.dismiss();
        }
    }

    public void getNowTimeForApp() {
        ContractServiceCase case1 = new ContractServiceCase();
        // The server time arrives as an int in getData() and is compared in seconds; a null result
        // or a failure skips the check.
        case1.getNowTimeForApp().compose(bindToLifecycle()).subscribe(new BaseSubscriber<BasicIntResult>() {
            @Override
            public void onSuccess(BasicIntResult basicStringResult) {
                if (basicStringResult != null) {
                    getCurrentTimeSuccess(basicStringResult.getData());
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });

    }

    /**
     * Compares the device time in seconds with the server time. For example, local 1000 and server
     * 1400 give a difference of 400, which is over 300, so the dialog is shown; local 1000 and
     * server 1200 give 200, so the dialog is dismissed without ever being shown.
     */
    public void getCurrentTimeSuccess(int time){
        long realTime = System.currentTimeMillis()/1000;
        HfwDialog hfwDialog;
        hfwDialog = new HfwDialog(this);
        hfwDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled by touch or by the back key on its own, so the user must
        // choose a button; back is handled by the key listener below.
        hfwDialog.setCancelable(false);
        // 本机时间与服务器时间相差超过5分钟时提示去设置
        if(Math.abs(realTime - time) > 300){
            hfwDialog.setMessage(getString(R.string.check_your_system_time_error));
            hfwDialog.setCancelText(getString(R.string.cancel));
            hfwDialog.setConfirmText(getString(R.string.now_goto));
            hfwDialog.setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                @Override
                public void onCancel() {
                    hfwDialog.dismiss();
                    finish();
                }

                @Override
                public void onConfirm() {
                    Intent intent = new Intent();
                    // This action opens the system date settings. The activity stays open, and
                    // onResume runs the check again when the user returns.
                    intent.setAction("android.settings.DATE_SETTINGS");
                    startActivity(intent);
                    hfwDialog.dismiss();
                }
            });
            hfwDialog.show();
            // Only the first back-key event, not a repeat, dismisses the dialog and finishes the
            // activity. Returning false leaves the event unmarked as handled.
            hfwDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                   hfwDialog.dismiss();
                   finish();
                }
                return false;
            });
        }else{
            hfwDialog.dismiss();
        }
    }
}
