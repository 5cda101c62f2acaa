/*
 * Runs a withdrawal screen: a row of tabs over a pager that cannot be swiped. The first page is a
 * native wage-withdrawal form. The three fixed tabs are followed by one web page for each wallet
 * page the server lists. Data arrives through the view-model callbacks in a set chain:
 * getUserAccountSumSuccess stores the balance and asks for the wallet pages, then
 * getWalletPageSuccess builds the tabs, pages and web views through initPage and initTab. A native
 * withdrawal goes from the submit button through checkMoney. Channels other than the two direct
 * account types then go through a password-status query, a password popup and a server password
 * check before drawSalary runs. Web pages enter the same password path through the appSdk bridge.
 * The chosen payout channel lives in handleType1, cardName1, cardNum1 and exAccount1, and
 * currentType decides which rules checkMoney and SuccessPay apply.
 */
package com.sj56.hfw.presentation.user.mypay;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.rider.GetAllWalletPageResponse;
import com.sj56.hfw.data.models.user.LastPaymentResult;
import com.sj56.hfw.data.models.user.UserAccountSumResponse;
import com.sj56.hfw.data.models.user.WithDrawTypeBean;
import com.sj56.hfw.data.models.withdrawpwd.CheckPwdBody;
import com.sj56.hfw.data.models.withdrawpwd.CheckPwdResult;
import com.sj56.hfw.data.models.withdrawpwd.ModifyPwdRecordResult;
import com.sj56.hfw.databinding.ActivityMyWallet4Binding;
import com.sj56.hfw.dialog.PayErrorDialog;
import com.sj56.hfw.dialog.WithdrawMoneyErrorDialog;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.user.account.withdraw_psd.WithdrawPwdVerifyActivity;
import com.sj56.hfw.presentation.user.mypay.forgetPayPsd.PersonalInformationProvingActivity;
import com.sj56.hfw.presentation.user.mypay.forgetPayPsd.SetPayPsdActivity;
import com.sj56.hfw.presentation.user.mypay.withdraw.WithdrawWayActivity;
import com.sj56.hfw.utils.AndroidWorkaround;
import com.sj56.hfw.utils.DateUtil;
import com.sj56.hfw.utils.DateUtils;
import com.sj56.hfw.utils.DevicesUtils;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.NetUtil;
import com.sj56.hfw.utils.ScreenUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.utils.VirtualkeyboardHeight;
import com.sj56.hfw.widget.ClearEditText;
import com.sj56.hfw.widget.HfwDialog;
import com.sj56.hfw.widget.LollipopFixedWebView;
import com.sj56.hfw.widget.SeparatedEditText;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Receives every server reply through the MyPayContract.View callbacks below and handles taps on
 * the password popup's close control through onClick; the single hud field is the loading overlay
 * that most of those callbacks dismiss.
 */
public class MyPayNew2Activity extends BaseVMActivity<MyPayViewModel, ActivityMyWallet4Binding>
        implements MyPayContract.View, View.OnClickListener {

    private LollipopFixedWebView mWebView;
    /**
     * Channel label passed to drawSalary as its handle type. It gets one of three fixed labels
     * from the withDrawType observer, the last payment's name from getLastPaymentSuccess, or an
     * empty string when a selected name matches none of the keywords.
     */
    private String handleType1;
    ImageView ivWarrn1;
    TextView tvTitleWrror1;
    ClearEditText tvOutMoney1;
    /**
     * Clickable channel rows on pages 0 and 1; besides opening the channel chooser, they are the
     * anchors the password popup is centered on.
     */
    RelativeLayout llPayWrror1,llPayWrror2;
    /**
     * Balance data set by getUserAccountSumSuccess; initTab and the all-amount button read the
     * wage sum from it, so it must be set before initTab runs.
     */
    UserAccountSumResponse.UserAccountBean accountBean;
    TextView tvBalance1;
    TextView tvMoney1;
    /**
     * One View per pager page, in tab order: three inflated form pages first, then one web layout
     * for each wallet page. Page 0 is replaced by a web layout when the wage form is not enabled.
     */
    private ArrayList<View> listViews;
    private TextView mTvMoney;
    public SeparatedEditText mTvPay;
    /**
     * Password-entry popup; popupWithdrawPwdMenu builds it the first time it is needed and reuses
     * it afterwards, so mTvPay, mTvMoney and tvPwdErrorTips stay null until then.
     */
    private PopupWindow mPickPhotoWindow;
    private String cardNum1;
    private String cardName1;
    /**
     * Static, so it is shared by every instance of this screen and outlives it. The observer in
     * initView reacts to whatever channel selection is posted here, and onDestroy posts null so
     * the next screen does not receive the old selection again, since LiveData hands its latest
     * value to new observers.
     */
    public static MutableLiveData<WithDrawTypeBean> withDrawType = new MutableLiveData<>();
    private KProgressHUD hud;
    private String idCard;
    private String userName;
    private String mPassword;
    /**
     * True until the password popup has been shown once; the keyboard is only forced open on later
     * showings.
     */
    private boolean isFirst = true;
    /**
     * Becomes true only when the account sum arrives while the screen was opened on item 0. It
     * decides whether page 0 stays a native form or becomes a web page.
     */
    private boolean isSalleryEnable;
    private TextView tvForgotPwd;
    private TextView tvPwdErrorTips;
    private WebSettings settings;
    private String url;
    private String netType;
    private boolean noticeEnabled = false;
    private String noticeBoard = "";
    /**
     * Type of money being withdrawn. It starts from the "current" extra, follows the selected tab,
     * and is set to 3 by the web bridge for one request type. checkMoney and SuccessPay branch on
     * it.
     */
    private int currentType = 0;
    /**
     * Amount waiting for the password flow; showWithDrawEnsureDialog stores it and withDrawAction
     * sends it.
     */
    private String mTvOutMoney;
    private SharePrefrence sharePrefrence;
    List<String> titles = new ArrayList<>();
    /**
     * Extra wallet pages from the server. Wallet page k becomes tab k + 3, and its URL is read
     * back as pageList.get(i - 3).
     */
    private List<GetAllWalletPageResponse.WalletPage> pageList =new ArrayList();
    private String exAccount1;
    private LinearLayout mIvClose;
    /**
     * Tab the screen opened on. Unlike currentType it does not follow tab changes, and it picks
     * the page the popup is anchored to.
     */
    private int currentItem=0;

    @Override
    protected int getLayoutId() {
        // Window setup is done here, before the layout id is returned, so the transparent title
        // and the hidden, panning soft keyboard are in place before the content is set.
        setTitleTransparent("1");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_my_wallet4;
    }

    @Override
    protected void initView() {
        // A nonzero bottom bar height means a virtual navigation bar is present, and only then is
        // the content view adjusted for it.
        if (VirtualkeyboardHeight.getBottomStatusHeight(this) != 0) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        // Both fields start from the same "current" extra, which defaults to 0. Later, currentType
        // follows tab changes while currentItem keeps the starting tab.
        currentItem=currentType = getIntent().getIntExtra("current",0);
        mViewModel = new MyPayViewModel(bindToLifecycle());
        mViewModel.attach(this);
        mBinding.setVm(mViewModel);

        // Two independent requests start here. The account-sum reply continues the setup chain,
        // while the last-payment reply only fills in the default payout channel for tab 0.
        showLoading();
        mViewModel.getUserAccountSum();
        mViewModel.getLastTimePayment("发薪");

        // Posts a wallet refresh event before closing so that listeners on that event can update.
        mBinding.leftImgIv.setOnClickListener(v -> {
            EventBusUtil.post("wallet_refresh", 1);
            finish();
        });

        // Selections are applied only while the wage tab is active and the value is not null; the
        // null posted by onDestroy is ignored here.
        withDrawType.observe(this, withDrawTypeBean -> {
            if (withDrawTypeBean != null && currentType == 0) {
                // Name keywords choose the channel. The first two account types also keep the
                // external account id, and anything unmatched clears the label and puts back the
                // "select a way" text that the submit button looks for.
                if (withDrawTypeBean.getName().contains("微信")) {
                    handleType1 ="微信";
                    tvTitleWrror1.setText("提现到" + withDrawTypeBean.getName() + "账户 " + withDrawTypeBean.getNickName());
                    exAccount1 = withDrawTypeBean.getExAccount();
                } else if (withDrawTypeBean.getName().contains("支付宝")) {
                    handleType1 ="支付宝";
                    tvTitleWrror1.setText("提现到" + withDrawTypeBean.getName() + "账户 " + withDrawTypeBean.getNickName());
                    exAccount1 = withDrawTypeBean.getExAccount();
                } else if(withDrawTypeBean.getName().contains("银行")){
                    handleType1="银行卡";
                    // The card text shows only the last four characters of the nick name, so a
                    // name "6222001234" displays "(1234)". The nick name must therefore have at
                    // least four characters.
                    tvTitleWrror1.setText("提现到银行卡" + "  " + withDrawTypeBean.getName()+" ("+withDrawTypeBean.getNickName().substring(withDrawTypeBean.getNickName().length() - 4)+")");


                } else {
                    handleType1 = "";
                    tvTitleWrror1.setText(getString(R.string.select_withdraw_way));
                }
                // Every selection, including an unmatched one, updates the number and name passed
                // on to the chooser and to drawSalary.
                cardNum1 = withDrawTypeBean.getNickName();
                cardName1 = withDrawTypeBean.getName();

            }
        });


        noticeBoard = getIntent().getStringExtra("noticeBoard");
        noticeEnabled = getIntent().getBooleanExtra("noticeEnabled", false);
        // The marquee starts with the notice board when enabled; checkCurrentTime at the end of
        // this method may replace its text or hide it.
        if (noticeEnabled) {
            mBinding.tvMarquee.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(noticeBoard)) {
                mBinding.tvMarquee.setText("  " + noticeBoard);
            }
        } else {
            mBinding.tvMarquee.setVisibility(View.GONE);
        }
        if(sharePrefrence==null){
            sharePrefrence = new SharePrefrence();
        }
        idCard = sharePrefrence.readString("idCard");
        userName = sharePrefrence.getUserName();

        listViews = new ArrayList<>();
        // Three copies of the same form layout become the three fixed pages. Only page 0's widgets
        // are kept in fields, apart from page 1's channel row.
        View view = LayoutInflater.from(this).inflate(R.layout.vp_tixian_salary, null);
        View view1 = LayoutInflater.from(this).inflate(R.layout.vp_tixian_salary, null);
        View view2 = LayoutInflater.from(this).inflate(R.layout.vp_tixian_salary, null);

        listViews.add(view);
        listViews.add(view1);
        listViews.add(view2);
        llPayWrror1 = listViews.get(0).findViewById(R.id.ll_pay_wrror);
        llPayWrror2 = listViews.get(1).findViewById(R.id.ll_pay_wrror);
        ivWarrn1 = listViews.get(0).findViewById(R.id.iv_warrn);
        tvTitleWrror1 = listViews.get(0).findViewById(R.id.tv_title_wrror);
        tvOutMoney1 = listViews.get(0).findViewById(R.id.tv_out_money);
        tvBalance1 = listViews.get(0).findViewById(R.id.tv_balance);
        tvMoney1 = listViews.get(0).findViewById(R.id.tv_money);

        TextView view3 = listViews.get(0).findViewById(R.id.tv_all_reflect);
        view3.setVisibility(View.VISIBLE);
        // Fills the input with the whole wage balance only when it parses above zero, moves the
        // cursor to the end, and rechecks the button.
        view3.setOnClickListener(view4 -> {
            if (accountBean != null && !StringUtils.isEmpty(accountBean.getWageSum()) && Double.parseDouble(accountBean.getWageSum()) > 0) {
                tvOutMoney1.setText(accountBean.getWageSum());
                tvOutMoney1.setSelection(tvOutMoney1.getText().toString().length());
                checkWithdrawBtnStatus();
            }


        });

        // Opens the channel chooser with the current choice, so the chooser can mark it; the
        // result comes back through withDrawType.
        llPayWrror1.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(this, WithdrawWayActivity.class);
                intent.putExtra("moneyType", "工资");
                intent.putExtra("lastSelect",cardName1);
                intent.putExtra("lastSelect_num",cardNum1);
                startActivity(intent);
            }

        });

        checkCurrentTime();

    }

    /**
     * Reads the current time as an hour-minute number and blocks withdrawals from 2300 to 2359 and
     * from 0 to 100. So 2315 and 45 are blocked, while 101 and 2259 are allowed. It also shows or
     * hides the marquee, replacing any notice text, and returns whether withdrawing is allowed.
     */
    private boolean checkCurrentTime() {
        String now_time = DateUtils.getNowTime();
        Log.e("now_time", now_time);
        if ((Integer.parseInt(now_time) >= 2300 && Integer.parseInt(now_time) <= 2359) || Integer.parseInt(now_time) >= 0 && Integer.parseInt(now_time) <= 100) {
            mBinding.tvMarquee.setVisibility(View.VISIBLE);
            mBinding.tvMarquee.setText("23:00:00～01:00:00暂不支持提现操作");
            return false;
        } else {
            mBinding.tvMarquee.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * Wires tab selection, the amount input and the submit button for page 0. It depends on
     * accountBean already being set, which the callback chain guarantees.
     */
    private void initTab() {
        mBinding.tabTixian.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager, restyles the custom tab view and updates
                // currentType, so the tab position is also the money type used by checkMoney.
                int i = tab.getPosition();
                mBinding.vpTixian.setCurrentItem(i);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_item_title);
                View line = tab.getCustomView().findViewById(R.id.tv_item_line);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textView.setTextColor(getColor(R.color.home_type));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.home_type));
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                line.setVisibility(View.VISIBLE);
                currentType = tab.getPosition();
                TextView tvMoneyTitle = listViews.get(i).findViewById(R.id.tv_money_title);
               // Only the wage tab with the native form enabled gets its balance title and a
               // button check here.
               if (i==0&&isSalleryEnable) {
                    tvMoneyTitle.setText("工资余额（元）");
                   checkWithdrawBtnStatus();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_item_title);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textView.setTextColor(getColor(R.color.read_color));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.read_color));
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                tab.getCustomView().findViewById(R.id.tv_item_line).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Shows the wage balance from the account sum, which is why accountBean must be set before
        // this point.
        tvMoney1.setText(accountBean.getWageSum());
        tvOutMoney1.setEnabled(true);
        //设置游标位置
        tvOutMoney1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvOutMoney1.requestFocus();
                tvOutMoney1.setCursorVisible(true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimal places. "12.345" has its dot at index 2, so 6 - 1 - 2
                // = 3 > 2 and the text is cut to index 2 + 3, giving "12.34". Setting the text
                // inside the watcher runs it again on the shortened value.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        tvOutMoney1.setText(s);
                        tvOutMoney1.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot, so the amount never
                // starts with a decimal point.
                if (".".equals(s.toString().trim())) {
                    s = "0" + s;
                    tvOutMoney1.setText(s);
                    tvOutMoney1.setSelection(2);
                }
                checkWithdrawBtnStatus();
                // Forbids leading zeros. "05" is cut back to "0", while "0.5" is kept because its
                // second character is the dot.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        tvOutMoney1.setText(s.subSequence(0, 1));
                        tvOutMoney1.setSelection(1);
                        checkWithdrawBtnStatus();

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });




        tvBalance1.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {

                // While the channel text still equals the "select a way" string, submitting only
                // asks the user to pick a channel.
                if (tvTitleWrror1.getText().toString().trim().equals(getString(R.string.select_withdraw_way))) {
                    setWithdrawType();
                } else {
                    tvOutMoney1.clearFocus();
                    if (checkMoney(tvOutMoney1)) {
                        // The two direct account types go straight to drawSalary with no password
                        // and their external account id. Every other channel goes through the
                        // password-status query first. cardName1 must have been set by the
                        // observer or by the last-payment reply.
                        if (cardName1.contains("支付宝") || cardName1.contains("微信")) {
                            showLoading();
                            mViewModel.drawSalary(tvOutMoney1.getText().toString().trim(), "", "", userName, "", currentType, handleType1, exAccount1);
                        } else {
                            showWithDrawEnsureDialog(tvOutMoney1.getText().toString().trim());
                        }
                    }

                }

            }

        });



    }

    /**
     * Builds the custom view for tab i. Tab 0's indicator is 38 dp wide and starts selected at 20
     * sp; the others use a 60 dp indicator and start hidden. Every indicator is 4 dp high with an
     * 8 dp bottom margin. Tabs past index 2 take their label from titles.
     */
    private View getTabView(int i) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item_pay_tixian3, null);
        TextView textView = view.findViewById(R.id.tv_item_title);
        View line = view.findViewById(R.id.tv_item_line);
        switch (i) {
            case 0:
                RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(ScreenUtils.dip2px(38, this), ScreenUtils.dip2px(4, this));
                lp.bottomMargin=ScreenUtils.dip2px(8, this);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                line.setLayoutParams(lp);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                textView.setText("工资");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textView.setTextColor(getColor(R.color.home_type));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.home_type));
                }
                line.setVisibility(View.VISIBLE);
                // Tab 0 starts out looking selected, so the button state is checked when its view
                // is built.
                checkWithdrawBtnStatus();

                break;

            case 1:
                RelativeLayout.LayoutParams lp1=new RelativeLayout.LayoutParams(ScreenUtils.dip2px(60, this), ScreenUtils.dip2px(4, this));
                lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lp1.bottomMargin=ScreenUtils.dip2px(8, this);
                line.setLayoutParams(lp1);
                textView.setText("服务费");
                line.setVisibility(View.INVISIBLE);

                break;
            case 2:
                RelativeLayout.LayoutParams lp2=new RelativeLayout.LayoutParams(ScreenUtils.dip2px(60, this), ScreenUtils.dip2px(4, this));
                lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lp2.bottomMargin=ScreenUtils.dip2px(8, this);
                line.setLayoutParams(lp2);
                textView.setText("推荐费");
                line.setVisibility(View.INVISIBLE);

                break;
            default:
                RelativeLayout.LayoutParams lp3=new RelativeLayout.LayoutParams(ScreenUtils.dip2px(60, this), ScreenUtils.dip2px(4, this));
                lp3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lp3.bottomMargin=ScreenUtils.dip2px(8, this);
                line.setLayoutParams(lp3);
                textView.setText(titles.get(i));
                line.setVisibility(View.INVISIBLE);
                break;

        }

        return view;
    }

    @Override
    protected void initEventHandler() {

    }


    @Override
    protected void loadData(boolean isForceLoad) {

    }

    /**
     * Shows a loading overlay sized to the whole screen in dp and keeps it in hud. Its cancel
     * callback does nothing, and it stays up until a reply callback dismisses hud.
     */
    private void showLoading() {
        int screenWidth = ScreenUtils.px2dip(this, ScreenUtils.getScreenWidth(this));
        int screenHeight = ScreenUtils.px2dip(this, ScreenUtils.getScreenHeight(this));
        View view = LayoutInflater.from(this).inflate(R.layout.loading_2, null, false);

        hud = KProgressHUD.create(this)
                .setCustomView(view)
                .setSize(screenWidth, screenHeight)
                .setCancellable(dialog -> {

                })
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Between 23:00 and 01:00 the button is disabled outright; otherwise its state follows the
        // entered amount. The account sum is then requested again, which runs the wallet-page
        // chain and initPage once more.
        if(DateUtil.isCurrentInTimeScope(23,0,1,0)){
            tvBalance1.setEnabled(false);
            tvBalance1.setBackgroundResource(R.drawable.bg_disable_btn_reflect);
        }else {
            checkWithdrawBtnStatus();
        }
        mViewModel.getUserAccountSum();
    }

    /**
     * Enables the button only for a parsable amount above zero outside the blocked hours, so "0"
     * or "0." leaves it disabled. The time check runs last and can override the enabled state set
     * just before it.
     */
    private void checkWithdrawBtnStatus() {
        if (StringUtils.isEmpty(tvOutMoney1.getText().toString())) {
            tvBalance1.setEnabled(false);
            tvBalance1.setBackgroundResource(R.drawable.bg_disable_btn_reflect);
            return;
        }
        if (Double.parseDouble(tvOutMoney1.getText().toString().trim()) > 0) {
            tvBalance1.setEnabled(true);
            tvBalance1.setBackgroundResource(R.drawable.bg_blue_btn_reflect);
            if (checkCurrentTime()) {
                tvBalance1.setEnabled(true);
                tvBalance1.setBackgroundResource(R.drawable.bg_blue_btn_reflect);
            } else {
                tvBalance1.setEnabled(false);
                tvBalance1.setBackgroundResource(R.drawable.bg_disable_btn_reflect);
            }

        } else {
            tvBalance1.setEnabled(false);
            tvBalance1.setBackgroundResource(R.drawable.bg_disable_btn_reflect);

        }
    }

    @Override
    public void loadFailure(Throwable e) {
        // The password-error text in the message brings up the password error dialog; any other
        // failure is shown as a toast with its message. The loading overlay is closed either way.
        if(e.getMessage().contains("支付密码校验错误")){
            showDialog();
        }else {
            ToastUtil.toasts(e.getMessage());
        }
        if (hud != null) {
            hud.dismiss();
        }

    }


    @Override
    public void SuccessPay(ActionResult dataBean) {
        // On a failed result nothing happens and the screen stays open. On success the popup and
        // overlay close, and only the wage tab opens the success screen with its amount, card
        // number and name before this screen finishes.
        if (dataBean.getSuccess()) {
            if (mPickPhotoWindow != null) {
                mPickPhotoWindow.dismiss();
            }
            if(hud!=null){
                hud.dismiss();
            }
            Intent intent=new Intent(this,DrawPaySuccessActivity.class);
            intent.putExtra("current",currentType);
            if (currentType == 0) {
                intent.putExtra("money",tvOutMoney1.getText().toString().trim());
                intent.putExtra("careNum",cardNum1);
                intent.putExtra("cardName",cardName1);
                startActivity(intent);

                tvOutMoney1.setText("");


            }


            finish();
        }

    }

    @Override
    public void getUserAccountSumSuccess(UserAccountSumResponse result) {
        // Balance handling is step one of the setup chain. It stores the data, enables the wage
        // form when the screen opened on item 0, then requests the wallet pages. If there is no
        // data, the chain stops and the overlay closes.
        if(result!=null&&result.data!=null){
            accountBean=result.data;
            TextView tvMoneyTitle = listViews.get(currentItem).findViewById(R.id.tv_money_title);
            if (currentItem==0) {
                isSalleryEnable=true;
                tvMoneyTitle.setText("工资余额（元）");
                checkWithdrawBtnStatus();

            }
            mViewModel.getAllWalletPage();
        }else {
            if(hud!=null){
                hud.dismiss();
            }
        }

    }

    @Override
    public void getWalletPageSuccess(GetAllWalletPageResponse result) {
        if(hud!=null){
            hud.dismiss();
        }
        // pageList is replaced only when a reply body exists; initPage then builds or rewires the
        // tabs and web pages.
        if(result!=null){
            pageList=result.getData();
            initPage();
        }


    }

    @Override
    public void loadFailure(Throwable e,int type) {
        if(hud!=null){
            hud.dismiss();
        }
        // Type 1 means the password has been locked after repeated errors, and the lock dialog is
        // shown in place of the message.
        if(type==1){
            errorFiveTimes();
        }else {
            ToastUtil.toasts(e.getMessage());
        }

    }

    /**
     * Shows the lock dialog, whose confirm button opens password reset. It also closes the
     * password popup and clears the entered digits and the error tip, each only if it exists.
     */
    private void errorFiveTimes() {
        WithdrawMoneyErrorDialog hfwDialog = new WithdrawMoneyErrorDialog(this);
        hfwDialog.setTitle("您已连续5次输入提现密码错误，为了您的账号安全，您可以：")
                .showTitle(true)
                .setMessage("1.修改提现密码，当天可继续发起提现\n2.第2天可再次发起提现")
                .setConfirmText("修改密码")
                .setOnButtonClickListener(new WithdrawMoneyErrorDialog.OnButtonClick() {
                    @Override
                    public void onCancel() {
                        hfwDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        gotoActivity(WithdrawPwdVerifyActivity.class);
                        hfwDialog.dismiss();

                    }
                })
                .show();

        if(mPickPhotoWindow!=null){
            mPickPhotoWindow.dismiss();
        }
        if(mTvPay!=null){
            mTvPay.clearText();
        }
        if(tvPwdErrorTips!=null){
            tvPwdErrorTips.setText("");
        }
    }

    @Override
    public void getLastPaymentSuccess(LastPaymentResult result,String type) {
        // The default channel is applied only for the type passed from initView. A bank card shows
        // the bank name and the card id's last four characters, so the id needs at least four; any
        // other payment name becomes the channel label together with its nick name and external
        // account.
        if(result.getData()!=null&&type.contains("发薪")) {
            if(result.getData().getLastPayment().contains("银行卡")){
                handleType1="银行卡";
                tvTitleWrror1.setText("提现到银行卡" + "  " + result.getData().getBankName()+" ("+result.getData().getBankCardId().substring(result.getData().getBankCardId().length() - 4)+")");
                cardNum1= result.getData().getBankCardId();
                cardName1=result.getData().getBankName();
            }else {
                handleType1 = result.getData().getLastPayment();
                tvTitleWrror1.setText("提现到" + handleType1 + "账户 " + result.getData().getNickName());
                cardName1=handleType1;
                exAccount1=result.getData().getExAccount();
            }
        }
    }

    /**
     * Tabs and pages are built only on the first call, when the tab row is empty. Later calls skip
     * to initTab and rebuild the web views. titles lists the three fixed labels followed by each
     * wallet page title, so titles and listViews have the same length.
     */
    private void initPage() {
        if (mBinding.tabTixian.getTabCount() == 0) {
            titles.add("工资");
            titles.add("服务费");
            titles.add("推荐费");
            for(int i=0;i<pageList.size();i++){
                titles.add(pageList.get(i).getTitleName());
            }
            for (int i = 0; i < titles.size(); i++) {
                mBinding.tabTixian.addTab(mBinding.tabTixian.newTab());
            }

            for (int i = 0; i < titles.size(); i++) {
                mBinding.tabTixian.getTabAt(i).setText(titles.get(i));
                mBinding.tabTixian.getTabAt(i).setCustomView(null);
                mBinding.tabTixian.getTabAt(i).setCustomView(getTabView(i));
            }
            // Without the wage form, page 0 becomes a web page too, and the loop below treats it
            // as one.
            if(!isSalleryEnable){
                View view = LayoutInflater.from(this).inflate(R.layout.vp_tixian_web, null);
                listViews.set(0,view);

            }
            for(int i=0;i<pageList.size();i++){
                View view = LayoutInflater.from(this).inflate(R.layout.vp_tixian_web, null);
                listViews.add(view);

            }

            // setNoScroll disables swiping, so tab taps are the only way to change pages. Up to
            // three pages on each side of the current one stay alive, which keeps their web views
            // loaded.
            mBinding.vpTixian.setAdapter(new MyPagerAdapter(listViews));
            mBinding.vpTixian.setOffscreenPageLimit(3);
            mBinding.vpTixian.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBinding.tabTixian));
            mBinding.vpTixian.setNoScroll(true);
            mBinding.vpTixian.setCurrentItem(currentItem);
        }
        initTab();


        // Sets up a web view for each web page: page 0 with an empty URL only when the wage form
        // is off, pages 1 and 2 never, and page i from 3 on with the URL of pageList.get(i - 3).
        for(int i=0;i<titles.size();i++){
            if(i==0){
                if(isSalleryEnable){
                    continue;
                }
                mWebView = listViews.get(0).findViewById(R.id.main_web);
                url="";
            }else if(i==1||i==2){
                continue;
            }else {
                mWebView = listViews.get(i).findViewById(R.id.main_web);
                url=pageList.get(i-3).getPageUrl();

            }
            settings = mWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);

            mWebView.getSettings().setJavaScriptEnabled(true);
            String versionName="";

            versionName= VirtualkeyboardHeight.getLocalVersionName(this);
            String dateToString = DateUtil.dateToString();
            String browseId=""+DateUtil.getStringToDate(dateToString);
            // State 1 maps to WiFi, 2 to 2G, and 3 or 4 to 3G+. Any other state leaves netType as
            // it was from the last pass, or null.
            int state=NetUtil.getNetworkState(this);
            if(state==1){
                netType="WiFi";
            }else if(state==2){
                netType="2G";
            }else if(state==3||state==4){
                netType="3G+";
            }
            // The app suffix is appended to the web view's own user agent, in the order language,
            // app name with version, network type and browse id. With version "2.0" on WiFi it
            // reads language/zh_CNhfwapp/2.0_android/nettype/WiFi/browseid followed by the id.
            String head_U="language/zh_CN";
            head_U=head_U+"hfwapp";
            head_U=head_U+"/"+versionName;
            head_U=head_U+"_android";
            head_U=head_U+"/nettype/"+netType;
            head_U=head_U+"/browseid"+browseId;
            String userAgentString=settings.getUserAgentString();

            settings.setUserAgentString(userAgentString+head_U);
            Log.e("lzq**",settings.getUserAgentString());
            Log.e("lzq**",userAgentString);
            // Page script can call the bridge methods under the name appSdk.
            mWebView.addJavascriptInterface(new Jsbridge(this), "appSdk");

            // Each web view's client keeps its own starting URL for the origin check below.
            final String pageUrl = url;
            mWebView.loadUrl(url);
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                    // Any certificate error cancels the load, so the page is not shown.
                    handler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String request) {
                    Log.e("onPage", "shouldOverrideUrlLoading");
                    // Links with the same scheme and host as the page load in this web view; any
                    // other link goes to an outside app. Returning true means the web view never
                    // loads a link on its own.
                    if (isSameOrigin(pageUrl, request)) {
                        view.loadUrl(request);
                    } else {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(request)));
                        } catch (ActivityNotFoundException e) {
                            Log.e("onPage", "no activity for " + request);
                        }
                    }
                    return true;
                }

            });

        }
    }

    /**
     * Compares only scheme and host, ignoring case and port. An "HTTPS" link to the same host in
     * capitals matches an "https" base, while an "http" link to that host does not. An empty base,
     * as on page 0, matches nothing.
     */
    private static boolean isSameOrigin(String base, String target) {
        if (StringUtils.isEmpty(base) || StringUtils.isEmpty(target)) {
            return false;
        }
        Uri baseUri = Uri.parse(base);
        Uri targetUri = Uri.parse(target);
        String baseHost = baseUri.getHost();
        String baseScheme = baseUri.getScheme();
        return baseHost != null && baseScheme != null
                && baseHost.equalsIgnoreCase(targetUri.getHost())
                && baseScheme.equalsIgnoreCase(targetUri.getScheme());
    }

    /**
     * 1.验证密码是否为空
     * 2.验证密码是否为6位数
     */
    public boolean checkPassWord(String psd) {
        // A failed check shows a toast; only a six-character password passes.
        if (StringUtils.isEmpty(psd)) {
            ToastUtil.toasts(getString(R.string.please_input_pwd));
            return false;
        }
        if (psd.length() != 6) {
            ToastUtil.toasts(getString(R.string.pwd_digit_not_enough));
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        // Clears the digits and error tip and hides the keyboard before closing, so the next popup
        // starts empty.
        if (v.getId() == R.id.tv_close) {
            mTvPay.clearText();
            tvPwdErrorTips.setText("");

            if (mTvPay.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mTvPay.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            mPickPhotoWindow.dismiss();
        }
    }

    /**
     * Validates the amount for the current type. Type 0 needs more than zero and at most the wage
     * sum, compared as BigDecimal. Type 2 needs at least 10. Type 0 without a known wage sum, and
     * types 1 and 3, return false without a toast.
     */
    public boolean checkMoney(ClearEditText editText) {
        if (StringUtils.isEmpty(editText.getText().toString())) {
            ToastUtil.toasts(getString(R.string.input_out_amount));
            return false;
        } else {

            // The input watcher keeps the text numeric, so it is parsed directly.
            double money = Double.parseDouble(editText.getText().toString().trim());
            if (currentType == 0) {
                if (0.0 == money) {
                    ToastUtil.toasts("转出金额需大于0");
                    return false;
                }
                if (accountBean != null && accountBean.getWageSum() != null) {
                    double total = Double.parseDouble(accountBean.getWageSum() + "");


                    BigDecimal bg_money = new BigDecimal(money);
                    BigDecimal bg_total = new BigDecimal(total);
                    int result = bg_money.compareTo(bg_total);

                    if (result > 0) {
                        ToastUtil.toasts("转出金额大于余额");
                        return false;
                    }
                    return true;
                }
            }
            if (currentType == 2) {
                if (10 > money) {
                    ToastUtil.toasts("推荐费提现不得低于10元");
                    return false;
                }
                return true;

            }
            return false;

        }
    }

    /**
     * @describe 让获取焦点的控件弹出键盘
     */
    public void showSoftInputFromWindow(EditText editText) {
        // Opening the keyboard is delayed by 200 ms so the popup's field is attached before the
        // request is made.
        new Handler().postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }, 200);
    }

    private void showDialog() {
        PayErrorDialog dialog=new PayErrorDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnButtonClickListener(new PayErrorDialog.OnButtonClick() {
            @Override
            public void onCancel() {
                // The cancel button leads to identity verification and closes this screen; confirm
                // starts the password flow again, but only for the wage tab.
                Intent intent =new Intent(MyPayNew2Activity.this,PersonalInformationProvingActivity.class);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                if(currentType==0){
                    showWithDrawEnsureDialog(tvOutMoney1.getText().toString().trim());
                }
            }
        }).show();

    }

    /**
     * Shown when no payout channel has been chosen; confirm opens the chooser for wages without a
     * previous selection.
     */
    private void setWithdrawType() {

        HfwDialog hfwDialog = new HfwDialog(this);
        hfwDialog.setMessage("您还未设置提现方式，请先选择提现方式哦~")
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.go_to_set))
                .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                    @Override
                    public void onCancel() {
                        hfwDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        hfwDialog.dismiss();
                        Intent intent = new Intent(MyPayNew2Activity.this, WithdrawWayActivity.class);
                        intent.putExtra("moneyType", "工资");
                        startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * 转账前置流程
     */
    private void showWithDrawEnsureDialog(String money) {
        // Starts the password path by asking the server for the password status. The amount is
        // kept so getWithdrawPwdStatusSuccess and withDrawAction can use it.
        mViewModel.queryUserPasswordStatus();
        mTvOutMoney=money;

    }

    @Override
    public void checkPwdSuccess(CheckPwdResult.CheckPwdDataBean dataBean) {
        if(hud!=null){
            hud.dismiss();
        }
        // A correct password sends the withdrawal and resets the popup. A wrong one with no tries
        // left shows the lock dialog; otherwise it shows how many tries remain, clears the digits
        // and reopens the keyboard.
        if (dataBean.isCheckFlag()) {
            withDrawAction();
            mPickPhotoWindow.dismiss();
            mTvPay.clearText();
            tvPwdErrorTips.setText("");
        }else {
            if(dataBean.getAvailableInputTime()==0){
                mPickPhotoWindow.dismiss();
                mTvPay.clearText();
                tvPwdErrorTips.setText("");
                errorFiveTimes();
            }else {
                mTvPay.clearText();
                tvPwdErrorTips.setText("提现密码错误，您还可输入"+dataBean.getAvailableInputTime()+"次");
                showSoftInputFromWindow(mTvPay);
            }

        }
    }

    @Override
    public void getWithdrawPwdStatusSuccess(ModifyPwdRecordResult result) {
        if(hud!=null){
            hud.dismiss();
        }
        if(result!=null&&result.getData()!=null){
            // Status 1 means no password is set yet, 2 means a password exists and is asked for,
            // and 3 means it is locked; any other status does nothing.
            if(result.getData().getStatus()==1){
                HfwDialog hfwDialog = new HfwDialog(this);
                hfwDialog.setMessage("为了您的帐号安全，请先设置提现密码")
                        .setConfirmText(getString(R.string.go_to_set))
                        .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                            @Override
                            public void onCancel() {
                                hfwDialog.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fromPage", 1);
                                gotoActivity(SetPayPsdActivity.class, bundle);
                                hfwDialog.dismiss();
                            }
                        })
                        .show();

            }else if (result.getData().getStatus()==2){
                popupWithdrawPwdMenu(mTvOutMoney);
            }else if(result.getData().getStatus()==3){
                errorFiveTimes();
            }
        }
    }


    /**
     * @desc 弹出提现密码输入框
     */
    private void popupWithdrawPwdMenu(String mTvOutMoney) {
        if (mPickPhotoWindow == null) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.set_password_popwindow, null);
            mPickPhotoWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPickPhotoWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPickPhotoWindow.setBackgroundDrawable(new BitmapDrawable());
            mPickPhotoWindow.setOutsideTouchable(true);
            mPickPhotoWindow.setFocusable(true);
            mPickPhotoWindow.setContentView(inflate);
            mIvClose = inflate.findViewById(R.id.tv_close);
            mTvPay = inflate.findViewById(R.id.pay_word);
            mTvMoney = inflate.findViewById(R.id.tv_pay_money);
            tvForgotPwd=inflate.findViewById(R.id.tv_forgot_pwd);
            tvPwdErrorTips=inflate.findViewById(R.id.tv_pwd_error_tips);
            mTvPay.setPassword(true);
            mTvPay.setShowCursor(false);

            mIvClose.setOnClickListener(v -> {
                mTvPay.clearText();
                tvPwdErrorTips.setText("");
                if (mTvPay.getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mTvPay.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                mPickPhotoWindow.dismiss();

            });

            tvForgotPwd.setOnClickListener(v->{
                gotoActivity(WithdrawPwdVerifyActivity.class);
                mTvPay.clearText();
                tvPwdErrorTips.setText("");
                if (mTvPay.getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mTvPay.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                mPickPhotoWindow.dismiss();
            });
        }
        // The amount is formatted with the default locale's grouping, so 1234.5 may show as
        // "1,234.5". A result starting with a dot gets a leading zero.
        if (!StringUtils.isEmpty(mTvOutMoney)) {
            Double moneyDouble = Double.parseDouble(mTvOutMoney);
            String format = NumberFormat.getInstance().format(moneyDouble);
            if (format.startsWith(".")) {
                mTvMoney.setText("\u00a5 0" + format);
            } else {
                mTvMoney.setText("\u00a5 " + format);
            }
        }
        // The popup is centered on page 0's or page 1's channel row. For any other starting item
        // it is not shown.
        if(currentItem==0){
            mPickPhotoWindow.showAtLocation(llPayWrror1, Gravity.CENTER, 0, 0);
        }else if(currentItem==1){
            mPickPhotoWindow.showAtLocation(llPayWrror2, Gravity.CENTER, 0, 0);
        }

        if (!isFirst) {
            showSoftInputFromWindow(mTvPay);
        } else {
            isFirst = false;
        }

        // When all digits are entered and the password passes checkPassWord, the keyboard closes
        // and the password is kept for drawSalary before the server check runs. The reply arrives
        // in checkPwdSuccess.
        mTvPay.setTextChangedListener(new SeparatedEditText.TextChangedListener() {

            @Override
            public void textChanged(CharSequence text) {

            }

            @Override
            public void textCompleted(CharSequence text) {
                if (checkPassWord(mTvPay.getTextContent())) {
                    if (mTvPay.getWindowToken() != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mTvPay.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    CheckPwdBody body=new CheckPwdBody();
                    body.setPassword(mTvPay.getTextContent());
                    mPassword=mTvPay.getTextContent();
                    mViewModel.checkUserPwd(body);

                }
            }
        });

    }

    /**
     * Runs after a successful password check. It shows the overlay and sends the kept amount,
     * password, card number, user name, ID card number, type and channel label; success arrives in
     * SuccessPay.
     */
    private void withDrawAction(){

        int screenWidth = ScreenUtils.px2dip(this, ScreenUtils.getScreenWidth(this));
        int screenHeight = ScreenUtils.px2dip(this, ScreenUtils.getScreenHeight(this));
        View view = LayoutInflater.from(this).inflate(R.layout.loading_2, null, false);

        hud = KProgressHUD.create(this)
                .setCustomView(view)
                .setSize(screenWidth, screenHeight)
                .setCancellable(dialog -> {

                })
                .show();

        mViewModel.drawSalary(mTvOutMoney,mPassword, cardNum1, userName, idCard, currentType,handleType1,"");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        withDrawType.postValue(null);
    }


    /**
     * Serves the ready-made page views by index. It holds the activity's list itself, so
     * instantiateItem and destroyItem attach and detach those same View objects, and a page
     * matches only its own View.
     */
    private class MyPagerAdapter extends PagerAdapter {
        private final ArrayList<View> listViews;

        public MyPagerAdapter(ArrayList<View> listViews) {
            this.listViews = listViews;
        }

        @Override
        public int getCount() {
            return listViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(listViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(listViews.get(position));
            return listViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view==obj;
        }
    }

    class Jsbridge {
        private final Context mContext;
        class WithDrawBean {
            private String amount;
            private String type;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
        public Jsbridge(Context context) {
            this.mContext = context;
        }
        @JavascriptInterface
        public String getUserInfo(String jsonString) {
            UserBean userBean = new UserBean();
            SharePrefrence pf = new SharePrefrence();

            String token = pf.getToken();
            String userId = pf.getUserId();
            String traceId = "Android_" + DevicesUtils.getUUID() + "_" + DateUtil.getStringToDate(DateUtil.dateToString()) + "_" + userId;

            userBean.setToken(token);
            userBean.setUserId(userId);
            userBean.setDevice("Android");
            userBean.setPlatform("app");
            userBean.setTraceId(traceId);
            Gson gson = new Gson();
            String jsondata=gson.toJson(userBean);
            Log.e("hello", "hello=getUserInfo");
            return jsondata;
        }
        @JavascriptInterface
        public void withdrawCash(String jsonString) {
            Log.e("hello", "hello=withdrawCash:"+jsonString);
            if(jsonString==null||"".equals(jsonString)){
                return;
            }
            Gson gson = new Gson();
            WithDrawBean bean = gson.fromJson(jsonString,  WithDrawBean.class);
            if(bean.getType().equals("预支")){
                currentType=3;
            }
            showWithDrawEnsureDialog(bean.getAmount());
        }
        private class UserBean {
            private String token;
            private String userId;
            private String platform;
            private String traceId;
            private String device;

            public String getToken() {
                return token;
            }
            public void setToken(String token) {
                this.token = token;
            }
            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getPlatform() {
                return platform;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public String getTraceId() {
                return traceId;
            }

            public void setTraceId(String traceId) {
                this.traceId = traceId;
            }

            public String getDevice() {
                return device;
            }

            public void setDevice(String device) {
                this.device = device;
            }
        }

    }
}
