/*
 * Shows a two-button prompt from the dialog_code_upgrade_tips layout. Chained setters store the
 * message, the button texts and a cancel-visibility flag. initView applies them to the binding and
 * stores the two buttons in public fields, and initEventHandlers forwards each button tap to the
 * single optional OnButtonClick.
 */
package com.sj56.hfw.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.databinding.DialogCodeUpgradeTipsBinding;
import com.sj56.hfw.presentation.base.dialog.BaseDialog;

/**
 * code升级的弹窗
 */
public class InstallApkDialog extends BaseDialog<DialogCodeUpgradeTipsBinding> {

    private String contentStr;                                 //信息内容
    private String cancelStr;                                  //取消文案
    private String confirmStr;                                   //确认按钮
    /**
     * True by default; only showCancelButton(false) called before initView hides the cancel
     * button.
     */
    private boolean showCancelButton = true;                       //显示取消按钮

    private OnButtonClick onButtonClickListener;

    /**
     * These are null until initView assigns them from findViewById.
     */
    public TextView tvUpgradeEnsure;
    public TextView tvUpgradeCancel;

    public InstallApkDialog setMessage(String msg) {
        this.contentStr = msg;
        return this;
    }

    public InstallApkDialog setCancelText(String msg) {
        this.cancelStr = msg;
        return this;
    }

    public InstallApkDialog setConfirmText(String msg) {
        this.confirmStr = msg;
        return this;
    }

    public InstallApkDialog showCancelButton(boolean show) {
        this.showCancelButton = show;
        return this;
    }

    public InstallApkDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_code_upgrade_tips;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        if (!showCancelButton) {
            mBinding.tvCancel.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike, so either one keeps the layout's default
        // text.
        if (!TextUtils.isEmpty(contentStr)) {
            mBinding.tvUpgradeContent.setText(contentStr);
        }
        if (!TextUtils.isEmpty(cancelStr)) {
            mBinding.tvCancel.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(confirmStr)) {
            mBinding.tvConfirm.setText(confirmStr);
        }
        tvUpgradeEnsure = findViewById(R.id.tv_confirm);
        tvUpgradeCancel = findViewById(R.id.tv_cancel);
    }

    @Override
    protected void initEventHandlers() {
        // Taps only forward to the listener; without one they do nothing, and the dialog is not
        // dismissed here.
        mBinding.tvCancel.setOnClickListener(view -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onCancel();
            }
        });

        mBinding.tvConfirm.setOnClickListener(view -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onConfirm();
            }
        });
    }

    /**
     * Both methods must be implemented even when a caller needs only one button.
     */
    public interface OnButtonClick {
        void onCancel();

        void onConfirm();
    }


    /**
     * Returns this for chaining; the last listener set replaces any earlier one.
     */
    public InstallApkDialog setOnButtonClickListener(OnButtonClick listener) {
        this.onButtonClickListener = listener;
        return this;
    }


}
