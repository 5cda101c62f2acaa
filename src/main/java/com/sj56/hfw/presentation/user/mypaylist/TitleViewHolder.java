/*
 * Binds a header row in a RecyclerView list. update shows a year label from a PayList. writeData
 * shows a month heading, "本月" or "NN月", with that month's expense and income totals formatted as
 * money.
 */
package com.sj56.hfw.presentation.user.mypaylist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.card.SecondBillModel;
import com.sj56.hfw.data.models.user.PayList;
import com.sj56.hfw.utils.NumberUtils;
import com.sj56.hfw.utils.TextUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Calendar;

public class TitleViewHolder extends RecyclerView.ViewHolder {
    public TextView mTitle;
    public TextView mTvExpenses;
    public TextView mTvIncome;
    public ImageView mIvTime;

    public TitleViewHolder(View v) {
        super(v);
        mTitle = (TextView) v.findViewById(R.id.tv_year);
        mTvExpenses = (TextView) v.findViewById(R.id.tv_expenses);
        mTvIncome = (TextView) v.findViewById(R.id.tv_income);
        mIvTime = v.findViewById(R.id.iv_mypay_time);
    }

    public void update(PayList data) {
        mTitle.setText(data.year);
    }

    public void writeData(SecondBillModel data, int position, int month, double monthOutAmount, double monthInAmount){
        // The time icon ends up hidden whatever position is passed.
        if(position == 0){
            mIvTime.setVisibility(View.GONE);
        }else {
            mIvTime.setVisibility(View.GONE);
        }
        // The month is read from the last two characters of yearMoth, so yearMoth needs at least
        // two characters ending in digits, or substring or parseInt throws. For example, a
        // yearMoth ending in "03" gives 3: if month is 3 and yearMoth starts with the current
        // year, the heading is "本月", otherwise it is "03月".
        String yearMoth = data.yearMoth.substring(data.yearMoth.length() - 2);
        if(Integer.parseInt(yearMoth) == month
                && data.yearMoth.startsWith(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)))) mTitle.setText("本月");
        else  mTitle.setText(yearMoth + "月");
        DecimalFormat format=new DecimalFormat("#,###.00");
        format.setRoundingMode(RoundingMode.FLOOR);

        // The double is turned into a string by concatenation, then formatted to two decimal
        // places.
        String temp = NumberUtils.bigAmountFormat(monthOutAmount+"",2);
        // A leading dot gets a zero in front, so ".50" becomes "0.50" before getMoney is applied.
        if(temp.startsWith(".")){
            temp = "0"+temp;
        }
        temp = TextUtil.getMoney(temp,1);
        mTvExpenses.setText("支出 ¥"+temp);
        // Income goes through the same format, leading-zero and getMoney steps as expenses.
        temp = NumberUtils.bigAmountFormat(monthInAmount+"",2);
        if(temp.startsWith(".")){
            temp = "0"+temp;
        }
        temp = TextUtil.getMoney(temp,1);
        mTvIncome.setText("收入 ¥"+temp);
    }
}
