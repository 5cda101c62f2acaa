/*
 * Touch handler for the grant screen's agreement button. Pressing restyles the button, and lifting
 * restores its style and opens the user agreement screen. It reads and writes the button held by
 * the activity it was built with.
 */
package com.megvii.lv5;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.megvii.lv5.sdk.R;
import com.megvii.lv5.sdk.detect.guide.GrantActivity;
import com.megvii.lv5.sdk.detect.guide.UserAgreementActivity;

public class AgreementTouchListener implements View.OnTouchListener {
    public final GrantActivity activity;

    public AgreementTouchListener(GrantActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The colour is looked up indirectly: a string resource holds a key that
                // ResourceResolver maps to a colour resource id.
                activity.agreementButton.setTextColor(activity.getResources().getColor(ResourceResolver.getInstance(activity).getResourceId(activity.getResources().getString(R.string.key_liveness_home_agreementpage_bottom_button_after_click_color))));
                activity.agreementButton.getPaint().setUnderlineText(true);
                break;
            case MotionEvent.ACTION_UP:
                activity.agreementButton.setTextColor(activity.getResources().getColor(ResourceResolver.getInstance(activity).getResourceId(activity.getResources().getString(R.string.key_liveness_home_agreementpage_bottom_button_before_click_color))));
                activity.agreementButton.getPaint().setUnderlineText(false);

                // The agreement screen opens on ACTION_UP only, so a press by itself shows the
                // feedback without navigating.
                Intent intent = new Intent(activity, UserAgreementActivity.class);
                intent.putExtra("link_type", 0);
                activity.startActivity(intent);
                break;
        }
        // Returning true consumes ACTION_DOWN, which is what lets this listener receive the later
        // ACTION_UP.
        return true;
    }
}
