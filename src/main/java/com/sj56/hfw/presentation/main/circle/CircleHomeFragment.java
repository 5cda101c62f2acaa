/*
 * Shows the recruitment-circle post feed in a paged, pull-to-refresh list and lets the user like,
 * publish, open their own page and circle notices, and delete posts. onResume and refresh reset
 * page to 1 and request the first page plus the unread notice count through CircleHomeViewModel.
 * Load more requests the current page, and getPostListSuccess advances page only while it is below
 * the server's total. Likes and deletes arrive as EventBusUtil messages carrying a row position,
 * and the static likePosition ties a like to the row updated afterwards.
 */
package com.sj56.hfw.presentation.main.circle;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.api.action.ScoreActionResult;
import com.sj56.hfw.data.models.home.circle.bean.DeleteReasonBean;
import com.sj56.hfw.data.models.home.circle.bean.PostInfoBean;
import com.sj56.hfw.data.models.home.circle.request.PostDelBody;
import com.sj56.hfw.data.models.home.circle.request.PostLikeBody;
import com.sj56.hfw.data.models.home.circle.request.PostRequestBody;
import com.sj56.hfw.data.models.home.circle.result.PostListResult;
import com.sj56.hfw.databinding.FragmentCircleHomeBinding;
import com.sj56.hfw.presentation.base.BaseVMFragment;
import com.sj56.hfw.presentation.main.circle.adapter.DeleteReasonAdapter;
import com.sj56.hfw.presentation.main.circle.adapter.PostInfoAdapter;
import com.sj56.hfw.presentation.main.circle.mine.MineActivity;
import com.sj56.hfw.presentation.main.circle.msg.CircleMessageActivity;
import com.sj56.hfw.presentation.main.circle.publish.PostingActivity;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 招聘圈首页：所有圈子的帖子，按时间分页，可点赞、发帖、长按删帖，进入我的主页和圈子通知
 */
public class CircleHomeFragment extends BaseVMFragment<CircleHomeViewModel, FragmentCircleHomeBinding> implements CircleHomeContract.View {
    /**
     * Index of the post last opened or liked from this page, so the like state changed on the
     * post detail screen can be applied to that row when the user returns.
     */
    public static int likePosition = 0;
    /**
     * Replaced by the first page of results and appended to for later pages; after every change
     * the adapter gets the current list through setData.
     */
    private List<PostInfoBean> mList = new ArrayList<>();
    private PostInfoAdapter mAdapter;
    /**
     * The next page to request: reset to 1 on refresh, and advanced only after a page loads while
     * more remain.
     */
    private int page = 1;
    private final int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_home;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        // Attach before anything triggers a request, as every callback goes through the attached
        // view.
        mViewModel = new CircleHomeViewModel(bindToLifecycle());
        mViewModel.attach(this);
        mAdapter = new PostInfoAdapter(mList, getContext(), 1);
        mBinding.rvContent.setAdapter(mAdapter);
        mBinding.rvContent.setLoadMore(true);
        mBinding.rvContent.setRefresh(true);
        mBinding.rvContent.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and also refreshes the notice badge; load more reuses
                // page, which getPostListSuccess has already advanced.
                page = 1;
                getData();
                mViewModel.getUnreadNotice();
            }

            @Override
            public void onLoadMore() {
                getData();
            }
        });
        initEvent();
    }

    @Override
    protected void initEventHandlers() {
        mBinding.ivAdd.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                // userStatus 1 gets the black_user_tips toast instead of the posting screen.
                if (new SharePrefrence().readInt("userStatus") == 1) {
                    ToastUtil.toasts(getString(R.string.black_user_tips));
                } else {
                    gotoActivity(PostingActivity.class);
                }
            }
        });
        mBinding.ivMy.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(getContext(), MineActivity.class);
                // The stored user id string is parsed to an int for MineActivity; a missing or
                // non-numeric id throws here.
                intent.putExtra("userId", Integer.parseInt(new SharePrefrence().getUserId()));
                startActivity(intent);
            }
        });
        mBinding.msg.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                gotoActivity(CircleMessageActivity.class);
            }
        });
    }

    /**
     * The main pager resumes only the tab on screen, so the list loads each time the tab is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData(true);
    }

    @Override
    protected void loadData(boolean clean) {
        // Always restarts at the first page, whatever the flag.
        page = 1;
        getData();
        mViewModel.getUnreadNotice();
    }

    private void getData() {
        PostRequestBody body = new PostRequestBody();
        body.setPage(page);
        body.setPageSize(pageSize);
        mViewModel.getPostList(body);
    }

    /**
     * Likes from the list carry the adapter position; the refresh events from the post detail
     * screen apply to the row at likePosition.
     */
    private void initEvent() {
        // Like events carry the row position as an Integer; action 1 likes and 0 cancels.
        EventBusUtil.getMessage("glory_post_home", o -> postLike((int) o, 1), this);
        EventBusUtil.getMessage("cancel_glory_home", o -> postLike((int) o, 0), this);
        EventBusUtil.getMessage("glory_post_home_refresh", o -> updateLike(1), this);
        EventBusUtil.getMessage("cancel_glory_home_refresh", o -> updateLike(0), this);
        EventBusUtil.getMessage("circle_home_refresh", o -> loadData(true), this);
        // The other post lists post the same long press; only the tab on screen takes it.
        EventBusUtil.getMessage("delete_post", o -> {
            if (!isResumed()) {
                return;
            }
            // The event value is a row index into mList; only the post's author or a user with
            // circleRole 1 gets the delete dialog, and others see nothing.
            PostInfoBean bean = mList.get((int) o);
            if (bean.getUserId() == Integer.parseInt(new SharePrefrence().getUserId()) || new SharePrefrence().readInt("circleRole") == 1) {
                showDelDialog(bean.getPostId());
            }
        }, this);
    }

    /**
     * As on the post detail screen: circle owners pick a reason, the post's author deletes right away.
     */
    private void showDelDialog(int postId) {
        DialogUtils.showDialog(getActivity(), R.layout.dialog_del_post, view -> {
            view.findViewById(R.id.tv_cancel).setOnClickListener(v -> DialogUtils.dismissDialog());
            view.findViewById(R.id.tv_delete).setOnClickListener(v -> {
                DialogUtils.dismissDialog();
                if (new SharePrefrence().readInt("circleRole") == 1) {
                    showDelReasonDialog(postId);
                } else {
                    delPost(postId, null);
                }
            });
        });
    }

    private void showDelReasonDialog(int postId) {
        List<DeleteReasonBean> delList = new ArrayList<>();
        // The first reason starts selected, so confirming without changing the choice deletes with
        // 垃圾广告.
        delList.add(new DeleteReasonBean("垃圾广告", true));
        delList.add(new DeleteReasonBean("攻击引战", false));
        delList.add(new DeleteReasonBean("色情低俗", false));
        delList.add(new DeleteReasonBean("违法违规", false));
        delList.add(new DeleteReasonBean("诈骗不实", false));
        delList.add(new DeleteReasonBean("搬运抄袭", false));
        DialogUtils.showDialog(getActivity(), R.layout.dialog_delete_post_reason, view -> {
            RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerView.setAdapter(new DeleteReasonAdapter(getActivity(), delList));
            view.findViewById(R.id.tv_cancel).setOnClickListener(v -> DialogUtils.dismissDialog());
            view.findViewById(R.id.tv_ensure).setOnClickListener(v -> {
                DialogUtils.dismissDialog();
                // Sends one delete request per reason marked selected; if none is selected, no
                // request is sent.
                for (DeleteReasonBean reason : delList) {
                    if (reason.isSelect()) {
                        delPost(postId, reason.getName());
                    }
                }
            });
        });
    }

    private void delPost(int postId, String reason) {
        PostDelBody body = new PostDelBody();
        body.setPostId(postId);
        // The reason is null when the author deletes without the reason dialog, and is sent as is.
        body.setDeletedReason(reason);
        mViewModel.delPost(body);
    }

    private void postLike(int position, int action) {
        // Recorded before the request, so updateLike, on success or on the detail screen's refresh
        // event, changes this row.
        likePosition = position;
        PostLikeBody body = new PostLikeBody();
        body.setGloryType(1);//点赞
        body.setHandleType(action);
        body.setEventId(mList.get(position).getPostId());
        body.setGloriedUserId(mList.get(position).getUserId());
        body.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
        mViewModel.postLike(body, action);
    }

    private void updateLike(int action) {
        // Skips a position beyond the list, such as after a refresh shrank it: with 10 rows and
        // likePosition 12 nothing changes.
        if (likePosition >= mList.size()) {
            return;
        }
        PostInfoBean bean = mList.get(likePosition);
        // Adjusts the count locally instead of reloading: a post with 5 likes becomes 6 on action
        // 1 and 4 on any other action.
        bean.setGloryNum(bean.getGloryNum() + (action == 1 ? 1 : -1));
        bean.setUserGloryStatus(action);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPostListSuccess(PostListResult.DataBean dataBean) {
        // Ends whichever gesture started the request: load more for later pages, or refresh for
        // page 1, where load more is re-enabled in case an earlier end of list turned it off.
        if (page > 1) {
            mBinding.rvContent.stopLoadMore();
        } else {
            mBinding.rvContent.setLoadMore(true);
            mBinding.rvContent.stopRefresh(true);
        }
        // An empty result on page 1 clears the list and shows the no-data view; on a later page
        // the shown rows stay. Either way load more is turned off.
        if (dataBean == null || dataBean.getData() == null || dataBean.getData().isEmpty()) {
            if (page == 1) {
                mList.clear();
                mAdapter.setData(mList);
                mBinding.rlNoData.setVisibility(View.VISIBLE);
            }
            mBinding.rvContent.setLoadMore(false);
            return;
        }
        mBinding.rlNoData.setVisibility(View.GONE);
        if (page > 1) {
            mList.addAll(dataBean.getData());
        } else {
            // The first page replaces mList with the server's list object rather than copying into
            // the old one.
            mList = dataBean.getData();
        }
        mAdapter.setData(mList);
        // With totalPage 3, loading page 1 sets page to 2 and page 2 sets it to 3; after page 3
        // load more is disabled and page stays 3.
        if (page < dataBean.getTotalPage()) {
            page++;
        } else {
            mBinding.rvContent.setLoadMore(false);
        }
    }

    @Override
    public void likePostSuccess(ScoreActionResult result, int action) {
        // Only a like shows the server's message as a toast; both like and cancel update the row
        // at likePosition.
        if (action == 1 && result.getData() != null && result.getData().getMessage() != null) {
            ToastUtil.toasts(result.getData().getMessage());
        }
        updateLike(action);
    }

    @Override
    public void getUnreadNoticeSuccess(int count) {
        // Zero or a negative count hides the badge; counts above 99 show as 99+.
        if (count > 0) {
            mBinding.tvUnreadNotice.setVisibility(View.VISIBLE);
            mBinding.tvUnreadNotice.setText(count > 99 ? "99+" : count + "");
        } else {
            mBinding.tvUnreadNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public void delPostSuccess() {
        ToastUtil.toasts("删除成功");
        // Reloads from page 1 so the deleted post disappears and paging restarts.
        loadData(true);
    }

    @Override
    public void loadFailure(Throwable throwable) {
        // Both indicators are stopped because the failed request may have come from either
        // gesture; the list keeps its current rows.
        mBinding.rvContent.stopRefresh(false);
        mBinding.rvContent.stopLoadMore();
        ToastUtil.toasts(throwable.getMessage());
    }
}
