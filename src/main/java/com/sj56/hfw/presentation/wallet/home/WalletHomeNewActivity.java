/*
 * Shows the user's wallet: a total balance plus salary, service-fee and hourly balances, each with
 * an eye icon that masks the amount with asterisks, and sends detail and withdraw taps to other
 * screens. On each resume it reads the remote switch JSON for hourly, zfb and wx, matched against
 * the city from the launching intent, and then starts a chain of view-model requests. Each success
 * callback in the chain issues the next request: salary first, then the account sum, then the
 * hourly project check and the wallet detail, each adding its amount into totalBalance. Visibility
 * lives in isOpen and three per-section flags; isOpen is saved under "wallet_switch" in onDestroy
 * and read back in initView. Withdrawals open a dialog whose options depend on the section and on
 * the channel switches.
 */
package com.sj56.hfw.presentation.wallet.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.auth.AuthBindListResult;
import com.sj56.hfw.data.models.bankcard.request.GetUserBalanceRequest;
import com.sj56.hfw.data.models.bankcard.result.GetUserBalanceResult;
import com.sj56.hfw.data.models.home.mpass.MPaasSwitchActionUtils;
import com.sj56.hfw.data.models.home.mpass.MPaasSwitchUtils;
import com.sj56.hfw.data.models.home.mpass.MPaasWalletBean;
import com.sj56.hfw.data.models.home.mpass.MPaasWalletNoticeBean;
import com.sj56.hfw.data.models.hourly.wallet.HourlyWalletDetailResult;
import com.sj56.hfw.data.models.user.HfwDataBooleanResponse;
import com.sj56.hfw.data.models.user.UserAccountSumResponse;
import com.sj56.hfw.databinding.ActivityWalletHomeNewBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.company_detail.CompanyDetailActivity;
import com.sj56.hfw.presentation.user.mypay.MyPayNew2Activity;
import com.sj56.hfw.presentation.user.mypay.bankcard.WithdrawToBankcardActivity;
import com.sj56.hfw.presentation.user.mypay.channel.WithDrawChannelActivity;
import com.sj56.hfw.presentation.user.mypay.detail.MyPayDetailActivity;
import com.sj56.hfw.presentation.user.mypay.detail.hourly.HourlyPaymentDetailActivity;
import com.sj56.hfw.presentation.user.mypay.detail.salary.PaymentDetailActivity;
import com.sj56.hfw.presentation.user.mypay.wx.WithdrawToWxActivity;
import com.sj56.hfw.presentation.user.mypay.zfb.WithdrawToZfbActivity;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the WalletHomeContract.View for WalletHomeViewModel. The callbacks below receive request
 * results and update the views directly, so balances and eye icons are repainted whenever a result
 * arrives.
 */
public class WalletHomeNewActivity extends BaseVMActivity<WalletHomeViewModel, ActivityWalletHomeNewBinding> implements WalletHomeContract.View {
    private LinearLayout llBack;
    /**
     * Holds the last "wx" entry seen in the bind list. Its exAccount is passed as the openId extra
     * when confirming a wx withdrawal.
     */
    AuthBindListResult.AuthBindBean mWechatBean;
    private TextView tvTitle;
    private TextView tvToolBarRight;
    /**
     * Master visibility flag behind the total eye icon; true means amounts are shown. It is
     * restored from preferences in initView and saved back in onDestroy.
     */
    private boolean isOpen = false;
    /**
     * Per-section visibility flags. The total eye sets all three equal to isOpen, while each
     * section eye flips only its own flag.
     */
    private boolean isSalaryOpen = false;
    private boolean isServiceOpen = false;
    private boolean isHourlyOpen = false;
    /**
     * Decide whether the service-fee or hourly section is counted when a section eye checks if the
     * total eye should follow. checkHourlyProjectSuccess sets isHourlyValid.
     */
    private boolean isServiceValid = false;
    private boolean isHourlyValid = false;
    private ImageView ivTotalSwitch;
    private TextView tvTotalBalance;
    private ImageView ivEyeSwitchSalary;
    private TextView tvBalanceSalary;
    private TextView tvSeeDetailSalary;
    private TextView tvWithdrawSalary;
    private LinearLayout mllServiceContainer;
    private ImageView ivEyeSwitchService;
    private TextView tvBalanceService;
    private TextView tvSeeDetailService;
    private TextView tvWithdrawService;
    private TextView tvProjectNameService;
    private LinearLayout mllHourlyContainer;
    private ImageView ivEyeSwitchHourly;
    private TextView tvBalanceHourly;
    private TextView tvSeeDetailHourly;
    private TextView tvWithdrawHourly;
    /**
     * Balance texts as displayed; each keeps "0.00" until its callback replaces it. totalBalance
     * is built up by the chain, with getSalarySuccess setting it and the later callbacks adding
     * onto it.
     */
    private String totalBalance = "0.00";
    private String salaryBalance = "0.00";
    private String serviceBalance = "0.00";
    private String hourlyBalance = "0.00";
    /**
     * Set by getBindListSuccess when a "wx" entry has a non-empty account, and read when a wx
     * withdrawal is confirmed.
     */
    private boolean isBindWx = false;
    /**
     * Remote switches evaluated for the current city on each resume. The hourly switch gates the
     * hourly project check; the wx and zfb switches decide which channel items the hourly withdraw
     * dialog offers.
     */
    private boolean mHourlyMoneySwitch = false;
    private boolean mWxSwitch = false;
    private boolean mZfbSwitch = false;
    Gson gson = new Gson();
    /**
     * Latest hourly wallet detail. It supplies the balance and personalSurplus extras for zfb and
     * wx withdrawals.
     */
    private HourlyWalletDetailResult.WalletDetailBean mHourlyWalletBean;
    /**
     * Channel picked in the hourly dialog, either "zfb" or "wx". It is a field, so it keeps its
     * value between dialogs; a new dialog overwrites it only when a switch preselects an item.
     */
    String selectItem = "";
    /**
     * Passed as the "station" extra when a service-fee withdrawal is confirmed.
     */
    private String currentStation;
    /**
     * City from the launching intent, reread on each resume. A switch that has a city list turns
     * on only if one entry equals this value exactly.
     */
    private String realLocationCity;

    @Override
    protected void initEventHandler() {
    }

    @Override
    protected void initView() {
        // The view model is created and attached here, before the click handlers are wired,
        // because those handlers call into it.
        mViewModel = new WalletHomeViewModel(bindToLifecycle());
        mViewModel.attach(this);
        // Restores the last saved visibility so that all four flags start out equal.
        // initTotalSwitch relies on the flags moving together.
        boolean isOpen = new SharePrefrence().readBoolean("wallet_switch");
        this.isOpen = isOpen;
        isHourlyOpen = isOpen;
        isSalaryOpen = isOpen;
        isServiceOpen = isOpen;

        // The views must be found before initClick runs, because initClick sets listeners on them.
        initWidget();
        initClick();
        isShowWalletNotice();
    }

    /**
     * Shows the marquee only when the notice switch JSON is present, parses and is enabled; a null
     * at any step hides it. An enabled notice with a null board stays visible but keeps whatever
     * text the view already has.
     */
    private void isShowWalletNotice() {
        String switchStr = MPaasSwitchUtils.getWalletNoticeSwitch();
        if (switchStr != null) {
            MPaasWalletNoticeBean mPaasWalletNoticeBean = gson.fromJson(switchStr, MPaasWalletNoticeBean.class);
            if (mPaasWalletNoticeBean != null) {
                if(mPaasWalletNoticeBean.isNoticeEnabled()) {
                    String noticeBoard = mPaasWalletNoticeBean.getNoticeBoard();
                    mBinding.tvMarquee.setVisibility(View.VISIBLE);
                    if (noticeBoard != null) {
                        mBinding.tvMarquee.setText(noticeBoard);
                    }
                }else {
                    mBinding.tvMarquee.setVisibility(View.GONE);
                }

            } else {
                mBinding.tvMarquee.setVisibility(View.GONE);
            }
        } else {
            mBinding.tvMarquee.setVisibility(View.GONE);
        }

    }

    @Override
    protected void loadData(boolean isLoadMore) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_home_new;
    }

    /**
     * Starts the balance chain. Salary must come first because getSalarySuccess sets totalBalance
     * to the salary amount before the other amounts are added.
     */
    private void initData() {
        getSalary();
    }

    /**
     * Asks for balances filtered by one business mark and the project mark "CRM". getSalarySuccess
     * looks for the same mark string in the reply.
     */
    private void getSalary() {
        GetUserBalanceRequest getUserBalanceRequest = new GetUserBalanceRequest();
        List<String> list = new ArrayList<>();
        list.add("发薪");
        getUserBalanceRequest.setBusinessMarkList(list);
        getUserBalanceRequest.setProjectMark("CRM");
        // Sends a null user id when none is stored; otherwise the stored string is parsed as an
        // int.
        getUserBalanceRequest.setUserId(new SharePrefrence().getUserId() != null ? Integer.parseInt(new SharePrefrence().getUserId()) : null);
        mViewModel.getSalaryBalance(getUserBalanceRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The city is reread before the three switches are evaluated, because each switch compares
        // its city list against it.
        realLocationCity = getIntent().getStringExtra("city");
        initHourlyMoneySwitch();
        initZfbSwitch();
        initWxSwitch();
        // Balances and the bind list are requested on every resume, so returning to this screen
        // reloads them.
        initData();
        mViewModel.getBindList();
    }


    /**
     * Turns the hourly switch on when the JSON parses and is enabled, and either its city list is
     * null or empty or one entry equals realLocationCity. Disabled or missing config turns it off.
     * Example: for cities [A, B] with realLocationCity B, the second pass of the loop sets the
     * flag to true and returns.
     */
    private void initHourlyMoneySwitch() {
        String switchStr = MPaasSwitchUtils.getHourlyMoneySwitch();
        if (switchStr != null) {
            MPaasWalletBean mPaasWalletBean = gson.fromJson(switchStr, MPaasWalletBean.class);
            if (mPaasWalletBean != null) {
                if (mPaasWalletBean.isEnabled()) {
                    if (mPaasWalletBean.getCitys() != null && mPaasWalletBean.getCitys().size() > 0) {
                        for (int i = 0; i < mPaasWalletBean.getCitys().size(); i++) {
                            if (mPaasWalletBean.getCitys().get(i).equals(realLocationCity)) {
                                mHourlyMoneySwitch = true;
                                return;
                            }
                        }
                    } else {
                        mHourlyMoneySwitch = true;
                    }
                } else {
                    mHourlyMoneySwitch = false;
                }
            } else {
                mHourlyMoneySwitch = false;
            }
        } else {
            mHourlyMoneySwitch = false;
        }
    }

    /**
     * Uses the same rule as initHourlyMoneySwitch, applied to the zfb withdraw config. The result
     * decides whether the zfb item appears in the hourly withdraw dialog.
     */
    private void initZfbSwitch() {
        String switchStr = MPaasSwitchUtils.getZfbWithdrawSwitch();
        if (switchStr != null) {
            MPaasWalletBean mPaasWalletBean = gson.fromJson(switchStr, MPaasWalletBean.class);
            if (mPaasWalletBean != null) {
                if (mPaasWalletBean.isEnabled()) {
                    if (mPaasWalletBean.getCitys() != null && mPaasWalletBean.getCitys().size() > 0) {
                        for (int i = 0; i < mPaasWalletBean.getCitys().size(); i++) {
                            if (mPaasWalletBean.getCitys().get(i).equals(realLocationCity)) {
                                mZfbSwitch = true;
                                return;
                            }
                        }
                    } else {
                        mZfbSwitch = true;
                    }
                } else {
                    mZfbSwitch = false;
                }
            } else {
                mZfbSwitch = false;
            }
        } else {
            mZfbSwitch = false;
        }
    }

    /**
     * Uses the same rule again for the wx withdraw config. It is also re-run just before an hourly
     * withdrawal.
     */
    private void initWxSwitch() {
        String switchStr = MPaasSwitchUtils.getWxWithdrawSwitch();
        if (switchStr != null) {
            MPaasWalletBean mPaasWalletBean = gson.fromJson(switchStr, MPaasWalletBean.class);
            if (mPaasWalletBean != null) {
                if (mPaasWalletBean.isEnabled()) {
                    if (mPaasWalletBean.getCitys() != null && mPaasWalletBean.getCitys().size() > 0) {
                        for (int i = 0; i < mPaasWalletBean.getCitys().size(); i++) {
                            if (mPaasWalletBean.getCitys().get(i).equals(realLocationCity)) {
                                mWxSwitch = true;
                                return;
                            }
                        }
                    } else {
                        mWxSwitch = true;
                    }
                } else {
                    mWxSwitch = false;
                }
            } else {
                mWxSwitch = false;
            }
        } else {
            mWxSwitch = false;
        }
    }

    /**
     * Finds the toolbar and balance views and makes the right toolbar action visible; initClick
     * later points that action to the channel screen.
     */
    private void initWidget() {
        tvToolBarRight = findViewById(R.id.tv_right_toolbar);
        tvToolBarRight.setVisibility(View.VISIBLE);
        tvTitle = findViewById(R.id.tv_title_toolbar);
        llBack = findViewById(R.id.iv_back_toolbar);
        tvToolBarRight.setText(getString(R.string.withdraw_way));
        tvTitle.setText(getString(R.string.wallet));
        // The back arrow simply finishes this screen.
        llBack.setOnClickListener(v -> finish());

        ivTotalSwitch = findViewById(R.id.iv_eye_switch_total);
        tvTotalBalance = findViewById(R.id.tv_total_balance);

        ivEyeSwitchSalary = findViewById(R.id.iv_eye_switch_salary);
        tvBalanceSalary = findViewById(R.id.tv_balance_salary);
        tvSeeDetailSalary = findViewById(R.id.tv_see_detail_salary);
        tvWithdrawSalary = findViewById(R.id.tv_withdraw_salary);

        mllServiceContainer = findViewById(R.id.ll_service_fee_container);
        ivEyeSwitchService = findViewById(R.id.iv_eye_switch_service);
        tvBalanceService = findViewById(R.id.tv_balance_service);
        tvSeeDetailService = findViewById(R.id.tv_see_detail_service);
        tvWithdrawService = findViewById(R.id.tv_withdraw_service);
        tvProjectNameService = findViewById(R.id.tv_project_name_service);

        mllHourlyContainer = findViewById(R.id.ll_hourly_container);
        ivEyeSwitchHourly = findViewById(R.id.iv_eye_switch_hourly);
        tvBalanceHourly = findViewById(R.id.tv_balance_hourly);
        tvSeeDetailHourly = findViewById(R.id.tv_see_detail_hourly);
        tvWithdrawHourly = findViewById(R.id.tv_withdraw_hourly);


    }

    private void initClick() {
        initTotalSwitch();
        initSalaryClick();
        initServiceClick();
        initHourlyClick();
        tvToolBarRight.setOnClickListener(v -> {
            gotoActivity(WithDrawChannelActivity.class);
        });
    }

    /**
     * The total eye reads isOpen before flipping it. When amounts are shown, all four are masked;
     * when hidden, each is restored from its stored string. Afterwards every section flag is set
     * equal to the new isOpen, so the sections agree with the total again.
     */
    private void initTotalSwitch() {
        mBinding.ivEyeSwitchTotal.setOnClickListener(v -> {
            if (isOpen) {
                ivEyeSwitchSalary.setImageResource(R.drawable.ic_eye_close_white);
                tvBalanceSalary.setText("******");
                ivEyeSwitchService.setImageResource(R.drawable.ic_eye_close_white);
                tvBalanceService.setText("******");
                ivTotalSwitch.setImageResource(R.drawable.ic_eye_close_black);
                tvTotalBalance.setText("******");
                ivEyeSwitchHourly.setImageResource(R.drawable.ic_eye_close_white);
                tvBalanceHourly.setText("******");
            } else {
                ivEyeSwitchSalary.setImageResource(R.drawable.ic_eye_open_white);
                tvBalanceSalary.setText(salaryBalance);
                ivEyeSwitchService.setImageResource(R.drawable.ic_eye_open_white);
                tvBalanceService.setText(serviceBalance);
                ivTotalSwitch.setImageResource(R.drawable.ic_eye_open_black);
                tvTotalBalance.setText(totalBalance);
                ivEyeSwitchHourly.setImageResource(R.drawable.ic_eye_open_white);
                tvBalanceHourly.setText(hourlyBalance);
            }
            isOpen = !isOpen;
            isSalaryOpen = isOpen;
            isServiceOpen = isOpen;
            isHourlyOpen = isOpen;
        });
    }


    private void initSalaryClick() {
        tvSeeDetailSalary.setOnClickListener(v -> {
            // Saves the current master flag through setIsSee with 1 before opening the salary
            // detail screen.
            new SharePrefrence().setIsSee(isOpen, 1);
            gotoActivity(PaymentDetailActivity.class);
        });
        tvWithdrawSalary.setOnClickListener(v -> {
            // A salary withdrawal first needs the remote salary switch. After that, a balance of
            // zero or below shows the insufficient toast, and any positive amount opens the dialog
            // as type 1 (bank card only).
            if (MPaasSwitchActionUtils.salaryWithdrawSwitch()) {
                if (TextUtils.isEmpty(salaryBalance) || Double.parseDouble(salaryBalance) <= 0) {
                    ToastUtil.toasts(getString(R.string.balance_insufficient));
                } else {
                    int currentType = 1;
                    showSelectDialog(currentType);
                }
            } else {
                ToastUtil.toasts(getString(R.string.function_upgrade_wait));
            }

        });
        // Flips only the salary flag, then lets the total eye follow when every counted section
        // agrees. Salary is always counted, plus service and/or hourly according to the valid
        // flags. Example with only hourly valid and everything shown: hiding salary leaves
        // isHourlyOpen true, so the total stays shown. Hiding hourly next makes both flags false,
        // so the total masks and isOpen becomes false.
        ivEyeSwitchSalary.setOnClickListener(v -> {
            if (isSalaryOpen) {
                ivEyeSwitchSalary.setImageResource(R.drawable.ic_eye_close_white);
                tvBalanceSalary.setText("******");
            } else {
                ivEyeSwitchSalary.setImageResource(R.drawable.ic_eye_open_white);
                tvBalanceSalary.setText(salaryBalance);
            }

            isSalaryOpen = !isSalaryOpen;
            // Both other sections are counted, so the total changes only once all three flags
            // match each other and differ from isOpen.
            if (isServiceValid && isHourlyValid) {
                if (isSalaryOpen == isServiceOpen && isSalaryOpen == isHourlyOpen) {
                    if (isSalaryOpen != isOpen) {
                        if (isOpen) {
                            ivTotalSwitch.setImageResource(R.drawable.ic_eye_close_black);
                            tvTotalBalance.setText("******");
                        } else {
                            ivTotalSwitch.setImageResource(R.drawable.ic_eye_open_black);
                            tvTotalBalance.setText(totalBalance);
                        }
                        isOpen = !isOpen;
                    }
                }
            } else if (isServiceValid) {
                if (isSalaryOpen == isServiceOpen) {
                    if (isSalaryOpen != isOpen) {
                        if (isOpen) {
                            ivTotalSwitch.setImageResource(R.drawable.ic_eye_close_black);
                            tvTotalBalance.setText("******");
                        } else {
                            ivTotalSwitch.setImageResource(R.drawable.ic_eye_open_black);
                            tvTotalBalance.setText(totalBalance);
                        }
                        isOpen = !isOpen;
                    }
                }
            } else if (isHourlyValid) {
                if (isSalaryOpen == isHourlyOpen) {
                    if (isSalaryOpen != isOpen) {
                        if (isOpen) {
                            ivTotalSwitch.setImageResource(R.drawable.ic_eye_close_black);
                            tvTotalBalance.setText("******");
                        } else {
                            ivTotalSwitch.setImageResource(R.drawable.ic_eye_open_black);
                            tvTotalBalance.setText(totalBalance);
                        }
                        isOpen = !isOpen;
                    }
                }
            } else {
                // No other section is counted, so the total simply follows the salary eye.
                if (isSalaryOpen != isOpen) {
                    if (isOpen) {
                        ivTotalSwitch.setImageResource(R.drawable.ic_eye_close_black);
                        tvTotalBalance.setText("******");
                    } else {
                        ivTotalSwitch.setImageResource(R.drawable.ic_eye_open_black);
                        tvTotalBalance.setText(totalBalance);
                    }
                    isOpen = !isOpen;
                }
            }

        });
    }

    /**
     * Builds the withdraw dialog. currentType is 1 for salary, 2 for service fee and 3 for hourly,
     * as passed by the callers in this class. Types 1 and 2 show only the bank-card item, already
     * highlighted; type 3 shows the zfb and wx items according to their switches.
     */
    private void showSelectDialog(int currentType) {
        DialogUtils.showDialogCancelable(this, R.layout.dialog_withdraw_type, view1 -> {
            LinearLayout llZfbItem = view1.findViewById(R.id.ll_zfb_item);
            LinearLayout llwxItem = view1.findViewById(R.id.ll_wx_item);
            LinearLayout llBankCardItem = view1.findViewById(R.id.ll_bankcard_item);
            TextView tvNoZfbAccount = view1.findViewById(R.id.tv_no_zfb_account);
            TextView tvForgotZfbAccount = view1.findViewById(R.id.tv_forgot_zfb_account);
            TextView tvEnsure = view1.findViewById(R.id.tv_ensure);
            LinearLayout llBankCardItemContainer = view1.findViewById(R.id.ll_bankcard_item_container);
            LinearLayout llWxZfbItemContainer = view1.findViewById(R.id.ll_wx_zfb_item_container);
            RelativeLayout mRl = view1.findViewById(R.id.rl_container);


            // Tapping the outer container dismisses the dialog without acting.
            mRl.setOnClickListener(v -> DialogUtils.dismissDialog());
            if (currentType == 1 || currentType == 2) {
                llBankCardItemContainer.setVisibility(View.VISIBLE);
                llWxZfbItemContainer.setVisibility(View.GONE);
                llBankCardItem.setBackgroundResource(R.drawable.bg_selected_logo);
                tvNoZfbAccount.setVisibility(View.INVISIBLE);
                tvForgotZfbAccount.setVisibility(View.INVISIBLE);
            } else if (currentType == 3) {
                llWxZfbItemContainer.setVisibility(View.VISIBLE);
                llBankCardItemContainer.setVisibility(View.GONE);
                // zfb takes the preselection when it is enabled. Its two help texts are visible
                // only while zfb is the selected item.
                if (mZfbSwitch) {
                    llZfbItem.setVisibility(View.VISIBLE);
                    selectItem = "zfb";
                    llZfbItem.setBackgroundResource(R.drawable.bg_selected_logo);
                    tvNoZfbAccount.setVisibility(View.VISIBLE);
                    tvForgotZfbAccount.setVisibility(View.VISIBLE);
                } else {
                    llZfbItem.setVisibility(View.GONE);
                    tvNoZfbAccount.setVisibility(View.INVISIBLE);
                    tvForgotZfbAccount.setVisibility(View.INVISIBLE);
                }
                if (mWxSwitch) {
                    llwxItem.setVisibility(View.VISIBLE);
                    // wx is preselected only when zfb is hidden, so with both enabled the dialog
                    // opens on zfb.
                    if (!mZfbSwitch) {
                        selectItem = "wx";
                        llwxItem.setBackgroundResource(R.drawable.bg_selected_logo);
                        llZfbItem.setBackgroundResource(R.drawable.shape_bg_gray_stroke_2);
                        tvNoZfbAccount.setVisibility(View.INVISIBLE);
                        tvForgotZfbAccount.setVisibility(View.INVISIBLE);
                    }
                } else {
                    llwxItem.setVisibility(View.GONE);
                }
            }

            // Both help texts open CompanyDetailActivity with a help page address and ingress
            // "zfb"; the two addresses differ only in the current query value.
            tvNoZfbAccount.setOnClickListener(v -> {
                Intent intent = new Intent(this, CompanyDetailActivity.class);
                intent.putExtra("link", "https://help.example/html/index.html#cssproblem?current=1");
                intent.putExtra("ingress", "zfb");
                startActivity(intent);
            });
            tvForgotZfbAccount.setOnClickListener(v -> {
                Intent intent = new Intent(this, CompanyDetailActivity.class);
                intent.putExtra("link", "https://help.example/html/index.html#cssproblem?current=0");
                intent.putExtra("ingress", "zfb");
                startActivity(intent);
            });
            llZfbItem.setOnClickListener(v -> {
                selectItem = "zfb";
                llZfbItem.setBackgroundResource(R.drawable.bg_selected_logo);
                llwxItem.setBackgroundResource(R.drawable.shape_bg_gray_stroke_2);
                llBankCardItem.setBackgroundResource(R.drawable.shape_bg_gray_stroke_2);
                tvNoZfbAccount.setVisibility(View.VISIBLE);
                tvForgotZfbAccount.setVisibility(View.VISIBLE);
            });
            llwxItem.setOnClickListener(v -> {
                selectItem = "wx";
                llwxItem.setBackgroundResource(R.drawable.bg_selected_logo);
                llZfbItem.setBackgroundResource(R.drawable.shape_bg_gray_stroke_2);
                llBankCardItem.setBackgroundResource(R.drawable.shape_bg_gray_stroke_2);
                tvNoZfbAccount.setVisibility(View.INVISIBLE);
                tvForgotZfbAccount.setVisibility(View.INVISIBLE);
            });
            // Selecting the bank card only changes highlighting and leaves selectItem alone.
            // Confirmation for types 1 and 2 does not read selectItem.
            llBankCardItem.setOnClickListener(v -> {
                llBankCardItem.setBackgroundResource(R.drawable.bg_selected_logo);
                llZfbItem.setBackgroundResource(R.drawable.shape_bg_gray_stroke_2);
                llwxItem.setBackgroundResource(R.drawable.shape_bg_gray_stroke_2);
                tvNoZfbAccount.setVisibility(View.INVISIBLE);
                tvForgotZfbAccount.setVisibility(View.INVISIBLE);
            });
            // Confirmation branches on currentType, not on the highlighted item. Type 1 passes the
            // salary balance as a double with fromPage 1; type 2 opens the pay screen with current
            // 1 and the station; type 3 follows selectItem. The dialog is dismissed in every
            // branch.
            tvEnsure.setOnClickListener(v -> {
                if (currentType == 1) {
                    if (!TextUtils.isEmpty(salaryBalance)) {
                        Bundle bundle = new Bundle();
                        bundle.putDouble("balance", Double.parseDouble(salaryBalance));
                        bundle.putInt("fromPage", currentType);
                        gotoActivity(WithdrawToBankcardActivity.class, bundle);
                    }
                } else if (currentType == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("current", 1);
                    bundle.putString("station", currentStation);
                    gotoActivity(MyPayNew2Activity.class, bundle);
                } else if (currentType == 3) {
                    if (selectItem.equals("zfb")) {
                        Bundle bundle = new Bundle();
                        // If no wallet detail has arrived, the zfb screen opens without balance
                        // extras.
                        if (mHourlyWalletBean != null) {
                            bundle.putDouble("balance", mHourlyWalletBean.getWalletBalance());
                            bundle.putDouble("personalSurplus", mHourlyWalletBean.getPersonalSurplus());
                        }
                        gotoActivity(WithdrawToZfbActivity.class, bundle);
                    } else if (selectItem.equals("wx")) {
                        // wx requires a bound account. Otherwise a toast is shown and the channel
                        // screen opens instead of the wx withdraw screen.
                        if (isBindWx) {
                            Bundle bundle = new Bundle();
                            if (mWechatBean != null) {
                                bundle.putString("openId", mWechatBean.getExAccount());
                            }
                            if (mHourlyWalletBean != null) {
                                bundle.putDouble("balance", mHourlyWalletBean.getWalletBalance());
                                bundle.putDouble("personalSurplus", mHourlyWalletBean.getPersonalSurplus());
                            }
                            gotoActivity(WithdrawToWxActivity.class, bundle);
                        } else {
                            ToastUtil.toasts(getString(R.string.wechat_not_yet_bind));
                            gotoActivity(WithDrawChannelActivity.class);
                        }
                    }
                }
                DialogUtils.dismissDialog();
            });

        }, true);
    }

    /**
     * For the service fee, the withdraw button checks only the balance, with no remote switch, and
     * opens the dialog as type 2.
     */
    private void initServiceClick() {
        tvSeeDetailService.setOnClickListener(v -> {
            new SharePrefrence().setIsSee(isOpen, 1);
            gotoActivity(MyPayDetailActivity.class);
        });
        tvWithdrawService.setOnClickListener(v -> {
            if (TextUtils.isEmpty(serviceBalance) || Double.parseDouble(serviceBalance) <= 0) {
                ToastUtil.toasts(getString(R.string.balance_insufficient));
            } else {
                int currentType = 2;
                showSelectDialog(currentType);
            }
        });
        // Flips the service flag. When hourly is counted, the total follows only if all three
        // flags agree; otherwise it follows when salary and service agree.
        ivEyeSwitchService.setOnClickListener(v -> {
            if (isServiceOpen) {
                ivEyeSwitchService.setImageResource(R.drawable.ic_eye_close_white);
                tvBalanceService.setText("******");
            } else {
                ivEyeSwitchService.setImageResource(R.drawable.ic_eye_open_white);
                tvBalanceService.setText(serviceBalance);
            }
            isServiceOpen = !isServiceOpen;
            if (isHourlyValid) {
                if (isSalaryOpen == isServiceOpen && isServiceOpen == isHourlyOpen) {
                    if (isServiceOpen != isOpen) {
                        if (isOpen) {
                            ivTotalSwitch.setImageResource(R.drawable.ic_eye_close_black);
                            tvTotalBalance.setText("******");
                        } else {
                            ivTotalSwitch.setImageResource(R.drawable.ic_eye_open_black);
                            tvTotalBalance.setText(totalBalance);
                        }
                        isOpen = !isOpen;
                    }
                }
            } else {
                if (isSalaryOpen == isServiceOpen) {
                    if (isServiceOpen != isOpen) {
                        if (isOpen) {
                            ivTotalSwitch.setImageResource(R.drawable.ic_eye_close_black);
                            tvTotalBalance.setText("******");
                        } else {
                            ivTotalSwitch.setImageResource(R.drawable.ic_eye_open_black);
                            tvTotalBalance.setText(totalBalance);
                        }
                        isOpen = !isOpen;
                    }
                }
            }

        });
    }

    /**
     * Flips the hourly flag. When service is counted, the total follows only if all three flags
     * agree; otherwise it follows when salary and hourly agree.
     */
    private void initHourlyClick() {
        ivEyeSwitchHourly.setOnClickListener(v -> {
            if (isHourlyOpen) {
                ivEyeSwitchHourly.setImageResource(R.drawable.ic_eye_close_white);
                tvBalanceHourly.setText("******");
            } else {
                ivEyeSwitchHourly.setImageResource(R.drawable.ic_eye_open_white);
                tvBalanceHourly.setText(hourlyBalance);
            }
            isHourlyOpen = !isHourlyOpen;
            if (isServiceValid) {
                if (isSalaryOpen == isHourlyOpen && isServiceOpen == isHourlyOpen) {
                    if (isHourlyOpen != isOpen) {
                        if (isOpen) {
                            ivTotalSwitch.setImageResource(R.drawable.ic_eye_close_black);
                            tvTotalBalance.setText("******");
                        } else {
                            ivTotalSwitch.setImageResource(R.drawable.ic_eye_open_black);
                            tvTotalBalance.setText(totalBalance);
                        }
                        isOpen = !isOpen;
                    }
                }
            } else {
                if (isSalaryOpen == isHourlyOpen) {
                    if (isHourlyOpen != isOpen) {
                        if (isOpen) {
                            ivTotalSwitch.setImageResource(R.drawable.ic_eye_close_black);
                            tvTotalBalance.setText("******");
                        } else {
                            ivTotalSwitch.setImageResource(R.drawable.ic_eye_open_black);
                            tvTotalBalance.setText(totalBalance);
                        }
                        isOpen = !isOpen;
                    }
                }
            }

        });
        tvSeeDetailHourly.setOnClickListener(v -> {
            gotoActivity(HourlyPaymentDetailActivity.class);
        });
        // Refreshes the bind list and the wx and zfb switches before checking the balance, so the
        // dialog later opened by checkCompensateSuccess reads current switch values. A positive
        // balance starts the compensate check rather than opening the dialog directly.
        tvWithdrawHourly.setOnClickListener(v -> {
            mViewModel.getBindList();
            initWxSwitch();
            initZfbSwitch();
            if (TextUtils.isEmpty(hourlyBalance) || Double.parseDouble(hourlyBalance) <= 0) {
                ToastUtil.toasts(getString(R.string.balance_insufficient));
            } else {
                mViewModel.checkCompensate();
            }

        });
    }

    /**
     * Any failed request shows its message as a toast. No further request is issued here, so the
     * balance chain stops at that step.
     */
    @Override
    public void loadFailure(Throwable throwable) {
        ToastUtil.toasts(throwable.getMessage());
    }

    /**
     * Second step of the chain: adds the service-fee sum to a total that already holds the salary
     * amount. Example: totalBalance "100.5" and sum "20" give "120.5". The result is a double
     * turned into a string, so whole amounts appear as, for example, "120.0". A null total takes
     * the service amount unchanged.
     */
    @Override
    public void getUserAccountSumSuccess(UserAccountSumResponse userAccountSumResponse) {
        serviceBalance = userAccountSumResponse.getData().getBaseSalarySum();
        if (totalBalance != null && serviceBalance != null) {
            totalBalance = (Double.parseDouble(totalBalance) + Double.parseDouble(serviceBalance)) + "";
        } else if (totalBalance == null) {
            totalBalance = serviceBalance;
        }
        // The hourly project check is requested only when the hourly switch is on for this city.
        if (mHourlyMoneySwitch) {
            mViewModel.checkProject();
        }
        // Repaints service, total and hourly according to the master flag; the salary row was
        // already painted in getSalarySuccess.
        if (isOpen) {
            ivEyeSwitchService.setImageResource(R.drawable.ic_eye_open_white);
            tvBalanceService.setText(serviceBalance);
            ivTotalSwitch.setImageResource(R.drawable.ic_eye_open_black);
            tvTotalBalance.setText(totalBalance);
            ivEyeSwitchHourly.setImageResource(R.drawable.ic_eye_open_white);
            tvBalanceHourly.setText(hourlyBalance);
        } else {
            ivEyeSwitchService.setImageResource(R.drawable.ic_eye_close_white);
            tvBalanceService.setText("******");
            ivTotalSwitch.setImageResource(R.drawable.ic_eye_close_black);
            tvTotalBalance.setText("******");
            ivEyeSwitchHourly.setImageResource(R.drawable.ic_eye_close_white);
            tvBalanceHourly.setText("******");
        }
    }

    /**
     * Final step: stores the wallet detail for the withdraw dialog and adds its balance to the
     * total. The sum uses BigDecimal built from Double.toString, so decimals add exactly. Example:
     * 0.1 plus 0.2 gives 0.3 rather than 0.30000000000000004, and "120.5" plus 3.25 gives
     * "123.75".
     */
    @Override
    public void queryWalletDetailSuccess(HourlyWalletDetailResult.WalletDetailBean walletDetailBean) {
        if (walletDetailBean != null) {
            mHourlyWalletBean = walletDetailBean;
            // A zero balance is written as "0.00" rather than the "0.0" a double would print.
            if (walletDetailBean.getWalletBalance() == 0) {
                hourlyBalance = "0.00";
            } else {
                hourlyBalance = walletDetailBean.getWalletBalance() + "";
            }
            if (totalBalance != null) {
                double totalFloat = Double.parseDouble(totalBalance);
                double scale = walletDetailBean.getWalletBalance();
                BigDecimal hourlyBigDecimal = new BigDecimal(Double.toString(totalFloat)).add(new BigDecimal(Double.toString(scale)));
                double totalBigFloat = hourlyBigDecimal.doubleValue();
                if (totalBigFloat == 0) {
                    totalBalance = "0.00";
                } else {
                    totalBalance = totalBigFloat + "";
                }
            }
            // Updates only the total and hourly texts; the hourly eye icon is left as it was.
            if (isOpen) {
                ivTotalSwitch.setImageResource(R.drawable.ic_eye_open_black);
                tvTotalBalance.setText(totalBalance);
                tvBalanceHourly.setText(hourlyBalance);
            } else {
                ivTotalSwitch.setImageResource(R.drawable.ic_eye_close_black);
                tvTotalBalance.setText("******");
                tvBalanceHourly.setText("******");
            }

        }
    }

    /**
     * Scans the bind list for "wx" entries. mWechatBean takes each one in turn, and the scan stops
     * at the first with a non-empty account, which marks wx as bound.
     */
    @Override
    public void getBindListSuccess(AuthBindListResult result) {
        List<AuthBindListResult.AuthBindBean> authBindBeans = result.getData();
        //先置为未绑定
        isBindWx = false;
        List<AuthBindListResult.AuthBindBean> data = result.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getExType().equals("wx")) {
                //微信
                mWechatBean = data.get(i);
                if (!TextUtils.isEmpty(data.get(i).getExAccount())) {
                    isBindWx = true;
                    return;
                }
            }
        }
    }

    /**
     * A null response or null data counts as not valid and hides the hourly row. When valid, the
     * service-fee and hourly rows are shown and the wallet detail is requested, which then adds
     * the hourly amount into the total.
     */
    @Override
    public void checkHourlyProjectSuccess(HfwDataBooleanResponse response) {
        if (response == null || response.isData() == null) {
            isHourlyValid = false;
            mllHourlyContainer.setVisibility(View.GONE);
        } else {
            if (response.isData()) {
                isHourlyValid = true;
                mBinding.llServiceFeeItem.setVisibility(View.VISIBLE);
                mllHourlyContainer.setVisibility(View.VISIBLE);
                mViewModel.queryWalletDetail();
            } else {
                isHourlyValid = false;
                mllHourlyContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * First step of the chain: the first entry whose business mark matches supplies both the
     * salary and the total, so the later steps add onto this amount. Salary and total are then
     * painted according to the master flag.
     */
    @Override
    public void getSalarySuccess(GetUserBalanceResult getUserBalanceResult) {
        if (getUserBalanceResult.getData() != null) {
            List<GetUserBalanceResult.UserBalanceBean> list = getUserBalanceResult.getData();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getBusinessMark().equals("发薪")) {
                    salaryBalance = list.get(i).getBalanceAmount() + "";
                    totalBalance = list.get(i).getBalanceAmount() + "";
                    break;
                }
            }
            if (isOpen) {
                ivEyeSwitchSalary.setImageResource(R.drawable.ic_eye_open_white);
                tvBalanceSalary.setText(salaryBalance);
                ivTotalSwitch.setImageResource(R.drawable.ic_eye_open_black);
                tvTotalBalance.setText(totalBalance);
            } else {
                ivEyeSwitchSalary.setImageResource(R.drawable.ic_eye_close_white);
                tvBalanceSalary.setText("******");
                ivTotalSwitch.setImageResource(R.drawable.ic_eye_close_black);
                tvTotalBalance.setText("******");
            }
            // The account sum is requested only when data is present, so a null data list ends the
            // chain here.
            mViewModel.getUserAccountSum();
        }
    }

    /**
     * True lets the hourly withdrawal go ahead, but the dialog opens as type 3 only when zfb or wx
     * is enabled; with neither enabled, nothing happens. False shows the fixed toast message
     * instead.
     */
    @Override
    public void checkCompensateSuccess(boolean b) {
        if (b) {
            if (mZfbSwitch || mWxSwitch) {
                showSelectDialog(3);
            }
        } else {
            ToastUtil.toasts("当前有未确认买赔，请先处理");
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Persists the master flag so that initView restores the same visibility the next time
        // this screen opens.
        new SharePrefrence().saveBoolean("wallet_switch", isOpen);
    }
}
