/*
 * Binds a mixed list of hourly-work items into a RecyclerView, using one row layout and choosing
 * what to show from each item's runtime class. The constructor keeps the caller's context and
 * list. onCreateViewHolder inflates the single row, and onBindViewHolder checks whether the item
 * is an HourlyWorkInfoBean, a WorkRecordListBean or a JobAppInfoBean. The first two fill the
 * begin-work section and turn their status into badge text, a background and a hint line. The
 * third fills the load/unload section and opens CompanyDetailActivity when tapped, and
 * isFirstJobItem scans earlier positions so only the first job row shows the section title.
 */
package com.sj56.hfw.presentation.beginwork.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.hourly.HourlyWorkInfoResult;
import com.sj56.hfw.presentation.company_detail.CompanyDetailActivity;
import com.sj56.hfw.utils.SharePrefrence;

import java.util.List;

/**
 * Uses a single view type for every item. The two sections of item_working_status are switched by
 * visibility rather than by separate layouts, so each bean branch sets both section visibilities
 * on every bind.
 */
public class WorkingStatusAdapter extends RecyclerView.Adapter<WorkingStatusAdapter.ViewHolder> {
    /**
     * Used to inflate rows, resolve hint colors and start the detail screen from a tapped job row.
     */
    private Context mContext;
    /**
     * Holds the caller's list by reference, since the constructor assigns it without copying.
     * Items may be of any type, and an item matching none of the three bean classes is left as
     * whatever the reused holder last showed. After changing the list, the owner has to call the
     * adapter's notify methods for RecyclerView to rebind.
     */
    private List<?> mList;

    public WorkingStatusAdapter(Context context, List<?> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes parent so the row gets its layout params, with attachToRoot false because
        // RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_working_status, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are reused across item types, so a listener left from an earlier job row is
        // cleared first; only the JobAppInfoBean branch sets a new one, making every other row
        // untappable.
        holder.itemView.setOnClickListener(null);
        // Checks the item's class on each bind, with three instanceof tests at most, and each
        // branch hides the section it does not use.
        if (mList.get(position) instanceof HourlyWorkInfoResult.HourlyWorkInfoBean) {
            holder.llLoadUnLoadItem.setVisibility(View.GONE);
            holder.llBeginWorkItem.setVisibility(View.VISIBLE);
            HourlyWorkInfoResult.HourlyWorkInfoBean itemData = (HourlyWorkInfoResult.HourlyWorkInfoBean) mList.get(position);
            holder.tvWorkGroup.setText(itemData.getGroupName());
            holder.tvWorkStartTime.setText(itemData.getWorkRecordStartTime());
            holder.tvWorkStartLeader.setText(itemData.getStartGroupLeaderName());
            holder.tvWorkStartLeaderTel.setText(itemData.getStartGroupLeaderPhone());
            // The status arrives as Chinese text. The finished states (pending completion,
            // completed, and the two abnormal ones) show the end-leader, rest-hour and
            // settled-hour rows, and replace the start time with a range. For example, a start of
            // A and an end of B display as "A - B".
            switch (itemData.getStatus()) {
                case "待完结":
                    //显示已退场项
                    holder.llWorkEndLeader.setVisibility(View.VISIBLE);
                    holder.llWorkRelaxHour.setVisibility(View.VISIBLE);
                    holder.llWorkComputeHour.setVisibility(View.VISIBLE);
                    holder.tvWorkEndLeader.setText(itemData.getFinishGroupLeaderName());
                    holder.tvWorkEndLeaderTel.setText(itemData.getFinishGroupLeaderPhone());
                    // Appends the unit word for hours to the bean's preformatted rest-hour string.
                    // The settled-hour line below does the same.
                    holder.tvWorkRelaxHour.setText(itemData.getStrRestHour() + " 小时");
                    holder.tvWorkComputeHour.setText(itemData.getStrSettleHour() + " 小时");
                    holder.tvWorkStartTime.setText(itemData.getWorkRecordStartTime() + " - " + itemData.getWorkRecordEndTime());
                    //设置状态和提示文字
                    holder.tvStatus.setText("待结算");
                    holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_blue_radius_2);
                    holder.tvDesc.setText("(记得扫出仓码签退)");
                    break;
                case "退场":
                    holder.tvStatus.setText("已退场");
                    holder.llWorkEndLeader.setVisibility(View.GONE);
                    holder.llWorkRelaxHour.setVisibility(View.GONE);
                    holder.llWorkComputeHour.setVisibility(View.GONE);
                    holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_gray_radius_2);
                    holder.tvDesc.setText("(记得扫出仓码签退）");
                    break;
                case "已完结": //工作完结、已结算
                    holder.tvStatus.setText("已结算");
                    holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_green_radius_2);
                    //显示已退场项
                    holder.llWorkEndLeader.setVisibility(View.VISIBLE);
                    holder.llWorkRelaxHour.setVisibility(View.VISIBLE);
                    holder.llWorkComputeHour.setVisibility(View.VISIBLE);
                    holder.tvWorkEndLeader.setText(itemData.getFinishGroupLeaderName());
                    holder.tvWorkEndLeaderTel.setText(itemData.getFinishGroupLeaderPhone());
                    holder.tvWorkRelaxHour.setText(itemData.getStrRestHour() + " 小时");
                    holder.tvWorkComputeHour.setText(itemData.getStrSettleHour() + " 小时");
                    holder.tvWorkStartTime.setText(itemData.getWorkRecordStartTime() + " - " + itemData.getWorkRecordEndTime());
                    break;
                // Both abnormal statuses share one display: a red "abnormal" badge and a hint to
                // tell on-site staff.
                case "异常完结":
                case "考勤异常":
                    holder.tvStatus.setText("异常");
                    //显示已退场项
                    holder.llWorkEndLeader.setVisibility(View.VISIBLE);
                    holder.llWorkRelaxHour.setVisibility(View.VISIBLE);
                    holder.llWorkComputeHour.setVisibility(View.VISIBLE);
                    holder.tvWorkEndLeader.setText(itemData.getFinishGroupLeaderName());
                    holder.tvWorkEndLeaderTel.setText(itemData.getFinishGroupLeaderPhone());
                    holder.tvWorkRelaxHour.setText(itemData.getStrRestHour() + " 小时");
                    holder.tvWorkComputeHour.setText(itemData.getStrSettleHour() + " 小时");
                    holder.tvWorkStartTime.setText(itemData.getWorkRecordStartTime() + " - " + itemData.getWorkRecordEndTime());
                    holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_red_radius_2);
                    holder.tvDesc.setText("(请告知现场人员处理)");
                    break;
                case "手动作废":
                    holder.tvStatus.setText("已作废");
                    holder.llWorkEndLeader.setVisibility(View.GONE);
                    holder.llWorkRelaxHour.setVisibility(View.GONE);
                    holder.llWorkComputeHour.setVisibility(View.GONE);
                    holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_gray_radius_2);
                    break;
                // "In progress" and any status text not listed above bind the same way: a yellow
                // "pending end" badge, a reminder to have the group leader confirm the end of
                // work, and a yellow hint.
                case "进行中"://进行中只显示 待结束
                default:
                    holder.tvStatus.setText("待结束");
                    holder.llWorkEndLeader.setVisibility(View.GONE);
                    holder.llWorkRelaxHour.setVisibility(View.GONE);
                    holder.llWorkComputeHour.setVisibility(View.GONE);
                    holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_yellow_radius_2);
                    holder.tvDesc.setText("(工作结束记得让组长确认下班)");
                    // Context.getColor exists only from API 23. Older devices go through
                    // Resources.getColor, which reads the same color resource.
                    if (Build.VERSION.SDK_INT < 23) {
                        holder.tvDesc.setTextColor(mContext.getResources().getColor(R.color.hourly_yellow));
                    } else {
                        holder.tvDesc.setTextColor(mContext.getColor(R.color.hourly_yellow));
                    }
                    break;
            }
        } else if (mList.get(position) instanceof HourlyWorkInfoResult.WorkRecordListBean){
            holder.llLoadUnLoadItem.setVisibility(View.GONE);
            holder.llBeginWorkItem.setVisibility(View.VISIBLE);
            HourlyWorkInfoResult.WorkRecordListBean itemData = (HourlyWorkInfoResult.WorkRecordListBean) mList.get(position);
            // Fills the fields shared by every status code. getStartWorkUserData must return an
            // object here, because its name and phone are read without a check.
            holder.tvWorkGroup.setText(itemData.getTeamGroupName());
            holder.tvWorkStartTime.setText(itemData.getStartWorkTime());
            holder.tvWorkStartLeader.setText(itemData.getStartWorkUserData().getUserName());
            holder.tvWorkStartLeaderTel.setText(itemData.getStartWorkUserData().getPhoneNumber());
            // A null status skips the whole switch, so the badge, hint and end-of-work rows are
            // not touched for that item.
            if (itemData.getStatus()!=null){
                switch (itemData.getStatus()) {
                    // Code "1" and any code outside 1 to 8 fall here, matching the first branch's
                    // default of a yellow "pending end" badge and hint.
                    case "1":
                    default:
                        holder.tvStatus.setText("待结束");
                        holder.llWorkEndLeader.setVisibility(View.GONE);
                        holder.llWorkRelaxHour.setVisibility(View.GONE);
                        holder.llWorkComputeHour.setVisibility(View.GONE);
                        holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_yellow_radius_2);
                        holder.tvDesc.setText("(工作结束记得让组长确认下班)");
                        if (Build.VERSION.SDK_INT < 23) {
                            holder.tvDesc.setTextColor(mContext.getResources().getColor(R.color.hourly_yellow));
                        } else {
                            holder.tvDesc.setTextColor(mContext.getColor(R.color.hourly_yellow));
                        }
                        break;
                    // Code "2" is pending settlement. Only codes 2, 4 and 5 read
                    // getFinishWorkUserData, because only they show the end-leader row.
                    case "2":
                        //显示已退场项
                        holder.llWorkEndLeader.setVisibility(View.VISIBLE);
                        holder.llWorkRelaxHour.setVisibility(View.VISIBLE);
                        holder.llWorkComputeHour.setVisibility(View.VISIBLE);
                        holder.tvWorkEndLeader.setText(itemData.getFinishWorkUserData().getUserName());
                        holder.tvWorkEndLeaderTel.setText(itemData.getFinishWorkUserData().getPhoneNumber());
                        holder.tvWorkRelaxHour.setText(itemData.getRestHour() + " 小时");
                        holder.tvWorkComputeHour.setText(itemData.getSettleHour() + " 小时");
                        holder.tvWorkStartTime.setText(itemData.getStartWorkTime() + " - " + itemData.getFinishWorkTime());
                        //设置状态和提示文字
                        holder.tvStatus.setText("待结算");
                        holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_blue_radius_2);
                        holder.tvDesc.setText("(记得扫出仓码签退)");
                        // Unlike the first branch, this branch colors the hint to match the badge
                        // for codes 1, 2, 3 and 5: yellow, blue, gray and red.
                        if (Build.VERSION.SDK_INT < 23) {
                            holder.tvDesc.setTextColor(mContext.getResources().getColor(R.color.hourly_blue));
                        } else {
                            holder.tvDesc.setTextColor(mContext.getColor(R.color.hourly_blue));
                        }
                        break;
                    case "3":
                        holder.tvStatus.setText("已退场");
                        holder.llWorkEndLeader.setVisibility(View.GONE);
                        holder.llWorkRelaxHour.setVisibility(View.GONE);
                        holder.llWorkComputeHour.setVisibility(View.GONE);
                        holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_gray_radius_2);
                        holder.tvDesc.setText("(记得扫出仓码签退）");
                        if (Build.VERSION.SDK_INT < 23) {
                            holder.tvDesc.setTextColor(mContext.getResources().getColor(R.color.hourly_gray));
                        } else {
                            holder.tvDesc.setTextColor(mContext.getColor(R.color.hourly_gray));
                        }
                        break;
                    // Code "4", settled, shows the end-of-work rows and a green badge, with no
                    // hint text set.
                    case "4": //工作完结、已结算
                        holder.tvStatus.setText("已结算");
                        holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_green_radius_2);
                        //显示已退场项
                        holder.llWorkEndLeader.setVisibility(View.VISIBLE);
                        holder.llWorkRelaxHour.setVisibility(View.VISIBLE);
                        holder.llWorkComputeHour.setVisibility(View.VISIBLE);
                        holder.tvWorkEndLeader.setText(itemData.getFinishWorkUserData().getUserName());
                        holder.tvWorkEndLeaderTel.setText(itemData.getFinishWorkUserData().getPhoneNumber());
                        holder.tvWorkRelaxHour.setText(itemData.getRestHour() + " 小时");
                        holder.tvWorkComputeHour.setText(itemData.getSettleHour() + " 小时");
                        holder.tvWorkStartTime.setText(itemData.getStartWorkTime() + " - " + itemData.getFinishWorkTime());
                        break;
                    case "5": //考勤异常
                        holder.tvStatus.setText("异常");
                        //显示已退场项
                        holder.llWorkEndLeader.setVisibility(View.VISIBLE);
                        holder.llWorkRelaxHour.setVisibility(View.VISIBLE);
                        holder.llWorkComputeHour.setVisibility(View.VISIBLE);
                        holder.tvWorkEndLeader.setText(itemData.getFinishWorkUserData().getUserName());
                        holder.tvWorkEndLeaderTel.setText(itemData.getFinishWorkUserData().getPhoneNumber());
                        holder.tvWorkRelaxHour.setText(itemData.getRestHour() + " 小时");
                        holder.tvWorkComputeHour.setText(itemData.getSettleHour() + " 小时");
                        holder.tvWorkStartTime.setText(itemData.getStartWorkTime() + " - " + itemData.getFinishWorkTime());
                        holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_red_radius_2);
                        holder.tvDesc.setText("(请告知现场人员处理)");
                        if (Build.VERSION.SDK_INT < 23) {
                            holder.tvDesc.setTextColor(mContext.getResources().getColor(R.color.hourly_red));
                        } else {
                            holder.tvDesc.setTextColor(mContext.getColor(R.color.hourly_red));
                        }
                        break;
                    // Codes "6" and "8" (under review, under approval) show only a yellow badge
                    // and hide the end-of-work rows, without changing the hint.
                    case "6"://审核中
                        holder.tvStatus.setText("审核中");
                        holder.llWorkEndLeader.setVisibility(View.GONE);
                        holder.llWorkRelaxHour.setVisibility(View.GONE);
                        holder.llWorkComputeHour.setVisibility(View.GONE);
                        holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_yellow_radius_2);
                        break;
                    // Code "7", manually voided, gets a gray badge and hides the end-of-work rows.
                    case "7": //手动作废
                        holder.tvStatus.setText("已作废");
                        holder.llWorkEndLeader.setVisibility(View.GONE);
                        holder.llWorkRelaxHour.setVisibility(View.GONE);
                        holder.llWorkComputeHour.setVisibility(View.GONE);
                        holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_gray_radius_2);
                        break;
                    case "8"://核准中
                        holder.tvStatus.setText("核准中");
                        holder.llWorkEndLeader.setVisibility(View.GONE);
                        holder.llWorkRelaxHour.setVisibility(View.GONE);
                        holder.llWorkComputeHour.setVisibility(View.GONE);
                        holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_yellow_radius_2);
                        break;
                }
            }
        }else if (mList.get(position) instanceof HourlyWorkInfoResult.JobAppInfoBean) {
            // The title shows only on the first JobAppInfoBean in the list, on every bind of
            // that row. Every other JobAppInfoBean row hides it.
            if (isFirstJobItem(position)){
                holder.llLoadTitle.setVisibility(View.VISIBLE);
            }else {
                holder.llLoadTitle.setVisibility(View.GONE);
            }
            // Shows the load/unload section and hides begin-work, so begin-work data from a reused
            // holder stays out of view.
            holder.llLoadUnLoadItem.setVisibility(View.VISIBLE);
            holder.llBeginWorkItem.setVisibility(View.GONE);
            HourlyWorkInfoResult.JobAppInfoBean itemData = (HourlyWorkInfoResult.JobAppInfoBean) mList.get(position);

            //显示出来的状态
            if(itemData.getJobTicketStatusStr().equals("进行中"))
                holder.tvWorkStatusZx.setBackgroundResource(R.drawable.shape_bg_blue_radius_2);
            else if (itemData.getJobTicketStatusStr().equals("已完成"))
                holder.tvWorkStatusZx.setBackgroundResource(R.drawable.shape_bg_green_radius_2);
            // Only one of the three status texts can match, so this plain if works like the
            // else-if chain above it.
            if (itemData.getJobTicketStatusStr().equals("已取消"))
                holder.tvWorkStatusZx.setBackgroundResource(R.drawable.shape_bg_gray_radius_2);
            // The badge shows the job ticket's own status text unchanged, so only its background
            // depends on the checks above.
            holder.tvWorkStatusZx.setText(itemData.getJobTicketStatusStr());
            // Concatenating with an empty string turns the count into a String. If the count is an
            // int, this makes setText use its CharSequence overload instead of treating the number
            // as a resource id.
            holder.tvPersonZx.setText(itemData.getJobTicketPeopleNumber() + "");
            //业务类型 1 装卸  2 越库 3 贴标，作业类型按业务类型显示
            holder.tvBusinessTypeZx.setText(itemData.getBusinessType());
            // Starts from the job type and replaces it with a label only when the business type
            // code is "1", "2" or "3". For example, code "2" shows the cross-docking label, and
            // code "9" keeps getJobType's value.
            String businessType = itemData.getJobType();
            switch (itemData.getBusinessType()){
                case "1": businessType = "装卸"; break;
                case "2": businessType = "越库"; break;
                case "3": businessType = "贴标"; break;
            }
            holder.tvWorkTypeZx.setText(businessType);
            holder.tvWorkTimeZx.setText(itemData.getJobStartTime());
            //显示商户名称
            holder.tvWorkWebsiteZx.setText(itemData.getDemandName());

            // The lambda captures this row's itemData. The listener is replaced on each bind of a
            // job row and cleared at the top of onBindViewHolder for every other row.
            holder.itemView.setOnClickListener(view -> {
                //点击task进行跳转
                Intent intent = new Intent(mContext, CompanyDetailActivity.class);
                // Token and user id are read from SharePrefrence at tap time, not at bind time, so
                // the values stored when the user taps are the ones sent.
                SharePrefrence sharePrefrence = new SharePrefrence();
                String token = sharePrefrence.getToken();
                String userId =  sharePrefrence.getUserId();
                // Builds the detail page address from the job ticket id, with token and userId
                // added as query parameters.
                String currentMerchant = "https://h5.hourly.example/html/index.html#assemble/assembleDetail/"+itemData.getJobTicketId()+"?token="+token+"&userId="+userId;
                // The address travels under the "link" extra key and the screen title under
                // "Title".
                intent.putExtra("link", currentMerchant);
                intent.putExtra("Title", "作业详情");
                // Logs only the ticket id at error level, not the token or user id.
                Log.e("WorkingStatusAdapter", "link jobTicketId=" + itemData.getJobTicketId());
                mContext.startActivity(intent);
            });

        }

    }

    /**
     * Returns true when no item before position is a JobAppInfoBean, scanning from index 0, so
     * each call costs up to position lookups. For a list of [HourlyWorkInfoBean,
     * WorkRecordListBean, JobAppInfoBean, JobAppInfoBean], position 2 gives true and position 3
     * gives false. Position 0 always gives true.
     */
    private boolean isFirstJobItem(int position) {
        for (int i = 0; i < position; i++) {
            if (mList.get(i) instanceof HourlyWorkInfoResult.JobAppInfoBean) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        // Counts every list element, including items of types that onBindViewHolder does not fill.
        return mList.size();
    }

    /**
     * Caches the views of the one row layout so each bind skips findViewById. Fields for the
     * begin-work section and for the load/unload section live side by side.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStatus;
        TextView tvDesc;
        TextView tvWorkGroup;
        TextView tvWorkStartTime;
        TextView tvWorkStartLeader;
        TextView tvWorkStartLeaderTel;
        TextView tvWorkEndLeader;
        TextView tvWorkEndLeaderTel;
        TextView tvWorkRelaxHour;
        TextView tvWorkComputeHour;
        LinearLayout llWorkEndLeader;
        LinearLayout llWorkRelaxHour;
        LinearLayout llWorkComputeHour;
        LinearLayout llLoadUnLoadItem;//装卸台账
        LinearLayout llBeginWorkItem;//开始工作
        //装卸台账
        LinearLayout llLoadTitle;
        TextView tvWorkStatusZx ;//工作状态
        TextView tvPersonZx ;//人数
        TextView tvBusinessTypeZx ;//业务类型
        TextView tvWorkTypeZx ;//作业类型
        TextView tvWorkTimeZx ;//开始时间
        TextView tvWorkWebsiteZx ;//网点名称

        /**
         * Looks up every view once per inflated row, covering both sections, whichever one the row
         * will end up showing.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvStatus = itemView.findViewById(R.id.tv_work_status);
            tvDesc = itemView.findViewById(R.id.tv_work_desc);
            tvWorkGroup = itemView.findViewById(R.id.tv_work_group);
            tvWorkStartTime = itemView.findViewById(R.id.tv_work_start_time);
            tvWorkStartLeader = itemView.findViewById(R.id.tv_work_start_leader);
            tvWorkStartLeaderTel = itemView.findViewById(R.id.tv_work_start_leader_tel);
            tvWorkEndLeader = itemView.findViewById(R.id.tv_work_end_leader);
            tvWorkEndLeaderTel = itemView.findViewById(R.id.tv_work_end_leader_tel);
            tvWorkRelaxHour = itemView.findViewById(R.id.tv_work_relax_hour);
            tvWorkComputeHour = itemView.findViewById(R.id.tv_work_compute_hour);
            llWorkEndLeader = itemView.findViewById(R.id.ll_work_end_leader);
            llWorkRelaxHour = itemView.findViewById(R.id.ll_work_relax_hour);
            llWorkComputeHour = itemView.findViewById(R.id.ll_work_compute_hour);
            //装卸台账显示的items
            llLoadUnLoadItem = itemView.findViewById(R.id.ll_load_unload);
            llBeginWorkItem = itemView.findViewById(R.id.ll_begin_work);
            llLoadTitle = itemView.findViewById(R.id.ll_load_title);
            tvWorkStatusZx = itemView.findViewById(R.id.tv_work_status_zx) ;//工作状态
            tvPersonZx = itemView.findViewById(R.id.tv_person) ;//人数
            tvBusinessTypeZx = itemView.findViewById(R.id.tv_business_type) ;//业务类型
            tvWorkTypeZx = itemView.findViewById(R.id.tv_work_type) ;//作业类型
            tvWorkTimeZx = itemView.findViewById(R.id.tv_work_time) ;//开始时间
            tvWorkWebsiteZx = itemView.findViewById(R.id.tv_work_website) ;//网点名称
        }
    }
}
