/*
 * Lists banks for the user to pick from when adding a card. Each row shows the bank name and, if
 * present, its icon loaded with Glide. The divider is hidden under the last row. Tapping a row
 * posts the bank name to AddBankCardActivity.bankTypeName and finishes the host screen, so the
 * choice travels back through that shared holder rather than a result intent.
 */
package com.sj56.hfw.presentation.user.bankcards.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.bankcard.bean.BankBean;
import com.sj56.hfw.presentation.user.bankcards.add.AddBankCardActivity;
import com.sj56.hfw.utils.Utils;

import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> {
    List<BankBean> mList;
    Context mContext;
    /**
     * The context must be an Activity, because a row click casts it to one in order to finish it.
     * The list must not be null, since getItemCount and binding read it directly.
     */
    public BankListAdapter( List<BankBean> list, Context mContext) {
        this.mList = list;
        this.mContext = mContext;
    }
    /**
     * Replaces the whole list and redraws every row.
     */
    public void setData(List<BankBean> list){
        this.mList = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bank, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvBankName.setText(mList.get(position).getBankName());
        // INVISIBLE, not GONE, keeps the last row the same height as the others while hiding its
        // separator.
        if(position == mList.size()-1){
            holder.dividerLine.setVisibility(View.INVISIBLE);
        }else{
            holder.dividerLine.setVisibility(View.VISIBLE);
        }
        if(mList.get(position).getBankIcon() != null){
            Glide.with(mContext).load(mList.get(position).getBankIcon()).into(holder.ivBankLogo);
        }
        // The position is captured at bind time, and the click reads the bank name from that index
        // of the current list.
        holder.itemView.setOnClickListener(view -> {
            if(Utils.isNotFastClick()){
                AddBankCardActivity.bankTypeName.postValue(mList.get(position).getBankName());
                ((Activity)mContext).finish();
            }
       });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvBankName;
        View dividerLine;
        ImageView ivBankLogo;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBankName = itemView.findViewById(R.id.tv_bank_name);
            dividerLine = itemView.findViewById(R.id.divider_line);
            ivBankLogo = itemView.findViewById(R.id.iv_bank_logo);
        }
    }
}
