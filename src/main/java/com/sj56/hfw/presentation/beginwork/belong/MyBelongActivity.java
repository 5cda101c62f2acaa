/*
 * Lets the user supply a partner invite code either by typing it or by scanning a QR code, then
 * opens EnsureBelongActivity with the code under the "code" extra and closes itself. A scanned
 * value arrives as a string on the "hourly_code" event and is AES-decrypted into the code before
 * the same hand-off. The view model is attached, but this screen sends no requests of its own.
 */
package com.sj56.hfw.presentation.beginwork.belong;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.config.magic_value.ScanKeyEnum;
import com.sj56.hfw.databinding.ActivityMyBelongBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.beginwork.ensure_belong.EnsureBelongActivity;
import com.sj56.hfw.utils.AESEncrpt;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.utils.scan_mpaas.QrCodeScanUtils;

/**
 * 我的归属
 */
public class MyBelongActivity extends BaseVMActivity<MyBelongViewModel, ActivityMyBelongBinding>
        implements MyBelongContract.View {

    /**
     * Set just before each hand-off, from the trimmed input or from the decrypted event payload.
     */
    private String mInviteCode;//合伙人邀请码

    @Override
    protected void initView() {
        // The activity's lifecycle transformer goes to the view model so that its work is bound to
        // this screen.
        mViewModel = new MyBelongViewModel(bindToLifecycle());
        mViewModel.attach(this);
        findViewById(R.id.iv_back_toolbar).setOnClickListener(v->finish());
        ((TextView)findViewById(R.id.tv_title_toolbar)).setText("我的归属");
        initClick();
    }

    private void initClick(){
        // Fast repeat taps are dropped by Utils.isNotFastClick, and the permission at index 2 of
        // the inherited permissions array is checked before the scanner opens.
        mBinding.llScanToCombine.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                checkPermissions(permissions[2], hasPermission -> {
                    if (hasPermission) {
                        QrCodeScanUtils.getInstance().toScanSelfUi(this, ScanKeyEnum.SCAN_CODE_BELONG);
                    }else {
                        // When that permission is denied, a camera tips dialog is shown instead,
                        // and both of its buttons only close it.
                        DialogUtils.showDialog(this, R.layout.dialog_no_camera_tips, dialogUi->{
                            dialogUi.findViewById(R.id.tv_cancel).setOnClickListener(v1 ->DialogUtils.dismissDialog());
                            dialogUi.findViewById(R.id.tv_ensure).setOnClickListener(v1 ->
                                    DialogUtils.dismissDialog());
                        });
                    }
                });
            }
        });

        mBinding.tvEnsure.setOnClickListener(v -> {
            // The text is trimmed before the check, so whitespace alone, for example "  ", counts
            // as empty and only shows the toast.
            if(TextUtils.isEmpty(mBinding.etCode.getText().toString().trim())){
                ToastUtil.toasts(getString(R.string.input_invitation_code));
                return;
            }
            mInviteCode = mBinding.etCode.getText().toString().trim();
            Bundle bundle = new Bundle();
            bundle.putString("code",mInviteCode);
            gotoActivity(EnsureBelongActivity.class,bundle);
            // Finishing removes this screen from the back stack, so leaving the confirm screen
            // does not come back here.
            finish();
        });

        // The payload is cast to String and decrypted with AESEncrpt.AESE_KEY, and the handler is
        // registered with this activity as its owner.
        EventBusUtil.getMessage("hourly_code", o -> {
            String url = (String) o;
            //解密字符串
            try {
                mInviteCode = AESEncrpt.Decrypt(url,AESEncrpt.AESE_KEY);
            } catch (Exception e) {
                // If decryption throws, the field keeps whatever value it held before, which is
                // null unless it was set earlier.
                e.printStackTrace();
            }
            // Only a non-empty code moves on; otherwise the event is ignored and the user stays on
            // this screen.
            if(!TextUtils.isEmpty(mInviteCode)){
                Bundle bundle = new Bundle();
                bundle.putString("code",mInviteCode);
                gotoActivity(EnsureBelongActivity.class,bundle);
                finish();
            }


        }, this);
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isNeedDialog) {

    }

    @Override
    public void loadFailure(Throwable t) {
        // The loading hud is dismissed only if one exists, and then the throwable's message is
        // shown.
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(t.getMessage());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_belong;
    }

}
