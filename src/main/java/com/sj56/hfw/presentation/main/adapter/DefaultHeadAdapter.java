/*
 * Shows avatar pictures loaded by URL with Glide, with a default user image while loading and on
 * failure. A click listener can be set to learn which position was tapped, and each holder wires
 * it once, when it is created.
 */
package com.sj56.hfw.presentation.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sj56.hfw.R;
import com.sj56.hfw.dialog.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DefaultHeadAdapter extends RecyclerView.Adapter<DefaultHeadAdapter.ViewHolder>{
    private Context mContext;
    private List<String> mList = new ArrayList<>();
    private ItemClickListener mItemClickListener;

    public DefaultHeadAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }


    @Override
    public DefaultHeadAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_defort_user,null,false);
        // The listener is handed to each holder as it is created, so setItemClickListener must run
        // before holders exist; holders made earlier keep a null listener and ignore taps.
        return new ViewHolder(view,mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String url = mList.get(position);

        // The same drawable serves as placeholder and error image, so a failing URL leaves the
        // default picture in place.
        Glide.with(mContext)
                .load(url)
                .placeholder(R.drawable.user_info)
                .error(R.drawable.user_info)
                .into(holder.mIvUser);
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvUser;

        private ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView);
            mIvUser = itemView.findViewById(R.id.item_image_iv);
            itemView.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    // Reports the layout position at tap time, which can differ from the adapter
                    // position while an update is still waiting for layout.
                    itemClickListener.onItemClickListener(view, getLayoutPosition());
                }
            });
        }
    }
}
