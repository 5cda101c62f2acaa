/*
 * The first test opens MyCardsNewActivity with one card and follows the add button into
 * AddBankCardActivity. There it fills the number, picks a bank through OpeningBankActivity, and
 * sets the branch, place and phone. It submits, and then the list must show two cards. The second
 * test long-presses the seeded card, confirms the unbind, and expects the no-card view. Each new
 * screen is built from the intent Session.nextStarted returned, and Session.pass follows each
 * action before its result is read.
 */
package com.sj56.hfw.presentation.user;

import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.user.bankcards.add.AddBankCardActivity;
import com.sj56.hfw.presentation.user.bankcards.my.MyCardsNewActivity;
import com.sj56.hfw.presentation.user.bankcards.query.OpeningBankActivity;
import com.sj56.hfw.utils.SharePrefrence;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * My bank cards: the user's card is listed; a card added there (bank picked from the supported
 * banks, opening place from the picker) joins the list, and a long press offers to unbind a card.
 */
@RunWith(RobolectricTestRunner.class)
public class AddBankCardTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The first view below root showing that text. */
    private static View find(View root, String text) {
        // Depth-first search for an exact whole-text match on any TextView. Returns null when no
        // view matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void addedCardIsListedUnderMyCards() throws InterruptedException {
        Session.login("13800138000");
        // The Me tab stores the real name from the user info; the add form binds the card to it.
        new SharePrefrence().setUserName("张三");

        // The controller is kept so the list screen can later be paused and resumed, which is when
        // the new count is read.
        ActivityController<MyCardsNewActivity> cards = Robolectric.buildActivity(MyCardsNewActivity.class).setup();
        Session.pass();
        View list = cards.get().findViewById(R.id.recycler);
        assertEquals("(共1张)", ((TextView) list.findViewById(R.id.tv_cards_num)).getText().toString());
        // The add button is found inside the recycler, so it is laid out as part of the list.
        list.findViewById(R.id.tv_add_bankcard).performClick();
        Intent next = Session.nextStarted();
        assertNotNull(next);
        assertEquals(AddBankCardActivity.class.getName(), next.getComponent().getClassName());

        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, next).setup().get();
        // The card number is entered with its spaces, grouped in fours.
        Session.pass();
        ((TextView) add.findViewById(R.id.et_bank_no)).setText("6222 0210 0112 3456");
        add.findViewById(R.id.tv_bank_type_name).performClick();
        Intent banks = Session.nextStarted();
        assertNotNull(banks);
        assertEquals(OpeningBankActivity.class.getName(), banks.getComponent().getClassName());
        Activity bankList = Robolectric.buildActivity(OpeningBankActivity.class, banks).setup().get();
        Session.pass();
        // The bank name text has no click listener itself, so the walk climbs to the first
        // ancestor that has one.
        View bank = find(bankList.getWindow().getDecorView(), "中国工商银行");
        while (!bank.hasOnClickListeners()) bank = (View) bank.getParent();
        bank.performClick();
        // Choosing a bank finishes the list. After the following pass, the choice must appear on
        // the add form.
        assertTrue(bankList.isFinishing());
        Session.pass();
        assertEquals("中国工商银行", ((TextView) add.findViewById(R.id.tv_bank_type_name)).getText().toString());
        ((TextView) add.findViewById(R.id.et_opening_bank)).setText("工商银行浦东支行");
        // The opening place picker is confirmed by the button whose text is the app's ensure
        // string. The place field must then be non-empty.
        add.findViewById(R.id.tv_opening_address).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), add.getString(R.string.ensure)).performClick();
        assertTrue(((TextView) add.findViewById(R.id.tv_opening_address)).getText().length() > 0);
        ((TextView) add.findViewById(R.id.et_telPhone_num)).setText("13800138000");
        Session.pass();
        add.findViewById(R.id.tv_add_bankcard).performClick();
        Session.pass();
        assertTrue(add.isFinishing());

        // Pausing and resuming sends the kept list screen through onResume again, after which the
        // count label must read two cards.
        cards.pause().resume();
        Session.pass();
        assertEquals("(共2张)", ((TextView) list.findViewById(R.id.tv_cards_num)).getText().toString());
        assertNotNull(find(list, "中国工商银行"));
    }

    @Test
    public void longPressUnbindsTheCard() throws InterruptedException {
        Session.login("13800138000");

        Activity cards = Robolectric.buildActivity(MyCardsNewActivity.class).setup().get();
        Session.pass();
        View list = cards.findViewById(R.id.recycler);
        // The seeded card's row is reached by climbing from its bank name to the first ancestor
        // with a click listener.
        View row = find(list, "招商银行");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performLongClick();
        Session.pass();
        // The unbind button appears within the list after the long press, and the confirm button
        // of the dialog it opens performs the unbind.
        list.findViewById(R.id.tv_unbind_bank_card).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        Session.pass();
        // With the seed user's only card unbound, the no-card view must be visible.
        assertEquals(View.VISIBLE, cards.findViewById(R.id.ll_no_card).getVisibility());
    }
}
