/*
 * Shows a paged fans list for the user whose id arrives in the launching Intent. It picks the
 * own-fans request or the other-user-fans request by comparing that id with the stored current
 * user id. initView builds the view model, sends the first page request and sets up the list; the
 * view model then calls getFansList or loadFailure with the result. The fields page and type are
 * shared by the refresh, load-more and result callbacks, and page tells each callback whether to
 * finish a refresh or a load-more and whether to replace or append rows.
 */
package com.sj56.hfw.presentation.main.circle.mine.minefans;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.circle.request.FansRequest;
import com.sj56.hfw.databinding.ActivityMineFansBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.utils.IsEmpty;
import com.sj56.hfw.utils.RecyclerViewNoBugLinearLayoutManager;
import com.sj56.hfw.utils.SharePrefrence;

import java.util.ArrayList;
import java.util.List;

public class MineFansActivity extends BaseVMActivity<MineFansViewModel, ActivityMineFansBinding> implements MineFansContract.View, XRecyclerView.LoadingListener {
    /**
     * Rows shown by the adapter; on the first page this reference is swapped for the server's
     * list, so the adapter is handed the list again through setData after every success.
     */
    private List<MIneFansBean.DataBeanX.DataBean> mList = new ArrayList<>();
    /**
     * One-based number of the most recent page asked for; 1 means the request was a refresh.
     */
    private int page = 1;
    private int pageSize = 10;
    private MineFansAdapter adapter;
    private int userId;//用户id
    /**
     * 1 表示查看自己的粉丝 2 表示查看别人的粉丝
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_fans;
    }

    @Override
    protected void loadData(boolean fromNet) {
    }

    @Override
    protected void initEventHandler() {
    }

    @Override
    protected void initView() {
        mViewModel = new MineFansViewModel(bindToLifecycle());
        mViewModel.attach(this);

        // A missing extra yields 0, which is then compared like any other id.
        userId = getIntent().getIntExtra("userId", 0);


        // The stored id comes back as a string, and Integer.parseInt throws NumberFormatException
        // if it is not numeric.
        if (userId == Integer.parseInt(new SharePrefrence().getUserId())) {
            type = 1;
        } else {
            type = 2;
        }

        // Own fans are requested with only the viewed id; another user's fans send the current
        // user as userId and the viewed user as otherUserId.
        if (type == 1) {
            //查看自己的粉丝
            mBinding.titleTv.setText("我的粉丝");
            FansRequest request = new FansRequest();
            request.setPage(page);
            request.setPageSize(pageSize);
            request.setUserId(userId);
            mViewModel.getFansList(request);
        } else if (type == 2) {
            //查看别人的粉丝
            mBinding.titleTv.setText("TA的粉丝");
            FansRequest request = new FansRequest();
            request.setPage(page);
            request.setPageSize(pageSize);
            request.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
            request.setOtherUserId(userId);
            mViewModel.getOtherUserFansList(request);
        }


        // Creates the adapter that getFansList later fills through setData.
        initRv();
        mBinding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRv() {
        mBinding.rvContent.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.rvContent.setLoadingListener(this);
        // Change animations are turned off only when an item animator is set, and the cast expects
        // it to be a SimpleItemAnimator.
        if (mBinding.rvContent.getItemAnimator() != null) {
            ((SimpleItemAnimator) mBinding.rvContent.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // The adapter receives the current user's id, and it sends that id as the follower in
        // follow requests.
        adapter = new MineFansAdapter(mList, MineFansActivity.this, Integer.parseInt(new SharePrefrence().getUserId()));
        mBinding.rvContent.setAdapter(adapter);
    }

    @Override
    public void getFansList(MIneFansBean fansBean) {
        if (hud != null)
            hud.dismiss();
        // Load-more stays on only while pages remain: with totalPage 3, page 2 enables it and page
        // 3 disables it; a null data part also disables it.
        if (fansBean.getData() != null && fansBean.getData().getTotalPage() > page) {
            mBinding.rvContent.setLoadingMoreEnabled(true);
        } else {
            mBinding.rvContent.setLoadingMoreEnabled(false);
        }
        // Ends whichever indicator the request started, chosen by page.
        if (page == 1) {
            mBinding.rvContent.refreshComplete();
        } else {
            mBinding.rvContent.loadMoreComplete();
        }

        // The list is only read when the data part is present.
        if (fansBean.getData() != null) {
            // An empty page 1 switches to the no-data view; an empty later page keeps the rows
            // already shown.
            if (!IsEmpty.list((fansBean.getData().getData()))) {
                if (page == 1) {
                    mBinding.rvContent.setVisibility(View.VISIBLE);
                    mBinding.rlNoData.setVisibility(View.GONE);
                    // The old list is emptied before the reference is replaced by the server's
                    // list.
                    mList.clear();
                    mList = fansBean.getData().getData();
                } else {
                    mList.addAll(fansBean.getData().getData());
                }
                adapter.setData(mList);
            } else {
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
        // A failed load-more undoes the increment from onLoadMore, so the next attempt asks for
        // the same page again; a failed refresh leaves page at 1.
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
        // Resetting to 1 makes getFansList replace the rows instead of appending them.
        page = 1;

        if (type == 1) {
            //查看自己的粉丝
            FansRequest request = new FansRequest();
            request.setPage(page);
            request.setPageSize(pageSize);
            request.setUserId(userId);
            mViewModel.getFansList(request);
        } else if (type == 2) {
            //查看别人的粉丝
            FansRequest request = new FansRequest();
            request.setPage(page);
            request.setPageSize(pageSize);
            request.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
            request.setOtherUserId(userId);
            mViewModel.getOtherUserFansList(request);
        }
    }

    @Override
    public void onLoadMore() {
        showLoadingDialog();
        // The page is advanced before the request and is rolled back if the request fails.
        page++;

        // Same request split as initView, but carrying the advanced page.
        if (type == 1) {
            //查看自己的粉丝
            FansRequest request = new FansRequest();
            request.setPage(page);
            request.setPageSize(pageSize);
            request.setUserId(userId);
            mViewModel.getFansList(request);
        } else if (type == 2) {
            //查看别人的粉丝
            FansRequest request = new FansRequest();
            request.setPage(page);
            request.setPageSize(pageSize);
            request.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
            request.setOtherUserId(userId);
            mViewModel.getOtherUserFansList(request);
        }
    }
}
