/*
 * Binds fan rows to the item layout and lets the current user follow or unfollow each listed user
 * from the row. The buttons shown first come from the row's status code, then from
 * followOverrides, which keeps the result of each successful follow call keyed by user id so a
 * rebind does not fall back to the server's older status. The current user's own row never shows
 * either button. Unfollow passes through a confirmation dialog before calling follows, while
 * follow calls it directly, and tapping a row opens MineActivity for that user.
 */
package com.sj56.hfw.presentation.main.circle.mine.minefans;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sj56.hfw.R;
import com.sj56.hfw.data.interactors.circle.CircleCase;
import com.sj56.hfw.data.models.auth.FixedNameBean;
import com.sj56.hfw.data.models.home.circle.request.FollowsRequest;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.main.circle.mine.MineActivity;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.widget.CircleImageView;

import java.util.List;

public class MineFansAdapter extends RecyclerView.Adapter<MineFansAdapter.ViewHolder> {
    /**
     * Replaced by setData; the adapter reads from whichever list it was last given.
     */
    List<MIneFansBean.DataBeanX.DataBean> dataBeanList;
    private Context mContext;
    private int userId;
    /**
     * Maps a listed user's id to true after a successful follow and false after a successful
     * unfollow; it survives setData calls, so a refreshed list still shows these results.
     */
    private final SparseBooleanArray followOverrides = new SparseBooleanArray();


    public MineFansAdapter(List<MIneFansBean.DataBeanX.DataBean> dataBeanList, Context context, int userId) {
        this.dataBeanList = dataBeanList;
        mContext = context;
        this.userId = userId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fans, parent, false);


        ViewHolder myFoucsViewHolder = new ViewHolder(view);

        return myFoucsViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MIneFansBean.DataBeanX.DataBean dataBean = dataBeanList.get(position);
        holder.tv_name.setText(dataBean.getUserNickName());

        // Statuses 1 and 2 show the unfollow button with its label, 3 and 4 the follow button; any
        // other value leaves the visibility the recycled holder already had.
        if (dataBean.getStatus()==1){
            //互相关注 显示取消关注按钮
            holder.ll_focus.setVisibility(View.GONE);
            holder.ll_un_focus.setVisibility(View.VISIBLE);
            holder.tv_qxgz.setText("互相关注");
        }else if (dataBean.getStatus()==2){
            //已关注 显示取消关注按钮
            holder.ll_focus.setVisibility(View.GONE);
            holder.ll_un_focus.setVisibility(View.VISIBLE);
            holder.tv_qxgz.setText("已关注");
        }else if (dataBean.getStatus()==3){
            //未关注 显示关注按钮
            holder.ll_focus.setVisibility(View.VISIBLE);
            holder.ll_un_focus.setVisibility(View.GONE);
        }else if (dataBean.getStatus()==4){
            //未关注 显示关注按钮
            holder.ll_focus.setVisibility(View.VISIBLE);
            holder.ll_un_focus.setVisibility(View.GONE);
        }
        // indexOfKey is checked first because get on a missing key returns false, which would read
        // as "unfollowed".
        if (followOverrides.indexOfKey(dataBean.getUserId()) >= 0) {
            boolean followed = followOverrides.get(dataBean.getUserId());
            holder.ll_focus.setVisibility(followed ? View.GONE : View.VISIBLE);
            holder.ll_un_focus.setVisibility(followed ? View.VISIBLE : View.GONE);
        }
        // Runs after the status and override checks, so the own row hides both buttons whatever
        // they set.
        if (dataBean.getUserId() == Integer.parseInt(new SharePrefrence().getUserId())) {
            //自己不能关注自己
            holder.ll_focus.setVisibility(View.GONE);
            holder.ll_un_focus.setVisibility(View.GONE);
        }
        // Loads the avatar as a bitmap into a target that writes straight into this holder's image
        // view; on failure the placeholder resource is decoded and set.
        Glide.with(mContext).load(dataBean.getUserIconUrl())
                .asBitmap().placeholder(R.drawable.user_info)
                .error(R.drawable.user_info)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        holder.circleImageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        holder.circleImageView.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.user_info));
                    }
                });

        // Listeners are set on every bind so they act on the data bean now in this row.
        holder.ll_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关注  1是关注
                FollowsRequest request = new FollowsRequest();
                request.setHandleState(1);
                request.setUserId(userId);
                request.setTargetUserId(dataBean.getUserId());
                // Type 1 tells follows to show the unfollow button once the call succeeds.
                follows(request, 1, holder);
            }
        });

        holder.ll_un_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消关注  2是取消关注
                showUnFocusDialog(dataBean.getUserId(), holder);
            }
        });

        // Opens the profile screen with the row's user id under the same "userId" extra that
        // MineFansActivity reads.
        holder.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, MineActivity.class).putExtra("userId", dataBean.getUserId())));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView circleImageView;
        TextView tv_name;
        LinearLayout ll_focus;
        LinearLayout ll_un_focus;
        TextView tv_qxgz;

        public ViewHolder(View itemView) {
            super(itemView);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.header_iv_fans);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name_fans);
            ll_focus = (LinearLayout) itemView.findViewById(R.id.ll_focus);
            ll_un_focus = (LinearLayout) itemView.findViewById(R.id.ll_un_focus);
            tv_qxgz = (TextView) itemView.findViewById(R.id.tv_qxgz);
        }
    }


    /**
     * type picks the UI update after success: 1 shows the unfollow button, 2 shows the follow
     * button. Failures change nothing; on success the new state is remembered for the row's user,
     * so a rebind keeps the new buttons.
     */
    public void follows(FollowsRequest followsRequest, int type, ViewHolder holder) {

        // The position is taken when the request starts; the callback uses it to find whose result
        // to store, and skips storing if the holder was unbound or the index is past the current
        // list.
        final int position = holder.getAdapterPosition();
        CircleCase interactor = new CircleCase();
        interactor.follows(followsRequest).subscribe(new BaseSubscriber<FixedNameBean>() {
            @Override
            public void onSuccess(FixedNameBean followsBean) {
                if (position != RecyclerView.NO_POSITION && position < dataBeanList.size()) {
                    // Example: following user 42 stores 42 → true, so later binds of that row show
                    // the unfollow button whatever its status.
                    followOverrides.put(dataBeanList.get(position).getUserId(), type == 1);
                }
                if (type == 1) {
                    ToastUtil.toasts("关注成功");
                    // The holder passed in is updated directly as well, so the visible row changes
                    // without waiting for a rebind.
                    holder.ll_focus.setVisibility(View.GONE);
                    holder.ll_un_focus.setVisibility(View.VISIBLE);
                } else if (type == 2) {
                    ToastUtil.toasts("取关成功");
                    holder.ll_focus.setVisibility(View.VISIBLE);
                    holder.ll_un_focus.setVisibility(View.GONE);
                }
            }

            // Failures are ignored: no toast and no button change.
            @Override
            public void onFailure(Throwable e) {

            }
        });


    }

    public void setData(List<MIneFansBean.DataBeanX.DataBean> list) {
        this.dataBeanList = list;
        // Rebinds every row; followOverrides is kept, so earlier follow results still apply.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * Shows a confirm dialog; only the ensure button sends the unfollow with handle state 2, and
     * both buttons close the dialog first.
     */
    private void showUnFocusDialog(final int followUserId, ViewHolder holder) {
        DialogUtils.showDialog(mContext, R.layout.dialog_quit_circle, view -> {
            TextView title = (TextView) view.findViewById(R.id.tv_title);
            title.setText("不在关注TA？");
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.dismissDialog();
                }
            });
            view.findViewById(R.id.tv_ensure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.dismissDialog();
                    FollowsRequest request = new FollowsRequest();
                    request.setHandleState(2);
                    request.setUserId(userId);
                    request.setTargetUserId(followUserId);
                    follows(request, 2, holder);
                }
            });
        });
    }
}
