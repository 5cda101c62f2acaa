package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Stands in for Android-PickerView's base: a dialog at the bottom of the screen with a title bar
 * (cancel, submit) above a row of wheels; submit reports the choice and closes it.
 */
public abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout wheels;
    private final Dialog dialog;
    private final TextView cancel, submit;
    private final LinearLayout bar;
    private final int textColorCenter, contentTextSize;

    BasePickerView(Context context, Integer textColor, Integer textSize) {
        this.context = context;
        textColorCenter = textColor == null ? Color.BLACK : textColor;
        contentTextSize = textSize == null ? 18 : textSize;
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        cancel = new TextView(context);
        cancel.setText("取消");
        submit = new TextView(context);
        submit.setText("确定");
        int pad = (int) (16 * d);
        cancel.setPadding(pad, pad / 2, pad, pad / 2);
        submit.setPadding(pad, pad / 2, pad, pad / 2);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheels = new LinearLayout(context);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The picker always opens as a Dialog here, while Android-PickerView by default adds it to
        // the bottom of the activity's own window.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
    }

    NumberPicker addWheel() {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        p.setWrapSelectorWheel(false);
        p.setTextColor(textColorCenter);
        p.setTextSize(contentTextSize * context.getResources().getDisplayMetrics().scaledDensity);
        wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return p;
    }

    /** Title bar texts and colours; null keeps the default. */
    public void setTitleBar(String cancelText, String submitText, Integer cancelColor, Integer submitColor, Integer background) {
        if (cancelText != null) cancel.setText(cancelText);
        if (submitText != null) submit.setText(submitText);
        if (cancelColor != null) cancel.setTextColor(cancelColor);
        if (submitColor != null) submit.setTextColor(submitColor);
        if (background != null) bar.setBackgroundColor(background);
    }

    public void setOutSideCancelable(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    /** Reports the current choice to the listener. */
    protected abstract void returnData(View submitView);

    public void show() {
        dialog.show();
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
