/*
 * Binds a list of post comments into RecyclerView rows. Each row shows the text, time, avatar,
 * name, like count and like state, an official badge and a poster tag. Reply, like, unlike and
 * delete presses are not handled here: they are posted through EventBusUtil as a string key plus
 * the row position, so the listener must map that position back into the same list. Taps on the
 * avatar, the name or the more-replies link start other screens directly. The static mPosterUserId
 * must be set before binding so the poster tag shows on the right rows.
 */
package com.sj56.hfw.presentation.main.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.circle.bean.PostDetailCommentBean;
import com.sj56.hfw.presentation.main.circle.mine.MineActivity;
import com.sj56.hfw.presentation.main.circle.post.comment.CommentDetailActivity;
import com.sj56.hfw.utils.DateFormatUtils;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;

import java.util.List;

public class PostCommentAdapter extends RecyclerView.Adapter<PostCommentAdapter.ViewHolder> {
    private List<PostDetailCommentBean> mList;
    private Context mContext;
    /**
     * Static, so one value is shared by every instance of this adapter; each bound row compares
     * its comment's user id against it, and it is also passed on to the reply detail screen.
     */
    public static int mPosterUserId;

    public PostCommentAdapter(List<PostDetailCommentBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row; later edits to that list
     * show only after another notify call.
     */
    public void setData(List<PostDetailCommentBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PostCommentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_post_comment, parent, false);
        return new PostCommentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PostCommentAdapter.ViewHolder holder, int position) {
        holder.tvContent.setText(mList.get(position).getContent());
        String time = DateFormatUtils.format(mList.get(position).getCreateTimeMillis());
        holder.tvTime.setText(time);
        // The reply summary row is hidden when the comment has no replies; with a count of 5 the
        // label reads the prefix, then 5, then the suffix.
        if (mList.get(position).getOneCommentNum() == 0) {
            holder.llMoreComment.setVisibility(View.GONE);
        } else {
            holder.llMoreComment.setVisibility(View.VISIBLE);
            holder.tvMore.setText("查看全部" + mList.get(position).getOneCommentNum() + "评论");
        }
        // When the nickname is null the text is left as it was, so a recycled row can keep the
        // previous comment's name.
        if (mList.get(position).getUserNickName() != null) {
            holder.tvName.setText(mList.get(position).getUserNickName());
        }
        // Glide loads the avatar asynchronously and shows the default drawable if loading fails.
        Glide.with(mContext).load(mList.get(position).getUserIcon()).error(R.drawable.ic_default).into(holder.ivHeader);
        //根据角色设置那勾
        if (mList.get(position).getUserRole() == 1) {
            //官方
            holder.ivOfficialLogo.setVisibility(View.VISIBLE);
        } else {
            holder.ivOfficialLogo.setVisibility(View.GONE);
        }
        //判断是否是作者评论
        if (mPosterUserId == mList.get(position).getUserId()) {
            holder.tvPoster.setVisibility(View.VISIBLE);
        } else {
            holder.tvPoster.setVisibility(View.GONE);
        }
        //回复
        holder.tvReply.setOnClickListener(v -> {
            // Both the reply button and a tap on the text send the position captured at bind time;
            // the subscriber looks up the comment by that index.
            EventBusUtil.post("reply_comment", position);
        });
        holder.tvContent.setOnClickListener(v -> {
            EventBusUtil.post("reply_comment", position);
        });
        // The like count is shown as a bare number. A like status other than 0 or 1 leaves the
        // icon and colour from the previous binding.
        holder.tvLikeCounts.setText(mList.get(position).getGloryNum() + "");
        //是否点赞
        if (mList.get(position).getUserGloryStatus() == 0) {
            // 没有点赞
            holder.ivLike.setImageResource(R.drawable.ic_like_gray);
            holder.tvLikeCounts.setTextColor(mContext.getResources().getColor(R.color.txt_color_666));
        } else if (mList.get(position).getUserGloryStatus() == 1) {
            // 已经点赞
            holder.ivLike.setImageResource(R.drawable.ic_like_blue);
            holder.tvLikeCounts.setTextColor(mContext.getResources().getColor(R.color.home_blue));
        }
        //更多评论
        holder.tvMore.setOnClickListener(v -> {
            // Utils.isNotFastClick keeps repeated taps from launching several detail screens.
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(mContext, CommentDetailActivity.class);
                intent.putExtra("commentId", mList.get(position).getCommentId());
                intent.putExtra("posterUserId", mPosterUserId);
                mContext.startActivity(intent);
            }
        });
        //点赞评论
        holder.llLikeComment.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                // Only a userStatus of 0 may like; any other value shows the blocked-user toast.
                // Like or cancel is chosen from the comment's current status, so the list has to
                // be updated after the request for the next tap to toggle back.
                if (new SharePrefrence().readInt("userStatus") == 0) {
                    //判断点赞或者取消
                    if (mList.get(position).getUserGloryStatus() == 0) {
                        EventBusUtil.post("glory_comment", position);
                    } else if (mList.get(position).getUserGloryStatus() == 1) {
                        EventBusUtil.post("glory_comment_cancel", position);
                    }
                } else {
                    ToastUtil.toasts(mContext.getString(R.string.black_user_tips));
                }
            }
        });

        //长按item
        holder.itemView.setOnLongClickListener(view -> {
            // Returns false, so this long press is not reported as consumed; the content text
            // returns true for the same event key.
            EventBusUtil.post("del_comment", position);
            return false;
        });
        holder.tvContent.setOnLongClickListener(view -> {
            EventBusUtil.post("del_comment", position);
            return true;
        });

        //去个人信息
        holder.ivHeader.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                // The avatar and the nickname both open the profile screen with the comment
                // author's id.
                Intent intent = new Intent(mContext, MineActivity.class);
                intent.putExtra("userId", mList.get(position).getUserId());
                mContext.startActivity(intent);
            }
        });
        holder.tvName.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(mContext, MineActivity.class);
                intent.putExtra("userId", mList.get(position).getUserId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList is dereferenced directly, so the constructor and setData must be given a non-null
        // list.
        return mList.size();
    }


    /**
     * Looks up each child view once, so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent, tvMore, tvTime, tvReply, tvLikeCounts, tvName,tvPoster;
        ImageView ivHeader, ivOfficialLogo,ivLike;
        LinearLayout llMoreComment,llLikeComment;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvMore = itemView.findViewById(R.id.tv_more);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvReply = itemView.findViewById(R.id.tv_reply);
            tvLikeCounts = itemView.findViewById(R.id.tv_like_counts);
            tvName = itemView.findViewById(R.id.tv_nick_name);
            ivHeader = itemView.findViewById(R.id.iv_user_header);
            ivOfficialLogo = itemView.findViewById(R.id.iv_official_logo);
            tvPoster = itemView.findViewById(R.id.tv_poster_tag);
            llLikeComment = itemView.findViewById(R.id.ll_like_comment);
            ivLike = itemView.findViewById(R.id.iv_like);
            llMoreComment = itemView.findViewById(R.id.ll_more_comment);
        }
    }
}
