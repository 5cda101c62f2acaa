/*
 * Shows a fixed withdrawal-success screen built only from intent extras: the account name, the
 * card number and the amount. initView attaches a DrawPaySuccessViewModel but sends no request, so
 * the two callbacks only close the loading dialog or show an error toast. The back icon and the
 * success image both return to MyPayNew2Activity with the same "current" value the screen
 * received, then finish this screen.
 */
package com.sj56.hfw.presentation.user.mypay;

import android.os.Bundle;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.hourly.wallet.WithdrawStatusResult;
import com.sj56.hfw.databinding.ActivityDrawpaySuccessBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.utils.AndroidBugUtil;
import com.sj56.hfw.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;

public class DrawPaySuccessActivity extends BaseVMActivity<DrawPaySuccessViewModel, ActivityDrawpaySuccessBinding>
        implements DrawPaySuccessContract.View {
    /**
     * Comes from the "current" extra, with 0 when it is absent, and is handed back unchanged to
     * MyPayNew2Activity.
     */
    private int currentType = 0;
    private String money;
    private String cardName;
    private String cardNum;

    @Override
    protected int getLayoutId() {
        setTitleTransparent("2");
        return R.layout.activity_drawpay_success;
    }

    @Override
    protected void initView() {
        AndroidBugUtil.assistActivity(this);
        mViewModel = new DrawPaySuccessViewModel(bindToLifecycle());
        mViewModel.attach(this);
        mBinding.setVm(mViewModel);
        currentType = getIntent().getIntExtra("current", 0);
        // The back icon and the success image do the same thing, so a change to one should be
        // copied to the other.
        mBinding.leftImgIv.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("current", currentType);
            gotoActivity(MyPayNew2Activity.class, bundle);
            finish();
        });
        mBinding.ivDrawSuccess.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("current", currentType);
            gotoActivity(MyPayNew2Activity.class, bundle);
            finish();
        });

        // The sender must use the key "careNum" exactly as written here, or cardNum stays null and
        // no number is shown.
        cardNum = getIntent().getStringExtra("careNum");
        cardName = getIntent().getStringExtra("cardName");
        money = getIntent().getStringExtra("money");
        // If cardName is null, neither status text is set and the layout keeps its defaults.
        if (cardName != null) {
            // A name containing the Alipay or WeChat text shows the whole cardNum. Any other name
            // is treated as a bank card and shows only its last four digits.
            if (cardName.contains("支付宝") || cardName.contains("微信")) {
                mBinding.tvStatuTitle.setText("提现到" + cardName + "账户");
                if (!StringUtils.isEmpty(cardNum)) {
                    mBinding.tvStatus.setText(cardNum);
                }
            } else if (!StringUtils.isEmpty(cardNum)) {
                // cardNum needs at least four characters. For example, a cardName of "ICBC" and a
                // cardNum of "6222021234" give "ICBC 尾号 1234".
                mBinding.tvStatus.setText(cardName + " 尾号 "
                        + cardNum.substring(cardNum.length() - 4));
            }
        }

        if (!StringUtils.isEmpty(money)) {
            // For example, a money extra of "100.00" is shown as "¥100.00". A null or empty amount
            // leaves the text unset.
            mBinding.tvLaunchName.setText("¥" + money);
        }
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
        if (hud != null) {
            hud.dismiss();
        }
    }


}
