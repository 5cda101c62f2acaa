/*
 * Binds system messages to rows, each with a formatted creation time, optional message text and an
 * optional preview block that opens a post. onCreateViewHolder builds holders, and
 * onBindViewHolder fills each one by position from the current list. setData swaps that list and
 * redraws every row.
 */
package com.sj56.hfw.presentation.main.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.circle.bean.SystemMsgBean;
import com.sj56.hfw.presentation.main.circle.post.PostDetailActivity;
import com.sj56.hfw.utils.DateFormatUtils;
import com.sj56.hfw.utils.Utils;

import java.util.List;

 public  class  CircleMessageAdapter extends RecyclerView.Adapter<CircleMessageAdapter.ViewHolder> {

    /**
     * Not final, so setData can replace it. The reference is kept as given, and binding and
     * getItemCount read it directly, so it must be non-null.
     */
    private  List<SystemMsgBean> mList;
    private final Context mContext;

     public CircleMessageAdapter(List<SystemMsgBean> mList, Context mContext) {
         this.mList = mList;
         this.mContext = mContext;
     }

     /**
      * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound
      * rather than animated.
      */
     public void setData(List<SystemMsgBean> mList) {
         this.mList = mList;
         notifyDataSetChanged();
     }

     @Override
    public   ViewHolder  onCreateViewHolder(ViewGroup viewGroup, int viewType) {
         View view = LayoutInflater.from(mContext).inflate(R.layout.item_system_msg_circle, viewGroup, false);
        return  new  ViewHolder(view);
    }

    @Override
    public   void  onBindViewHolder( ViewHolder holder,
                                   int position) {

        // Each visibility branch sets both states because holders are recycled; a row with empty
        // content bound after a row with text would otherwise still show the old text.
        String time = DateFormatUtils.format(mList.get(position).getCreateTimestamp());
        holder.tvTime.setText(time);
        if(!TextUtils.isEmpty(mList.get(position).getContent())){
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(mList.get(position).getContent());
        }else{
            holder.tvContent.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(mList.get(position).getPreviewContent())){
            holder.llDetail.setVisibility(View.VISIBLE);
            holder.tvDetail.setText(mList.get(position).getPreviewContent());
        }else{
            holder.llDetail.setVisibility(View.GONE);
        }

        // The listener is attached even when the block is GONE, but a gone view gets no touches,
        // so only rows with preview content can open the post. The fast-click check drops repeated
        // taps.
        holder.llDetail.setOnClickListener(view -> {
            if(Utils.isNotFastClick()){
                Intent intent=new Intent(mContext, PostDetailActivity.class);
                intent.putExtra("postId",mList.get(position).getPostId());
                mContext.startActivity(intent);
            }

        });

    }

    @Override
    public   int  getItemCount() {
        return  mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private  TextView tvTime;
        private  TextView tvContent;
        private TextView tvDetail;
        private LinearLayout llDetail;

        public ViewHolder(View view) {
            super(view);
            tvTime=view.findViewById(R.id.tv_time);
            tvContent=view.findViewById(R.id.tv_content);
            tvDetail=view.findViewById(R.id.tv_detail);
            llDetail=view.findViewById(R.id.ll_detail);

        }
    }

}
