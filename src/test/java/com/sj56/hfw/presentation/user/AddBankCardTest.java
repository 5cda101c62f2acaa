package com.sj56.hfw.presentation.user;

import com.sj56.hfw.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.user.bankcards.add.AddBankCardActivity;
import com.sj56.hfw.presentation.user.bankcards.my.MyCardsNewActivity;
import com.sj56.hfw.utils.SharePrefrence;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.Backend;

/**
 * My bank cards → add a card: a real-named user with no card is sent to the add form; the card
 * bound there is listed when the card list comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class AddBankCardTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty("hfw.api.base", backend.url());
    }

    @After
    public void stopBackend() {
        System.clearProperty("hfw.api.base");
        backend.stop();
    }

    @Test
    public void addedCardIsListedUnderMyCards() throws InterruptedException {
        Session.login("13800138000");
        // The Me tab stores the real name from the user info; the add form binds the card to it.
        new SharePrefrence().setUserName("张三");

        ActivityController<MyCardsNewActivity> cards = Robolectric.buildActivity(MyCardsNewActivity.class).setup();
        Session.pass();
        assertEquals(View.VISIBLE, cards.get().findViewById(R.id.ll_no_card).getVisibility());
        cards.get().findViewById(R.id.tv_add_bankcard).performClick();
        Intent next = Session.nextStarted();
        assertNotNull(next);
        assertEquals(AddBankCardActivity.class.getName(), next.getComponent().getClassName());

        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, next).setup().get();
        ((TextView) add.findViewById(R.id.et_bank_no)).setText("6225 8801 1234 5678");
        AddBankCardActivity.bankTypeName.postValue("招商银行"); // what a tap in the bank list posts
        ((TextView) add.findViewById(R.id.et_telPhone_num)).setText("13800138000");
        Session.pass();
        add.findViewById(R.id.tv_add_bankcard).performClick();
        Session.pass();
        assertTrue(add.isFinishing());

        cards.pause().resume();
        Session.pass();
        View list = cards.get().findViewById(R.id.recycler);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, cards.get().findViewById(R.id.ll_no_card).getVisibility());
        TextView bank = list.findViewById(R.id.tv_bank_name);
        assertNotNull(bank);
        assertEquals("招商银行", bank.getText().toString());
    }
}
