/*
 * Mirrors each animation frame into a LoadingCoverView: it copies the animated value into
 * progress, marks the view PROGRESSING and requests a redraw.
 */
package com.megvii.lv5;

import android.animation.ValueAnimator;

import com.megvii.lv5.sdk.view.LoadingCoverView;

public class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final LoadingCoverView view;

    public ProgressAnimatorListener(LoadingCoverView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes a float-valued animator.
        view.progress = (Float) animation.getAnimatedValue();
        view.state = LoadingCoverView.State.PROGRESSING;
        view.postInvalidate();
    }
}
