/*
 * Drives an hourly-wallet withdrawal to Alipay across five screens, each built from the Intent the
 * previous step started, so the steps must run in this order: wallet home, its chooser dialog, the
 * Alipay page, the result page, then a fresh wallet home. The two switches are JVM system
 * properties, set before and cleared after each test. The balance checks are one sum: 86.4 on the
 * Alipay page, less the 30 withdrawn, leaves 56.4.
 */
package com.sj56.hfw.presentation.user.mypay.zfb;

import com.sj56.hfw.BackendRule;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.Session;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.presentation.user.mypay.DrawPaySuccessNewActivity;
import com.sj56.hfw.presentation.wallet.home.WalletHomeNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Hourly wallet to Alipay (switches wallet_hourly_card and zfb_withdraw on): the wallet's chooser
 * opens the Alipay withdrawal with the hourly balance, where 确认提现 does nothing while the amount
 * is empty; the amount sent to the typed account is read back on the result page and taken off the
 * balance.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawToZfbTest {
    @Rule
    public final ExternalResource noon = Session.noon();

    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        System.setProperty("stubs.config.wallet_hourly_card", "{\"enabled\":true}");
        System.setProperty("stubs.config.zfb_withdraw", "{\"enabled\":true}");
    }

    @After
    public void tearDown() {
        // System properties are shared by the whole JVM, so clearing both here keeps the switches
        // from staying on in later test classes.
        System.clearProperty("stubs.config.wallet_hourly_card");
        System.clearProperty("stubs.config.zfb_withdraw");
    }

    @Test
    public void hourlyPayGoesToTheTypedAlipayAccount() throws InterruptedException {
        Session.login("13800138000");
        // The Me tab stores the phone number from the user info.
        new SharePrefrence().setTel("13800138000");
        Session.withdrawPassword("135790");

        Activity wallet = Robolectric.buildActivity(WalletHomeNewActivity.class).setup().get();
        Session.pass();
        wallet.findViewById(R.id.tv_withdraw_hourly).performClick();
        Session.pass();
        // The hourly withdraw button opens a chooser dialog; confirming it is what starts the
        // Alipay page checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        Intent next = Session.nextStarted();
        assertNotNull(next);
        assertEquals(WithdrawToZfbActivity.class.getName(), next.getComponent().getClassName());

        Activity zfb = Robolectric.buildActivity(WithdrawToZfbActivity.class, next).setup().get();
        Session.pass();
        assertEquals("86.4", ((TextView) zfb.findViewById(R.id.tv_total_money)).getText().toString());
        Session.tap(zfb.findViewById(R.id.tv_ensure));
        // With the account and amount still empty, the tap must not open a popup window, so no
        // password entry appears.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ((TextView) zfb.findViewById(R.id.et_zfb_account)).setText("zhangsan@example.com");
        ((TextView) zfb.findViewById(R.id.et_out_money)).setText("30");
        Session.tap(zfb.findViewById(R.id.tv_ensure));
        Session.pass();
        // The password given here must match the one registered with Session.withdrawPassword at
        // the start.
        Intent result = Session.payWithPassword("135790");
        assertNotNull(result);
        assertEquals(DrawPaySuccessNewActivity.class.getName(), result.getComponent().getClassName());

        Activity success = Robolectric.buildActivity(DrawPaySuccessNewActivity.class, result).setup().get();
        Session.pass();
        assertEquals(success.getString(R.string.withdraw_success), ((TextView) success.findViewById(R.id.tv_pay_status)).getText().toString());
        // The typed "30" comes back formatted with two decimals.
        assertEquals("30.00", ((TextView) success.findViewById(R.id.tv_withdraw_money)).getText().toString());

        Activity after = Robolectric.buildActivity(WalletHomeNewActivity.class).setup().get();
        Session.pass();
        after.findViewById(R.id.iv_eye_switch_hourly).performClick();
        // 86.4 before the withdrawal minus the 30 withdrawn gives 56.4.
        assertEquals("56.4", ((TextView) after.findViewById(R.id.tv_balance_hourly)).getText().toString());
    }
}
