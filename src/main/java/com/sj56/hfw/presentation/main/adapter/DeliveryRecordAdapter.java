/*
 * Lists the user's job applications, one row each with job name, a "city·district" region, salary
 * range, application time and up to three benefit tags. The tags are rebuilt on every bind from a
 * comma-separated string and added as TextViews to a horizontal container.
 */
package com.sj56.hfw.presentation.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.resume.bean.DeliveryRecordBean;
import com.sj56.hfw.utils.ScreenUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DeliveryRecordAdapter extends RecyclerView.Adapter<DeliveryRecordAdapter.ViewHolder> {
    private List<DeliveryRecordBean> mList;
    private Context mContext;

    public DeliveryRecordAdapter(List<DeliveryRecordBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_delivery_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvJobName.setText(mList.get(position).getJobName());
        // Joins city and district with a middle dot: city "A" and district "B" give "A·B", and a
        // null part prints as "null".
        holder.tvJobRegion.setText(mList.get(position).getCity() + "·" + mList.get(position).getDistrict());
        holder.tvSalary.setText(mList.get(position).getSalaryRange());
        holder.tvApplyTime.setText(mList.get(position).getTime());

        // Rows are recycled, so tags from the previous record must be cleared before adding this
        // record's, or they would pile up.
        holder.llFeature.removeAllViews();
        if (!StringUtils.isEmpty(mList.get(position).getSocialBenefits())) {
            String[] features;
            // The ASCII comma is tried first and the full-width comma only when no ASCII comma is
            // present, so a mixed string splits on the ASCII one alone: "A,B，C" gives "A" and
            // "B，C".
            if (mList.get(position).getSocialBenefits().contains(",")) {
                features = mList.get(position).getSocialBenefits().split(",");
            } else if (mList.get(position).getSocialBenefits().contains("，")) {
                features = mList.get(position).getSocialBenefits().split("，");
            } else {
                // 只一个，不进行分割
                features = new String[]{mList.get(position).getSocialBenefits()};
            }
            int length = features.length;
            // 最多显示三个，多了省略
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    // Stops after three tags: "A,B,C,D,E" yields tags A, B and C.
                    if (i == 3) {
                        break;
                    }
                    // Inflated with no parent, so the layout params are set explicitly below to
                    // wrap content with a right gap between tags.
                    TextView tvItem = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_feature_item, null);
                    tvItem.setText(features[i]);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // dip2px converts 4 dp to pixels for the current screen density.
                    params.rightMargin = ScreenUtils.dip2px(4f, mContext);
                    tvItem.setLayoutParams(params);
                    holder.llFeature.addView(tvItem);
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
        LinearLayout llFeature;
        TextView tvApplyTime;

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
