/*
 * Shows delete reasons as a single-choice list in which each row's style follows its bean's select
 * flag. Tapping a row sets the flag on that item only and redraws all rows. The beans are changed
 * in place in the list passed to the constructor, so whoever owns that list reads the choice from
 * it.
 */
package com.sj56.hfw.presentation.main.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.circle.bean.DeleteReasonBean;

import java.util.List;

public class DeleteReasonAdapter extends RecyclerView.Adapter<DeleteReasonAdapter.ViewHolder>{

    private final List<DeleteReasonBean> mList;
    private final Context mContext;

    public DeleteReasonAdapter(Context context, List<DeleteReasonBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_delete_post_reason, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvName.setText(mList.get(position).getName());
        // Selected rows get the blue stroked background and blue text. Both properties are set in
        // each branch so a recycled holder does not keep the other style.
        if(mList.get(position).isSelect()){
            holder.tvName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_blue_alpha_with_stroke_radius_4));
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.home_blue));
        }else{
            holder.tvName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_gray_corner_4));
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.txt_color_666));
        }

        holder.itemView.setOnClickListener(view -> {
            // Example: with three reasons and a tap on index 1, the flags become false, true,
            // false; notifyDataSetChanged then restyles every row.
            for (int i=0;i<mList.size();i++){
                if(i==position){
                    mList.get(i).setSelect(true);
                }else{
                    mList.get(i).setSelect(false);
                }
            }
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            tvName=view.findViewById(R.id.tv_name);
        }
    }
}
