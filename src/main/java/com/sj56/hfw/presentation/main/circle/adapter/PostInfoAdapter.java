/*
 * Binds post summaries into feed rows for four screens, chosen by the type passed in. The type
 * decides whether the topic prefix, publish time and circle name show, whether the profile opens,
 * and which event key a like press posts. Post text may start with a tappable #topic span that
 * opens the topic page; a release elsewhere in the text, on the image grid or on the row opens the
 * post detail. Each row builds its own three-column PostImageAdapter grid. Likes and deletes are
 * only announced through EventBusUtil with the row index; the listening screen changes the data
 * and calls setData. On the home screen, the index of the row that opened a detail is written to
 * CircleHomeFragment.likePosition.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.circle.bean.PostInfoBean;
import com.sj56.hfw.presentation.main.circle.CircleHomeFragment;
import com.sj56.hfw.presentation.main.circle.find.detail.CircleDetailActivity;
import com.sj56.hfw.presentation.main.circle.mine.MineActivity;
import com.sj56.hfw.presentation.main.circle.post.PostDetailActivity;
import com.sj56.hfw.presentation.main.circle.topic.TopicDetailActivity;
import com.sj56.hfw.utils.DateFormatUtils;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;

import java.util.List;

public class PostInfoAdapter extends RecyclerView.Adapter<PostInfoAdapter.ViewHolder> {
    private List<PostInfoBean> mList;
    private Context context;
    //1:圈子首页，2:圈子详情，3:话题页面，4：我的圈子
    private int type;

    /**
     * The type must be 1 to 4 for the per-screen branches below to run; any other value skips them
     * all.
     */
    public PostInfoAdapter(List<PostInfoBean> list, Context context, int type) {
        this.mList = list;
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_post, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // index is a final copy of position for the anonymous span class; the lambdas below use
        // either name for the same value.
        final int index = position;
        PostInfoBean bean = mList.get(position);
        String topicName = bean.getTopicName();
        // On the topic page (type 3) the prefix is dropped: the empty string sends the row to the
        // plain-text branch below.
        String trimTopicName = type == 3 ? "" : topicName;
        String postContent = bean.getPostContent();
        if (!TextUtils.isEmpty(trimTopicName)) {
            holder.tvContent.setVisibility(View.VISIBLE);

            String topTvStr = "#" + bean.getTopicName();
            //话题标题和内容
            String tvStr = "";
            if (postContent != null) {
                // Newlines become full-width spaces so the text flows as one paragraph; for
                // example, topic "Jobs" with content "a\nb" gives "#Jobs", then "a", a full-width
                // space and "b".
                tvStr = postContent.contains("\n") ? topTvStr + postContent.replace("\n", "　") : topTvStr + postContent;
            } else {
                tvStr = topTvStr;
            }

            //设置点击事件
            SpannableString spanssb = new SpannableString(tvStr);
            // The span covers only the # and the topic name, from 0 to topTvStr.length(), for
            // example 0 to 5 for "#Jobs". EXCLUSIVE_EXCLUSIVE keeps it from growing onto text
            // inserted at its edges.
            spanssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    //点击的文字
                    if (Utils.isNotFastClick()) {
                        Intent intent = new Intent(context, TopicDetailActivity.class);
                        intent.putExtra("topId", mList.get(index).getTopicId());
                        intent.putExtra("circleId", mList.get(index).getCircleId());
                        context.startActivity(intent);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    //设置文字的颜色
                    ds.setColor(context.getResources().getColor(R.color.home_blue));
                    //去掉下划线
                    ds.setUnderlineText(false);
                }
            }, 0, topTvStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The span's blue colour and missing underline come from updateDrawState when the text
            // is drawn.
            holder.tvContent.setText(spanssb);

            //添加点击事件
            holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

            //监听除了话题部分的点击事件
            holder.tvContent.setOnTouchListener((v, event) -> {
                // This listener runs before the TextView's own touch handling. It returns true for
                // every event except a release on plain text, which stops that handling, so the
                // span's click is fired here by hand.
                int action = event.getAction();
                TextView widget = (TextView) v;
                CharSequence text = widget.getText();
                if (text instanceof SpannableString) {
                    if (action == MotionEvent.ACTION_UP) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        // Converts the touch point from view coordinates to text-layout
                        // coordinates by removing the padding and adding the scroll offset.
                        x -= widget.getTotalPaddingLeft();
                        y -= widget.getTotalPaddingTop();
                        x += widget.getScrollX();
                        y += widget.getScrollY();
                        //获取文字位置
                        Layout layout = widget.getLayout();
                        // Finds the line under y, then the character offset nearest x on that
                        // line.
                        int line = layout.getLineForVertical(y);
                        int off = layout.getOffsetForHorizontal(line, x);
                        //获取ClickableSpan
                        ClickableSpan[] link = ((SpannableString) text).getSpans(off, off, ClickableSpan.class);
                        // No span under the finger: the post detail opens and false is returned.
                        if (link.length == 0) {
                            if (Utils.isNotFastClick()) {
                                Intent intent = new Intent(context, PostDetailActivity.class);
                                intent.putExtra("postId", mList.get(position).getPostId());
                                if (type == 1) {
                                    CircleHomeFragment.likePosition = position;
                                }
                                context.startActivity(intent);
                            }
                            return false;
                        } else {
                            // Calls the span's onClick directly, which runs its own fast-click
                            // check before opening the topic.
                            link[0].onClick(widget);
                        }
                    }
                }
                return true;
            });
        } else {
            //如果内容为空则不显示
            if (postContent != null) {
                // Without a topic prefix the text is plain. Null content hides the view, while
                // empty content still shows it with no text.
                String tvStr = postContent.contains("\n") ? postContent.replace("\n", "　") : postContent;
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(tvStr);
            } else {
                holder.tvContent.setVisibility(View.GONE);
            }
            //监听内容的点击事件
            holder.tvContent.setOnTouchListener((v, event) -> {
                // Returns true for down and move so the text view keeps receiving the gesture, and
                // false on the release after opening the detail.
                boolean flag;
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    if (Utils.isNotFastClick()) {
                        Intent intent = new Intent(context, PostDetailActivity.class);
                        intent.putExtra("postId", mList.get(position).getPostId());
                        if (type == 1) {
                            CircleHomeFragment.likePosition = position;
                        }
                        context.startActivity(intent);
                    }
                    flag = false;
                } else {
                    flag = true;
                }
                return flag;
            });
        }

        //加载图片
        List<String> imgUrlList = mList.get(position).getPostImageList();
        // A new adapter and grid manager are made on every bind, three columns wide. The URL list
        // is passed as is, so it must be an ArrayList for the preview cast in PostImageAdapter.
        PostImageAdapter adapter = new PostImageAdapter(imgUrlList, context);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        holder.rvImage.setLayoutManager(manager);
        holder.rvImage.setAdapter(adapter);

        //处理recyclerview点击进入详情的事件
        holder.rvImage.setOnTouchListener((v, event) -> {
            // Only a release that passes the fast-click check opens the detail; returning false
            // leaves the event unconsumed by this listener.
            if (v.getId() != 0 && event.getAction() == MotionEvent.ACTION_UP && Utils.isNotFastClick()) {
                Intent intent = new Intent(context, PostDetailActivity.class);
                intent.putExtra("postId", mList.get(position).getPostId());
                if (type == 1) {
                    CircleHomeFragment.likePosition = position;
                }
                context.startActivity(intent);
            }
            return false;
        });

        //判断是否加载圈子id
        if (type == 1) {
            // Home rows show the circle name instead of a time. Types 2 and 3 show only the time,
            // and type 4 shows both. Any other type leaves both views as a recycled row had them.
            holder.tvTime.setVisibility(View.GONE);
            holder.llCircle.setVisibility(View.VISIBLE);
            holder.tvCircleName.setText(bean.getCircleName());
        } else if (type == 2) {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.llCircle.setVisibility(View.GONE);
            holder.tvTime.setText(DateFormatUtils.format(mList.get(position).getPushTimeMillis()));
        } else if (type == 3) {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.llCircle.setVisibility(View.GONE);
            holder.tvTime.setText(DateFormatUtils.format(mList.get(position).getPushTimeMillis()));
        } else if (type == 4) {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.llCircle.setVisibility(View.VISIBLE);
            holder.tvCircleName.setText(bean.getCircleName());
            holder.tvTime.setText(DateFormatUtils.format(mList.get(position).getPushTimeMillis()));
        }
        // A null nickname leaves the text from whatever row this holder showed before.
        if (bean.getUserNickName() != null) {
            holder.tvName.setText(bean.getUserNickName());
        }
        Glide.with(context).load(bean.getUserIcon()).error(R.drawable.ic_default).into(holder.ivHeader);
        //加载是否是精华标志
        if (bean.getHotStatus() == 1) {
            // The hot status and the like status act only on 0 or 1; other values leave the badge
            // and like icon unchanged.
            holder.ivGoodPost.setVisibility(View.VISIBLE);
        } else if (bean.getHotStatus() == 0) {
            holder.ivGoodPost.setVisibility(View.GONE);
        }
        //加载是否是官方标志
        if (bean.getUserRole() == 1) {
            holder.ivOfficialLogo.setVisibility(View.VISIBLE);
        } else {
            holder.ivOfficialLogo.setVisibility(View.GONE);
        }
        // The empty string appended to each count makes setText take a string rather than the int
        // overload, which would treat the number as a resource id.
        holder.tvBrowser.setText(bean.getLookNum() + "");
        holder.tvComment.setText(bean.getCommentNum() + "");
        holder.tvLike.setText(bean.getGloryNum() + "");
        //是否点赞
        if (bean.getUserGloryStatus() == 0) {
            // 没有点赞
            holder.ivLike.setImageResource(R.drawable.ic_like_gray);
            holder.tvLike.setTextColor(context.getResources().getColor(R.color.txt_color_666));
        } else if (bean.getUserGloryStatus() == 1) {
            // 已经点赞
            holder.ivLike.setImageResource(R.drawable.ic_like_blue);
            holder.tvLike.setTextColor(context.getResources().getColor(R.color.home_blue));
        }
        //长按删除
        holder.itemView.setOnLongClickListener(v -> {
            // Posts the index for deletion and returns true, so the long press does not also
            // trigger the row click.
            EventBusUtil.post("delete_post", index);
            return true;
        });
        holder.llCircle.setOnClickListener(v -> {
            //跳转圈子主页
            if (Utils.isNotFastClick()) {
                // A tap on the circle row opens that circle's page by its id.
                Intent intent = new Intent(context, CircleDetailActivity.class);
                intent.putExtra("circleId", mList.get(index).getCircleId());
                context.startActivity(intent);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(context, PostDetailActivity.class);
                intent.putExtra("postId", mList.get(index).getPostId());
                if (type == 1) {
                    CircleHomeFragment.likePosition = index;
                }
                context.startActivity(intent);
            }
        });
        //去个人信息
        holder.llUserInfo.setOnClickListener(v -> {
            // On type 4 (my circle) a press on the user area is ignored.
            if (type != 4) {
                if (Utils.isNotFastClick()) {
                    Intent intent = new Intent(context, MineActivity.class);
                    intent.putExtra("userId", mList.get(index).getUserId());
                    context.startActivity(intent);
                }
            }
        });

        //点赞
        holder.llLike.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                // Only userStatus 0 may like. The key is chosen by screen type and current like
                // state; for example, type 2 with status 1 posts cancel_glory_circle. bean is the
                // object captured at bind time, so its status must be refreshed and the row
                // rebound for the next press to toggle.
                if (new SharePrefrence().readInt("userStatus") == 0) {
                    //更改点赞状态
                    if (type == 1) {
                        //圈子首页
                        if (bean.getUserGloryStatus() == 0) {
                            //判断当前还没有点赞
                            EventBusUtil.post("glory_post_home", index);
                        } else if (bean.getUserGloryStatus() == 1) {
                            //判断当前已经点赞,取消点赞
                            EventBusUtil.post("cancel_glory_home", index);
                        }
                    } else if (type == 2) {
                        //圈子详情
                        if (bean.getUserGloryStatus() == 0) {
                            //判断当前还没有点赞
                            EventBusUtil.post("glory_post_circle", index);
                        } else if (bean.getUserGloryStatus() == 1) {
                            //判断当前已经点赞,取消点赞
                            EventBusUtil.post("cancel_glory_circle", index);
                        }
                    } else if (type == 3) {
                        //话题详情
                        if (bean.getUserGloryStatus() == 0) {
                            //判断当前还没有点赞
                            EventBusUtil.post("glory_post_topic", index);
                        } else if (bean.getUserGloryStatus() == 1) {
                            //判断当前已经点赞,取消点赞
                            EventBusUtil.post("cancel_glory_topic", index);
                        }
                    } else if (type == 4) {
                        //我的圈子
                        if (bean.getUserGloryStatus() == 0) {
                            //判断当前还没有点赞
                            EventBusUtil.post("glory_post_mine", index);
                        } else if (bean.getUserGloryStatus() == 1) {
                            //判断当前已经点赞,取消点赞
                            EventBusUtil.post("cancel_glory_mine", index);
                        }
                    }
                } else {
                    ToastUtil.toasts(context.getString(R.string.black_user_tips));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList is dereferenced directly, so it must never be null.
        return mList.size();
    }

    /**
     * Stores the list reference and rebinds all rows, which builds a fresh image adapter for each.
     */
    public void setData(List<PostInfoBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views once per holder for reuse across bindings.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHeader, ivOfficialLogo, ivLike, ivGoodPost;
        TextView tvName, tvContent, tvTime, tvBrowser, tvComment, tvLike, tvCircleName;
        RecyclerView rvImage;
        LinearLayout llBrowser, llComment, llLike, llCircle, llUserInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.iv_user_header);
            tvName = itemView.findViewById(R.id.tv_nick_name);
            ivOfficialLogo = itemView.findViewById(R.id.iv_official_logo);
            tvContent = itemView.findViewById(R.id.tv_post_content);
            rvImage = itemView.findViewById(R.id.rv_image);
            llBrowser = itemView.findViewById(R.id.ll_browser);
            llComment = itemView.findViewById(R.id.ll_comment);
            llLike = itemView.findViewById(R.id.ll_like);
            tvBrowser = itemView.findViewById(R.id.tv_browser_counts);
            tvComment = itemView.findViewById(R.id.tv_comment_counts);
            tvLike = itemView.findViewById(R.id.tv_like_counts);
            ivLike = itemView.findViewById(R.id.iv_like);
            llCircle = itemView.findViewById(R.id.ll_circle);
            tvCircleName = itemView.findViewById(R.id.tv_circle_name);
            tvTime = itemView.findViewById(R.id.tv_publish_time);
            ivGoodPost = itemView.findViewById(R.id.iv_goods_post);
            llUserInfo = itemView.findViewById(R.id.ll_user_info);
        }
    }
}
