/*
 * Checks the profile round trip: a fresh resume shows 22%, the test sets gender and six picker
 * fields and saves, and a newly built profile screen must show the saved choices and 100%. The
 * pick helper reaches into the picker dialog by child position, so it depends on the dialog's
 * exact view layout.
 */
package com.sj56.hfw.presentation.user.setself;

import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.sj56.hfw.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * My profile: an empty resume counts only the name and phone; the choices come from the
 * dictionary types the profile asks for, and what is saved is shown when the profile opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Taps the field, turns the picker's first wheel to the row and confirms. */
    private static void pick(Activity profile, int field, int row) {
        profile.findViewById(field).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The content view holds one container: its child 1 holds the wheels, first wheel first,
        // and its child 0 is a bar whose third child confirms; a change to that layout breaks
        // every pick call.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) wheels.getChildAt(1)).getChildAt(0)).setValue(row);
        View bar = ((ViewGroup) wheels.getChildAt(0)).getChildAt(2);
        bar.performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void emptyResumeFilledFromDictionariesAndSaved() throws InterruptedException {
        Session.login("13900139000");
        Activity profile = Robolectric.buildActivity(UserProfileActivity.class, new Intent()).setup().get();
        Session.pass();
        assertEquals("22%", text(profile, R.id.tv_resume_percent));

        profile.findViewById(R.id.rb_female).performClick();
        // Rows are indices into the wheel's options: row 7 of age reads back as "25" below, and
        // row 2 of salary as "8000以上".
        pick(profile, R.id.tv_age, 7);
        pick(profile, R.id.tv_expire_work, 1);
        pick(profile, R.id.tv_education, 1);
        pick(profile, R.id.tv_work_years, 0);
        pick(profile, R.id.tv_expire_salary, 2);
        pick(profile, R.id.tv_expire_work_address, 0);
        // Checked before saving, so a wrong pick shows up here rather than after the reload.
        assertEquals("配送员", text(profile, R.id.tv_expire_work));
        profile.findViewById(R.id.tv_save).performClick();
        Session.pass();

        // A second instance is built after the save so the values come from what was stored, not
        // from the first screen's views.
        Activity again = Robolectric.buildActivity(UserProfileActivity.class, new Intent()).setup().get();
        Session.pass();
        assertEquals("25", text(again, R.id.tv_age));
        assertEquals("配送员", text(again, R.id.tv_expire_work));
        assertEquals("大专", text(again, R.id.tv_education));
        assertEquals("1年以上", text(again, R.id.tv_work_years));
        assertEquals("8000以上", text(again, R.id.tv_expire_salary));
        assertEquals("100%", text(again, R.id.tv_resume_percent));
    }
}
