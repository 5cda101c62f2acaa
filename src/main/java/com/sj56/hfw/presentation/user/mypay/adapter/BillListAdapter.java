/*
 * Binds a list of user bill entries to RecyclerView rows, each showing the entry's note, creation
 * time, status, an icon and a signed amount. Tapping a row starts PaymentDetailInfoActivity with
 * that entry's bill id as the "bill_id" extra. The list in mList is read by every bind, count and
 * click, and setNewData swaps it and redraws all rows. mList must never be null, since
 * getItemCount calls size() on it directly.
 */
package com.sj56.hfw.presentation.user.mypay.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.bankcard.result.UserBillResult;
import com.sj56.hfw.presentation.user.mypay.detail.salary.detail.PaymentDetailInfoActivity;

import java.util.List;

public class BillListAdapter extends RecyclerView.Adapter<BillListAdapter.ViewHolder> {
    private List<UserBillResult.UserBillBean> mList;
    private Context mContext;
    public BillListAdapter(List<UserBillResult.UserBillBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext=mContext;
    }

    /**
     * Keeps the caller's list reference rather than a copy. notifyDataSetChanged rebinds every row
     * because no per-item change is reported.
     */
    public void setNewData(List<UserBillResult.UserBillBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,  int i) {
        // Passing the parent with attachToRoot false lets the item root's layout params resolve
        // against the RecyclerView while leaving the attach to RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_payment_detail_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // Each null field is set to "" instead of being skipped, because holders are recycled and
        // would otherwise keep the previous row's text.
        if (mList.get(i).getNote() != null) {
            viewHolder.tvTitle.setText(mList.get(i).getNote());
        } else {
            viewHolder.tvTitle.setText("");
        }
        if (mList.get(i).getCreateTime() != null) {
            viewHolder.tvTime.setText(mList.get(i).getCreateTime());
        } else {
            viewHolder.tvTime.setText("");
        }
        if (mList.get(i).getStatus() != null) {
            viewHolder.tvStatus.setText(mList.get(i).getStatus());
        } else {
            viewHolder.tvStatus.setText("");
        }
        //收入才显示+号
        viewHolder.ivLogo.setImageDrawable(null);
        // Icon and amount are cleared before the type check, so a recycled row whose entry has a
        // null or unknown type shows neither.
        viewHolder.tvMoney.setText("");
        if (mList.get(i).getType() != null) {
            // Type 1 shows an income icon and a "+" amount, type 2 an expense icon and a "-"
            // amount. Any other or null type shows no icon and no amount.
            if (mList.get(i).getType() == 1) {
                viewHolder.ivLogo.setImageResource(R.drawable.pay_income_money);
                // The price is appended as it prints, so a price of 12.5 shows "+12.5".
                viewHolder.tvMoney.setText("+" + mList.get(i).getPrice() + "");
                viewHolder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.bill_detail_yellow));
            } else if (mList.get(i).getType() == 2) {
                viewHolder.ivLogo.setImageResource(R.drawable.pay_expenses);
                viewHolder.tvMoney.setText("-" + mList.get(i).getPrice() + "");
                viewHolder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.bill_detail_black));
            }
        }

        // Only the three listed status strings set a color. Any other status keeps whatever color
        // the recycled view had from its last bind.
        if (mList.get(i).getStatus() != null) {
            switch (mList.get(i).getStatus()) {
                case "提现成功":
                case "已存入余额":
                    viewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.bill_detail_gray));
                    break;
                case "审核中":
                    viewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.home_blue));
                    break;
                case "提现失败，已退回余额":
                    viewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.bill_detail_gray));
                    break;
            }
        }

        // The lambda captures the bind position i and reads the bill id from mList only when
        // clicked, so it uses the list current at click time.
        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, PaymentDetailInfoActivity.class);
            intent.putExtra("bill_id",mList.get(i).getBillId());
            mContext.startActivity(intent);
        });
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }

     /**
      * Looks up the five row views once per inflated item, so binding does not search the view
      * tree.
      */
     public static class ViewHolder extends RecyclerView.ViewHolder {
         ImageView ivLogo;
         TextView tvTime;
         TextView tvTitle;
         TextView tvMoney;
         TextView tvStatus;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_pay_logo);
            tvTime = itemView.findViewById(R.id.tv_pay_time);
            tvTitle = itemView.findViewById(R.id.tv_pay_title);
            tvMoney = itemView.findViewById(R.id.tv_pay_money);
            tvStatus = itemView.findViewById(R.id.tv_pay_status);
        }
    }
}
