/*
 * RecyclerView adapter listing sign-out records, with one row per HourlySignOutInfoResult. Each
 * row shows the group, the work time range, and the rest and settled hours, then a status banner
 * styled by the status text. Only the status 结算完成 opens the extra block of money details, and each
 * line in it shows only when its value is present. Any other status gets a red banner with a note
 * appended, and the detail block is hidden.
 */
package com.sj56.hfw.presentation.beginwork.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.hourly.HourlySignOutInfoResult;

import java.util.List;

public class ScanSignOutAdapter extends RecyclerView.Adapter<ScanSignOutAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This is the caller's own list, and the row count and contents are read from it on each call.
     */
    private List<HourlySignOutInfoResult> mList;

    public ScanSignOutAdapter(Context context, List<HourlySignOutInfoResult> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * 该方法主要作用是用来生成视图，即做一些初始化工作
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but not attached, because
        // RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_scan_out, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * 这里主要用于绑定元素
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each text is set only when its value is present; otherwise the view is left unchanged.
        if (!TextUtils.isEmpty(mList.get(position).getGroupName())) {
            holder.tvWorkGroup.setText(mList.get(position).getGroupName());
        }
        if (mList.get(position).getWorkStartTime() != null) {
            // Example: a start of 08:00 and a finish of 17:00 show as 08:00-17:00.
            holder.tvWorkStartTime.setText(mList.get(position).getWorkStartTime() + "-" + mList.get(position).getWorkFinishTime());
        }
        if (mList.get(position).getRestHourStr() != null) {
            // Hours show as the given string plus a unit suffix; for example, 1.5 becomes "1.5
            // 小时".
            holder.tvWorkRelaxHour.setText(mList.get(position).getRestHourStr() + " 小时");
        }
        if (mList.get(position).getSettleHourStr() != null) {
            holder.tvWorkComputeHour.setText(mList.get(position).getSettleHourStr() + " 小时");
        }
        // A null status leaves both the banner and the detail block untouched.
        if (mList.get(position).getStatus() != null) {
            // This is an exact text match: only this status shows the green banner and the detail
            // block.
            if (mList.get(position).getStatus().equals("结算完成")) {
                if (mList.get(position).getStatus() != null) {
                    holder.tvStatus.setText(mList.get(position).getStatus());
                    holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_green_top_radius_6);
                }
                holder.llOtherInfo.setVisibility(View.VISIBLE);

                // Each detail line below is shown with its value when present and hidden
                // otherwise.
                if (mList.get(position).getTempDeductStr() != null) {
                    holder.llTotalJackpot.setVisibility(View.VISIBLE);
                    holder.tvTotalJackpot.setText(mList.get(position).getTempDeductStr());
                } else {
                    holder.llTotalJackpot.setVisibility(View.GONE);
                }
                if (mList.get(position).getBalanceCostStr() != null) {
                    holder.llSettleCommission.setVisibility(View.VISIBLE);
                    holder.tvSettleCommission.setText(mList.get(position).getBalanceCostStr());
                } else {
                    holder.llSettleCommission.setVisibility(View.GONE);

                }
                if (mList.get(position).getHourlyWorkerUnitPriceStr() != null) {
                    holder.llUnitPrice.setVisibility(View.VISIBLE);
                    holder.tvUnitPrice.setText(mList.get(position).getHourlyWorkerUnitPriceStr() + " 元/小时");
                } else {
                    // A missing unit price also hides the commission line, even when a commission
                    // value was set just above.
                    holder.llUnitPrice.setVisibility(View.GONE);
                    holder.llSettleCommission.setVisibility(View.GONE);
                }
                if (mList.get(position).getOssPriceStr() != null) {
                    holder.llBuyCompensateMoney.setVisibility(View.VISIBLE);
                    holder.tvBuyCompensateMoney.setText(mList.get(position).getOssPriceStr());
                } else {
                    holder.llBuyCompensateMoney.setVisibility(View.GONE);

                }
                if (mList.get(position).getMaterialDeductStr() != null) {
                    holder.llGoodsDeposit.setVisibility(View.VISIBLE);
                    holder.tvGoodsDeposit.setText(mList.get(position).getMaterialDeductStr());
                } else {
                    holder.llGoodsDeposit.setVisibility(View.GONE);
                }
            } else {
                if (mList.get(position).getStatus() != null) {
                    // Any other status keeps its text with a fixed note appended, on a red banner.
                    holder.tvStatus.setText(mList.get(position).getStatus() + " (请告知现场人员处理）");
                    holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_red_top_radius_6);
                }
                // Rows are recycled, so the block shown for a settled record has to be hidden
                // again here.
                holder.llOtherInfo.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 获得大小
     */
    @Override
    public int getItemCount() {
        // One row per list entry, read from the shared list.
        return mList.size();
    }

    /**
     * 通过Holer设置布局元素
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStatus;
        TextView tvWorkGroup;
        TextView tvWorkStartTime;
        TextView tvWorkRelaxHour;
        TextView tvWorkComputeHour;
        TextView tvTotalJackpot;
        TextView tvUnitPrice;
        LinearLayout llUnitPrice;
        TextView tvBuyCompensateMoney;
        TextView tvGoodsDeposit;
        TextView tvSettleCommission;
        LinearLayout llOtherInfo;
        LinearLayout llBuyCompensateMoney;
        LinearLayout llGoodsDeposit;
        LinearLayout llTotalJackpot;
        LinearLayout llSettleCommission;


        public ViewHolder(View itemView) {
            super(itemView);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvWorkGroup = (TextView) itemView.findViewById(R.id.tv_work_group);
            tvWorkStartTime = (TextView) itemView.findViewById(R.id.tv_work_start_time);
            tvWorkRelaxHour = (TextView) itemView.findViewById(R.id.tv_work_relax_hour);
            tvWorkComputeHour = (TextView) itemView.findViewById(R.id.tv_work_compute_hour);
            tvTotalJackpot = (TextView) itemView.findViewById(R.id.tv_total_jackpot);
            tvUnitPrice = (TextView) itemView.findViewById(R.id.tv_unit_price);
            tvBuyCompensateMoney = (TextView) itemView.findViewById(R.id.tv_buy_compensate_money);
            tvGoodsDeposit = (TextView) itemView.findViewById(R.id.tv_goods_deposit);
            tvSettleCommission = (TextView) itemView.findViewById(R.id.tv_settle_commission);
            llOtherInfo = (LinearLayout) itemView.findViewById(R.id.ll_other_info);
            // These lookups rely on the generic return type of findViewById, so no casts are
            // needed.
            llBuyCompensateMoney = itemView.findViewById(R.id.ll_buy_compensate_money);
            llGoodsDeposit = itemView.findViewById(R.id.ll_goods_deposit);
            llTotalJackpot = itemView.findViewById(R.id.ll_total_jackpot);
            llSettleCommission = itemView.findViewById(R.id.ll_settle_commission);
            llUnitPrice = itemView.findViewById(R.id.ll_unit_price);


        }


    }
}
