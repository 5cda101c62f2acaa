/*
 * Lets the user pick which bank card a withdrawal goes to and hands the choice back to the page
 * that opened it. The intent extras give fromPage, which decides two things: whether only cards
 * whose bank name contains the R.string.zs text are listed (when the switch is on), and which
 * page's static withDrawType holder receives the result. The extras also give the last chosen card
 * name and number, which are used to pre-check a card. Each onResume refetches the list through
 * the view model. Its callback fills mCardsList and rebuilds the adapter, and a tap on an
 * available card posts that card and finishes the screen.
 */
package com.sj56.hfw.presentation.user.mypay.withdraw;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.bankcard.bean.MyCardBean;
import com.sj56.hfw.data.models.home.mpass.MPaasSwitchActionUtils;
import com.sj56.hfw.data.models.user.WithDrawTypeBean;
import com.sj56.hfw.databinding.ActivityWithdrawWayNewBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.user.bankcards.add.AddBankCardActivity;
import com.sj56.hfw.presentation.user.mypay.MyPayNew2Activity;
import com.sj56.hfw.presentation.user.mypay.adapter.WithdrawWayAdapter;
import com.sj56.hfw.presentation.user.mypay.bankcard.WithdrawToBankcardActivity;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.widget.HfwDialog;

import java.util.ArrayList;
import java.util.List;

public class WithdrawWayNewActivity extends BaseVMActivity<WithdrawWayNewViewModel,ActivityWithdrawWayNewBinding> implements WithdrawWayNewContract.View {
    /**
     * Backs the list; getBankCardListSuccess may swap in the fetched list object itself, so the
     * adapter has to be rebuilt after it changes.
     */
    private List<MyCardBean> mCardsList = new ArrayList<>();
    /**
     * One bean is reused for every result sent back; the back button blanks its name fields, and
     * postValue fills them from the chosen card.
     */
    private WithDrawTypeBean withDrawTypeBean = new WithDrawTypeBean();
    private LinearLayout mLlBankcard, mLlAddBankCard;
    /**
     * Position of the checked card in mCardsList, or -1 while none is checked; it decides what the
     * back button and postValue send.
     */
    private int selectIndex = -1;
    private String lastSelect, lastSelectNum;
    /**
     * 1 routes results to WithdrawToBankcardActivity and allows the card filter; any other value,
     * including the -1 default for a missing extra, routes to MyPayNew2Activity.
     */
    private Integer fromPage = 0;
    /**
     * Reread on every resume; when false, the list is not filtered even for fromPage 1.
     */
    private boolean salarySwitch = true;//是否开启工资铺功能


    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_way_new;

    }

    @Override
    protected void initEventHandler() {
    }

    @Override
    protected void loadData(boolean isPullRefresh) {
    }


    @Override
    protected void initView() {
        // Must be attached here because onResume, which runs after this, calls getBankList on it.
        mViewModel = new WithdrawWayNewViewModel(bindToLifecycle());
        mViewModel.attach(this);


        fromPage = getIntent().getIntExtra("fromPage", -1);
        lastSelect = getIntent().getStringExtra("lastSelect");
        lastSelectNum = getIntent().getStringExtra("lastSelect_num");

        // Both fall back to "-1" when no name was passed, so the pre-check loop never calls
        // contains with null.
        if (TextUtils.isEmpty(lastSelect)){
            lastSelect="-1";
            lastSelectNum="-1";
        }

        mLlBankcard = findViewById(R.id.ll_bank_card);
        mLlAddBankCard = findViewById(R.id.ll_add_bank_card);

        initClick();
        initRv();
    }

    private void initClick() {
        mBinding.leftImgIv.setOnClickListener(v -> {
            // Backing out with nothing checked still posts a bean with blank name, nickname and
            // exAccount; if a card was only pre-checked, nothing is posted here.
            if (selectIndex == -1) {
                withDrawTypeBean.setName("");
                withDrawTypeBean.setNickName("");
                withDrawTypeBean.setExAccount("");
                if (fromPage == 1) {
                    WithdrawToBankcardActivity.withDrawType.setValue(withDrawTypeBean);
                } else {
                    MyPayNew2Activity.withDrawType.setValue(withDrawTypeBean);
                }
            }
            finish();
        });

        /*点击绑定银行卡*/
        mLlBankcard.setOnClickListener(v -> {
            // This row shows only when the list is empty; confirming the dialog opens
            // AddBankCardActivity.
            goBindDialog(getString(R.string.bank_card_unbind));
        });

        /*添加银行卡*/
        mLlAddBankCard.setOnClickListener(v -> {
            gotoActivity(AddBankCardActivity.class);

        });
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);

        // Each call builds a new adapter over the current mCardsList, which is how the list is
        // redrawn after check flags change or the list is replaced.
        WithdrawWayAdapter expressAdapter = new WithdrawWayAdapter(this, mCardsList);
        mBinding.recyclerview.setAdapter(expressAdapter);
        expressAdapter.setOnItemClickListener((view, position) -> {
            resetStatus(position);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        salarySwitch = MPaasSwitchActionUtils.salaryIsOnlyCmbc();
        // Because the list reloads on each resume, a card added in AddBankCardActivity appears on
        // return.
        mViewModel.getBankList();
    }


    @Override
    public void getBankCardListSuccess(List<MyCardBean> myCardBeans) {
        if (hud != null) {
            hud.dismiss();
        }

        // Clearing matters for the filtered branch, which appends into the existing list; the
        // other branch replaces the reference outright.
        mCardsList.clear();
        /*不是工资铺 或者 功能开关关闭*/
        if (fromPage != 1 || !salarySwitch) {
            mCardsList = myCardBeans;
            mBinding.llNote.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < myCardBeans.size(); i++) {
                if (myCardBeans.get(i).getBankName().contains(getString(R.string.zs)))
                    mCardsList.add(myCardBeans.get(i));
            }
            mBinding.llNote.setVisibility(View.VISIBLE);
        }


        // An empty list shows the bind prompt and hides the add row; a non-empty one shows the
        // reverse and rebuilds the adapter.
        if (mCardsList.size() == 0) {
            mBinding.recyclerview.setVisibility(View.GONE);
            mLlBankcard.setVisibility(View.VISIBLE);
            mLlAddBankCard.setVisibility(View.GONE);
        } else {
            mBinding.recyclerview.setVisibility(View.VISIBLE);
            mLlBankcard.setVisibility(View.GONE);
            mLlAddBankCard.setVisibility(View.VISIBLE);
            initRv();
        }
        // Pre-checks the card whose name contains the earlier name and whose number equals the
        // earlier number; if several match, the last one sets selectIndex. Nothing is posted here.
        for (int i = 0; i < mCardsList.size(); i++) {
            if (mCardsList.get(i).getBankName().contains(lastSelect)
                    && mCardsList.get(i).getBankCardNumber().equals(lastSelectNum)) {
                mCardsList.get(i).setChecked(true);
                selectIndex = i;
            }
        }
    }

    @Override
    public void loadFailure(Throwable error) {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(error.getMessage());
    }


    /**
     * 点击事件传值
     */
    private void resetStatus(int index) {
        // Unavailable cards are unchecked and refused with a toast, and selectIndex stays as it
        // was.
        if (mCardsList.get(index).isAvaliable()) {
/*遍历，为了重置其他标识位，还有留着一份数据给其他地方传值*/
            for (int i = 0; i < mCardsList.size(); i++) {
                if (i == index) {
                    mCardsList.get(i).setChecked(true);
                } else {
                    mCardsList.get(i).setChecked(false);
                }
            }
            // Example: tapping position 2 of 4 checks only item 2, sets selectIndex to 2, redraws,
            // and postValue sends that card and closes the screen.
            selectIndex = index;
            initRv();
            postValue();
        } else {
            mCardsList.get(index).setChecked(false);
            initRv();
            ToastUtil.toasts("暂不支持该银行卡");
        }
    }

    private void postValue() {
        // Here null is posted, unlike the blank bean the back button sends.
        if (selectIndex == -1) {
            if (fromPage == 1) WithdrawToBankcardActivity.withDrawType.setValue(null);
            else MyPayNew2Activity.withDrawType.setValue(null);
        } else {
            // The card number goes into nickName; exAccount keeps whatever the reused bean held.
            withDrawTypeBean.setName(mCardsList.get(selectIndex).getBankName());
            withDrawTypeBean.setNickName(mCardsList.get(selectIndex).getBankCardNumber());
            withDrawTypeBean.setUrl(mCardsList.get(selectIndex).getBankIcon());
            if (fromPage == 1) WithdrawToBankcardActivity.withDrawType.setValue(withDrawTypeBean);
            else MyPayNew2Activity.withDrawType.setValue(withDrawTypeBean);
        }
        finish();
    }

    private void goBindDialog(String content) {
        HfwDialog hfwDialog = new HfwDialog(this);
        hfwDialog.setMessage(content)
                .setCancelText(getString(R.string.cancel))
                .setConfirmText("立即绑定")
                .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                    @Override
                    public void onCancel() {
                        hfwDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // Confirm adds a card only for messages containing "银行卡"; otherwise it
                        // just dismisses.
                        if (content.contains("银行卡")) {
                            gotoActivity(AddBankCardActivity.class);
                        }
                        hfwDialog.dismiss();
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
