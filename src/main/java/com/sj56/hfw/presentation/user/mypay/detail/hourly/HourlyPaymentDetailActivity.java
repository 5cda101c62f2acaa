/*
 * Shows an hourly worker's money-flow records for one chosen month in a paged list with
 * pull-to-refresh and load-more. initView sets up the view model and current month, then builds
 * the list, click handler and month picker before the first request. Every request goes through
 * initData, which sends the shared page, pageSize and selectTime fields. The view model answers
 * with getListSuccess or loadFailure, which stop the spinners and decide whether more pages
 * remain.
 */
package com.sj56.hfw.presentation.user.mypay.detail.hourly;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.hourly.wallet.HourlyPaymentDetailRequest;
import com.sj56.hfw.data.models.hourly.wallet.HourlyPaymentDetailResult;
import com.sj56.hfw.databinding.ActivityHourlyPaymentDetailBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.user.mypay.adapter.HourlyPaymentDetailAdapter;
import com.sj56.hfw.utils.DateUtils;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @Description : 流水明细
 */
public class HourlyPaymentDetailActivity extends BaseVMActivity<HourlyPaymentDetailViewModel, ActivityHourlyPaymentDetailBinding>
        implements HourlyPaymentDetailContract.View {

    private static final String TAG = "HourlyPaymentDetailActi";
    /**
     * Read once in initView and reused as the latest month the picker allows.
     */
    Date today;
    TimePickerView timePickerView;
    HourlyPaymentDetailAdapter mAdapter;
    /**
     * Backs the adapter; a first page replaces this reference with the returned list and later
     * pages append to it.
     */
    List<HourlyPaymentDetailResult.HourlyPaymentDetailBean> mList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; reset to 1 on refresh or month change and raised only
     * in getListSuccess.
     */
    private Integer page = 1;
    private Integer pageSize = 100;
    private String selectTime = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hourly_payment_detail;
    }

    @Override
    protected void initView() {
        mViewModel = new HourlyPaymentDetailViewModel(bindToLifecycle());
        mViewModel.attach(this);
        findViewById(R.id.iv_back_toolbar).setOnClickListener(v -> finish());
        TextView tv_title = findViewById(R.id.tv_title_toolbar);
        tv_title.setText("流水明细");
        // today must be set before initTimeView, which uses it as the picker's end date.
        today = DateUtils.getCurrentDate();
        selectTime = getTime(today, "yyyy-MM");
        mBinding.tvSelectTime.setText(getTime(today,"yyyy年MM月"));
        // The adapter has to exist before initData, because the response handler calls setNewData
        // on it.
        initRv();
        initClick();
        initTimeView();
        initData();
    }

    @Override
    protected void loadData(boolean refresh) {
    }

    @Override
    protected void initEventHandler() {
    }

    private void initClick() {
        mBinding.llSelectTime.setOnClickListener(v -> timePickerView.show());
    }

    private void initData() {
        // Each request shows the dialog; getListSuccess and loadFailure both dismiss it through
        // hud.
        showLoadingDialog();
        HourlyPaymentDetailRequest request = new HourlyPaymentDetailRequest();
        request.setPage(page);
        request.setPageSize(pageSize);
        request.setQueryTime(selectTime);
        mViewModel.getList(request);
    }

    private void initRv() {
        mAdapter = new HourlyPaymentDetailAdapter(mList, this);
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
                // No increment here: page already points at the next page, since getListSuccess
                // advanced it after the previous one.
                initData();
            }
        });
    }

    private void initTimeView() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January; the picker range runs from the start of
        // 2020 up to today.
        startDate.set(2020, 0, 1);
        endDate.setTime(today);
        // Only the year and month columns are shown, and tapping outside does not close the
        // picker.
        timePickerView = new TimePickerBuilder(this, (date, v) -> {
            mBinding.tvSelectTime.setText(getTime(date, "yyyy年MM月"));
            // A new month starts again from the first page.
            selectTime = getTime(date, "yyyy-MM");
            page = 1;
            initData();
        }).setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setOutSideCancelable(false)
                .build();

    }

    private String getTime(Date date,String form) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter per call, using the device's default locale; the pattern decides both
        // the request key and the label text.
        SimpleDateFormat format = new SimpleDateFormat(form);
        return format.format(date);
    }


    @Override
    public void loadFailure(Throwable e) {
        if (hud != null) {
            hud.dismiss();
        }
        // page above 1 means a load-more was pending, so that spinner is stopped; otherwise the
        // refresh indicator is.
        if (page > 1) {
            mBinding.recyclerview.stopLoadMore();
        } else {
            mBinding.recyclerview.stopRefresh(true);
        }
        ToastUtil.toasts(e.getMessage());
    }

    @Override
    public void getListSuccess(HourlyPaymentDetailResult.DataBean bean) {
        if (hud != null) {
            hud.dismiss();
        }
        if (page > 1) {
            mBinding.recyclerview.stopLoadMore();
        } else {
            // A first page turns load-more back on in case an earlier month's last page had
            // switched it off.
            mBinding.recyclerview.setLoadMore(true);
            mBinding.recyclerview.stopRefresh(true);
        }
        if (bean != null && bean.getData() != null) {
            Integer totalPage = bean.getTotalPage();
            // Example: totalPage 1 with page 1 turns load-more off.
            if (totalPage <= page) {
                mBinding.recyclerview.setLoadMore(false);
            }
        }
        if (bean != null && bean.getData() != null) {
            mBinding.recyclerview.setVisibility(View.VISIBLE);
            mBinding.rlNoData.setVisibility(View.GONE);
            // Page 1 replaces the rows wholesale, so a refresh or month change drops the previous
            // month's rows.
            if (page == 1) {
                mList = bean.getData();
            } else {
                mList.addAll(bean.getData());
            }
            mAdapter.setNewData(mList);
            // 分页累加
            if (page < bean.getTotalPage()) {
                // With totalPage 3, successes move page from 1 to 2 to 3; at 3 it stays and
                // load-more is already off.
                page++;
            }
        } else {
            // 空页面
            if (page == 1) {
                // Only a first page with no data shows the empty view; a later empty page keeps
                // the rows already shown.
                mBinding.recyclerview.setVisibility(View.GONE);
                mBinding.rlNoData.setVisibility(View.VISIBLE);
            }
        }
    }

}
