/*
 * Lists bank cards as withdrawal choices. Each row shows the card's last four digits, the bank
 * name with a logo chosen by matching string resources, a color for availability, and a checkbox
 * mirroring the card's checked flag. Checkbox changes and taps on the digits label both go to one
 * OnItemClick callback with the row position. The adapter never changes the checked flag itself,
 * so the receiver must update the beans and notify. setOnItemClickListener must be called before
 * the user interacts, because both listeners call mOnItemClick directly.
 */
package com.sj56.hfw.presentation.user.mypay.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.bankcard.bean.MyCardBean;

import java.util.List;

public class WithdrawWayAdapter extends RecyclerView.Adapter<WithdrawWayAdapter.MyViewHolder> {
    private final Context mContext;
    /**
     * Final with no setter, so list changes must be made by the caller on this same list and then
     * notified.
     */
    private final List<MyCardBean> mList;
    private OnItemClick mOnItemClick;


    public WithdrawWayAdapter(Context mContext, List<MyCardBean> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the item root's layout_ attributes are ignored, so the row uses
        // default layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_withdraw_type, null, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder,  int position) {
        // 显示卡号后四位
        String cardNumber = mList.get(position).getBankCardNumber();
        // Requires a non-null number of at least four characters, otherwise substring throws. For
        // example "12345678" yields "5678", shown as "(5678)".
        String s = cardNumber.substring(cardNumber.length() - 4);

        holder.tvNickName.setText("("+s+")");
        if (mList.get(position).getBankName() != null) {
            holder.tvName.setText(mList.get(position).getBankName());
            // The first match wins: the first bank needs an exact match and the rest are substring
            // checks. A name matching none keeps the logo from the holder's last bind, and a null
            // name leaves both name and logo unchanged.
            if (mList.get(position).getBankName().equals(mContext.getString(R.string.china_bank))) {
                holder.ivLogo.setImageResource(R.drawable.ic_boc_logo_red);
            } else if (mList.get(position).getBankName().contains(mContext.getString(R.string.ny_bank))) {
                holder.ivLogo.setImageResource(R.drawable.ic_abc_logo_green);
            } else if (mList.get(position).getBankName().contains(mContext.getString(R.string.jt_bank))) {
                holder.ivLogo.setImageResource(R.drawable.ic_bcm_logo_blue);
            } else if (mList.get(position).getBankName().contains(mContext.getString(R.string.gs_bank))) {
                holder.ivLogo.setImageResource(R.drawable.ic_icbc_logo_red);
            } else if (mList.get(position).getBankName().contains(mContext.getString(R.string.js_bank))) {
                holder.ivLogo.setImageResource(R.drawable.ic_ccb_logo_blue);
            } else if (mList.get(position).getBankName().contains(mContext.getString(R.string.zs_bank))) {
                holder.ivLogo.setImageResource(R.drawable.ic_cmbc_logo_red);
            }

        }
        // Available cards use one color and unavailable cards another, though both stay checkable.
        if (mList.get(position).isAvaliable()) {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.home_type));
        } else {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.home_look_more));
        }
        // The listener from the holder's previous bind is cleared before setChecked, so restoring
        // the state reports nothing.
        holder.cbItem.setOnCheckedChangeListener(null);
        holder.cbItem.setChecked(mList.get(position).isChecked());
        // Fires only on user toggles, since it is attached after setChecked. It reports the
        // position captured at bind time.
        holder.cbItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mOnItemClick.ItemClick(buttonView, position);
        });
        // Label taps go to the same callback with the label view, so the receiver tells the two
        // sources apart by the view passed.
        holder.tvNickName.setOnClickListener(v -> {
            mOnItemClick.ItemClick(v,position);
        });
    }

    public void setOnItemClickListener(OnItemClick itemClick) {
        mOnItemClick = itemClick;
    }

    /**
     * Receives the clicked view and the bound row position for both checkbox changes and label
     * taps.
     */
    public interface OnItemClick {
        public void ItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvNickName;
        TextView tvName;
        CheckBox cbItem;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ivLogo = view.findViewById(R.id.iv_logo);
            tvNickName = view.findViewById(R.id.tv_nick_name);
            tvName = view.findViewById(R.id.tv_name);
            cbItem = view.findViewById(R.id.cb_item);

        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }
}
