/*
 * Shows a payment-error dialog from the dialog_pay_error layout with a message and cancel and
 * confirm buttons. Chained setters store strings that initView copies into the binding when
 * non-empty, and initEventHandlers forwards each button to one optional OnButtonClick.
 */
package com.sj56.hfw.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.sj56.hfw.R;
import com.sj56.hfw.databinding.DialogPayErrorBinding;
import com.sj56.hfw.presentation.base.dialog.BaseDialog;

/**
 * 支付异常弹窗
 */
public class PayErrorDialog extends BaseDialog<DialogPayErrorBinding> {
    /**
     * Each string left null or empty keeps the layout's default text.
     */
    private String contentStr;                                 //信息内容
    private String cancelStr;                                  //取消文案
    private String confirmStr;                                   //确认按钮

    private OnButtonClick onButtonClickListener;

    public PayErrorDialog setMessage(String msg) {
        this.contentStr = msg;
        return this;
    }

    public PayErrorDialog setCancelText(String msg) {
        this.cancelStr = msg;
        return this;
    }


    public PayErrorDialog setConfirmText(String msg) {
        this.confirmStr = msg;
        return this;
    }

    public PayErrorDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_error;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {

        // The fields are read once here, so later setter calls do not change the shown text
        // through this class.
        if (!TextUtils.isEmpty(contentStr)) {
            mBinding.contentTv.setText(contentStr);
        }
        if (!TextUtils.isEmpty(cancelStr)){
            mBinding.cancelTv.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(confirmStr)){
            mBinding.confirmTv.setText(confirmStr);
        }

    }

    @Override
    protected void initEventHandlers() {
        // Neither click dismisses the dialog, and a null listener makes both buttons inert.
        mBinding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onButtonClickListener != null){
                    onButtonClickListener.onCancel();
                }
            }
        });

        mBinding.confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onButtonClickListener != null){
                    onButtonClickListener.onConfirm();
                }
            }
        });
    }

    /**
     * Cancel and confirm map to cancelTv and confirmTv respectively.
     */
    public interface  OnButtonClick{
        void onCancel();

        void onConfirm();
    }

    /**
     * Replaces any earlier listener and returns this so it can be chained with the text setters.
     */
    public PayErrorDialog setOnButtonClickListener(OnButtonClick onButtonClickListener){

        this.onButtonClickListener = onButtonClickListener;

        return this;
    }
}
