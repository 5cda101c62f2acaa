/*
 * Fixes an overlap on the grant screen once its views are laid out. When the credit title starts
 * above the bottom of the page title, the credit title is moved below the title and the credit
 * layout shrinks to 90%.
 */
package com.megvii.lv5;

import android.widget.RelativeLayout;

import com.megvii.lv5.sdk.R;
import com.megvii.lv5.sdk.detect.guide.GrantActivity;

public class GrantLayoutAdjuster implements Runnable {
    public final GrantActivity activity;

    public GrantLayoutAdjuster(GrantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Before layout both positions are 0, and 0 < 0 is false, so running too early changes
        // nothing.
        int titleBottom = activity.titleView.getBottom();
        int credit_titleTop = activity.creditTitleView.getTop();
        if (credit_titleTop < titleBottom) {
            RelativeLayout.LayoutParams credit_titleLayoutParams = (RelativeLayout.LayoutParams) activity.creditTitleContainer.getLayoutParams();
            credit_titleLayoutParams.addRule(RelativeLayout.BELOW, R.id.tv_megvii_liveness_guide_title);
            credit_titleLayoutParams.topMargin = DisplayUtil.dip2px(activity, 10f);
            activity.creditTitleContainer.setLayoutParams(credit_titleLayoutParams);

            RelativeLayout.LayoutParams creditLayoutParams = (RelativeLayout.LayoutParams) activity.creditLayout.getLayoutParams();
            // Example: a width of 300 px becomes 270. This scaling expects explicit pixel sizes
            // rather than the negative MATCH_PARENT or WRAP_CONTENT constants.
            creditLayoutParams.width = (int) (creditLayoutParams.width * 0.9f);
            creditLayoutParams.height = (int) (creditLayoutParams.height * 0.9f);

            activity.creditLayout.setLayoutParams(creditLayoutParams);
            activity.contentLayout.requestLayout();
        }
    }

}
