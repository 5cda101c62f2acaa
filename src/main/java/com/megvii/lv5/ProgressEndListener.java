/*
 * Marks a LoadingCoverView as END when its progress animation finishes, including after a cancel.
 */
package com.megvii.lv5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.megvii.lv5.sdk.view.LoadingCoverView;

public class ProgressEndListener extends AnimatorListenerAdapter {
    public final LoadingCoverView view;

    public ProgressEndListener(LoadingCoverView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // No redraw is requested, so END shows from the next draw of the view.
        view.state = LoadingCoverView.State.END;
    }

}
