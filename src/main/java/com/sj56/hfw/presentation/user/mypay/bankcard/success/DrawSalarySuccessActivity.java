/*
 * Shows the result of the latest salary withdrawal. On start it shows a loading dialog and asks
 * the view model for the pay result. It then fills one of three layouts: success, failure or still
 * in progress. Tapping back or the success image rebuilds the wallet home screen and closes this
 * one.
 */
package com.sj56.hfw.presentation.user.mypay.bankcard.success;

import android.text.TextUtils;
import android.view.View;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.bankcard.request.GetPayResultBody;
import com.sj56.hfw.data.models.bankcard.result.GetPayResultResponse;
import com.sj56.hfw.databinding.ActivityDrawSalarySuccessBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.wallet.home.WalletHomeNewActivity;
import com.sj56.hfw.utils.ActivityController;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DrawSalarySuccessActivity extends BaseVMActivity<DrawSalarySuccessViewModel,ActivityDrawSalarySuccessBinding> implements DrawSalarySuccessContract.View{
    @Override
    protected int getLayoutId() {
        // Runs before the layout id is returned, so the transparent title setting is in place when
        // the base class inflates the layout.
        setTitleTransparent("2");
        return R.layout.activity_draw_salary_success;
    }

    @Override
    protected void initView() {
        // The view model must be attached before getData, because its callbacks go to
        // getPayResultSuccess and loadFailure through the attached view.
        mViewModel = new DrawSalarySuccessViewModel(bindToLifecycle());
        mViewModel.attach(this);
        initClick();
        // The loading dialog stays open until a callback dismisses it. A null payload in
        // getPayResultSuccess re-requests without dismissing it.
        showLoadingDialog();
        getData();
    }

    private void getData() {
        GetPayResultBody resultBody = new GetPayResultBody();
        List<String> businessMarkList = new ArrayList<>();
        businessMarkList.add("发薪");
        resultBody.setBusinessMarkList(businessMarkList);
        resultBody.setProjectMark("CRM");
        // A stored user id that is not numeric makes parseInt throw. With no stored id, a null
        // user id is sent.
        resultBody.setUserId(new SharePrefrence().getUserId() != null ? Integer.parseInt(new SharePrefrence().getUserId()) : null);
        mViewModel.getPayResult(resultBody);
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isRefresh) {
    }

    private void initClick() {
        mBinding.leftImgIv.setOnClickListener(v -> {
            // Any existing wallet home instance is finished first, so after gotoActivity only the
            // new one is left in the stack.
            ActivityController.getInstance().finishActivity(WalletHomeNewActivity.class);
            gotoActivity(WalletHomeNewActivity.class);
            finish();
        });

        mBinding.ivDrawSuccess.setOnClickListener(v -> {
            ActivityController.getInstance().finishActivity(WalletHomeNewActivity.class);
            gotoActivity(WalletHomeNewActivity.class);
            finish();
        });
    }
    @Override
    public void loadFailure(Throwable e) {
        if (hud != null){
            hud.dismiss();
        }
        ToastUtil.toasts(e.getMessage());
    }

    @Override
    public void getPayResultSuccess(GetPayResultResponse.PayResultBean data) {
        if (data != null){
            if (hud != null){
                hud.dismiss();
            }
            // Success is checked first. A status containing both the success text and 失败 is
            // therefore shown as a success.
            if (data.getStatus().contains(getString(R.string.success))) {
                mBinding.tvPayStatus.setText(getString(R.string.withdraw_success));
                mBinding.ivPayStatus.setImageResource(R.drawable.ic_check_environment_success);
                mBinding.llWithdrawInfoItem.setVisibility(View.VISIBLE);
                mBinding.llFailDescItem.setVisibility(View.GONE);
                mBinding.tvWithdrawMoney.setText(data.getPayAmount());
                mBinding.tvApplyTime.setText(data.getStartTime());
                mBinding.tvSuccessTime.setText(data.getSuccessTime());
            } else if (data.getStatus().contains("失败")){
                mBinding.tvPayStatus.setText("提现失败");
                mBinding.ivPayStatus.setImageResource(R.drawable.ic_check_environment_fail);
                mBinding.llWithdrawInfoItem.setVisibility(View.VISIBLE);
                mBinding.llFailDescItem.setVisibility(View.VISIBLE);
                // Only the failure branch hides the success-time row; the success branch leaves
                // its visibility unchanged.
                mBinding.rlSuccessTime.setVisibility(View.GONE);
                mBinding.tvWithdrawMoney.setText(data.getPayAmount());
                mBinding.tvApplyTime.setText(data.getStartTime());
                // The server remark is preferred. The fixed message is shown only when the remark
                // is null or empty.
                if (!TextUtils.isEmpty(data.getRemark())){
                    mBinding.tvDesc.setText(data.getRemark());
                }else {
                    mBinding.tvDesc.setText("提现失败，请联系客服咨询失败原因。\n提现的金额已退回至您的账户中。给您带来的困扰，\n敬请谅解！");
                }
            } else {
                mBinding.ivPayStatus.setImageResource(R.drawable.ic_waiting_blue);
                mBinding.llWithdrawInfoItem.setVisibility(View.GONE);
                mBinding.llFailDescItem.setVisibility(View.GONE);
                mBinding.tvPayStatus.setText("提现中");
            }
        }
        else {
            getData();
        }
    }
}
