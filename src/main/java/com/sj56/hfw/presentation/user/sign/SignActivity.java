/*
 * Shows the user's contract signature records in a pull-to-refresh list and opens each one for
 * viewing or signing. initView checks connectivity and asks SignViewModel for the records. The
 * view model calls back viewPdfURLList, which rebuilds the shared dataList from the response and
 * refreshes the adapter. MessageDetailAdapter renders that same list instance. Its click callback
 * sends the tapped record to either a PDF viewer or the electronic-contract screen, passing on the
 * job status and notice extras from the launching intent. The retry button and pull-to-refresh
 * both repeat the same fetch.
 */
package com.sj56.hfw.presentation.user.sign;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.sign.SignListResult;
import com.sj56.hfw.data.models.sign.SignListResultNew;
import com.sj56.hfw.databinding.ActivitySignListBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.contract.ElectronicContractActivity;
import com.sj56.hfw.presentation.main.MyPdfViewActivity;
import com.sj56.hfw.utils.IsEmpty;
import com.sj56.hfw.utils.NetUtil;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description：我的签名
 */
public class SignActivity extends BaseVMActivity<SignViewModel, ActivitySignListBinding>
        implements ISignContract.View {
    /**
     * Created in initRecycle over dataList; viewPdfURLList notifies it after refilling that list.
     */
    private MessageDetailAdapter messageAdapter;
    /**
     * One list instance is shared with the adapter, so it is cleared and refilled in place.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    private List<SignListResult.DataBean> dataList;
    /**
     * This field and the two notice fields below come from the launching intent. They are only
     * forwarded to ElectronicContractActivity when a non-PDF record is opened.
     */
    private String jobStatus;
    /**
     * The empty default is overwritten in initView, where getStringExtra yields null if the extra
     * is absent.
     */
    private String noticeBoard = "";
    private boolean noticeEnabled = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_list;
    }

    @Override
    protected void initView() {
        // The view model is attached before any fetch because its success callback calls back into
        // this view.
        mViewModel = new SignViewModel(bindToLifecycle());
        mViewModel.attach(this);
        // Created before initRecycle so the adapter and the response callback work on the same
        // list.
        dataList = new ArrayList<>();
        mBinding.leftImgIv.setOnClickListener(v -> finish());
        jobStatus = getIntent().getStringExtra("jobStatus");
        noticeBoard = getIntent().getStringExtra("noticeBoard");
        noticeEnabled = getIntent().getBooleanExtra("noticeEnabled", false);

        // When NetUtil reports -1, the list is hidden and the no-network panel with its retry
        // button is shown. No fetch is made until a retry passes the same check.
        if (-1 == NetUtil.getNetWorkState(this)) {
            mBinding.rvContent.setVisibility(View.GONE);
            mBinding.promptMessageLl.setVisibility(View.GONE);
            mBinding.rlNoNet.setVisibility(View.VISIBLE);
        } else {
            mBinding.rvContent.setVisibility(View.VISIBLE);
            mBinding.promptMessageLl.setVisibility(View.GONE);
            mBinding.rlNoNet.setVisibility(View.GONE);
            mViewModel.viewPdfURLList();
        }

        // Retry repeats the connectivity check. While it still reports -1, the handler only shows
        // a toast and the no-network panel stays.
        mBinding.tvAgainLoad.setOnClickListener(v -> {
            if (-1 == NetUtil.getNetWorkState(this)) {
                ToastUtil.toasts(getString(R.string.net_not_connect));
            } else {
                mBinding.rlNoNet.setVisibility(View.GONE);
                mBinding.rvContent.setVisibility(View.VISIBLE);
                mViewModel.viewPdfURLList();
            }
        });
        initRecycle();
    }

    /**
     * 初始化RecyclerView列表
     */
    private void initRecycle() {
        // Pull-to-refresh is on and load-more is off, so each refresh refetches the whole list and
        // onLoadMore stays empty.
        mBinding.rvContent.setRefresh(true);
        mBinding.rvContent.setLoadMore(false);

        mBinding.rvContent.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                mViewModel.viewPdfURLList();
            }

            @Override
            public void onLoadMore() {
            }
        });

        messageAdapter = new MessageDetailAdapter(this, dataList);
        mBinding.rvContent.setAdapter(messageAdapter);
        // index is the position stored in the row's tag at bind time, used directly to pick the
        // record from dataList.
        messageAdapter.setOnItemClickListener((view, index) -> {
            // The tap is ignored whenever Utils.isNotFastClick() returns false.
            if (!Utils.isNotFastClick()) return;
            // A record gets no URL when none of the three server URLs was set in viewPdfURLList,
            // and such a record is not opened.
            if (null!=dataList.get(index).getCompanyViewpdfUrl()){
                Intent i = null;
                // This case-sensitive check matches only "PDF" or "pdf" anywhere in the URL. A URL
                // ending ".pdf" goes to MyPdfViewActivity, while one containing only "Pdf" goes to
                // the contract screen.
                if (dataList.get(index).getCompanyViewpdfUrl().contains("PDF") || dataList.get(index).getCompanyViewpdfUrl().contains("pdf")) {
                    i = new Intent(this, MyPdfViewActivity.class);
                    i.putExtra("url", dataList.get(index).getCompanyViewpdfUrl());
                } else {
                    i = new Intent(this, ElectronicContractActivity.class);
                    i.putExtra("noticeBoard", noticeBoard);
                    i.putExtra("noticeEnabled", noticeEnabled);
                    // Already-signed records open in "look" mode and unsigned ones in "sign" mode.
                    if (dataList.get(index).isUserSign()) {
                        i.putExtra("type", "look");
                    } else {
                        i.putExtra("type", "sign");
                    }
                    i.putExtra("load", dataList.get(index).getCompanyViewpdfUrl());
                    i.putExtra("jobStatus", jobStatus);
                    // This is the value copied in viewPdfURLList, which is forced to 0 for every
                    // record.
                    i.putExtra("signType",dataList.get(index).getSignType());
                }
                startActivity(i);
            }
        });
    }

    @Override
    protected void loadData(boolean isRefresh) {
    }

    @Override
    protected void initEventHandler() {
    }

    /**
     * Fetch errors never reach this view, since SignViewModel's onFailure does nothing.
     */
    @Override
    public void loadFailure(Throwable ex) {
    }

    @Override
    public void viewPdfURLList(SignListResultNew result) {
        // A null or empty response returns early and leaves the list shown before untouched.
        if (result == null || IsEmpty.list(result.getData())) {
            return;
        }
        // Every response record's sign type is set to 0 before copying, so the signType copied
        // below is always 0.
        for (int i = 0; i < result.getData().size(); i++) {
            result.getData().get(i).setSignType(0);
        }
        // The list is cleared only after the response is known to hold at least one record.
        dataList.clear();
        for (int i = 0; i < result.getData().size(); i++) {
            SignListResult.DataBean dataBean = new SignListResult.DataBean();
            SignListResultNew.DataBean data = result.getData().get(i);
            dataBean.setNfuId(data.getNfuId());
            // URL preference is the file-sign URL, then the company-sign URL, then the user-sign
            // URL. For example, when only the company and user URLs are present, the company one
            // is used. If all three are empty, no URL is set.
            if(!TextUtils.isEmpty(data.getFileSignOssUrl())){
                dataBean.setCompanyViewpdfUrl(data.getFileSignOssUrl());
            }else if(!TextUtils.isEmpty(data.getCompanySignOssUrl())){
                dataBean.setCompanyViewpdfUrl(data.getCompanySignOssUrl());
            }else if(!TextUtils.isEmpty(data.getUserSignOssUrl())){
                dataBean.setCompanyViewpdfUrl(data.getUserSignOssUrl());
            }

            dataBean.setCorporateName(data.getCompanyName());
            dataBean.setEcNname(data.getContractTemplateType());
            dataBean.setSignType(data.getSignType());
            dataBean.setUserId(data.getUserId());
            dataBean.setUserSign(data.isUserSign());
            dataBean.setUserSignTime(data.getUserSignTime());
            dataList.add(dataBean);
        }
        // Rebinds every row, since the list was rebuilt wholesale.
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the reference to the activity's list, so changes made to that list appear after a
     * notify call.
     */
    public static class MessageDetailAdapter extends RecyclerView.Adapter<MessageDetailAdapter.PayDeatilViewHolder> {
        private OnItemClick mOnItemClick;
        private final Context context;
        private final List<SignListResult.DataBean> mList;

        private MessageDetailAdapter(Context context, List<SignListResult.DataBean> list) {
            this.context = context;
            this.mList = list;
        }

        @NonNull
        @Override
        public PayDeatilViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sign, viewGroup, false);
            return new PayDeatilViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PayDeatilViewHolder holder, int position) {
            // Each text is set only when its value is non-empty.
            SignListResult.DataBean dataBean = mList.get(position);

            if (!StringUtils.isEmpty(dataBean.getCorporateName())) {
                holder.mTvTitle.setText("公司名称：" + dataBean.getCorporateName());
            }
            if (!StringUtils.isEmpty(dataBean.getUserSignTime())) {
                holder.mTvDate.setText("签署时间：" + dataBean.getUserSignTime());
            }
            if (!StringUtils.isEmpty(dataBean.getEcNname())) {
                holder.mTvName.setText(dataBean.getEcNname());
            }
            // Signed records show the header row, the signed label and a view-contract prompt.
            // Unsigned ones hide the header and prompt the user to view and sign.
            if (dataBean.isUserSign()) {
                holder.mLlTitle.setVisibility(View.VISIBLE);
                holder.mTvStatus.setText("已签署");
                holder.mTvStatus.setBackgroundResource(R.drawable.bg_btn_sign);
                holder.mTvHot.setText("查看合同");
            } else {
                holder.mLlTitle.setVisibility(View.GONE);
                holder.mTvStatus.setText("待签署");
                holder.mTvStatus.setBackgroundResource(R.drawable.bg_btn_unsign);
                holder.mTvHot.setText("查看并签署合同");
            }
            // The position is stored as a tag so the click listener reports the position from this
            // holder's latest bind.
            holder.mClItem.setTag(position);

            holder.mClItem.setOnClickListener(view -> {
                if (mOnItemClick != null) {
                    mOnItemClick.ItemClick(view, (Integer) holder.mClItem.getTag());
                }
            });
        }

        @Override
        public int getItemCount() {
            if (mList != null) {
                return mList.size();
            } else {
                return -1;
            }
        }

        public void setOnItemClickListener(OnItemClick onItemClickListener) {
            this.mOnItemClick = onItemClickListener;
        }

        public interface OnItemClick {
            void ItemClick(View view, int index);
        }

        /**
         * Looks up the row's views once at creation, so binding does no view lookups.
         */
        private class PayDeatilViewHolder extends RecyclerView.ViewHolder {
            private final TextView mTvName;
            private final TextView mTvStatus;
            private final TextView mTvTitle;
            private final TextView mTvHot;
            private final TextView mTvDate;
            private final LinearLayout mLlTitle;
            private final ConstraintLayout mClItem;


            private PayDeatilViewHolder(@NonNull View itemView) {
                super(itemView);
                mTvName = (TextView) itemView.findViewById(R.id.tv_sign_name);
                mTvStatus = (TextView) itemView.findViewById(R.id.tv_sign_status);
                mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                mTvHot = (TextView) itemView.findViewById(R.id.tv_hot);
                mTvDate = (TextView) itemView.findViewById(R.id.tv_time);
                mLlTitle = (LinearLayout) itemView.findViewById(R.id.ll_title);
                mClItem = (ConstraintLayout) itemView.findViewById(R.id.cl_item);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
