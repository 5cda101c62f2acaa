/*
 * Account security screen: shows the masked phone number, real-name state, withdrawal-password
 * state and WeChat binding, and starts the flows to change each. initView fires the view-model
 * queries for projects, withdrawal-password status and bind list, and onResume adds the real-name
 * check. Results return through the AccountSecurityContract.View callbacks, which set the labels
 * and the fields mWechatBean, isRealName and isSetWithdrawPwd. The click handlers read those
 * fields to decide which screen to open or whether to act at all. A WeChat authorization code
 * arrives through the static wxCode LiveData, whose observer sends it to wxBindApp.
 */
package com.sj56.hfw.presentation.user.account;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.auth.AuthBindListResult;
import com.sj56.hfw.data.models.withdrawpwd.ModifyPwdRecordResult;
import com.sj56.hfw.databinding.ActivityAccountSecurityBinding;
import com.sj56.hfw.presentation.auth.fddIdentity.FddIdentityActivity;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.user.account.modify.checking.CheckingEnvironmentActivity;
import com.sj56.hfw.presentation.user.mypay.forgetPayPsd.SetPayPsdActivity;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.utils.auth.WXUtils;
import com.sj56.hfw.widget.HfwDialog;
import com.sj56.hfw.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName AccountSecurityActivity
 * @Description 账号安全页面，改手机号、密码等
 */

public class AccountSecurityActivity extends BaseVMActivity<AccountSecurityViewModel, ActivityAccountSecurityBinding> implements AccountSecurityContract.View{
    /**
     * Static, so it outlives any one instance. onDestroy resets it to null so a code already used
     * is not handed to the next instance's observer, since LiveData replays the last value when
     * observation starts.
     */
    public static MutableLiveData<String> wxCode = new MutableLiveData<>();
    //手机号
    private String phoneNum;
    private SharePrefrence sharePrefrence;
    List<String> projectList = new ArrayList<>();
    AuthBindListResult.AuthBindBean mWechatBean;

    /**
     * Starts true and is updated once the withdrawal-password status returns; it decides which
     * screen the withdrawal-password row opens.
     */
    private boolean isSetWithdrawPwd = true;
    /**
     * Stays false until a real-name result arrives, so before that the withdrawal-password row
     * only shows the real-name toast.
     */
    boolean isRealName;

    /**
     * Bind entries from the last bind-list result, with "apple" entries filtered out.
     */
    private final List<AuthBindListResult.AuthBindBean> mList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }


    @Override
    protected void initView() {
        mViewModel = new AccountSecurityViewModel(bindToLifecycle());
        mViewModel.attach(this);
        //获取所有平台服务项目
        mViewModel.getAllProject();
        mViewModel.queryUserPwdStatus();
        if (sharePrefrence == null){
            sharePrefrence = new SharePrefrence();
        }

        mViewModel.getBindList();
        WXUtils.regToWx(this);
        // Null or empty values are skipped, which includes the null posted in onDestroy.
        wxCode.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                showLoadingDialog();
                mViewModel.wxBindApp(s);
            }
        });
        initClick();
        // Masks the middle digits, e.g. "13812345678" gives "138" + "****" + "5678". When the
        // number has 7 or fewer characters the buffer stays empty and the label is set to "".
        String tel = new SharePrefrence().getTel();
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(sharePrefrence.getTel())) {
            if (tel.length()>7){
                buffer.append(tel.substring(0,3));
                buffer.append("****");
                buffer.append(tel.substring(7));
            }
            phoneNum = buffer.toString();
            mBinding.tvPhoneNum.setText(phoneNum);
        }

    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean onRefresh) {
    }

    private void initClick(){
        mBinding.leftImgIv.setOnClickListener(view -> {
            finish();
        });

        //修改密码
        mBinding.tvChangePwd.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(this, CheckingEnvironmentActivity.class);
                intent.putExtra("from",3);
                startActivity(intent);
            }
        });

        //修改手机号
        mBinding.tvChangePhone.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(this, CheckingEnvironmentActivity.class);
                intent.putExtra("from",1);
                startActivity(intent);
            }
        });

        //修改个人信息
        mBinding.tvUpdateInfo.setOnClickListener(view -> {
            mViewModel.checkIfRealName(2);
        });

        //注销账号
        mBinding.tvAccountLogout.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(this, CheckingEnvironmentActivity.class);
                intent.putExtra("from",2);
                startActivity(intent);
            }
        });

        //绑定微信
        mBinding.tvWechatBind.setOnClickListener(view -> {
            if (mWechatBean == null || TextUtils.isEmpty(mWechatBean.getExAccount())) {
                if (WXUtils.isWeixinAvilible(this)) {
                    WXEntryActivity.pageType = 3;
                    WXUtils.wxLogin();
                } else {
                    ToastUtil.toasts(getString(R.string.user_not_install_wechat));
                }
            }
        });



        //设置提现密码
        mBinding.llChangeWithdrawPwd.setOnClickListener(view -> {
            //是否实名了
            if (isRealName) {
                // A status of 1 from the server means no password is set yet, which leads to
                // SetPayPsdActivity. Otherwise the change goes through the environment check.
                if (isSetWithdrawPwd) {
                    Intent intent = new Intent(this, CheckingEnvironmentActivity.class);
                    intent.putExtra("from", 4);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, SetPayPsdActivity.class);
                    intent.putExtra("fromPage", 1);
                    startActivity(intent);
                }
            } else {
                ToastUtil.toasts(getString(R.string.real_name_first));
            }
        });

        // Queries the withdrawal-password status again after a non-null "set_pwd_success" event,
        // so the row label and isSetWithdrawPwd match the new state.
        EventBusUtil.getMessage("set_pwd_success", data -> {
            if (data != null) {
                mViewModel.queryUserPwdStatus();
            }
        }, this);

        //解绑微信
        mBinding.llUnbindWechat.setOnClickListener(view -> {
            // The dialog is shown only for a WeChat entry marked as bound, so unBindSuccess can
            // rely on mWechatBean being non-null.
            if (mWechatBean != null && mWechatBean.isBinded()) {
                HfwDialog hfwDialog = new HfwDialog(mContext);
                hfwDialog.setMessage(getString(R.string.unbind_wechat_tips))
                        .setCancelText(getString(R.string.not_yet))
                        .setConfirmText(getString(R.string.confirm_unbind))
                        .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                            @Override
                            public void onCancel() {
                                hfwDialog.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                hfwDialog.dismiss();
                                showLoadingDialog();
                                mViewModel.unBind("","wx");
                            }
                        }).show();
            }
        });
    }


    @Override
    public void loadFailure(Throwable e) {
        // Closes any loading dialog left open by the bind, unbind or bind-list calls before
        // showing the error message.
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(e.getMessage());
    }

    @Override
    public void getProjectsSuccess(List<String> chileProjects) {
        projectList.clear();
        // Replaces the list reference with the one received.
        projectList = chileProjects;
    }

    /**
     * Reached from checkIfUpdate once the user is found to be real-name verified. It opens the
     * identity screen with fromPage 2 and face verification required.
     */
    @Override
    public void checkIfUpdateSuccess() {
        Intent intent = new Intent(this, FddIdentityActivity.class);
        intent.putExtra("fromPage",2);
        intent.putExtra("needFace",true);
        startActivity(intent);
    }

    /**
     * Assumes a non-null data list. If it holds more than one "wx" entry, the last one sets
     * mWechatBean and the labels. The bind label depends on whether exAccount is empty, while the
     * unbind text color depends on isBinded, so the two can disagree.
     */
    @Override
    public void getBindListSuccess(AuthBindListResult authBindListResult) {
        if (hud != null){
            hud.dismiss();
        }
        mList.clear();
        if (authBindListResult.getData().size() > 0) {
            for (int i = 0; i<authBindListResult.getData().size();i++){
                if (!authBindListResult.getData().get(i).getExType().equals("apple")) {
                    mList.add(authBindListResult.getData().get(i));
                }
            }
        }
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getExType().equals("wx")) {
                mWechatBean = mList.get(i);
                if (!TextUtils.isEmpty(mList.get(i).getExAccount())) {
                    mBinding.tvWechatBind.setText(getString(R.string.authorization));
                    mBinding.ivWxNextArrow.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.tvWechatBind.setText(getString(R.string.unauthorized));
                    mBinding.ivWxNextArrow.setVisibility(View.VISIBLE);
                }
                if (mList.get(i).isBinded()) {
                    // Context.getColor(int) exists only from API 23 (M), so older versions fall
                    // back to Resources.getColor.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        mBinding.tvUnbindWechat.setTextColor(getColor(R.color.black_e6));
                    }else {
                        mBinding.tvUnbindWechat.setTextColor(getResources().getColor(R.color.black_e6));
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        mBinding.tvUnbindWechat.setTextColor(getColor(R.color.txt_color_999));
                    }else {
                        mBinding.tvUnbindWechat.setTextColor(getResources().getColor(R.color.txt_color_999));
                    }
                }
            }
        }
    }
    /**
     * Clears the account and bound flag on the cached bean, so the bind click handler starts
     * WeChat login again and the unbind dialog stops showing.
     */
    @Override
    public void unBindSuccess(String msg) {
        if (hud != null){
            hud.dismiss();
        }
        ToastUtil.toasts(getString(R.string.unbind_success));
        mWechatBean.setExAccount("");
        mWechatBean.setBinded(false);
        mBinding.tvWechatBind.setText(getString(R.string.unauthorized));
        mBinding.ivWxNextArrow.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            mBinding.tvUnbindWechat.setTextColor(getColor(R.color.txt_color_999));
        }else {
            mBinding.tvUnbindWechat.setTextColor(getResources().getColor(R.color.txt_color_999));
        }
    }

    @Override
    public void wxBindPhoneSuccess() {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(getString(R.string.bind_success));
        // Setting a non-empty exAccount makes the bind click handler skip WeChat login from now
        // on. With no cached bean yet, the bind list is fetched instead.
        if (mWechatBean != null) {
            mWechatBean.setExAccount("1");
            mWechatBean.setBinded(true);
        } else {
            mViewModel.getBindList();
        }
        mBinding.tvWechatBind.setText(getString(R.string.authorization));
        mBinding.ivWxNextArrow.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            mBinding.tvUnbindWechat.setTextColor(getColor(R.color.black_e6));
        }else {
            mBinding.tvUnbindWechat.setTextColor(getResources().getColor(R.color.black_e6));
        }
    }

    /**
     * A null result or null data leaves the flag and label unchanged.
     */
    @Override
    public void getWithdrawPwdStatusSuccess(ModifyPwdRecordResult modifyPwdRecordResult) {
        if (modifyPwdRecordResult!=null&&modifyPwdRecordResult.getData() != null) {
            if (modifyPwdRecordResult.getData().getStatus() == 1) {
                isSetWithdrawPwd = false;
                mBinding.tvChangeOrSet.setText(getString(R.string.go_to_set));

            } else {
                isSetWithdrawPwd = true;
                mBinding.tvChangeOrSet.setText(getString(R.string.go_to_change));
            }
        }
    }

    //是否实名的状态
    @Override
    public void getIfRealNameSuccess(boolean isRealName,int from) {
        this.isRealName = isRealName;
        if (from==1){
            if (!isRealName) {
                mBinding.tvIsRealName.setText(getString(R.string.not_real_name));
                mBinding.tvChangeFdd.setVisibility(View.INVISIBLE);
            } else {
                mBinding.tvIsRealName.setText(getString(R.string.already_real_name));
                mBinding.tvChangeFdd.setVisibility(View.VISIBLE);
            }
        }else if (from==2){
            if (!isRealName){
                mBinding.tvIsRealName.setText(getString(R.string.not_real_name));
                mBinding.tvChangeFdd.setVisibility(View.INVISIBLE);
                //没有实名，进行实名认证
                Intent intent = new Intent(this, FddIdentityActivity.class);
                intent.putExtra("type","qianbao");
                intent.putExtra("fromPage",6);
                startActivity(intent);
            }else {
                mBinding.tvIsRealName.setText(getString(R.string.already_real_name));
                mBinding.tvChangeFdd.setVisibility(View.VISIBLE);
                mViewModel.checkIfUpdate();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //是否实名认证
        mViewModel.checkIfRealName(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wxCode.postValue(null);
    }
}
