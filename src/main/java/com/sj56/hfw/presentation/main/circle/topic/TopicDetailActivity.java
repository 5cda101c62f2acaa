/*
 * Shows one topic's header, with name, description and circle, above a paged list of its posts,
 * with latest or hottest ordering, pull-to-refresh, load-more and like or unlike. initView reads
 * topId and circleId from the intent, then asks TopicDetailViewModel for the topic details and the
 * first post page. The view model answers through getTopicDetailSuccess, getPostListSuccess,
 * likePostSuccess or loadFailure. The page field is the shared cursor: getData always sends the
 * current page, and getPostListSuccess advances it after a non-empty reply. Like events arrive
 * through EventBusUtil with a list position, which is held in likePosition until the server
 * answers.
 */
package com.sj56.hfw.presentation.main.circle.topic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.api.action.ScoreActionResult;
import com.sj56.hfw.data.models.home.circle.bean.PostInfoBean;
import com.sj56.hfw.data.models.home.circle.bean.TopicInfoBean;
import com.sj56.hfw.data.models.home.circle.request.PostLikeBody;
import com.sj56.hfw.data.models.home.circle.request.PostRequestBody;
import com.sj56.hfw.data.models.home.circle.result.PostListResult;
import com.sj56.hfw.databinding.ActivityTopicDetailBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.circle.adapter.PostInfoAdapter;
import com.sj56.hfw.presentation.main.circle.find.detail.CircleDetailActivity;
import com.sj56.hfw.presentation.main.circle.publish.PostingActivity;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailActivity extends BaseVMActivity<TopicDetailViewModel, ActivityTopicDetailBinding> implements TopicDetailContract.View {
    /**
     * Topic id from the intent, -1 if absent; sent with every detail and post request.
     */
    private int topId;
    /**
     * topicName and circleName are filled by getTopicDetailSuccess and passed on to the posting
     * screen; until then they are null.
     */
    private String topicName;
    private String circleName;
    private int circleId;


    /**
     * Views inside the list header, looked up in initRv and written by getTopicDetailSuccess.
     */
    TextView tvTopicName, tvContent, tvCircleName;
    LinearLayout llCircle;
    /**
     * Footer inflated once in initRv and attached only when the last page has been loaded.
     */
    View footView;
    PostInfoAdapter mAdapter;

    /**
     * getPostListSuccess replaces this list with the reply's list on page 1 and appends to it on
     * later pages, so code must read mList each time rather than keep an earlier reference.
     */
    private List<PostInfoBean> mList = new ArrayList<>();
    // 当前最顶部item完全划过去的距离
    int mDistance = 0;
    //最大距离
    int maxDistance = 255;

    //当前页数
    private int page = 1;
    private final int pageSize = 10;

    /**
     * 0 is set by the latest tab and 1 by the hottest tab, and it is sent as the request's order
     * type.
     */
    private int orderType = 0;

    @Override
    protected void initEventHandler() {
    }

    @Override
    protected void loadData(boolean bindTo) {

    }

    /**
     * Position of the post whose like or unlike is pending; the event observers set it and
     * likePostSuccess reads it back, so a second event before the reply replaces it.
     */
    private int likePosition = 0;
    @Override
    protected void initView() {
        mViewModel = new TopicDetailViewModel(bindToLifecycle());
        mViewModel.attach(this);
        topId = getIntent().getIntExtra("topId", -1);
        circleId = getIntent().getIntExtra("circleId", -1);

        // The dialog is dismissed by getPostListSuccess or loadFailure, not by the topic-detail
        // reply.
        showLoadingDialog();
        mViewModel.getAppTopicInfo(topId);
        getData();
        // The header views that getTopicDetailSuccess writes to are created here.
        initRv();
        initClick();
        initEvent();
    }

    private void initClick() {
        mBinding.llBack.setOnClickListener(v->finish());
        mBinding.llAdd.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                // A stored userStatus of 1 blocks posting with a toast.
                if (new SharePrefrence().readInt("userStatus") == 1) {
                    ToastUtil.toasts(getString(R.string.black_user_tips));
                } else {
                    // The topic and circle go to PostingActivity's holders with postValue, which
                    // applies them later on the main thread; the names are still null if the
                    // detail reply has not arrived.
                    Intent intent = new Intent(this, PostingActivity.class);
                    intent.putExtra("from_page","topic");
                    startActivity(intent);
                    PostingActivity.topicId.postValue(topId);
                    PostingActivity.topicName.postValue(topicName);
                    PostingActivity.circleId.postValue(circleId);
                    PostingActivity.circleName.postValue(circleName);
                }
            }
        });

    }

    private void initEvent() {
        //点赞
        EventBusUtil.getMessage("glory_post_topic", new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // The event payload is the list position as an int, used to index mList.
                likePosition = (int) o;

                PostLikeBody postLikeBody = new PostLikeBody();
                postLikeBody.setGloryType(1);//点赞类型 1-点赞
                // handleType 1 likes; the second argument to postLike comes back as action in
                // likePostSuccess, telling it which way to change the count.
                postLikeBody.setHandleType(1);
                postLikeBody.setEventId(mList.get(likePosition).getPostId());
                postLikeBody.setGloriedUserId(mList.get(likePosition).getUserId());
                // Integer.parseInt throws if the stored user id is not a number.
                postLikeBody.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
                mViewModel.postLike(postLikeBody, 1);
            }
        }, this);


        //取消点赞
        EventBusUtil.getMessage("cancel_glory_topic", new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                likePosition = (int) o;
                PostLikeBody postLikeBody = new PostLikeBody();
                postLikeBody.setGloryType(1);//点赞类型 1-点赞
                postLikeBody.setHandleType(0);//操作类型 0-取消 1-点赞
                postLikeBody.setEventId(mList.get(likePosition).getPostId());
                postLikeBody.setGloriedUserId(mList.get(likePosition).getUserId());
                postLikeBody.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
                mViewModel.postLike(postLikeBody, 0);
            }
        }, this);

    }
    private void getData() {
        // Always requests the current page, so callers set page first: 1 for a refresh or tab
        // change, otherwise the value getPostListSuccess advanced to.
        PostRequestBody requestBody = new PostRequestBody();
        requestBody.setTopicId(topId);
        requestBody.setPage(page);
        requestBody.setPageSize(pageSize);
        requestBody.setOrderType(orderType);
        mViewModel.getPostList(requestBody);
    }

    private void initRv() {
        mAdapter = new PostInfoAdapter(mList, this, 3);
        mBinding.rvContent.setAdapter(mAdapter);
        // 允许加载更多
        mBinding.rvContent.setLoadMore(true);
        // 允许刷新
        mBinding.rvContent.setRefresh(true);
        // Inflated against the content view for layout parameters but not attached to it, so the
        // list can take it as its header.
        View topView = LayoutInflater.from(this).inflate(R.layout.item_topic_detail_header, (ViewGroup) this.findViewById(android.R.id.content), false);
        mBinding.rvContent.setHeaderView(topView);
        this.footView = LayoutInflater.from(this).inflate(R.layout.item_circle_detail_footer, (ViewGroup) this.findViewById(android.R.id.content), false);
        TextView tvLatest = topView.findViewById(R.id.tv_latest);
        TextView tvHottest = topView.findViewById(R.id.tv_hottest);
        tvTopicName = topView.findViewById(R.id.tv_name);
        tvContent = topView.findViewById(R.id.tv_content);
        tvCircleName = topView.findViewById(R.id.tv_circle_name);
        llCircle = topView.findViewById(R.id.ll_circle);
        llCircle.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(this, CircleDetailActivity.class);
                intent.putExtra("circleId", circleId);
                startActivity(intent);
            }
        });



        // Restyles both tabs, resets to page 1 and reloads, so getPostListSuccess replaces the
        // list in the new order.
        tvLatest.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                tvLatest.setBackground(getResources().getDrawable(R.drawable.shape_bg_white_radius_12));
                tvLatest.setTextColor(getResources().getColor(R.color.txt_color_333));
                tvHottest.setBackground(null);
                tvHottest.setTextColor(getResources().getColor(R.color.txt_color_999));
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
                page =1;
                getData();
            }
        });
        mBinding.rvContent.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads both the header details and the first post page.
                page = 1;
                mViewModel.getAppTopicInfo(topId);
                getData();
            }

            @Override
            public void onLoadMore() {
                // page has already been advanced by the last successful reply, so this fetches the
                // next page.
                getData();
            }
        });


        //监听滚动
        mBinding.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // mDistance sums every vertical delta, so it follows the total scroll offset; for
                // example 51 px gives an alpha of 51 / 255 = 0.2, and 255 px gives 1.
                mDistance += dy;
                float mAlpha = (mDistance * 1.0f / maxDistance);
                mBinding.llCircleNavigation.setAlpha(mAlpha);

            }
        });
    }


    @Override
    public void loadFailure(Throwable e) {
        if (hud != null) {
            hud.dismiss();
        }
        // Stops the pending refresh or load-more indicator so the list can be pulled again.
        mBinding.rvContent.stopRefreshOrLoad(false);
        ToastUtil.toasts(e.getMessage());

    }

    /**
     * 获取话题详情
     *
     * @param data
     */
    @Override
    public void getTopicDetailSuccess(TopicInfoBean data) {
        mBinding.titleTv.setText(data.getTopicName());
        tvTopicName.setText(data.getTopicName());
        tvContent.setText(data.getDescribe());
        tvCircleName.setText(data.getCircleName());
        topicName = data.getTopicName();
        circleName = data.getCircleName();
        // Status 1 hides the add-post button, the same status SelectTopicActivity filters out of
        // its list.
        if (data.getStatus() == 1) {
            mBinding.llAdd.setVisibility(View.GONE);

        } else {
            mBinding.llAdd.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getPostListSuccess(PostListResult.DataBean data) {
        if (hud != null) {
            hud.dismiss();
        }


        // page still holds the requested page here, because it is only advanced further down.
        if (this.page > 1) {
            mBinding.rvContent.stopLoadMore();
        } else {
            mBinding.rvContent.setLoadMore(true);
            mBinding.rvContent.stopRefresh(true);
        }

        // With totalPage 3, the reply for page 3 has 3 <= 3, so load-more is turned off and the
        // footer is shown; replies for pages 1 and 2 clear the footer.
        if (data.getData() != null && data.getTotalPage() <= page) {
            mBinding.rvContent.setLoadMore(false);
            mBinding.rvContent.setFootView(this.footView);
        } else {
            mBinding.rvContent.setFootView(null);
        }

        if (data.getData() != null && data.getData().size() > 0) {

            mBinding.rlNoData.setVisibility(View.GONE);
            if (page > 1) {
                mList.addAll(data.getData());
            } else {
                // Page 1 takes the reply's own list, and setData hands that same list to the
                // adapter.
                mList = data.getData();
            }
            if (mAdapter != null) {
                mAdapter.setData(mList);
            }
            // page stops at totalPage; after page 3 of 3 it stays 3.
            if (page < data.getTotalPage()) {
                page++;
            }


        } else if (page == 1) {
            mBinding.rlNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void likePostSuccess(ScoreActionResult data, int action) {
        if (hud != null) {
            hud.dismiss();
        }

        //取消点赞
        if (action == 0) {
            // Counts are adjusted locally by one rather than reloaded: action 0 removes a like, 1
            // adds one.
            mList.get(likePosition).setGloryNum(mList.get(likePosition).getGloryNum() - 1);
            mList.get(likePosition).setUserGloryStatus(0);

            mAdapter.notifyDataSetChanged();
        } else if (action == 1) {
            // A non-empty message in the like reply is shown as a toast.
            if (!TextUtils.isEmpty(data.getData().getMessage())) {
                ToastUtil.toasts(data.getData().getMessage());
            }
            mList.get(likePosition).setGloryNum(mList.get(likePosition).getGloryNum() + 1);
            mList.get(likePosition).setUserGloryStatus(1);

            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

}
