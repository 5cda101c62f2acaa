/*
 * Shows the user's income and expense history as a grouped list, with one header per bill group
 * followed by its day entries. Loading calls the view model's querySecondBill. The result arrives
 * in QueryPayListSuccess, which stores it and then either shows an empty prompt or builds the
 * adapter in initDate. Each group header totals the amounts of entries whose operation state is
 * 7000, split into withdrawals and everything else. Tapping an entry opens its status screen. A
 * no-network panel replaces the list when the connection check fails or a request errors, and its
 * retry button queries again.
 */
package com.sj56.hfw.presentation.user.mypay.detail;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.githang.groundrecycleradapter.GroupRecyclerAdapter;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.card.SecondBillBean;
import com.sj56.hfw.data.models.card.SecondBillModel;
import com.sj56.hfw.data.models.card.SecondBillResult;
import com.sj56.hfw.databinding.ActivityMyDetailPayBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.user.mypaylist.TitleViewHolder;
import com.sj56.hfw.utils.AndroidBugUtil;
import com.sj56.hfw.utils.DoubleFormatUtil;
import com.sj56.hfw.utils.IsEmpty;
import com.sj56.hfw.utils.NetUtil;
import com.sj56.hfw.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyPayDetailActivity extends BaseVMActivity<MyPayDetailViewModel, ActivityMyDetailPayBinding> implements MyPayDetailContract.View {

    private RecyclerView mRvPayDetail;
    /**
     * Running withdrawal total for the group being bound; it is reset at the start of each header
     * bind.
     */
    public double sum = 0.00;
    /**
     * Running total of the group's other counted amounts, rebuilt for each header in the same way
     * as sum.
     */
    private double addSum = 0.00;
    /**
     * Current calendar month, from 1 to 12, passed to each header.
     */
    private int month;
    /**
     * Scratch list of the amount strings collected for addSum during one header bind.
     */
    private List<String> mList;
    /**
     * Last query result. The adapter and its bind callbacks read groups from it, so it must be set
     * before initDate runs.
     */
    private SecondBillResult secondBillResult;


    /**
     * Adds through BigDecimal values built from each double's shortest decimal string, so sum(0.1,
     * 0.2) returns 0.3 rather than the 0.30000000000000004 of plain double addition.
     */
    public static double sum(double v1, double v2){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    @Override
    protected int getLayoutId() {
        setTitleTransparent("2");
        return R.layout.activity_my_detail_pay;
    }

    @Override
    protected void initEventHandler() {
    }

    @Override
    protected void initView() {
        AndroidBugUtil.assistActivity(this);
        // The view model is created and attached before the presenter is built, because the
        // presenter's constructor reads mViewModel and mBinding from this activity.
        mViewModel = new MyPayDetailViewModel(bindToLifecycle());
        mBinding.setVm(mViewModel);
        mViewModel.attach(this);
        mBinding.setPresenter(new MyPayDetaiPresenter<>(this));
        mBinding.titleTv.setText("收支明细");

        // Calendar months count from zero, so January gives 0 + 1 = 1.
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        mRvPayDetail = findViewById(R.id.rv_pay_detail);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvPayDetail.setLayoutManager(layoutManager);
        // A state of -1 is treated as no connection: the no-network panel replaces both the list
        // and the empty prompt.
        if (-1 == NetUtil.getNetWorkState(this)) {
            mBinding.rlNoNet.setVisibility(View.VISIBLE);
            mRvPayDetail.setVisibility(View.GONE);
            mBinding.promptMessageLl.setVisibility(View.GONE);
        }
        mBinding.tvAgainLoad.setOnClickListener(view -> {
            if (-1 == NetUtil.getNetWorkState(MyPayDetailActivity.this)) {
                ToastUtil.toasts(getString(R.string.net_not_connect));
            } else {
                mBinding.rlNoNet.setVisibility(View.GONE);
                mRvPayDetail.setVisibility(View.VISIBLE);
                // Retry shows the list again and re-queries; the result or failure then sets
                // visibility through the contract callbacks.
                mViewModel.querySecondBill();
            }
        });

    }

    private void initDate() {
        mList = new ArrayList<>();
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        MyPayDetailItemDecoration dividerItemDecoration = new MyPayDetailItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Vertical dividers between rows use the mypay_detail_divider drawable.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.mypay_detail_divider));
        mRvPayDetail.addItemDecoration(dividerItemDecoration);
        // Groups come straight from secondBillResult.data, and getChildCount sizes each group by
        // its dayList.
        GroupRecyclerAdapter<SecondBillModel, TitleViewHolder, PayDetailViewHolder> adapter = new GroupRecyclerAdapter<SecondBillModel, TitleViewHolder, PayDetailViewHolder>(secondBillResult.data) {

            @Override
            protected TitleViewHolder onCreateGroupViewHolder(ViewGroup parent) {
                return new TitleViewHolder(layoutInflater.inflate(R.layout.my_pay_list_title, parent, false));
            }

            @Override
            protected PayDetailViewHolder onCreateChildViewHolder(ViewGroup parent) {
                return new PayDetailViewHolder(layoutInflater.inflate(R.layout.item_my_pay_detail, parent, false), MyPayDetailActivity.this);
            }

            @Override
            protected void onBindGroupViewHolder(TitleViewHolder holder, int groupPosition) {
                // Totals are reset for each header bind, because these fields are shared across
                // groups and would otherwise carry one group's amounts into the next.
                sum = 0.00;
                addSum = 0.00;
                mList.clear();
                for (int i = 0; i < secondBillResult.data.get(groupPosition).dayList.size(); i++) {
                    // Entries typed "提取" add to sum, and any other type goes to mList for addSum,
                    // in each case only when the operation state is 7000. For example, 提取 10.5
                    // plus 发薪 100 and 20, all in state 7000, give sum 10.5 and addSum 120.0.
                    if("提取".equals(secondBillResult.data.get(groupPosition).dayList.get(i).getOperationType())) {
                        if(secondBillResult.data.get(groupPosition).dayList.get(i).getOperationState() == 7000)
                        sum = sum(Double.parseDouble(DoubleFormatUtil.saveDecimal(Double.parseDouble(secondBillResult.data.get(groupPosition).dayList.get(i).operationAmount))),sum);
                    } else if("发薪".equals(secondBillResult.data.get(groupPosition).dayList.get(i).getOperationType())) {
                        if(secondBillResult.data.get(groupPosition).dayList.get(i).getOperationState() == 7000)
                        mList.add(secondBillResult.data.get(groupPosition).dayList.get(i).operationAmount);
                    }else {
                        if(secondBillResult.data.get(groupPosition).dayList.get(i).getOperationState() == 7000)
                        mList.add(secondBillResult.data.get(groupPosition).dayList.get(i).operationAmount);
                    }
                }

                for (int i = 0; i < mList.size(); i++) {
                    // Each amount string is parsed, passed through DoubleFormatUtil.saveDecimal,
                    // parsed again and then added with the BigDecimal helper.
                    addSum = sum(Double.parseDouble(DoubleFormatUtil.saveDecimal(Double.parseDouble(mList.get(i)))),addSum);
                }
                holder.writeData(getGroup(groupPosition), groupPosition, month, sum, addSum);
            }

            @Override
            protected void onBindChildViewHolder(PayDetailViewHolder holder, int groupPosition, int childPosition) {
                // false is passed for every child row.
                holder.writeData(getGroup(groupPosition).dayList.get(childPosition), false);
            }

            @Override
            protected int getChildCount(SecondBillModel group) {
                return group.dayList.size();
            }
        };
        mRvPayDetail.setAdapter(adapter);

        // Tapping an entry opens MyPayDetailStatusNewActivity with the bill id under "detail" and
        // the operation type under "type"; a null entry is ignored.
        adapter.setOnChildClickListener((view, groupPosition, childPosition) -> {
            SecondBillBean bean = adapter.getGroup(groupPosition).dayList.get(childPosition);
            if (bean != null) {
                Intent intent = new Intent(getApplicationContext(), MyPayDetailStatusNewActivity.class);
                intent.putExtra("detail", bean.getBillId());
                intent.putExtra("type", bean.getOperationType());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData(boolean hasData) {
        // Each load queries the bills again, whatever the value of hasData.
        mViewModel.querySecondBill();
    }

    @Override
    public void loadFailure(Throwable error) {
        // Any request failure is shown as the no-network panel, hiding both the list and the empty
        // prompt.
        mBinding.rlNoNet.setVisibility(View.VISIBLE);
        mRvPayDetail.setVisibility(View.GONE);
        mBinding.promptMessageLl.setVisibility(View.GONE);
    }

    @Override
    public void QueryPayListSuccess(SecondBillResult result) {
        secondBillResult = result;
        // An empty group list shows the prompt instead of the list; otherwise the adapter is built
        // from the stored result.
        if (IsEmpty.list(result.data)) {
            mBinding.rvPayDetail.setVisibility(View.GONE);
            mBinding.promptMessageLl.setVisibility(View.VISIBLE);
        } else {
            mBinding.rvPayDetail.setVisibility(View.VISIBLE);
            mBinding.promptMessageLl.setVisibility(View.GONE);
            initDate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
