/*
 * Shows a one-button confirmation dialog built from the dialog_add_wechat layout. Callers chain
 * setMessage and setConfirmText to store strings, initView copies any non-empty ones into the
 * bound views, and initEventHandlers routes the ensure button to an optional OnButtonClick
 * callback.
 */
package com.sj56.hfw.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.sj56.hfw.R;
import com.sj56.hfw.databinding.DialogAddWechatBinding;
import com.sj56.hfw.presentation.base.dialog.BaseDialog;

/**
 * 二次确认信息弹窗
 */
public class AddWechatDialog extends BaseDialog<DialogAddWechatBinding> {

    /**
     * A null or empty value leaves the layout's own text in place, because initView skips values
     * for which TextUtils.isEmpty is true.
     */
    private String contentStr;                                 //信息内容
    private String confirmStr;                                   //确认按钮
    private OnButtonClick onButtonClickListener;


    public AddWechatDialog setMessage(String msg) {
        this.contentStr = msg;
        return this;
    }


    public AddWechatDialog setConfirmText(String msg) {
        this.confirmStr = msg;
        return this;
    }

    public AddWechatDialog(Context context) {
        super(context);

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {

        // The fields are read only here, so text set after this runs is not shown by this class.
        if (!TextUtils.isEmpty(contentStr)) {
            mBinding.contentTv.setText(contentStr);
        }
        if (!TextUtils.isEmpty(confirmStr)) {
            mBinding.tvEnsure.setText(confirmStr);
        }

    }

    @Override
    protected void initEventHandlers() {

        // The click does not dismiss the dialog; closing is left to the callback, and with no
        // listener the tap does nothing.
        mBinding.tvEnsure.setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onConfirm();
            }
        });


    }

    public interface OnButtonClick {
        void onConfirm();
    }

    public AddWechatDialog setOnButtonClickListener(OnButtonClick onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_wechat;
    }

}
