/*
 * Defines the overlay's mask as a rectangle inset 10 percent from each edge of the view. buildPath
 * computes the rectangle, adds it to the path and keeps it in mRectF, which getMaskBounds later
 * rounds to integer pixels.
 */
package com.sensetime.liveness.silent.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

public class SilentLivenessOverlayView extends AbstractOverlayView {

    private RectF mRectF = new RectF();

    public SilentLivenessOverlayView(Context context) {
        super(context);
    }

    public SilentLivenessOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SilentLivenessOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void buildPath(Path path, int width, int height) {
        // For a 1000 by 800 view this gives left 100, top 80, right 900, bottom 720.
        mRectF.set(width * 0.1f, height * 0.1f, width * 0.9f, height * 0.9f);
        path.addRect(mRectF, Path.Direction.CCW);
    }

    @Override
    public Rect getMaskBounds() {
        Rect bounds = new Rect();
        // Before buildPath has run, mRectF is all zeros, so the returned bounds are empty.
        mRectF.round(bounds);
        return bounds;
    }
}
