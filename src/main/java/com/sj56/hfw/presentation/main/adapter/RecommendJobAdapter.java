/*
 * Binds recommended jobs into rows of the delivery record layout, showing name, region, the full
 * salary string and up to three benefit tags. Unlike JobAdapter, it has no skeleton state, click
 * handling or list replacement. The list passed to the constructor is held by reference, and each
 * of its entries must be non-null.
 */
package com.sj56.hfw.presentation.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.position.bean.JobListBean;
import com.sj56.hfw.utils.ScreenUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RecommendJobAdapter extends RecyclerView.Adapter<RecommendJobAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Must be non-null, because getItemCount calls size() on it directly.
     */
    private List<JobListBean> mList;


    public RecommendJobAdapter(Context mContext, List<JobListBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_delivery_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvJobName.setText(mList.get(position).getJobName());
        holder.tvJobRegion.setText(mList.get(position).getJobRegion());
        // The salary string is shown as it is, without splitting it into amount and unit.
        holder.tvSalary.setText(mList.get(position).getSalary());
        // Cleared first because a recycled holder still holds the previous row's tags.
        holder.llFeature.removeAllViews();
        if (!StringUtils.isEmpty(mList.get(position).getSocialBenefits())) {

            String feature = mList.get(position).getSocialBenefits();
            String[] feature_array = null;


            // Comma handling matches JobAdapter: the ASCII comma is tried first, then the
            // full-width comma, and otherwise the whole string becomes one tag. For example, "A，B"
            // gives tags A and B.
            if (feature.contains(",")) {
                feature_array = feature.split(",");
            } else if (feature.contains("，")) {
                feature_array = feature.split("，");
            } else {
                feature_array = new String[]{feature};
            }


            if (feature_array.length > 0) {

                for (int j = 0; j < feature_array.length; j++) {
                    // Caps the tags at three, so later entries in the split are ignored.
                    if (j == 3)
                        break;
                    TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_feature_item, null);
                    textView.setText(feature_array[j]);
                    LinearLayout.LayoutParams os_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A 4dp right margin, converted to pixels, spaces adjacent tags.
                    os_lp.rightMargin = ScreenUtils.dip2px(4f, mContext);
                    textView.setLayoutParams(os_lp);
                    holder.llFeature.addView(textView);
                }


            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvJobName;
        TextView tvJobRegion;
        TextView tvSalary;
        TextView tvSee;
        TextView tvApplyTime;
        LinearLayout llFeature;

        public ViewHolder(View itemView) {
            super(itemView);
            tvJobName = itemView.findViewById(R.id.tv_job_name);
            tvJobRegion = itemView.findViewById(R.id.tv_job_region);
            tvSalary = itemView.findViewById(R.id.tv_salary);
            tvSee = itemView.findViewById(R.id.tv_see);
            llFeature = itemView.findViewById(R.id.ln_feature);
            tvApplyTime = itemView.findViewById(R.id.tv_apply_time);
        }
    }

}
