/*
 * Replaces SwipeRefreshLayout's scroll check with a depth-first search. canChildScrollUp returns
 * true as soon as any visible view at any depth can still scroll up, which keeps pull-to-refresh
 * from starting.
 */
package com.sj56.hfw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 可滚动的视图不是直接子视图时也能正确判断：里面任一可见的视图还能向上滚动时，不触发下拉刷新
 */
public class ScrollChildSwipeRefreshLayout extends SwipeRefreshLayout {

    public ScrollChildSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ScrollChildSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            if (canScrollUp(getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScrollUp(View view) {
        // Both INVISIBLE and GONE subtrees are skipped, so a hidden list that is scrolled down
        // does not block refresh.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Negative direction means upward, and only vertical scrolling counts.
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
