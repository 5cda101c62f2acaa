/*
 * Chained setters store values in fields, and onCreate copies them into the inflated layout.
 * onCreate runs only once per instance, so setters called after the first show are not applied.
 * Both buttons only forward to the listener and never dismiss, so the listener has to close the
 * dialog itself.
 */
package com.sj56.hfw.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.utils.DateUtil;
import com.sj56.hfw.utils.DevicesUtils;
import com.sj56.hfw.utils.SharePrefrence;

/**
 * 通用提示框：可选标题、内容、取消与确认两个按钮
 */
public class HfwDialog extends Dialog {

    private String contentStr;                                 //信息内容
    private String title;                                      //标题内容
    private String cancelStr;                                  //取消文案
    private String confirmStr;                                 //确认按钮
    private boolean showCancelButton = true;                   //显示取消按钮
    private boolean showTitle;                                 //是否展示title

    private OnButtonClick onButtonClickListener;

    public HfwDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public HfwDialog setMessage(String msg) {
        this.contentStr = msg;
        return this;
    }

    /**
     * 内容后附上追踪号 "\nAndroid_<uuid>_<时间>_<userId>"，便于反馈问题
     */
    public HfwDialog setMessageWithTraceId(String msg) {
        // The suffix is fixed when this is called: message, newline, "Android_", the device id,
        // "_", the value DateUtil returns for the current date string, "_", and the stored user
        // id.
        String userId = new SharePrefrence().getUserId();
        this.contentStr = msg + "\nAndroid_" + DevicesUtils.getUUID() + "_"
                + DateUtil.getStringToDate(DateUtil.dateToString()) + "_" + userId;
        return this;
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) and only stores text for tv_dialog_title. A
     * call passing a CharSequence that is not a String reaches the platform method instead.
     */
    public HfwDialog setTitle(String msg) {
        this.title = msg;
        return this;
    }

    public HfwDialog setCancelText(String msg) {
        this.cancelStr = msg;
        return this;
    }

    public HfwDialog setConfirmText(String msg) {
        this.confirmStr = msg;
        return this;
    }

    public HfwDialog showCancelButton(boolean show) {
        this.showCancelButton = show;
        return this;
    }

    public HfwDialog showTitle(boolean show) {
        this.showTitle = show;
        return this;
    }

    public HfwDialog setOnButtonClickListener(OnButtonClick onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hfw);
        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        TextView tvMessage = findViewById(R.id.tv_dialog_message);
        TextView tvCancel = findViewById(R.id.tv_dialog_cancel);
        TextView tvConfirm = findViewById(R.id.tv_dialog_confirm);

        // Hiding the cancel button also hides the divider that separates the two buttons.
        if (!showCancelButton) {
            tvCancel.setVisibility(View.GONE);
            findViewById(R.id.v_dialog_divider).setVisibility(View.GONE);
        }
        // Visibility is only ever switched on here, so showTitle(false) leaves whatever the layout
        // declares.
        if (showTitle) {
            tvTitle.setVisibility(View.VISIBLE);
        }
        // Null or empty values keep the text defined in the layout.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(contentStr)) {
            tvMessage.setText(contentStr);
        }
        if (!TextUtils.isEmpty(cancelStr)) {
            tvCancel.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(confirmStr)) {
            tvConfirm.setText(confirmStr);
        }
        tvCancel.setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onCancel();
            }
        });
        tvConfirm.setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onConfirm();
            }
        });
    }

    public interface OnButtonClick {
        void onCancel();

        void onConfirm();
    }
}
