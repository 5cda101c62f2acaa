/*
 * Binds job list entries into rows of a RecyclerView, showing either a filled job card or a grey
 * skeleton placeholder in the same layout. A row counts as loaded only when its JobListBean and
 * its job name are both non-null. Anything else draws the placeholder, so callers can pass null
 * entries while data loads. The type value fixed at construction switches the row between two
 * modes: 0 logs a click event before opening the detail screen, and 1 hides the view-more label.
 * Lists are swapped in by setNewData or notifyAll, both of which redraw every row.
 */
package com.sj56.hfw.presentation.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sj56.hfw.HfwApp;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.mpass.MPaasSwitchActionUtils;
import com.sj56.hfw.data.models.home.position.bean.JobListBean;
import com.sj56.hfw.data.models.user.LogActionParamsBean;
import com.sj56.hfw.presentation.main.home.jobs.PositionDetailActivity;
import com.sj56.hfw.utils.NetUtil;
import com.sj56.hfw.utils.ScreenUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 职位列表adapter
 */
public class JobAdapter extends RecyclerView.Adapter<JobAdapter.JobViewHolder> {

    /**
     * Held by reference, not copied, and may be null, in which case getItemCount reports zero
     * rows. Entries inside may also be null and then render as skeleton rows.
     */
    private List<JobListBean> mList;
    private Context mContext;

    /**
     * Row mode: 0 uploads a click log before navigation and 1 hides tvSee. Any other value shows
     * tvSee and skips logging.
     */
    private int type = 0;
    /**
     * One Gson instance, reused to serialize the click log payload.
     */
    private Gson gson;



    /**
     * Replaces the list reference and redraws every row; this has the same effect as
     * notifyAll(List).
     */
    public void setNewData(List<JobListBean> datas) {
        mList = datas;
        notifyDataSetChanged();
    }

    public JobAdapter(List<JobListBean> mList, Context mContext,int type) {
        this.type = type;
        this.mList = mList;
        this.mContext = mContext;
        gson = new Gson();
    }



    @NonNull
    @Override
    public JobViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // A single layout serves both the skeleton and the filled card, so onBindViewHolder
        // decides for each row which look to apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_position_list_skeleton, viewGroup, false);
        return new JobViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JobViewHolder holder, int position) {
        JobListBean jobListBean = mList.get(position);
        // A missing bean or job name marks the row as a placeholder and sends it to the skeleton
        // branch below.
        if(jobListBean!=null&&jobListBean.getJobName() != null){


            // Context.getColor exists only from API 23, so older devices read the colour through
            // Resources. White backgrounds undo the grey that a recycled skeleton row may still
            // carry.
            if (Build.VERSION.SDK_INT < 23) {
                holder.tvJobName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.tvJobRegion.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.llSalary.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.tvSee.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.llFeature.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }else {
                holder.tvJobName.setBackgroundColor(mContext.getColor(R.color.white));
                holder.tvJobRegion.setBackgroundColor(mContext.getColor(R.color.white));
                holder.llSalary.setBackgroundColor(mContext.getColor(R.color.white));
                holder.tvSee.setBackgroundColor(mContext.getColor(R.color.white));
                holder.llFeature.setBackgroundColor(mContext.getColor(R.color.white));
            }
            holder.tvJobName.setText(jobListBean.getJobName());
            holder.tvSee.setText("立即查看>");


            // Salary text is split on single spaces into amount and unit, so "5000 /month" gives
            // "5000" and "/month". Tokens after the second are dropped, and a missing token clears
            // its view so recycled text does not linger.
            if(!TextUtils.isEmpty(jobListBean.getSalary())) {
                String[] salary_cycle = jobListBean.getSalary().split(" ");
                if (salary_cycle.length > 0 && !TextUtils.isEmpty(salary_cycle[0])){
                    holder.tvSalary.setText(salary_cycle[0]);
                }else{
                    holder.tvSalary.setText("");
                }

                if (salary_cycle.length > 1 && !TextUtils.isEmpty(salary_cycle[1])){
                    holder.tvSalaryUnit.setText(salary_cycle[1]);
                }else {
                    holder.tvSalaryUnit.setText("");
                }
            }else {
                holder.tvSalary.setText("");
                holder.tvSalaryUnit.setText("");
            }
            holder.tvJobRegion.setText(jobListBean.getJobRegion());

            // Visibility is set in both branches because a recycled holder may carry the other
            // mode's state.
            if(type == 1){
                holder.tvSee.setVisibility(View.INVISIBLE);
            }else {
                holder.tvSee.setVisibility(View.VISIBLE);
            }


            // The reward label appears only when positionDetailNav returns true and
            // commissionFunctionSwitch equals 1. Every other case hides it with INVISIBLE, which
            // keeps its layout space.
            if (MPaasSwitchActionUtils.positionDetailNav(mContext)) {
                // Checked for null first because comparing a null wrapper with 1 would unbox it
                // and throw.
                if (jobListBean.getCommissionFunctionSwitch() != null) {
                    if (jobListBean.getCommissionFunctionSwitch() == 1) {
                        holder.tvRewardMoney.setText("推荐有好礼");
                        holder.tvRewardMoney.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvRewardMoney.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.tvRewardMoney.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.tvRewardMoney.setVisibility(View.INVISIBLE);
            }



            // Recycled holders keep the tags of the previous row, so they are cleared before new
            // ones are added.
            holder.llFeature.removeAllViews();
            if (!StringUtils.isEmpty(mList.get(position).getSocialBenefits())) {

                String feature = mList.get(position).getSocialBenefits();
                String[] feature_array = null;


                // The ASCII comma is tried before the full-width one, so a string containing both
                // is split only on the ASCII comma. A string with neither comma becomes a single
                // tag.
                if (feature.contains(",")) {
                    feature_array = feature.split(",");
                } else if (feature.contains("，")) {
                    feature_array = feature.split("，");
                } else {
                    feature_array = new String[]{feature};
                }


                if (feature_array.length > 0) {

                    for (int j = 0; j < feature_array.length; j++) {
                        // At most three tags are shown: "A,B,C,D" yields A, B and C, because the
                        // loop stops when j reaches 3.
                        if (j == 3)
                            break;
                        TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_feature_item, null);
                        textView.setText(feature_array[j]);
                        LinearLayout.LayoutParams os_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Each tag gets a 4dp right margin converted to pixels, which spaces the
                        // tags in the horizontal row.
                        os_lp.rightMargin = ScreenUtils.dip2px(4f, mContext);
                        textView.setLayoutParams(os_lp);
                        holder.llFeature.addView(textView);
                    }


                }
            }




            // The lambda captures this row's bean, so the job id sent is the one bound at this
            // time.
            holder.itemView.setOnClickListener(v -> {

                if (type == 0){
                    // An empty LogActionParamsBean is serialized to JSON and uploaded with the
                    // event key, its label and the current network state.
                    LogActionParamsBean bean = new LogActionParamsBean();
                    //埋点 点击条目
                    HfwApp.asyncUploadActionLog(gson.toJson(bean),"home_post_click","首页_职位列表_点击", NetUtil.getNetworkState(mContext));
                }


                Intent intent = new Intent(mContext, PositionDetailActivity.class);
                // PositionDetailActivity receives the job id under the "jobId" extra key.
                intent.putExtra("jobId", jobListBean.getJobId());
                mContext.startActivity(intent);

            });
        }else {
            // 骨架屏
            if (Build.VERSION.SDK_INT < 23) {
                // Skeleton rows paint every block grey and clear all texts, tags and the reward
                // label, because the holder may come from a filled row. Both API branches here use
                // Resources.getColor.
                holder.tvJobName.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_f5));
                holder.tvJobRegion.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_f5));
                holder.llSalary.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_f5));
                holder.tvSee.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_f5));
                holder.llFeature.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_f5));
            }else {
                holder.tvJobName.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_f5));
                holder.tvJobRegion.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_f5));
                holder.llSalary.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_f5));
                holder.tvSee.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_f5));
                holder.llFeature.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_f5));
            }
            holder.tvSee.setText("");
            holder.tvJobName.setText("");
            holder.tvJobRegion.setText("");
            holder.tvSalary.setText("");
            holder.tvSalaryUnit.setText("");
            holder.llFeature.removeAllViews();
            holder.tvRewardMoney.setVisibility(View.INVISIBLE);
            // Removing the listener keeps a placeholder row from opening a detail screen with a
            // stale job.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so the adapter can be attached before any list arrives.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Overloads Object.notifyAll() through its parameter rather than overriding it, and behaves
     * like setNewData.
     */
    public void notifyAll(List<JobListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views once per inflated layout, so binding avoids repeated
     * findViewById lookups.
     */
    static class JobViewHolder extends RecyclerView.ViewHolder {

        TextView tvJobName;
        TextView tvJobRegion;
        TextView tvSalary;
        TextView tvSee;
        LinearLayout llFeature;
        TextView tvRewardMoney;
        TextView tvSalaryUnit;
        /**
         * Container of the salary amount and unit, tinted as one block in skeleton mode.
         */
        LinearLayout llSalary;


        public JobViewHolder(@NonNull View itemView) {
            super(itemView);
            tvJobName = itemView.findViewById(R.id.tv_job_name);
            tvJobRegion = itemView.findViewById(R.id.tv_job_region);
            tvSalary = itemView.findViewById(R.id.tv_salary);
            tvSee = itemView.findViewById(R.id.tv_see);
            llFeature = itemView.findViewById(R.id.ln_feature);
            tvRewardMoney = itemView.findViewById(R.id.tv_recommend_money);
            tvSalaryUnit = itemView.findViewById(R.id.tv_salary_unit);
            llSalary = itemView.findViewById(R.id.ll_salary);

        }


    }
}
