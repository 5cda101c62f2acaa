/*
 * Shows an error dialog from the dialog_withdraw_pwd_error layout with an optional title, a
 * message and cancel and confirm buttons. Chained setters store text and two visibility flags, and
 * initView applies the flags first and then any non-empty text. Cancel goes to
 * OnButtonClick.onCancel, while confirm goes to OnButtonClick and then to OnConfirmClick.
 */
package com.sj56.hfw.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.sj56.hfw.R;
import com.sj56.hfw.databinding.DialogWithdrawPwdErrorBinding;
import com.sj56.hfw.presentation.base.dialog.BaseDialog;

public class WithdrawMoneyErrorDialog extends BaseDialog<DialogWithdrawPwdErrorBinding> {

    private String contentStr;                                 //信息内容
    private String title;                                 //标题内容
    private String cancelStr;                                  //取消文案
    private String confirmStr;                                   //确认按钮
    /**
     * Defaults to true; false hides both the cancel button and the divider view.
     */
    private boolean showCancelButton = true;                       //显示取消按钮
    /**
     * Defaults to false. It can only make the title visible and never hides it, so when it is
     * false the layout decides the title's visibility.
     */
    private boolean showTitle ;                                     //是否展示title

    private OnButtonClick onButtonClickListener;
    private OnConfirmClick onConfirmClickListener;

    public WithdrawMoneyErrorDialog setMessage(String msg) {
        this.contentStr = msg;
        return this;
    }

    public WithdrawMoneyErrorDialog setTitle(String msg) {
        this.title = msg;
        return this;
    }

    public WithdrawMoneyErrorDialog setCancelText(String msg) {
        this.cancelStr = msg;
        return this;
    }


    public WithdrawMoneyErrorDialog setConfirmText(String msg) {
        this.confirmStr = msg;
        return this;
    }


    public WithdrawMoneyErrorDialog showCancelButton(boolean show) {
        this.showCancelButton = show;
        return this;
    }

    public WithdrawMoneyErrorDialog showTitle(boolean show) {
        this.showTitle = show;
        return this;
    }

    public WithdrawMoneyErrorDialog(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdraw_pwd_error;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {

        if (!showCancelButton){
            mBinding.cancelTv.setVisibility(View.GONE);
            mBinding.divider.setVisibility(View.GONE);
        }

        // The title text is still set below even when showTitle is false, so calling setTitle
        // without showTitle(true) leaves visibility to the layout.
        if (showTitle){
            mBinding.tvTitle.setVisibility(View.VISIBLE);
        }

        // Null or empty strings keep the layout's default text.
        if (!TextUtils.isEmpty(contentStr)) {
            mBinding.contentTv.setText(contentStr);
        }
        if (!TextUtils.isEmpty(cancelStr)){
            mBinding.cancelTv.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(confirmStr)){
            mBinding.confirmTv.setText(confirmStr);
        }
        if (!TextUtils.isEmpty(title)){
            mBinding.tvTitle.setText(title);
        }

    }

    @Override
    protected void initEventHandlers() {
        mBinding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onButtonClickListener != null){
                    onButtonClickListener.onCancel();
                }
            }
        });

        // With both listeners set, one tap calls OnButtonClick.onConfirm and then
        // OnConfirmClick.onConfirm; neither call dismisses the dialog here.
        mBinding.confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onButtonClickListener != null){
                    onButtonClickListener.onConfirm();
                }
                if (onConfirmClickListener != null){
                    onConfirmClickListener.onConfirm();
                }
            }
        });
    }

    public interface  OnButtonClick{
        void onCancel();

        void onConfirm();
    }

    /**
     * A confirm-only callback for callers that do not need onCancel.
     */
    public interface OnConfirmClick{
        void onConfirm();
    }

    public WithdrawMoneyErrorDialog setOnButtonClickListener(OnButtonClick onButtonClickListener){

        this.onButtonClickListener = onButtonClickListener;

        return this;
    }

    /**
     * Independent of setOnButtonClickListener; setting one does not clear the other.
     */
    public WithdrawMoneyErrorDialog setOnConfirmClickListener(OnConfirmClick onConfirmClickListener){

        this.onConfirmClickListener = onConfirmClickListener;

        return this;
    }

}
