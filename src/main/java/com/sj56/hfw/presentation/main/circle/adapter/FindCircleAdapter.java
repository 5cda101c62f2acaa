/*
 * Shows circles as rows of logo and name; tapping a row opens CircleDetailActivity with that
 * circle's id. Rows are built from whatever list is current when they are bound.
 */
package com.sj56.hfw.presentation.main.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.circle.bean.CircleInfoBean;
import com.sj56.hfw.presentation.main.circle.find.detail.CircleDetailActivity;
import com.sj56.hfw.utils.ImageUtil;
import com.sj56.hfw.utils.Utils;

import java.util.List;

public class FindCircleAdapter extends RecyclerView.Adapter<FindCircleAdapter.ViewHolder>{

    private List<CircleInfoBean> mList;
    private final Context context;

    public FindCircleAdapter(List<CircleInfoBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_circle, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvCircleName.setText(mList.get(position).getCircleName());


        // Loads the circle image with rounded corners, using the radius_6 dimension in device
        // pixels.
        ImageUtil.loadRoundImage(context,
                context.getResources().getDimensionPixelSize(R.dimen.radius_6),mList.get(position).getCircleImageURL()
                ,0, holder.ivLogo);

        // The fast-click check drops repeated quick taps, so a burst of taps starts only one
        // detail screen.
        holder.itemView.setOnClickListener(view -> {
            if(Utils.isNotFastClick()){
                Intent intent = new Intent(context, CircleDetailActivity.class);
                intent.putExtra("circleId",mList.get(position).getCircleId());
                context.startActivity(intent);
            }

        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivLogo;
        TextView tvCircleName;

        public ViewHolder(View view) {
            super(view);
            ivLogo = view.findViewById(R.id.iv_circle);
            tvCircleName = view.findViewById(R.id.tv_circle_name);

        }
    }
    /**
     * Only swaps the list reference and makes no notify call, so the RecyclerView shows the new
     * list once the adapter is next notified or its rows are rebound.
     */
    public  void  setData(List<CircleInfoBean> mList){
        this.mList=mList;
    }
}
