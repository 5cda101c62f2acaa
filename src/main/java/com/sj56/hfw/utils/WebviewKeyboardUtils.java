/*
 * Resizes the activity's root content child so it fits above the soft keyboard. It listens for
 * global layout passes and changes that view's height only when the visible window height changes.
 * assistActivity attaches one instance per call, and the layout listener it registers keeps that
 * instance alive.
 */
package com.sj56.hfw.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * H5页面中输入框被键盘挡住时，把页面内容高度缩到键盘以上的可见区域
 */
public class WebviewKeyboardUtils {

    /**
     * Call this after the content view is set, because the constructor reads the first child of
     * android.R.id.content.
     */
    public static void assistActivity(Activity activity) {
        new WebviewKeyboardUtils(activity);
    }

    private final View mChildOfContent;
    private int usableHeightPrevious;
    private final ViewGroup.LayoutParams frameLayoutParams;

    private WebviewKeyboardUtils(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        frameLayoutParams = mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // Resizing only on a change stops requestLayout from setting off a fresh resize on every
        // layout pass.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // The keyboard counts as open when more than a quarter of the root height is hidden.
            // With a root of 2000 and a visible height of 1200, the difference of 800 is more than
            // 500, so the height becomes 1200. With a visible height of 1900, the difference of
            // 100 restores MATCH_PARENT.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
