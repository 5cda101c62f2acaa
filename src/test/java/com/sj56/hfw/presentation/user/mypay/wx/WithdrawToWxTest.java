package com.sj56.hfw.presentation.user.mypay.wx;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sj56.hfw.BackendRule;
import com.sj56.hfw.R;
import com.sj56.hfw.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Hourly wallet to a bound WeChat, opened as the wallet opens it: 确认提现 does nothing while the
 * amount is empty; once an amount is typed it asks for the withdrawal password.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawToWxTest {
    @Rule
    public final ExternalResource noon = Session.noon();

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void emptyAmountIsNotSentATypedOneAsksForThePassword() throws InterruptedException {
        Session.login("13800138000");
        Session.withdrawPassword("135790");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawToWxActivity.class)
                .putExtra("openId", "o-wx-1001").putExtra("balance", 86.4);
        Activity wx = Robolectric.buildActivity(WithdrawToWxActivity.class, intent).setup().get();
        Session.pass();
        Session.tap(wx.findViewById(R.id.tv_ensure));
        Session.pass();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        ((TextView) wx.findViewById(R.id.et_out_money)).setText("30");
        Session.tap(wx.findViewById(R.id.tv_ensure));
        Session.pass();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
