/*
 * Lists hot cities as tags by name, reusing the filter-tag layout. A tap posts the city on the
 * event bus under "location_city", the same event the CityListAdapter rows post, so hot and listed
 * cities are handled alike.
 */
package com.sj56.hfw.presentation.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.position.bean.CityEntity;
import com.sj56.hfw.utils.EventBusUtil;

import java.util.List;

public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.ViewHolder> {
    private List<CityEntity> mList;
    private Context mContext;

    public HotCityAdapter(List<CityEntity> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filter_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvCityName.setText(mList.get(position).getAreaName());

       // The listener is replaced on each bind and reads mList at tap time with the position
       // captured at bind, so a recycled tag posts the city it now shows.
       holder.tvCityName.setOnClickListener((v)-> {
           EventBusUtil.post("location_city", mList.get(position));
       });
    }

    @Override
    public int getItemCount(){
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCityName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCityName = (TextView) itemView.findViewById(R.id.tv_tag_name);
        }
    }
}
