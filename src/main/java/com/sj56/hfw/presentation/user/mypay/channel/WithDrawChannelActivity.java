/*
 * Screen for managing withdrawal channels: the user's bank cards and the WeChat binding. It loads
 * both lists on start and again on pull-to-refresh, and reloads the cards on resume. Each
 * view-model callback updates a section of the layout and dismisses the loading dialog. WeChat
 * binding has two parts: the login is started here, and a later value posted to the static wxCode
 * LiveData triggers the bind request. Bank-card unbinding and adding go through confirmation
 * dialogs and a real-name check.
 */
package com.sj56.hfw.presentation.user.mypay.channel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.auth.AuthBindListResult;
import com.sj56.hfw.data.models.bankcard.bean.MyCardBean;
import com.sj56.hfw.data.models.home.mpass.MPaasSwitchActionUtils;
import com.sj56.hfw.databinding.ActivityWithdrawChannelBinding;
import com.sj56.hfw.presentation.auth.fddIdentity.FddIdentityActivity;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.user.bankcards.adapter.MyCardsAdapter;
import com.sj56.hfw.presentation.user.bankcards.add.AddBankCardActivity;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.utils.auth.WXUtils;
import com.sj56.hfw.widget.HfwDialog;
import com.sj56.hfw.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;

public class WithDrawChannelActivity extends BaseVMActivity<WithDrawChannelViewModel, ActivityWithdrawChannelBinding> implements WithDrawChannelContract.View {
    private MyCardsAdapter mAdapter;
    /**
     * The list the adapter was built with. getBankCardListSuccess replaces it with the server
     * list, and the dialogs reset flags on whatever list it holds at that moment.
     */
    private List<MyCardBean> mList = new ArrayList<>();
    /**
     * Static, so code outside this activity can post a WeChat auth code to it. The observer in
     * initView binds any non-empty value, and onDestroy posts null so the last value does not
     * carry over to a later instance.
     */
    public static MutableLiveData<String> wxCode = new MutableLiveData<>();
   /**
    * The bind-list entry whose type is wx, or null until the bind list arrives. A non-empty
    * exAccount on it means WeChat is bound.
    */
   AuthBindListResult.AuthBindBean mWechatBean;
    private List<AuthBindListResult.AuthBindBean> mBindThirdList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_channel;
    }

    @Override
    protected void initView() {
        mViewModel = new WithDrawChannelViewModel(bindToLifecycle());
        mViewModel.attach(this);
        WXUtils.regToWx(this);
        // The two requests are independent. Either callback may arrive first, and each one
        // dismisses the loading dialog.
        mViewModel.getBindList();
        mViewModel.getBankList();

        mViewModel.loading.set(false);
        refreshLayout.setEnabled(true);
        refreshLayout.setOnRefreshListener(() -> {
            mViewModel.getBankList();
            mViewModel.getBindList();
        });
        findViewById(R.id.iv_back_toolbar).setOnClickListener(v -> finish());
        ((TextView)findViewById(R.id.tv_title_toolbar)).setText(getString(R.string.withdraw_way));
        initRv();
        // initClick runs after initRv, so its tvAddBankcard listener replaces the one set in
        // initRv. The add-card button therefore opens AddBankCardActivity directly, without the
        // real-name check.
        initClick();

        // Registered with this activity as owner, so codes are only handled while it is active.
        // Null or empty values are ignored.
        wxCode.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                showLoadingDialog();
                mViewModel.wxBindApp(s);
            }
        });
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cards on every resume, for example after returning from AddBankCardActivity,
        // so a newly added card appears.
        mViewModel.getBankList();
    }

    @Override
    protected void loadData(boolean isRefresh) {
    }

    private void initClick() {
        mBinding.tvBindWechat.setOnClickListener(v -> {
            // A null mWechatBean, before the bind list has loaded, takes the bind path even if an
            // account is bound.
            if (mWechatBean != null && !TextUtils.isEmpty(mWechatBean.getExAccount())) {
                HfwDialog dialog = new HfwDialog(mContext);
                dialog.setMessage(getString(R.string.ensure_unbind))
                        .setCancelText(getString(R.string.cancel))
                        .setConfirmText(getString(R.string.unbind))
                        .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                dialog.dismiss();
                                showLoadingDialog();
                                mViewModel.unBind("", "wx");
                            }
                        }).show();
            } else {
                if (WXUtils.isWeixinAvilible(this)) {
                    // The page type is set on WXEntryActivity before the login starts, for that
                    // activity to read when the login result comes back.
                    WXEntryActivity.pageType = 5;
                    WXUtils.wxLogin();
                } else {
                    ToastUtil.toasts(getString(R.string.user_not_install_wechat));
                }
            }
        });

        mBinding.tvAddBankcard.setOnClickListener(v->{
            gotoActivity(AddBankCardActivity.class);
        });

        mBinding.tvAddNewBankCard.setOnClickListener(v-> gotoActivity(AddBankCardActivity.class));
    }

    private void initRv() {
        LinearLayoutManager managerMy = new LinearLayoutManager(this);
        managerMy.setOrientation(RecyclerView.VERTICAL);
        mBinding.recycler.setLayoutManager(managerMy);
        mAdapter = new MyCardsAdapter(this, mList,2);
        mBinding.recycler.setAdapter(mAdapter);

        // The adapter reports the action type: 1 asks to unbind the card at the position, and 2
        // starts the real-name check before adding a card. Fast repeated taps are dropped.
        mAdapter.setOnItemClickListener((view, position, type) -> {
            if (Utils.isNotFastClick()){
                if (type == 1){
                    showDialog(mList.get(position),getString(R.string.ensure_unbind_bank_card));
                } else if (type == 2){
                    mViewModel.checkIfRealName();
                }
            }
        });

        mBinding.tvAddBankcard.setOnClickListener(v->{
            if (Utils.isNotFastClick()){
                mViewModel.checkIfRealName();
            }
        });
    }

    @Override
    public void getBankCardListSuccess(List<MyCardBean> data) {
        if (hud != null) {
            hud.dismiss();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Calls size on data, so the view model must never pass null.
        if (data.size() > 0) {
            mBinding.rlBankList.setVisibility(View.VISIBLE);
            mBinding.tvAddBankcard.setVisibility(View.GONE);
            mBinding.tvAddNewBankCard.setVisibility(View.VISIBLE);
            // Clears the old list object before switching references. On an empty result, mList
            // and the adapter keep their previous items while the section is hidden.
            mList.clear();
            mList = data;
            mAdapter.setData(data);
        } else {
            mBinding.rlBankList.setVisibility(View.GONE);
            mBinding.tvAddBankcard.setVisibility(View.VISIBLE);
            mBinding.tvAddNewBankCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBindListSuccess(AuthBindListResult bindList) {
        if (hud != null) {
            hud.dismiss();
        }
        mBindThirdList = bindList.getData();
        // Looks at every entry, so if several entries have type wx, the last one wins. Each entry
        // needs a non-null type, since equals is called on it.
        for (int i = 0; i < mBindThirdList.size(); i++) {
            if (mBindThirdList.get(i).getExType().equals("wx")) {
                mWechatBean = mBindThirdList.get(i);
                if (!TextUtils.isEmpty(mBindThirdList.get(i).getExAccount())) {
                    if (!TextUtils.isEmpty(mBindThirdList.get(i).getNickName())) {
                        mBinding.tvWechatNickname.setText("微信 (" + mBindThirdList.get(i).getNickName() + ")");
                    } else {
                        mBinding.tvWechatNickname.setText("微信");
                    }
                    mBinding.tvBindWechat.setText(getString(R.string.unbind));
                    mBinding.tvBindWechat.setTextColor(getResources().getColor(R.color.red_unbind));
                } else {
                    mBinding.tvWechatNickname.setText("微信 (未绑定)");
                    mBinding.tvBindWechat.setText(getString(R.string.go_to_bind));
                    mBinding.tvBindWechat.setTextColor(getResources().getColor(R.color.home_blue));
                }
            }
        }
    }

    @Override
    public void unBindBankCardSuccess() {
        if (hud != null){
            hud.dismiss();
        }
        ToastUtil.toasts(getString(R.string.unbind_success));
        // The loading dialog shown here is dismissed when getBankCardListSuccess delivers the
        // refreshed list.
        showLoadingDialog();
        mViewModel.getBankList();
    }

    @Override
    public void wxBindPhoneSuccess() {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(getString(R.string.bind_success));
        // Reloads the bind list so the nickname label and the button switch to the bound state.
        mViewModel.getBindList();
    }

    @Override
    public void getIfRealNameSuccess(boolean data) {
        if (!data){
            // A user without real-name verification is sent to identity verification with type
            // bank and fromPage 4 instead of adding a card.
            Intent intent = new Intent(this, FddIdentityActivity.class);
            intent.putExtra("type", "bank");
            intent.putExtra("fromPage", 4);
            startActivity(intent);
        }else {
            gotoActivity(AddBankCardActivity.class);
        }
    }

    @Override
    public void unBindSuccess(String module) {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(getString(R.string.unbind_success));
        // Clearing the account locally makes the next tap on the button take the bind path without
        // a reload. mWechatBean is non-null here, because unbinding is only offered when it was
        // set.
        mWechatBean.setExAccount("");
        mBinding.tvWechatNickname.setText("微信 (未绑定)");
        mBinding.tvBindWechat.setText(getString(R.string.go_to_bind));
        mBinding.tvBindWechat.setTextColor(getResources().getColor(R.color.home_blue));
    }

    @Override
    public void loadFailure(Throwable e) {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(e.getMessage());
    }

    private void showDialog(MyCardBean data, String sureDelete){
        HfwDialog dialog = new HfwDialog(this);
        dialog.setMessage(sureDelete)
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.ensure))
                .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                        // Both buttons clear every card's unbind flag and redraw, so no card is
                        // left showing its unbind control.
                        for (MyCardBean cardBean : mList) {
                            cardBean.setShowUnbind(false);
                        }
                        mAdapter.setData(mList);
                    }

                    @Override
                    public void onConfirm() {
                        // The remote switch picks which unbind request is sent. Both send the same
                        // card id, and only the request differs.
                        if (MPaasSwitchActionUtils.newSalaryWithdraw(WithDrawChannelActivity.this)){
                            mViewModel.unBindBankCard(data.getBankCardId());
                        }
                        else {
                            mViewModel.unBindBankCardToHoward(data.getBankCardId());
                        }
                        dialog.dismiss();
                        for (MyCardBean cardBean : mList) {
                            cardBean.setShowUnbind(false);
                        }
                        mAdapter.setData(mList);
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wxCode.postValue(null);
    }
}
