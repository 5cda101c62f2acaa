/*
 * Runs SeparatedEditText under Robolectric with a plain Application and records every text passed
 * to textCompleted. It then checks three things: five characters do not complete, the sixth
 * completes once, and a seventh is dropped. clearText then empties the content.
 */
package com.sj56.hfw.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The withdrawal-password boxes report completion once all six digits are in, and take no more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeparatedEditTextTest {

    @Test
    public void completesAtSixDigitsAndKeepsNoMore() {
        SeparatedEditText box = new SeparatedEditText(RuntimeEnvironment.getApplication());
        // Each completion adds one entry, so the list's size is the number of times completion
        // fired.
        List<String> completed = new ArrayList<>();
        box.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textChanged(CharSequence changeText) {
            }

            @Override
            public void textCompleted(CharSequence text) {
                completed.add(text.toString());
            }
        });

        // Five characters are one short of six, so the list must still be empty.
        box.setText("12345");
        assertEquals(0, completed.size());
        box.append("6");
        // The seventh digit must neither be stored nor fire completion a second time: the content
        // stays "123456" and the list keeps a single entry.
        box.append("7");
        assertEquals("123456", box.getTextContent());
        assertEquals(1, completed.size());
        assertEquals("123456", completed.get(0));

        // After clearText, getTextContent gives the empty string rather than null.
        box.clearText();
        assertEquals("", box.getTextContent());
    }
}
