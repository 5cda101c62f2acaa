/*
 * Lists circles in titled groups; each row has a logo, name, short description and a join or
 * joined control. A row carries a title when its bean has a non-empty itemTitle, which starts a
 * group, and a divider separates groups but never sits above the first row. Tapping a row opens
 * the circle's detail screen. The join and joined controls post add_circle and quit_circle with
 * the circle id, and whatever subscribes makes the change.
 */
package com.sj56.hfw.presentation.main.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.circle.bean.CircleInfoBean;
import com.sj56.hfw.presentation.main.circle.find.detail.CircleDetailActivity;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.ImageUtil;
import com.sj56.hfw.utils.Utils;

import java.util.List;

public class FindCircleAllAdapter extends RecyclerView.Adapter<FindCircleAllAdapter.ViewHolder>{

    /**
     * Final reference to the caller's list; with no setData, rows change only when that list
     * object changes and the adapter is notified.
     */
    private final List<CircleInfoBean> mList;
    private final Context context;

    public FindCircleAllAdapter(List<CircleInfoBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_circle_withtitle, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvName.setText(mList.get(position).getCircleName());
        holder.tvContent.setText(mList.get(position).getSimpleDes());

        ImageUtil.loadRoundImage(context,
                context.getResources().getDimensionPixelSize(R.dimen.radius_6),mList.get(position).getCircleImageURL()
                ,0, holder.ivLogo);

        // Example: titles "A", empty, "B" at positions 0, 1 and 2 give position 0 a title without
        // a divider, position 1 neither, and position 2 a title with a divider above it.
        if(!TextUtils.isEmpty(mList.get(position).getItemTitle())){
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(mList.get(position).getItemTitle());

            if(position==0){
                holder.divider.setVisibility(View.GONE);
            }else{
                holder.divider.setVisibility(View.VISIBLE);
            }
        }else{
            holder.tvTitle.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }

        // joinStatus 0 shows the add control and 1 the joined label; any other value leaves both
        // as the recycled holder last set them.
        if(mList.get(position).getJoinStatus()==0){
            holder.tvAdded.setVisibility(View.GONE);
            holder.llAdd.setVisibility(View.VISIBLE);
        }else if(mList.get(position).getJoinStatus()==1){
            holder.tvAdded.setVisibility(View.VISIBLE);
            holder.llAdd.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(view -> {
            if(Utils.isNotFastClick()){
                Intent intent = new Intent(context, CircleDetailActivity.class);
                intent.putExtra("circleId",mList.get(position).getCircleId());
                context.startActivity(intent);
            }

        });

        // Posts only the circle id without changing the bean's joinStatus, so the row flips only
        // after the list is updated and rebound.
        holder.llAdd.setOnClickListener(view -> {
            if(Utils.isNotFastClick()){
                EventBusUtil.post("add_circle",mList.get(position).getCircleId());
            }
        });

        // Tapping the joined label posts quit_circle with the same id, again dropping repeated
        // quick taps.
        holder.tvAdded.setOnClickListener(view -> {
            if(Utils.isNotFastClick()){
                EventBusUtil.post("quit_circle",mList.get(position).getCircleId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivLogo;
        TextView tvName;
        TextView tvContent;
        TextView tvAdded;
        LinearLayout llAdd;
        TextView tvTitle;

        /**
         * Kept as a plain View because only its visibility is changed.
         */
        View divider;

        public ViewHolder(View view) {
            super(view);
            ivLogo=view.findViewById(R.id.iv_head);
            tvName=view.findViewById(R.id.tv_name);
            tvContent=view.findViewById(R.id.tv_content);
            tvAdded=view.findViewById(R.id.tv_add);
            llAdd=view.findViewById(R.id.ll_add);
            tvTitle=view.findViewById(R.id.tv_title);
            divider=view.findViewById(R.id.view_divider);
        }
    }

}
