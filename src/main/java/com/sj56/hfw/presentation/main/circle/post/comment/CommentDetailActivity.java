/*
 * Shows one top-level comment of a circle post with its replies, and lets the user reply, like and
 * delete. initView reads the comment and poster ids from the Intent, asks CommentDetailViewModel
 * for the detail and builds a list whose header shows the top comment. Results come back through
 * the CommentDetailContract.View callbacks below, which dismiss the loading dialog and then redraw
 * the header, patch the reply list or reload. Reply-row actions arrive as EventBus messages that
 * carry a row position used to index mList. The reply target (commentType, commentId, quiltUserId)
 * is shared state: header or row reply taps set it, sendText reads it, and hiding the keyboard
 * resets it.
 */
package com.sj56.hfw.presentation.main.circle.post.comment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.circle.bean.DeleteReasonBean;
import com.sj56.hfw.data.models.home.circle.bean.PostDetailCommentBean;
import com.sj56.hfw.data.models.home.circle.request.CommentBody;
import com.sj56.hfw.data.models.home.circle.request.CommentDelBody;
import com.sj56.hfw.data.models.home.circle.request.PostLikeBody;
import com.sj56.hfw.data.models.home.circle.result.CommentDetailResult;
import com.sj56.hfw.databinding.ActivityCommentDetailBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.circle.SoftKeyBoardListener;
import com.sj56.hfw.presentation.main.circle.adapter.CommentDetailAdapter;
import com.sj56.hfw.presentation.main.circle.adapter.DeleteReasonAdapter;
import com.sj56.hfw.presentation.main.circle.mine.MineActivity;
import com.sj56.hfw.utils.DateFormatUtils;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.RecyclerViewNoBugLinearLayoutManager;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.widget.ChatInput_comment;
import com.sj56.hfw.widget.ChatView;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailActivity
        extends BaseVMActivity<CommentDetailViewModel, ActivityCommentDetailBinding>
        implements XRecyclerView.LoadingListener, CommentDetailContract.View, ChatView {
    /**
     * Id of the top comment shown here; it is -1 when the Intent lacks "commentId", and every
     * reload, reply and header delete uses it.
     */
    private int oneCommentId;
    /**
     * Poster of the post; matching the current user grants delete rights and floor status 1, and
     * matching the comment author shows the poster tag.
     */
    private int posterUserId;
    /**
     * Reply rows of the top comment; each load replaces this reference, and positions from
     * EventBus messages index into it.
     */
    List<PostDetailCommentBean> mList = new ArrayList<>();
    CommentDetailAdapter mAdapter;
    DeleteReasonAdapter mDelAdapter;
    private String delContent;

    private ImageView ivHeader;
    private TextView tvName;
    private ImageView ivOfficialLogo;
    private TextView tvReply;
    private TextView tvTime;
    private TextView tvPosterTag;
    private TextView tvContent;

    private LinearLayout llBrowser;
    private LinearLayout llComment;
    private LinearLayout llLike;
    private TextView tvBrowser;
    private TextView tvComment;
    private TextView tvLike;
    private ImageView ivLike;
    /**
     * Index of the reply whose like request is in flight; likePostSuccess reads it when the
     * response arrives, so it holds the last tapped row.
     */
    private int likePosition=0;

    private LinearLayout llCircle;
    private TextView tvCircleName;

    /**
     * sendText copies commentId and quiltUserId for both values, so the values differ only in
     * which tap set them.
     */
    private int commentType=0;//0评论被评论人，1某人的评论
    private int commentId;//被评论id
    private int quiltUserId;//被评论人id
    private int postId;
    /**
     * Last loaded top comment; likePostSuccess types 2 and 3 change its count and status in place.
     */
    private CommentDetailResult.DataBean oneCommentBean;
    /**
     * Left empty; loading starts in initView and onRefresh instead.
     */
    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean refresh) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void initView() {
        // The ViewModel is created and attached before the first request so its results reach this
        // view's callbacks.
        mViewModel=new CommentDetailViewModel(bindToLifecycle());
        mViewModel.attach(this);
        oneCommentId=getIntent().getIntExtra("commentId",-1);
        posterUserId=getIntent().getIntExtra("posterUserId",-1);
        showLoadingDialog();
        mViewModel.getCommentDetail(oneCommentId);
        initRv();
        initClick();
        initEvent();
    }

    private void initClick() {
        mBinding.inputPanel.setChatView(this);
        mBinding.llBack.setOnClickListener(view -> {
            finish();
        });
        // delType 1 makes delCommentSuccess close the screen, since the deleted comment is the one
        // this screen shows.
        mBinding.ivTitleMore.setOnClickListener(view -> {
            showDelDialog(oneCommentId);
            delType=1;
        });
        setSoftKeyBoardListener();
    }

    private void initEvent() {
        EventBusUtil.getMessage("del_reply", s -> {
            int position= (int) s;
            // A reply may be deleted by its author, by a user whose stored circleRole is 1, or by
            // the post's poster; parseInt throws if the stored user id is not numeric.
            if(mList.get(position).getUserId()==Integer.parseInt(new SharePrefrence().getUserId())||new SharePrefrence().readInt("circleRole")==1||posterUserId==Integer.parseInt(new SharePrefrence().getUserId())){
                showDelDialog(mList.get(position).getCommentId());
                delType=2;
            }
        }, this);
        // Likes a reply row: handleType 1 with response type 1, so likePostSuccess adds one to
        // that row's count.
        EventBusUtil.getMessage("glory_comment_reply", s -> {
            int position= (int) s;
            likePosition=position;
            PostLikeBody postLikeBody=new PostLikeBody();
            postLikeBody.setGloryType(2);//点赞类型 1帖子 2评论
            postLikeBody.setHandleType(1);//0取消点赞，1点赞
            postLikeBody.setEventId(mList.get(position).getCommentId());//被点赞的评论id
            postLikeBody.setGloriedUserId(mList.get(position).getUserId());//被点赞用户id
            postLikeBody.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));//点赞人id
            mViewModel.commentLike(postLikeBody,1);
        }, this);
        // Unlikes a reply row: handleType 0 with response type 0, so likePostSuccess subtracts one
        // from that row's count.
        EventBusUtil.getMessage("glory_comment_reply_cancel", s -> {
            int position= (int) s;
            likePosition=position;
            PostLikeBody postLikeBody=new PostLikeBody();
            postLikeBody.setGloryType(2);//点赞类型 1帖子 2评论
            postLikeBody.setHandleType(0);//0取消点赞，1点赞
            postLikeBody.setEventId(mList.get(position).getCommentId());//被点赞的评论id
            postLikeBody.setGloriedUserId(mList.get(position).getUserId());//被点赞用户id
            postLikeBody.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));//点赞人id
            mViewModel.commentLike(postLikeBody,0);
        }, this);
        // Points the next send at a reply row (commentType 1); the hint falls back to the bare
        // prefix when the nickname is null.
        EventBusUtil.getMessage("reply_comment_detail", s -> {
            int position= (int) s;
            mBinding.inputPanel.updateView(ChatInput_comment.InputMode.TEXT);
            mBinding.inputPanel.setHint(mList.get(position).getUserNickName()==null?"回复：":"回复 "+ mList.get(position).getUserNickName());
            commentType=1;
            commentId=mList.get(position).getCommentId();
            quiltUserId=mList.get(position).getUserId();
        }, this);
    }

    private void initRv() {
        // The content root is passed only for layout params; attach is false because addHeaderView
        // places the view.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_comment_detail_header, (ViewGroup) findViewById(android.R.id.content), false);
        mBinding.rvContent.addHeaderView(headerView);
        initPostHeader(headerView);
        // Pull-down calls onRefresh; load-more stays off because the replies arrive in the single
        // detail response.
        mBinding.rvContent.setPullRefreshEnabled(true);
        mBinding.rvContent.setLoadingMoreEnabled(false);
        mBinding.rvContent.setRefreshProgressStyle(2);
        mBinding.rvContent.setLoadingMoreProgressStyle(2);
        mBinding.rvContent.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mBinding.rvContent.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(CommentDetailActivity.this, RecyclerView.VERTICAL, false));
        mBinding.rvContent.setLoadingListener(this);
        // Change animations are turned off so that notifyDataSetChanged after a like redraws rows
        // without a fade.
        if (mBinding.rvContent.getItemAnimator() != null) {//解决闪屏问题
            ((SimpleItemAnimator) mBinding.rvContent.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        mAdapter = new CommentDetailAdapter(mList, this);
        // The adapter needs the poster id before binding rows; oneCommentUserId is filled later,
        // on each load.
        mAdapter.mPosterUserId=posterUserId;
        mBinding.rvContent.setAdapter(mAdapter);

    }

    /**
     * Caches header views once; getCommentDetailSuccess and likePostSuccess write into them on
     * every load.
     */
    private void initPostHeader(View headerView){
        ivHeader=headerView.findViewById(R.id.iv_user_header);
        tvName=headerView.findViewById(R.id.tv_nick_name);
        ivOfficialLogo=headerView.findViewById(R.id.iv_official_logo);
        tvReply=headerView.findViewById(R.id.tv_reply);
        tvTime=headerView.findViewById(R.id.tv_time);
        tvPosterTag=headerView.findViewById(R.id.tv_poster_tag);
        tvContent=headerView.findViewById(R.id.tv_content);
        llBrowser=headerView.findViewById(R.id.ll_browser);
        llComment=headerView.findViewById(R.id.ll_comment);
        llLike=headerView.findViewById(R.id.ll_like);
        tvBrowser=headerView.findViewById(R.id.tv_browser_counts);
        tvComment=headerView.findViewById(R.id.tv_comment_counts);
        tvLike=headerView.findViewById(R.id.tv_like_counts);
        ivLike=headerView.findViewById(R.id.iv_like);

        llCircle=headerView.findViewById(R.id.ll_circle);
        tvCircleName=headerView.findViewById(R.id.tv_circle_name);
    }
    /**
     * Confirm dialog for deleting a comment. After confirming, a user whose stored circleRole is 1
     * goes on to the reason dialog, and any other user deletes at once with no reason set.
     */
    private void showDelDialog(int delCommentId) {
        DialogUtils.showDialog(this, R.layout.dialog_del_post, new DialogUtils.DialogPrepared() {
            @Override
            public void convert(View view) {

                TextView tvCancel = view.findViewById(R.id.tv_cancel);
                tvCancel.setOnClickListener(view1 -> {
                    DialogUtils.dismissDialog();
                });

                TextView tvEnsure = view.findViewById(R.id.tv_delete);
                tvEnsure.setOnClickListener(view12 -> {
                    DialogUtils.dismissDialog();
                    showDelReasonDialog(oneCommentId);

                    if(new SharePrefrence().readInt("circleRole") == 1){
                        DialogUtils.dismissDialog();
                        showDelReasonDialog(delCommentId);
                    }else {
                        CommentDelBody commentDelBody=new CommentDelBody();
                        commentDelBody.setCommentId(delCommentId);
                        mViewModel.delComment(commentDelBody);
                        DialogUtils.dismissDialog();
                    }

                });

            }
        });
    }
    /**
     * Offers six reasons in a three-column grid, with the first one preselected. delContent is
     * reset first so a reason from an earlier dialog is not reused.
     */
    private void showDelReasonDialog(int delCommentId) {
        delContent = "";
        List<DeleteReasonBean> beans = new ArrayList<>();
        beans.clear();
        DeleteReasonBean deleteReasonBean1 = new DeleteReasonBean("垃圾广告", true);
        DeleteReasonBean deleteReasonBean2 = new DeleteReasonBean("攻击引战", false);
        DeleteReasonBean deleteReasonBean3 = new DeleteReasonBean("色情低俗", false);
        DeleteReasonBean deleteReasonBean4 = new DeleteReasonBean("违法违规", false);
        DeleteReasonBean deleteReasonBean5 = new DeleteReasonBean("诈骗不实", false);
        DeleteReasonBean deleteReasonBean6 = new DeleteReasonBean("搬运抄袭", false);
        beans.add(deleteReasonBean1);
        beans.add(deleteReasonBean2);
        beans.add(deleteReasonBean3);
        beans.add(deleteReasonBean4);
        beans.add(deleteReasonBean5);
        beans.add(deleteReasonBean6);

        DialogUtils.showDialog(this, R.layout.dialog_delete_post_reason, new DialogUtils.DialogPrepared() {
            @Override
            public void convert(View view) {
                RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
                recyclerView.setLayoutManager(new GridLayoutManager(CommentDetailActivity.this, 3));
                mDelAdapter = new DeleteReasonAdapter(CommentDetailActivity.this, beans);
                recyclerView.setAdapter(mDelAdapter);
                /**
                 * 取消
                 */
                TextView tvCancel = view.findViewById(R.id.tv_cancel);
                tvCancel.setOnClickListener(view1 -> {
                    DialogUtils.dismissDialog();
                });
                /**
                 * 确定
                 */
                TextView tvEnsure = view.findViewById(R.id.tv_ensure);
                tvEnsure.setOnClickListener(view12 -> {
                    showLoadingDialog();
                    // If several entries are selected, the last in list order wins; if none is,
                    // the reset value from the start of the method is sent.
                    for (int i = 0; i < beans.size(); i++) {
                        if (beans.get(i).isSelect()) {
                            delContent = beans.get(i).getName();
                        }
                    }

                    CommentDelBody commentDelBody=new CommentDelBody();
                    commentDelBody.setCommentId(delCommentId);
                    commentDelBody.setReason(delContent);
                    mViewModel.delComment(commentDelBody);
                    DialogUtils.dismissDialog();
                });
            }
        });
    }
    /**
     * Pull-to-refresh reloads the whole detail; refreshComplete in the success or failure callback
     * stops the indicator.
     */
    @Override
    public void onRefresh() {
        showLoadingDialog();
        mViewModel.getCommentDetail(oneCommentId);
    }

    /**
     * Never called while load-more is disabled in initRv.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void getCommentDetailSuccess(CommentDetailResult.DataBean bean) {
        if (hud != null) hud.dismiss();

        // Ends the pull-to-refresh animation whether this load came from a pull or not.
        mBinding.rvContent.refreshComplete();
        oneCommentBean=bean;

        // The more button shows when the comment author is the current user, the author's userRole
        // is 1, or the current user is the poster.
        if(bean.getUserId()==Integer.parseInt(new SharePrefrence().getUserId())||bean.getUserRole()==1||posterUserId==Integer.parseInt(new SharePrefrence().getUserId())){
            mBinding.ivTitleMore.setVisibility(View.VISIBLE);
        }else {
            mBinding.ivTitleMore.setVisibility(View.GONE);
        }

        tvContent.setText(bean.getContent());
        String longTime = DateFormatUtils.format(bean.getCreateTimeMillis());
        tvTime.setText(longTime);
        if(bean.getUserNickName()!=null){
            tvName.setText(bean.getUserNickName());
        }
        Glide.with(CommentDetailActivity.this).load(bean.getUserIcon()).error(R.drawable.ic_default).into(ivHeader);

        if(bean.getUserRole()==1){
            ivOfficialLogo.setVisibility(View.VISIBLE);
        }else {
            ivOfficialLogo.setVisibility(View.GONE);
        }
        if(posterUserId==bean.getUserId()){
            tvPosterTag.setVisibility(View.VISIBLE);
        }else {
            tvPosterTag.setVisibility(View.GONE);
        }
        // Kept for sendText, which must name the post when saving a reply.
        postId=bean.getPostId();
        mAdapter.oneCommentUserId=bean.getUserId();
        mList.clear();
        // The reply list may be null; the count then shows 0.
        mList=bean.getReplyList();
        mAdapter.setData(mList);
        tvComment.setText(""+(mList==null?0:mList.size()));
        tvLike.setText(""+bean.getGloryNum());
        if(bean.getUserGloryStatus()==1){
            ivLike.setImageResource(R.drawable.ic_like_blue);
            tvLike.setTextColor(getResources().getColor(R.color.home_blue));
        }else {
            ivLike.setImageResource(R.drawable.ic_like_gray);
            tvLike.setTextColor(getResources().getColor(R.color.txt_color_666));
        }

        // Only users whose stored userStatus is 0 may like. It sends gloryType 1 with the post id,
        // and response type 3 means liked, 2 means unliked. bean is the same object as
        // oneCommentBean, so likePostSuccess updates the status this listener checks next time.
        llLike.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                if(new SharePrefrence().readInt("userStatus")==0){
                    if(bean.getUserGloryStatus()==0){
                        PostLikeBody postLikeBody=new PostLikeBody();
                        postLikeBody.setGloryType(1);//点赞类型 1帖子 2评论
                        postLikeBody.setHandleType(1);//0取消点赞，1点赞
                        postLikeBody.setEventId(bean.getPostId());//被点赞的帖子id
                        postLikeBody.setGloriedUserId(bean.getUserId());//被点赞用户id
                        postLikeBody.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));//点赞人id
                        mViewModel.postLike(postLikeBody,3);
                    }else if(bean.getUserGloryStatus()==1){
                        PostLikeBody postLikeBody=new PostLikeBody();
                        postLikeBody.setGloryType(1);//点赞类型 1帖子 2评论
                        postLikeBody.setHandleType(0);//0取消点赞，1点赞
                        postLikeBody.setEventId(bean.getPostId());//被点赞的帖子id
                        postLikeBody.setGloriedUserId(bean.getUserId());//被点赞用户id
                        postLikeBody.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));//点赞人id
                        mViewModel.postLike(postLikeBody,2);
                    }
                }else {
                    ToastUtil.toasts(getString(R.string.black_user_tips));
                }
            }
        });

        // Points the next send back at the top comment, as keyBoardHide also does.
        tvReply.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                mBinding.inputPanel.updateView(ChatInput_comment.InputMode.TEXT);
                mBinding.inputPanel.setHint("回复："+ bean.getUserNickName());
                commentType=0;
                quiltUserId=bean.getUserId();
                commentId=oneCommentId;
            }
        });

        // Avatar and nickname both open the author's profile; isNotFastClick guards against double
        // launches.
        ivHeader.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                mContext.startActivity(new Intent(mContext, MineActivity.class).putExtra("userId", bean.getUserId()));
            }
        });
        tvName.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                mContext.startActivity(new Intent(mContext, MineActivity.class).putExtra("userId", bean.getUserId()));
            }
        });

    }

    /**
     * Reloads the detail so the new reply appears in the list and in the count.
     */
    @Override
    public void saveCommentSuccess() {
        if (hud != null) hud.dismiss();
        ToastUtil.toasts("评论成功");
        showLoadingDialog();
        mViewModel.getCommentDetail(oneCommentId);
    }
    /**
     * Set by whichever delete dialog opened last: 1 for the top comment, 2 for a reply row.
     */
    private int delType;
    @Override
    public void delCommentSuccess() {
        // After a reply is deleted the detail is reloaded; after the top comment is deleted the
        // screen closes.
        if (hud != null) hud.dismiss();
        ToastUtil.toasts("删除评论成功");
        if(delType==1){
            finish();
        }else if(delType==2){
            showLoadingDialog();
            mViewModel.getCommentDetail(oneCommentId);
        }
    }

    /**
     * Types 0 and 1 change the reply at likePosition; types 2 and 3 change the header. Example:
     * the header shows 5 and a type 3 result arrives, so the text becomes 6 and blue, and
     * oneCommentBean stores 6 with status 1.
     */
    @Override
    public void likePostSuccess(int type) {
        if (hud != null) hud.dismiss();
        if(type==0){
            mList.get(likePosition).setGloryNum(mList.get(likePosition).getGloryNum()-1);
            mList.get(likePosition).setUserGloryStatus(0);
            mAdapter.notifyDataSetChanged();
        }else if(type==1){
            mList.get(likePosition).setGloryNum(mList.get(likePosition).getGloryNum()+1);
            mList.get(likePosition).setUserGloryStatus(1);
            mAdapter.notifyDataSetChanged();
        }else if(type==2){
            tvLike.setText(oneCommentBean.getGloryNum()-1+"");
            ivLike.setImageResource(R.drawable.ic_like_gray);
            tvLike.setTextColor(getResources().getColor(R.color.txt_color_666));
            oneCommentBean.setGloryNum(oneCommentBean.getGloryNum()-1);
            oneCommentBean.setUserGloryStatus(0);
        }else if(type==3){
            tvLike.setText(oneCommentBean.getGloryNum()+1+"");
            ivLike.setImageResource(R.drawable.ic_like_blue);
            tvLike.setTextColor(getResources().getColor(R.color.home_blue));
            oneCommentBean.setGloryNum(oneCommentBean.getGloryNum()+1);
            oneCommentBean.setUserGloryStatus(1);
        }
    }

    /**
     * Stops both the loading dialog and the pull indicator, then shows the error message as a
     * toast.
     */
    @Override
    public void loadFailure(Throwable e) {
        if (hud != null) hud.dismiss();
        mBinding.rvContent.refreshComplete();
        ToastUtil.toasts(e.getMessage());
    }

    /**
     * Blocked users (userStatus 1) only get a toast. Otherwise it posts a type 2 comment under
     * oneCommentId, aimed at the target chosen by the last reply tap. floorStatus is 1 when the
     * current user is the poster.
     */
    @Override
    public void sendText() {
        if(new SharePrefrence().readInt("userStatus")==1){
            ToastUtil.toasts(getString(R.string.black_user_tips));
        }else {
            showLoadingDialog();
            CommentBody commentBody=new CommentBody();
            commentBody.setPostId(postId);//帖子id
            commentBody.setOneCommentId(oneCommentId);//此条评论所在评论id
            commentBody.setContent(mBinding.inputPanel.getText().toString().trim());
            commentBody.setType(2);
            if(commentType==0){
                commentBody.setQuiltUserId(quiltUserId);//被评论人id

                commentBody.setCommentId(commentId);//被评论id
            }else if(commentType==1){
                commentBody.setQuiltUserId(quiltUserId);//被评论人id

                commentBody.setCommentId(commentId);//被评论id
            }
            if(posterUserId==Integer.parseInt(new SharePrefrence().getUserId())){
                commentBody.setFloorStatus(1);
            }else {
                commentBody.setFloorStatus(0);
            }

            // After the request is sent, the target and the input are reset, so the next send goes
            // to the top comment unless a new reply tap comes first.
            mViewModel.saveComment(commentBody);
            commentType=0;
            mBinding.inputPanel.setText("");
            mBinding.inputPanel.setHint("说点什么...");
            mBinding.inputPanel.clearFocus();
            // Hides the keyboard only when the input method manager exists and is active.
            InputMethodManager imm = (InputMethodManager) mBinding.inputPanel.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(mBinding.inputPanel.getApplicationWindowToken(), 0);
                }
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
     * Hiding the keyboard drops any reply-row target and aims the next send at the top comment
     * again.
     */
    private void setSoftKeyBoardListener() {
        SoftKeyBoardListener softKeyBoardListener= new SoftKeyBoardListener(this);
        //软键盘状态切换的监听事件
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }
            @Override
            public void keyBoardHide(int height) {
                mBinding.inputPanel.setHint("说点什么...");
                commentType=0;
                // oneCommentBean is null until the first load succeeds, so quiltUserId keeps its
                // old value until then.
                if(oneCommentBean!=null){
                    quiltUserId=oneCommentBean.getUserId();
                }
                commentId=oneCommentId;
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
