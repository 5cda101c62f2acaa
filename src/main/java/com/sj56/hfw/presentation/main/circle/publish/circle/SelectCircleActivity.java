/*
 * Lists the circles a user can post to and marks one as chosen for PostingActivity. initView
 * attaches a SelectCircleViewModel and requests the list, and getCircleListSuccess stores the
 * three returned sections. sortData then flattens those sections into mList, which the adapter
 * shows. sortData also marks a default row and writes its id and name into PostingActivity's
 * shared values while clearing the topic values. Pull-to-refresh repeats the request, and
 * load-more has nothing further to fetch.
 */
package com.sj56.hfw.presentation.main.circle.publish.circle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.circle.bean.CircleInfoBean;
import com.sj56.hfw.data.models.home.circle.result.CircleListResult;
import com.sj56.hfw.databinding.ActivitySelectCircleBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.circle.adapter.SelectCircleAdapter;
import com.sj56.hfw.presentation.main.circle.publish.PostingActivity;
import com.sj56.hfw.utils.RecyclerViewNoBugLinearLayoutManager;
import com.sj56.hfw.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectCircleActivity extends BaseVMActivity<SelectCircleViewModel, ActivitySelectCircleBinding> implements SelectCircleContract.View, XRecyclerView.LoadingListener {

    /**
     * Flattened rows shared with the adapter; sortData clears and refills it in place so the
     * adapter keeps the same list reference.
     */
    private final List<CircleInfoBean> mList = new ArrayList<>();
    private SelectCircleAdapter mAdapter;
    /**
     * Sections from the last response; getCircleListSuccess replaces these references with the
     * response's own lists.
     */
    private List<CircleInfoBean> allCircle = new ArrayList<>();
    private List<CircleInfoBean> hotCircle = new ArrayList<>();
    private List<CircleInfoBean> myCircle = new ArrayList<>();
    /**
     * Index into mList of the row to preselect, re-read from PostingActivity.selectCirclePos on
     * every sort.
     */
    private Integer defaultSelectPos = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_circle;
    }

    @Override
    protected void initView() {
        // attach must come before the request, since the view model's callbacks reach this
        // activity through mView.
        mViewModel = new SelectCircleViewModel(bindToLifecycle());
        mViewModel.attach(this);
        showLoadingDialog();
        mViewModel.selectCircleList();
        initRv();

        // Both buttons only close the screen; sortData has already written the selected circle
        // into PostingActivity's shared values.
        mBinding.tvEnsure.setOnClickListener(view -> finish());
        mBinding.llBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    private void sortData() {
        // A null stored position falls back to the first row.
        defaultSelectPos = PostingActivity.selectCirclePos.getValue() == null ? 0 : PostingActivity.selectCirclePos.getValue();
        mList.clear();
        // 我的圈子
        if (myCircle.size() > 0) {
            for (int i = 0; i < myCircle.size(); i++) {
                CircleInfoBean circleInfo = myCircle.get(i);
                // Items with status 1 are left out. Only the item at index 0 becomes a header row
                // (item type 1 with a title), so if that item is filtered out the section gets no
                // title row.
                if (circleInfo.getStatus() != 1) {
                    if (i == 0) {
                        circleInfo.setItemType(1);
                        circleInfo.setItemTitle("我的圈子");
                    } else {
                        circleInfo.setItemType(2);
                    }
                    mList.add(circleInfo);
                }
            }
        }
        // 推荐圈子
        if (hotCircle.size() > 0) {
            for (int i = 0; i < hotCircle.size(); i++) {
                CircleInfoBean circleInfo = hotCircle.get(i);
                if (circleInfo.getStatus() != 1) {
                    if (i == 0) {
                        circleInfo.setItemType(1);
                        circleInfo.setItemTitle("推荐");
                    } else {
                        circleInfo.setItemType(2);
                    }
                    mList.add(circleInfo);
                }
            }
        }
        // 所有圈子
        if (allCircle.size() > 0) {
            for (int i = 0; i < allCircle.size(); i++) {
                CircleInfoBean circleInfo = allCircle.get(i);
                if (circleInfo.getStatus() != 1) {
                    if (i == 0) {
                        circleInfo.setItemType(1);
                        circleInfo.setItemTitle("所有圈子");
                    } else {
                        circleInfo.setItemType(2);
                    }
                    mList.add(circleInfo);
                }
            }
        }
        if (mList.size() > 0) {
            mBinding.rlNoData.setVisibility(View.GONE);
            mBinding.rvContent.setVisibility(View.VISIBLE);
            // 选中默认
            if (defaultSelectPos >= mList.size()) {
                defaultSelectPos = 0;
            }
            mList.get(defaultSelectPos).setSelect(true);
            // setValue updates circleId and circleName at once, while the topic fields below use
            // postValue and are cleared on a later main-thread pass.
            PostingActivity.circleId.setValue(mList.get(defaultSelectPos).getCircleId());
            PostingActivity.circleName.setValue(mList.get(defaultSelectPos).getCircleName());
            // 切换圈子  话题重置
            PostingActivity.topicName.postValue(null);
            PostingActivity.topicId.postValue(null);
            PostingActivity.selectTopicPos.postValue(null);
        } else {
            // 暂无圈子
            mBinding.rlNoData.setVisibility(View.VISIBLE);
            mBinding.rvContent.setVisibility(View.GONE);
        }
        // Notified after every rebuild, including the empty case, so rows from an earlier load are
        // dropped.
        mAdapter.notifyDataSetChanged();
    }


    private void initRv() {
        mBinding.rvContent.setPullRefreshEnabled(true);
        mBinding.rvContent.setLoadingMoreEnabled(true);
        mBinding.rvContent.setRefreshProgressStyle(2);
        mBinding.rvContent.setLoadingMoreProgressStyle(2);
        mBinding.rvContent.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mBinding.rvContent.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.rvContent.setLoadingListener(this);

        // Change animations are turned off so rows rebound after a selection change do not
        // cross-fade.
        if (mBinding.rvContent.getItemAnimator() != null) {
            ((SimpleItemAnimator) mBinding.rvContent.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        mAdapter = new SelectCircleAdapter(mList, this);
        mBinding.rvContent.setAdapter(mAdapter);
    }

    @Override
    public void loadFailure(Throwable e) {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(e.getMessage());
    }

    @Override
    public void onRefresh() {
        showLoadingDialog();
        mViewModel.selectCircleList();
    }

    @Override
    public void onLoadMore() {
        // The whole list comes from one request, so a load-more is ended at once without fetching.
        mBinding.rvContent.loadMoreComplete();
    }

    @Override
    public void getCircleListSuccess(CircleListResult.DataBean dataBean) {
        // Ends the pull-to-refresh spinner whether or not data arrived.
        mBinding.rvContent.refreshComplete();
        if (hud.isShowing()) {
            hud.dismiss();
        }
        // A null body shows the no-data view and leaves the old lists and mList as they were.
        if (dataBean != null) {
            myCircle.clear();
            hotCircle.clear();
            allCircle.clear();
            myCircle = dataBean.getMyCircle();
            hotCircle = dataBean.getHotCircle();
            allCircle = dataBean.getAllCircle();
            sortData();
        } else {
            // 暂无圈子
            mBinding.rlNoData.setVisibility(View.VISIBLE);
            mBinding.rvContent.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
