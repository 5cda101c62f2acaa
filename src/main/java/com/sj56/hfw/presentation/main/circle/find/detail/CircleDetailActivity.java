/*
 * Shows one circle's header details and a paged list of its posts that can be sorted, and lets the
 * user join the circle, open the posting screen, and like or unlike posts. initView attaches the
 * view model, reads the circle id from the intent, and sends the circle-info request and the
 * first-page request. The view model answers through the four success callbacks, or through
 * loadFailure when a request fails. The page and orderType fields are shared by the sort tabs, the
 * refresh and load-more handlers, and getPostListSuccess, which moves page forward. Like and
 * unlike taps arrive over the event bus as list positions, and likePosition keeps that position
 * until the response comes back.
 */
package com.sj56.hfw.presentation.main.circle.find.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.api.action.ScoreActionResult;
import com.sj56.hfw.data.models.home.circle.bean.CircleInfoBean;
import com.sj56.hfw.data.models.home.circle.bean.PostInfoBean;
import com.sj56.hfw.data.models.home.circle.request.PostLikeBody;
import com.sj56.hfw.data.models.home.circle.request.PostRequestBody;
import com.sj56.hfw.data.models.home.circle.result.PostListResult;
import com.sj56.hfw.databinding.ActivityCircleDetailBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.circle.adapter.PostInfoAdapter;
import com.sj56.hfw.presentation.main.circle.publish.PostingActivity;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.ImageUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailActivity extends BaseVMActivity<CircleDetailViewModel, ActivityCircleDetailBinding>
        implements CircleDetailContract.View {
    /**
     * Backing list for the adapter. A first-page response replaces it with the returned list, and
     * later pages are appended to it.
     */
    private List<PostInfoBean> mList=new ArrayList<>();
    PostInfoAdapter mAdapter;
    private int mCircleId;
    private String mCircleName;
    /**
     * Vertical scroll summed from every onScrolled dy. It is divided by maxDistance to set the
     * navigation bar's alpha.
     */
    int mDistance = 0;
    int maxDistance = 255;
    /**
     * Next page to request. getPostListSuccess moves it on after a load that is not the last page.
     */
    private int page = 1;
    private final int pageSize = 10;
    /**
     * Inflated in initRv and attached by getPostListSuccess only after the last page has loaded.
     */
    View footView;
    private int orderType = 0;//按时间排序    1 按热度排序
    TextView tvName, tvContent;
    ImageView ivHead;
    /**
     * Index into mList of the post whose like or unlike request was sent last. It is set by the
     * event-bus observers and read by likePostSuccess.
     */
    private int likePosition = 0;

    @Override
    protected void initView() {
        // bindToLifecycle ties the view model's requests to this activity's lifecycle, and attach
        // makes this activity the receiver of its callbacks.
        mViewModel = new CircleDetailViewModel(bindToLifecycle());
        mViewModel.attach(this);
        // Defaults to -1 when the intent carries no circleId.
        mCircleId = getIntent().getIntExtra("circleId", -1);
        showLoadingDialog();
        // Both requests run at once, and every callback dismisses hud, so whichever response
        // arrives first closes it.
        mViewModel.getCircleInfo(mCircleId);
        getData();
        mBinding.llBack.setOnClickListener(v -> finish());
        initRv();
        mBinding.llAdd.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                showLoadingDialog();
                // optionType 1 is the only value this screen sends. addCircleSuccess then hides
                // the join button.
                mViewModel.followCircle(mCircleId, 1);
            }
        });
        mBinding.tvPublish.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                // A stored userStatus of 1 blocks posting with a toast. Any other value opens
                // PostingActivity.
                if (new SharePrefrence().readInt("userStatus")==1){
                    ToastUtil.toasts(getString(R.string.black_user_tips));
                }else {
                    Intent intent = new Intent(CircleDetailActivity.this, PostingActivity.class);
                    intent.putExtra("from_page", "circle");
                    startActivity(intent);
                    // The id and name reach PostingActivity through its static fields, posted
                    // after startActivity. mCircleName stays null until getCircleDetailSuccess has
                    // run.
                    PostingActivity.circleId.postValue(mCircleId);
                    PostingActivity.circleName.postValue(mCircleName);
                }
            } 
        });
        initEvent();
    }

    /**
     * Registers two observers with this activity as owner. The like observer sends handleType 1
     * and action 1, and the cancel observer sends handleType 0 and action 0. likePostSuccess uses
     * the action to choose between adding and subtracting a like.
     */
    private void initEvent() {
        EventBusUtil.getMessage("glory_post_circle", new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                int position = (int) o;
                likePosition = position;
                PostLikeBody body = new PostLikeBody();
                body.setGloryType(1);//点赞
                body.setHandleType(1);
                // The posted value is a position in mList, so the post id and the author id are
                // read from that entry.
                body.setEventId(mList.get(position).getPostId());
                body.setGloriedUserId(mList.get(position).getUserId());
                // Integer.parseInt throws NumberFormatException if the stored user id is not a
                // number.
                body.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
                mViewModel.postLike(body, 1);
            }
        }, this);
        EventBusUtil.getMessage("cancel_glory_circle", new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                int position = (int) o;
                likePosition = position;
                PostLikeBody body = new PostLikeBody();
                body.setGloryType(1);//点赞
                body.setHandleType(0);
                body.setEventId(mList.get(position).getPostId());
                body.setGloriedUserId(mList.get(position).getUserId());
                body.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
                mViewModel.postLike(body, 0);
            }
        }, this);
    }

    /**
     * Builds the request from the current page, pageSize and orderType. Callers set page
     * beforehand: 1 for a fresh list, or the value getPostListSuccess left for the next page.
     */
    private void getData() {
        PostRequestBody body = new PostRequestBody();
        body.setCircleId(mCircleId);
        body.setPage(page);
        body.setPageSize(pageSize);
        body.setOrderType(orderType);
        mViewModel.getPostList(body);
    }

    private void initRv() {
        mAdapter = new PostInfoAdapter(mList, this, 2);
        mBinding.rvContent.setAdapter(mAdapter);
        mBinding.rvContent.setLoadMore(true);
        mBinding.rvContent.setRefresh(true);
        // The content view is passed only for layout params; attachToRoot is false, and the header
        // is attached to the list on the next line.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_circle_detail_header, (ViewGroup) findViewById(android.R.id.content), false);
        mBinding.rvContent.setHeaderView(headerView);
        footView = LayoutInflater.from(this).inflate(R.layout.item_circle_detail_footer, (ViewGroup) findViewById(android.R.id.content), false);
        TextView tvLatest = headerView.findViewById(R.id.tv_latest);
        TextView tvHottest = headerView.findViewById(R.id.tv_hottest);
        ivHead = headerView.findViewById(R.id.iv_head);
        tvName = headerView.findViewById(R.id.tv_name);
        tvContent = headerView.findViewById(R.id.tv_content);
        tvLatest.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                tvLatest.setBackground(getResources().getDrawable(R.drawable.shape_bg_white_radius_12));
                tvLatest.setTextColor(getResources().getColor(R.color.txt_color_333));
                tvHottest.setBackground(null);
                tvHottest.setTextColor(getResources().getColor(R.color.txt_color_999));
                // Resetting page to 1 makes getPostListSuccess replace the list instead of
                // appending the new order to it.
                orderType = 0;
                page = 1;
                getData();
            }
        });
        tvHottest.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                tvHottest.setBackground(getResources().getDrawable(R.drawable.shape_bg_white_radius_12));
                tvHottest.setTextColor(getResources().getColor(R.color.txt_color_333));
                tvLatest.setBackground(null);
                tvLatest.setTextColor(getResources().getColor(R.color.txt_color_999));
                orderType = 1;
                page = 1;
                getData();
            }
        });
        mBinding.rvContent.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh reloads the circle header and the first page together.
                page = 1;
                mViewModel.getCircleInfo(mCircleId);
                getData();
            }

            @Override
            public void onLoadMore() {
                // page was already moved on by getPostListSuccess, so this asks for the next page.
                getData();
            }
        });
        mBinding.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up. For example,
                // 128 px of net scroll gives 128 / 255 ≈ 0.5 alpha.
                mDistance += dy;
                float scale = mDistance * 1.0f / maxDistance;
                mBinding.llCircleNavigation.setAlpha(scale);
            }
        });
    }

    @Override
    public void loadFailure(Throwable throwable) {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(throwable.getMessage());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_detail;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    public void getCircleDetailSuccess(CircleInfoBean infoBean) {
        if (hud != null) {
            hud.dismiss();
        }
        // joinStatus 0 shows the join button and 1 hides it, and any other value leaves it
        // unchanged. A status of 1 hides the publish button.
        if (infoBean != null) {
            mCircleName = infoBean.getCircleName();
            tvName.setText(infoBean.getCircleName());
            tvContent.setText(infoBean.getSimpleDes());
            mBinding.titleTv.setText(infoBean.getCircleName());
            ImageUtil.loadRoundImage(this, getResources().getDimensionPixelSize(R.dimen.radius_4), infoBean.getCircleImageURL(), 0, ivHead);
            if (infoBean.getJoinStatus()==0) {
                mBinding.llAdd.setVisibility(View.VISIBLE);
            } else if (infoBean.getJoinStatus()==1) {
                mBinding.llAdd.setVisibility(View.INVISIBLE);
            }

            if (infoBean.getStatus()==1){
                mBinding.tvPublish.setVisibility(View.INVISIBLE);
            }else {
                mBinding.tvPublish.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void addCircleSuccess() {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts("已加入");
        mBinding.llAdd.setVisibility(View.INVISIBLE);
        // Posts the circle id on the event bus under "add_circle".
        EventBusUtil.post("add_circle", mCircleId);
    }

    @Override
    public void getPostListSuccess(PostListResult.DataBean dataBean) {
        if (hud != null) {
            hud.dismiss();
        }
        // A page above 1 means this response answers a load-more. Otherwise it is the first page,
        // from the initial load, a refresh or a tab switch.
        if (page > 1) {
            mBinding.rvContent.stopLoadMore();
        } else {
            mBinding.rvContent.setLoadMore(true);
            mBinding.rvContent.stopRefresh(true);
        }

        // totalPage <= page means the page just received is the last one.
        if (dataBean.getData() != null && dataBean.getTotalPage() <= page) {
            mBinding.rvContent.setLoadMore(false);
            mBinding.rvContent.setFootView(footView);
        } else {
            mBinding.rvContent.setFootView(null);
        }
        // An empty response shows the no-data view only on page 1. It returns before page is
        // advanced, so the same page would be requested again.
        if (dataBean.getData() == null || dataBean.getData() == null || dataBean.getData().size() <= 0) {
            if (page == 1) {
                mBinding.rlNoData.setVisibility(View.VISIBLE);
            }
            return;
        }
        mBinding.rlNoData.setVisibility(View.GONE);
        if (page > 1) {
            mList.addAll(dataBean.getData());
        } else {
            mList=dataBean.getData();
        }
        if (mAdapter!=null){
            mAdapter.setData(mList);
        }
        // page is only advanced while pages remain, so it never goes past totalPage.
        if (page < dataBean.getTotalPage()) {
            page++;
        }
    }

    @Override
    public void likePostSuccess(ScoreActionResult result, int action) {
        if (hud != null) {
            hud.dismiss();
        }
        if (action == 0) {
            mList.get(likePosition).setGloryNum(mList.get(likePosition).getGloryNum() - 1);//点赞数减一
            mList.get(likePosition).setUserGloryStatus(0);//点赞状态取消
            // The adapter is refreshed in full, not just the changed row.
            mAdapter.notifyDataSetChanged();
        } else if (action == 1) {
            if (!TextUtils.isEmpty(result.getData().getMessage())) {
                ToastUtil.toasts(result.getData().getMessage());
            }
            mList.get(likePosition).setGloryNum(mList.get(likePosition).getGloryNum() + 1);//点赞数加一
            mList.get(likePosition).setUserGloryStatus(1);//点赞状态改为已点赞
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
