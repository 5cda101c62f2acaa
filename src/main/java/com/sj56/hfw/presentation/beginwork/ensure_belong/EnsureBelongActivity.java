/*
 * Shows the partner linked to an invite code and, once the user confirms, binds the current user
 * to that partner. initView reads the "code" extra, shows loading and asks the view model for
 * partner info. getBelongInfoSuccess fills the views and stores the bean that the confirm dialog
 * reads later. Each callback dismisses the loading hud; bindSuccess posts "refresh_hourly_home"
 * and closes the screen, while bindFail shows its message and closes it.
 */
package com.sj56.hfw.presentation.beginwork.ensure_belong;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.hourly.PartnerBindBody;
import com.sj56.hfw.data.models.hourly.PartnerInfoResult;
import com.sj56.hfw.databinding.ActivityEnsureBelongBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.widget.HfwDialog;

/**
 * 确认关联页面
 */
public class EnsureBelongActivity extends BaseVMActivity<EnsureBelongViewModel, ActivityEnsureBelongBinding>
        implements EnsureBelongContract.View {
    /**
     * Created lazily on the first tap and reused on later taps.
     */
    HfwDialog hfwDialog;
    private String mInviteCode;//邀请码
    /**
     * Stays null until partner info arrives, so confirming before then sends nothing.
     */
    private PartnerInfoResult.PartnerInfoBean mPartnerInfoBean;

    @Override
    protected void initView() {
        mViewModel = new EnsureBelongViewModel(bindToLifecycle());
        mViewModel.attach(this);
        findViewById(R.id.iv_back_toolbar).setOnClickListener(v->finish());
        ((TextView)findViewById(R.id.tv_title_toolbar)).setText("确认关联");
        // Passed to the lookup as is; it is null if the screen was started without the extra.
        mInviteCode = getIntent().getStringExtra("code");
        // Loading is shown before the request, and the success, failure and bindFail callbacks
        // each dismiss it.
        showLoadingDialog();
        mViewModel.getPartnerInfoByInviteCode(mInviteCode);
        mBinding.tvEnsure.setOnClickListener(v -> {
            showDialog();
        });
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isNeedDialog) {

    }

    @Override
    public void loadFailure(Throwable t) {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(t.getMessage());
    }
    @Override
    public void bindSuccess() {
        if (hud != null) {
            hud.dismiss();
        }
        // Listeners registered under "refresh_hourly_home" receive 1 so they can reload.
        EventBusUtil.post("refresh_hourly_home", 1);
        ToastUtil.toasts("关联成功");
        finish();
    }

    @Override
    public void getBelongInfoSuccess(PartnerInfoResult.PartnerInfoBean bean) {
        if (hud != null) {
            hud.dismiss();
        }
        mPartnerInfoBean = bean;
        mBinding.tvName.setText(bean.getUserName());
        mBinding.tvAccount.setText(bean.getUserPhone());
        // The type is only displayed; the bind request is built from getBindType instead.
        mBinding.tvPartner.setText(bean.getType());
        Glide.with(this).load(bean.getUserIcon()).into(mBinding.ivHead);
    }

    @Override
    public void bindFail(String msg) {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(msg);
        // A rejected lookup also closes the screen once the message has been shown.
        finish();
    }

    private void showDialog() {
        if (hfwDialog == null) {
            hfwDialog = new HfwDialog(this);
        }
        // The message, button texts and listener are set again on each show, so the reused dialog
        // always matches this flow.
        hfwDialog
                .setMessage("确认关联吗？")
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.ensure))
                .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                    @Override
                    public void onCancel() {
                        hfwDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        hfwDialog.dismiss();
                        PartnerBindBody bean = new PartnerBindBody();
                        // Every bind request carries bindState 10200 and the code read in
                        // initView.
                        bean.setBindState(10200);
                        bean.setInviteCode(mInviteCode);
                        // With no partner info or no bind type, confirming does nothing more. The dialog is already
                        // closed and no request is sent.
                        if(mPartnerInfoBean == null || mPartnerInfoBean.getBindType() == null){
                            return;
                        }
                        // Text bind types map to numbers: "合伙人绑定小时工" gives 2, "经纪人绑定小时工" gives 3,
                        // and any other value gives 1.
                        if(mPartnerInfoBean.getBindType().equals("合伙人绑定小时工")){
                            bean.setBindType(2);
                        }else if(mPartnerInfoBean.getBindType().equals("经纪人绑定小时工")){
                            bean.setBindType(3);
                        }else {
                            bean.setBindType(1);
                        }
                        String userId = new SharePrefrence().getUserId();
                        // Stays -1 when no user id is stored; a stored "123" becomes 123 and is
                        // used as both the small and the trigger user id.
                        int mineId = -1 ;
                        if(userId != null){
                            mineId = Integer.parseInt(userId);
                        }
                        bean.setMasterUserId(mPartnerInfoBean.getUserId());
                        bean.setSmallUserId(mineId);
                        bean.setTriggerUserId(mineId);
                        // This loading hud is dismissed by bindSuccess or by loadFailure.
                        showLoadingDialog();
                        mViewModel.userRelationBind(bean);

                    }
                })
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ensure_belong;
    }
}
