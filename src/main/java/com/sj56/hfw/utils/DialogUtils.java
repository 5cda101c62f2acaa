/*
 * Shows a single dialog built from an inflated layout, keeping it in a static field so that
 * isShowing and dismissDialog act on the most recently shown dialog. Every showDialog variant
 * inflates the layout and passes the root view to the callback for binding. It then wraps the view
 * in a Dialog with its own theme, cancel and window settings and shows it. The isShowed flag is
 * cleared on each show request and set again only when dismissDialog closes a visible dialog.
 */
package com.sj56.hfw.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sj56.hfw.R;

public class DialogUtils {
    /**
     * Holds only the latest dialog; a new show call replaces the reference without dismissing the
     * earlier one, so dismissDialog can no longer reach that earlier dialog.
     */
    private static Dialog mDialog;
    public static boolean isShowed;

    public interface DialogContentView {
        void onContentView(View dialogContent);
    }

    public interface DialogPrepared extends DialogContentView {
        void convert(View view);

        /**
         * Routes the inflated view to convert, so a DialogPrepared implementation only needs to
         * bind views.
         */
        default void onContentView(View dialogContent) { convert(dialogContent); }
    }

    public static boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public static void showDialog(Context context, int layoutResId, DialogContentView callBack) {
        // Cleared before the null check, so even a call that returns early resets the flag.
        isShowed = false;
        if (context == null) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        if (callBack != null) {
            // Runs before the Dialog exists, so the callback can bind the views but cannot touch
            // the dialog or its window.
            callBack.onContentView(view);
        }
        mDialog = new Dialog(context, R.style.Transparent);
        mDialog.setContentView(view);
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes BACK key events that are not auto-repeats, so the back key cannot close
                // this dialog; every other key falls through to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });

        mDialog.show();
    }

    public static void showDialog(Context context, int layoutResId, DialogContentView callBack, int style) {
        isShowed = false;
        if (context == null) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        if (callBack != null) {
            callBack.onContentView(view);
        }
        mDialog = new Dialog(context, style);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }
    /**
     * Stretches the dialog to the full display width and pins it bottom-right; an inStyle of 0
     * keeps the theme's window animations.
     */
    public static void showDialog(Context context, int layoutResId, DialogContentView callBack, int style,int inStyle) {
        isShowed = false;
        if (context == null) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        if (callBack != null) {
            callBack.onContentView(view);
        }
        mDialog = new Dialog(context, style);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = d.getWidth();

        params.format = PixelFormat.RGBA_8888; //设置PixelFormat
        params.alpha = 20.0f;

        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        if (inStyle != 0)
            window.setWindowAnimations(inStyle);
        // Attributes edited on the returned object take effect only once they are written back
        // here.
        window.setAttributes(params);

        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

    }

    public static void showDialogCancelable(Context context, int layoutResId,
                                            DialogContentView callBack, boolean cancelable) {
        isShowed = false;
        if (context == null) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        if (callBack != null) {
            callBack.onContentView(view);
        }
        mDialog = new Dialog(context, R.style.Transparent);
        mDialog.setContentView(view);

        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);

        mDialog.show();
    }

    public static void dismissDialog() {
        // A null or hidden dialog leaves isShowed unchanged.
        if (mDialog != null && mDialog.isShowing()) {
            isShowed = true;
            mDialog.dismiss();
        }
    }
}
