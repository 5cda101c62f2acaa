/*
 * Binds one pay record to a list row: type label, formatted signed amount, sign-dependent icon and
 * colour, an operation state label and the formatted found time. Views are looked up once in the
 * constructor, and writeData is called again each time the row is recycled. Anything writeData
 * does not overwrite therefore keeps the earlier value. The Context given at construction supplies
 * colours, drawables and strings.
 */
package com.sj56.hfw.presentation.user.mypay.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.card.SecondBillBean;
import com.sj56.hfw.utils.DateUtils;
import com.sj56.hfw.utils.NumberUtils;
import com.sj56.hfw.utils.TextUtil;

import org.apache.commons.lang3.StringUtils;

public class PayDetailViewHolder extends RecyclerView.ViewHolder {

    private final TextView mTvPayType;
    private final TextView mTvStatus;
    private final TextView mTvPay;

    private final ImageView mIvPayDetail;
    private final TextView mTvOutFailStatus;

    private final View                  mLine;

    private final Context context;

    public PayDetailViewHolder(View itemView , Context context) {
        super(itemView);
        this.context = context;
        mTvPayType = itemView.findViewById(R.id.tv_pay);
        mTvStatus = itemView.findViewById(R.id.tv_bank_time);
        mIvPayDetail = itemView.findViewById(R.id.iv_pay_expenses);
        mTvPay = itemView.findViewById(R.id.tv_pay_money);
        mLine = itemView.findViewById(R.id.line);
        mTvOutFailStatus = itemView.findViewById(R.id.tv_pay_money_fail_status);
    }

    public void writeData(SecondBillBean bill , boolean showLine) {
        mTvStatus.setVisibility(View.VISIBLE);
        mIvPayDetail.setVisibility(View.VISIBLE);
        // The amount is formatted to 2 decimal places, and a result starting with "." gets a
        // leading zero, e.g. ".50" becomes "0.50".
        String money = NumberUtils.bigAmountFormat(String.valueOf(bill.getOperationAmount()), 2);


        if (money.startsWith(".")) {
            money = "0" + money;
        }

        @ColorInt int payColor = context.getResources().getColor(R.color.my_pay_income);
        @ColorInt int expensesColor = context.getResources().getColor(R.color.my_pay_outcome);
        mTvPayType.setText(bill.getFundUse());
        // The formatted sign decides the branch: "-12.50" is shown as an outgoing amount in the
        // expense icon and colour, while "12.50" takes the else branch and is displayed as
        // "+12.50".
        if (!StringUtils.isEmpty(money) && money.startsWith("-")) {
            mIvPayDetail.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.pay_expenses,null));
            mTvPay.setText(TextUtil.getMoney(money ,1));
            mTvPay.setTextColor(expensesColor);
            // The state label is made visible only on this outgoing path; the income path sets its
            // text but not its visibility.
            mTvOutFailStatus.setVisibility(View.VISIBLE);

            // Each listed operation state code selects a label and colour. A code not listed
            // leaves the label's previous text and colour, which carries over on recycled rows.
            if (bill.getOperationState() == 5210){
                mTvOutFailStatus.setText("失败");
                mTvOutFailStatus.setTextColor(context.getResources().getColor(R.color.pay_detail_fail));
            }else if (bill.getOperationState() == 5300){
                mTvOutFailStatus.setText("待处理");
                mTvOutFailStatus.setTextColor(context.getResources().getColor(R.color.pay_detail_wait));
            }else if (bill.getOperationState() == 6200 || bill.getOperationState() == 6210){
                mTvOutFailStatus.setText("进行中");
                mTvOutFailStatus.setTextColor(context.getResources().getColor(R.color.pay_detail_ing));
            }else if (bill.getOperationState() == 7000){
                mTvOutFailStatus.setText(context.getString(R.string.success));
                mTvOutFailStatus.setTextColor(context.getResources().getColor(R.color.pay_detail_success));
            }
        } else {
            // A fund use of 年终奖 gets the bonus icon and any other gets the income icon; getFundUse
            // must be non-null here because equals is called on it.
            if (bill.getFundUse().equals("年终奖")){
                mIvPayDetail.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.ic_bonus,null));
            }else{
                mIvPayDetail.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.pay_income_money,null));
            }
            // Same state-code mapping as the outgoing branch, applied to income rows.
            if (bill.getOperationState() == 5210){
                mTvOutFailStatus.setText("失败");
                mTvOutFailStatus.setTextColor(context.getResources().getColor(R.color.pay_detail_fail));
            }else if (bill.getOperationState() == 5300){
                mTvOutFailStatus.setText("待处理");
                mTvOutFailStatus.setTextColor(context.getResources().getColor(R.color.pay_detail_wait));
            }else if (bill.getOperationState() == 6200 || bill.getOperationState() == 6210){
                mTvOutFailStatus.setText("进行中");
                mTvOutFailStatus.setTextColor(context.getResources().getColor(R.color.pay_detail_ing));
            }else if (bill.getOperationState() == 7000){
                mTvOutFailStatus.setText(context.getString(R.string.success));
                mTvOutFailStatus.setTextColor(context.getResources().getColor(R.color.pay_detail_success));
            }

            mTvPay.setText(TextUtil.getMoney("+" + money ,1));
            mTvPay.setTextColor(payColor);
        }
        // foundTime is parsed by string4date and reformatted by date7string; an empty value leaves
        // the previous date text in place.
        if (!TextUtils.isEmpty(bill.getFoundTime())) {
            String date7string = DateUtils.date7string(DateUtils.string4date(bill.getFoundTime()));
            mTvStatus.setText(date7string);
        }

        // The separator is reset from showLine on every call, so a recycled row never keeps an
        // earlier row's setting.
        mLine.setVisibility(showLine ? View.VISIBLE : View.GONE);
    }
}
