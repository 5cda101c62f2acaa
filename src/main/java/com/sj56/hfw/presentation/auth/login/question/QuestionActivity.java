/*
 * Runs the "having problems" help screen. The back arrow closes it, and the forgot row opens the
 * phone-check screen. The call row parses the current time into a number. From 900 to 2100
 * inclusive it offers the phone-call dialog. Outside that window it shows a working-hours notice.
 * Confirming the call dialog requires a SIM card and the call permission before an ACTION_CALL
 * intent starts.
 */
package com.sj56.hfw.presentation.auth.login.question;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.sj56.hfw.R;
import com.sj56.hfw.databinding.ActivityQuestionBinding;
import com.sj56.hfw.presentation.auth.login.check_telephone.CheckTelephoneActivity;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.DateUtils;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.widget.HfwDialog;
import com.sj56.hfw.widget.TelephoneDialog;

public class QuestionActivity extends BaseVMActivity<BaseViewModel, ActivityQuestionBinding> {

    /**
     * Holds the working-hours dialog so its button callbacks can dismiss it.
     */
    private HfwDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected void initView() {
        mBinding.leftImgIv.setOnClickListener(view -> finish());
        mBinding.titleTv.setText("遇到问题");

        mBinding.llForgot.setOnClickListener(view -> {
            Intent intent = new Intent(this, CheckTelephoneActivity.class);
            startActivity(intent);
        });

        mBinding.llCall.setOnClickListener(view -> {
            String str = DateUtils.getNowTime();
            // The time string is parsed as an integer and compared with both bounds; for example
            // 1430 falls in the window and opens the call dialog, while 2130 shows the notice.
            // Only the in-hours branch is guarded against fast repeat taps.
            if (Integer.parseInt(str) >= 900 && Integer.parseInt(str) <= 2100) {
                if (Utils.isNotFastClick()) {
                    showDialog("400 000 0000");
                }
            } else {
                showDialog("工作时间\n" + "工作时间为”09：00-21：00”", getString(R.string.cancel), getString(R.string.confirm));
            }
        });

    }

    /**
     * Both buttons only dismiss the dialog, so the notice is purely informational.
     */
    public void showDialog(String message, String confirm, String cancel) {
        dialog = new HfwDialog(this);
        dialog.setMessage(message).setCancelText(cancel).setConfirmText(confirm)
                .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Overload with one argument: the message is both the text shown and the number dialled.
     */
    public void showDialog(String message) {
        TelephoneDialog dialog = new TelephoneDialog(this);
        dialog.setMessage(message).setOnConfirmClickListener(new TelephoneDialog.OnConfirmClick() {
            @Override
            public void onConfirm() {
                // A missing SIM is reported with a toast before any permission is requested.
                if (QuestionActivity.hasSimCard(QuestionActivity.this)) {//判断是否有SIM卡
                    checkPermissions(permissions[3], aBoolean ->
                    {
                        if (aBoolean) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // Only leading and trailing whitespace is trimmed before the text
                            // becomes the tel: URI.
                            Uri data = Uri.parse("tel:" + message.trim());
                            intent.setData(data);
                            // ACTION_CALL needs CALL_PHONE granted; if it is not, the method
                            // returns with the dialog still open.
                            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            startActivity(intent);
                            // The dialog closes only after the call intent has started.
                            dialog.dismiss();
                        } else {
                            ToastUtil.toasts(getString(R.string.no_phone_permission));
                        }
                    });
                } else {
                    ToastUtil.toasts(getString(R.string.no_sim_card));
                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean pulltorefresh) {

    }

    /**
     * 判断手机是否有SIM卡。
     *
     * @return 有SIM卡返回true，没有返回false
     */
    public static boolean hasSimCard(Context context) {
        // Only SIM_STATE_ABSENT and SIM_STATE_UNKNOWN count as no SIM; every other state, such as
        // a locked SIM, returns true, and so does a null TelephonyManager.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
        boolean result = true;
        if (telephonyManager != null) {
            int simState = telephonyManager.getSimState();
            switch (simState) {
                case TelephonyManager.SIM_STATE_ABSENT:
                case TelephonyManager.SIM_STATE_UNKNOWN:
                    result = false;
                    break;
            }
        } else {
            result = true;
        }
        Log.d("try", result ? "有SIM卡" : "无SIM卡");
        return result;
    }
}
