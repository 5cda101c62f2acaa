/*
 * Covers the new wallet home as user 13800138000: the balance cards, the salary withdrawal
 * chooser, and the hourly withdrawal when the WeChat account is unbound. Only the third test turns
 * on the hourly card and WeChat switches, through system properties it sets itself; tearDown
 * clears both after every test, so the first two run with the hourly card off. Balances are read
 * only after tapping the total eye switch.
 */
package com.sj56.hfw.presentation.wallet.home;

import com.sj56.hfw.BackendRule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.Session;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.presentation.user.mypay.bankcard.WithdrawToBankcardActivity;
import com.sj56.hfw.presentation.user.mypay.channel.WithDrawChannelActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The new wallet (switch new_salary_withdraw on): salary, service-fee and total cards from the
 * user's accounts, and the withdrawal channel chooser opening the salary withdrawal to a bank card.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletHomeNewTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void tearDown() {
        System.clearProperty("stubs.config.wallet_hourly_card");
        System.clearProperty("stubs.config.wx_withdraw");
    }

    @Test
    public void cardsShowSalaryServiceFeeAndTheirTotal() throws InterruptedException {
        Session.login("13800138000");

        Activity wallet = Robolectric.buildActivity(WalletHomeNewActivity.class).setup().get();
        Session.pass();
        wallet.findViewById(R.id.iv_eye_switch_total).performClick();
        assertEquals("3260.5", ((TextView) wallet.findViewById(R.id.tv_balance_salary)).getText().toString());
        assertEquals("120.00", ((TextView) wallet.findViewById(R.id.tv_balance_service)).getText().toString());
        // The total is the sum of the two cards: 3260.5 + 120.00 = 3380.5.
        assertEquals("3380.5", ((TextView) wallet.findViewById(R.id.tv_total_balance)).getText().toString());
        // no hourly card while its switch is off
        assertTrue(Session.shown(wallet.getWindow().getDecorView(), R.id.ll_hourly_container).isEmpty());
    }

    @Test
    public void salaryChannelChooserOpensTheBankCardWithdrawal() throws InterruptedException {
        Session.login("13800138000");

        Activity wallet = Robolectric.buildActivity(WalletHomeNewActivity.class).setup().get();
        Session.pass();
        wallet.findViewById(R.id.tv_withdraw_salary).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertNotNull(chooser);
        // Confirming the chooser's default choice starts the bank-card withdrawal for the salary
        // card.
        chooser.findViewById(R.id.tv_ensure).performClick();
        Intent next = Session.nextStarted();
        assertNotNull(next);
        assertEquals(WithdrawToBankcardActivity.class.getName(), next.getComponent().getClassName());
        // The salary balance travels as a double extra; 0 is the fallback when it is missing, and
        // 0.001 is the comparison tolerance.
        assertEquals(3260.5, next.getDoubleExtra("balance", 0), 0.001);
        // fromPage is 1 on this path; the fallback 0 would mean the extra was not set.
        assertEquals(1, next.getIntExtra("fromPage", 0));
    }

    /**
     * The h2000dp qualifier gives this test a screen 2000dp tall, where the hourly card is shown.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void hourlyWithdrawalToAnUnboundWechatOpensTheChannels() throws InterruptedException {
        // Set inside the test rather than in a @Before, so only this test sees the switches;
        // tearDown clears them.
        System.setProperty("stubs.config.wallet_hourly_card", "{\"enabled\":true}");
        System.setProperty("stubs.config.wx_withdraw", "{\"enabled\":true}");
        Session.login("13800138000");
        // The Me tab stores the phone number from the user info.
        new SharePrefrence().setTel("13800138000");

        Activity wallet = Robolectric.buildActivity(WalletHomeNewActivity.class).setup().get();
        Session.pass();
        wallet.findViewById(R.id.iv_eye_switch_total).performClick();
        // with the switch on the hourly card shows, and the service-fee card has no placeholder title
        assertEquals(List.of("86.4"), Session.seen(wallet.getWindow().getDecorView(), R.id.tv_balance_hourly));
        // The check covers all text shown on screen (View.NO_ID), not one view.
        assertFalse(Session.seen(wallet.getWindow().getDecorView(), View.NO_ID).contains("项目名称"));
        wallet.findViewById(R.id.tv_withdraw_hourly).performClick();
        Session.pass();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        Intent next = Session.nextStarted();
        assertNotNull(next);
        // This user's WeChat account is not bound, so the channel list opens instead of the WeChat
        // withdrawal.
        assertEquals(WithDrawChannelActivity.class.getName(), next.getComponent().getClassName());
    }
}
