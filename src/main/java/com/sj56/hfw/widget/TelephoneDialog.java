/*
 * Confirmation dialog that shows a message in the dialog_telephone layout and passes cancel and
 * confirm taps to a listener set by the caller. Callers chain setMessage and
 * setOnConfirmClickListener; the BaseDialog hooks supply the layout, put the message into
 * contentTv and attach the two button handlers.
 */
package com.sj56.hfw.widget;

import android.content.Context;
import android.text.TextUtils;

import com.sj56.hfw.R;
import com.sj56.hfw.databinding.DialogTelephoneBinding;
import com.sj56.hfw.presentation.base.dialog.BaseDialog;

public class TelephoneDialog extends BaseDialog<DialogTelephoneBinding> {
    private OnConfirmClick mOnConfirmClickListener;
    private String mContentStr;

    public TelephoneDialog(Context context) {
        super(context);
    }

    /**
     * initView reads this once, so the text only shows if set before initView runs.
     */
    public TelephoneDialog setMessage(String mContentStr) {
        this.mContentStr = mContentStr;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_telephone;
    }

    @Override
    protected void initView() {
        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(mContentStr)) {
            mBinding.contentTv.setText(mContentStr);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initEventHandlers() {
        // With no listener set, both taps do nothing; neither handler dismisses the dialog.
        mBinding.cancelTv.setOnClickListener(v->{
            if (mOnConfirmClickListener != null) mOnConfirmClickListener.onCancel();
        });
        mBinding.confirmTv.setOnClickListener(v->{
            if (mOnConfirmClickListener != null) mOnConfirmClickListener.onConfirm();
        });
    }

    public interface OnConfirmClick {
        void onConfirm();

        void onCancel();
    }

    /**
     * Returns this so it can be chained with setMessage.
     */
    public TelephoneDialog setOnConfirmClickListener(OnConfirmClick mOnConfirmClickListener) {
        this.mOnConfirmClickListener = mOnConfirmClickListener;
        return this;
    }
}
