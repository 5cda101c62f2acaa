/*
 * Shows a user's circle profile page: a header with nickname, avatar, phone, counts and follow
 * buttons, plus a paged list of that user's posts. initView reads the target userId from the
 * intent and sets type to 1 for the current user's own page or 2 for anyone else. It then sets
 * labels and the post status filter from type, and onStart reloads the header each time the page
 * becomes visible. Refresh, load-more, like events, rename and follow go through MineViewModel,
 * which answers through the MineContract.View methods here. page, isLoadingMore and likePosition
 * are shared between requests and callbacks, so each callback relies on them still describing its
 * request.
 */
package com.sj56.hfw.presentation.main.circle.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.api.action.ScoreActionResult;
import com.sj56.hfw.data.models.auth.FixedNameBean;
import com.sj56.hfw.data.models.auth.UserInfoBean;
import com.sj56.hfw.data.models.home.circle.bean.CircleInfoBean;
import com.sj56.hfw.data.models.home.circle.bean.PostInfoBean;
import com.sj56.hfw.data.models.home.circle.request.FollowsRequest;
import com.sj56.hfw.data.models.home.circle.request.PostLikeBody;
import com.sj56.hfw.data.models.home.circle.request.PostRequestBody;
import com.sj56.hfw.data.models.home.circle.request.UserInfoBody;
import com.sj56.hfw.data.models.home.circle.result.PostListResult;
import com.sj56.hfw.databinding.ActivityMineBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.circle.adapter.PostInfoAdapter;
import com.sj56.hfw.presentation.main.circle.mine.minefans.MineFansActivity;
import com.sj56.hfw.presentation.main.circle.mine.minefollows.MineFollowsActivity;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.IsEmpty;
import com.sj56.hfw.utils.RecyclerViewNoBugLinearLayoutManager;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class MineActivity extends BaseVMActivity<MineViewModel, ActivityMineBinding> implements MineContract.View,
        XRecyclerView.LoadingListener{
    /**
     * Backing list for the adapter; the first page replaces it with the server's list, later pages
     * append to it, and like events pass an int index into it.
     */
    private List<PostInfoBean> mList = new ArrayList<>();
    private PostInfoAdapter mAdapter;
    /**
     * 1-based page of the post list; onRefresh resets it to 1, onLoadMore advances it, and
     * getPostListSuccess compares it against the total page count.
     */
    private int page = 1;
    private int pageSize = 10;
    // True while a load-more request is pending, so a failed one can give back its page.
    private boolean isLoadingMore = false;
    //1是自己 2是别人
    private int type;
    /**
     * Profile owner read from the intent extra; 0 means none was given, in which case neither the
     * initial post request nor the header request in onStart is sent.
     */
    private int userId;
    /**
     * Index in mList of the post whose like or unlike request was sent most recently;
     * likePostSuccess changes the post at this index when the response arrives.
     */
    private int likePosition = 0;
    private int totalNum;
    /**
     * Status values sent with every list request; initView fills it with 5,4,3,2 on one's own page
     * and with 5,4,3 on another user's page.
     */
    private List<Integer> statusList = new ArrayList<>();

    private void initRv() {
        mBinding.rvContent.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        // The activity itself handles pull-to-refresh and load-more through onRefresh and
        // onLoadMore.
        mBinding.rvContent.setLoadingListener(this);
        // With change animations off, rows updated after a like are redrawn in place instead of
        // being cross-faded by the default animator.
        if (mBinding.rvContent.getItemAnimator() != null){
            ((SimpleItemAnimator) mBinding.rvContent.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mAdapter = new PostInfoAdapter(mList, this, 4);
        mBinding.rvContent.setAdapter(mAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //刷新头部信息
        if (userId != 0){
            if(userId == Integer.parseInt(new SharePrefrence().getUserId())){
                UserInfoBody userInfoBody = new UserInfoBody();
                userInfoBody.setUserId(userId);
                mViewModel.getUserInfo(userInfoBody);
            }else {
                UserInfoBody userInfoBody = new UserInfoBody();
                userInfoBody.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
                userInfoBody.setOtherUserId(userId);
                mViewModel.getUserInfo(userInfoBody);
            }
        }
    }

    @Override
    protected void initView() {
        mViewModel = new MineViewModel(bindToLifecycle());
        mViewModel.attach(this);
         userId = getIntent().getIntExtra("userId",0);
         if (userId != 0){
             getPostList(userId);
         }
        if (new SharePrefrence().readInt("circleRole") == 1){
            //显示手机号
            mBinding.tvPhone.setVisibility(View.VISIBLE);
        }else {
            mBinding.tvPhone.setVisibility(View.GONE);
        }
         // This comparison sets type, which later selects the header labels, the status filter,
         // whether the name can be renamed, the tab styling and the follow buttons.
         if(userId == Integer.parseInt(new SharePrefrence().getUserId())){
             //我的信息
             type = 1;
             mBinding.tvFans.setText("我的粉丝");
             mBinding.tvFollow.setText("我的关注");
             mBinding.tvLikes.setText("我的获赞");
             mBinding.titleTv.setText("我的主页");
             statusList.clear();
             statusList.add(5);
             statusList.add(4);
             statusList.add(3);
             statusList.add(2);
         }else {
             //别人的信息
             type = 2;
             mBinding.tvFans.setText("TA的粉丝");
             mBinding.tvFollow.setText("TA的关注");
             mBinding.tvLikes.setText("TA的获赞");
             mBinding.titleTv.setText("TA的主页");
             // Removes the drawables beside the name; on another user's page tapping the name does
             // nothing.
             mBinding.tvName.setCompoundDrawables(null,null,null,null);
             statusList.clear();
             statusList.add(5);
             statusList.add(4);
             statusList.add(3);
         }
         initRv();
         initClick();
         initEvent();
    }

    private void initClick() {
        mBinding.llBack.setOnClickListener(view -> finish());
        mBinding.tvName.setOnClickListener(view -> {
            // Renaming is offered only on one's own page; Utils.isNotFastClick filters repeated
            // taps here and in the other click handlers.
            if(type == 1 && Utils.isNotFastClick()){
                //我的信息界面 修改昵称
                showDialog();
            }
        });
        mBinding.llFs.setOnClickListener(view -> {
            if (Utils.isNotFastClick()){
                // The fans and follows pages receive the profile owner's id, not the current
                // user's.
                startActivity(new Intent(mContext, MineFansActivity.class).
                        putExtra("userId",userId));
            }
        });
        mBinding.llGz.setOnClickListener(view -> {
            if (Utils.isNotFastClick()){
                startActivity(new Intent(mContext, MineFollowsActivity.class)
                        .putExtra("userId",userId));
            }
        });
    }

    private void initEvent() {
        // Both handlers take an int index into mList, store it in likePosition and send a like
        // (handleType 1) or unlike (handleType 0) request. The last postLike argument comes back
        // in likePostSuccess to choose +1 or -1.
        EventBusUtil.getMessage("glory_post_mine", (data) -> {
            likePosition = (int) data;
            PostLikeBody postLikeBody = new PostLikeBody();
            postLikeBody.setGloryType(1);
            postLikeBody.setHandleType(1);
            postLikeBody.setEventId(mList.get((int) data).getPostId());
            postLikeBody.setGloriedUserId(mList.get((int) data).getUserId());
            postLikeBody.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
            mViewModel.postLike(postLikeBody,1);
        }, this);
        EventBusUtil.getMessage("cancel_glory_mine", (data) -> {
            likePosition = (int) data;
            PostLikeBody postLikeBody = new PostLikeBody();
            postLikeBody.setGloryType(1);
            postLikeBody.setHandleType(0);
            postLikeBody.setEventId(mList.get((int) data).getPostId());
            postLikeBody.setGloriedUserId(mList.get((int) data).getUserId());
            postLikeBody.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
            mViewModel.postLike(postLikeBody,0);
        }, this);
    }

    private void showDialog() {
        DialogUtils.showDialog(this, R.layout.dialog_fix_name, (v) -> {
            EditText editText = (EditText) v.findViewById(R.id.et_name);
            v.findViewById(R.id.tv_cancel).setOnClickListener((v1) -> DialogUtils.dismissDialog());
            // Empty input shows a toast and keeps the dialog open; otherwise the rename is sent,
            // the loading dialog is shown and the input dialog closes, and fixedName or
            // loadFailure later dismisses the loading dialog.
            v.findViewById(R.id.tv_ensure).setOnClickListener((v1) -> {
                //调接口修改昵称
                if(TextUtils.isEmpty(editText.getText().toString())){
                    ToastUtil.toasts(getString(R.string.input_nick));
                    return;
                }
                mViewModel.fixedName(editText.getText().toString());
                showLoadingDialog();
                DialogUtils.dismissDialog();
            });
        });
    }

    @Override
    public void onRefresh() {
        mViewModel.selectHotCircleList();
        // Resetting to page 1 and clearing isLoadingMore means a failure of this request leaves
        // page untouched in loadFailure.
        page = 1;
        isLoadingMore = false;
        PostRequestBody postRequestBody = new PostRequestBody();
        postRequestBody.setPage(page);
        postRequestBody.setPageSize(pageSize);
        postRequestBody.setUserId(userId);
        postRequestBody.setStatusList(statusList);
        mViewModel.getPostList(postRequestBody);
    }

    @Override
    public void onLoadMore() {
        // page is incremented before the request and is rolled back in loadFailure if the request fails.
        page ++;
        // Flag read by loadFailure; for example page 2 becomes 3 here and goes back to 2 if this
        // request fails.
        isLoadingMore = true;
        PostRequestBody postRequestBody = new PostRequestBody();
        postRequestBody.setPage(page);
        postRequestBody.setPageSize(pageSize);
        postRequestBody.setUserId(userId);
        postRequestBody.setStatusList(statusList);
        mViewModel.getPostList(postRequestBody);
    }

    @Override
    public void getCircleListSuccess(List<CircleInfoBean> result) {

    }

    /**
     * 获取圈子帖子列表
     * @param data
     */
    @Override
    public void getPostListSuccess(PostListResult.DataBean data) {
        if(hud!= null){
            hud.dismiss();
        }
        isLoadingMore = false;
        // Load-more stays enabled only while pages remain: with totalPage 3 it is on after pages 1
        // and 2 and off after page 3.
        if(data.getTotalPage() > page){
            mBinding.rvContent.setLoadingMoreEnabled(true);
        }else {
            mBinding.rvContent.setLoadingMoreEnabled(false);
        }
        // page picks which indicator to stop, so it must still hold the page of the request being
        // answered.
        if(page == 1){
            mBinding.rvContent.refreshComplete();
        }else {
            mBinding.rvContent.loadMoreComplete();
        }
        // With no data object only the indicators above change; the count, tab and list keep their
        // previous state.
        if(data.getData() != null){
            totalNum = data.getTotalNum();
            // Own page shows the count as 发布N in blue with the tab underline; another user's page
            // shows 发布·N in gray with the underline hidden but still taking its space.
            if(type == 1){
                mBinding.tvNum.setText("发布"+totalNum);
                mBinding.tvNum.setTextColor(getResources().getColor(R.color.home_blue));
                mBinding.viewTabLine.setVisibility(View.VISIBLE);
            }else if(type == 2){
                mBinding.tvNum.setText("发布·"+totalNum);
                mBinding.tvNum.setTextColor(getResources().getColor(R.color.txt_color_666));
                mBinding.viewTabLine.setVisibility(View.INVISIBLE);
            }
            if(!IsEmpty.list(data.getData())){
                if (page == 1){
                    mBinding.rvContent.setVisibility(View.VISIBLE);
                    mBinding.rlNoData.setVisibility(View.GONE);
                    // The first page replaces mList with the server's list object, and setData
                    // below hands that new list to the adapter.
                    mList.clear();
                    mList = data.getData();
                }else {
                    //加载添加到数组中
                    mList.addAll(data.getData());
                }
                mAdapter.setData(mList);
            }else {
                // An empty first page swaps the list for the no-data view; an empty later page
                // leaves the shown list as it is.
                if (page == 1){
                    mBinding.rlNoData.setVisibility(View.VISIBLE);
                    mBinding.rvContent.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sends a post request with only userId and statusList set; it is called once, from initView.
     */
    private void getPostList(int userId) {
        //获取圈子帖子列表
        PostRequestBody postRequestBody = new PostRequestBody();
        postRequestBody.setUserId(userId);
        postRequestBody.setStatusList(statusList);
        mViewModel.getPostList(postRequestBody);
    }

    /**
     * 获取到用户信息
     * @param data
     */
    @Override
    public void getUserId(UserInfoBean data) {
        if(hud!= null){
            hud.dismiss();
        }
        mBinding.tvName.setText(data.getData().getUserNickName());
        // Counts under 10000 are shown as they are; larger ones are divided by 10000 and formatted
        // with one decimal plus w, so 12345 shows as 1.2w and 10000 as 1.0w. The same rule applies
        // to follows and likes below.
        if(data.getData().getFansNum() < 10000){
            mBinding.tvFence.setText(""+data.getData().getFansNum());
        }else {
            double fans = (double) data.getData().getFansNum()/10000;
            DecimalFormat df = new DecimalFormat("#.0");
            mBinding.tvFence.setText(df.format(fans)+"w");
        }
        if(data.getData().getFollowNum() < 10000){
            mBinding.tvFollows.setText(""+data.getData().getFollowNum());
        }else {
            double follows = (double) data.getData().getFollowNum()/10000;
            DecimalFormat df = new DecimalFormat("#.0");
            mBinding.tvFollows.setText(df.format(follows)+"w");
        }
        if(data.getData().getPeopleLikeNum() < 10000){
            mBinding.tvLike.setText(""+data.getData().getPeopleLikeNum());
        }else {
            double like = (double) data.getData().getPeopleLikeNum()/10000;
            DecimalFormat df = new DecimalFormat("#.0");
            mBinding.tvLike.setText(df.format(like)+"w");
        }
        mBinding.tvPhone.setText(data.getData().getPhoneNumber());
        // The avatar loads as a bitmap with a placeholder; if loading fails, the same default
        // drawable is decoded and set directly.
        Glide.with(mContext).load(data.getData().getUserIconUrl())
                .asBitmap()
                .placeholder(R.drawable.user_info)
                .error(R.drawable.user_info).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                mBinding.headerIv.setImageBitmap(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                mBinding.headerIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.user_info));
            }
        });
        // Status 1 and 2 both show the unfollow button, labeled mutual or followed; 3 and 4 show
        // the follow button; any other value hides both.
        if(type == 2){
            //别人
            if(data.getData().getStatus() == 1){
                //已关注
                mBinding.llUnFocus.setVisibility(View.VISIBLE);
                mBinding.llFocus.setVisibility(View.GONE);
                mBinding.tvFocusStatus.setText("互相关注");
            }else if(data.getData().getStatus() == 2){
                //已关注
                mBinding.llUnFocus.setVisibility(View.VISIBLE);
                mBinding.llFocus.setVisibility(View.GONE);
                mBinding.tvFocusStatus.setText("已关注");
            }else if(data.getData().getStatus() == 3 || data.getData().getStatus() == 4){
                //未关注
                mBinding.llFocus.setVisibility(View.VISIBLE);
                mBinding.llUnFocus.setVisibility(View.GONE);
            }else {
                mBinding.llFocus.setVisibility(View.GONE);
                mBinding.llUnFocus.setVisibility(View.GONE);
            }
        }else if(type == 1){
            //自己
            mBinding.llFocus.setVisibility(View.GONE);
            mBinding.llUnFocus.setVisibility(View.GONE);
        }
        // The listeners are reassigned on every header load and capture this response, so follow
        // and unfollow use its userId and otherUserId.
        mBinding.llFocus.setOnClickListener(v -> {
            //关注
            FollowsRequest followsRequest = new FollowsRequest();
            // handleState 1 together with the view-model type 1 makes focusStatusSuccess switch to
            // the unfollow button.
            followsRequest.setHandleState(1);
            followsRequest.setUserId(data.getData().getUserId());
            followsRequest.setTargetUserId(data.getData().getOtherUserId());
            mViewModel.follows(followsRequest,1);
        });
        mBinding.llUnFocus.setOnClickListener(v -> {
            //取消关注
            showUnFocusDialog(data.getData().getUserId(),data.getData().getOtherUserId());
        });
    }

    /**
     * 修改昵称成功
     * @param data
     */
    @Override
    public void fixedName(FixedNameBean data) {
        if(hud!= null){
            hud.dismiss();
        }
        // Only code 200 counts as success: it shows a toast and reloads the header with just
        // userId, the own-page form of the request; other codes only close the loading dialog.
        if(data.getCode() == 200){
            ToastUtil.toasts(getString(R.string.update_success));
            UserInfoBody userInfoBody = new UserInfoBody();
            userInfoBody.setUserId(userId);
            mViewModel.getUserInfo(userInfoBody);
        }
    }

    @Override
    public void likePostSuccess(ScoreActionResult action, int status) {
        if(hud!= null){
            hud.dismiss();
        }
        // status is the action given to postLike: 0 lowers the post's like count by one and clears
        // its like flag; 1 shows any server message, raises the count and sets the flag. Both
        // redraw the whole list.
        if(status == 0){
            mList.get(likePosition).setGloryNum(mList.get(likePosition).getGloryNum() - 1);
            mList.get(likePosition).setUserGloryStatus(0);
            mAdapter.notifyDataSetChanged();
        }else if(status == 1){
            if(!TextUtils.isEmpty(action.getData().getMessage())){
                ToastUtil.toasts(action.getData().getMessage());
            }
            mList.get(likePosition).setGloryNum(mList.get(likePosition).getGloryNum() + 1);
            mList.get(likePosition).setUserGloryStatus(1);
            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void focusStatusSuccess(int status) {
        // 1 hides the follow button and shows unfollow labeled as followed; 2 shows the follow
        // button and hides unfollow.
        if(status == 1){
            //关注成功
            ToastUtil.toasts("关注成功");
            mBinding.llFocus.setVisibility(View.GONE);
            mBinding.llUnFocus.setVisibility(View.VISIBLE);
            mBinding.tvFocusStatus.setText("已关注");
        }else if(status == 2){
            //取关成功
            ToastUtil.toasts("取关成功");
            mBinding.llFocus.setVisibility(View.VISIBLE);
            mBinding.llUnFocus.setVisibility(View.GONE);

        }
    }

    @Override
    public void loadFailure(Throwable throwable) {
        if(hud!= null){
            hud.dismiss();
        }
        // Failures of post, rename, like and follow requests all arrive here, so both indicators
        // are stopped; page is rolled back only when a load-more was pending.
        if (isLoadingMore) {
            isLoadingMore = false;
            page--;
        }
        mBinding.rvContent.refreshComplete();
        mBinding.rvContent.loadMoreComplete();
        ToastUtil.toasts(throwable.getMessage());
    }

    /**
     * userId and targetUserId come from the header response captured in getUserId and hide the
     * userId field. Confirming closes the dialog and sends handleState 2, which focusStatusSuccess
     * answers with status 2.
     */
    private void showUnFocusDialog(int userId, int targetUserId) {
        DialogUtils.showDialog(mContext, R.layout.dialog_quit_circle, (v) -> {
            TextView title = v.findViewById(R.id.tv_title);
            title.setText("不在关注TA？");
            v.findViewById(R.id.tv_cancel).setOnClickListener((v1) -> DialogUtils.dismissDialog());
            v.findViewById(R.id.tv_ensure).setOnClickListener((v1) -> {
                DialogUtils.dismissDialog();
                FollowsRequest followsRequest = new FollowsRequest();
                followsRequest.setHandleState(2);
                followsRequest.setUserId(userId);
                followsRequest.setTargetUserId(targetUserId);
                mViewModel.follows(followsRequest,2);
            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    protected void initEventHandler() {

    }
}
