/*
 * RecyclerView adapter listing the sites where a worker can sign in, with one row per
 * OnLineStoreInfoBean. Each row shows the site name, the first address and the allowed clock-in
 * distance. Its button either posts an event carrying the row position or shows a toast, depending
 * on whether site clocking is enabled for that entry.
 */
package com.sj56.hfw.presentation.beginwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.hourly.website.OnLineStoreInfoBean;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WebsiteSignInAdapter extends RecyclerView.Adapter<WebsiteSignInAdapter.ViewHolder> {
    /**
     * The empty initial list is replaced by the constructor's argument, so the adapter reads the
     * caller's list.
     */
    private List<OnLineStoreInfoBean> mList = new ArrayList<>();
    private Context mContext;

    public WebsiteSignInAdapter(List<OnLineStoreInfoBean> list, Context mContext) {
        this.mList = list;
        this.mContext = mContext;
    }

    @Override
    public WebsiteSignInAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so its layout params are not taken from the
        // RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_website_sign_in, null, false);
        return new WebsiteSignInAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WebsiteSignInAdapter.ViewHolder holder, final int position) {
        OnLineStoreInfoBean listBean = mList.get(position);
        // A null entry skips all binding, including the click handler.
        if (listBean != null) {
            if (listBean.getOnlineStoreName() != null) {
                holder.tvName.setText(listBean.getOnlineStoreName());
            }
            // Only the first address is shown; an empty or null address list shows none.
            if (listBean.getAddress() != null && !listBean.getAddress().isEmpty()
                    && (listBean.getAddress().get(0)).getSpecificSite() != null) {
                holder.tvAddress.setText((listBean.getAddress().get(0)).getSpecificSite());
            }
            if (listBean.getSiteClockInDistance() != null) {
                // A distance of exactly 1000000 shows a fixed label; any other value shows in
                // metres, so 300 gives 300米.
                if (listBean.getSiteClockInDistance() == 1000000) {
                    holder.tvRadius.setText("不限范围");
                } else {
                    holder.tvRadius.setText(listBean.getSiteClockInDistance() + "米");

                }
            }
            holder.tvClockToSignIn.setOnClickListener((view) -> {
                // Rapid repeat taps are filtered out by Utils.isNotFastClick before anything else
                // runs.
                if (Utils.isNotFastClick()) {
                    // Only a siteClock of exactly 1 posts the event; null or any other value shows
                    // the toast. The payload is the position captured when the row was bound.
                    if (mList.get(position).getSiteClock() != null && mList.get(position).getSiteClock() == 1) {
                        EventBusUtil.post("website_sign_in_clock", position);
                    } else {
                        ToastUtil.toasts("未开启地点打卡，请使用其他方式签到");
                    }
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvAddress;
        TextView tvTime;
        LinearLayout tvClockToSignIn;
        TextView tvRadius;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_warehouse_name);
            tvAddress = (TextView) view.findViewById(R.id.tv_warehouse_address);
            tvTime = (TextView) view.findViewById(R.id.tv_sign_in_time);
            tvClockToSignIn = (LinearLayout) view.findViewById(R.id.ll_clock_to_sign_in);
            tvRadius = (TextView) view.findViewById(R.id.tv_clock_radius);

        }
    }

    @Override
    public int getItemCount() {
        // The row count is read from the list on each call.
        return mList.size();
    }

}
