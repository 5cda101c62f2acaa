package com.sj56.hfw.presentation.user.mypay.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sj56.hfw.BackendRule;
import com.sj56.hfw.R;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.user.mypay.DrawPaySuccessNewActivity;
import com.sj56.hfw.presentation.wallet.home.WalletHomeActivity;
import com.sj56.hfw.utils.SharePrefrence;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Hourly wallet to WeChat (switches wallet_hourly_card and wx_withdraw on) as the seed's hourly
 * worker, whose WeChat account is bound: the wallet's chooser opens the WeChat withdrawal with the
 * hourly balance, where 确认提现 does nothing while the amount is empty; a typed amount asks for
 * the withdrawal password and goes on to the result, and the wallet shows the balance less it.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawToWxTest {
    @Rule
    public final ExternalResource noon = Session.noon();

    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        // Both switches are read from system properties. Without wallet_hourly_card the wallet
        // shows no hourly card.
        System.setProperty("stubs.config.wallet_hourly_card", "{\"enabled\":true}");
        System.setProperty("stubs.config.wx_withdraw", "{\"enabled\":true}");
    }

    @After
    public void tearDown() {
        // System properties are JVM-wide, so both are cleared to keep later tests from seeing the
        // switches on.
        System.clearProperty("stubs.config.wallet_hourly_card");
        System.clearProperty("stubs.config.wx_withdraw");
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void hourlyPayGoesToTheBoundWechat() throws InterruptedException {
        Session.login("13600136000");
        // The Me tab stores the phone number from the user info.
        new SharePrefrence().setTel("13600136000");
        // This password must match the one typed into the payment prompt below.
        Session.withdrawPassword("135790");

        Activity wallet = Robolectric.buildActivity(WalletHomeActivity.class).setup().get();
        Session.pass();
        Session.tap(wallet.findViewById(R.id.tv_withdraw_hourly));
        Session.pass();
        // Confirming the chooser goes on to the WeChat withdrawal, because this user's WeChat
        // account is bound.
        Session.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        Intent next = Session.nextStarted();
        assertNotNull(next);
        assertEquals(WithdrawToWxActivity.class.getName(), next.getComponent().getClassName());

        Activity wx = Robolectric.buildActivity(WithdrawToWxActivity.class, next).setup().get();
        Session.pass();
        Session.tap(wx.findViewById(R.id.tv_ensure));
        Session.pass();
        // With the amount empty, 确认提现 must open no popup.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ((TextView) wx.findViewById(R.id.et_out_money)).setText("30");
        Session.tap(wx.findViewById(R.id.tv_ensure));
        Session.pass();
        // Types the password set above; this returns the screen started after payment.
        Intent result = Session.payWithPassword("135790");
        assertNotNull(result);
        assertEquals(DrawPaySuccessNewActivity.class.getName(), result.getComponent().getClassName());

        Activity success = Robolectric.buildActivity(DrawPaySuccessNewActivity.class, result).setup().get();
        Session.pass();
        // The typed 30 comes back with two decimals.
        assertEquals("30.00", ((TextView) success.findViewById(R.id.tv_withdraw_money)).getText().toString());
        // each value stands beside its label
        assertTrue(Session.seen(success.getWindow().getDecorView(), View.NO_ID).containsAll(List.of("提现金额", "30.00", "申请时间", "到账时间")));

        Activity after = Robolectric.buildActivity(WalletHomeActivity.class).setup().get();
        Session.pass();
        // The balance is masked until the hourly eye switch is tapped.
        Session.tap(after.findViewById(R.id.iv_eye_switch_hourly));
        // A fresh wallet shows the hourly balance less the 30 withdrawn, with one decimal (66.0 −
        // 30 = 36.0).
        assertEquals("36.0", ((TextView) after.findViewById(R.id.tv_balance_hourly)).getText().toString());
    }
}
