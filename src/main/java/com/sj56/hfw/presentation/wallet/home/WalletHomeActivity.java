/*
 * Shows a wallet screen with a total balance, a salary balance and an optional hourly balance,
 * each of which can be masked by an eye toggle, and routes withdrawals to other screens. initView
 * builds and attaches the view model. onResume then re-reads the city extra, evaluates three
 * remote JSON switches against it, and requests the account sums and the bound accounts. Replies
 * come back through the contract callbacks, where getUserAccountSumSuccess may start checkProject.
 * A positive project answer shows the hourly section and starts queryWalletDetail, which adds the
 * hourly amount to the total. The masking state isOpen is restored from shared preferences under
 * "wallet_switch" and saved there again in onDestroy.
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
import com.sj56.hfw.data.models.bankcard.result.GetUserBalanceResult;
import com.sj56.hfw.data.models.home.mpass.MPaasSwitchUtils;
import com.sj56.hfw.data.models.home.mpass.MPaasWalletBean;
import com.sj56.hfw.data.models.home.mpass.MPaasWalletNoticeBean;
import com.sj56.hfw.data.models.hourly.wallet.HourlyWalletDetailResult;
import com.sj56.hfw.data.models.user.HfwDataBooleanResponse;
import com.sj56.hfw.data.models.user.UserAccountSumResponse;
import com.sj56.hfw.databinding.ActivityWalletHomeBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.company_detail.CompanyDetailActivity;
import com.sj56.hfw.presentation.user.mypay.MyPayNew2Activity;
import com.sj56.hfw.presentation.user.mypay.channel.WithDrawChannelActivity;
import com.sj56.hfw.presentation.user.mypay.detail.MyPayDetailActivity;
import com.sj56.hfw.presentation.user.mypay.detail.hourly.HourlyPaymentDetailActivity;
import com.sj56.hfw.presentation.user.mypay.wx.WithdrawToWxActivity;
import com.sj56.hfw.presentation.user.mypay.zfb.WithdrawToZfbActivity;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WalletHomeActivity extends BaseVMActivity<WalletHomeViewModel, ActivityWalletHomeBinding> implements WalletHomeContract.View {

    /**
     * Whether the total is shown unmasked; it seeds both per-wallet flags at start and is the
     * value saved in onDestroy.
     */
    private boolean isOpen = false;
    /**
     * Per-wallet display flags, toggled by their own eye icons and forced back to isOpen whenever
     * the total eye is tapped.
     */
    private boolean isSalaryOpen = false;
    private boolean isHourlyOpen = false;
    /**
     * Set true only when checkHourlyProjectSuccess gets a true answer; the salary eye uses it to
     * decide whether the hourly flag must agree before the total follows.
     */
    private boolean isHourlyValid = false;

    /**
     * Display strings starting at "0.00". totalBalance first holds the server sum and is then
     * replaced by that sum plus the hourly balance in queryWalletDetailSuccess.
     */
    private String totalBalance = "0.00";
    private String salaryBalance = "0.00";
    private String hourlyBalance = "0.00";

    private TextView tvTitle;
    private TextView tvToolBarRight;
    private LinearLayout llBack;
    private ImageView ivTotalSwitch;
    private TextView tvTotalBalance;
    private ImageView ivEyeSwitchSalary;
    private TextView tvBalanceSalary;
    private TextView tvSeeDetailSalary;
    private TextView tvWithdrawSalary;
    private LinearLayout mllHourlyContainer;
    private ImageView ivEyeSwitchHourly;
    private TextView tvBalanceHourly;
    private TextView tvSeeDetailHourly;
    private TextView tvWithdrawHourly;
    private String realLocationCity;
    /**
     * Replaced wholesale by each getBindListSuccess reply.
     */
    private List<AuthBindListResult.AuthBindBean> mBindThirdList = new ArrayList<>();
    /**
     * True only when the bind list holds a "wx" entry with a non-empty exAccount; it gates the wx
     * path of the withdraw dialog.
     */
    private boolean isBindWx = false;

    /**
     * Results of the three remote switches, recomputed in onResume. The zfb and wx ones are also
     * recomputed on each hourly withdraw tap, and they decide which rows the type 3 dialog offers.
     */
    private boolean mHourlyMoneySwitch = false;
    private boolean mWxSwitch = false;
    private boolean mZfbSwitch = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_home;
    }

    @Override
    protected void initView() {
        mViewModel = new WalletHomeViewModel(bindToLifecycle());
        // Attaching this activity as the contract view lets the view model deliver its results
        // through the callbacks below.
        mViewModel.attach(this);

        SharePrefrence mSharePrefrence = new SharePrefrence();
        // Restores the masking state saved in onDestroy, and both per-wallet flags start equal to
        // it, so all three eyes begin in agreement.
        isOpen = mSharePrefrence.readBoolean("wallet_switch");

        if (isOpen) {
            isHourlyOpen = true;
            isSalaryOpen = true;
        } else {
            isHourlyOpen = false;
            isSalaryOpen = false;
        }

        initWidget();//初始化
        initClick();//初始化事件

        // The notice is evaluated once per creation, not on each resume.
        isShowWalletNotice();
    }

    /**
     * The marquee is shown only when the remote notice switch exists, parses to a non-null bean
     * and is enabled; every other case hides it. When the notice is enabled but noticeBoard is
     * null, the marquee becomes visible without its text being set.
     */
    private void isShowWalletNotice(){
        String walletNoticeSwitch = MPaasSwitchUtils.getWalletNoticeSwitch();
        if (walletNoticeSwitch != null) {
            // gson is an instance field initialised at construction, so it is ready before
            // initView calls this.
            MPaasWalletNoticeBean bean = gson.fromJson(walletNoticeSwitch, MPaasWalletNoticeBean.class);
            if (bean != null) {
                if (bean.isNoticeEnabled()) {
                    String noticeBoard = bean.getNoticeBoard();

                    mBinding.tvMarquee.setVisibility(View.VISIBLE);

                    if (noticeBoard != null) {
                        mBinding.tvMarquee.setText(noticeBoard);
                    }
                } else {
                    mBinding.tvMarquee.setVisibility(View.GONE);
                }
            } else {
                mBinding.tvMarquee.setVisibility(View.GONE);
            }
        } else {
            mBinding.tvMarquee.setVisibility(View.GONE);
        }
    }

    private void initData() {
        mViewModel.getUserAccountSum();
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The city must be read before the three switch checks, because each compares its city
        // list with realLocationCity. A missing extra gives null, which matches no list entry,
        // since String.equals(null) is false.
        realLocationCity = getIntent().getStringExtra("city");

        // 小时钱包开关检查
        initHourlyMoneySwitch();

        // 支付宝提现开关
        initZfbSwitch();

        // 微信提现开关
        initWxSwitch();

        // Requests the sums; that reply drives the hourly project check and, from it, the hourly
        // detail load.
        initData();
        mViewModel.getBindList();

    }

    /**
     * Parses the switch as MPaasWalletBean. An absent string, a null bean or a disabled bean turns
     * the flag off. Enabled with a null or empty city list turns it on everywhere. Enabled with
     * cities turns it on when one entry equals realLocationCity; for example, citys [A, B] and
     * city B set it at the second entry and stop the loop.
     */
    private void initHourlyMoneySwitch(){
        String hourlyMoneySwitch = MPaasSwitchUtils.getHourlyMoneySwitch();
        if (hourlyMoneySwitch != null) {
            MPaasWalletBean bean = gson.fromJson(hourlyMoneySwitch, MPaasWalletBean.class);
            if (bean != null) {
                if (bean.isEnabled()) {
                    if (bean.getCitys() != null && bean.getCitys().size() > 0) {
                        for (int i = 0; i < bean.getCitys().size(); i++) {
                            if (bean.getCitys().get(i).equals(realLocationCity)) {
                                mHourlyMoneySwitch = true;
                                break;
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
     * Same evaluation as initHourlyMoneySwitch, applied to the zfb withdraw switch; the result
     * decides whether the zfb row appears and is preselected in the type 3 dialog.
     */
    private void initZfbSwitch(){
        String zfbWithdrawSwitch = MPaasSwitchUtils.getZfbWithdrawSwitch();
        if (zfbWithdrawSwitch != null) {
            MPaasWalletBean bean = gson.fromJson(zfbWithdrawSwitch, MPaasWalletBean.class);
            if (bean != null) {
                if (bean.isEnabled()) {
                    if (bean.getCitys() != null && bean.getCitys().size() > 0) {
                        for (int i = 0; i < bean.getCitys().size(); i++) {
                            if (bean.getCitys().get(i).equals(realLocationCity)) {
                                mZfbSwitch = true;
                                break;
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
     * Same evaluation again for the wx withdraw switch; the result decides whether the wx row
     * appears in the type 3 dialog.
     */
    private void initWxSwitch(){
        String wxWithdrawSwitch = MPaasSwitchUtils.getWxWithdrawSwitch();
        if (wxWithdrawSwitch != null) {
            MPaasWalletBean bean = gson.fromJson(wxWithdrawSwitch, MPaasWalletBean.class);
            if (bean != null) {
                if (bean.isEnabled()) {
                    if (bean.getCitys() != null && bean.getCitys().size() > 0) {
                        for (int i = 0; i < bean.getCitys().size(); i++) {
                            if (bean.getCitys().get(i).equals(realLocationCity)) {
                                mWxSwitch = true;
                                break;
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

    @Override
    protected void initEventHandler() {

    }

    /**
     * Toolbar and balance views are looked up by id here; every listener in initClick uses these
     * fields, so this must run first.
     */
    private void initWidget() {
        tvToolBarRight = findViewById(R.id.tv_right_toolbar);
        tvToolBarRight.setVisibility(View.VISIBLE);
        tvTitle = findViewById(R.id.tv_title_toolbar);
        llBack = findViewById(R.id.iv_back_toolbar);

        tvToolBarRight.setText(getString(R.string.withdraw_way));
        tvTitle.setText(getString(R.string.wallet));

        //返回
        llBack.setOnClickListener(view -> {
            finish();
        });

        // 我的钱包
        ivTotalSwitch = findViewById(R.id.iv_eye_switch_total);
        tvTotalBalance = findViewById(R.id.tv_total_balance);

        // 工资钱包
        ivEyeSwitchSalary = findViewById(R.id.iv_eye_switch_salary);
        tvBalanceSalary = findViewById(R.id.tv_balance_salary);
        tvSeeDetailSalary = findViewById(R.id.tv_see_detail_salary);
        tvWithdrawSalary = findViewById(R.id.tv_withdraw_salary);

        // 小时工钱包
        mllHourlyContainer = findViewById(R.id.ll_hourly_container);
        ivEyeSwitchHourly = findViewById(R.id.iv_eye_switch_hourly);
        tvBalanceHourly = findViewById(R.id.tv_balance_hourly);
        tvSeeDetailHourly = findViewById(R.id.tv_see_detail_hourly);
        tvWithdrawHourly = findViewById(R.id.tv_withdraw_hourly);
    }

    private void initClick() {
        initTotalSwitch();
        initSalaryClick();
        initHourlyClick();

        tvToolBarRight.setOnClickListener(view -> {
            gotoActivity(WithDrawChannelActivity.class);
        });
    }

    /**
     * The total eye flips all three displays together. When currently open, every balance becomes
     * six asterisks; otherwise each shows its cached string.
     */
    private void initTotalSwitch() {
        mBinding.ivEyeSwitchTotal.setOnClickListener(view -> {
            if (isOpen) {
                ivEyeSwitchSalary.setImageResource(R.drawable.ic_eye_close_white);
                tvBalanceSalary.setText("******");

                ivTotalSwitch.setImageResource(R.drawable.ic_eye_close_black);
                tvTotalBalance.setText("******");

                ivEyeSwitchHourly.setImageResource(R.drawable.ic_eye_close_white);
                tvBalanceHourly.setText("******");
            } else {
                ivEyeSwitchSalary.setImageResource(R.drawable.ic_eye_open_white);
                tvBalanceSalary.setText(salaryBalance);

                ivTotalSwitch.setImageResource(R.drawable.ic_eye_open_black);
                tvTotalBalance.setText(totalBalance);

                ivEyeSwitchHourly.setImageResource(R.drawable.ic_eye_open_white);
                tvBalanceHourly.setText(hourlyBalance);
            }

            // After the flip, both per-wallet flags are forced to the new isOpen, so the
            // individual eyes continue from the same state as the total.
            isOpen = !isOpen;
            isSalaryOpen = isOpen;
            isHourlyOpen = isOpen;
        });
    }


    private void initSalaryClick() {
        tvSeeDetailSalary.setOnClickListener(view -> {//查看详情
            new SharePrefrence().setIsSee(isOpen, 1);
            gotoActivity(MyPayDetailActivity.class);
        });

        tvWithdrawSalary.setOnClickListener(view -> {
            // Withdrawal is offered only for a positive balance; "0.00" parses to 0 and shows the
            // insufficient-balance toast. salaryBalance always holds the real figure, never the
            // masked text, so parsing is unaffected by masking.
            if (!TextUtils.isEmpty(salaryBalance) && Double.parseDouble(salaryBalance) > 0) {
                showSelectDialog(1);
            } else {
                ToastUtil.toasts(getString(R.string.balance_insufficient));
            }
        });


        // Flips only the salary display, then syncs the total. When isHourlyValid is true, the
        // total changes only once both wallet flags agree and differ from isOpen. When it is
        // false, the total simply follows the salary flag. For example, with all open and hourly
        // valid, closing salary leaves salary false and hourly true, so the total stays open;
        // closing hourly afterwards makes both false and the total closes.
        ivEyeSwitchSalary.setOnClickListener(view -> {
            if (isSalaryOpen) {
                ivEyeSwitchSalary.setImageResource(R.drawable.ic_eye_close_white);
                tvBalanceSalary.setText("******");
            } else {
                ivEyeSwitchSalary.setImageResource(R.drawable.ic_eye_open_white);
                tvBalanceSalary.setText(salaryBalance);

            }
            isSalaryOpen = !isSalaryOpen;

            if (isHourlyValid) {
                // 两个钱包显示状态一致时，总额跟随切换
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
                if (isSalaryOpen != isOpen) {
                    if (isOpen) {
                        ivTotalSwitch.setImageResource(R.drawable.ic_eye_close_black);
                        tvTotalBalance.setText("******");
                    } else {
                        ivTotalSwitch.setImageResource(R.drawable.ic_eye_open_black);
                        tvTotalBalance.setText(totalBalance);
                    }
                    //取反
                    isOpen = !isOpen;
                }
            }

        });
    }

    /**
     * Holds the withdraw target picked or preselected in the dialog, "zfb" or "wx"; only the type
     * 3 confirm reads it.
     */
    String selectItem = "";
    /**
     * Shared parser for the remote switch JSON strings.
     */
    Gson gson = new Gson();
    /**
     * Types 1 and 2 show only the bank card row, already selected; type 3 shows the zfb and wx
     * rows filtered by their switches. The confirm button routes by type and, for type 3, by
     * selectItem, then dismisses the dialog.
     */
    private void showSelectDialog(int type) {
        DialogUtils.showDialogCancelable(this, R.layout.dialog_withdraw_type, view -> {
            LinearLayout zfbItem = view.findViewById(R.id.ll_zfb_item);
            LinearLayout wxItem = view.findViewById(R.id.ll_wx_item);
            LinearLayout bankcardItem = view.findViewById(R.id.ll_bankcard_item);

            TextView noZfbAccount = view.findViewById(R.id.tv_no_zfb_account);
            TextView forgotZfbAccount = view.findViewById(R.id.tv_forgot_zfb_account);
            TextView ensure = view.findViewById(R.id.tv_ensure);
            LinearLayout bankcardItemContainer = view.findViewById(R.id.ll_bankcard_item_container);
            LinearLayout wxZfbItemContainer = view.findViewById(R.id.ll_wx_zfb_item_container);
            RelativeLayout rlContainer = view.findViewById(R.id.rl_container);

            // Tapping the outer container closes the dialog without routing anywhere.
            rlContainer.setOnClickListener(v -> DialogUtils.dismissDialog());

            if (type == 1 || type == 2) {
                bankcardItemContainer.setVisibility(View.VISIBLE);
                wxZfbItemContainer.setVisibility(View.GONE);
                bankcardItem.setBackgroundResource(R.drawable.bg_selected_logo);
                noZfbAccount.setVisibility(View.INVISIBLE);
                forgotZfbAccount.setVisibility(View.INVISIBLE);
            } else if (type == 3) {
                wxZfbItemContainer.setVisibility(View.VISIBLE);
                bankcardItemContainer.setVisibility(View.GONE);

                if (mZfbSwitch) {
                    zfbItem.setVisibility(View.VISIBLE);

                    selectItem = "zfb";
                    zfbItem.setBackgroundResource(R.drawable.bg_selected_logo);
                    noZfbAccount.setVisibility(View.VISIBLE);
                    forgotZfbAccount.setVisibility(View.VISIBLE);
                } else {
                    zfbItem.setVisibility(View.GONE);

                    noZfbAccount.setVisibility(View.INVISIBLE);
                    forgotZfbAccount.setVisibility(View.INVISIBLE);
                }

                // wx is preselected only when zfb is off, so with both switches on, zfb wins the
                // initial selection.
                if (mWxSwitch) {
                    wxItem.setVisibility(View.VISIBLE);

                    if (!mZfbSwitch) {
                        selectItem = "wx";
                        wxItem.setBackgroundResource(R.drawable.bg_selected_logo);
                        zfbItem.setBackgroundResource(R.drawable.shape_bg_gray_stroke_2);
                        noZfbAccount.setVisibility(View.INVISIBLE);
                        forgotZfbAccount.setVisibility(View.INVISIBLE);
                    }
                } else {
                    wxItem.setVisibility(View.GONE);
                }
            }

            // Both help links go through handwareIntent, and their keys choose which help page
            // index is opened.
            noZfbAccount.setOnClickListener(v -> {
                handwareIntent("zfb");
            });
            forgotZfbAccount.setOnClickListener(v -> {
                handwareIntent("wx");
            });

            zfbItem.setOnClickListener(view1 -> {
                //支付宝转账
                selectItem = "zfb";
                zfbItem.setBackgroundResource(R.drawable.bg_selected_logo);
                wxItem.setBackgroundResource(R.drawable.shape_bg_gray_stroke_2);
                bankcardItem.setBackgroundResource(R.drawable.shape_bg_gray_stroke_2);
                noZfbAccount.setVisibility(View.VISIBLE);
                forgotZfbAccount.setVisibility(View.VISIBLE);
            });

            wxItem.setOnClickListener(view1 -> {
                //微信转账
                selectItem = "wx";
                wxItem.setBackgroundResource(R.drawable.bg_selected_logo);
                zfbItem.setBackgroundResource(R.drawable.shape_bg_gray_stroke_2);
                bankcardItem.setBackgroundResource(R.drawable.shape_bg_gray_stroke_2);
                noZfbAccount.setVisibility(View.INVISIBLE);
                forgotZfbAccount.setVisibility(View.INVISIBLE);
            });

            // The bank card row only restyles the rows and leaves selectItem unchanged; the type 1
            // confirm does not read selectItem.
            bankcardItem.setOnClickListener(view1 -> {
                //银行卡转账
                bankcardItem.setBackgroundResource(R.drawable.bg_selected_logo);
                zfbItem.setBackgroundResource(R.drawable.shape_bg_gray_stroke_2);
                wxItem.setBackgroundResource(R.drawable.shape_bg_gray_stroke_2);
                noZfbAccount.setVisibility(View.INVISIBLE);
                forgotZfbAccount.setVisibility(View.INVISIBLE);
            });

            ensure.setOnClickListener(view1 -> {
                if (type == 1) { //工资提现
                    Bundle bundle = new Bundle();
                    bundle.putInt("current", 0);
                    gotoActivity(MyPayNew2Activity.class, bundle);
                } else if (type == 2) {
                } else if (type == 3) { //补差 type == 3 ,3提现方式支付宝和微信，其中之一提现开了就跳转
                    // For zfb, the balance and personal surplus are copied from the last hourly
                    // wallet detail; if no detail has loaded, the bundle goes out empty.
                    if (selectItem.equals("zfb")) {
                        //支付宝
                        Bundle bundle = new Bundle();
                        if (mHourlyWalletBean != null) {
                            bundle.putDouble("balance", mHourlyWalletBean.getWalletBalance());
                            bundle.putDouble("personalSurplus", mHourlyWalletBean.getPersonalSurplus()); // 个人剩余提现额度
                        }
                        gotoActivity(WithdrawToZfbActivity.class, bundle);
                    } else if (selectItem.equals("wx")) {
                        // wx needs a bound account with a non-empty exAccount. Otherwise a toast
                        // is shown and the channel screen opens so the user can bind one.
                        if (isBindWx) {
                            Bundle bundle = new Bundle();
                            if (mWechatBean != null) {
                                bundle.putString("openId", mWechatBean.getExAccount());
                            }
                            if (mHourlyWalletBean != null) {
                                bundle.putDouble("balance", mHourlyWalletBean.getWalletBalance()); // 小时工钱包余额
                                bundle.putDouble("personalSurplus", mHourlyWalletBean.getPersonalSurplus()); // 个人剩余提现额度
                            }
                            gotoActivity(WithdrawToWxActivity.class, bundle);
                        } else {
                            ToastUtil.toasts(getString(R.string.wechat_not_yet_bind));
                            gotoActivity(WithDrawChannelActivity.class);
                        }
                    }
                }
                // Dismissal runs for every type, after any screen has been launched.
                DialogUtils.dismissDialog();
            });
        }, true);
    }

    /**
     * Opens CompanyDetailActivity with a help link. "zfb" selects current=1 and "wx" selects
     * current=0, while the ingress extra is "zfb" for both keys. Any other key starts the activity
     * with no extras.
     */
    private void handwareIntent(String type) {
        Intent intent = new Intent(this, CompanyDetailActivity.class);
        String baseUrl = "https://help.example/html/index.html";
        if (type.equals("zfb")) {
            //从未设置过支付宝账号
            intent.putExtra("link", baseUrl + "#cssproblem?current=1");
            intent.putExtra("ingress", "zfb");
        } else if (type.equals("wx")) {
            //曾经设置过支付宝账号
            intent.putExtra("link", baseUrl + "#cssproblem?current=0");
            intent.putExtra("ingress", "zfb");
        }
        startActivity(intent);
    }

    /**
     * Flips only the hourly display. The total then follows once the salary and hourly flags agree
     * and differ from isOpen, so a single tap never overrides a salary eye that still disagrees.
     */
    private void initHourlyClick() {
        ivEyeSwitchHourly.setOnClickListener(view -> {
            if (isHourlyOpen) {
                ivEyeSwitchHourly.setImageResource(R.drawable.ic_eye_close_white);
                tvBalanceHourly.setText("******");
            } else {
                ivEyeSwitchHourly.setImageResource(R.drawable.ic_eye_open_white);
                tvBalanceHourly.setText(hourlyBalance);
            }
            isHourlyOpen = !isHourlyOpen;

            // 两个钱包显示状态一致时，总额跟随切换
            if (isSalaryOpen == isHourlyOpen) {
                if (isHourlyOpen != isOpen) {
                    if (isOpen) {
                        ivTotalSwitch.setImageResource(R.drawable.ic_eye_close_black);
                        tvTotalBalance.setText("******");
                    } else {
                        ivTotalSwitch.setImageResource(R.drawable.ic_eye_open_black);
                        tvTotalBalance.setText(totalBalance);
                    }
                    //取反
                    isOpen = !isOpen;
                }
            }

        });

        tvSeeDetailHourly.setOnClickListener(view -> {
            gotoActivity(HourlyPaymentDetailActivity.class);
        });

        // The bind list and the zfb and wx switches are refreshed first, so the dialog opened
        // later by checkCompensateSuccess works from current switch values.
        tvWithdrawHourly.setOnClickListener(view -> {
            mViewModel.getBindList();
            initWxSwitch();
            initZfbSwitch();

            // A positive balance leads to checkCompensate, whose reply decides whether the
            // withdraw dialog opens; zero or empty shows the insufficient-balance toast.
            if (!TextUtils.isEmpty(hourlyBalance) && Double.parseDouble(hourlyBalance) > 0) {
                mViewModel.checkCompensate();
            } else {
                ToastUtil.toasts(getString(R.string.balance_insufficient));
            }

        });
    }

    @Override
    public void loadFailure(Throwable t) {
        ToastUtil.toasts(t.getMessage());
    }

    @Override
    public void getSalarySuccess(GetUserBalanceResult result) {

    }

    @Override
    public void getUserAccountSumSuccess(UserAccountSumResponse result) {
        // Both strings come straight from the response. totalBalance is overwritten here before
        // checkProject, so the later hourly addition always starts from the server figure.
        totalBalance = result.getData().getTotalSum();
        // 工资钱包
        salaryBalance = result.getData().getWageSum();

        if (mHourlyMoneySwitch) {
            // 小时工钱包
            mViewModel.checkProject();
        }

        // All three displays are redrawn from isOpen alone. Until queryWalletDetail answers,
        // hourlyBalance is whatever an earlier load left, or "0.00".
        if (isOpen) {
            ivEyeSwitchSalary.setImageResource(R.drawable.ic_eye_open_white);
            tvBalanceSalary.setText(salaryBalance);

            ivTotalSwitch.setImageResource(R.drawable.ic_eye_open_black);
            tvTotalBalance.setText(totalBalance);

            ivEyeSwitchHourly.setImageResource(R.drawable.ic_eye_open_white);
            tvBalanceHourly.setText(hourlyBalance);
        } else {
            ivEyeSwitchSalary.setImageResource(R.drawable.ic_eye_close_white);
            tvBalanceSalary.setText("******");

            ivTotalSwitch.setImageResource(R.drawable.ic_eye_close_black);
            tvTotalBalance.setText("******");

            ivEyeSwitchHourly.setImageResource(R.drawable.ic_eye_close_white);
            tvBalanceHourly.setText("******");
        }
    }

    /**
     * Last hourly wallet detail; it supplies the balance and the surplus passed to the zfb and wx
     * withdraw screens.
     */
    private HourlyWalletDetailResult.WalletDetailBean mHourlyWalletBean;
    @Override
    public void queryWalletDetailSuccess(HourlyWalletDetailResult.WalletDetailBean walletBean) {
        // A null detail is ignored, which leaves the earlier balances and the total untouched.
        if (walletBean != null) {

            mHourlyWalletBean = walletBean;

            // Zero is written as "0.00"; other values use Double's string form, so 12.5 shows as
            // "12.5" rather than "12.50".
            if (walletBean.getWalletBalance() == 0.0) {
                hourlyBalance = "0.00";
            } else {
                hourlyBalance = walletBean.getWalletBalance() + "";
            }

            // The hourly balance is added through BigDecimal values built from Double.toString,
            // which avoids binary rounding: total "0.1" and hourly 0.2 give 0.3, where plain
            // double addition gives 0.30000000000000004.
            if (totalBalance != null) {
                // 小时工钱包
                double hourlyWalletTotal = walletBean.getWalletBalance();
                // 账户总额
                double salaryTotal = Double.parseDouble(totalBalance);

                BigDecimal salaryTotalB = new BigDecimal(Double.toString(salaryTotal));
                BigDecimal hourlyWalletTotalB = new BigDecimal(Double.toString(hourlyWalletTotal));

                double currentTotalBalance = salaryTotalB.add(hourlyWalletTotalB).doubleValue();
                if (currentTotalBalance == 0.0) {
                    totalBalance = "0.00";
                } else {
                    totalBalance = currentTotalBalance + "";
                }
            }


            // Only the total and hourly texts and the total icon are redrawn; the hourly eye icon
            // keeps whatever it was last set to.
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
     * The "wx" bind entry whose exAccount is passed as openId to the wx withdraw screen.
     */
    AuthBindListResult.AuthBindBean mWechatBean;

    @Override
    public void getBindListSuccess(AuthBindListResult result) {
        // Resets the flag and scans for the first "wx" entry with a non-empty account. mWechatBean
        // is updated for every "wx" entry visited, so it ends on the bound one, or on the last
        // "wx" entry when none is bound. It keeps its old value when there are no "wx" entries.
        isBindWx = false;
        mBindThirdList = result.getData();
        for (int i = 0; i < mBindThirdList.size(); i++) {
            if (mBindThirdList.get(i).getExType().equals("wx")) {
                mWechatBean = mBindThirdList.get(i);
                if (!TextUtils.isEmpty(mBindThirdList.get(i).getExAccount())) {
                    isBindWx = true;
                    break;
                }
            }
        }
    }

    @Override
    public void checkHourlyProjectSuccess(HfwDataBooleanResponse result) {
        // A null response or null data is treated like a false answer: the hourly section is
        // hidden and isHourlyValid is cleared.
        if (result == null || result.isData() == null) {
            isHourlyValid = false;
            mllHourlyContainer.setVisibility(View.GONE);
        } else {
            // Only a true answer shows the hourly section and the service fee row, marks the
            // wallet valid for the salary eye, and requests the detail that updates the total.
            if (result.isData()) {
                isHourlyValid = true;
                mBinding.llServiceFeeItem.setVisibility(View.VISIBLE);
                mllHourlyContainer.setVisibility(View.VISIBLE);
                // 查询小时工钱包相关接口数据
                mViewModel.queryWalletDetail();
            } else {
                isHourlyValid = false;
                mllHourlyContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void checkCompensateSuccess(boolean hasCompensate) {
        // A true result opens the type 3 dialog only if at least one of the zfb or wx switches is
        // on, and otherwise does nothing. A false result shows the toast instead.
        if (hasCompensate) {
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
        // Persisting isOpen lets the next creation start with the same masking, through the
        // readBoolean in initView.
        new SharePrefrence().saveBoolean("wallet_switch", isOpen);
    }

}
