/*
 * Shows the detail of one pay record, identified by the "detail" intent extra. initView builds and
 * attaches the view model and sets up the list adapter. loadData asks the view model for the
 * record, and the view model calls back into successQueyNew with the result. That callback fills
 * the header from the first detail entry (label, amount, and an icon chosen by sign and label),
 * appends all entries to mList, and the nested adapter renders every entry after the first. A
 * failed request changes nothing on screen, because the view model's failure handler is empty.
 */
package com.sj56.hfw.presentation.user.mypay.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.card.PayDetailStatusResult;
import com.sj56.hfw.data.models.home.mpass.MPaasSwitchActionUtils;
import com.sj56.hfw.databinding.ActivityPayDetailStatusNewBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.utils.AndroidBugUtil;
import com.sj56.hfw.utils.IsEmpty;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MyPayDetailStatusNewActivity extends BaseVMActivity<MyPayDetailStatusViewModel, ActivityPayDetailStatusNewBinding> implements MyPayDetailStatusContract.View {

    /**
     * Set from the "detail" intent extra in initView and passed unchanged to every salaryDetail
     * request; it is null if the extra is absent.
     */
    private String billId;

    /**
     * Shared by reference with the adapter, so entries added here reach the list after
     * notifyDataSetChanged; index 0 is the header entry and never gets a row.
     */
    private final List<PayDetailStatusResult.DataBean.DetailListBean> mList = new ArrayList<>();
    private MessageDetailAdapter messageAdapter;

    /**
     * Static, like the payroll fields below, so values written by successQueyNew belong to the
     * class and are shared across instances rather than held per screen.
     */
    private static boolean isPayroll;

    private String type;

    private static String payrollRealHairMoney;
    private static String payrollYearMonth;
    @NonNull
    private static String noticeBoard         = "";
    private static boolean        noticeEnabled    = false;

    private static Gson gson;

    @Override
    protected int getLayoutId() {
        setTitleTransparent("2");
        return R.layout.activity_pay_detail_status_new;
    }

    @Override
    protected void initView() {
        AndroidBugUtil.assistActivity(this);
        // The view model must exist before setVm and attach; attach sets the view that later
        // receives successQueyNew.
        mViewModel = new MyPayDetailStatusViewModel(bindToLifecycle());
        mBinding.setVm(mViewModel);
        mViewModel.attach(this);
        findViewById(R.id.left_img_iv).setOnClickListener(v -> finish());
        billId = getIntent().getStringExtra("detail");
        mBinding.titleTv.setText("流水详情");
        gson = new Gson();
        initRecycle();
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void loadData(boolean isRefresh) {
        // Each load issues one request for billId, bound to this activity's lifecycle through the
        // view model; the response arrives asynchronously in successQueyNew.
        mViewModel.salaryDetail(billId);

    }

    /**
     * The first detail entry fills the header; the remaining entries are listed below it.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void successQueyNew(PayDetailStatusResult result) {
        // A null data object or an empty detail list shows the no-data panel instead of the list.
        if (result.getData() != null && !IsEmpty.list(result.getData().getDetailList())) {
            if (!StringUtils.isEmpty(result.getData().getDetailList().get(0).getDetailKey())) {
                mBinding.tvPayType.setText(result.getData().getDetailList().get(0).getDetailKey());
            }
            String money = result.getData().getDetailList().get(0).getDetailValue();
            if (!StringUtils.isEmpty(money)) {
                mBinding.tvDetailMoney.setText(money);
                // The amount's sign picks the icon: a leading "-" shows the expense icon,
                // otherwise a 年终奖 key shows the bonus icon and any other key shows the income
                // icon, e.g. "-300.00" gets the expense icon. An empty amount leaves both the
                // amount text and the icon untouched.
                if (money.startsWith("-")) {
                    mBinding.ivPayType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pay_expenses));
                } else {
                    if ("年终奖".equals(result.getData().getDetailList().get(0).getDetailKey())){
                        mBinding.ivPayType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_bonus));
                    }else{
                        mBinding.ivPayType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pay_income_money));
                    }
                }
            }
            payrollYearMonth = result.getData().getPayrollYearMonth();
            payrollRealHairMoney = result.getData().getPayrollRealHairMoney();
            isPayroll = result.getData().isPayroll();
            // addAll appends without clearing, so each successful response adds its entries after
            // any already held.
            mList.addAll(result.getData().getDetailList());
            // Rows exist only for entries after the header one: with entries A, B, C the header
            // shows A and the list shows B and C; with only A the list panel is hidden and the
            // no-data panel shown.
            if (mList.size() > 1) {
                messageAdapter.notifyDataSetChanged();
            } else {
                mBinding.lnData.setVisibility(View.GONE);
                mBinding.llNoData.setVisibility(View.VISIBLE);
            }
        } else {
            mBinding.lnData.setVisibility(View.GONE);
            mBinding.llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadFailure(Throwable e) {
    }

    private void initRecycle() {
        // Pull-to-refresh and load-more are both switched off; onRefresh would re-request the same
        // billId, and onLoadMore has nothing to do because the record arrives in one response.
        mBinding.rvPayDetail.setRefresh(false);
        mBinding.rvPayDetail.setLoadMore(false);
        mBinding.rvPayDetail.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                mViewModel.salaryDetail(billId);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // The adapter gets the activity's own list rather than a copy, which is why successQueyNew
        // only needs notifyDataSetChanged.
        messageAdapter = new MessageDetailAdapter(this, mList);
        mBinding.rvPayDetail.setAdapter(messageAdapter);
    }

    /**
     * Renders every detail entry except the first as a key/value row, reading the list it was
     * given at construction.
     */
    @SuppressLint("SetTextI18n")
    public static class MessageDetailAdapter extends RecyclerView.Adapter<MessageDetailAdapter.PayDeatilViewHolder> {
        private final Context context;
        private final List<PayDetailStatusResult.DataBean.DetailListBean> mList;

        private MessageDetailAdapter(Context context, List<PayDetailStatusResult.DataBean.DetailListBean> mList) {
            this.context = context;
            this.mList = mList;
        }

        @NonNull
        @Override
        public PayDeatilViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View layout = LayoutInflater.from(context).inflate(R.layout.item_pay_detail_stutas_list, parent, false);
            return new PayDeatilViewHolder(layout);
        }

        // The first list entry is shown in the header, so rows start at index 1.
        @Override
        public void onBindViewHolder(@NonNull PayDeatilViewHolder holder, int position) {
            // Skips any position whose shifted index would run past the end of the list.
            if (position + 1 >= mList.size()){
                return;
            }
            // Key and value are written only when non-empty, so a recycled row keeps its previous
            // text for an empty field.
            if (!StringUtils.isEmpty(mList.get(position+1).getDetailKey())) {
                holder.tv_pay_list.setText(mList.get(position+1).getDetailKey());
            }
            if (!StringUtils.isEmpty(mList.get(position+1).getDetailValue())) {
                holder.tv_pay_status_list.setText(mList.get(position+1).getDetailValue());
            }
            // A 查看工资单 value is coloured home_blue, and only such rows trigger the payroll action
            // on click. Any other non-null value uses post_lable, and a null value leaves the
            // colour as it was.
            if (mList.get(position+1).getDetailValue() != null){
                if (mList.get(position+1).getDetailValue().equals("查看工资单")){
                    holder.tv_pay_status_list.setTextColor(context.getResources().getColor(R.color.home_blue));
                }
                else {
                    holder.tv_pay_status_list.setTextColor(context.getResources().getColor(R.color.post_lable));
                }
            }

            // The click re-reads the entry at the position captured at bind time. It is throttled
            // by Utils.isNotFastClick and opens the payroll action only when the value is 查看工资单.
            holder.itemView.setOnClickListener(v -> {
                if (Utils.isNotFastClick()) {
                    if (!StringUtils.isEmpty(mList.get(position+1).getDetailValue()) && mList.get(position+1).getDetailValue().equals("查看工资单")) {
                        MPaasSwitchActionUtils.payrollAction(context);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            if (mList != null) {
                // One row per entry after the header, so 4 entries give 3 rows; an empty list
                // gives -1, as does a null one.
                return mList.size() - 1;
            }
            return -1;
        }

        public interface OnItemClick {
            void ItemClick(View view, int position);
        }

        private OnItemClick mOnItemClick;

        public void setOnItemClickListener(OnItemClick onItemClick) {
            this.mOnItemClick = onItemClick;
        }

        private class PayDeatilViewHolder extends RecyclerView.ViewHolder {
            private final TextView tv_pay_list;
            private final TextView tv_pay_status_list;

            private PayDeatilViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_pay_list = itemView.findViewById(R.id.tv_pay_list);
                tv_pay_status_list = itemView.findViewById(R.id.tv_pay_status_list);

            }
        }
    }
}
