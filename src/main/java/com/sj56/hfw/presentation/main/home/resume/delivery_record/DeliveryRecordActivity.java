/*
 * Shows the user's job applications as a paged list split across four tabs, and each tab sends a
 * different status code (1, 2, 3 or 5) to the server. Tab clicks, pull-to-refresh, load-more and
 * the refresh_delivery_record event each adjust page or status and then call initData, which sends
 * a request through DeliveryRecordViewModel. Results come back in getDeliveryRecordSuccess, which
 * updates mList and then asks for the red-dot counts. getDeliveryRedDotSuccess closes the loading
 * dialog and shows or hides a dot on each tab. Item clicks open a detail screen chosen by the
 * current status.
 */
package com.sj56.hfw.presentation.main.home.resume.delivery_record;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.resume.bean.DeliveryRecordBean;
import com.sj56.hfw.data.models.home.resume.request.DeliveryRecordListRequest;
import com.sj56.hfw.data.models.home.resume.result.DeliveryRecordListResult;
import com.sj56.hfw.data.models.home.resume.result.DeliveryRedDotResult;
import com.sj56.hfw.databinding.ActivityDeliveryRecordBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.adapter.DeliveryRecordAdapter;
import com.sj56.hfw.presentation.main.home.jobs.PositionDetailActivity;
import com.sj56.hfw.presentation.main.home.resume.bhs.NotFitActivity;
import com.sj56.hfw.presentation.main.home.resume.dms.WaitInterviewActivity;
import com.sj56.hfw.presentation.main.home.resume.drz.WaitInductionActivity;
import com.sj56.hfw.utils.ComponentUtil;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.ScreenUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;
import com.sj56.hfw.widget.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DeliveryRecordActivity
        extends BaseVMActivity<DeliveryRecordViewModel, ActivityDeliveryRecordBinding>
        implements DeliveryRecordContract.View, View.OnClickListener {
    private static final String TAG = DeliveryRecordActivity.class.getSimpleName();
    private DeliveryRecordAdapter mAdapter;
    /**
     * Backing list for the adapter: page 1 results replace it, later pages append to it, and item
     * clicks index into it by position.
     */
    private List<DeliveryRecordBean> mList = new ArrayList<>();
    /**
     * Reset to 1 for a fresh list; load-more increments it to request and append the next page.
     */
    private Integer page = 1;
    /**
     * Rows requested per page, sent unchanged with every request.
     */
    private Integer pageSize = 10;
    /**
     * Stays null when no user id is stored, and is then sent as null in the request.
     */
    private Integer userId;
    /**
     * Status code sent with each request and used by item clicks to pick the target screen; the
     * code only assigns 1, 2, 3 and 5, matching tab positions 0 to 3.
     */
    public Integer status = 1;
    /**
     * Tab index the indicator currently sits under, from 0 to 3; it starts at 0, the first tab.
     */
    private int nowPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_record;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean refresh) {

    }

    @Override
    protected void initView() {
        // The view model is created and attached before any request, because initData calls into
        // it.
        mViewModel = new DeliveryRecordViewModel(bindToLifecycle());
        mViewModel.attach(this);

        findViewById(R.id.iv_back_toolbar).setOnClickListener((view) -> finish());
        ((TextView) findViewById(R.id.tv_title_toolbar)).setText("投递记录");

        // A stored id must parse as an integer; when none is stored, userId stays null.
        String strId = new SharePrefrence().getUserId();
        if (strId != null)
            userId = Integer.parseInt(strId);

        Intent intent = getIntent();
        // An "item" extra of 2 opens the third tab with status 3; any other value, including the
        // default 0 when the extra is absent, keeps the first tab and status 1.
        int item = intent.getIntExtra("item", 0);

        initClick();

        initRv();

        // This runs after initRv and before initData, so the first request already carries status
        // 3.
        if (item == 2) {
            changeIndicatState(2);
            status = 3;
        }

        initData();

        // Any non-null refresh_delivery_record message reloads the current tab from page 1.
        EventBusUtil.getMessage("refresh_delivery_record", s -> {
            if (s != null) {
                page = 1;
                initData();
            }
        }, this);
    }

    private void initClick() {
        mBinding.tvApplied.setOnClickListener(this);
        mBinding.tvNotFit.setOnClickListener(this);
        mBinding.tvWaitInduction.setOnClickListener(this);
        mBinding.tvWaitInterview.setOnClickListener(this);
    }

    /**
     * Builds a request from the current page, pageSize, status and userId, so callers must set
     * page and status before calling it. The loading dialog it shows is closed in
     * getDeliveryRedDotSuccess or loadFailure, not when the list arrives.
     */
    private void initData() {
        showLoadingDialog();
        DeliveryRecordListRequest request = new DeliveryRecordListRequest();
        request.setPage(page);
        request.setPageSize(pageSize);
        request.setStatus(status);
        request.setUserId(userId);
        request.setWxAppType(1);
        mViewModel.findDeliveryResumeList(request);
    }

    private void initRv() {
        // Called once from initView and again after each non-empty result; each call builds a new
        // adapter over mList and registers the listeners again.
        mAdapter = new DeliveryRecordAdapter(mList, this);
        mBinding.recyclerview.setAdapter(mAdapter);
        mBinding.recyclerview.setLoadMore(true);
        mBinding.recyclerview.setRefresh(true);
        mBinding.recyclerview.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so the result replaces mList instead of appending to
                // it.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the next page; if that page comes back empty,
                // getDeliveryRecordSuccess steps page back.
                page++;
                initData();
            }
        });
        mBinding.recyclerview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The target depends on status: 1 opens the job detail by jobId, 2 and 3 pass the
                // deliveryResumeId, and 5 passes both ids; each branch navigates only when
                // Utils.isNotFastClick returns true.
                if (status == 1) {
                    if (Utils.isNotFastClick()) {
                        Intent intent = new Intent(DeliveryRecordActivity.this, PositionDetailActivity.class);
                        intent.putExtra("jobId", mList.get(position).getJobId());
                        mContext.startActivity(intent);
                    }
                } else if (status == 2) {
                    if (Utils.isNotFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", mList.get(position).getDeliveryResumeId());
                        gotoActivity(WaitInterviewActivity.class, bundle);
                    }
                } else if (status == 3) {
                    if (Utils.isNotFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", mList.get(position).getDeliveryResumeId());
                        gotoActivity(WaitInductionActivity.class, bundle);
                    }
                } else if (status == 5) {
                    if (Utils.isNotFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", mList.get(position).getDeliveryResumeId());
                        bundle.putInt("jobId", mList.get(position).getJobId());
                        gotoActivity(NotFitActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onLongClick(int position) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Each tab moves the indicator, sets its status code and reloads from page 1.
        page = 1;
        switch (v.getId()) {
            case R.id.tv_applied:
                changeIndicatState(0);
                status = 1;
                initData();
                break;
            case R.id.tv_wait_interview:
                changeIndicatState(1);
                status = 2;
                initData();
                break;
            case R.id.tv_wait_induction:
                changeIndicatState(2);
                status = 3;
                initData();
                break;
            case R.id.tv_not_fit:
                changeIndicatState(3);
                status = 5;
                initData();
                break;
        }
    }

    /**
     * Slides the indicator from the current tab to the given position and restyles the four tab
     * labels. A call for the tab that is already selected returns at once, so the labels are not
     * restyled in that case. Each tab is a quarter of the screen wide: on a 1080 px screen the
     * step is 270, so moving from tab 1 to tab 3 animates x from 270 to 810. Any position other
     * than 0, 1 or 2 is treated as tab 3.
     */
    public void changeIndicatState(int position) {
        if (nowPosition == position) {
            return;
        }
        int screenWidth = ScreenUtils.getScreenWidth(this) / 4;
        TranslateAnimation anim = null;
        if (position == 0) {
            anim = new TranslateAnimation(screenWidth * nowPosition, 0, 0.0f, 0.0f);
            nowPosition = position;
        } else if (position == 1) {
            anim = new TranslateAnimation(screenWidth * nowPosition, screenWidth, 0.0f, 0.0f);
            nowPosition = position;
        } else if (position == 2) {
            anim = new TranslateAnimation(screenWidth * nowPosition, screenWidth * 2, 0.0f, 0.0f);
            nowPosition = position;
        } else {
            anim = new TranslateAnimation(screenWidth * nowPosition, screenWidth * 3, 0.0f, 0.0f);
            nowPosition = position;
        }
        Resources res = getResources();
        Context applicationContext = getApplicationContext();
        mBinding.tvApplied.setText(ComponentUtil.changeTxtStyle(0 == position, res.getString(R.string.resume_applied), applicationContext));
        mBinding.tvWaitInterview.setText(ComponentUtil.changeTxtStyle(1 == position, res.getString(R.string.resume_wait_interview), applicationContext));
        mBinding.tvWaitInduction.setText(ComponentUtil.changeTxtStyle(2 == position, res.getString(R.string.resume_wait_induction), applicationContext));
        mBinding.tvNotFit.setText(ComponentUtil.changeTxtStyle(3 == position, res.getString(R.string.resume_not_fit), applicationContext));


        // The selected tab gets gray_323233 and the other three get txt_color_999.
        if (position == 0) {
            mBinding.tvApplied.setTextColor(applicationContext.getResources().getColor(R.color.gray_323233));
            mBinding.tvWaitInterview.setTextColor(applicationContext.getResources().getColor(R.color.txt_color_999));
            mBinding.tvWaitInduction.setTextColor(applicationContext.getResources().getColor(R.color.txt_color_999));
            mBinding.tvNotFit.setTextColor(applicationContext.getResources().getColor(R.color.txt_color_999));
        }
        if (position == 1) {
            mBinding.tvApplied.setTextColor(applicationContext.getResources().getColor(R.color.txt_color_999));
            mBinding.tvWaitInterview.setTextColor(applicationContext.getResources().getColor(R.color.gray_323233));
            mBinding.tvWaitInduction.setTextColor(applicationContext.getResources().getColor(R.color.txt_color_999));
            mBinding.tvNotFit.setTextColor(applicationContext.getResources().getColor(R.color.txt_color_999));
        }
        if (position == 2) {
            mBinding.tvApplied.setTextColor(applicationContext.getResources().getColor(R.color.txt_color_999));
            mBinding.tvWaitInterview.setTextColor(applicationContext.getResources().getColor(R.color.txt_color_999));
            mBinding.tvWaitInduction.setTextColor(applicationContext.getResources().getColor(R.color.gray_323233));
            mBinding.tvNotFit.setTextColor(applicationContext.getResources().getColor(R.color.txt_color_999));
        }
        if (position == 3) {
            mBinding.tvApplied.setTextColor(getResources().getColor(R.color.txt_color_999));
            mBinding.tvWaitInterview.setTextColor(getResources().getColor(R.color.txt_color_999));
            mBinding.tvWaitInduction.setTextColor(getResources().getColor(R.color.txt_color_999));
            mBinding.tvNotFit.setTextColor(getResources().getColor(R.color.gray_323233));
        }
        // setFillAfter keeps the indicator at its end offset, which is why each animation starts
        // from screenWidth times the old nowPosition.
        anim.setDuration(300);
        anim.setFillAfter(true);
        mBinding.indicateView.startAnimation(anim);
    }

    /**
     * Shared failure path for both the list request and the red-dot request: it closes the loading
     * dialog and shows the error message as a toast.
     */
    @Override
    public void loadFailure(Throwable e) {
        if (null != hud) {
            hud.dismiss();
        }
        ToastUtil.toasts(e.getMessage());

    }

    /**
     * Every list success also fetches the red-dot counts, and that reply is what closes the
     * loading dialog.
     */
    @Override
    public void getDeliveryRecordSuccess(DeliveryRecordListResult.DataBean data) {
        mViewModel.getAppDeliveryRedDot();
        // Ends the refresh or load-more spinner before the result is applied.
        mBinding.recyclerview.stopRefreshOrLoad(true);
        // An empty later page gives its page back and keeps the list; an empty list or a null
        // body on page 1 clears the screen.
        if (data != null && data.getData() != null) {
            // Example: when page 3 comes back empty, page drops to 2, so the next load-more asks
            // for page 3 again; a null body on a later page leaves page at 3.
            if (data.getData().size() == 0 && page > 1) {
                page--;
            } else if (data.getData().size() == 0) {
                mBinding.llNoData.setVisibility(View.VISIBLE);
                mBinding.recyclerview.setVisibility(View.GONE);
            } else {
                mBinding.recyclerview.setVisibility(View.VISIBLE);
                mBinding.llNoData.setVisibility(View.GONE);
                // A non-empty page 1 replaces the list and later pages append to it; for example,
                // page 2 adds up to 10 more rows after the first 10.
                if (page == 1)
                    mList.clear();
                mList.addAll(data.getData());
                initRv();
            }

        } else if (page == 1) {
            mBinding.llNoData.setVisibility(View.VISIBLE);
            mBinding.recyclerview.setVisibility(View.GONE);
        }
    }


    /**
     * Shows a tab's dot when its count is non-zero and hides it at zero: getYbm controls the
     * applied tab, getDms the wait-interview tab, getDrz the wait-induction tab and getBhs the
     * not-fit tab. A null result or null data leaves the dots as they were.
     */
    @Override
    public void getDeliveryRedDotSuccess(DeliveryRedDotResult result) {
        if (null != hud) {
            hud.dismiss();
        }
        if (result != null && result.getData() != null) {
            if (result.getData().getYbm().intValue() == 0) {
                mBinding.ivAppliedDot.setVisibility(View.GONE);
            } else {
                mBinding.ivAppliedDot.setVisibility(View.VISIBLE);
            }

            if (result.getData().getDms().intValue() == 0) {
                mBinding.ivWaitInterview.setVisibility(View.GONE);
            } else {
                mBinding.ivWaitInterview.setVisibility(View.VISIBLE);
            }

            if (result.getData().getDrz().intValue() == 0) {
                mBinding.ivWaitInductionDot.setVisibility(View.GONE);
            } else {
                mBinding.ivWaitInductionDot.setVisibility(View.VISIBLE);
            }

            if (result.getData().getBhs().intValue() == 0) {
                mBinding.ivNotFitDot.setVisibility(View.GONE);
            } else {
                mBinding.ivNotFitDot.setVisibility(View.VISIBLE);
            }
        }

    }
}
