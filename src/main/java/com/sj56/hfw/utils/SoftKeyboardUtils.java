/*
 * Shows and hides the soft keyboard through an InputMethodManager cached in a static weak
 * reference. getInputMethodManager fills that cache from whatever host object is passed, and hide
 * and show both go through it. hintKeyBoard instead fetches its own manager from an activity and
 * hides the keyboard only for the focused view.
 */
package com.sj56.hfw.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public class SoftKeyboardUtils {

    /**
     * Shared by every caller. Once set, later calls reuse it whatever object they pass, and it is
     * fetched again only when it is null or its referent has been cleared.
     */
    private static WeakReference<InputMethodManager> mInputMethodManager;

    public static InputMethodManager getInputMethodManager(Object object) {
        // The argument is consulted only when the cache is empty or cleared. FragmentActivity is
        // tested before Activity, and any type outside the listed ones throws a RuntimeException
        // rather than returning null.
        if (null == mInputMethodManager || null == mInputMethodManager.get()) {
            if (object instanceof FragmentActivity) {
                mInputMethodManager = new WeakReference<>((InputMethodManager) ((FragmentActivity) object).getSystemService(Context.INPUT_METHOD_SERVICE));
            } else if (object instanceof Fragment) {
                mInputMethodManager = new WeakReference<>((InputMethodManager) ((Fragment) object).getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
            } else if (object instanceof Dialog) {
                mInputMethodManager = new WeakReference<>((InputMethodManager) ((Dialog) object).getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
            } else if (object instanceof Activity) {
                mInputMethodManager = new WeakReference<>((InputMethodManager) ((Activity) object).getSystemService(Context.INPUT_METHOD_SERVICE));
            } else if (object instanceof Fragment) {
                mInputMethodManager = new WeakReference<>((InputMethodManager) ((Fragment) object).getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
            } else {
                throw new RuntimeException("\u5bf9\u8c61\u53c2\u6570\u4f20\u9012\u9519\u8bef\uff01\u65e0\u6cd5\u6b63\u5e38\u83b7\u53d6INPUT_METHOD_SERVICE\uff01");
            }
        }
        return mInputMethodManager.get();
    }

    /**
     * 隐藏软键盘
     */
    public static void hide(Object object, View view) {
        // Flags 0 puts no condition on the hide; the window is identified by the window token of
        // view.
        getInputMethodManager(object).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 打开软键盘
     */
    public static void show(Object object, View view) {
        InputMethodManager inputMethodManager = getInputMethodManager(object);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Uses a manager fetched from activity rather than the shared cache. It does nothing unless
     * that manager is active and the activity has a focused view with a window token.
     */
    public static void hintKeyBoard(Activity activity) {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && activity.getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (activity.getCurrentFocus().getWindowToken() != null) {
                //隐藏键盘
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
