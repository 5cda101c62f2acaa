/*
 * Shows the user's salary bill records for one chosen month in a paged list with pull-to-refresh
 * and load-more. initView sets up the view model and current month, then builds the list, click
 * handler and month picker before the first request. initData sends the shared page, pageSize and
 * selectTime fields plus fixed filters and the stored user id. Results come back through
 * getBillListSuccess or loadFailure, which stop the spinners, manage the empty view and advance
 * page.
 */
package com.sj56.hfw.presentation.user.mypay.detail.salary;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.bankcard.request.UserBillRequest;
import com.sj56.hfw.data.models.bankcard.result.UserBillResult;
import com.sj56.hfw.databinding.ActivityPaymentDetailBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.user.mypay.adapter.BillListAdapter;
import com.sj56.hfw.utils.DateUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @Description :   收支明细
 */
public class PaymentDetailActivity extends BaseVMActivity<PaymentDetailViewModel, ActivityPaymentDetailBinding>
        implements PaymentDetailContract.View {
    /**
     * Fed the same list object that mList starts with; a first page later swaps mList for the
     * returned list.
     */
    private BillListAdapter mAdapter;
    private List<UserBillResult.UserBillBean> mList = new ArrayList<>();

    /**
     * Next page to request; reset to 1 on refresh or month change and raised only after a
     * successful page.
     */
    private Integer page = 1;
    private Integer pageSize = 100;
    /**
     * Month filter sent as yearMonth, in yyyy/MM form, unlike the label's display pattern.
     */
    private String selectTime = "";

    Date today;
    TimePickerView timePickerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_detail;
    }

    @Override
    protected void initView() {
        mViewModel = new PaymentDetailViewModel(bindToLifecycle());
        mViewModel.attach(this);
        findViewById(R.id.iv_back_toolbar).setOnClickListener(v -> finish());
        TextView tv_title = findViewById(R.id.tv_title_toolbar);
        tv_title.setText("收支明细");
        // today must be set before initTimeView, which uses it as the picker's end date.
        today = DateUtils.getCurrentDate();
        selectTime = getTime(today,"yyyy/MM");
        mBinding.tvSelectTime.setText(getTime(today,"yyyy年MM月"));
        // The adapter must exist before initData so the response handler can call setNewData on
        // it.
        initRv();
        initClick();
        initTimeView();
        initData();
    }


    private void initClick() {
        mBinding.llSelectTime.setOnClickListener(v -> timePickerView.show());
    }

    @Override
    protected void loadData(boolean refresh) {
    }

    @Override
    protected void initEventHandler() {
    }

    private void initData() {
        // Dismissed through hud in both response callbacks.
        showLoadingDialog();
        UserBillRequest request = new UserBillRequest();
        request.setPage(page);
        request.setPageSize(pageSize);
        request.setYearMonth(selectTime);
        List<String> businessMarkList=new ArrayList<>();
        // The filter list and project mark are fixed values, so every request asks for the same
        // bill category.
        businessMarkList.add("发薪");
        request.setBusinessMarkList(businessMarkList);
        request.setProjectMark("CRM");
        // The stored id is read twice and parsed to an Integer; with no stored id the field is
        // null, and a non-numeric id makes parseInt throw NumberFormatException.
        request.setUserId(new SharePrefrence().getUserId()!=null?Integer.parseInt(new SharePrefrence().getUserId()) : null);
        mViewModel.getUserBillList(request);
    }


    private void initRv() {
        mAdapter = new BillListAdapter(mList, this);
        mBinding.recyclerview.setAdapter(mAdapter);
        mBinding.recyclerview.setRefresh(true);
        mBinding.recyclerview.setLoadMore(true);
        mBinding.recyclerview.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // page is not raised here; getBillListSuccess already moved it to the next page
                // after the last success.
                initData();
            }
        });
    }

    private void initTimeView() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Months are zero-based in Calendar, so 0 is January; the range runs from the start of
        // 2020 up to today.
        startDate.set(2020, 0, 1);
        endDate.setTime(today);
        // Year and month columns only, and the picker cannot be closed by tapping outside it.
        timePickerView = new TimePickerBuilder(this, (date, v) -> {
            mBinding.tvSelectTime.setText(getTime(date,"yyyy年MM月"));
            // The page number starts over when the month changes.
            page = 1;
            selectTime = getTime(date,"yyyy/MM");
            initData();
        }).setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setOutSideCancelable(false)
                .build();

    }

    private String getTime(Date date,String form) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter per call, using the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat(form);
        return format.format(date);
    }


    @Override
    public void loadFailure(Throwable e) {
        if (hud != null) {
            hud.dismiss();
        }
        // page above 1 means a load-more was pending; otherwise the refresh indicator is stopped.
        if (page > 1) {
            mBinding.recyclerview.stopLoadMore();
        } else {
            mBinding.recyclerview.stopRefresh(true);
        }
        ToastUtil.toasts(e.getMessage());
    }

    @Override
    public void getBillListSuccess(UserBillResult.DataBean bean) {
        if (hud != null) {
            hud.dismiss();
        }
        if (page > 1) {
            mBinding.recyclerview.stopLoadMore();
        } else {
            // A first page re-enables load-more, which an earlier month's last page may have
            // switched off.
            mBinding.recyclerview.setLoadMore(true);
            mBinding.recyclerview.stopRefresh(true);
        }
        if (bean.getData() != null) {
            Integer totalPage = bean.getTotalPage();
            // Example: totalPage 2 with page 2 switches load-more off.
            if (totalPage <= page) {
                mBinding.recyclerview.setLoadMore(false);
            }
        }
        // An empty list counts as no data here, so a first page with zero rows shows the empty
        // view.
        if (bean.getData() != null && bean.getData().size() > 0) {
            mBinding.recyclerview.setVisibility(View.VISIBLE);
            mBinding.rlNoData.setVisibility(View.GONE);
            if (page == 1) {
                // Page 1 replaces the rows, dropping those from a previous month or refresh.
                mList = bean.getData();
            } else {
                mList.addAll(bean.getData());
            }
            mAdapter.setNewData(mList);
            // 分页累加
            if (page < bean.getTotalPage()) {
                // With totalPage 2, the first success moves page to 2; the second leaves it at 2
                // with load-more off.
                page++;
            }
        } else {
            // 空页面
            if (page == 1) {
                // A later page with no rows leaves the rows already shown.
                mBinding.recyclerview.setVisibility(View.GONE);
                mBinding.rlNoData.setVisibility(View.VISIBLE);
            }
        }

    }
}
