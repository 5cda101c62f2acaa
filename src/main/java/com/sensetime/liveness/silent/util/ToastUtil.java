/*
 * Shows a message as a long-duration toast centered on screen, built from a custom inflated layout
 * rather than the default toast view.
 */
package com.sensetime.liveness.silent.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sensetime.sample.common.silent.R;

public class ToastUtil {
    public static void show(Context context, String content) {
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Inflated with no parent, then attached to the toast through setView below.
        View view = LayoutInflater.from(context).inflate(R.layout.common_silent_toast_view, null);
        TextView textView = view.findViewById(R.id.txt_toast_message);
        textView.setText(content);

        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
