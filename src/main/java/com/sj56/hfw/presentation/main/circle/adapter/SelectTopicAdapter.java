/*
 * Binds TopicInfoBean rows into a single-choice topic list that shows each topic's name and a
 * selected or unselected tag. A click writes the row position to the static
 * SelectTopicActivity.SelectPos. It then sets the select flag true on the clicked bean and false
 * on every other, and rebinds all rows so the tags follow the flags. The beans belong to the
 * caller's list, so the owner of that list sees the changed flags.
 */
package com.sj56.hfw.presentation.main.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.circle.bean.TopicInfoBean;
import com.sj56.hfw.presentation.main.circle.publish.topic.SelectTopicActivity;

import java.util.List;

/**
 * @Description: 选择话题adapter
 */
public class SelectTopicAdapter extends RecyclerView.Adapter<SelectTopicAdapter.ViewHolder> {
    /**
     * Held by reference and read on every bind; its size is the item count.
     */
    List<TopicInfoBean> mList;

    private final Context mContext;


    public SelectTopicAdapter(List<TopicInfoBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public SelectTopicAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_topic, parent, false);
        return new SelectTopicAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectTopicAdapter.ViewHolder holder, int position) {
        // Topic names and tags come straight from the bean at this position, so a flag changed by
        // a click shows up on the next rebind.
        holder.tvTopicName.setText(mList.get(position).getTopicName());
        if (mList.get(position).isSelect()) {
            holder.ivSelectTag.setImageResource(R.drawable.reach);
        } else {
            holder.ivSelectTag.setImageResource(R.drawable.unreach);
        }
        holder.itemView.setOnClickListener(view -> {
            // SelectPos stores the index within this list, not a topic id, so it matches a topic
            // only while the list keeps the same order.
            SelectTopicActivity.SelectPos = position;
            for (int i = 0; i < mList.size(); i++) {
                if (i == position) {
                    mList.get(i).setSelect(true);
                } else {
                    mList.get(i).setSelect(false);
                }
            }
            // Rebinding every row is needed because the click changes two rows at once: the new
            // choice and the one that was selected before.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelectTag;
        TextView tvTopicName;

        public ViewHolder(View view) {
            super(view);
            ivSelectTag = view.findViewById(R.id.iv_select_tag);
            tvTopicName = view.findViewById(R.id.tv_topic_name);
        }
    }
}
