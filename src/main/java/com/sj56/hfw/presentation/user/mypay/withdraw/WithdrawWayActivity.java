/*
 * Lets the user pick a withdrawal destination from a wx account, a zfb account or one of their
 * bank cards. It hands the choice back through the static MyPayNew2Activity.withDrawType LiveData
 * and then finishes. Setup reads the previous choice from the intent and asks the view model for
 * the bind list and the card list. Their callbacks rebuild the checkboxes and cards and restore
 * that choice. Clicks go through resetStatus, which updates the checked state and selectIndex.
 * postValue then turns selectIndex into the shared WithDrawTypeBean, while bind and unbind run
 * through confirmation dialogs.
 */
package com.sj56.hfw.presentation.user.mypay.withdraw;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.auth.AuthBindListResult;
import com.sj56.hfw.data.models.bankcard.bean.MyCardBean;
import com.sj56.hfw.data.models.user.WithDrawTypeBean;
import com.sj56.hfw.databinding.ActivityWithdrawWayBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.user.bankcards.add.AddBankCardActivity;
import com.sj56.hfw.presentation.user.mypay.MyPayNew2Activity;
import com.sj56.hfw.presentation.user.mypay.adapter.WithdrawWayAdapter;
import com.sj56.hfw.utils.ScreenUtils;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.auth.AlipayUtls;
import com.sj56.hfw.utils.auth.WXUtils;
import com.sj56.hfw.widget.HfwDialog;
import com.sj56.hfw.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择提现方式
 */
public class WithdrawWayActivity extends BaseVMActivity<WithdrawWayViewModel, ActivityWithdrawWayBinding> implements WithdrawWayContract.View{

    private String moneyType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_way;
    }

    @Override
    protected void loadData(boolean isRefreshEnable) {

    }

    //微信、支付宝绑定列表
    private List<AuthBindListResult.AuthBindBean> mList = new ArrayList<>();

    private List<MyCardBean> mCardsList = new ArrayList<>();

    //进度弹窗
    private KProgressHUD hud;

    private WithdrawWayAdapter mAdapter;

    private TextView mTvNameWx;
    private TextView mTvNameZfb;

    private TextView mTvNickNameWx;
    private TextView mTvNickNameZfb;

    private CheckBox mCbWx;
    private CheckBox mCbZfb;

    /**
     * Both flags are reset to true on every bind-list result. When a flag is false, a checkbox tap
     * shows a toast and unchecks instead of selecting.
     */
    private boolean wxAvaliable;
    private boolean zfbAvaliable;

    /**
     * Index of the wx entry (and, below, of the zfb entry) in mList, recorded by
     * getBindListSuccess. The click listeners, the bind and unbind callbacks and postValue all
     * read mList at these indices.
     */
    private int mWxPosition;

    private int mZfbPosition;

    private LinearLayout mLlBankcard;
    private LinearLayout mLlAddBankCard;

    private LinearLayout mLlBgWx;
    private LinearLayout mLlBgZfb;

    /**
     * Previous selection from the intent: text containing the wx or zfb label, or a bank name
     * matched with contains. lastSelectNum holds the card number, which must match exactly.
     */
    private String lastSelect;

    private String lastSelectNum;

    /**
     * One bean is reused for every value published to MyPayNew2Activity.withDrawType, and each
     * branch overwrites the fields it sets.
     */
    WithDrawTypeBean withDrawTypeBean = new WithDrawTypeBean();

    @Override
    protected void initEventHandler() {

    }

    /**
     * -2 微信已解绑
     * -3 支付宝已解绑
     * -1 不存在
     * 1 支付宝
     * 0 微信
     * 2 第一个卡
     * n 第n-1个卡
     */
    public int selectIndex = -1;

    /**
     * 获取微信或者支付宝
     */
    public static MutableLiveData<String> wxCode = new MutableLiveData<>();
    /**
     * These are static so code outside this activity can deliver bind codes. LiveData replays the
     * last value to a new observer, which is why onDestroy clears both.
     */
    public static MutableLiveData<String> zfbCode = new MutableLiveData<>();

    @Override
    protected void initView() {

        // Back publishes only when nothing usable is selected (-1, -2 or -3), sending a bean with
        // empty name, nickname and account. Otherwise nothing is published and the earlier value
        // stands.
        mBinding.leftImgIv.setOnClickListener(v->{
            if(selectIndex==-2 || selectIndex==-1){//微信已解绑或未选择
                withDrawTypeBean.setName("");
                withDrawTypeBean.setNickName("");
                withDrawTypeBean.setExAccount("");
                MyPayNew2Activity.withDrawType.setValue(withDrawTypeBean);
            }else if(selectIndex==-3){//支付宝已解绑
                withDrawTypeBean.setName("");
                withDrawTypeBean.setNickName("");
                withDrawTypeBean.setExAccount("");
                MyPayNew2Activity.withDrawType.setValue(withDrawTypeBean);
            }
            finish();
        });

        mViewModel = new WithdrawWayViewModel(bindToLifecycle());
        mViewModel.attach(this);

        moneyType = getIntent().getStringExtra("moneyType");
        lastSelect = getIntent().getStringExtra("lastSelect");
        lastSelectNum = getIntent().getStringExtra("lastSelect_num");

        // With no previous selection, "-1" keeps the later contains and equals calls from running
        // on null.
        if (TextUtils.isEmpty(lastSelect)) {
            lastSelect = "-1";
            lastSelectNum = "-1";
        }

        // The HUD is dismissed by getBankCardListSuccess or loadFailure.
        showLoading();
        mViewModel.getBindList();
        mViewModel.getBankList();

        mTvNameWx = findViewById(R.id.tv_name_wx);
        mTvNameZfb = findViewById(R.id.tv_name_zfb);

        mTvNickNameWx = findViewById(R.id.tv_nick_name_wx);
        mTvNickNameZfb = findViewById(R.id.tv_nick_name_zfb);

        mCbWx = findViewById(R.id.cb_item_wx);
        mCbZfb = findViewById(R.id.cb_item_zfb);

        mLlBankcard = findViewById(R.id.ll_bank_card);
        mLlAddBankCard = findViewById(R.id.ll_add_bank_card);
        mLlBgWx = findViewById(R.id.ll_bg_wx);
        mLlBgZfb = findViewById(R.id.ll_bg_zfb);
        // ll_bank_card is visible only when the card list is empty; tapping it opens the bind
        // dialog with the bank-card message.
        mLlBankcard.setOnClickListener(v -> {
            goBindDialog(getString(R.string.bank_card_unbind));
        });

        mLlAddBankCard.setOnClickListener(v -> {
            gotoActivity(AddBankCardActivity.class);
        });

        //实例化银行卡列表
        initRv();
        //微信
        WXUtils.regToWx(this);
        // A non-empty code triggers a bind request; the null posted in onDestroy or an empty value
        // is ignored.
        wxCode.observe(this, val -> {
            if (!TextUtils.isEmpty(val)) {
                showLoading();
                mViewModel.wxBindApp(val);
            }
        });
        zfbCode.observe(this, val -> {
            if (!TextUtils.isEmpty(val)) {
                showLoading();
                mViewModel.zfbBindApp(val);
            }
        });
    }

    /***
     * 实例化银行卡列表
     */
    private void initRv() {
        // Builds a fresh adapter over the current mCardsList each time. Callers rerun this after
        // replacing the list or changing checked flags so the list redraws.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(manager);
        mAdapter = new WithdrawWayAdapter(this, mCardsList);
        mBinding.recyclerview.setAdapter(mAdapter);
        // Card taps go through resetStatus with type 3 and the adapter position.
        mAdapter.setOnItemClickListener((view, position) -> {
            resetStatus(3, position);
        });
    }

    /**
     * Refetching on every resume lets cards added in AddBankCardActivity show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.getBindList();
        mViewModel.getBankList();
    }


    @Override
    public void getBindListSuccess(AuthBindListResult bean) {
        // For each entry of type zfb or wx, this records its index. If an account is bound, it
        // shows the nickname, or the text null when the nickname is blank, and checks the box when
        // lastSelect names that method (selectIndex 1 or 0). An unbound entry shows the unbind
        // label instead.
        mList = bean.getData();
        wxAvaliable = true;
        zfbAvaliable = true;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getExType().equals("zfb")) {
                mZfbPosition = i;
                if (!TextUtils.isEmpty(mList.get(i).getExAccount())) {
                    if (!TextUtils.isEmpty(mList.get(i).getNickName())) {
                        mTvNickNameZfb.setText(mList.get(i).getNickName());
                    } else {
                        mTvNickNameZfb.setText("null");
                    }
                    if (lastSelect.contains("支付宝")) {
                        mCbZfb.setChecked(true);
                        selectIndex = 1;
                    } else {
                        mCbZfb.setChecked(false);
                    }

                } else {
                    mTvNickNameZfb.setText(getString(R.string.unbind));
                }
            } else if (mList.get(i).getExType().equals("wx")) {
                mWxPosition = i;
                if (!TextUtils.isEmpty(mList.get(i).getExAccount())) {
                    if (!TextUtils.isEmpty(mList.get(i).getNickName())) {
                        mTvNickNameWx.setText(mList.get(i).getNickName());
                    } else {
                        mTvNickNameWx.setText("null");
                    }
                    if (lastSelect.contains("微信")) {
                        mCbWx.setChecked(true);
                        selectIndex = 0;
                    } else {
                        mCbWx.setChecked(false);
                    }
                } else {
                    mTvNickNameWx.setText(getString(R.string.unbind));
                }
            }
        }

        // These listeners are set here, after mList and the positions exist, because they read
        // mList at mWxPosition and mZfbPosition. An entry with an empty exAccount counts as
        // unbound, so a tap opens the bind dialog instead of selecting.
        mCbWx.setOnClickListener(view -> {
            if (wxAvaliable) {
                if (!TextUtils.isEmpty(mList.get(mWxPosition).getExAccount())) {
                    resetStatus(1, -1);
                } else {
                    goBindDialog(getString(R.string.wx_unbind));
                    mCbWx.setChecked(false);
                }
            } else {
                ToastUtil.toasts("暂不支持微信提现!");
                mCbWx.setChecked(false);
            }

        });

        mCbZfb.setOnClickListener(view -> {
            if (zfbAvaliable) {
                if (!TextUtils.isEmpty(mList.get(mZfbPosition).getExAccount())) {
                    resetStatus(2, -1);

                } else {
                    goBindDialog(getString(R.string.zfb_unbind));
                    mCbZfb.setChecked(false);
                }
            } else {
                ToastUtil.toasts("暂不支持支付宝提现!");
                mCbZfb.setChecked(false);
            }
        });


        // The displayed text doubles as bound state: the unbind label means not bound, so a tap
        // offers binding; any other text offers unbinding.
        mTvNickNameWx.setOnClickListener(view -> {
            if (mTvNickNameWx.getText().toString().trim().equals(getString(R.string.unbind))) {
                goBindDialog(getString(R.string.wx_unbind));
            } else {
                goUnbindDialog("微信");
            }
        });

        mTvNickNameZfb.setOnClickListener(view -> {
            if (mTvNickNameZfb.getText().toString().trim().equals(getString(R.string.unbind))) {
                goBindDialog(getString(R.string.zfb_unbind));
            } else {
                goUnbindDialog("支付宝");
            }
        });

        // Rebuild the card list so it reflects the current mCardsList.
        initRv();
    }

    @Override
    public void getAuthInfoSuccess(String info) {
        // Receives the auth info requested for zfb in goBindDialog and starts the zfb login with
        // it.
        if (null != hud) {
            hud.dismiss();
        }
        //调起支付宝授权登录
        AlipayUtls.alipayLogin(info, this, 4);
    }


    @Override
    public void wxBindPhoneSuccess() {
        if (null != hud) {
            hud.dismiss();
        }
        ToastUtil.toasts(getString(R.string.bind_success));
        // Setting a non-empty placeholder only marks the entry as bound for the isEmpty checks.
        // The real account arrives with the getBindList requested below.
        mList.get(mWxPosition).setExAccount("1");
        mTvNickNameWx.setText(getString(R.string.already_bind));
        mViewModel.getBindList();
    }

    @Override
    public void zfbBindPhoneSuccess() {
        if (null != hud) {
            hud.dismiss();
        }
        ToastUtil.toasts(getString(R.string.bind_success));
        // Same placeholder marking as in the wx path above.
        mList.get(mZfbPosition).setExAccount("1");
        mTvNickNameZfb.setText(getString(R.string.already_bind));
        mViewModel.getBindList();
    }

    @Override
    public void unBindSuccess(String type) {
        if (null != hud) {
            hud.dismiss();
        }
        ToastUtil.toasts(getString(R.string.unbind_success));
        // Clearing exAccount makes the click checks treat the entry as unbound. If it was the
        // checked method, selectIndex -2 or -3 makes postValue publish only the label with empty
        // nickname and account, then finish.
        if (type.equals("wx")) {
            mList.get(mWxPosition).setExAccount("");
            mTvNickNameWx.setText(getString(R.string.unbind));
            if(mCbWx.isChecked()){
                mCbWx.setChecked(false);
                selectIndex = -2;
                postValue();//通知选中无
            }
        } else if (type.equals("zfb")) {
            mList.get(mZfbPosition).setExAccount("");
            mTvNickNameZfb.setText(getString(R.string.unbind));
            if(mCbZfb.isChecked()){
                mCbZfb.setChecked(false);
                selectIndex = -3;
                postValue();//通知选中无
            }

        }

    }

    @Override
    public void getBankCardListSuccess(List<MyCardBean> data) {
        if (null != hud) {
            hud.dismiss();
        }
        // This replaces the list reference, so initRv must rebuild the adapter to see it. An empty
        // list shows the bind entry and hides add-card; a non-empty list does the reverse.
        this.mCardsList = data;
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
        // Restores the previous card: the bank name must contain lastSelect and the number must
        // equal lastSelectNum. A match at index 2 gives selectIndex 4.
        for (int i = 0; i < mCardsList.size(); i++) {
            if (mCardsList.get(i).getBankName().contains(lastSelect)) {
                if (mCardsList.get(i).getBankCardNumber().equals(lastSelectNum)) {
                    mCardsList.get(i).setChecked(true);
                    selectIndex = i+2;
                }
            }
        }
    }

    @Override
    public void loadFailure(Throwable error) {
        if (null != hud) {
            hud.dismiss();
        }
        ToastUtil.toasts(error.getMessage());
    }

    /**
     * @param type     1 微信 2 支付宝 3 银行卡
     * @param position 选中银行卡的位置
     */
    private void resetStatus(int type, int position) {
        // Each accepted choice clears the other options, sets selectIndex, redraws via initRv and
        // calls postValue, which publishes and finishes.
        if (type == 1) {//微信
            mCbZfb.setChecked(false);
            mCbWx.setChecked(true);

            for (int i = 0; i < mCardsList.size(); i++) {
                mCardsList.get(i).setChecked(false);
            }
            selectIndex = 0;
            initRv();
            postValue();
        } else if (type == 2) {//支付宝

            mCbZfb.setChecked(true);
            mCbWx.setChecked(false);
            for (int i = 0; i < mCardsList.size(); i++) {
                mCardsList.get(i).setChecked(false);
            }
            selectIndex = 1;
            initRv();
            postValue();
        } else if (type == 3) {//选中银行卡

            mCbZfb.setChecked(false);
            mCbWx.setChecked(false);
            // For an unavailable card, it is unchecked and a toast is shown. The wx and zfb boxes
            // are already cleared, selectIndex keeps its old value and the page stays open.
            if (mCardsList.get(position).isAvaliable()) {
                for (int i = 0; i < mCardsList.size(); i++) {
                    if (i == position) {
                        mCardsList.get(i).setChecked(true);
                    } else {
                        mCardsList.get(i).setChecked(false);
                    }
                }
                // Cards start at 2: position 3 stores 5, which postValue maps back to
                // mCardsList.get(3).
                selectIndex = position + 2;
                initRv();
                postValue();
            } else {
                mCardsList.get(position).setChecked(false);
                initRv();
                ToastUtil.toasts("暂不支持该银行卡");
            }
        }

    }

    /***
     * 回传选中的提现方式并关闭页面
     */
    private void postValue() {
        // -1 publishes null; -2 and -3 publish only the method label with empty nickname and
        // account.
        if(selectIndex ==-1){

            MyPayNew2Activity.withDrawType.setValue(null);

        }else  if(selectIndex==-2){//微信
            withDrawTypeBean.setName("微信");
            withDrawTypeBean.setNickName("");
            withDrawTypeBean.setExAccount("");
            MyPayNew2Activity.withDrawType.setValue(withDrawTypeBean);

        }else if(selectIndex==-3){//支付宝
            withDrawTypeBean.setName("支付宝");
            withDrawTypeBean.setNickName("");
            withDrawTypeBean.setExAccount("");
            MyPayNew2Activity.withDrawType.setValue(withDrawTypeBean);

        }else{

            if(selectIndex ==0){//微信
                withDrawTypeBean.setName("微信");
                withDrawTypeBean.setNickName(mList.get(mWxPosition).getNickName());
                withDrawTypeBean.setExAccount(mList.get(mWxPosition).getExAccount());
            }else if(selectIndex ==1){//支付宝
                withDrawTypeBean.setName("支付宝");
                withDrawTypeBean.setNickName(mList.get(mZfbPosition).getNickName());
                withDrawTypeBean.setExAccount(mList.get(mZfbPosition).getExAccount());
            }else if(selectIndex >1){ //大于1为银行卡
                withDrawTypeBean.setName(mCardsList.get(selectIndex-2).getBankName());
                withDrawTypeBean.setNickName(mCardsList.get(selectIndex-2).getBankCardNumber());
            }

            MyPayNew2Activity.withDrawType.setValue(withDrawTypeBean);
        }
        // Every branch closes the page after publishing.
        finish();
    }

    /**
     * 未绑定去绑定
     */
    private void goBindDialog(String type) {
        HfwDialog mDialog = new HfwDialog(WithdrawWayActivity.this);
        mDialog.setMessage(type).setCancelText(getString(R.string.cancel)).setConfirmText("立即绑定").setOnButtonClickListener(new HfwDialog.OnButtonClick() {
            @Override
            public void onCancel() {
                mDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // The branch is picked by the message text passed in, so each bind string must
                // contain its matching label. The wx route also requires the client to be
                // installed and sets WXEntryActivity.pageType before login.
                if (type.contains("微信")) {
                    if (WXUtils.isWeixinAvilible(WithdrawWayActivity.this)) {
                        WXEntryActivity.pageType = 4;
                        WXUtils.wxLogin();
                    } else {
                        ToastUtil.toasts(getString(R.string.user_not_install_wechat));
                    }
                } else if (type.contains("支付宝")) {
                    // The zfb route first fetches auth info; getAuthInfoSuccess then starts the
                    // login.
                    mViewModel.zfbAnth("YOUR_ALIPAY_APP_ID");
                } else if (type.contains("银行卡")) {
                    gotoActivity(AddBankCardActivity.class);
                }
                mDialog.dismiss();
            }
        }).show();
    }

    private void goUnbindDialog(String type) {
        HfwDialog mDialog = new HfwDialog(WithdrawWayActivity.this);
        // type is the display label, used both in the message and for the matching below.
        String msg = "当前" + type + "解绑后将无法对该账户进行提现，确定解绑" + type + "吗？";
        mDialog.setMessage(msg).setCancelText(getString(R.string.cancel)).setConfirmText(getString(R.string.unbind)).setOnButtonClickListener(new HfwDialog.OnButtonClick() {
            @Override
            public void onCancel() {
                mDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // The result arrives in unBindSuccess with "wx" or "zfb", which dismisses this
                // HUD.
                showLoading();
                if (type.contains("微信")) {
                    mViewModel.unBind("", "wx");
                } else if (type.contains("支付宝")) {
                    mViewModel.unBind("", "zfb");
                }
                mDialog.dismiss();

            }
        }).show();

    }

    /**
     * 进度条弹窗
     */
    public void showLoading() {
        // Screen size converted to dip makes the HUD cover the whole screen. The empty cancel
        // listener makes it cancellable with no extra action.
        int screenWidth = ScreenUtils.px2dip(this, ScreenUtils.getScreenWidth(this));
        int screenHeight = ScreenUtils.px2dip(this, ScreenUtils.getScreenHeight(this));
        View view = LayoutInflater.from(this).inflate(R.layout.loading_2, null, false);
        // hud keeps only the latest HUD, and the callbacks dismiss whichever one it points to.
        hud = KProgressHUD.create(this)
                .setCustomView(view)//这里设置自己的加载样式
                .setSize(screenWidth, screenHeight)
                .setCancellable(dialog -> {

                }).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clear the static codes so a later instance's observers don't receive the last code and
        // bind again.
        zfbCode.postValue(null);
        wxCode.postValue(null);

    }
}
