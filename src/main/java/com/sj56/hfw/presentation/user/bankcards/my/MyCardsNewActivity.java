/*
 * Shows the user's bank cards and lets them unbind one or start adding a new one. The activity
 * builds a MyCardsViewModel, asks it for the card list on every resume and on pull-to-refresh, and
 * gets results back through the MyCardsConstract.View callbacks. Adding a card first goes through
 * a real-name check, and unbinding first goes through a confirmation dialog. A successful unbind
 * ends in another list reload.
 */
package com.sj56.hfw.presentation.user.bankcards.my;

import android.content.Intent;
import android.view.View;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.bankcard.bean.MyCardBean;
import com.sj56.hfw.data.models.home.mpass.MPaasSwitchActionUtils;
import com.sj56.hfw.databinding.ActivityMyCardsNewBinding;
import com.sj56.hfw.presentation.auth.fddIdentity.FddIdentityActivity;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.user.bankcards.adapter.MyCardsAdapter;
import com.sj56.hfw.presentation.user.bankcards.add.AddBankCardActivity;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.widget.HfwDialog;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:我的银行卡
 */
public class MyCardsNewActivity extends BaseVMActivity<MyCardsViewModel, ActivityMyCardsNewBinding> implements MyCardsConstract.View {

    private static final String TAG = "MyCardsNewActivity";

    //我的银行卡Adapter
    private MyCardsAdapter mAdapter;
    //我的银行卡List
    private List<MyCardBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_cards_new;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isAutoRefresh) {

    }

    @Override
    protected void initView() {
        // The view model is tied to this activity's lifecycle transformer, and attach is called
        // before initRv wires up the listeners that send requests.
        mViewModel = new MyCardsViewModel(bindToLifecycle());
        mViewModel.attach(this);

        initRv();
        mBinding.leftImgIv.setOnClickListener(v -> finish());

        mBinding.titleTv.setText(getString(R.string.bank_card));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
        // Reloading on every resume also refreshes the list after coming back from the add-card or
        // identity screens opened in getIfRealNameSuccess.
        mViewModel.getBankList();
    }

    private void initRv() {
        // The adapter starts out sharing the mList instance, which is empty until the first load.
        mAdapter = new MyCardsAdapter(this, mList, 1);
        mBinding.recycler.setAdapter(mAdapter);
        // Pull-to-refresh is on and paging is off, so onLoadMore below never needs to do anything.
        mBinding.recycler.setRefresh(true);
        mBinding.recycler.setLoadMore(false);
        mBinding.recycler.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                showLoadingDialog();
                mViewModel.getBankList();
            }

            @Override
            public void onLoadMore() {
            }
        });

        // Taps count only when Utils.isNotFastClick returns true. type tells which control in a
        // row was tapped: 1 opens the unbind confirmation for that row's card, and 2 runs the same
        // real-name check as the add button.
        mAdapter.setOnItemClickListener((item1, position, type) -> {
            if (Utils.isNotFastClick()) {
                if (type == 1) {
                    // position indexes mList, which after a load is the same list object the
                    // adapter holds.
                    showDialog(mList.get(position), getString(R.string.ensure_unbind_bank_card));
                } else if (type == 2) {
                    mViewModel.checkIfRealName();
                }
            }
        });

        mBinding.tvAddBankcard.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                mViewModel.checkIfRealName();
            }
        });
    }

    @Override
    public void loadFailure(Throwable e) {
        // hud is the base class's loading dialog and may be null, so it is dismissed only when
        // present. The error message is shown as a toast.
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(e.getMessage());
    }

    @Override
    public void getBankCardListSuccess(List<MyCardBean> bankCardList) {
        if (hud != null) {
            hud.dismiss();
        }
        // The refresh indicator is stopped in both branches, so a pull ends even when no cards
        // come back.
        mBinding.recycler.stopRefresh(true);
        // A non-empty result replaces mList and the adapter data. An empty one only swaps the list
        // for the no-card layout, and the previous items stay in place behind it.
        if (bankCardList.size() > 0) {
            mBinding.recycler.setVisibility(View.VISIBLE);
            mBinding.llNoCard.setVisibility(View.GONE);
            mList.clear();
            // After this assignment, mList and the adapter refer to the same list, so the dialog
            // loops in showDialog change what the adapter shows.
            mList = bankCardList;
            mAdapter.setData(bankCardList);
        } else {
            mBinding.recycler.setVisibility(View.GONE);
            mBinding.llNoCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void unBindBankCardSuccess() {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(getString(R.string.unbind_success));
        // The list is fetched again so the unbound card disappears, with a fresh loading dialog
        // because the previous one was just dismissed.
        showLoadingDialog();
        mViewModel.getBankList();
    }


    @Override
    public void getIfRealNameSuccess(boolean isRealName) {
        // A user without real-name status is sent to FddIdentityActivity with the extras type
        // "bank" and fromPage 4. A verified user goes straight to AddBankCardActivity.
        if (!isRealName) {
            Intent intent = new Intent(MyCardsNewActivity.this, FddIdentityActivity.class);
            intent.putExtra("type", "bank");
            intent.putExtra("fromPage", 4);
            startActivity(intent);
        } else {
            gotoActivity(AddBankCardActivity.class);
        }
    }

    /**
     * Builds the unbind confirmation for one card. Either button hides the unbind control on every
     * card in mList and resets the adapter data.
     */
    private void showDialog(final MyCardBean item, String title) {
        final HfwDialog dialog = new HfwDialog(this);
        dialog.setMessage(title)
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.ensure))
                .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                        for (MyCardBean card : mList) {
                            card.setShowUnbind(false);
                        }
                        mAdapter.setData(mList);
                    }

                    @Override
                    public void onConfirm() {
                        // The newSalaryWithdraw switch picks which endpoint unbinds the card. Both
                        // report back through unBindBankCardSuccess or loadFailure.
                        if (MPaasSwitchActionUtils.newSalaryWithdraw(MyCardsNewActivity.this)) {
                            mViewModel.unBindBankCard(item.getBankCardId());
                        } else {
                            mViewModel.unBindBankCardToHoward(item.getBankCardId());
                        }
                        // The dialog closes and the rows reset as soon as the request is sent, not
                        // when it returns.
                        dialog.dismiss();
                        for (MyCardBean card : mList) {
                            card.setShowUnbind(false);
                        }
                        mAdapter.setData(mList);
                    }
                })
                .show();
    }
}
