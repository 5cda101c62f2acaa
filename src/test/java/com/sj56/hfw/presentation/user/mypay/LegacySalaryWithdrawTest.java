/*
 * Robolectric tests drive the old wallet's salary withdrawal from start to finish: log in, set a
 * withdrawal password, open the pay screen, choose the bound card, then confirm an amount with
 * that password. The first test follows the started intent into the success page, then reopens the
 * pay screen to check the new balance. The second test starts the withdrawal from a tab holding a
 * web view by calling its JavaScript bridge directly. Both tests use chooseTheCard after the pay
 * screen has loaded.
 */
package com.sj56.hfw.presentation.user.mypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.sj56.hfw.R;
import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.user.mypay.withdraw.WithdrawWayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The legacy salary withdrawal page (old wallet): the account chosen on the withdrawal-way screen,
 * the amount checked with the withdrawal password, and the result page naming card and amount; a web
 * tab's withdrawal is sent the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacySalaryWithdrawTest {
    @Rule
    public final ExternalResource noon = Session.noon();

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void salaryWithdrawnToTheChosenCard() throws InterruptedException {
        Session.login("13800138000");
        Session.withdrawPassword("135790");

        Activity pay = Robolectric.buildActivity(MyPayNew2Activity.class).setup().get();
        Session.pass();
        // Starting balance; the final assertion expects 3260.50 − 100 = 3160.50 after this
        // withdrawal.
        assertEquals("3260.50", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        chooseTheCard(pay);
        assertEquals("提现到银行卡  招商银行 (5678)", ((TextView) pay.findViewById(R.id.tv_title_wrror)).getText().toString());

        ((TextView) pay.findViewById(R.id.tv_out_money)).setText("100");
        // Clicking tv_balance submits the typed amount, and the password given next must match the
        // one set above.
        pay.findViewById(R.id.tv_balance).performClick();
        Session.pass();
        Intent result = Session.payWithPassword("135790");
        assertNotNull(result);
        assertEquals(DrawPaySuccessActivity.class.getName(), result.getComponent().getClassName());

        // Building the page from the captured intent lets it show the same card and amount.
        Activity success = Robolectric.buildActivity(DrawPaySuccessActivity.class, result).setup().get();
        List<String> box = Session.seen(success.getWindow().getDecorView(), View.NO_ID);
        // Each value is read as the entry right after its label, so these checks depend on that
        // order.
        assertEquals("招商银行 尾号 5678", box.get(box.indexOf("提现至") + 1));
        assertEquals("¥100", box.get(box.indexOf("提现金额") + 1));

        // A fresh pay screen is built so the balance is reloaded rather than read from the old
        // view.
        Activity again = Robolectric.buildActivity(MyPayNew2Activity.class).setup().get();
        Session.pass();
        assertEquals("3160.50", ((TextView) again.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void advanceWithdrawalOfAWebTabIsSent() throws InterruptedException {
        Session.login("13800138000");
        Session.withdrawPassword("135790");
        MyPayNew2Activity pay = Robolectric.buildActivity(MyPayNew2Activity.class).setup().get();
        Session.pass();
        chooseTheCard(pay);
        ((TabLayout) pay.findViewById(R.id.tab_tixian)).getTabAt(3).select();
        Session.pass();
        WebView web = (WebView) Session.shown(pay.getWindow().getDecorView(), R.id.main_web).get(0);
        ((MyPayNew2Activity.Jsbridge) shadowOf(web).getJavascriptInterface("appSdk")).withdrawCash("{\"amount\":\"50\",\"type\":\"预支\"}");
        Session.pass();
        Session.payWithPassword("135790");
        Session.pass();
        // The pay screen finishing is the sign that the password-confirmed web withdrawal went
        // through.
        assertTrue(pay.isFinishing());
    }

    /** Picks the bound card on the withdrawal-way screen. */
    private static void chooseTheCard(Activity pay) throws InterruptedException {
        pay.findViewById(R.id.ll_pay_wrror).performClick();
        // The click must start the withdrawal-way screen as the next intent.
        Intent way = Session.nextStarted();
        assertNotNull(way);
        assertEquals(WithdrawWayActivity.class.getName(), way.getComponent().getClassName());
        Activity chooser = Robolectric.buildActivity(WithdrawWayActivity.class, way).setup().get();
        Session.pass();
        ((RecyclerView) chooser.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.tv_nick_name).performClick();
        assertTrue(chooser.isFinishing());
        Session.pass();
    }
}
