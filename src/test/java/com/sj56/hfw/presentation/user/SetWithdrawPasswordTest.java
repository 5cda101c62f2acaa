/*
 * Drives the set-password path across three screens. After login, AccountSecurityActivity must
 * show the go_to_set label, and tapping the withdrawal-password row must start SetPayPsdActivity.
 * Typing six digits there must start SetPayPsdAgainActivity without any button, and typing the
 * same digits again must finish both entry screens and switch the account screen's label to
 * go_to_change. Each screen is built from the Intent the previous one started, so the extras it
 * carries reach the next screen.
 */
package com.sj56.hfw.presentation.user;

import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.user.account.AccountSecurityActivity;
import com.sj56.hfw.presentation.user.mypay.forgetPayPsd.SetPayPsdActivity;
import com.sj56.hfw.presentation.user.mypay.forgetPayPsd.SetPayPsdAgainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Account security → set withdrawal password: six digits entered twice are saved at the backend
 * and the account screen then offers to change the password instead of setting one.
 */
@RunWith(RobolectricTestRunner.class)
public class SetWithdrawPasswordTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void passwordEnteredTwiceIsSavedAndShownAsSet() throws InterruptedException {
        Session.login("13800138000");

        Activity account = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        Session.pass();
        // state is taken from the first screen and read again at the end, so the final check sees
        // the same view updated while the account screen stayed open underneath.
        TextView state = account.findViewById(R.id.tv_change_or_set);
        assertEquals(account.getString(R.string.go_to_set), state.getText().toString());
        account.findViewById(R.id.ll_change_withdraw_pwd).performClick();
        Intent first = Session.nextStarted();
        assertNotNull(first);
        assertEquals(SetPayPsdActivity.class.getName(), first.getComponent().getClassName());

        Activity enter = Robolectric.buildActivity(SetPayPsdActivity.class, first).setup().get();
        ((TextView) enter.findViewById(R.id.et_withdraw_pwd)).setText("135790");
        // Typing the sixth digit is what must start the confirm screen; no submit button is
        // tapped.
        Intent again = Session.nextStarted();
        assertNotNull(again);
        assertEquals(SetPayPsdAgainActivity.class.getName(), again.getComponent().getClassName());

        Activity confirm = Robolectric.buildActivity(SetPayPsdAgainActivity.class, again).setup().get();
        ((TextView) confirm.findViewById(R.id.et_withdraw_pwd)).setText("135790");
        Session.pass();
        // Both entry screens must be finishing after the save, leaving the account screen in front
        // with its updated label.
        assertTrue(confirm.isFinishing());
        assertTrue(enter.isFinishing());
        assertEquals(account.getString(R.string.go_to_change), state.getText().toString());
    }
}
