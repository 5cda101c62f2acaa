/*
 * Settings screen that shows and clears the app cache, toggles silent upgrade and signs the user
 * out. initView sets up the view model, binding and listeners; loadData then fills in the cache
 * size. The Presenter, set on the binding in initEventHandler, routes taps to the cache-clear
 * dialog or to the account-security and service-protocol screens. Signing out resets the saved
 * session through the lazily created SharePrefrence field and posts EventBus messages so other
 * screens reset their filter count and location.
 */
package com.sj56.hfw.presentation.user;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.mpaas.mas.adapter.api.MPLogger;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.city.ResetLocationBean;
import com.sj56.hfw.databinding.UserSetOtherActivityBinding;
import com.sj56.hfw.presentation.auth.onekey.OneKeyLoginUtils;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.home.filtrate.FiltrateActivity;
import com.sj56.hfw.presentation.main.user.protocol.ServiceProtocolActivity;
import com.sj56.hfw.presentation.user.account.AccountSecurityActivity;
import com.sj56.hfw.presentation.user.viewmodel.SetOtherViewModel;
import com.sj56.hfw.utils.DataCleanManager;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.widget.HfwDialog;
import com.sj56.hfw.widget.SwitchButton;

import java.util.ArrayList;

public class SetOtherActivity extends BaseVMActivity<SetOtherViewModel, UserSetOtherActivityBinding> implements SetOtherViewModel.CallBack, SwitchButton.OnCheckedChangeListener, View.OnClickListener {


    String userId = "";
    String token = "";

    private SharePrefrence sharePrefrence;

    /**
     * Besides giving the layout id, this sets the title bar transparent, so that runs before the
     * layout is inflated.
     */
    @Override
    protected int getLayoutId() {
        setTitleTransparent("2");
        return R.layout.user_set_other_activity;
    }

    @Override
    protected void initView() {
        // Keeps its own SharePrefrence instance for reading the user id and token, separate from
        // the field created below.
        SharePrefrence prefrence = new SharePrefrence();
        userId = prefrence.getUserId();
        token = prefrence.getToken();

        mViewModel = new SetOtherViewModel(bindToLifecycle());
        mViewModel.attach(this);
        mBinding.setVm(mViewModel);
        mBinding.titleTv.setText(getString(R.string.user_set));
        mBinding.leftImgIv.setOnClickListener(v -> finish());

        // successLogout uses this field, so it must exist before the logout button can be tapped.
        if (sharePrefrence == null) {
            sharePrefrence = new SharePrefrence();
        }

        mBinding.tvQuitLogin.setOnClickListener(v -> successLogout());
        // The switch starts on when "silent_upgrade" has never been saved, and each toggle writes
        // the new state straight back under the same key.
        mBinding.tvSilentUpgradeSwitch.setChecked(new SharePrefrence().readBoolean("silent_upgrade", true));
        mBinding.tvSilentUpgradeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            new SharePrefrence().saveBoolean("silent_upgrade", isChecked);
        });
    }

    @Override
    protected void initEventHandler() {
        mBinding.setPresenter(new Presenter());
    }

    @Override
    protected void loadData(boolean onRefresh) {

        showCacheSize();

    }

    /**
     * Works out the total cache size and writes it into the cache label. If working it out throws,
     * the error is only logged and the label keeps its previous text.
     */
    private void showCacheSize() {
        String cacheSize;
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(this.getApplicationContext());
            mBinding.cache.setText(cacheSize);
        } catch (Exception e) {
            Log.i("III--->", "III--->显示缓存操作出错！");
        }

    }

    /**
     * Confirm clears the app data and shows the size again only when needClearCache is true. Any
     * other confirm, and every cancel, just closes the dialog.
     */
    private void showDialog(String content, boolean
            needClearCache) {
        HfwDialog hfwDialog = new HfwDialog(this);
        hfwDialog.setMessage(content)
                .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                    @Override
                    public void onCancel() {
                        hfwDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        if (needClearCache) {
                            DataCleanManager.cleanApplicationData(getApplicationContext());
                            showCacheSize();
                            toastWithImgTip(getString(R.string.clear_cache_success), R.drawable.icon_right);
                            hfwDialog.dismiss();
                        } else {
                            hfwDialog.dismiss();
                        }
                    }
                })
                .show();
    }

    @Override
    public void OnCheckedChanged(boolean isChecked) {

    }

    /**
     * Resets the stored session: no token, no phone, bill id and sign code set to 0, first-login
     * off, and a null logger user id. It also empties the saved filter list and posts
     * "filtrate_num" 0 and a "reset_location" bean with code 0, so screens listening for those
     * events update their state.
     */
    public void successLogout() {
        ToastUtil.toasts(getString(R.string.account_logout_success));
        sharePrefrence.isFirstLogin(false);
        sharePrefrence.setToken(null);
        sharePrefrence.setTel(null);
        sharePrefrence.setBillId(0);
        //邦信签名状态
        sharePrefrence.setSignCode(0);
        MPLogger.setUserId(null);
        FiltrateActivity.saveList(new ArrayList<>());

        // 更新服务筛选的数字
        EventBusUtil.post("filtrate_num",0);

        ResetLocationBean resetLocationBean = new ResetLocationBean();
        resetLocationBean.setCode(0);

        EventBusUtil.post("reset_location",resetLocationBean);


        OneKeyLoginUtils.getInstance(this);


    }

    @Override
    public void loadFailure(Throwable e) {
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Tapping outside does not close this dialog, and both buttons only dismiss it. The page
     * argument is not read.
     */
    public void showDialog(String content, int page) {
        HfwDialog hfwDialog = new HfwDialog(this);
        HfwDialog finalHfwDialog = hfwDialog;
        hfwDialog.setCanceledOnTouchOutside(false);
        hfwDialog.setMessage(content)
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.ensure))
                .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                    @Override
                    public void onCancel() {
                        finalHfwDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        finalHfwDialog.dismiss();

                    }
                }).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Click handler that the binding gets in initEventHandler, chosen by view id. Only the
     * service-protocol entry is guarded against rapid repeat taps.
     */
    public class Presenter {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.clear_ll:
                    showDialog(getString(R.string.ensure_clear_cache), true);
                    break;
                case R.id.tv_account_security:
                    gotoActivity(AccountSecurityActivity.class);
                    break;
                case R.id.tv_service_protocol:
                    if (Utils.isNotFastClick()) {
                        gotoActivity(ServiceProtocolActivity.class);
                    }
                    break;
            }
        }

    }
}
