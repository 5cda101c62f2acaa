/*
 * Works out how many pixels a row or column of indicator dots needs from the dot count, radius,
 * stroke, spacing, orientation, animation type and padding. It then reconciles that size with the
 * parent's measure specs, stores the result in the Indicator and returns it as a width/height
 * pair.
 */
package com.rd.draw.controller;

import android.util.Pair;
import android.view.View;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;

/**
 * 计算指示器的大小
 * 在计算之后存储到 Indicator中
 */
public class MeasureController {



    public Pair<Integer, Integer> measureViewSize(Indicator indicator, int widthMeasureSpec, int heightMeasureSpec) {
        //获取宽、高模式
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        //获取宽、高模式的度量值
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        //获取基本的数据
        int count = indicator.getCount();
        int radiusPx = indicator.getRadius();
        int stroke = indicator.getStroke();
        int padding = indicator.getPadding();
        //默认宽高
        int viewWidth = 0;
        int viewHeight = 0;
        //四边的padding
        int paddingLeft = indicator.getPaddingLeft();
        int paddingTop = indicator.getPaddingTop();
        int paddingRight = indicator.getPaddingRight();
        int paddingBottom = indicator.getPaddingBottom();
        //默认状态下的宽高
        int diameter = 2 * radiusPx;
        Orientation orientation = indicator.getOrientation();
        // With zero dots the content size stays 0, so only the four paddings remain.
        if (count != 0) {
            // Example: 3 dots, radius 6, stroke 2, spacing 8 gives 3*12 + 3*4 + 2*8 = 64 along the
            // row and 12 + 2 = 14 across it.
            int width = (diameter * count) + ((2 * stroke) * count) + (padding * (count - 1));
            int height = diameter + stroke;
            if (orientation == Orientation.HORIZONTAL) {
                viewWidth = width;
                viewHeight = height;
            } else {
                viewWidth = height;
                viewHeight = width;
            }
        }
        //DROP 动画需要双倍的高度（垂直方向为宽度）
        if (indicator.getAnimationType() == AnimationType.DROP) {
            if (orientation == Orientation.HORIZONTAL) {
                viewHeight *= 2;
            } else {
                viewWidth *= 2;
            }
        }

        viewWidth += (paddingLeft + paddingRight);
        viewHeight += (paddingTop + paddingBottom);

        //根据测量模式确定最终宽高
        if (widthMode != View.MeasureSpec.EXACTLY) {
            if (widthMode == View.MeasureSpec.AT_MOST) {
                widthSize = Math.min(viewWidth, widthSize);
            } else {
                widthSize = viewWidth;
            }
        }
        if (heightMode != View.MeasureSpec.EXACTLY) {
            if (heightMode == View.MeasureSpec.AT_MOST) {
                heightSize = Math.min(viewHeight, heightSize);
            } else {
                heightSize = viewHeight;
            }
        }
        // Never hands back a negative size, even if a negative radius or padding value made the
        // content size negative.
        if (widthSize < 0) {
            widthSize = 0;
        }
        if (heightSize < 0) {
            heightSize = 0;
        }
        // The size is written to the indicator as well as returned.
        indicator.setWidth(widthSize);
        indicator.setHeight(heightSize);
        //设置最终计算之后的宽和高
        return new Pair<>(widthSize, heightSize);
    }
}
