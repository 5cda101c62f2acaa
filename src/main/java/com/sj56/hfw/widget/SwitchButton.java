/*
 * A two-state toggle drawn by hand: a pill-shaped track, blue when checked and grey when not, with
 * a white round thumb at the left or right end. CompoundButton handles clicks and checked state.
 * The override of setChecked forces a redraw, onMeasure defaults the size to 48×28dp, and onDraw
 * derives every shape from the current width and height.
 */
package com.sj56.hfw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 开关：圆角轨道加白色圆形滑块，打开时轨道为蓝色、滑块在右，点击切换
 */
public class SwitchButton extends CompoundButton {

    private static final int COLOR_ON = Color.parseColor("#2F7BFF");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public interface OnCheckedChangeListener {
        void OnCheckedChanged(boolean isChecked);
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
        setButtonDrawable(null);
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // A redraw is requested so the track colour and thumb side follow the new state, whether
        // it was set in code or by a click.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps an exact size from the layout and caps the 48×28dp default at an
        // AT_MOST limit.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // A corner radius of half the height makes the track's ends full semicircles.
        float r = h / 2f;
        paint.setColor(isChecked() ? COLOR_ON : COLOR_OFF);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);

        // With a height of 56px the radius is 28, the inset 4.48 and the thumb radius about 23.5.
        // The thumb centre sits at r or w - r, so it keeps the same gap from the track on every
        // side.
        float inset = h * 0.08f;
        float thumbR = r - inset;
        float cx = isChecked() ? w - r : r;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, r, thumbR, paint);
    }
}
