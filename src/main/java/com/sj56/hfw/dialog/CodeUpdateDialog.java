/*
 * Builds a code-upgrade prompt over the dialog_code_upgrade layout, with cancel and confirm
 * buttons and size, version, content and tip text. Chained setters store strings and flags in
 * fields. initView writes the non-empty ones into the binding, hides cancel when asked, and then
 * looks up the same views into public fields so outside code can reach them after setup.
 * initEventHandlers maps cancel to OnButtonClick.onCancel and confirm to both callback types.
 */
package com.sj56.hfw.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.databinding.DialogCodeUpgradeBinding;
import com.sj56.hfw.presentation.base.dialog.BaseDialog;

import org.apache.commons.lang3.StringUtils;

/**
 * code升级的弹窗
 */
public class CodeUpdateDialog extends BaseDialog<DialogCodeUpgradeBinding> {



    private String contentStr;                                 //信息内容
    private String cancelStr;                                  //取消文案
    private String confirmStr;                                   //确认按钮
    private String code;                                    // 版本号
    /**
     * Defaults to true, so the cancel button stays visible unless showCancelButton(false) is
     * called before initView runs.
     */
    private boolean showCancelButton = true;                       //显示取消按钮
    private String upgradeSize;
    private String upgradeTitle;
    private String warmTips;
    private String progress;

    private OnButtonClick onButtonClickListener;
    private OnConfirmClick onConfirmClickListener;

    /**
     * These public view references are null until initView has run, since they are assigned only
     * at its end.
     */
    public TextView tvUpgradeSize;
    public TextView tvUpgradeTitle;
    public TextView tvUpgradeCode;
    public TextView tvUpgradeContent;
    public TextView tvUpgradeWarmTips;
    public TextView tvUpgradeEnsure;
    public TextView tvUpgradeCancel;
    public ProgressBar pbUpgrade;

    public CodeUpdateDialog setMessage(String msg) {
        this.contentStr = msg;
        return this;
    }

    public CodeUpdateDialog setCancelText(String msg) {
        this.cancelStr = msg;
        return this;
    }

    public CodeUpdateDialog setConfirmText(String msg) {
        this.confirmStr = msg;
        return this;
    }

    public CodeUpdateDialog setCode(String code) {
        this.code = code;
        return this;
    }

    public CodeUpdateDialog showCancelButton(boolean show) {
        this.showCancelButton = show;
        return this;
    }

    public CodeUpdateDialog setUgradeTitle(String upgradeTitle){
        this.upgradeTitle = upgradeTitle;
        return this;
    }

    public CodeUpdateDialog setUpgradeSize(String size) {
        this.upgradeSize = size;
        return this;
    }

    public CodeUpdateDialog setUpgradeWarmTips (String warmTips) {
        this.warmTips = warmTips;
        return this;
    }


    public CodeUpdateDialog(Context context) {
        super(context);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_code_upgrade;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // This only hides the button when the flag is false; a true flag leaves the layout's
        // visibility as it is.
        if (!showCancelButton){
            mBinding.tvCancel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(contentStr)) {
            mBinding.tvUpgradeContent.setText(contentStr);
        }
        if (!TextUtils.isEmpty(cancelStr)){
            mBinding.tvCancel.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(confirmStr)){
            mBinding.tvConfirm.setText(confirmStr);
        }
        // Uses commons-lang3 StringUtils.isEmpty, which gives the same result as TextUtils here:
        // null or "" keeps the layout's default text.
        if (!StringUtils.isEmpty(code)){
            mBinding.tvUpgradeCode.setText(code);
        }
        if (!TextUtils.isEmpty(upgradeSize)) {
            mBinding.tvUpgradeSize.setText(upgradeSize);
        }
        if (!TextUtils.isEmpty(warmTips)) {
            mBinding.tvUpgradeWarmTips.setText(warmTips);
        }
        // These lookups reach views already available through mBinding and give callers direct
        // handles, for example to change pbUpgrade or the button texts later.
        tvUpgradeSize = findViewById(R.id.tv_upgrade_size);
        tvUpgradeTitle = findViewById(R.id.tv_upgrade_title);
        tvUpgradeCode = findViewById(R.id.tv_upgrade_code);
        tvUpgradeContent = findViewById(R.id.tv_upgrade_content);
        tvUpgradeWarmTips = findViewById(R.id.tv_upgrade_warm_tips);
        tvUpgradeEnsure = findViewById(R.id.tv_confirm);
        tvUpgradeCancel = findViewById(R.id.tv_cancel);
        pbUpgrade = findViewById(R.id.pb_upgrade);
    }

    @Override
    protected void initEventHandlers() {
        // Neither handler dismisses the dialog; each only forwards the click, and a missing
        // listener makes the tap do nothing.
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onButtonClickListener != null){
                    onButtonClickListener.onCancel();
                }
            }
        });

        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm fires OnButtonClick.onConfirm first and then OnConfirmClick.onConfirm,
                // so a caller that sets both gets two calls per tap, in that order.
                if (onButtonClickListener != null){
                    onButtonClickListener.onConfirm();
                }
                if (onConfirmClickListener != null){
                    onConfirmClickListener.onConfirm();
                }
            }
        });
    }

    public interface OnButtonClick{
        void onCancel();

        void onConfirm();
    }

    /**
     * Lets a caller listen for confirm alone without implementing onCancel.
     */
    public interface OnConfirmClick{
        void onConfirm();
    }

    public CodeUpdateDialog setOnButtonClickListener(OnButtonClick listener){
        this.onButtonClickListener = listener;
        return this;
    }

    public CodeUpdateDialog setOnConfirmClickListener(OnConfirmClick listener){
        this.onConfirmClickListener = listener;
        return this;
    }

}
