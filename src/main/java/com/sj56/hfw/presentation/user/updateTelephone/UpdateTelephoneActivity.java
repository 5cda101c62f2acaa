/*
 * Screen for changing the account's bound phone number. It loads an image captcha on start, shows
 * the stored number masked, and enables the get-code button only for an 11-character number with a
 * captcha typed in. Requesting a code sends the number and captcha through
 * UpdateTelephoneViewModle. A reply code of 90115 opens a dialog that can pass the number to
 * PhoneBindConflictActivity; any other reply starts a 60-second countdown. Confirming submits the
 * number and the SMS code, and success sends the user to LoginActivity. setData shows a progress
 * HUD, which the success or failure callback dismisses.
 */
package com.sj56.hfw.presentation.user.updateTelephone;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.auth.ChangePhoneCodeResult;
import com.sj56.hfw.databinding.ActivityUpdateTelephoneBinding;
import com.sj56.hfw.presentation.auth.login.new_login.LoginActivity;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.utils.AndroidBugUtil;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.ScreenUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class UpdateTelephoneActivity extends BaseVMActivity<UpdateTelephoneViewModle, ActivityUpdateTelephoneBinding> implements UpdateTelephoneContract.View {

    /**
     * Created in initView; CheckMessage reads it, so that check depends on initView having run.
     */
    private SharePrefrence sharePrefrence;
    private KProgressHUD hud;
    /**
     * Created only by Time; calling timerStart before Time would hit a null timer.
     */
    private CountDownTimer timer;
    /**
     * Holds the values of the map from a 90115 reply, in the map's iteration order.
     */
    ArrayList<String> projectList = new ArrayList<>();
    /**
     * Replaced by the reply's map on 90115; the clear() beforehand empties the old map object, not
     * the new one.
     */
    Map<String,String> map=new HashMap<>();
    @Override
    protected int getLayoutId() {
        setTitleTransparent("2");
        return R.layout.activity_update_telephone;
    }

    @Override
    protected void initView() {
        AndroidBugUtil.assistActivity(this);

        // Attaching the view before the captcha request below means the bitmap callback has a view
        // to reach.
        mViewModel = new UpdateTelephoneViewModle(bindToLifecycle());
        mViewModel.attach(this);
        mBinding.setVm(mViewModel);

        if(sharePrefrence == null){
            sharePrefrence = new SharePrefrence();
        }

        mViewModel.getImageCode();

        mBinding.ivImgCode.setOnClickListener(v -> {
            if(Utils.isNotFastClick()){
                mViewModel.getImageCode();
                // A new captcha makes the typed one invalid, so the field is cleared. Clearing
                // also runs check() through the watcher, which disables the get-code button.
                if(!TextUtils.isEmpty(mBinding.etImgCode.getText().toString().trim())){
                    mBinding.etImgCode.setText("");
                }
            }
        });

        // This unmasked text is replaced a few lines down by the masked form.
        mBinding.tvTel.setText(sharePrefrence.getTel());
        String tel = new SharePrefrence().getTel();

        StringBuffer stringBuffer = new StringBuffer();
        // Masking example: 12345678901 becomes 123****8901 (first three characters, four stars,
        // then everything from index 7). A number of seven characters or fewer leaves the buffer
        // empty, so the label shows nothing.
        if (!TextUtils.isEmpty(new SharePrefrence().getTel()) && tel.length() > 7) {
            stringBuffer.append(tel.substring(0, 3));
            stringBuffer.append("****");
            stringBuffer.append(tel.substring(7));
        }
        mBinding.tvTel.setText(stringBuffer.toString());


        showSoftInputFromWindow(mBinding.telNumEt);//弹出键盘

        mBinding.leftImgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both watchers re-run check() after every edit, so the get-code button's state follows
        // the two inputs.
        mBinding.telNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                check();
            }
        });


        mBinding.etImgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                check();
            }
        });

        // There is no fast-click guard here; instead setData disables the button once the request
        // is sent.
        mBinding.tvGetCode.setOnClickListener(v -> {
            setData();
        });
        mBinding.tvTelephoneConfirm.setOnClickListener(view -> {
            if(Utils.isNotFastClick()){
                // Compares the untrimmed number with the stored one, while the code field below is
                // trimmed.
                if(mBinding.telNumEt.getText().toString().equals(new SharePrefrence().getTel())){
                    ToastUtil.toasts("您当前账号已绑定该手机号");
                    return;
                }
                if (!TextUtils.isEmpty(mBinding.telNumEt.getText().toString())) {
                    if (!TextUtils.isEmpty(mBinding.etCode.getText().toString().trim())) {
                        mViewModel.changeNewPhone(mBinding.telNumEt.getText().toString(), mBinding.etCode.getText().toString().trim(),false);
                    } else {
                        ToastUtil.toasts(getString(R.string.input_verify_code));//请输入验证码
                    }
                } else {
                    ToastUtil.toasts(getString(R.string.input_phone_num));//请输入要修改的手机号
                }
            }
        });
    }


    private void setData() {
        // If validation fails, CheckMessage shows a toast and returns false, and no HUD is
        // created.
        if (CheckMessage(mBinding.telNumEt.getText().toString().trim())) {
            // The HUD is sized in dp to the full screen, so it covers the whole window while the
            // request runs.
            int width = ScreenUtils.px2dip(this, ScreenUtils.getScreenWidth(this));
            int height = ScreenUtils.px2dip(this, ScreenUtils.getScreenHeight(this));
            View v = LayoutInflater.from(this).inflate(R.layout.loading_2, null, false);

            hud = KProgressHUD.create(this)
                    .setCustomView(v)
                    .setSize(width, height)
                    .setCancellable(dialog -> {

                    })
                    .show();

                // The captcha is checked only after the HUD is shown, so the empty case has to
                // dismiss it again.
                if(!TextUtils.isEmpty(mBinding.etImgCode.getText().toString().trim())){
                    // Disabled before the request; loadFailure turns it back on, and success keeps
                    // it off while the countdown runs.
                    mBinding.tvGetCode.setEnabled(false);
                    //获取验证码
                    mViewModel.getUpdateCode(mBinding.telNumEt.getText().toString().trim(),mBinding.etImgCode.getText().toString().trim());
                }else {
                    ToastUtil.toasts(getString(R.string.input_image_code));
                    if(hud != null){
                        hud.dismiss();
                    }
                }

        }
    }

    /**
     * Enables the button only when the number has 11 characters, the captcha is not empty and the
     * label shows the idle text. An edit during the countdown therefore cannot turn it back on;
     * the outer else branch always disables it.
     */
    public void check() {
        if (mBinding.telNumEt.getText().toString().length() == 11 && mBinding.etImgCode.getText().toString().length() > 0) {
            if (getString(R.string.get_verify_code).equals(mBinding.tvGetCode.getText().toString())) {
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_type));
                mBinding.tvGetCode.setEnabled(true);
            } else {
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_support_num));
                mBinding.tvGetCode.setEnabled(false);
            }
        } else {
            if (getString(R.string.get_verify_code).equals(mBinding.tvGetCode.getText().toString())) {
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_support_num));
                mBinding.tvGetCode.setEnabled(false);
            } else {
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_support_num));
                mBinding.tvGetCode.setEnabled(false);
            }
        }
    }

    @Override
    public void loadFailure(Throwable e) {
        if(hud != null){
            hud.dismiss();
        }

        // Turned back on after any failure, including one from the confirm step.
        mBinding.tvGetCode.setEnabled(true);

        // Errors whose text contains the verify_code string are shown as their message. Others go
        // to failure() with everything up to the first colon removed: "java.io.IOException:
        // timeout" becomes " timeout", and text with no colon is kept whole.
        if (e.toString().contains(getString(R.string.verify_code))) {
            ToastUtil.toasts(e.getMessage());
        } else {
            failure(e.toString().substring(e.toString().indexOf(":") + 1));
        }
    }

    public boolean CheckMessage(String tel) {
        if (StringUtils.isEmpty(tel)) {
            ToastUtil.toasts("请先输入手机号");
            return false;
        }

        if (!Utils.isMobile(tel)) {
            ToastUtil.toasts("手机号格式不正确");
            return false;
        }
        // A null stored number skips the same-number check.
        if(sharePrefrence.getTel()!=null){
            if (sharePrefrence.getTel().equals(tel)) {
                ToastUtil.toasts(getString(R.string.input_new_phone_num));//请输入新的手机号
                return false;
            }
        }

        return true;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isSwipe) {

    }

    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Asks the window to show the soft keyboard whenever this screen has focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void getUpdateCodeSuccess(ChangePhoneCodeResult data) {
        if(hud != null){
            hud.dismiss();
        }
        // Code 90115 opens the account dialog instead of starting the countdown, after copying the
        // values of its data map into projectList.
        if(data.getCode()==90115){
            map.clear();
            map = data.getData();
            projectList.clear();
            for (String key: map.keySet()) {
                String value = map.get(key);
                projectList.add(value);
            }
            showAccountDialog();
        }else {
            // 60 * 1000 ms gives a 60-second countdown ticking once a second; Time has to come
            // before timerStart because Time creates the timer.
            Time(60 * 1000);
            timerStart();
            success(getString(R.string.verify_code_has_send));
            mBinding.tvGetCode.setEnabled(false);
        }

    }

    @Override
    public void getImgCode(Bitmap bitmap) {
        if (bitmap != null) {
            mBinding.ivImgCode.setImageBitmap(bitmap);
        }
    }

    @Override
    public void checkCodeSuccess(ActionResult data) {
        // The same 90115 code on confirm opens the dialog without refreshing projectList.
        if(data.getCode()==90115){
            showAccountDialog();
        }else {
            ToastUtil.toasts("修改成功，请用新的手机号重新登录");
            new SharePrefrence().isFirstLogin(false);
            Intent intent = new Intent(UpdateTelephoneActivity.this, LoginActivity.class);
            // CLEAR_TOP removes any activities above an existing LoginActivity in the task, and
            // finish() then closes this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    public void timerCancel() {
        this.timer.cancel();
    }


    public void timerStart() {
        this.timer.start();
    }


    //倒计时
    private void Time(long Millis) {


        timer = new CountDownTimer(Millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.tvGetCode.setText(formatTime(millisUntilFinished) + "秒后重发");
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_support_num));
            }

            @Override
            public void onFinish() {
                // Restoring the idle label is what check() needs before it will enable the button
                // again. Here the button is enabled only if the number still has 11 characters;
                // the captcha is not checked.
                if (mBinding.telNumEt.getText().toString().trim().length() == 11) {
                    mBinding.tvGetCode.setEnabled(true);
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_type));
                    mBinding.tvGetCode.setText(getString(R.string.get_verify_code));
                } else {
                    mBinding.tvGetCode.setEnabled(false);
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_support_num));
                    mBinding.tvGetCode.setText(getString(R.string.get_verify_code));
                }
            }
        };
    }

    /**
     * Gives bare seconds under ten minutes: 59500 ms gives "59", 5000 ms gives "05", and 90000 ms
     * gives "30" because the minute is dropped. From ten minutes on it gives m:ss, so 754000 ms
     * gives "12:34".
     */
    public String formatTime(long time) {
        long secend = time / 1000;
        int min = (int) (secend / 60);
        int sec = (int) (secend % 60);
        if (min < 10) {
            if (sec < 10) {
                return "0"  + sec;
            } else {
                return  "" + sec;
            }
        } else {
            if (sec < 10) {
                return min + ":0" + sec;
            } else {
                return min + ":" + sec;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewModel.detach();
        // Cancelling and dropping the timer stops any later tick or finish from touching the
        // binding after the screen is destroyed.
        if (timer != null) {
            timerCancel();
            timer = null;
        }
    }

    /**
     * Ensure passes the trimmed number to PhoneBindConflictActivity under conflict_tel and closes
     * this screen. Cancel clears all three inputs and fetches a new captcha, so the user starts
     * over.
     */
    private void showAccountDialog() {
        DialogUtils.showDialog(this, R.layout.dialog_change_phone, dialogLayout -> {
            TextView ensure = dialogLayout.findViewById(R.id.tv_ensure);
            TextView cancel = dialogLayout.findViewById(R.id.tv_cancel);
            ensure.setOnClickListener(v -> {
                Bundle bundle=new Bundle();
                bundle.putString("conflict_tel",mBinding.telNumEt.getText().toString().trim());
                gotoActivity(PhoneBindConflictActivity.class,bundle);
                DialogUtils.dismissDialog();
                finish();
            });
            cancel.setOnClickListener(v -> {
                mBinding.telNumEt.setText("");
                mBinding.etImgCode.setText("");
                mBinding.etCode.setText("");
                mViewModel.getImageCode();
                DialogUtils.dismissDialog();
            });

        });
    }

}
