package com.sj56.hfw.presentation.user.bankcards.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.bankcard.bean.MyCardBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Shows the user's bank cards with each number masked to its last four digits. When fromPage is 1,
 * the first row also carries an add-card header with the total count. Long-pressing a row sets its
 * bean's showUnbind flag and clears all the others, so at most one unbind panel is open; a plain
 * tap clears them all. Unbind and add taps go out through OnItemClick with type 1 or 2. The flags
 * live on the beans of the list passed in, so the caller's list shares this state.
 */
public class MyCardsAdapter extends RecyclerView.Adapter<MyCardsAdapter.MyViewHolder> {
    private List<MyCardBean> mList;
    private final Context context;
    private OnItemClick mOnItemClick;
    private OnItemLeftBtnClickListener mOnItemLeftBtnClickListener;
    /**
     * It is compared with == 1, which unboxes it, so a null value throws when a row is bound.
     */
    private Integer fromPage;
    public MyCardsAdapter(Context context, List<MyCardBean> list, Integer fromPage) {
        this.context = context;
        mList = list;
        this.fromPage = fromPage;
    }
    /**
     * Replaces the list and redraws every row; the long-press and click handlers call it with the
     * same list after changing flags.
     */
    public void setData(List<MyCardBean> list){
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.my_cards_item_new, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MyCardBean myCardBean = mList.get(position);
        // Rows with an empty or null card number keep whatever name, number and logo the recycled
        // holder last showed. A number must have at least four characters, or the substring call
        // throws.
        if(!StringUtils.isEmpty(myCardBean.getBankCardNumber())){
            // A name equal to the zs_bank string gets the bundled logo instead of a Glide load.
            // The number is masked the same way as in the other branch; for example,
            // "6222000011112222" shows as three "****" groups and "2222", and the fifth field is
            // hidden.
            if(myCardBean.getBankName() != null && myCardBean.getBankName().equals(context.getString(R.string.zs_bank))){
                String cardNum = myCardBean.getBankCardNumber().substring(myCardBean.getBankCardNumber().length() - 4);
                holder.mTvReportOne.setText("****");
                holder.mTvReportTwo.setText("****");
                holder.mTvReportThree.setText("****");
                holder.mTvReportFour.setText(cardNum);
                holder.mTvReportFive.setVisibility(View.GONE);
                holder.mTvBankName.setText(myCardBean.getBankName());
                holder.ivBankLogo.setImageResource(R.drawable.ic_cmbc_logo);
            }else{
                if(myCardBean.getBankName() != null){
                    holder.mTvBankName.setText(myCardBean.getBankName());
                }
                if(myCardBean.getBankCardNumber() != null){
                    String cardNum = myCardBean.getBankCardNumber().substring(myCardBean.getBankCardNumber().length() - 4);
                    holder.mTvReportOne.setText("****");
                    holder.mTvReportTwo.setText("****");
                    holder.mTvReportThree.setText("****");
                    holder.mTvReportFour.setText(cardNum);
                    holder.mTvReportFive.setVisibility(View.GONE);
                }
                // With no icon, no load starts, so the logo view keeps its current image.
                if(myCardBean.getBankIcon() != null){
                    Glide.with(context).load(myCardBean.getBankIcon()).into(holder.ivBankLogo);
                }
            }
        }
        // The header is shown only on row 0 when fromPage is 1; every other row, and every row
        // from other pages, has it hidden. For example, three cards show "(共3张)".
        if(fromPage == 1){
            if(position == 0){
                holder.mLlAddBankCard.setVisibility(View.VISIBLE);
                holder.mTvCardsNum.setText("(共" + mList.size() + "张)");
            }else{
                holder.mLlAddBankCard.setVisibility(View.GONE);
            }
        }else{
            holder.mLlAddBankCard.setVisibility(View.GONE);
        }
        // This row's panel follows its bean's flag, which the long-press and click handlers below
        // set and clear.
        if(myCardBean.isShowUnbind()){
            holder.mLlUnbind.setVisibility(View.VISIBLE);
        }else{
            holder.mLlUnbind.setVisibility(View.GONE);
        }
        // Status 1 gets the card background; any other status gets the gray rounded shape.
        if(myCardBean.getStatus() == 1){
            holder.mLlCards.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_bankcards_bg_new));
        }else{
            holder.mLlCards.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_bg_gray_radius_6));
        }
        // Type 1 means unbind and type 2 means add a card. The position is the one captured at
        // bind time, and nothing fires unless setOnItemClickListener was called.
        holder.mTvUnBindBankCard.setOnClickListener(v -> {
            if(mOnItemClick != null){
                mOnItemClick.ItemClick(v,position,1);
            }
        });
        holder.mTvAddBankCard.setOnClickListener(v -> {
            if(mOnItemClick != null){
                mOnItemClick.ItemClick(v,position,2);
            }
        });
        // Clears every unbind flag, then sets only this row's, so at most one row shows unbind. It
        // returns true, so the long press is consumed.
        holder.itemView.setOnLongClickListener(v -> {
            for(MyCardBean bean : mList){
                bean.setShowUnbind(false);
            }
            mList.get(position).setShowUnbind(true);
            setData(mList);
            return true;
        });
        // A plain tap anywhere on a row hides every unbind panel, including one opened on another
        // row.
        holder.itemView.setOnClickListener(v -> {
            for(MyCardBean bean : mList){
                bean.setShowUnbind(false);
            }
            setData(mList);
        });
    }
    /**
     * Holds the views of one card row, looked up once per inflated item from my_cards_item_new.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView mTvReportOne;
        private final TextView mTvReportTwo;
        private final TextView mTvReportThree;
        private final TextView mTvReportFour;
        private final TextView mTvReportFive;
        private final TextView mTvUnBindBankCard;
        private final TextView mTvBankName;
        private final ImageView ivBankLogo;
        private final LinearLayout mLlCards;
        private final LinearLayout mLlUnbind;
        private final TextView mTvAddBankCard;
        private final TextView mTvCardsNum;
        private final LinearLayout mLlAddBankCard;

        public MyViewHolder(View itemView) {
            super(itemView);
            mLlCards = itemView.findViewById(R.id.ll_card_bg);
            mTvReportOne = itemView.findViewById(R.id.report_one_tv);
            mTvReportTwo = itemView.findViewById(R.id.report_two_tv);
            mTvReportThree = itemView.findViewById(R.id.report_three_tv);
            mTvReportFour = itemView.findViewById(R.id.report_four_tv);
            mTvReportFive = itemView.findViewById(R.id.report_five_tv);
            ivBankLogo = itemView.findViewById(R.id.iv_bank_logo);
            mTvBankName = itemView.findViewById(R.id.tv_bank_name);
            mTvUnBindBankCard = itemView.findViewById(R.id.tv_unbind_bank_card);
            mLlUnbind = itemView.findViewById(R.id.ll_unbind_bank_card_bg);
            mTvAddBankCard = itemView.findViewById(R.id.tv_add_bankcard);
            mTvCardsNum = itemView.findViewById(R.id.tv_cards_num);
            mLlAddBankCard = itemView.findViewById(R.id.ll_add_bank_card);
        }
    }
    private void setOnItemLeftBtnClickListener(OnItemLeftBtnClickListener onItemLeftBtnClickListener){
        mOnItemLeftBtnClickListener = onItemLeftBtnClickListener;
    }
    /**
     * Registers the receiver for unbind (type 1) and add-card (type 2) taps. Without it, those
     * taps do nothing.
     */
    public void setOnItemClickListener(OnItemClick onItemClick){
        mOnItemClick = onItemClick;
    }
    public interface OnItemClick{
        void ItemClick(View v, int position, int type);
    }
    public interface OnItemLeftBtnClickListener {
        void onItemClick(View v,int position);
    }
    @Override
    public int getItemCount() {
        if(mList != null){
            return mList.size();
        }
        return -1;
    }
}
