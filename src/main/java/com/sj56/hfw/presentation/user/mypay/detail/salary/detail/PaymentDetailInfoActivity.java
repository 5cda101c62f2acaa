/*
 * Shows the detail of one pay bill. initView reads the bill id from the launching intent, opens
 * the loading dialog and builds a request, and the view model sends it. The view model then calls
 * back either getBillDetailInfoSuccess or loadFailure, and each of these closes the dialog. The
 * success path fills the screen from the returned bean and switches row visibility and labels by
 * its type. initView must create and attach the view model before getData runs.
 */
package com.sj56.hfw.presentation.user.mypay.detail.salary.detail;

import android.view.View;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.bankcard.request.UserBillDetailRequest;
import com.sj56.hfw.data.models.bankcard.result.UserBillDetailResult;
import com.sj56.hfw.databinding.ActivityPaymentDetailInfoBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PaymentDetailInfoActivity  extends BaseVMActivity<PaymentDetailInfoViewModel,ActivityPaymentDetailInfoBinding>
        implements PaymentDetailInfoContract.View {

    /**
     * Bill id from the "bill_id" intent extra; when the caller leaves it out, getStringExtra gives
     * null and the request is sent with a null id.
     */
    private  String billId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_detail_info;
    }

    @Override
    protected void initView() {
        // The view model is created and attached before getData, because its result callbacks go
        // to the attached view.
        mViewModel = new PaymentDetailInfoViewModel(this.bindToLifecycle());
        mViewModel.attach(this);
        findViewById(R.id.iv_back_toolbar).setOnClickListener((view)->{
            finish();
        });
        TextView tv_title_toolbar = (TextView) findViewById(R.id.tv_title_toolbar);
        tv_title_toolbar.setText("账单详情");
        billId = getIntent().getStringExtra("bill_id");
        // The dialog opened here is closed by getBillDetailInfoSuccess or by loadFailure, each
        // time only if hud is set.
        showLoadingDialog();
        getData();

    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    /**
     * Builds the detail request from the bill id, a business-mark list holding only the payroll
     * mark "发薪", the "CRM" project mark and the stored user id.
     */
    private void getData(){
        UserBillDetailRequest request = new UserBillDetailRequest();
        request.setBillId(billId);
        List<String> list = new ArrayList<>();
        list.add("发薪");
        request.setBusinessMarkList(list);
        request.setProjectMark("CRM");
        // The user id is stored as a string and parsed to an Integer here; when none is stored,
        // the field is left null instead of parsed.
        request.setUserId(new SharePrefrence().getUserId()!=null?Integer.parseInt(new SharePrefrence().getUserId()):null);
        mViewModel.getBillDetailInfoActivity(request);
    }

    @Override
    public void loadFailure(Throwable e) {
        if (hud != null) {
            hud.dismiss();
        }
        // Shows the throwable's message as a toast and leaves the screen as it is, with no retry.
        ToastUtil.toasts(e.getMessage());
    }

    @Override
    public void getBillDetailInfoSuccess(UserBillDetailResult.UserBillDetailBean userBillDetailBean) {
        if (hud != null) {
            hud.dismiss();
        }
        // A null bean only closes the dialog, and every field keeps its laid-out content.
        if (userBillDetailBean != null) {

            // Type 1 is laid out as income: the apply-time, transaction-number and
            // withdrawal-method rows are hidden, and the create time goes under the arrival-time
            // label. Type 2 is laid out as an expense with those rows shown. Any other type skips
            // both branches, so row visibility and the time label stay as the layout set them.
            if(userBillDetailBean.getType() == 1){
                //收入金额
                mBinding.ivPayType.setImageResource(R.drawable.pay_income_money);
                //申请时间
                mBinding.llApplyTime.setVisibility(View.GONE);
                //交易流水号
                mBinding.llDelNum.setVisibility(View.GONE);
                //提现方式
                mBinding.llWithdrawType.setVisibility(View.GONE);
                //到账时间
                mBinding.tvSuccessTimeName.setText("到账时间:");
                if(userBillDetailBean.getCreateTime() != null){
                    mBinding.tvSuccessTime.setText(userBillDetailBean.getCreateTime());
                }else {
                    mBinding.tvSuccessTime.setText("");
                }

            }else if(userBillDetailBean.getType() == 2){
                //支出金额
                mBinding.ivPayType.setImageResource(R.drawable.pay_expenses);
                //申请时间
                mBinding.llApplyTime.setVisibility(View.VISIBLE);
                //交易流水号
                mBinding.llDelNum.setVisibility(View.VISIBLE);
                //提现方式
                mBinding.llWithdrawType.setVisibility(View.VISIBLE);

                if(userBillDetailBean.getCreateTime() != null){
                    mBinding.tvApplyTime.setText(userBillDetailBean.getCreateTime());
                }else {
                    mBinding.tvApplyTime.setText("");
                }
                // For expenses the bean's note is shown as the transaction number.
                if(userBillDetailBean.getNote() != null){
                    mBinding.tvDelNum.setText(userBillDetailBean.getNote());
                }else {
                    mBinding.tvDelNum.setText("");
                }
                //成功时间
                mBinding.tvSuccessTimeName.setText("成功时间:");
                // For expenses the shared time row holds the success time, not the create time,
                // under the "成功时间" label.
                if(userBillDetailBean.getSuccessTime() != null){
                    mBinding.tvSuccessTime.setText(userBillDetailBean.getSuccessTime());
                }else {
                    mBinding.tvSuccessTime.setText("");
                }

            }

            if(userBillDetailBean.getStatus() != null){
                //交易状态
                mBinding.tvStatus.setText(userBillDetailBean.getStatus());
                // Only the exact status "审核中" (under review) is tinted blue; every other non-null
                // status gets the dark text color.
                if(userBillDetailBean.getStatus().equals("审核中")){
                    mBinding.tvStatus.setTextColor(getResources().getColor(R.color.home_blue));
                }else {
                    mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_3f414c));
                }
            }else {
                mBinding.tvStatus.setText("");
            }
            if(userBillDetailBean.getTaskName() != null){
                mBinding.tvPayType.setText(userBillDetailBean.getTaskName());
            }else {
                mBinding.tvPayType.setText("");
            }

            if(userBillDetailBean.getPrice() != null){
                //详情金额
                mBinding.tvDetailMoney.setText(userBillDetailBean.getPrice());
            }else {
                mBinding.tvDetailMoney.setText("");
            }

            // Remarks fall back to "-", while the other text fields here fall back to an empty
            // string.
            if(userBillDetailBean.getRemark() != null){
                mBinding.tvRemarks.setText(userBillDetailBean.getRemark());
            }else {
                mBinding.tvRemarks.setText("-");

            }
            if(userBillDetailBean.getPayerAccountName() != null){
                mBinding.tvMoneyFrom.setText(userBillDetailBean.getPayerAccountName());
            }else {
                mBinding.tvMoneyFrom.setText("");
            }
            if( userBillDetailBean.getSubmitType() != null){
                mBinding.tvWithdrawType.setText(userBillDetailBean.getSubmitType());
            }else {
                mBinding.tvWithdrawType.setText("");
            }

        }


    }


}
