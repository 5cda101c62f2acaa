/*
 * Image view that clips its drawn content to a rounded rectangle covering the whole view, then
 * strokes a 2-pixel border in the user_view_bg color along that same outline. The path, rectangle
 * and paint are built once and reused on every draw.
 */
package com.sj56.hfw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.sj56.hfw.R;

/**
 * Image view clipped to rounded corners, with a thin rounded border drawn on top.
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Corner radius in raw pixels, not density-scaled, used for both the clip and the border.
     */
    private final int mCorner = 10;
    private final RectF mRectF;
    private final Path mPath;
    private final Paint mPaint;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRectF = new RectF();
        mPath = new Path();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is centered on the view edge, so about half of it falls outside the clip.
        mPaint.setStrokeWidth(2.f);
        mPaint.setColor(getResources().getColor(R.color.user_view_bg));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reused, so it is cleared here; otherwise rounded rectangles would pile up
        // across draws.
        mPath.reset();
        mRectF.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRectF, mCorner, mCorner, Path.Direction.CW);
        // Clipping before the image draws removes the image's pixels outside the rounded corners.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        // Drawn after the image so the border sits on top of it.
        canvas.drawRoundRect(mRectF, mCorner, mCorner, mPaint);
    }
}
