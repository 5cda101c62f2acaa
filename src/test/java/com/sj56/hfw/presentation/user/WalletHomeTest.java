package com.sj56.hfw.presentation.user;

import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.wallet.home.WalletHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Wallet home (the entry with the new-salary switch off): the balances come from the user's
 * account, start hidden, and the eye button shows them; no hourly card while its switch is off.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletHomeTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void walletShowsAccountBalancesBehindTheEye() throws InterruptedException {
        Session.login("13800138000");

        Activity wallet = Robolectric.buildActivity(WalletHomeActivity.class).setup().get();
        Session.pass();
        TextView total = wallet.findViewById(R.id.tv_total_balance);
        TextView salary = wallet.findViewById(R.id.tv_balance_salary);
        // Both balances start masked as six asterisks.
        assertEquals("******", total.getText().toString());
        assertEquals("******", salary.getText().toString());

        // The one eye button on the total reveals the salary balance as well.
        wallet.findViewById(R.id.iv_eye_switch_total).performClick();
        assertEquals("3260.50", salary.getText().toString());
        // The total is 120.00 above the salary balance (3380.50 − 3260.50), so it counts more than
        // the salary alone.
        assertEquals("3380.50", total.getText().toString());
        // the hourly card switch is off
        assertTrue(Session.shown(wallet.getWindow().getDecorView(), R.id.ll_hourly_container).isEmpty());
    }
}
