/*
 * Shows a fixed offer notice from the dialog_receive_offer layout with no text supplied by the
 * caller. The close icon reports onCancel and the see button reports onConfirm, both through one
 * optional listener.
 */
package com.sj56.hfw.dialog;

import android.content.Context;

import com.sj56.hfw.R;
import com.sj56.hfw.databinding.DialogReceiveOfferBinding;
import com.sj56.hfw.presentation.base.dialog.BaseDialog;

public class ReceiveOfferDialog extends BaseDialog<DialogReceiveOfferBinding> {
    private OnButtonClick onButtonClickListener;

    public ReceiveOfferDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_receive_offer;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Empty because all content comes from the layout.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initEventHandlers() {
        // Clicks only forward to the listener and do not dismiss the dialog; with no listener set
        // they do nothing.
        mBinding.ivClose.setOnClickListener(view -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onCancel();
            }
        });

        mBinding.tvSee.setOnClickListener(view -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onConfirm();
            }
        });
    }

    public interface OnButtonClick {
        void onCancel();

        void onConfirm();
    }

    public ReceiveOfferDialog setOnButtonClickListener(OnButtonClick onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
        return this;
    }
}
