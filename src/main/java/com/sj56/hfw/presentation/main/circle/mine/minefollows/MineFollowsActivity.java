/*
 * Shows a paged list of follows, either the signed-in user's own or another user's, chosen by
 * comparing the intent's userId with the stored user id. initView picks the mode, sets the title
 * and requests page 1 through MineFansViewModel. onRefresh and onLoadMore repeat that request for
 * page 1 or the next page. Results come back to getFansList and errors to loadFailure, which read
 * the shared page counter to decide whether to end a refresh or a load-more and whether to replace
 * or extend mList.
 */
package com.sj56.hfw.presentation.main.circle.mine.minefollows;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.circle.request.FansRequest;
import com.sj56.hfw.databinding.ActivityMineFansBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.circle.mine.minefans.MIneFansBean;
import com.sj56.hfw.presentation.main.circle.mine.minefans.MineFansAdapter;
import com.sj56.hfw.presentation.main.circle.mine.minefans.MineFansContract;
import com.sj56.hfw.presentation.main.circle.mine.minefans.MineFansViewModel;
import com.sj56.hfw.utils.IsEmpty;
import com.sj56.hfw.utils.RecyclerViewNoBugLinearLayoutManager;
import com.sj56.hfw.utils.SharePrefrence;

import java.util.ArrayList;
import java.util.List;

public class MineFollowsActivity extends BaseVMActivity<MineFansViewModel, ActivityMineFansBinding> implements MineFansContract.View, XRecyclerView.LoadingListener {

    private MineFansAdapter adapter;
    private List<MIneFansBean.DataBeanX.DataBean> mList = new ArrayList<>();
    /**
     * Last page requested; getFansList and loadFailure read it to tell a first-page response from
     * a load-more one.
     */
    private int page = 1;
    private int pageSize = 10;
    private int type; //1：我的关注，2：TA的关注
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_fans;
    }

    @Override
    protected void initView() {
        mViewModel = new MineFansViewModel(bindToLifecycle());
        mViewModel.attach(this);
        // A missing extra gives 0. Integer.parseInt throws NumberFormatException if the stored id
        // is not a decimal integer, here and in every request built for mode 2.
        userId = getIntent().getIntExtra("userId", 0);
        if (userId == Integer.parseInt(new SharePrefrence().getUserId())) {
            type = 1;
        } else {
            type = 2;
        }
        if (type == 1) {
            mBinding.titleTv.setText("我的关注");
            FansRequest request = new FansRequest();
            request.setPage(page);
            request.setPageSize(pageSize);
            request.setUserId(userId);
            mViewModel.getFollowsList(request);
        } else if (type == 2) {
            mBinding.titleTv.setText("TA的关注");
            FansRequest request = new FansRequest();
            request.setPage(page);
            request.setPageSize(pageSize);
            // In mode 2 the signed-in user goes in userId and the viewed user in otherUserId,
            // while mode 1 sends only userId, which then equals the signed-in user.
            request.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
            request.setOtherUserId(userId);
            mViewModel.getOtherUserFollowList(request);
        }
        initRv();
        mBinding.llBack.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isFirst) {

    }

    private void initRv() {
        mBinding.rvContent.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.rvContent.setLoadingListener(this);
        // Turning off change animations makes changed rows rebind in place instead of
        // cross-fading.
        if (mBinding.rvContent.getItemAnimator() != null) {
            ((SimpleItemAnimator) mBinding.rvContent.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // The adapter gets the same list instance, but getFansList may replace mList, so later
        // changes reach it only through setData. It sends the current user's id as the follower.
        adapter = new MineFansAdapter(mList, this, Integer.parseInt(new SharePrefrence().getUserId()));
        mBinding.rvContent.setAdapter(adapter);
    }

    @Override
    public void getFansList(MIneFansBean fansBean) {
        if (hud != null) {
            hud.dismiss();
        }
        // A response with null data turns load-more off.
        if (fansBean.getData() != null && fansBean.getData().getTotalPage() > page) {
            // Example: with totalPage 3, a response for page 1 or 2 keeps load-more on, and one
            // for page 3 turns it off.
            mBinding.rvContent.setLoadingMoreEnabled(true);
        } else {
            mBinding.rvContent.setLoadingMoreEnabled(false);
        }
        // The page counter tells which gesture this response answers, so only that indicator is
        // stopped.
        if (page == 1) {
            mBinding.rvContent.refreshComplete();
        } else {
            mBinding.rvContent.loadMoreComplete();
        }
        if (fansBean.getData() != null) {
            if (!IsEmpty.list(fansBean.getData().getData())) {
                if (page == 1) {
                    mBinding.rvContent.setVisibility(View.VISIBLE);
                    mBinding.rlNoData.setVisibility(View.GONE);
                    // Clearing empties the old list instance before mList is pointed at the
                    // response's list, so later pages are appended to that list.
                    mList.clear();
                    mList = fansBean.getData().getData();
                } else {
                    mList.addAll(fansBean.getData().getData());
                }
                adapter.setData(mList);
            } else {
                // An empty later page keeps the rows already shown. Only an empty first page shows
                // the no-data panel, and null data changes no view.
                if (page == 1) {
                    mBinding.rlNoData.setVisibility(View.VISIBLE);
                    mBinding.rvContent.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void loadFailure(Throwable e) {
        if (hud != null)
            hud.dismiss();
        // A failed first page leaves page at 1, so the next refresh asks for the same page.
        if (page == 1) {
            mBinding.rvContent.refreshComplete();
        } else {
            mBinding.rvContent.loadMoreComplete();
            page--;
        }
    }


    @Override
    public void onRefresh() {
        showLoadingDialog();
        // Resetting to 1 makes getFansList replace the list and stop the refresh indicator rather
        // than the load-more one.
        page = 1;
        if (type == 1) {
            FansRequest request = new FansRequest();
            request.setPage(page);
            request.setPageSize(pageSize);
            request.setUserId(userId);
            mViewModel.getFollowsList(request);
        } else if (type == 2) {
            FansRequest request = new FansRequest();
            request.setPage(page);
            request.setPageSize(pageSize);
            request.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
            request.setOtherUserId(userId);
            mViewModel.getOtherUserFollowList(request);
        }
    }

    @Override
    public void onLoadMore() {
        showLoadingDialog();
        // The page goes up before the request and is rolled back if the request fails.
        page++;
        if (type == 1) {
            FansRequest request = new FansRequest();
            request.setPage(page);
            request.setPageSize(pageSize);
            request.setUserId(userId);
            mViewModel.getFollowsList(request);
        } else if (type == 2) {
            FansRequest request = new FansRequest();
            request.setPage(page);
            request.setPageSize(pageSize);
            request.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
            request.setOtherUserId(userId);
            mViewModel.getOtherUserFollowList(request);
        }
    }
}
