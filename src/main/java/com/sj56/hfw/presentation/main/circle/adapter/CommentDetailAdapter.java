/*
 * Binds the replies under one comment; each row shows avatar, nickname, time, like count and
 * state, plus tags for official users and the post's author. When a reply targets someone other
 * than the comment's author, the text gets the "回复" prefix and the target's clickable name, which
 * opens that user's profile. A custom touch listener decides whether a tap goes to that name or to
 * the row's reply action. Replies, long presses and likes are not applied here but posted through
 * EventBusUtil with the row position, so a subscriber updates the list. Both static fields are
 * read on every bind.
 */
package com.sj56.hfw.presentation.main.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.circle.bean.PostDetailCommentBean;
import com.sj56.hfw.presentation.main.circle.mine.MineActivity;
import com.sj56.hfw.utils.DateFormatUtils;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;

import java.util.List;

 public  class  CommentDetailAdapter extends RecyclerView.Adapter<CommentDetailAdapter.ViewHolder> {

     List<PostDetailCommentBean> mList;
     Context mContext;
     /**
      * Static, so one value is shared by all instances. Each bind compares a reply's target id
      * against it to decide whether to add the reply prefix, so it must hold the right id before
      * rows are bound.
      */
     public static int oneCommentUserId;
     /**
      * Also static and shared; a row shows the poster tag when its author id equals this value.
      */
     public static int mPosterUserId;

     public CommentDetailAdapter(List<PostDetailCommentBean> mList, Context mContext) {
         this.mList = mList;
         this.mContext = mContext;
     }

     /**
      * Swaps the list and rebinds every row through notifyDataSetChanged.
      */
     public void setData(List<PostDetailCommentBean> mList) {
         this.mList = mList;
         notifyDataSetChanged();
     }

     @Override
    public   ViewHolder  onCreateViewHolder(ViewGroup viewGroup, int viewType) {
         View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_detail, viewGroup, false);
        return  new  ViewHolder(view);
    }

    @Override
    public   void  onBindViewHolder(final  ViewHolder holder,
                                   int position) {
        holder.tvContent.setText(mList.get(position).getContent());

        String time = DateFormatUtils.format(mList.get(position).getCreateTimeMillis());

        holder.tvTime.setText(time);

        if(mList.get(position).getUserNickName()!=null){
            holder.tvName.setText(mList.get(position).getUserNickName());
        }


        // Glide loads the avatar into the image view and shows ic_default when the load fails.
        Glide.with(mContext).load(mList.get(position).getUserIcon()).error(R.drawable.ic_default).into(holder.ivHeader);

        // userRole 1 shows the official logo; every other value hides it.
        if (mList.get(position).getUserRole() == 1) {
            holder.ivOfficialLogo.setVisibility(View.VISIBLE);
        } else {
            holder.ivOfficialLogo.setVisibility(View.GONE);
        }

        if (mPosterUserId == mList.get(position).getUserId()) {
            holder.tvPoster.setVisibility(View.VISIBLE);
        } else {
            holder.tvPoster.setVisibility(View.GONE);
        }

        // Concatenating with "" always yields a String, so the text overload of setText is used;
        // an int argument would select the resource-id overload.
        holder.tvLikeCounts.setText(mList.get(position).getGloryNum() + "");


         //点击回复
         if (mList.get(position).getReplyUserId() != oneCommentUserId) {

             // This branch runs only when the reply targets someone other than oneCommentUserId;
             // replies to the comment's own author show plain text in the else branch.
             String nickName = mList.get(position).getReplyUserName();
             String content = mList.get(position).getContent();

             if (TextUtils.isEmpty(nickName)) {
                 // A null or empty target name falls back to a placeholder, so the prefix and the
                 // span still cover text.
                 nickName = "昵称";
             }
             // Example: target name "Ann" and content "ok" give "回复Ann : ok"; the two-character
             // prefix puts the name at offsets 2 to 5, the range given to the span below.
             String nickNames = "回复" + nickName + " : ";
             String name = nickNames + content;
             SpannableString spannableString = new SpannableString(name);

             ClickableSpan clickableSpan = new ClickableSpan() {
                 @Override
                 public void onClick(View view) {
                     // Opens the profile of the reply's target, not of its author.
                     mContext.startActivity(new Intent(mContext, MineActivity.class).putExtra("userId",mList.get(position).getReplyUserId()));
                 }

                 @Override
                 public void updateDrawState(TextPaint ds) {
                     // Draws the name in home_blue without an underline so it reads as a link.
                     ds.setColor(mContext.getResources().getColor(R.color.home_blue));
                     ds.setUnderlineText(false);
                 }
             };

             //设置点击字符串的位置
             spannableString.setSpan(clickableSpan,
                     2,
                     2 + nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
             holder.tvContent.setText(spannableString); //让textview显示它

             // ClickableSpan needs a LinkMovementMethod to respond. The listener set below runs
             // before the view's own touch handling, which includes this method.
             holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
             holder.tvContent.setOnTouchListener((v, event) -> {
                 //触屏之后的处理
                 int action = event.getAction();
                 TextView textView = (TextView) v;
                 CharSequence text = textView.getText();
                 if (text instanceof SpannableString) {
                     if (action == MotionEvent.ACTION_UP) {
                         // Converts the touch point into layout coordinates by subtracting padding
                         // and adding scroll; with 16px of left padding and no scroll, a tap at
                         // x=40 maps to x=24 in the text.
                         int x = (int) event.getX();
                         int y = (int) event.getY();
                         x -= textView.getTotalPaddingLeft(); //减去内边距
                         y -= textView.getTotalPaddingTop();
                         x += textView.getScrollX(); //加上滚动偏移
                         y += textView.getScrollY();
                         Layout layout = textView.getLayout();
                         int line = layout.getLineForVertical(y); //点击位置所在行号
                         int off = layout.getOffsetForHorizontal(line, x); //点击位置的字符偏移
                         // Looks up clickable spans at the tapped character offset; only the name
                         // carries one.
                         ClickableSpan[] spans = ((SpannableString) text).getSpans(off, off, ClickableSpan.class);
                         // A tap outside the name returns false, so the view's own handling
                         // continues and its click listener posts the reply event. A tap on the
                         // name runs the span's onClick.
                         if (spans.length == 0) {
                             return false;
                         }
                         spans[0].onClick(textView); //执行点击事件方法onclick
                         // Cancels the pending long press and clears the pressed state, so the row
                         // is not left highlighted and the release does not also count as a long
                         // press.
                         textView.cancelLongPress();
                         textView.setPressed(false);
                         return true;
                     }

                 }
                 // Every other action is passed on to the view, so a long press can be detected.
                 return false;
             });
         }else{
             holder.tvContent.setText(mList.get(position).getContent());
             // Without the prefix, the touch listener a recycled holder may carry is removed, so
             // every touch goes to the view; its click listener posts the reply event on release.
             holder.tvContent.setOnTouchListener(null);
         }


         // userGloryStatus 0 is drawn as not liked (gray) and 1 as liked (blue); any other value
         // keeps whatever the recycled holder last showed.
         if (mList.get(position).getUserGloryStatus() == 0) {
             holder.ivLike.setImageResource(R.drawable.ic_like_gray);
             holder.tvLikeCounts.setTextColor(mContext.getResources().getColor(R.color.txt_color_666));
         } else if (mList.get(position).getUserGloryStatus() == 1) {
             holder.ivLike.setImageResource(R.drawable.ic_like_blue);
             holder.tvLikeCounts.setTextColor(mContext.getResources().getColor(R.color.home_blue));
         }

        //点击回复
        holder.tvReply.setOnClickListener(view -> EventBusUtil.post("reply_comment_detail", position));

        //点击回复
        holder.tvContent.setOnClickListener(view -> {
            // The reply button and the content view post the same event with the row position, so
            // the subscriber opens one reply flow for either.
            EventBusUtil.post("reply_comment_detail", position);
        });


        //点赞
        holder.llLikeComment.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                // The stored userStatus gates liking: only 0 lets a like or unlike event be
                // posted, and any other value shows the black_user_tips message instead.
                int status =     new SharePrefrence().readInt( "userStatus");

                if (status==0) {
                    // The current like state picks the event: 0 posts a like and 1 a cancel. The
                    // bean and icon are not changed here, so the row updates only when it is
                    // rebound.
                    if (mList.get(position).getUserGloryStatus() == 0) {
                        EventBusUtil.post("glory_comment_reply", position);
                    } else if (mList.get(position).getUserGloryStatus() == 1) {
                        EventBusUtil.post("glory_comment_reply_cancel", position);
                    }
                }else{
                    ToastUtil.toasts(mContext.getString(R.string.black_user_tips));

                }
            }

        });

         // The row's listener returns false and leaves the long press unconsumed; the content
         // view's returns true so its release is not taken as a tap. Both post del_reply, because
         // the content view takes its own touches.
         holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
             @Override
             public boolean onLongClick(View view) {
                 EventBusUtil.post("del_reply", position);
                 return false;
             }
         });

         holder.tvContent.setOnLongClickListener(view -> {
                 EventBusUtil.post("del_reply", position);
             return true;
         });

         // The avatar and the nickname both open the author's profile in MineActivity with the
         // author's userId. Repeated quick taps are dropped.
         holder.ivHeader.setOnClickListener(view -> {
             if(com.sj56.hfw.utils.Utils.isNotFastClick()){
                 mContext.startActivity(new Intent(mContext,MineActivity.class)
                         .putExtra("userId",mList.get(position).getUserId()));
             }
         });

         holder.tvName.setOnClickListener(view -> {
             if(com.sj56.hfw.utils.Utils.isNotFastClick()){
                 mContext.startActivity(new Intent(mContext,MineActivity.class).putExtra("userId",mList.get(position).getUserId()));
             }
         });

    }

    @Override
    public   int  getItemCount() {
        return  mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once in the constructor and reused for every row bound to this holder.
         */
        TextView tvContent;
        TextView tvTime;
        TextView tvReply;
        TextView tvLikeCounts;
        TextView tvName;
        ImageView ivHeader;
        ImageView ivOfficialLogo;
        TextView tvPoster;
        LinearLayout llLikeComment;
        ImageView ivLike;

        public ViewHolder(View view) {
            super(view);

            tvContent = view.findViewById(R.id.tv_content);
            tvTime = view.findViewById(R.id.tv_time);
            tvReply = view.findViewById(R.id.tv_reply);
            tvLikeCounts = view.findViewById(R.id.tv_like_counts);
            tvName = view.findViewById(R.id.tv_nick_name);
            ivHeader = view.findViewById(R.id.iv_user_header);
            ivOfficialLogo = view.findViewById(R.id.iv_official_logo);
            tvPoster = view.findViewById(R.id.tv_poster_tag);
            llLikeComment = view.findViewById(R.id.ll_like_comment);
            ivLike = view.findViewById(R.id.iv_like);
        }
    }

}
