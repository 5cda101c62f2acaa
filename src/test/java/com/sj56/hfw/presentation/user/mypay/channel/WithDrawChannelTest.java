/*
 * Logs in, opens WithDrawChannelActivity and checks that the bank-list block is visible with 招商银行
 * in the recycler. It then taps the add-card button and expects AddBankCardActivity to start.
 */
package com.sj56.hfw.presentation.user.mypay.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.user.bankcards.add.AddBankCardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Withdrawal channels (the wallet's 提现方式): the user's bank card is listed and a new card can be
 * added from there.
 */
@RunWith(RobolectricTestRunner.class)
public class WithDrawChannelTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void listsTheCardAndAddsAnother() throws InterruptedException {
        Session.login("13800138000");

        Activity channels = Robolectric.buildActivity(WithDrawChannelActivity.class).setup().get();
        Session.pass();
        assertEquals(View.VISIBLE, channels.findViewById(R.id.rl_bank_list).getVisibility());
        View list = channels.findViewById(R.id.recycler);
        // findViewById on the recycler returns the first tv_bank_name inside it, so only the first
        // row is checked.
        assertEquals("招商银行", ((TextView) list.findViewById(R.id.tv_bank_name)).getText().toString());
        // Adding a card must be reachable from this screen even when a card already exists.
        channels.findViewById(R.id.tv_add_new_bank_card).performClick();
        Intent next = Session.nextStarted();
        assertNotNull(next);
        assertEquals(AddBankCardActivity.class.getName(), next.getComponent().getClassName());
    }
}
