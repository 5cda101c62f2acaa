/*
 * Draws up to circleCount filled, fading circles around the view's center. Attributes supply the
 * duration, the circle count and the maximum radius multiple, a ResourceResolver key supplies the
 * color, and one Paint per circle is made at construction. Drawing happens only while started is
 * true. It follows currentRadius, which outside code such as NFCLoadingView's cancelAnimations
 * sets, and repeatCount, which counts repeats reported through the AnimatorListener methods.
 */
package com.megvii.lv5.nfc.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.megvii.lv5.ResourceResolver;
import com.megvii.lv5.sdk.R;

import java.util.ArrayList;
import java.util.List;

public class RippleView extends View implements Animator.AnimatorListener {
    /**
     * Half the view width, set in onSizeChanged; it is 0 until the first size change.
     */
    public int baseRadius;
    public int currentRadius;
    // 动画时长
    public int duration;
    // 中心点坐标
    public float centerX;
    public float centerY;
    // 颜色
    public int color;
    // 需要画圆的个数
    public int circleCount;
    // 最大半径倍数
    public float maxRadiusMultiple;
    // 动画
    public ValueAnimator animator;
    // 是否开始绘制
    public boolean started;
    public int repeatCount;
    /**
     * Last computed radius of each trailing circle, reused after a repeat.
     */
    public float[] radii;
    public List<Paint> paints = new ArrayList();

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(context, attrs);
        this.initPaints();
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs,
                                                                         R.styleable.Megvii_NFC_RippleView, 0, 0);
        // Defaults when an attribute is absent: 1500 ms, 3 circles, 5 times the base radius.
        this.duration = typedArray.getInteger(R.styleable.Megvii_NFC_RippleView_ripple_duration, 1500);
        this.circleCount = typedArray.getInteger(R.styleable.Megvii_NFC_RippleView_circle_num, 3);
        this.maxRadiusMultiple = typedArray.getFloat(R.styleable.Megvii_NFC_RippleView_max_radius_multiple, 5);
        this.color = this.getResources()
                .getColor(ResourceResolver.getInstance(context).getColorId(context.getResources().getString(R.string.key_eid_read_pages_circle_color)));
        typedArray.recycle();
    }

    public final void initPaints() {
        // Runs before any size change, so baseRadius, and with it currentRadius, is still 0 here.
        this.currentRadius = this.baseRadius;
        this.radii = new float[this.circleCount];

        for (int i = 0; i < this.circleCount; ++i) {
            this.radii[i] = 0f;
            this.paints.add(this.getPaint());
        }

    }

    private Paint getPaint() {
        Paint paint1 = new Paint();
        paint1.setColor(this.color);
        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.FILL);
        return paint1;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        // Back to 0 after the animation ends, so trailing circles again wait for their thresholds.
        this.repeatCount = 0;
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
        ++this.repeatCount;
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float increaseWidth;
        int alpha1;
        if (this.started) {
            // The first circle fades linearly from alpha 100 (of the Paint's 0-255 range) at the
            // base radius to 0 at maxRadiusMultiple times it. With base 50, multiple 5 and current
            // 150, alpha is 100 - 100/200*100 = 50.
            float alpha = (float) (this.currentRadius - this.baseRadius);
            increaseWidth = this.maxRadiusMultiple * (float) this.baseRadius - (float) this.baseRadius;
            alpha1 = 100 - (int) (alpha * 1.0F / increaseWidth * 100.0F);
            this.paints.get(0).setAlpha(alpha1);
            canvas.drawCircle(this.centerX, this.centerY, (float) this.currentRadius, this.paints.get(0));
            // Spacing between circles: with base 50, multiple 5 and 3 circles it is 4/3*50, about
            // 66.7.
            increaseWidth = (this.maxRadiusMultiple - 1.0F) / (float) this.circleCount * (float) this.baseRadius;

            for (int counts = 1; counts < this.circleCount; ++counts) {
                // Circle k appears once growth passes k spacings, or at once after a repeat. At
                // current 150 (growth 100), circle 1 shows, while circle 2 waits for growth above
                // 133.3.
                if (this.currentRadius - this.baseRadius > counts * increaseWidth || this.repeatCount > 0) {
                    float radius;
                    if (this.currentRadius - this.baseRadius > counts * increaseWidth) {
                        radius = (float) this.currentRadius - increaseWidth * (float) counts;
                        this.radii[counts] = radius;
                    } else {
                        // After a repeat and below its threshold, a circle keeps growing from its
                        // stored radius.
                        radius = this.radii[counts] + this.currentRadius - this.baseRadius;
                    }

                    // Circle 1 at radius 83.3, with base 50 and multiple 5, gives (33.3/200)*100 =
                    // 16, so its alpha is 84.
                    int alpha2 = (int) ((radius - (float) this.baseRadius) / ((float) this.baseRadius * (this.maxRadiusMultiple - 1.0F)) * 100.0F);
                    this.paints.get(counts).setAlpha(100 - alpha2);
                    canvas.drawCircle(this.centerX, this.centerY, radius, this.paints.get(counts));
                }
            }

        }
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division before the cast drops half a pixel on odd sizes: a width of 101 gives
        // centerX 50.
        this.centerX = (float) (w / 2);
        this.centerY = (float) (h / 2);
        this.baseRadius = (int) this.centerX;
    }
}
