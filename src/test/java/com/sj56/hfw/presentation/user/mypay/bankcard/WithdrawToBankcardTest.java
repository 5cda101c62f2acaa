/*
 * Two tests share withdrawalWithCard. It logs in, sets a withdrawal password through Session,
 * opens WithdrawToBankcardActivity with a balance of 3260.5 and fromPage 1, picks the only listed
 * card and requests 100, which leaves the password popup open. One test then pays with the right
 * password and reads the success screen; the other types a wrong password and reads the error tip
 * in the popup, which stays open.
 */
package com.sj56.hfw.presentation.user.mypay.bankcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.user.mypay.bankcard.success.DrawSalarySuccessActivity;
import com.sj56.hfw.presentation.user.mypay.withdraw.WithdrawWayNewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Salary withdrawal to a bank card (new wallet): the card chosen from the merchants-bank list, the
 * withdrawal password popup with its counted errors, and the result read back from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawToBankcardTest {
    @Rule
    public final ExternalResource noon = Session.noon();

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Opens the withdrawal as the wallet does (确认提现 does nothing while the amount is empty), picks
     * the user's card in the chooser and asks to withdraw 100.
     */
    private Activity withdrawalWithCard() throws InterruptedException {
        Session.login("13800138000");
        // This is the password that payWithPassword later types; the wrong-password test depends
        // on it differing from 000000.
        Session.withdrawPassword("135790");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawToBankcardActivity.class)
                .putExtra("balance", 3260.5).putExtra("fromPage", 1);
        Activity withdraw = Robolectric.buildActivity(WithdrawToBankcardActivity.class, intent).setup().get();
        // With the amount still empty, tapping confirm must open no popup window, which the null
        // check on the latest popup proves.
        Session.tap(withdraw.findViewById(R.id.tv_ensure));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        withdraw.findViewById(R.id.rl_select_bankcard).performClick();
        Intent next = Session.nextStarted();
        assertNotNull(next);
        assertEquals(WithdrawWayNewActivity.class.getName(), next.getComponent().getClassName());
        Activity chooser = Robolectric.buildActivity(WithdrawWayNewActivity.class, next).setup().get();
        Session.pass();
        RecyclerView cards = chooser.findViewById(R.id.recyclerview);
        // Exactly one card must be listed. Tapping its nick name picks it and must finish the
        // chooser, after which the withdrawal screen shows the bank name with the last four
        // digits.
        assertEquals(1, cards.getAdapter().getItemCount());
        cards.getChildAt(0).findViewById(R.id.tv_nick_name).performClick();
        assertTrue(chooser.isFinishing());
        Session.pass();
        assertEquals("招商银行 (5678)", ((TextView) withdraw.findViewById(R.id.tv_select_bank)).getText().toString());
        ((TextView) withdraw.findViewById(R.id.et_out_money)).setText("100");
        // The second confirm, now with an amount of 100, opens the password popup that both tests
        // read.
        Session.tap(withdraw.findViewById(R.id.tv_ensure));
        Session.pass();
        return withdraw;
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void withdrawalToTheChosenCardIsShownAsSucceeded() throws InterruptedException {
        withdrawalWithCard();
        // payWithPassword returns the Intent started after paying, and it must be the success
        // screen.
        Intent result = Session.payWithPassword("135790");
        assertNotNull(result);
        assertEquals(DrawSalarySuccessActivity.class.getName(), result.getComponent().getClassName());

        Activity success = Robolectric.buildActivity(DrawSalarySuccessActivity.class, result).setup().get();
        Session.pass();
        assertEquals(success.getString(R.string.withdraw_success), ((TextView) success.findViewById(R.id.tv_pay_status)).getText().toString());
        // The requested 100 is shown with two decimals, as "100.00".
        assertEquals("100.00", ((TextView) success.findViewById(R.id.tv_withdraw_money)).getText().toString());
        // each value stands beside its label
        assertTrue(Session.seen(success.getWindow().getDecorView(), View.NO_ID).containsAll(List.of("提现金额", "100.00", "申请时间", "到账时间")));
    }

    @Test
    public void wrongPasswordCountsTheTriesLeft() throws InterruptedException {
        withdrawalWithCard();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) window.getContentView().findViewById(R.id.pay_word)).setText("000000");
        Session.pass();
        // After one wrong entry the popup is still showing and its tip counts 4 tries left.
        assertTrue(window.isShowing());
        assertEquals("提现密码错误，您还可输入4次",
                ((TextView) window.getContentView().findViewById(R.id.tv_pwd_error_tips)).getText().toString());
    }
}
