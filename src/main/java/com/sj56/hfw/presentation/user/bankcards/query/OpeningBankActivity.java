/*
 * Lists the supported banks in a pull-to-refresh XRecyclerView. The list is requested from
 * OpeningBankViewModel once during initView and again on every pull. Results come back through
 * getBankListSuccess or loadFailure, and both end the refresh indicator.
 */
package com.sj56.hfw.presentation.user.bankcards.query;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.bankcard.bean.BankBean;
import com.sj56.hfw.data.models.bankcard.result.BankListResult;
import com.sj56.hfw.databinding.ActivityOpeningBankBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.user.bankcards.adapter.BankListAdapter;
import com.sj56.hfw.utils.RecyclerViewNoBugLinearLayoutManager;
import com.sj56.hfw.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持银行列表
 */
public class OpeningBankActivity extends BaseVMActivity<OpeningBankViewModel, ActivityOpeningBankBinding> implements OpeningBankContract.View, XRecyclerView.LoadingListener {

    //银行Adapter
    private BankListAdapter mAdapter;
    //银行LIST
    private List<BankBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opening_bank;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isAutoRefresh) {

    }

    @Override
    protected void initView() {
        mViewModel = new OpeningBankViewModel(bindToLifecycle());
        mViewModel.attach(this);

        mBinding.leftImgIv.setOnClickListener(view -> finish());

        showLoadingDialog();
        mViewModel.bankList();
        initRv();
    }

    private void initRv() {
        // Only pull-to-refresh is on; paging is off, which is why onLoadMore is empty.
        mBinding.rvBankList.setPullRefreshEnabled(true);
        mBinding.rvBankList.setLoadingMoreEnabled(false);
        mBinding.rvBankList.setRefreshProgressStyle(2);
        mBinding.rvBankList.setLoadingMoreProgressStyle(2);
        mBinding.rvBankList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mBinding.rvBankList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(OpeningBankActivity.this, RecyclerViewNoBugLinearLayoutManager.VERTICAL, false));
        mBinding.rvBankList.setLoadingListener(this);
        // The cast runs only when an animator is set. Turning off change animations stops the
        // cross-fade RecyclerView plays when a row's content changes.
        if (mBinding.rvBankList.getItemAnimator() != null) {
            ((SimpleItemAnimator) mBinding.rvBankList.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // The adapter starts with the shared, still-empty mList.
        mAdapter = new BankListAdapter(mList, this);
        mBinding.rvBankList.setAdapter(mAdapter);

    }

    @Override
    public void loadFailure(Throwable e) {
        if (hud != null) {
            hud.dismiss();
        }
        // refreshComplete is called on failure too, so a failed pull does not leave the header
        // spinning.
        mBinding.rvBankList.refreshComplete();
        ToastUtil.toasts(e.getMessage());
    }

    @Override
    public void onRefresh() {
        showLoadingDialog();
        mViewModel.bankList();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void getBankListSuccess(BankListResult bankListResult) {
        if (hud != null) {
            hud.dismiss();
        }
        mBinding.rvBankList.refreshComplete();
        // A result with null data keeps the current list. Otherwise mList becomes the returned
        // list and the adapter is given that same object.
        if (bankListResult.getData() != null) {
            mList.clear();
            mList = bankListResult.getData();
            mAdapter.setData(mList);
        }
    }
}
