/*
 * Touch listener for the grant screen's credit link. On press it shows the link in a
 * resource-configured "after click" colour with an underline. On release it restores the "before
 * click" colour, removes the underline and opens the user agreement screen.
 */
package com.megvii.lv5;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.megvii.lv5.sdk.R;
import com.megvii.lv5.sdk.detect.guide.GrantActivity;
import com.megvii.lv5.sdk.detect.guide.UserAgreementActivity;

public class CreditLinkTouchListener implements View.OnTouchListener {

  public final GrantActivity activity;

  public CreditLinkTouchListener(GrantActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(final View view, final MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // The colour key is a string resource naming another resource, which ResourceResolver
        // turns into a colour id for getColor.
        activity.creditLink.setTextColor(activity.getResources().getColor(ResourceResolver.forContext(activity)
            .resolve(activity.getResources()
                .getString(R.string.key_liveness_home_agreementpage_bottom_button_after_click_color))));
        activity.creditLink.getPaint().setUnderlineText(true);
        break;

      case MotionEvent.ACTION_UP:
        activity.creditLink.setTextColor(activity.getResources().getColor(ResourceResolver.forContext(activity)
            .resolve(activity.getResources()
                .getString(R.string.key_liveness_home_agreementpage_bottom_button_before_click_color))));
        activity.creditLink.getPaint().setUnderlineText(false);
        Intent intent = new Intent(activity, UserAgreementActivity.class);
        // Tells UserAgreementActivity which link was tapped, here type 1.
        intent.putExtra("link_type", 1);
        activity.startActivity(intent);
        break;
    }
    // Returning true for ACTION_DOWN claims the whole gesture. That is what lets the later
    // ACTION_UP reach this listener and open the agreement.
    return true;
  }
}
