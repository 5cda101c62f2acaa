/*
 * Lists five device permissions with their current status and sends the user to the system's
 * app-details settings page to change them; the class itself never asks for a permission. A tap on
 * any permission row opens that page through startActivityForResult. When the user comes back,
 * onActivityResult calls checkPermission again, so the labels show whatever was changed there. The
 * five rule links all open the same policy page in WebViewLoginPolicyActivity. checkPermission
 * reads the inherited permissions array by position, so its order must match the rows: location,
 * file, camera, phone, device.
 */
package com.sj56.hfw.presentation.main.user.protocol;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.sj56.hfw.R;
import com.sj56.hfw.databinding.ActivityPermissionManagerBinding;
import com.sj56.hfw.presentation.WebViewLoginPolicyActivity;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.Utils;

public class PermissionManagerActivity extends BaseVMActivity<BaseViewModel, ActivityPermissionManagerBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_manager;
    }

    @Override
    protected void initView() {
        mBinding.clCameraPermission.setOnClickListener(this);
        mBinding.clDevicePermission.setOnClickListener(this);
        mBinding.clFilePermission.setOnClickListener(this);
        mBinding.clLocationPermission.setOnClickListener(this);
        mBinding.clPhonePermission.setOnClickListener(this);
        mBinding.tvRule1.setOnClickListener(this);
        mBinding.tvRule2.setOnClickListener(this);
        mBinding.tvRule3.setOnClickListener(this);
        mBinding.tvRule4.setOnClickListener(this);
        mBinding.tvRule5.setOnClickListener(this);
        TextView mTitle = findViewById(R.id.tv_title_toolbar);
        mTitle.setText(getString(R.string.permission_set));
        findViewById(R.id.iv_back_toolbar).setOnClickListener(view -> {
            finish();
        });
        // Runs once at startup so every status label is filled before the user taps anything.
        checkPermission();
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isRefresh) {

    }


    @Override
    public void onClick(View v) {
        // All permission rows share one branch because each leads to the same app settings page;
        // the fast-click guard keeps a double tap from opening it twice.
        switch (v.getId()) {
            case R.id.cl_location_permission:
            case R.id.cl_file_permission:
            case R.id.cl_camera_permission:
            case R.id.cl_phone_permission:
            case R.id.cl_device_permission:
                if (Utils.isNotFastClick())
                    goToAppSetting();
                break;
            case R.id.tv_rule_1:
            case R.id.tv_rule_2:
            case R.id.tv_rule_3:
            case R.id.tv_rule_4:
            case R.id.tv_rule_5:
                // All five rule entries open one page and pass the same link and type "3" for
                // WebViewLoginPolicyActivity to read.
                if (Utils.isNotFastClick()) {
                    Intent intent = new Intent(this, WebViewLoginPolicyActivity.class);
                    intent.putExtra("link", "https://h5.app.example/html/index.html#policy2021");
                    intent.putExtra("type", "3");
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * 跳转到当前应用的设置界面
     */
    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" scheme with this app's own package name points the settings screen at this
        // app rather than at a list of apps.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 10000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code; all that matters is that the user has returned,
        // possibly with grants changed in settings.
        checkPermission();
    }

    private void checkPermission() {
        // Each block maps one array index to one label: a granted permission shows the "open"
        // text, and anything else shows the "go to settings" prompt. Index 0 feeds location, 1
        // file, 2 camera, 3 phone and 4 device.
        if (ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            mBinding.tvLocationStatus.setText(getString(R.string.open));
        } else {
            mBinding.tvLocationStatus.setText(getString(R.string.go_to_set));
        }
        if (ActivityCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED) {
            mBinding.tvFileStatus.setText(getString(R.string.open));
        } else {
            mBinding.tvFileStatus.setText(getString(R.string.go_to_set));
        }
        if (ActivityCompat.checkSelfPermission(this, permissions[2]) == PackageManager.PERMISSION_GRANTED) {
            mBinding.tvCameraStatus.setText(getString(R.string.open));
        } else {
            mBinding.tvCameraStatus.setText(getString(R.string.go_to_set));
        }
        if (ActivityCompat.checkSelfPermission(this, permissions[3]) == PackageManager.PERMISSION_GRANTED) {
            mBinding.tvPhoneStatus.setText(getString(R.string.open));
        } else {
            mBinding.tvPhoneStatus.setText(getString(R.string.go_to_set));
        }
        if (ActivityCompat.checkSelfPermission(this, permissions[4]) == PackageManager.PERMISSION_GRANTED) {
            mBinding.tvDeviceStatus.setText(getString(R.string.open));
        } else {
            mBinding.tvDeviceStatus.setText(getString(R.string.go_to_set));
        }

    }

}
