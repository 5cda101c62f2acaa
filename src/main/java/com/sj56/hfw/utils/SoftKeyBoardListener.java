/*
 * Infers soft keyboard visibility from changes in the decor view's visible frame height and
 * reports them through a callback. The constructor installs a global layout listener that records
 * the first height as a baseline. It reports show or hide only when the height moves by more than
 * 200 px, then adopts the new height as the baseline. setListener creates an instance and attaches
 * a callback in one step.
 */
package com.sj56.hfw.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 监听软键盘弹出与收起：根视图可见高度变化超过200px视为键盘状态变化
 */
public class SoftKeyBoardListener {

    private final View rootView;
    /**
     * Zero means no baseline yet; the first layout pass sets it without firing anything.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }
            // Example: from a 2000 px baseline, a visible height of 1200 fires show(800) and the
            // baseline becomes 1200; a later 2000 fires hide(800). A change to 1850 fires nothing
            // and the baseline stays 2000.
            if (rootViewVisibleHeight - visibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                }
                // The baseline is updated even when no callback is set, so a callback added later
                // compares against the latest height.
                rootViewVisibleHeight = visibleHeight;
            } else if (visibleHeight - rootViewVisibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.onSoftKeyBoardChangeListener = listener;
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The instance is not stored here; the layout listener registered on the view tree keeps
        // it reachable.
        new SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(listener);
    }
}
