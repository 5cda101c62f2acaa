/*
 * Drives a city picker list whose first row is a header and whose later rows are single cities.
 * The header shows the located city, or a prompt when none is known, plus a three-column grid of
 * hot cities built with HotCityAdapter. Each later row shows a city name and an optional index
 * key. Taps on a city in the list, the header or the hot grid post the chosen CityEntity on the
 * event bus under "location_city", and a tap on the no-location prompt posts "location_permission"
 * with 1, so the hosting screen reacts through those events.
 */
package com.sj56.hfw.presentation.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.position.bean.CityEntity;
import com.sj56.hfw.utils.EventBusUtil;

import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 是否具备定位权限
     */
    public static boolean hasLocationPermission = false;
    private final Context mContext;
    private List<CityEntity> mList;
    /**
     * Hot cities for the header grid; a new HotCityAdapter is built over this list each time the
     * header is bound.
     */
    private final List<CityEntity> mHotCityList;
    /**
     * Located city; null, or a city with a null name, makes the header show the no-location prompt
     * instead.
     */
    private CityEntity locationCity;


    public CityListAdapter(List<CityEntity> list, Context context, List<CityEntity> hotCityList, CityEntity city) {
        this.mList = list;
        this.mContext = context;
        this.mHotCityList = hotCityList;
        this.locationCity = city;
    }

    /**
     * Replaces the city list and redraws every row; the hot-city list and located city stay as
     * given to the constructor.
     */
    public void setData(List<CityEntity> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    /**
     * Position 0 gets type 0 (header) and every other position gets type 1 (city row); for example
     * positions 0, 1 and 5 map to 0, 1 and 1.
     */
    @Override
    public int getItemViewType(int position) {
        int index = Math.min(position, 1);
        return index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.header_select_city, parent, false);
            return new HotCityViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.city_list_item_layout, parent, false);
            return new CityViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows read mList at their adapter position and getItemCount is mList.size(), so mList
        // index 0 is taken by the header slot and cities are read from index 1 on; the header
        // never reads its mList entry.
        if (holder instanceof CityViewHolder) {
            if (!TextUtils.isEmpty(mList.get(position).getAreaName())) {
                ((CityViewHolder) holder).tvCityName.setText(mList.get(position).getAreaName());
            }

            // An empty key hides the key label, so only rows carrying a key show it.
            if (!TextUtils.isEmpty(mList.get(position).getKey())) {
                ((CityViewHolder) holder).tvCityKey.setVisibility(View.VISIBLE);
                ((CityViewHolder) holder).tvCityKey.setText(mList.get(position).getKey());
            } else {
                ((CityViewHolder) holder).tvCityKey.setVisibility(View.GONE);
            }
            ((CityViewHolder) holder).tvCityName.setOnClickListener((view) -> {
                // Reads mList at tap time with the position captured at bind, so it posts whatever
                // entry sits at that index when tapped.
                EventBusUtil.post("location_city", mList.get(position));
            });

        } else if (holder instanceof HotCityViewHolder) {

            // 设置定位数据
            if (locationCity == null || locationCity.getAreaName() == null) {
                ((HotCityViewHolder) holder).tvNoLocation.setVisibility(View.VISIBLE);
                ((HotCityViewHolder) holder).tvLocationCity.setVisibility(View.GONE);
            } else {
                ((HotCityViewHolder) holder).tvLocationCity.setText(locationCity.getAreaName());
                ((HotCityViewHolder) holder).tvLocationCity.setVisibility(View.VISIBLE);
                ((HotCityViewHolder) holder).tvNoLocation.setVisibility(View.GONE);
            }

            // 设置定位表现
            ((HotCityViewHolder) holder).tvNoLocation.setOnClickListener((view) -> {
                // The no-location prompt is the only view that posts this event, asking the host
                // to deal with location permission.
                EventBusUtil.post("location_permission", 1);
            });
            ((HotCityViewHolder) holder).tvLocationCity.setOnClickListener((view) -> {
                // Posts locationCity as it is when tapped; while it has no name this view is
                // hidden and the prompt is shown in its place.
                EventBusUtil.post("location_city", locationCity);
            });

            // 设置热门城市
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            ((HotCityViewHolder) holder).rvHotCity.setLayoutManager(manager);
            // Each header bind builds a fresh layout manager and adapter, so a changed
            // mHotCityList is picked up only when the header is rebound.
            HotCityAdapter adapter = new HotCityAdapter(mHotCityList, mContext);
            ((HotCityViewHolder) holder).rvHotCity.setAdapter(adapter);

        }

    }

    @Override
    public int getItemCount() {
        // Counts the header slot: a list of one entry shows only the header, and an empty list
        // shows nothing, not even the header.
        return mList.size();
    }


    public class CityViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvCityKey;
        private final TextView tvCityName;

        public CityViewHolder(View itemView) {
            super(itemView);
            tvCityKey = itemView.findViewById(R.id.tv_city_key);
            tvCityName = itemView.findViewById(R.id.tv_city_name);
        }
    }

    /**
     * Views of the header row: the located-city label, the prompt shown when there is no located
     * city, and the nested hot-city grid.
     */
    public class HotCityViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvLocationCity;
        private final RecyclerView rvHotCity;
        private final TextView tvNoLocation;

        public HotCityViewHolder(View itemView) {
            super(itemView);
            tvLocationCity = itemView.findViewById(R.id.tv_location_city);
            rvHotCity = itemView.findViewById(R.id.rv_hot_city);
            tvNoLocation = itemView.findViewById(R.id.tv_location_city_none);
        }
    }
}
