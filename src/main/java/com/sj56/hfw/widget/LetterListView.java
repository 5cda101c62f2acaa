/*
 * Draws the letters A to Z in equal slots down the full height and maps touches to a slot.
 * dispatchTouchEvent consumes every event. Down and move select a letter and report it only when
 * it changes, while up or cancel clear the highlight and the background tint.
 */
package com.sj56.hfw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引条：按下或滑过某个字母时回调该字母
 */
public class LetterListView extends View {

    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener listener;
    private int choose = -1;
    private boolean showBg;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public LetterListView(Context context) {
        this(context, null);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showBg) {
            canvas.drawColor(Color.parseColor("#20000000"));
        }
        int height = getHeight();
        // Example: a height of 520 gives slots of 20, so letter i is centered at 20i + 10.
        // Subtracting half of ascent plus descent moves the baseline so the glyph sits centered on
        // that point.
        float singleHeight = (float) height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#2F7BFF") : Color.parseColor("#666666"));
            float y = singleHeight * i + singleHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Example: height 520 and y 45 give 45 / 520 * 26 = 2.25, so index 2, "C". The cast
        // truncates toward zero, so a touch slightly above the top still maps to 0. Indexes
        // outside 0..25 are dropped by select.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                showBg = true;
                select(index);
                break;
            case MotionEvent.ACTION_MOVE:
                select(index);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showBg = false;
                // Resetting to -1 lets the next press report the same letter again.
                choose = -1;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    private void select(int index) {
        if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        // Redraws even when nothing changed, so the tint set on ACTION_DOWN appears.
        invalidate();
    }
}
