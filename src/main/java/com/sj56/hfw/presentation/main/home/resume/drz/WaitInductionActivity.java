/*
 * Shows one resume delivery's offer and lets the user accept or reject it. initView reads the
 * delivery id from the launching intent, shows a loading dialog and asks WaitInductionViewModel
 * for the details. The ViewModel then calls getAppDeliveryInfoSuccess, which fills in the letter,
 * contact and buttons, or loadFailure, which only hides the dialog. Accept and reject both send an
 * UpdateDeliveryStatusRequest with the same deliveryResumeId and differ only in opt; on success
 * the activity posts a refresh event and closes. The phone icon opens a confirm dialog that dials
 * the contact when there is a SIM and the call permission is granted.
 */
package com.sj56.hfw.presentation.main.home.resume.drz;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.resume.bean.DeliveryOfferBean;
import com.sj56.hfw.data.models.home.resume.request.UpdateDeliveryStatusRequest;
import com.sj56.hfw.data.models.home.resume.result.DeliveryDetailResult;
import com.sj56.hfw.databinding.ActivityWaitInductionBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.widget.HfwDialog;
import com.sj56.hfw.widget.TelephoneDialog;

//等待入职
public class WaitInductionActivity extends BaseVMActivity<WaitInductionViewModel, ActivityWaitInductionBinding> implements WaitInductionContract.View {
    private static final String TAG = "WaitInductionActivity";

    /**
     * Set once in initView from the intent extra "id" and shared by the accept and reject
     * requests. After initView it is never null, since getIntExtra falls back to 0 when the extra
     * is absent.
     */
    private Integer deliveryResumeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_induction;
    }

    @Override
    protected void initView() {
        // The ViewModel must be created and attached before initClick and the request below,
        // because the click lambdas and the result callbacks both go through mViewModel and its
        // attached view.
        mViewModel = new WaitInductionViewModel(bindToLifecycle());
        mViewModel.attach(this);

        initClick();
        // Whichever callback arrives, getAppDeliveryInfoSuccess or loadFailure, dismisses the
        // loading dialog shown here.
        showLoadingDialog();

        deliveryResumeId = getIntent().getIntExtra("id", 0);
        mViewModel.getAppDeliveryInfo(deliveryResumeId);
    }

    private void initClick() {
        mBinding.ivBack.setOnClickListener(view -> finish());

        // Reject asks for confirmation first, while accept below sends its request at once. Both
        // act only when Utils.isNotFastClick() returns true.
        mBinding.tvReject.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                showRejectDialog();
            }
        });

        mBinding.tvAccept.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                UpdateDeliveryStatusRequest request = new UpdateDeliveryStatusRequest();
                request.setDeliveryResumeId(deliveryResumeId);
                // Accept sends opt 4, and showRejectDialog sends the same request with opt 3.
                request.setOpt(4);
                mViewModel.updateAppDeliveryStatus(request);
            }
        });
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    public void loadFailure(Throwable e) {
        // Failures from both the info load and the status update land here. Only the loading
        // dialog is hidden, and the views stay as they were.
        if (hud != null) {
            hud.dismiss();
        }
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    public void getAppDeliveryInfoSuccess(DeliveryDetailResult result) {
        if (hud != null) {
            hud.dismiss();
        }
        // Each field is set only when present, so a missing value leaves the layout's default in
        // place.
        DeliveryDetailResult.DeliveryDetailBean data = result.getData();
        if (data != null) {
            if (data.getCompanyName() != null) {
                mBinding.tvCompanyName.setText(data.getCompanyName());
            }

            if (data.getCompanyLogo() != null) {
                Glide.with(this)
                        .load(data.getCompanyLogo())
                        .into(mBinding.ivCompanyLogo);
            }

            // The greeting, letter, material, buttons, contact and phone listener are filled only
            // when an offer exists; without one, only the company name and logo appear.
            if (result.getData() != null && result.getData().getDeliveryOffer() != null) {
                DeliveryOfferBean deliveryOffer = result.getData().getDeliveryOffer();

                //非常高兴的通知您，经我方面试与讨论，一致认为您最佳人选，希望您与20**年**月**日来我公司报到，期待您的加入！
                String str = "<font color='#666666'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;非常高兴的通知您，经我方面试与讨论，一致认为您最佳人选，希望您与</font>" +
                        "<font color='#333333'>" + deliveryOffer.getReportTime() + "</font>" +
                        "<font color='#666666'>来我公司报到，期待您的加入！</font>";

                // On API 24 and above, FROM_HTML_MODE_LEGACY gives the same result as the
                // one-argument fromHtml used below, which those versions deprecate.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {       // 版本判断
                    mBinding.tvContent.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    mBinding.tvContent.setText(Html.fromHtml(str));
                }

                //尊敬的XX先生/小姐
                if ("1".equals(result.getData().getSex())) {
                    // Sex "1" gives 先生; any other value, null included, takes the 小姐 branch below.
                    mBinding.tvName.setText("尊敬的" + result.getData().getUserName() + "先生：");
                } else {
                    mBinding.tvName.setText("尊敬的" + result.getData().getUserName() + "小姐：");
                }


                if (deliveryOffer.getMaterial() != null) { //携带材料
                    mBinding.tvMaterial.setText(deliveryOffer.getMaterial());
                }

                // Once the offer is answered, both buttons are hidden and tvAlready shows the
                // outcome; any other status shows both buttons.
                if (deliveryOffer.getStatus() == 1) { //1-已拒绝 2-已接受
                    mBinding.tvAlready.setVisibility(View.VISIBLE);
                    mBinding.tvAccept.setVisibility(View.GONE);
                    mBinding.tvReject.setVisibility(View.GONE);
                    mBinding.tvAlready.setText("已拒绝");
                } else if (deliveryOffer.getStatus() == 2) {
                    mBinding.tvAlready.setVisibility(View.VISIBLE);
                    mBinding.tvAccept.setVisibility(View.GONE);
                    mBinding.tvReject.setVisibility(View.GONE);
                    mBinding.tvAlready.setText("已接受");
                } else {
                    mBinding.tvAlready.setVisibility(View.GONE);
                    mBinding.tvAccept.setVisibility(View.VISIBLE);
                    mBinding.tvReject.setVisibility(View.VISIBLE);
                }
                mBinding.tvContact.setText("联系人:   " + deliveryOffer.getContactName()); //联系人


                // The listener captures this offer and checks the phone again at tap time, so with
                // a null phone the icon does nothing.
                mBinding.ivTel.setOnClickListener(view -> {  //拨打电话
                    if (deliveryOffer.getContactPhone() != null) {
                        showDialog(deliveryOffer.getContactPhone());
                    }
                });
            }
        }
    }

    @Override
    public void updateStatusSuccess() {
        if (hud != null) {
            hud.dismiss();
        }
        // Posts the key "refresh_delivery_record" with 1 through EventBusUtil before closing, so
        // subscribers to that key can react to the change.
        EventBusUtil.post("refresh_delivery_record", 1);
        finish();
    }

    /**
     * 拨打电话
     */
    public void showDialog(String message) {
        TelephoneDialog telephoneDialog = new TelephoneDialog(WaitInductionActivity.this);
        telephoneDialog.setMessage(message).setOnConfirmClickListener(new TelephoneDialog.OnConfirmClick() {
            @Override
            public void onConfirm() {
                // 读取Sim卡
                if (hasSimCard(WaitInductionActivity.this)) {
                    // The call starts only with a usable SIM and the permission at index 3 of
                    // BaseVMActivity.permissions. Otherwise a toast explains why and the dialog
                    // stays open.
                    checkPermissions(BaseVMActivity.permissions[3], isTrue -> {
                        if (isTrue) {
                            Intent intent = new Intent("android.intent.action.CALL");
                            // trim drops surrounding spaces so the tel: URI holds just the number.
                            intent.setData(Uri.parse("tel:" + message.trim()));
                            startActivity(intent);
                            telephoneDialog.dismiss();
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
                telephoneDialog.dismiss();
            }
        }).show();
    }

    /**
     * 检查SIM卡是否可用
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Defaults to true, so a SIM is reported when the TelephonyManager is missing or the state
        // is anything but ABSENT or UNKNOWN, for example READY.
        boolean hasSimCard = true;
        if (telephonyManager != null) {
            int simState = telephonyManager.getSimState();
            switch (simState) {
                case TelephonyManager.SIM_STATE_ABSENT:
                case TelephonyManager.SIM_STATE_UNKNOWN:
                    hasSimCard = false;
                    break;
            }
        }
        Log.d(TAG, hasSimCard ? "有SIM卡" : "无SIM卡");
        return hasSimCard;
    }

    //拒绝报到
    public void showRejectDialog() {

        HfwDialog dialog = new HfwDialog(WaitInductionActivity.this);
        // Touching outside doesn't close the dialog, so the choice goes through its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("确认/拒绝报到？")
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.ensure))
                .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        //拒绝
                        UpdateDeliveryStatusRequest request = new UpdateDeliveryStatusRequest();
                        request.setDeliveryResumeId(deliveryResumeId);
                        // opt 3 pairs with the accept button's opt 4. The dialog closes at once,
                        // before the request returns.
                        request.setOpt(3);
                        mViewModel.updateAppDeliveryStatus(request);
                        dialog.dismiss();
                    }
                })
                .show();


    }
}
