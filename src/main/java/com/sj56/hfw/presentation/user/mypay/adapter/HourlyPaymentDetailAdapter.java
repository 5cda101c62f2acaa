/*
 * Binds hourly-wage payment detail entries to RecyclerView rows. Each row shows the transaction
 * name with any withdrawal method, its time, a status badge for some withdrawal results, and a
 * signed amount. When an entry carries hourly work info, an extra block shows settled hours, an
 * effective unit price, a compensation deduction, and the warehouse and group appended to the
 * time. The entries live in mList, replaced wholesale by setNewData. Unlike the status and hourly
 * block, the type, time and amount texts are only written when their values are non-null.
 */
package com.sj56.hfw.presentation.user.mypay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.hourly.wallet.HourlyPaymentDetailResult;

import java.util.List;

public class HourlyPaymentDetailAdapter extends RecyclerView.Adapter<HourlyPaymentDetailAdapter.ViewHolder> {
    private List<HourlyPaymentDetailResult.HourlyPaymentDetailBean> mList;
    private Context mContext;
    public HourlyPaymentDetailAdapter(List<HourlyPaymentDetailResult.HourlyPaymentDetailBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }
    /**
     * Replaces the list reference and rebinds every row, since no finer change is reported.
     */
    public void setNewData(List<HourlyPaymentDetailResult.HourlyPaymentDetailBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_hourly_payment_detail, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Name and withdrawal method are concatenated with no separator. When the name is null
        // neither text is written, so a recycled holder keeps its previous type text.
        if (mList.get(i).getTransactionName() != null) {
            if (mList.get(i).getWithdrawalMethod() != null) {
                viewHolder.tvType.setText(mList.get(i).getTransactionName() + mList.get(i).getWithdrawalMethod());
            } else {
                viewHolder.tvType.setText(mList.get(i).getTransactionName());
            }
        }
        if (mList.get(i).getTransactionTime() != null) {
            viewHolder.tvTime.setText(mList.get(i).getTransactionTime());
        }

        //提现中，成功，提现失败，已退还
        if (mList.get(i).getTransactionResult() != null&&mList.get(i).getTransactionResult().contains("提现")) {
            // The badge is visible only when the result contains the first literal and not the
            // second. Every other case, including a null result, hides it with GONE.
            if (!mList.get(i).getTransactionResult().contains("退还")) {
                if (mList.get(i).getTransactionResult() != null) {
                    viewHolder.tvStatus.setVisibility(View.VISIBLE);
                    viewHolder.tvStatus.setText(mList.get(i).getTransactionResult());
                    // Containing the R.string.success text selects green and containing the
                    // failure literal selects red. Any other result keeps the view's previous
                    // color.
                    if (mList.get(i).getTransactionResult().contains(mContext.getString(R.string.success))) {
                        viewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.green_payment_detail));
                    } else if (mList.get(i).getTransactionResult().contains("失败")) {
                        viewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.red_payment_detail));
                    }
                } else {
                    viewHolder.tvStatus.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvStatus.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvStatus.setVisibility(View.GONE);
        }


        if (mList.get(i).getTransactionAmount() != null) {//买赔扣除、日结提现的金额前加负号，其他加正号
            // A null getTransactionName gets the plus sign here. A null amount leaves tvMoney
            // untouched.
            if (mList.get(i).getTransactionName() != null && (mList.get(i).getTransactionName().contains("买赔扣除") || mList.get(i).getTransactionName().contains("日结提现"))) {
                // An amount of 35.5 on a matching name shows "-35.5元". Any other name, for example
                // a plain income entry, shows "+35.5元".
                viewHolder.tvMoney.setText("-" + mList.get(i).getTransactionAmount() + "元");
            } else {
                viewHolder.tvMoney.setText("+" + mList.get(i).getTransactionAmount() + "元");
            }

        }
        //工时收入详情，存在，其余皆不存在

        if (mList.get(i).getHourlyWorkInfo() != null) {
            // The hourly block is shown only for entries with work info. It is hidden otherwise so
            // a recycled row does not show stale hours.
            viewHolder.llHourlyDetailItem.setVisibility(View.VISIBLE);
            HourlyPaymentDetailResult.HourlyWorkInfoBean info = mList.get(i).getHourlyWorkInfo();
            if (info.getSettleHour() != null) {
                viewHolder.tvTotalHour.setVisibility(View.VISIBLE);
                viewHolder.tvTotalHour.setText("工时：  " + info.getSettleHour() + "小时");
            } else {
                viewHolder.tvTotalHour.setVisibility(View.GONE);
            }


            if (mList.get(i).getHourlyWorkInfo().getHourlyWorkerUnitPrice() != null) {

                if (info.getTempDeduct() != null&&info.getSettleHour()!=null) {
                    // The effective price spreads the temporary deduction over the settled hours
                    // and is floored at zero. For example, price 20, deduction 10 and 4 hours
                    // gives 20 - 2.5 = 17.5. A deduction of 100 gives -5 and shows 0.0. Zero hours
                    // with a zero or positive deduction yields NaN or -Infinity, and both fail the
                    // > 0 test and show 0.0.
                    Double one =info.getTempDeduct()/info.getSettleHour();
                    Double price = info.getHourlyWorkerUnitPrice() - one;
                    double resultPrice = price > 0?price:0;
                    viewHolder.tvUnitPrice.setText("单价：  " + resultPrice + "元/小时");
                }else {
                    viewHolder.tvUnitPrice.setText("单价：  " + mList.get(i).getHourlyWorkInfo().getHourlyWorkerUnitPrice() + "元/小时");
                }

            } else {
                // With no unit price only the label is shown, which also clears any price left
                // from a recycled row.
                viewHolder.tvUnitPrice.setText("单价：  ");
            }

            if (mList.get(i).getHourlyWorkInfo().getCompensateAmount() != null) {
                viewHolder.llBuyCompensate.setVisibility(View.VISIBLE);
                // The compensation amount always displays with a minus sign, for example 8 becomes
                // "-8元".
                viewHolder.tvBuyCom.setText("-" + mList.get(i).getHourlyWorkInfo().getCompensateAmount() + "元");
            } else {
                viewHolder.llBuyCompensate.setVisibility(View.GONE);
            }

            // Overwrites the time set earlier for entries with work info. A null time, warehouse
            // or group prints as "null" through string concatenation.
            viewHolder.tvTime.setText(mList.get(i).getTransactionTime() + "    " + mList.get(i).getHourlyWorkInfo().getWarehouseName() +
                    "  " + mList.get(i).getHourlyWorkInfo().getGroupName());

        } else {
            viewHolder.llHourlyDetailItem.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the row's text views and the two collapsible sections once per inflation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvType;
        TextView tvTime;
        TextView tvMoney;
        TextView tvStatus;
        TextView tvTotalHour;
        TextView tvUnitPrice;
        TextView tvBuyCom;
        LinearLayout llHourlyDetailItem;
        LinearLayout llBuyCompensate;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvTotalHour = itemView.findViewById(R.id.tv_total_hour);
            tvUnitPrice = itemView.findViewById(R.id.tv_unit_price);
            tvBuyCom = itemView.findViewById(R.id.tv_buy_compensate_money);
            llHourlyDetailItem = itemView.findViewById(R.id.ll_hourly_detail_item);
            llBuyCompensate = itemView.findViewById(R.id.ll_buy_compensate_money);

        }
    }
}
