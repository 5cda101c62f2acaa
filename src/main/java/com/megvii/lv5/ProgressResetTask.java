/*
 * Stops the owner's animation and hides its animation view. When no drawable is set, nothing
 * happens and the view keeps its visibility.
 */
package com.megvii.lv5;

import android.view.View;

public class ProgressResetTask implements Runnable {
    public final UiHelper owner;

    public ProgressResetTask(UiHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.animationDrawable != null) {
            owner.animationDrawable.stop();
            owner.animationView.setVisibility(View.GONE);
        }
    }
}
