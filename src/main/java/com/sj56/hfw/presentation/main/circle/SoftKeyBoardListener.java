/*
 * Adds nothing to the shared soft keyboard listener; it only passes the activity to the parent
 * constructor.
 */
package com.sj56.hfw.presentation.main.circle;

import android.app.Activity;

/**
 * 招聘圈页面的软键盘监听，与 {@link com.sj56.hfw.utils.SoftKeyBoardListener} 相同
 */
public class SoftKeyBoardListener extends com.sj56.hfw.utils.SoftKeyBoardListener {

    public SoftKeyBoardListener(Activity activity) {
        super(activity);
    }
}
