/*
 * Looks up one withdrawal by the "payNumber" extra and shows it as succeeded, failed or still in
 * progress. initView shows a loading dialog and calls DrawPaySuccessViewModel.payDetail. The view
 * model answers through getPayResultSuccess or loadFailure, and both close the dialog. The back
 * icon and the success image both return to the wallet home screen and finish this one.
 * MPaasSwitchActionUtils.newSalaryWithdraw chooses between the new and the old wallet home.
 */
package com.sj56.hfw.presentation.user.mypay;

import android.text.TextUtils;
import android.view.View;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.mpass.MPaasSwitchActionUtils;
import com.sj56.hfw.data.models.hourly.wallet.WithdrawStatusResult;
import com.sj56.hfw.databinding.ActivityDrawpaySuccessNewBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.wallet.home.WalletHomeActivity;
import com.sj56.hfw.presentation.wallet.home.WalletHomeNewActivity;
import com.sj56.hfw.utils.ActivityController;
import com.sj56.hfw.utils.ToastUtil;

public class DrawPaySuccessNewActivity extends BaseVMActivity<DrawPaySuccessViewModel, ActivityDrawpaySuccessNewBinding>
        implements DrawPaySuccessContract.View {

    /**
     * Holds the withdrawal id. It is kept in a field so that getPayResultSuccess can request the
     * same record again.
     */
    private String payNumber;

    @Override
    protected int getLayoutId() {
        setTitleTransparent("2");
        return R.layout.activity_drawpay_success_new;
    }

    @Override
    protected void initView() {
        mViewModel = new DrawPaySuccessViewModel(bindToLifecycle());
        mViewModel.attach(this);
        mBinding.setVm(mViewModel);

        payNumber = getIntent().getStringExtra("payNumber");

        initClick();
        // The dialog must be shown before the request, because both callbacks dismiss hud whenever
        // it is non-null.
        showLoadingDialog();
        mViewModel.payDetail(payNumber);
    }

    private void initClick() {
        mBinding.leftImgIv.setOnClickListener(v -> {
            // Closes any open instance of the chosen wallet home through ActivityController before
            // starting a new one, then finishes this screen. The same rule applies to both
            // buttons.
            if (MPaasSwitchActionUtils.newSalaryWithdraw(this)) {
                ActivityController.getInstance().finishActivity(WalletHomeNewActivity.class);
                gotoActivity(WalletHomeNewActivity.class);
            } else {
                ActivityController.getInstance().finishActivity(WalletHomeActivity.class);
                gotoActivity(WalletHomeActivity.class);
            }
            finish();
        });
        mBinding.ivDrawSuccess.setOnClickListener(v -> {
            if (MPaasSwitchActionUtils.newSalaryWithdraw(this)) {
                ActivityController.getInstance().finishActivity(WalletHomeNewActivity.class);
                gotoActivity(WalletHomeNewActivity.class);
            } else {
                ActivityController.getInstance().finishActivity(WalletHomeActivity.class);
                gotoActivity(WalletHomeActivity.class);
            }
            finish();
        });
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isFirstLoad) {

    }

    @Override
    public void loadFailure(Throwable e) {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(e.getMessage());
    }

    @Override
    public void getPayResultSuccess(WithdrawStatusResult.WithdrawStatusBean data) {
        // With null data the dialog stays up and payDetail runs again with the same payNumber.
        // There is no delay or retry limit, so this repeats until data arrives or a failure is
        // reported.
        if (data != null) {
            if (hud != null) {
                hud.dismiss();
            }
            // The state comes from substring checks on withdrawResult, in this order: the success
            // string resource, then "失败", then anything else counts as in progress. A text that
            // contains both words is shown as success.
            if (data.getWithdrawResult().contains(getString(R.string.success))) {
                // 提现成功
                mBinding.tvPayStatus.setText(getString(R.string.withdraw_success));
                mBinding.ivPayStatus.setImageResource(R.drawable.ic_check_environment_success);
                mBinding.llWithdrawInfoItem.setVisibility(View.VISIBLE);
                mBinding.llFailDescItem.setVisibility(View.GONE);
                // Success fills the amount, the apply time and the completion time from the
                // returned bean.
                mBinding.tvWithdrawMoney.setText(data.getWithdrawAmountStr());
                mBinding.tvApplyTime.setText(data.getApplyTime());
                mBinding.tvSuccessTime.setText(data.getWithdrawTime());
            } else if (data.getWithdrawResult().contains("失败")) {
                // 提现失败
                mBinding.tvPayStatus.setText("提现失败");
                mBinding.ivPayStatus.setImageResource(R.drawable.ic_check_environment_fail);
                mBinding.llWithdrawInfoItem.setVisibility(View.VISIBLE);
                mBinding.llFailDescItem.setVisibility(View.VISIBLE);
                // Failure keeps the amount and the apply time but hides the completion-time row,
                // and it shows the failure description block.
                mBinding.rlSuccessTime.setVisibility(View.GONE);
                mBinding.tvWithdrawMoney.setText(data.getWithdrawAmountStr());
                mBinding.tvApplyTime.setText(data.getApplyTime());
                // The server's message is used when it is present. Otherwise a fixed notice says
                // the amount has been returned to the account.
                if (!TextUtils.isEmpty(data.getMessage())) {
                    mBinding.tvDesc.setText(data.getMessage());
                } else {
                    mBinding.tvDesc.setText("提现失败，请联系客服咨询失败原因。\n提现的金额已退回至您的账户中。给您带来的困扰，\n敬请谅解！");
                }
            } else {
                // 提现中
                mBinding.ivPayStatus.setImageResource(R.drawable.ic_waiting_blue);
                // In progress, both the info block and the failure block are hidden, so no amount
                // or times are shown.
                mBinding.llWithdrawInfoItem.setVisibility(View.GONE);
                mBinding.llFailDescItem.setVisibility(View.GONE);
                mBinding.tvPayStatus.setText("提现中");
            }
        } else {
            mViewModel.payDetail(payNumber);
        }
    }
}
