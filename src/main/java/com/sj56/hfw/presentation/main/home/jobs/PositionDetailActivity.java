/*
 * Shows one job's detail screen for the jobId extra. loadData fires five independent requests
 * (detail, status, images, whether already applied, recommendations), and their results arrive in
 * any order through the PositionContract.View callbacks. isInvalid and the skeleton's visibility
 * let the detail and status callbacks agree on whether content shows, whichever arrives first.
 * Signing up goes through the resume page and comes back as a send_resume event, after which the
 * resume is sent and the applied state is fetched again. The AMap MapView gets each activity
 * lifecycle call forwarded to it.
 */
package com.sj56.hfw.presentation.main.home.jobs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.circle.result.BasicIntResult;
import com.sj56.hfw.data.models.home.mpass.MPaasSwitchActionUtils;
import com.sj56.hfw.data.models.home.position.bean.JobListBean;
import com.sj56.hfw.data.models.home.position.result.JobBannerResult;
import com.sj56.hfw.data.models.home.position.result.JobDetailResult;
import com.sj56.hfw.data.models.home.resume.request.JobShareRequest;
import com.sj56.hfw.databinding.ActivityPositionDetailBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.adapter.BannerImageAdapter;
import com.sj56.hfw.presentation.main.adapter.FloatLayoutAdapter;
import com.sj56.hfw.presentation.main.adapter.RecommendJobAdapter;
import com.sj56.hfw.presentation.user.setself.UserProfileActivity;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.utils.WXMiniUtil;
import com.sj56.hfw.widget.recyclerview.OnItemClickListener;
import com.youth.banner.listener.OnPageChangeListener;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 职位详情
 */
public class PositionDetailActivity extends BaseVMActivity<PositionDetailViewModel, ActivityPositionDetailBinding>
        implements PositionContract.View {

    /**
     * Defaults to 0 when the extra is missing; every request and the share link use it.
     */
    private int jobId;
    /**
     * Backs mRecommendAdapter; refilled in place so the adapter keeps seeing the same list object.
     */
    private List<JobListBean> mRecommendList = new ArrayList<>();
    private RecommendJobAdapter mRecommendAdapter;
    /**
     * Set when this screen opened the resume page to sign up; every open job detail hears the
     * "send_resume" event, so only the one that asked sends the resume.
     */
    private boolean isSignUp;
    /**
     * Set when the job status says the job is taken down; a detail arriving later keeps the
     * taken-down page.
     */
    private boolean isInvalid;
    /**
     * Toggle state for the duty and company text; false means collapsed to 5 and 3 lines
     * respectively.
     */
    private boolean isDutyExpand;
    private boolean isCompanyExpand;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_position_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs its own onCreate with the saved state before the map is used.
        mBinding.map.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Attaching makes this activity the target of every result callback below.
        mViewModel = new PositionDetailViewModel(bindToLifecycle());
        mViewModel.attach(this);
        mBinding.setVm(mViewModel);

        findViewById(R.id.iv_back_toolbar).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_toolbar)).setText("职位详情");

        jobId = getIntent().getIntExtra("jobId", 0);

        // The skeleton stands in for the content until the detail arrives.
        mBinding.scrollSkeletonView.setVisibility(View.VISIBLE);
        mBinding.llContent.setVisibility(View.GONE);

        mRecommendAdapter = new RecommendJobAdapter(this, mRecommendList);
        mBinding.rvRelease.setAdapter(mRecommendAdapter);
        mBinding.rvRelease.setRefresh(false);
        mBinding.rvRelease.setLoadMore(false);
        mBinding.rvRelease.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (Utils.isNotFastClick()) {
                    // Opens another detail screen on top for the recommended job instead of
                    // reloading this one, so back returns here.
                    Intent intent = new Intent(PositionDetailActivity.this, PositionDetailActivity.class);
                    intent.putExtra("jobId", mRecommendList.get(position).getJobId());
                    startActivity(intent);
                }
            }

            @Override
            public void onLongClick(int position) {
            }
        });
    }

    @Override
    protected void initEventHandler() {
        mBinding.tvSeeAllPositionDuty.setOnClickListener(v -> {
            isDutyExpand = !isDutyExpand;
            mBinding.tvPositionDuty.setMaxLines(isDutyExpand ? Integer.MAX_VALUE : 5);
            mBinding.tvSeeAllPositionDuty.setText(isDutyExpand ? "收起" : "查看全部");
        });
        mBinding.tvSeeAllCompanyInfo.setOnClickListener(v -> {
            isCompanyExpand = !isCompanyExpand;
            mBinding.tvCompanyInfo.setMaxLines(isCompanyExpand ? Integer.MAX_VALUE : 3);
            mBinding.tvSeeAllCompanyInfo.setText(isCompanyExpand ? "收起" : "查看全部");
        });

        // 立即报名: the resume page opens as the delivery page and, once saved, posts
        // "send_resume" with 1.
        mBinding.tvSignUp.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                isSignUp = true;
                Intent intent = new Intent(this, UserProfileActivity.class);
                intent.putExtra("fromPage", 1);
                startActivity(intent);
            }
        });
        EventBusUtil.getMessage("send_resume", o -> {
            // 0 is posted by the home and mine tabs after a reload; only 1 comes from a saved
            // resume.
            if (isSignUp && o instanceof Integer && (Integer) o == 1) {
                // Cleared before sending, so any further event with 1 sends nothing more until the
                // button is tapped again.
                isSignUp = false;
                // The dialog is dismissed by sendResumeSuccess, sendResumeFail or loadFailure.
                showLoadingDialog();
                mViewModel.sendResume(jobId);
            }
        }, this);

        mBinding.llShare.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                JobShareRequest request = new JobShareRequest();
                request.setJobId(jobId);
                // With no stored user id, userId is left unset; a non-numeric stored id makes
                // parseInt throw NumberFormatException.
                String userId = new SharePrefrence().getUserId();
                if (userId != null) {
                    request.setUserId(Integer.parseInt(userId));
                }
                // The recorded share's id comes back in getShareLinkSuccess.
                mViewModel.shareLink(request);
            }
        });
        mBinding.llAddWechat.setOnClickListener(v -> WXMiniUtil.jumpZhaopinMINI(this));
    }

    @Override
    protected void loadData(boolean showDialog) {
        mViewModel.appJobDetails(jobId);
        mViewModel.getJobStatus(jobId);
        mViewModel.getJobImages(jobId);
        mViewModel.userDeliveryJob(jobId);
        mViewModel.recommendJobList(jobId);
    }

    @Override
    public void getJobDetailSuccess(JobDetailResult.JobDetailDataBean result) {
        // Hiding the skeleton here is how getJobStatusSuccess later knows the detail has arrived.
        mBinding.scrollSkeletonView.setVisibility(View.GONE);
        mBinding.llContent.setVisibility(isInvalid ? View.GONE : View.VISIBLE);

        mBinding.tvPositionName.setText(result.getJobName());
        // "5000-6000 元/月" is split on one space into amount and unit, as in the job list.
        if (!TextUtils.isEmpty(result.getSalary())) {
            // Example: "5000-6000 元/月" gives amount "5000-6000" and unit "元/月". A salary with no
            // space leaves the unit empty, and parts after the second are dropped.
            String[] salary_cycle = result.getSalary().split(" ");
            mBinding.tvSalary.setText(salary_cycle[0]);
            mBinding.tvSalaryUnit.setText(salary_cycle.length > 1 ? salary_cycle[1] : "");
        } else {
            mBinding.tvSalary.setText("");
            mBinding.tvSalaryUnit.setText("");
        }
        if (TextUtils.isEmpty(result.getSettlementType())) {
            mBinding.tvSettlementType.setVisibility(View.GONE);
        } else {
            mBinding.tvSettlementType.setVisibility(View.VISIBLE);
            mBinding.tvSettlementType.setText(result.getSettlementType());
        }

        // Benefits are split on ASCII commas first, then full-width ones, as in the job list.
        List<String> benefits = new ArrayList<>();
        String feature = result.getSocialBenefits();
        if (!StringUtils.isEmpty(feature)) {
            // A mix of both kinds splits only on the ASCII commas, so "a,b，c" yields "a" and
            // "b，c".
            if (feature.contains(",")) {
                benefits.addAll(Arrays.asList(feature.split(",")));
            } else if (feature.contains("，")) {
                benefits.addAll(Arrays.asList(feature.split("，")));
            } else {
                benefits.add(feature);
            }
        }
        // A new adapter is created on each call, replacing any earlier tags.
        mBinding.flowLayout.setAdapter(new FloatLayoutAdapter(this, benefits));

        // 推荐有好礼: shown only when the remote switch allows it and the job's commission switch
        // is exactly 1, the same rule as the job list's reward label.
        if (MPaasSwitchActionUtils.positionDetailNav(this)
                && result.getCommissionFunctionSwitch() != null && result.getCommissionFunctionSwitch() == 1) {
            mBinding.llRecommendHourWorker.setVisibility(View.VISIBLE);
            mBinding.llShare.setVisibility(View.VISIBLE);
            // The rule text comes back in getRuleSuccess, which fills tvRule.
            mViewModel.queryActivityRuleByJobId(jobId);
        } else {
            mBinding.llRecommendHourWorker.setVisibility(View.GONE);
            mBinding.llShare.setVisibility(View.GONE);
        }

        mBinding.tvPositionDuty.setText(result.getJobDescribe());

        mBinding.tvPlaceName.setText(result.getWorkAddress());
        // Without both coordinates no marker is added and the camera is not moved.
        if (result.getLatitude() != null && result.getLongitude() != null) {
            LatLng latLng = new LatLng(result.getLatitude(), result.getLongitude());
            // Cleared first so a repeated detail call does not stack markers.
            mBinding.map.getMap().clear();
            mBinding.map.getMap().addMarker(new MarkerOptions().position(latLng).title(result.getWorkAddress()));
            // Centres the camera on the work place at zoom level 15.
            mBinding.map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }

        mBinding.tvCompanyName.setText(result.getCompanyName());
        // A null logo leaves ivCompanyLogo with whatever image it already had.
        if (result.getCompanyLogo() != null) {
            Glide.with(this).load(result.getCompanyLogo()).into(mBinding.ivCompanyLogo);
        }
        mBinding.tvCompanyInfo.setText(result.getCompanyInfo());
    }

    /**
     * 岗位是否失效: 1 is still recruiting; any other status shows the taken-down page.
     */
    @Override
    public void getJobStatusSuccess(int status) {
        isInvalid = status != 1;
        if (isInvalid) {
            mBinding.llNoData.setVisibility(View.VISIBLE);
            mBinding.llContent.setVisibility(View.GONE);
            mBinding.scrollSkeletonView.setVisibility(View.GONE);
            mBinding.llBottomTab.setVisibility(View.GONE);
        } else {
            mBinding.llNoData.setVisibility(View.GONE);
            mBinding.llBottomTab.setVisibility(View.VISIBLE);
            // Content is shown only after the detail has hidden the skeleton; if the detail comes
            // later, getJobDetailSuccess shows it.
            if (mBinding.scrollSkeletonView.getVisibility() == View.GONE) {
                mBinding.llContent.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getBannerSuccess(List<JobBannerResult.JobBannerBean> list) {
        // An empty list hides both the banner and its page counter.
        if (list.size() == 0) {
            mBinding.banner.setVisibility(View.GONE);
            mBinding.indicator.setVisibility(View.GONE);
            return;
        }
        mBinding.banner.setVisibility(View.VISIBLE);
        mBinding.indicator.setVisibility(View.VISIBLE);
        // The counter is 1-based: with 3 images, page 0 reads "1/3" and page 2 reads "3/3".
        mBinding.indicator.setText("1/" + list.size());
        mBinding.banner.setAdapter(new BannerImageAdapter(list, this))
                .addBannerLifecycleObserver(this)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        mBinding.indicator.setText((position + 1) + "/" + list.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
    }

    @Override
    public void getJobListSuccess(List<JobListBean> list) {
        mRecommendList.clear();
        mRecommendList.addAll(list);
        mRecommendAdapter.notifyDataSetChanged();
        // The recommend title is hidden when the list is empty.
        mBinding.tvRecommendJobTitle.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否投递过此岗位: 1 means already applied.
     */
    @Override
    public void getSendStatusSuccess(BasicIntResult result) {
        // Any value other than 1 shows the button as open and enabled again.
        if (result.getData() == 1) {
            mBinding.tvSignUp.setText("已报名");
            mBinding.tvSignUp.setEnabled(false);
        } else {
            mBinding.tvSignUp.setText("立即报名");
            mBinding.tvSignUp.setEnabled(true);
        }
    }

    @Override
    public void sendResumeSuccess(BasicIntResult result) {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts("报名成功");
        // Fetches the applied state again so the button switches to 已报名 through
        // getSendStatusSuccess.
        mViewModel.userDeliveryJob(jobId);
    }

    @Override
    public void sendResumeFail() {
        // A rejection from the server has already been shown as a toast by the subscriber.
        if (hud != null) {
            hud.dismiss();
        }
    }

    @Override
    public void getShareLinkSuccess(BasicIntResult result) {
        // The recorded share's id goes with the job to the recruit mini program, where it is
        // shared.
        WXMiniUtil.jumpZhaopinMINI(this, "pages/jobDetail/jobDetail?jobId=" + jobId + "&shareId=" + result.getData());
    }

    @Override
    public void getRuleSuccess(String rule) {
        // A null rule leaves tvRule with its current text.
        if (rule != null) {
            mBinding.tvRule.setText(rule);
        }
    }

    @Override
    public void loadFailure(Throwable throwable) {
        // Dismissed here as well, since a failed request may have followed showLoadingDialog
        // during sign-up.
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(throwable.getMessage());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is released before the activity's own teardown runs.
        mBinding.map.onDestroy();
        super.onDestroy();
    }
}
