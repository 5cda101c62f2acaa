/*
 * Shows four notification switches and keeps each one in SharePrefrence under its own key:
 * "system_notice", "integral_sign", "self_push" and "direct_push". initView restores every switch
 * from storage, defaulting to on when nothing has been saved yet. It then attaches a listener that
 * writes the new state back on every change, so nothing has to be saved when the screen closes.
 */
package com.sj56.hfw.presentation.main.user.protocol;

import com.sj56.hfw.R;
import com.sj56.hfw.databinding.ActivityMsgManagerBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.SharePrefrence;

/**
 * 消息管理
 */
public class MsgManagerActivity extends BaseVMActivity<BaseViewModel, ActivityMsgManagerBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_manager;
    }

    @Override
    protected void initView() {
        mBinding.leftImgIv.setOnClickListener(view -> {
            finish();
        });
        //系统推送
        mBinding.tvSystemNoticeSwitch.setChecked(new SharePrefrence().readBoolean("system_notice", true));
        mBinding.tvSystemNoticeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            new SharePrefrence().saveBoolean("system_notice", isChecked);
        });
        //积分签到
        mBinding.tvIntegralSignSwitch.setChecked(new SharePrefrence().readBoolean("integral_sign", true));
        mBinding.tvIntegralSignSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            new SharePrefrence().saveBoolean("integral_sign", isChecked);
        });
        //个人推荐
        mBinding.tvPushSwtich.setChecked(new SharePrefrence().readBoolean("self_push", true));
        mBinding.tvPushSwtich.setOnCheckedChangeListener((buttonView, isChecked) -> {
            new SharePrefrence().saveBoolean("self_push", isChecked);
        });
        //直推
        mBinding.tvDirectPushSwtich.setChecked(new SharePrefrence().readBoolean("direct_push", true));
        mBinding.tvDirectPushSwtich.setOnCheckedChangeListener((buttonView, isChecked) -> {
            new SharePrefrence().saveBoolean("direct_push", isChecked);
        });

    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isRefresh) {

    }
}
