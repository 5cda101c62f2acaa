/*
 * Shows a single-choice list of topics for one circle and hands the chosen topic back to the
 * posting screen through PostingActivity's static holders topicId, topicName and selectTopicPos.
 * On start it reads the circle id from the intent and asks the view model for one large page of
 * topics. The view model then calls back into selectTopicListSuccess or loadFailure. The success
 * callback drops topics whose status is 1, preselects the earlier position and rebuilds the list.
 * Confirming writes the topic at the static SelectPos into the holders, and going back clears them
 * to null.
 */
package com.sj56.hfw.presentation.main.circle.publish.topic;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.circle.bean.TopicInfoBean;
import com.sj56.hfw.data.models.home.circle.request.TopicRequestBody;
import com.sj56.hfw.data.models.home.circle.result.SelectTopicListResult;
import com.sj56.hfw.databinding.ActivitySelectTopicBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.circle.adapter.SelectTopicAdapter;
import com.sj56.hfw.presentation.main.circle.publish.PostingActivity;
import com.sj56.hfw.utils.RecyclerViewNoBugLinearLayoutManager;
import com.sj56.hfw.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectTopicActivity extends BaseVMActivity<SelectTopicViewModel, ActivitySelectTopicBinding> implements SelectTopicContract.View, XRecyclerView.LoadingListener {


    SelectTopicAdapter mAdapter;
    List<TopicInfoBean> mList = new ArrayList<>();
    private int circleId;
    /**
     * Static index into mList of the topic returned on confirm; selectTopicListSuccess sets it
     * after each load, and being static it keeps its value across instances of this screen.
     */
    public static Integer SelectPos = 0;

    //当前页数
    private final int page = 1;
    //每页显示条数
    private final int pageSize = 500;

    /**
     * Index to preselect, read from PostingActivity.selectTopicPos after each load, with 0 when
     * that holder is null.
     */
    private Integer defaultSelectPos = 0;

    @Override
    protected void initEventHandler() {
    }

    @Override
    protected void loadData(boolean bindTo) {

    }


    @Override
    protected void initView() {
        mViewModel = new SelectTopicViewModel(bindToLifecycle());
        mViewModel.attach(this);
        // The id is -1 when the caller passes no circleId, and it is sent in the request
        // unchanged.
        circleId = getIntent().getIntExtra("circleId", -1);

        // The dialog is dismissed by selectTopicListSuccess or loadFailure, whichever answers.
        showLoadingDialog();
        // Only page 1 is ever requested and onLoadMore is empty, so at most 500 topics are loaded.
        TopicRequestBody requestBody = new TopicRequestBody();
        requestBody.setPage(page);
        requestBody.setPageSize(pageSize);
        requestBody.setCircleId(circleId);
        mViewModel.selectCircleList(requestBody);
        // This first initRv attaches the adapter to the still-empty mList; selectTopicListSuccess
        // calls initRv again once data arrives.
        initRv();

        mBinding.tvEnsure.setOnClickListener(view -> {
            // With an empty list nothing is written, so the holders keep their earlier values and
            // the screen just closes.
            if (mList.size() > 0) {
                PostingActivity.topicId.setValue(mList.get(SelectPos).getTopicId());
                PostingActivity.topicName.setValue(mList.get(SelectPos).getTopicName());
                PostingActivity.selectTopicPos.setValue(SelectPos);
            }


            finish();
        });


        // Back clears all three holders, so the posting screen sees no topic chosen instead of the
        // previous one.
        mBinding.llBack.setOnClickListener(view -> {
            PostingActivity.topicId.setValue(null);
            PostingActivity.topicName.setValue(null);
            PostingActivity.selectTopicPos.setValue(null);
            finish();
        });


    }

    private void initRv() {
        // Pull-to-refresh reissues the same page-1 request through onRefresh; load-more is enabled
        // but onLoadMore does nothing.
        mBinding.rvContent.setPullRefreshEnabled(true);
        mBinding.rvContent.setLoadingMoreEnabled(true);
        mBinding.rvContent.setRefreshProgressStyle(2);
        mBinding.rvContent.setLoadingMoreProgressStyle(2);
        mBinding.rvContent.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mBinding.rvContent.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.rvContent.setLoadingListener(this);
        // Turns off the cross-fade played when an item is rebound after a change notification.
        if (mBinding.rvContent.getItemAnimator() != null) {
            ((SimpleItemAnimator) mBinding.rvContent.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // The adapter shares mList by reference, so clearing and refilling mList changes what it
        // shows.
        mAdapter = new SelectTopicAdapter(mList, this);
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
    public void onLoadMore() {

    }


    @Override
    public void onRefresh() {
        showLoadingDialog();
        TopicRequestBody requestBody = new TopicRequestBody();
        requestBody.setPage(page);
        requestBody.setPageSize(pageSize);
        requestBody.setCircleId(circleId);
        mViewModel.selectCircleList(requestBody);
    }

    /**
     * 获取话题列表
     *
     * @param data
     */
    @Override
    public void selectTopicListSuccess(SelectTopicListResult.SelectTopicDataBean data) {
        if (hud != null) {
            hud.dismiss();
        }

        // Ends the pull-to-refresh indicator whether this reply came from initView or onRefresh.
        mBinding.rvContent.refreshComplete();
        // The earlier choice is restored by position, not by topic id. If the filtered list
        // changes between visits, a different topic may be preselected. An index at or beyond the
        // new list size falls back to the first topic.
        defaultSelectPos = PostingActivity.selectTopicPos.getValue() != null ? PostingActivity.selectTopicPos.getValue() : 0;
        // Topics with status 1 are left out; for statuses [0, 1, 2] only the first and third are
        // kept, and positions refer to this filtered list.
        mList.clear();
        for (int i = 0; i < data.getData().size(); i++) {
            if (data.getData().get(i).getStatus() != 1) {
                mList.add(data.getData().get(i));
            }
        }

        if (mList.size() > 0) {
            if (defaultSelectPos >= mList.size()) {
                defaultSelectPos = 0;
            }
            // Marks the preselected bean and mirrors it into SelectPos, so confirming without
            // touching the list returns that topic.
            mList.get(defaultSelectPos).setSelect(true);
            SelectPos = defaultSelectPos;
            // A new adapter is built on the refilled list instead of notifying the existing one.
            initRv();
        } else {
            // With no usable topics the empty view replaces the list.
            mBinding.rlNoData.setVisibility(View.VISIBLE);
            mBinding.rvContent.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_topic;
    }

}
