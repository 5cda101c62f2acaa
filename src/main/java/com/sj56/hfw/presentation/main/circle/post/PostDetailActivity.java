/*
 * Shows one circle post with its paged comment list, and lets the user like, comment on, reply to
 * and delete the post or its comments, and follow its author. Loading starts with a post-status
 * query, and getPostStatusSuccess then uses mDataType to decide whether to also count a view,
 * fetch the post details and load comments. Refresh, load-more, sorting and comment changes all go
 * back through that query. Paging state lives in page and mList, which getCommentSuccess advances
 * and the adapter displays. Replies, comment likes and comment deletes arrive as event-bus
 * messages carrying a list position, and the ViewModel reports results back through the View
 * callbacks.
 */
package com.sj56.hfw.presentation.main.circle.post;

import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.api.action.ScoreActionResult;
import com.sj56.hfw.data.models.home.circle.bean.DeleteReasonBean;
import com.sj56.hfw.data.models.home.circle.bean.PostDetailCommentBean;
import com.sj56.hfw.data.models.home.circle.bean.PostInfoBean;
import com.sj56.hfw.data.models.home.circle.request.CommentBody;
import com.sj56.hfw.data.models.home.circle.request.CommentDelBody;
import com.sj56.hfw.data.models.home.circle.request.FollowsRequest;
import com.sj56.hfw.data.models.home.circle.request.PostCommentBody;
import com.sj56.hfw.data.models.home.circle.request.PostDelBody;
import com.sj56.hfw.data.models.home.circle.request.PostLikeBody;
import com.sj56.hfw.data.models.home.circle.result.PostDetailCommentResult;
import com.sj56.hfw.databinding.ActivityPostDetailBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.circle.SoftKeyBoardListener;
import com.sj56.hfw.presentation.main.circle.adapter.DeleteReasonAdapter;
import com.sj56.hfw.presentation.main.circle.adapter.PostCommentAdapter;
import com.sj56.hfw.presentation.main.circle.adapter.PostImageAdapter;
import com.sj56.hfw.presentation.main.circle.find.detail.CircleDetailActivity;
import com.sj56.hfw.presentation.main.circle.mine.MineActivity;
import com.sj56.hfw.presentation.main.circle.topic.TopicDetailActivity;
import com.sj56.hfw.utils.DateFormatUtils;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.widget.ChatInput_comment;
import com.sj56.hfw.widget.ChatView;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the ViewModel's View, which receives load results, and as the ChatView of the
 * bottom input panel, whose send action calls sendText.
 */
public class PostDetailActivity extends BaseVMActivity<PostDetailViewModel, ActivityPostDetailBinding> implements PostDetailContract.View, ChatView {

    /**
     * Comment rows shown by mAdapter. A page 1 response replaces this reference with the server's
     * list, later pages are appended to it, and positions sent by adapter events index into it.
     */
    private List<PostDetailCommentBean> mList = new ArrayList<>();
    PostCommentAdapter mAdapter;
    DeleteReasonAdapter mDelAdapter;
    PostImageAdapter mPostImageAdapter;
    /**
     * Inflated once and shown only when the first comment page comes back empty; every comment
     * response removes it first.
     */
    View footView;
    private List<String> mPhotoList = new ArrayList<>();
    /**
     * Read from the launching intent, -1 when the extra is absent, and sent with every status,
     * detail, comment-page and post-delete request.
     */
    private int postId;
    /**
     * Comment being replied to. A reply_comment event sets it, and sendText sends it as both
     * commentId and oneCommentId when commentType is 2.
     */
    private int commentId;
    /**
     * Next comment page to request, not the last one received. getCommentSuccess raises it after a
     * non-empty page while it is below the total, and refresh, sorting, resume, a sent comment and
     * a deleted comment put it back to 1.
     */
    private int page = 1;
    private boolean mFirstResume = true; //首次onResume时评论已由状态查询加载
    private final int pageSize = 10;
    private int orderType = 0;  //排序方式1最新顺序，0默认热度排序
    private int commentType = 1; //1评论帖子，2评论评论
    /**
     * List index of the comment whose like or unlike was last sent; likeCommentSuccess applies the
     * count change at this index, and the field holds one position at a time.
     */
    private int likePosition = 0;
    /**
     * Author of the loaded post. It decides floorStatus of a new comment and is the replied-to
     * user when commenting on the post itself.
     */
    private int posterUserId;

    //刷新数据
    private int mDataType = 0; // 1刷新首屏, 2列表请求刷新

    //普通帖子
    private PostInfoBean postInfoBean;
    private TextView tvCircleName;
    private TextView tvName;
    private TextView tvContent;
    /**
     * The header's other content view; it is kept hidden and only tvContent is filled.
     */
    private TextView tvContent_gone;
    private TextView tvBrowser;
    private TextView tvComment;
    private TextView tvLike;
    private TextView tvTime;
    private TextView tvLatest;
    private TextView tvHottest;
    private TextView tvCommentTotal;

    private LinearLayout llOfficialApproval;
    private LinearLayout llCircle;
    private LinearLayout llBrowser;
    private LinearLayout llComment;
    private LinearLayout llLike;
    /**
     * Follow button; invisible until the post details show it for someone else's post that the
     * user does not yet follow.
     */
    private LinearLayout llFocus;

    private ImageView ivHeader;
    private ImageView ivOfficialLogo;
    private ImageView ivLike;
    private ImageView ivOfficialApproval;
    private ImageView ivGoodPost;

    /**
     * Reason picked in the moderator reason dialog; set back to empty each time that dialog opens.
     */
    private String delContent;

    /**
     * Author of the comment being replied to, taken from the row named by the reply event.
     */
    private int quiltUserId;
    /**
     * Post author, used as the follow target.
     */
    private int targetUserId;
    @Override
    protected void initView() {
        // The ViewModel is built and attached before any request so that its callbacks reach this
        // View.
        mViewModel = new PostDetailViewModel(bindToLifecycle());
        mViewModel.attach(this);
        // The first request is the status query. With mDataType still 0, a viewable post then also
        // triggers the view count, the details request and comment page 1.
        postId = getIntent().getIntExtra("postId",-1);
        mViewModel.getPostStatus(postId);//查询帖子是否可以进入
        // Inflates the header and binds the view fields that getPostInfoSuccess later writes to.
        initRv();
        initClick();
        initEvent();
    }

    private void initClick() {
        mBinding.llBack.setOnClickListener(v->finish());
        // Starts the delete flow for the post itself (type 1). getPostInfoSuccess makes this icon
        // visible only for the author or for a circleRole of 1.
        mBinding.ivTitleMore.setOnClickListener(v->{
            if (Utils.isNotFastClick()) {
                showDelDialog(postId,1);
            }
        });
        // Routes the input panel's send action to sendText.
        mBinding.inputPanel.setChatView(this);
        setSoftKeyBoardListener();
    }

    private void initEvent() {
        // A reply tap passes the row position. It switches the panel to text input, puts the
        // nickname in the hint and sets commentType to 2, so sendText posts a reply until the
        // keyboard hides or the reply is sent.
        EventBusUtil.getMessage("reply_comment", o -> {
            int position = (int) o;
            //回复评论
            mBinding.inputPanel.updateView(ChatInput_comment.InputMode.TEXT);
            mBinding.inputPanel.setHint(mList.get(position).getUserNickName()==null?"回复："
                    :"回复 "+mList.get(position).getUserNickName());
            commentType = 2; //回复评论
            commentId = mList.get(position).getCommentId();
            quiltUserId = mList.get(position).getUserId();
        }, this);

        // Like on a comment: gloryType 2 marks a comment, handleType 1 adds the like, and 3
        // matches the increment branch of likeCommentSuccess.
        EventBusUtil.getMessage("glory_comment", o -> {
            int position = (int) o;
            likePosition = position;
            //点赞
            PostLikeBody postLikeBody = new PostLikeBody();
            postLikeBody.setGloryType(2);
            postLikeBody.setHandleType(1);
            postLikeBody.setEventId(mList.get(position).getCommentId());
            postLikeBody.setGloriedUserId(mList.get(position).getUserId());
            postLikeBody.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
            mViewModel.commentLike(postLikeBody,3);
        }, this);

        // Unlike on a comment: handleType 0 removes the like, and 2 matches the decrement branch
        // of likeCommentSuccess.
        EventBusUtil.getMessage("glory_comment_cancel", o -> {
            int position = (int) o;
            likePosition = position;
            //取消点赞
            PostLikeBody postLikeBody = new PostLikeBody();
            postLikeBody.setGloryType(2);
            postLikeBody.setHandleType(0);
            postLikeBody.setEventId(mList.get(position).getCommentId());
            postLikeBody.setGloriedUserId(mList.get(position).getUserId());
            postLikeBody.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
            mViewModel.commentLike(postLikeBody,2);
        }, this);

        // Only the comment's author, a user whose circleRole is 1, or the post's author gets the
        // delete dialog; for anyone else the event does nothing.
        EventBusUtil.getMessage("del_comment", o -> {
            int position = (int) o;
            //删除评论
            if (mList.get(position).getUserId()==Integer.parseInt(new SharePrefrence().getUserId())
            || new SharePrefrence().readInt("circleRole")==1
            || postInfoBean.getUserId()==Integer.parseInt(new SharePrefrence().getUserId())) {
                showDelDialog(mList.get(position).getCommentId(),2);
            }
        }, this);
    }

    /**
     * type 1 deletes a post by id and type 2 a comment by id. Users whose circleRole is 1 are sent
     * on to the reason dialog, and everyone else deletes at once with no reason attached.
     */
    private void showDelDialog(int id,int type) {
        DialogUtils.showDialog(PostDetailActivity.this, R.layout.dialog_del_post, view -> {
            view.findViewById(R.id.tv_cancel).setOnClickListener(v->{
                DialogUtils.dismissDialog();
            });
            // The confirm dialog is dismissed first, so the reason dialog, when shown, is the one
            // left on screen.
            view.findViewById(R.id.tv_delete).setOnClickListener(v->{
                DialogUtils.dismissDialog();
                if (new SharePrefrence().readInt("circleRole")==1) {
                    //圈主样式
                    showDelReasonDialog(id,type);
                } else {
                    if (type == 1) {
                        //删除帖子
                        PostDelBody postDelBody = new PostDelBody();
                        postDelBody.setPostId(id);
                        mViewModel.delPost(postDelBody);
                        DialogUtils.dismissDialog();
                    } else if (type == 2) {
                        //删除评论
                        CommentDelBody commentDelBody = new CommentDelBody();
                        commentDelBody.setCommentId(id);
                        mViewModel.delComment(commentDelBody);
                        DialogUtils.dismissDialog();
                    }
                }

            });
        });
    }

    /**
     * Moderator delete: offers six fixed reasons in a three-column grid with the first one
     * preselected, and sends the picked reason with the delete request.
     */
    private void showDelReasonDialog(int id,int type) {
        // Cleared on each opening so a reason picked in an earlier dialog is not carried over.
        delContent = "";
        List<DeleteReasonBean> delList = new ArrayList<>();
        delList.clear();
        delList.add(new DeleteReasonBean("垃圾广告", true));
        delList.add(new DeleteReasonBean("攻击引战", false));
        delList.add(new DeleteReasonBean("色情低俗", false));
        delList.add(new DeleteReasonBean("违法违规", false));
        delList.add(new DeleteReasonBean("诈骗不实", false));
        delList.add(new DeleteReasonBean("搬运抄袭", false));
        DialogUtils.showDialog(PostDetailActivity.this, R.layout.dialog_delete_post_reason, view -> {
            ((RecyclerView)(view.findViewById(R.id.recyclerview))).setLayoutManager(new GridLayoutManager(PostDetailActivity.this,3));
            mDelAdapter = new DeleteReasonAdapter(PostDetailActivity.this, delList);
            ((RecyclerView)(view.findViewById(R.id.recyclerview))).setAdapter(mDelAdapter);
            view.findViewById(R.id.tv_cancel).setOnClickListener(v -> DialogUtils.dismissDialog());
            view.findViewById(R.id.tv_ensure).setOnClickListener(v->{
                // The loading indicator stays up until a success or failure callback dismisses
                // hud.
                showLoadingDialog();
                //取选中的删除原因
                for (int i=0;i<delList.size();i++) {
                    // The loop walks the whole list, so if several reasons are selected, the last
                    // one in list order wins; if none is selected, the reason goes out empty.
                    if (delList.get(i).isSelect()) {
                        delContent = delList.get(i).getName();
                    }
                }
                if (type == 1) {
                    //删除帖子
                    PostDelBody postDelBody = new PostDelBody();
                    postDelBody.setPostId(id);
                    postDelBody.setDeletedReason(delContent);
                    mViewModel.delPost(postDelBody);
                    DialogUtils.dismissDialog();
                } else if (type==2) {
                    //删除评论
                    CommentDelBody commentDelBody = new CommentDelBody();
                    commentDelBody.setCommentId(id);
                    commentDelBody.setReason(delContent);
                    mViewModel.delComment(commentDelBody);
                    DialogUtils.dismissDialog();
                }
            });
        });
    }

    /**
     * Despite the name, this reruns the status query. getPostStatusSuccess then loads comments
     * and, depending on mDataType, the post details as well.
     */
    private void getCommentList() {
        mViewModel.getPostStatus(postId);
    }
    /**
     * Requests the comment page held in page, ten rows at a time, in the current orderType.
     */
    private void getData() {
        PostCommentBody postCommentBody = new PostCommentBody();
        postCommentBody.setPostId(postId);
        postCommentBody.setPage(page);
        postCommentBody.setPageSize(pageSize);
        postCommentBody.setOrderType(orderType);
        mViewModel.getCommentList(postCommentBody);
    }
    /**
     * The adapter receives mList here, but page 1 responses replace that reference, so
     * getCommentSuccess hands the new list over with setData.
     */
    private void initRv() {
        //评论
        mAdapter = new PostCommentAdapter(mList, this);
        mBinding.rvContent.setAdapter(mAdapter);
        mBinding.rvContent.setLoadMore(true);
        mBinding.rvContent.setRefresh(true);
        //普通帖子的headerView
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_post_detail_header,findViewById(android.R.id.content), false);
        mBinding.rvContent.setHeaderView(headerView);
        footView = LayoutInflater.from(this).inflate(R.layout.item_post_detail_footer,findViewById(android.R.id.content), false);
        initPostHeader(headerView);
        //下拉刷新，上拉加载
        mBinding.rvContent.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            // Pull-to-refresh restarts at page 1 and requests the details directly. mDataType 1
            // makes the status callback request the details and comments as well.
            @Override
            public void onRefresh() {
                page = 1;
                mViewModel.getPostDetail(postId);
                mDataType = 1;
                getCommentList();
            }

            // Load-more keeps page where getCommentSuccess left it, so the following page is
            // fetched; mDataType 2 limits the status callback to comments only.
            @Override
            public void onLoadMore() {
                mDataType = 2;
                getCommentList();
            }
        });

    }

    /**
     * Binds the header views once and wires the sort tabs and follow button; getPostInfoSuccess
     * fills in the post data later.
     */
    private void initPostHeader(View rootView) {
        RecyclerView rvImage = rootView.findViewById(R.id.rv_image);
        mPostImageAdapter = new PostImageAdapter(mPhotoList, this);
        rvImage.setLayoutManager(new GridLayoutManager(PostDetailActivity.this,3));
        rvImage.setAdapter(mPostImageAdapter);
        ivHeader = rootView.findViewById(R.id.iv_user_header);
        tvName = rootView.findViewById(R.id.tv_nick_name);
        ivOfficialLogo = rootView.findViewById(R.id.iv_official_logo);
        tvContent = rootView.findViewById(R.id.tv_post_content_detail);
        tvContent.setVisibility(View.VISIBLE);
        tvContent_gone = rootView.findViewById(R.id.tv_post_content);
        tvContent_gone.setVisibility(View.GONE);
        llBrowser = rootView.findViewById(R.id.ll_browser);
        llComment = rootView.findViewById(R.id.ll_comment);
        llLike = rootView.findViewById(R.id.ll_like);
        tvBrowser = rootView.findViewById(R.id.tv_browser_counts);
        tvComment = rootView.findViewById(R.id.tv_comment_counts);
        tvLike = rootView.findViewById(R.id.tv_like_counts);
        ivLike = rootView.findViewById(R.id.iv_like);
        ivGoodPost = rootView.findViewById(R.id.iv_goods_post);
        llCircle = rootView.findViewById(R.id.ll_circle);
        tvCircleName = rootView.findViewById(R.id.tv_circle_name);
        tvTime = rootView.findViewById(R.id.tv_publish_time);
        ivOfficialApproval = rootView.findViewById(R.id.iv_official_approval);
        llFocus = rootView.findViewById(R.id.ll_focus);
        llFocus.setVisibility(View.INVISIBLE);
        llOfficialApproval = rootView.findViewById(R.id.ll_official_approval_post);
        tvLatest = rootView.findViewById(R.id.tv_latest);
        tvHottest = rootView.findViewById(R.id.tv_hottest);
        tvCommentTotal = rootView.findViewById(R.id.tv_comment_total_count);
        // Switching to newest-first restyles both tabs and resets to page 1, so the response
        // replaces the list instead of being appended. It reloads comments only.
        tvLatest.setOnClickListener(view->{
            if (Utils.isNotFastClick()) {
                tvLatest.setBackground(getResources().getDrawable(R.drawable.shape_bg_white_radius_12));
                tvLatest.setTextColor(getResources().getColor(R.color.txt_color_333));
                tvHottest.setBackground(null);
                tvHottest.setTextColor(getResources().getColor(R.color.txt_color_999));
                page = 1;
                orderType = 1;   //排序方式1按最新，0按热度
                mDataType = 2;
                getCommentList();
            }
        });
        // Mirror of the newest tab, with orderType 0.
        tvHottest.setOnClickListener(view->{
            if (Utils.isNotFastClick()) {
                tvHottest.setBackground(getResources().getDrawable(R.drawable.shape_bg_white_radius_12));
                tvHottest.setTextColor(getResources().getColor(R.color.txt_color_333));
                tvLatest.setBackground(null);
                tvLatest.setTextColor(getResources().getColor(R.color.txt_color_999));
                page = 1;
                orderType = 0;   //排序方式1按最新，0按热度
                mDataType = 2;
                getCommentList();
            }
        });
        //关注
        llFocus.setOnClickListener(v->{
            if (Utils.isNotFastClick()) {
                // Follow request with handleState 1 from the current user to the post's author;
                // followsSuccess then hides the button.
                FollowsRequest followsRequest = new FollowsRequest();
                followsRequest.setHandleState(1);
                followsRequest.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
                followsRequest.setTargetUserId(targetUserId);
                mViewModel.follows(followsRequest);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen reloads the first comment page directly, without going through
        // the status check. The first resume is skipped because initView already loads page 1.
        if (mFirstResume) {
            mFirstResume = false;
            return;
        }
        // page must go back to 1 here. Otherwise a user who had loaded up to page 3 would refetch
        // page 3, and getCommentSuccess would append it to the list again.
        page = 1;
        getData();//返回更新评论
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_detail;
    }

    @Override
    protected void initEventHandler() {
    }

    @Override
    protected void loadData(boolean isLoading) {

    }

    /**
     * Any failed request ends here: the loading indicator closes and the error message appears as
     * a toast.
     */
    @Override
    public void loadFailure(Throwable e) {
        if (hud != null) hud.dismiss();
        ToastUtil.toasts(e.getMessage());
    }

    /**
     * Fills the header from the loaded post and rebinds each click handler that reads
     * postInfoBean, so those handlers act on the latest details.
     */
    @Override
    public void getPostInfoSuccess(PostInfoBean data) {
        if (hud != null) hud.dismiss();
        postInfoBean = data;
        // mPosterUserId is a static field of the adapter class, so all its instances share it and
        // it holds the author of the last loaded post.
        PostCommentAdapter.mPosterUserId = data.getUserId();
        posterUserId = data.getUserId();
        targetUserId = data.getUserId();
        // The delete icon shows for the post's author or for a circleRole of 1.
        if (data.getUserId()==Integer.parseInt(new SharePrefrence().getUserId())
                || new SharePrefrence().readInt("circleRole") == 1 || posterUserId == Integer.parseInt(new SharePrefrence().getUserId())){
            //如果是圈子主人或发帖人,展示删除帖子
            mBinding.ivTitleMore.setVisibility(View.VISIBLE);
        }else{
            mBinding.ivTitleMore.setVisibility(View.GONE);
        }
        // There is no follow button on one's own post. Otherwise hasFocus 0 shows the button and 1
        // hides it, and any other value leaves it unchanged.
        if (postInfoBean.getUserId()==Integer.parseInt(new SharePrefrence().getUserId())) {
            llFocus.setVisibility(View.INVISIBLE);
        }else{
            if (postInfoBean.getHasFocus()==0) {
                llFocus.setVisibility(View.VISIBLE);
            }else if (postInfoBean.getHasFocus()==1){
                llFocus.setVisibility(View.INVISIBLE);
            }
        }
        // rewardStatus 1 shows the approval row with the first reward log's icon; values other
        // than 0 and 1 leave the row unchanged.
        if (postInfoBean.getRewardStatus()==0) {
            llOfficialApproval.setVisibility(View.GONE);
        } else if (postInfoBean.getRewardStatus()==1) {
            llOfficialApproval.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(postInfoBean.getRewardsLog().get(0).getUserIcon())
                    .error(R.drawable.user_info).into(ivOfficialApproval);
        }

        // The image adapter gets the list from the response, and mPhotoList now refers to it.
        mPhotoList = postInfoBean.getPostImageList();
        mPostImageAdapter.setData(mPhotoList);
        if (postInfoBean.getPostContent()!=null) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(""+ postInfoBean.getPostContent());
        } else {
            tvContent.setVisibility(View.GONE);
        }
        // With a topic, the text becomes "#" + topic + content, and only the "#topic" prefix is
        // clickable. Example: topic "Jobs" gives head "#Jobs", so the span covers characters 0 to
        // 5.
        String topicName = postInfoBean.getTopicName();
        String postContent = postInfoBean.getPostContent();
        if(!TextUtils.isEmpty(topicName)) {
            tvContent.setVisibility(View.VISIBLE);
            String head = "#"+postInfoBean.getTopicName();
            String spanText = head;
            if (postContent!=null) {
                spanText = head + postContent;
            }
            //创建一个 SpannableString对象
            SpannableString sp = new SpannableString(spanText);
            //设置点击事件
            sp.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View shopTags) {
                    // Tapping the prefix opens the topic page for this post's topic and circle.
                    Intent intent = new Intent(PostDetailActivity.this,TopicDetailActivity.class);
                    intent.putExtra("topId",postInfoBean.getTopicId());
                    intent.putExtra("circleId",postInfoBean.getCircleId());
                    startActivity(intent);
                }

                // Colours the prefix like a link, but without the underline.
                @Override
                public void updateDrawState(TextPaint ds) {
                    //设置文本颜色
                    ds.setColor(getResources().getColor(R.color.home_blue));
                    //设置下划线
                    ds.setUnderlineText(false);
                }
            },0,head.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(sp);
            //开始响应点击事件
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            // This listener resolves taps itself: on ACTION_UP it turns the touch point into a
            // character offset and calls the span found there. It returns true for every other
            // event, so the TextView's own touch handling, including LinkMovementMethod, never
            // receives those events. An ACTION_UP that hits no span returns false and is passed
            // on.
            tvContent.setOnTouchListener((v, event) -> {
                int action = event.getAction();
                TextView tv = (TextView) v;
                CharSequence text = tv.getText();
                if (text instanceof SpannableString) {
                    if ((action == MotionEvent.ACTION_UP)) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        // Converts view coordinates to text-layout coordinates by removing padding
                        // and adding scroll. Example: a touch at x 130 with 16 px of left padding
                        // and no scroll lands 114 px into the text.
                        int tvX = x - tv.getTotalPaddingLeft();
                        int tvY = y - tv.getTotalPaddingTop();

                        tvX += tv.getScrollX();
                        tvY += tv.getScrollY();

                        Layout layout = tv.getLayout();
                        // The vertical position picks the line, then the horizontal position picks
                        // the nearest character on that line; the span query at that single offset
                        // finds any clickable span covering it.
                        int line = layout.getLineForVertical(tvY);
                        int offset = layout.getOffsetForHorizontal(line, tvX);
                        ClickableSpan[] link = (((SpannableString) text).getSpans(offset, offset, ClickableSpan.class));
                        if (link.length == 0) {
                            return false;
                        } else {
                            link[0].onClick(tv);
                        }
                    }
                    return true;
                }
                return true;
            });
        }else {
            if (postContent!=null) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(postContent);
            } else {
                tvContent.setVisibility(View.GONE);
            }
        }
        // The counts are joined with "" so that setText receives text instead of a number that
        // would be taken as a resource id.
        tvBrowser.setText(""+ postInfoBean.getLookNum());
        tvComment.setText(""+ postInfoBean.getCommentNum());
        tvLike.setText(""+ postInfoBean.getGloryNum());
        tvTime.setText(DateFormatUtils.format(postInfoBean.getPushTimeMillis()));
        tvCircleName.setText(postInfoBean.getCircleName());
        if (postInfoBean.getUserNickName()!=null) {
            tvName.setText(postInfoBean.getUserNickName());
        }
        Glide.with(PostDetailActivity.this)
                .load(data.getUserIcon())
                .error(R.drawable.ic_default)
                .into(ivHeader);
        if (postInfoBean.getHotStatus()==1) {
            //标记为精品
            ivGoodPost.setVisibility(View.VISIBLE);
        } else if (postInfoBean.getHotStatus()==0) {
            //普通帖子
            ivGoodPost.setVisibility(View.GONE);
        }
        if (postInfoBean.getUserRole()==1) {
            ivOfficialLogo.setVisibility(View.VISIBLE);
        }else{
            ivOfficialLogo.setVisibility(View.GONE);
        }
        if (postInfoBean.getUserGloryStatus()==0) {
            //未点赞
            ivLike.setImageResource(R.drawable.ic_like_gray);
            tvLike.setTextColor(getResources().getColor(R.color.txt_color_666));
        } else if (postInfoBean.getUserGloryStatus()==1) {
            //已点赞
            ivLike.setImageResource(R.drawable.ic_like_blue);
            tvLike.setTextColor(getResources().getColor(R.color.home_blue));
        }
        llCircle.setOnClickListener(v->{
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(PostDetailActivity.this, CircleDetailActivity.class);
                intent.putExtra("circleId", postInfoBean.getCircleId());
                startActivity(intent);
            }
        });

        ivHeader.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                startActivity(new Intent(mContext, MineActivity.class).putExtra("userId", postInfoBean.getUserId()));
            }
        });

        // The post like toggles on the stored userGloryStatus: 0 sends a like (handleType 1,
        // result type 1) and 1 sends an unlike (handleType 0, result type 0). Only a userStatus of
        // 0 may like; any other value gets the blocked-user toast.
        llLike.setOnClickListener(v->{
            if (Utils.isNotFastClick()) {
                if (new SharePrefrence().readInt("userStatus")==0) {
                    //点赞
                    if (postInfoBean.getUserGloryStatus() == 0) {
                        PostLikeBody postLikeBody = new PostLikeBody();
                        postLikeBody.setGloryType(1);
                        postLikeBody.setHandleType(1);
                        postLikeBody.setEventId(postInfoBean.getPostId());//帖子Id
                        postLikeBody.setGloriedUserId(postInfoBean.getUserId());//被点赞人Id
                        postLikeBody.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
                        mViewModel.postLike(postLikeBody, 1);
                    }
                    //点赞取消
                    else if (postInfoBean.getUserGloryStatus() == 1) {
                        PostLikeBody postCancelLikeBody = new PostLikeBody();
                        postCancelLikeBody.setGloryType(1);
                        postCancelLikeBody.setHandleType(0);
                        postCancelLikeBody.setEventId(postInfoBean.getPostId());//帖子Id
                        postCancelLikeBody.setGloriedUserId(postInfoBean.getUserId());
                        postCancelLikeBody.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
                        mViewModel.postLike(postCancelLikeBody, 0);
                    }
                }else {
                    //拉黑用户
                    ToastUtil.toasts(getString(R.string.black_user_tips));
                }
            }
        });
    }

    /**
     * Once the post is deleted, the screen closes.
     */
    @Override
    public void delPostSuccess() {
        ToastUtil.toasts("删除成功");
        finish();
    }

    /**
     * Handles one comment page. page still holds the requested page because it is only advanced
     * below. Page 1 sets the total count, re-enables load-more and ends the refresh; later pages
     * end the load-more.
     */
    @Override
    public void getCommentSuccess(PostDetailCommentResult.CommentDataBean data) {
        if (hud != null) hud.dismiss();
        if (page > 1) {
            mBinding.rvContent.stopLoadMore();
        } else {
            tvCommentTotal.setText("("+data.getTotalNum()+")");
            mBinding.rvContent.setLoadMore(true);
            mBinding.rvContent.stopRefresh(true);
        }
        // The empty-state footer is removed on every response and added back only for an empty
        // first page.
        mBinding.rvContent.setFootView(null);
        if (data.getData() != null) {
            // Load-more turns off once the requested page reaches the total. Example: with
            // totalPage 3, page 3 disables it, while page 1 leaves it on.
            if (data.getTotalPage() <= page) {
                mBinding.rvContent.setLoadMore(false);
            }
        }

        // A non-empty page replaces the list when page is 1 and is appended otherwise; page then
        // moves on only while it is below totalPage. Example: totalPage 2 and page 1 loads, then
        // page becomes 2; page 2 loads, load-more turns off and page stays 2.
        if (data.getData() != null && data.getData() != null && data.getData().size() > 0) {
            mBinding.rlNoData.setVisibility(View.GONE);
            if (page > 1) {
                mList.addAll(data.getData());
            } else {
                mList = data.getData();
            }
            if (mAdapter!=null) {
                mAdapter.setData(mList);
            }
            if (page < data.getTotalPage())
                page++;
        } else if (page == 1) {
            // An empty first page clears the list and shows the footer; an empty later page leaves
            // everything as it was.
            mList.clear();
            mAdapter.setData(mList);
            mBinding.rvContent.setFootView(footView);
        }
    }

    /**
     * A posted comment may come back with a server message to show. The list then reloads from
     * page 1 through the status query.
     */
    @Override
    public void saveCommentSuccess(ScoreActionResult data) {
        if (!TextUtils.isEmpty(data.getData().getMessage())) {
            ToastUtil.toasts(data.getData().getMessage());
        }
        if (hud != null) hud.dismiss();
        page = 1;
        getCommentList();//提交评论成功，重新获取评论
    }

    /**
     * type 0 is an unlike and 1 a like. The label is shifted by one from the stored gloryNum and
     * parsed back into it, so the label and the field stay equal; for example, 5 becomes 6 after a
     * like. Each case posts an event-bus message under its own tag.
     */
    @Override
    public void likePostSuccess(ScoreActionResult data,int type) {
        if (hud != null) hud.dismiss();
        if (type==0) {
            //取消点赞帖子
            tvLike.setText(""+(postInfoBean.getGloryNum()-1));
            ivLike.setImageResource(R.drawable.ic_like_gray);
            tvLike.setTextColor(getResources().getColor(R.color.txt_color_666));
            postInfoBean.setGloryNum(Integer.parseInt(tvLike.getText().toString()));
            postInfoBean.setUserGloryStatus(0);
            EventBusUtil.post("cancel_glory_home_refresh",1);
        } else if (type==1) {
            //点赞帖子
            if (!TextUtils.isEmpty(data.getData().getMessage())) {
                ToastUtil.toasts(data.getData().getMessage());
            }
            tvLike.setText(""+(postInfoBean.getGloryNum()+1));
            ivLike.setImageResource(R.drawable.ic_like_blue);
            tvLike.setTextColor(getResources().getColor(R.color.home_blue));
            postInfoBean.setGloryNum(Integer.parseInt(tvLike.getText().toString()));
            postInfoBean.setUserGloryStatus(1);
            EventBusUtil.post("glory_post_home_refresh",1);
        }
    }

    /**
     * Applies the change to the comment at likePosition: type 2 lowers its count and clears its
     * like flag, type 3 raises it and sets the flag, and then the whole list is redrawn.
     */
    @Override
    public void likeCommentSuccess(ActionResult data,int type) {
        if (hud != null) hud.dismiss();
        if (type==2) {
            //取消点赞评论
            mList.get(likePosition).setGloryNum(mList.get(likePosition).getGloryNum()-1);
            mList.get(likePosition).setUserGloryStatus(0);
            mAdapter.notifyDataSetChanged();
        } else if (type==3) {
            //点赞评论
            mList.get(likePosition).setGloryNum(mList.get(likePosition).getGloryNum()+1);
            mList.get(likePosition).setUserGloryStatus(1);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads from page 1 through the status query, so the removed comment disappears and the
     * total count is set again.
     */
    @Override
    public void delCommentSuccess() {
        if (hud != null) hud.dismiss();
        ToastUtil.toasts("删除评论成功");
        page = 1;
        getCommentList();//删除评论成功，重新获取评论
    }

    /**
     * data 1 means the post cannot be shown: the no-data view appears and only the details are
     * requested. Otherwise mDataType picks the work. 0 (initial entry) also counts a view and
     * loads the details and comments; 1 (pull refresh) loads the details and comments; 2
     * (load-more or sort) loads comments only. Nothing sets mDataType back to 0, so only status
     * queries made before any refresh, load-more or sort count a view.
     */
    @Override
    public void getPostStatusSuccess(int data) {
        if (data == 1) {
            mBinding.rlNoData.setVisibility(View.VISIBLE);
            //1不可以展示帖子
            //调用帖子详情接口
            mViewModel.getPostDetail(postId);
        } else {
            mBinding.rlNoData.setVisibility(View.GONE);
            //0可以展示帖子
            //如果是列表刷新,不获取通用数据;如果是首屏刷新,获取通用数据
            if (mDataType==0) {
                //首屏用
                mViewModel.updatePosterCheckNum(postId); //帖子浏览次数
                mViewModel.getPostDetail(postId); //获取帖子详情
                getData();
            } else if (mDataType == 1) {
                //刷新用
                mViewModel.getPostDetail(postId);
                getData();
            }else if (mDataType==2) {
                //只刷新帖子列表
                getData();
            } else {
                getData();
            }

        }
    }

    /**
     * Hides the follow button completely once the follow succeeds.
     */
    @Override
    public void followsSuccess() {
        llFocus.setVisibility(View.GONE);
        ToastUtil.toasts("关注成功");
    }

    /**
     * Sends the panel text as a comment on the post (commentType 1) or as a reply (commentType 2);
     * a userStatus of 1 only gets the blocked-user toast. floorStatus is 1 when the current user
     * wrote the post.
     */
    @Override
    public void sendText() {
        if (new SharePrefrence().readInt("userStatus")==1) {
            //拉黑用户
            ToastUtil.toasts(getString(R.string.black_user_tips));
        } else {
            showLoadingDialog();
            CommentBody commentBody = new CommentBody();
            commentBody.setPostId(postId);  //帖子Id
            commentBody.setContent(mBinding.inputPanel.getText().toString().trim());
            commentBody.setType(commentType);  //评论类型（1评论帖子，2评论评论）
            if (posterUserId == Integer.parseInt(new SharePrefrence().getUserId())) {
                commentBody.setFloorStatus(1);  //是否是楼主
            } else {
                commentBody.setFloorStatus(0);  //是否是楼主
            }
            // A reply names the chosen comment as both commentId and oneCommentId and targets that
            // comment's author; a comment on the post targets the post's author.
            if (commentType == 2) {
                commentBody.setCommentId(commentId);//评论Id
                commentBody.setOneCommentId(commentId);//对评论回复时为一级评论id
                commentBody.setQuiltUserId(quiltUserId);//被回复的人ID
            } else {
                commentBody.setQuiltUserId(posterUserId);  //被回复的人ID，被评论帖子时是楼主ID
            }

            mViewModel.saveComment(commentBody);
            // The request body already holds the text, so the panel can be cleared and switched
            // back to commenting on the post right after the request is made.
            mBinding.inputPanel.setText("");
            mBinding.inputPanel.setHint("说点什么...");
            mBinding.inputPanel.clearFocus();
            commentType = 1;
            //隐藏键盘
            InputMethodManager inputMethodManager = (InputMethodManager) mBinding.inputPanel.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is closed explicitly, and its hide callback also resets the hint and
            // commentType.
            if (inputMethodManager != null && inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(mBinding.inputPanel.getApplicationWindowToken(), 0);
            }
        }
    }

    @Override
    public void sending() {
    }

    @Override
    public void sendImage() {
    }

    /**
     * Closing the keyboard abandons a pending reply: the hint and commentType return to commenting
     * on the post, so the next send goes to the post.
     */
    private void setSoftKeyBoardListener() {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                //隐藏键盘后将输入框Hint置回未回复状态
                mBinding.inputPanel.setHint("说点什么...");
                commentType = 1;//隐藏键盘时重置为评论帖子状态
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
